package com.meicam.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Meishe video SDK (native, not served): an effect's named parameters. The
 * values are only held; the stand-in renders nothing.
 */
public class NvsFx {
    private final Map<String, Double> floatValues = new HashMap<>();

    public void setFloatVal(String name, double value) {
        floatValues.put(name, value);
    }
}
