package com.zendarel.dev_options.module;

/**
 * Stand-in for the maker's developer options module (not served), where a tester picks the
 * server's scheme and the template card (the last segment of template URL paths). Without that
 * module the release choice stays: scheme "http" (the server the app talks to here is plain HTTP)
 * and card "release".
 */
public class DevOption {
    private static final DevOption INSTANCE = new DevOption();

    public static DevOption getInstance() {
        return INSTANCE;
    }

    public String getCurrentScheme() {
        return "http";
    }

    public String getCurrentCard() {
        return "release";
    }
}
