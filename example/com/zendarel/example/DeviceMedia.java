package com.zendarel.example;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's media decoding: the phone's media player opens every source the module gives it
 * (the server replacement's /media/ clips) as a 30-second clip that prepares at once. Robolectric's
 * media player shadow is told so; it forgets between tests, so the Application sets it again.
 */
public final class DeviceMedia {
    static final int CLIP_MILLIS = 30000;

    private DeviceMedia() {
    }

    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(CLIP_MILLIS, 0);
            }
        });
    }
}
