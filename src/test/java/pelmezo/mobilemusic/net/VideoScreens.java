/*
 * Wraps the RingServerRule server for the video tests. open starts a route through Screens and
 * always settles afterwards. settle waits for the server's loads, then advances the main looper 20
 * ms so that lists lay out. The static readers look at the player that MGVideoPlayerManager holds.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;

import com.zendarel.example.HostScreens;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;

/**
 * The server replacement around each video test, the screens it opens closed after it, and what
 * the video tests read: the current player and the address it plays.
 */
final class VideoScreens extends RingServerRule {
    /** Waits for the loads, then lets a frame pass so that the lists lay out what came. */
    void settle() {
        HostScreens.settle(server);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    Activity open(String route, Bundle extras) {
        Activity activity = Screens.open(server, route, extras);
        settle();
        return activity;
    }

    /** The address of a video ring's clip on the server. */
    String media(String contentId) {
        return server.baseUrl() + "/media/" + contentId + ".mp4";
    }

    static MGBaseVideoPlayer player() {
        return MGVideoPlayerManager.instance().getPlayer();
    }

    /** The address the current player was set up with. */
    static String playingUrl() {
        // mUrl is private to the player and is read by reflection, so renaming that field breaks
        // every address check.
        return ReflectionHelpers.getField(player(), "mUrl");
    }
}
