/*
 * Supplies Robolectric's media player shadow with a duration for each data source it opens.
 * install sets info as the provider. info first asks DeviceMusic for a device song, then reads the
 * source's raw path and probes it: over HTTP when the path starts with http, as a file otherwise.
 * It returns null for anything unreadable.
 */
package com.zendarel.example;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The device's media decoding: Robolectric's media player shadow knows only the sources it is given
 * a media info for. This gives one to every source the device can read: an http address that answers
 * with content (the server replacement's media) and a non-empty file on the device (a video
 * downloaded from it); the phone's songs ({@link DeviceMusic}) last as long as they are, each other
 * clip {@link #DURATION_MS}, and each prepares at once; any other source makes setDataSource fail,
 * as an unreadable source does on a phone.
 */
public final class DeviceMedia {
    /** How long every readable clip plays, in milliseconds. */
    public static final int DURATION_MS = 15000;

    private DeviceMedia() {
    }

    /** Gives the media player shadow the device's media infos (again after each reset). */
    public static void install() {
        // The provider is a static setting of the shadow, which is why it has to be installed
        // again after each reset.
        ShadowMediaPlayer.setMediaInfoProvider(DeviceMedia::info);
    }

    private static ShadowMediaPlayer.MediaInfo info(DataSource source) {
        ShadowMediaPlayer.MediaInfo song = DeviceMusic.mediaInfo(source);
        if (song != null) {
            return song;
        }
        // The path string is read from the DataSource's private dataSource field by reflection.
        String path = ReflectionHelpers.getField(source, "dataSource");
        // The http prefix covers https too; a missing file has length 0, so it counts as
        // unreadable, just like an empty one.
        boolean readable = path.startsWith("http") ? answers(path) : new File(path).length() > 0;
        // The second MediaInfo argument is the preparation delay, 0 here.
        return readable ? new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0) : null;
    }

    private static boolean answers(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try (InputStream in = connection.getInputStream()) {
                // getInputStream throws for error statuses, which lands in the catch; here the
                // status must be exactly 200 and the body must yield at least one byte.
                return connection.getResponseCode() == 200 && in.read() >= 0;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
