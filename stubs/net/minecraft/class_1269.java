package net.minecraft;

/** Stand-in for Minecraft's ActionResult (class_1269). */
public enum class_1269 {
    field_5812, // SUCCESS
    field_5811, // PASS
    field_5814; // FAIL

    @Override
    public String toString() {
        return this == field_5812 ? "SUCCESS" : this == field_5811 ? "PASS" : "FAIL";
    }
}
