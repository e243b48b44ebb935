package tn.nightbeam.ras.network;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for RAS's PlayerVariables: the attribute points a player has spent, by attribute. */
public class PlayerVariables {
    public Map<String, Double> attributePoints = new HashMap<>();
}
