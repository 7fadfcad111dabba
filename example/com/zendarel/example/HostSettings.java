/*
 * Keeps the host's key/value settings in one Properties object: load fills it once from the file
 * named by the ring.host.settings system property, or example/host.properties when that is unset.
 * The getters read that object, and set changes it in memory only, never writing the file.
 */
package com.zendarel.example;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The host's settings: example/host.properties, changed by the module's setter requests while it runs. */
public class HostSettings {
    private final Properties values = new Properties();

    static HostSettings load() {
        HostSettings settings = new HostSettings();
        try (InputStreamReader in = new InputStreamReader(
                new FileInputStream(System.getProperty("ring.host.settings", "example/host.properties")), StandardCharsets.UTF_8)) {
            // The UTF-8 reader keeps non-ASCII values intact; a missing or unreadable file makes
            // load throw IllegalStateException.
            settings.values.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the host settings", e);
        }
        return settings;
    }

    public String get(String key) {
        return values.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(get(key));
    }

    public void set(String key, String value) {
        // Null becomes an empty string because Properties refuses null values, and get already
        // answers "" for an absent key.
        values.setProperty(key, value == null ? "" : value);
    }

    /** The entries whose key starts with the prefix, without it. */
    public Map<String, String> withPrefix(String prefix) {
        Map<String, String> map = new HashMap<>();
        for (String key : values.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
                map.put(key.substring(prefix.length()), values.getProperty(key));
            }
        }
        return map;
    }
}
