/*
 * Opens video ring order pages through the VideoScreens rule, which supplies the server, the
 * opened screens and the media URLs. player() and playingUrl() report what the video player is
 * doing. The tests cover the page's texts, video and simulated call, seeking on release of the
 * seek bar, setting a free ring for a member, and the branches for no id, a ring already set, a
 * logged-out user and a priced ring.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.widget.SeekBar;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.OpenRingActivity;
import com.zendarel.lib_ring.activity.VideoRingSimulatePlayActivity;
import com.zendarel.user.UserServiceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pelmezo.mobilemusic.net.VideoScreens.player;
import static pelmezo.mobilemusic.net.VideoScreens.playingUrl;

/**
 * The video ring order page against the server replacement: what it shows from the data, its video
 * and the simulated call; setting a free ring behind the billing gate; and its branches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class VideoRingOrderTest {
    private static final String SET = "设为视频彩铃";

    @Rule
    public final VideoScreens screens = new VideoScreens();

    private Activity order(String id) {
        return screens.open("video-crbt-order?id=" + id, null);
    }

    /**
     * Settles after the tap, then returns the screen it opened or null if none opened. It settles
     * a second time only when there is a new screen to load.
     */
    private Activity tap(Activity activity, String label) {
        assertTrue(label, HostScreens.tap(activity, label));
        screens.settle();
        Activity next = HostScreens.openNext();
        if (next != null) {
            screens.settle();
        }
        return next;
    }

    /**
     * A list item opens its order page, which must show the ring's data and play its media.
     * Collecting stores the id among the saved ring ids, and the simulated call plays the same
     * media one second after opening.
     */
    @Test
    public void aListedVideoOpensItsOrderPageWhichPlaysItAndItsSimulatedCall() {
        Activity list = screens.open("video-crbt-list?textName=精彩推荐&url=/MIGUM3.0/v1.0/template/video-recommend/1", null);
        Activity order = tap(list, "城市夜景");
        List<String> texts = HostScreens.visibleTexts(order);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("城市夜景", "风景视频", "2600", "0.0", "¥3.0",
                "有效期至 2026-12-31", "限时免费的夜景", SET)));
        assertEquals(screens.media("7000000003"), playingUrl());
        assertTrue(player().isPlaying());

        order.findViewById(R.id.fl_collect).performClick();
        screens.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserServiceManager.getSaveRingIds().contains("7000000003"));

        Activity call = tap(order, "模拟来电");
        assertTrue(call instanceof VideoRingSimulatePlayActivity);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screens.settle();
        assertEquals(screens.media("7000000003"), playingUrl());
        assertTrue(player().isPlaying());
    }

    /**
     * The thumb is held for 2 s while playback goes on, and the seek to 10000 must take effect
     * only when it is let go. After 100 ms the player's position is at or past 10000.
     */
    @Test
    public void aSeekBarThumbHeldDuringPlaybackSeeksWhereItIsLetGo() {
        order("7000000003");
        MGVideoPlayerController controller = ReflectionHelpers.getField(player(), "mController");
        SeekBar seek = ReflectionHelpers.getField(controller, "mSeek");
        controller.onStartTrackingTouch(seek);
        seek.setProgress(10000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.onStopTrackingTouch(seek);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(player().getCurrentPosition() >= 10000);
    }

    @Test
    public void aFreeVideoRingIsSetBehindTheGateAndListedAmongTheSetRings() {
        // User "10001", the one restored in orderBranches, is marked as a member on the server,
        // which lets the free ring past the gate.
        screens.server.setMember("10001", true);
        Activity order = order("7000000003");
        tap(order, SET);
        // 200 ms lets the gate finish before the success toast and the changed button are checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        screens.settle();
        assertEquals("订购视频彩铃成功", ShadowToast.getTextOfLatestToast());
        assertTrue(HostScreens.visibleTexts(order).contains("已设为视频彩铃"));

        assertNotNull(Screens.row(screens.open("crbt-ring-list?type=1", null), "城市夜景"));
    }

    @Test
    public void orderBranches() {
        // no id: no data
        assertTrue(HostScreens.visibleTexts(screens.open("video-crbt-order", null)).contains("暂无数据"));

        // set already: the button says so and a tap only repeats it
        Activity set = order("7000000002");
        // A ring that is already set opens no screen when tapped, and only repeats the toast.
        assertNull(tap(set, "已设为视频彩铃"));
        assertEquals("已设为视频彩铃", ShadowToast.getTextOfLatestToast());

        // not logged in: asked to log in
        UserServiceManager.logOut(false, false);
        Activity loggedOut = order("7000000003");
        // The reset makes sure the login prompt checked next comes from this tap.
        ShadowToast.reset();
        assertTrue(HostScreens.tap(loggedOut, SET));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The user is restored so that the priced case below runs logged in.
        UserServiceManager.setCurrentUser("10001", "13800138000", "小铃", "0");

        // priced, for the unpaid user without the ring function: billing's opening page
        Activity priced = order("7000000001");
        // The unpaid user without the ring function is sent to OpenRingActivity, and the priced
        // ring "山间清晨" must not appear among the set rings.
        tap(priced, SET);
        Screens.answerDialog("订购彩铃需要先开通彩铃功能", "去开通");
        assertTrue(HostScreens.openNext() instanceof OpenRingActivity);
        assertNull(Screens.row(screens.open("crbt-ring-list?type=1", null), "山间清晨"));
    }
}
