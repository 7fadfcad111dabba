package com.zendarel.bizz_v2.constants;

/**
 * Stand-in for the maker's business library (not served): the app server's hosts. All of them are
 * the one setting, the system property "ring.server" (e.g. "http://127.0.0.1:18080", no trailing
 * slash); unset it is "" and requests fail into onError.
 */
public class BizzNet {
    private static final String SERVER_PROPERTY = "ring.server";

    public static String getUrlHostPd() {
        return host();
    }

    public static String getUrlHostC() {
        return host();
    }

    public static String getUrlHostPdNew() {
        return host();
    }

    private static String host() {
        return System.getProperty(SERVER_PROPERTY, "");
    }
}
