package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.VideoRingCutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.RingServer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Video DIY rings from the phone's videos and from downloads: uploading a local video through the
 * cutter and the upload dialog, the user's DIY video rings and their manager, the downloads and
 * the recording preview, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class VideoDiyTest {
    private RingServer server;

    @Before
    public void startServer() {
        server = RingServer.start();
        System.setProperty("ring.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        HostScreens.closeAll();
        server.stop();
    }

    /** Lets a second pass, as a user does between taps, and runs what fell due. */
    private void later() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HostScreens.settle(server);
    }

    /** Opens the screen started from screen, which the system pauses below it. */
    private Activity openOver(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        return HostScreens.openNext();
    }

    /** Names the ring in the upload dialog on top and taps its OK. */
    private void nameInUploadDialog(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edt)).setText(name);
        dialog.findViewById(R.id.tv_do).performClick();
        HostScreens.settle(server);
    }

    @Test
    public void aPhoneVideoIsCutUploadedAndThenListedAmongTheDiyVideoRings() {
        Activity upload = Screens.open(server, "video-crbt-upload", null);
        List<String> shown = HostScreens.visibleTexts(upload);
        assertTrue(shown.toString(), shown.contains("00:12"));
        assertFalse(shown.toString(), shown.contains("00:05"));
        assertTrue(shown.toString(), shown.contains("本月剩余上传次数：5次"));

        Screens.row(upload, "00:12").performClick();
        HostScreens.settle(server);
        Activity cut = openOver(upload);
        assertTrue(cut instanceof VideoRingCutActivity);
        later();
        HostScreens.tap(cut, "设为视频彩铃");
        later();
        nameInUploadDialog("海边日落");
        later();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        Activity mine = Screens.open(server, "diy-video-crbt-mgr", null);
        View ring = Screens.row(mine, "海边日落");
        assertNotNull(ring);
        assertTrue(Screens.texts(ring).contains("审核中"));
    }
}
