package com.zendarel.bizz_v2;

/**
 * Stand-in for the maker's application base library (not served): the build's configuration.
 */
public class ConfigSettingParameter {

    /** The app's channel id: sent as "channel" and used as the key of request signatures. */
    public static final String CONSTANT_CHANNEL_VALUE = "0000RING";
}
