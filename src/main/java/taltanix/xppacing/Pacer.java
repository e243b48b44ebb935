package taltanix.xppacing;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Slows down unusually high XP rates without affecting a normal pace.
 *
 * <p>XP gained in a skill above a per-hour ceiling is scaled down by a
 * multiplier, and above a second ceiling by a smaller one. The player gets a
 * note when entering a slowed band.
 *
 * <p>The pace is tracked per player and skill over a rolling one-hour window
 * using one-minute buckets. Thresholds are configurable through the properties
 * file read by {@link #load()}.
 */
public final class Pacer {
    /** Rolling window length in one-minute buckets (one hour). */
    private static final int BUCKETS = 60;
    /**
     * One bucket per minute: nowMs / BUCKET_MS gives the bucket number. For example, 125,000 ms is
     * bucket 2, stored at index 2 % 60.
     */
    private static final long BUCKET_MS = 60_000L;

    /**
     * Config defaults. load() replaces these with values from
     * config/taltanix_xp_pacing.properties if that file exists. The limits
     * are XP per hour per skill.
     */
    static double softLimit = 12_000.0;   // before slowdown kicks in
    static double hardLimit = 24_000.0;   // before heavy slowdown
    static double softMult = 0.5;
    static double hardMult = 0.25;

    /**
     * This is set before the file is read, so load() runs at most once even when reading fails.
     */
    private static boolean loaded;
    static boolean enabled = true;

    private static final class Track {
        final double[] xp = new double[BUCKETS];
        long lastBucket = -1;
        int warned; // which band we last notified for (0 = none)

        /** Clears expired buckets and returns the window total. */
        double recent(long nowBucket) {
            if (lastBucket >= 0) {
                // Zero the buckets skipped since the last call, capped at a full window, so after
                // an hour or more of silence the whole array is cleared. A clock that went
                // backwards gives a negative gap and clears nothing.
                long gap = Math.min(nowBucket - lastBucket, BUCKETS);
                for (long i = 1; i <= gap; i++) {
                    xp[(int) ((lastBucket + i) % BUCKETS)] = 0.0;
                }
            }
            lastBucket = nowBucket;
            double total = 0.0;
            for (double v : xp) {
                total += v;
            }
            return total;
        }
    }

    private static final Map<String, Track> TRACKS = new HashMap<>();

    public record Result(double amount, int announce) {
    }

    public static Result apply(String playerKey, double amount, long nowMs) {
        if (!enabled || amount <= 0.0) {
            return new Result(amount, 0);
        }
        // There is one track per key, and entries are never removed.
        Track track = TRACKS.computeIfAbsent(playerKey, k -> new Track());
        long nowBucket = nowMs / BUCKET_MS;
        double recent = track.recent(nowBucket);

        // The band comes from the total before this gain, so one large gain is scaled whole by the
        // current band. With the defaults, 13,000 recent XP and a gain of 100 yields 50.
        int band = recent >= hardLimit ? 2 : (recent >= softLimit ? 1 : 0);
        double multiplier = band == 2 ? hardMult : (band == 1 ? softMult : 1.0);
        double paced = amount * multiplier;
        // The raw amount is recorded so the band follows the real rate, not the slowed one.
        track.xp[(int) (nowBucket % BUCKETS)] += amount; // account for the unscaled amount

        int announce = 0;
        if (band == 0) {
            track.warned = 0; // rate cooled off; re-arm the note
        } else if (band > track.warned) {
            track.warned = band; // announce once per band, on entry only
            announce = band;
        }
        return new Result(paced, announce);
    }

    public static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        Path file = Path.of("config", "taltanix_xp_pacing.properties");
        Properties props = new Properties();
        try {
            if (Files.exists(file)) {
                try (InputStream in = Files.newInputStream(file)) {
                    props.load(in);
                }
                // A value that fails to parse stops here. Fields already read keep their new
                // values and the rest keep the defaults.
                enabled = Boolean.parseBoolean(props.getProperty("enabled", "true").trim());
                softLimit = Double.parseDouble(props.getProperty("xpPerHourPerSkillBeforeSlowdown", "12000"));
                hardLimit = Double.parseDouble(props.getProperty("xpPerHourPerSkillBeforeHeavySlowdown", "24000"));
                softMult = Double.parseDouble(props.getProperty("slowdownMultiplier", "0.5"));
                hardMult = Double.parseDouble(props.getProperty("heavySlowdownMultiplier", "0.25"));
            } else {
                // With no file, the defaults are written out so there is a file to edit.
                props.setProperty("enabled", "true");
                props.setProperty("xpPerHourPerSkillBeforeSlowdown", "12000");
                props.setProperty("xpPerHourPerSkillBeforeHeavySlowdown", "24000");
                props.setProperty("slowdownMultiplier", "0.5");
                props.setProperty("heavySlowdownMultiplier", "0.25");
                Files.createDirectories(file.getParent());
                try (OutputStream out = Files.newOutputStream(file)) {
                    props.store(out, "Taltanix XP pacing: only affects XP far above a normal pace");
                }
            }
        } catch (IOException | NumberFormatException e) {
            System.err.println("[Taltanix XP Pacing] Could not read config, using defaults: " + e);
        }
    }
}
