/*
 * Walks the set, idle and collected ring lists, opened by route from ServerTest's shared server.
 * It checks that each row action changes both the open list and what a fresh opening shows. Audio
 * rows hide their actions behind ring_more and video rows behind their own more button; both
 * helpers settle after each click, so the server's answer has redrawn the list. count climbs from
 * a tab's recycler view to the header holding tv_current_num. Later steps rely on state left by
 * earlier steps in the same test, such as a ring moved to the set list then being found there.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zendarel.example.HostScreens;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.OpenRingActivity;
import com.zendarel.lib_ring.activity.RBTManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The user's ring lists from the my-ring page (crbt-ring-list?type=1 set, 2 idle, 3 collected) with
 * their video and audio tabs: each row action reaches the server replacement and the list and its
 * count show the new state. The user has the ring function open (the test's own call), as setting
 * rings needs it.
 */
public class RingListTest extends ServerTest {

    /**
     * Runs before every test, so each one starts with the function open; a test that needs it
     * closed switches it off afterwards.
     */
    @Before
    public void openRingFunction() {
        server.setFunction("10001", true);
    }

    /**
     * The type becomes part of the route: 1 opens the set list, 2 the idle list, 3 the collected
     * list.
     */
    private Activity openList(String type) {
        return Screens.open(server, "crbt-ring-list?type=" + type, null);
    }

    /** The count shown over the list of the tab (its recycler view's id). */
    private static String count(Activity list, int recycler) {
        View tab = list.findViewById(recycler);
        // The count header is an ancestor's child, not part of the recycler, so the search climbs
        // until some ancestor contains tv_current_num.
        while (tab.findViewById(R.id.tv_current_num) == null) {
            tab = (View) tab.getParent();
        }
        return ((TextView) tab.findViewById(R.id.tv_current_num)).getText().toString();
    }

    private void audioAction(Activity list, String ring, int action) {
        View row = Screens.row(list, ring);
        row.findViewById(R.id.ring_more).performClick();
        // The action views only respond once ring_more has expanded the row, which is why the two
        // clicks keep this order.
        row.findViewById(action).performClick();
        HostScreens.settle(server);
    }

    private void videoAction(Activity list, String ring, int action) {
        Screens.row(list, ring).findViewById(R.id.video_ring_march_content_more).performClick();
        HostScreens.settle(server);
        // The row is looked up again after the settle, so the action is clicked on whatever view
        // holds the ring once the menu has opened.
        Screens.row(list, ring).findViewById(action).performClick();
        HostScreens.settle(server);
    }

    @Test
    public void settingAndIdlingAudioRingsMovesThemBetweenTheLists() {
        Activity idle = openList("2");
        // The idle audio tab starts at (2); setting 海风 current takes it off this list, so the same
        // header then reads (1).
        assertEquals("(2)", count(idle, R.id.my_audio_ring_recyclerview));
        audioAction(idle, "海风", R.id.ring_now);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(HostScreens.visibleTexts(idle).contains("海风"));
        assertEquals("(1)", count(idle, R.id.my_audio_ring_recyclerview));

        Activity set = openList("1");
        assertNotNull(Screens.row(set, "海风"));
        audioAction(set, "海风", R.id.ring_free);
        assertFalse(HostScreens.visibleTexts(set).contains("海风"));
        assertNotNull(Screens.row(openList("2"), "海风"));
    }

    @Test
    public void settingIdlingAndDeletingVideoRingsChangesTheLists() {
        Activity idle = openList("2");
        videoAction(idle, "海边日落", R.id.video_ring_march_content_stub_used);
        assertEquals("设为当前成功", ShadowToast.getTextOfLatestToast());
        assertFalse(HostScreens.visibleTexts(idle).contains("海边日落"));

        Activity set = openList("1");
        // The set video tab counts two rings here, one of them the ring just moved from the idle
        // list; freeing it brings the count to (1).
        assertEquals("(2)", count(set, R.id.my_video_ring_march_recycler_view));
        videoAction(set, "海边日落", R.id.video_ring_march_content_stub_free);
        assertEquals("设为闲置成功", ShadowToast.getTextOfLatestToast());
        assertFalse(HostScreens.visibleTexts(set).contains("海边日落"));
        assertEquals("(1)", count(set, R.id.my_video_ring_march_recycler_view));

        idle = openList("2");
        videoAction(idle, "海边日落", R.id.video_ring_march_content_stub_delete);
        Screens.answerDialog("确定删除该视频彩铃吗？", "确定");
        // The delete only takes effect after the confirmation is answered and the server call has
        // settled.
        HostScreens.settle(server);
        assertFalse(HostScreens.visibleTexts(idle).contains("海边日落"));
        // Reopening the idle list shows the delete reached the server and did not only remove the
        // row from this screen.
        assertFalse(HostScreens.visibleTexts(openList("2")).contains("海边日落"));
    }

    @Test
    public void collectingAndUncollectingChangesTheCollectedList() {
        Activity collected = openList("3");
        assertTrue(HostScreens.visibleTexts(collected).containsAll(java.util.Arrays.asList("春天来了", "哈哈哈", "山间清晨")));
        audioAction(collected, "春天来了", R.id.ring_uncollect);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(HostScreens.visibleTexts(collected).contains("春天来了"));
        videoAction(collected, "山间清晨", R.id.video_ring_march_content_stub_unlike);
        assertFalse(HostScreens.visibleTexts(collected).contains("山间清晨"));

        // Collecting works from the idle list too; the reopened collected list must show the new
        // ring and still lack the one uncollected above.
        audioAction(openList("2"), "海风", R.id.ring_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        collected = openList("3");
        assertNotNull(Screens.row(collected, "海风"));
        assertFalse(HostScreens.visibleTexts(collected).contains("春天来了"));
    }

    @Test
    public void aRowTapPlaysTheRingAndManagerOpensTheManagerPage() {
        Activity idle = openList("2");
        View row = Screens.row(idle, "晚安城市");
        // The play area stays hidden until the row is tapped, and the row is found again
        // afterwards to read its new visibility.
        assertEquals(View.GONE, row.findViewById(R.id.rl_ring_play).getVisibility());
        row.findViewById(R.id.rl_ring_item).performClick();
        HostScreens.settle(server);
        assertEquals(View.VISIBLE, Screens.row(idle, "晚安城市").findViewById(R.id.rl_ring_play).getVisibility());

        assertTrue(HostScreens.tap(idle, "管理"));
        Activity manager = HostScreens.openNext();
        assertTrue(manager instanceof RBTManagerActivity);
        // The manager opened from the idle list is told pageType 2.
        assertEquals(2, manager.getIntent().getIntExtra("pageType", 0));
    }

    @Test
    public void aUserWithoutTheRingFunctionIsOfferedToOpenIt() {
        // Overrides the @Before setting for this test only, so the list opens without the
        // function.
        server.setFunction("10001", false);
        Activity idle = openList("2");
        String offer = "您还未开通音频彩铃功能，开通后才能设置彩铃，是否立即开通？";
        Dialog audio = null;
        // Goes through every dialog shown so far and keeps the last one still showing with the
        // audio offer text; audio stays null if none matches.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && Screens.texts(shown.getWindow().getDecorView()).contains(offer)) {
                audio = shown;
            }
        }
        Screens.answerDialog(audio, offer, "立即开通");
        assertTrue(HostScreens.openNext() instanceof OpenRingActivity);
        assertFalse(audio.isShowing());
        // The list loads behind the offer, so its rings are visible once the dialog is gone.
        assertTrue(HostScreens.visibleTexts(idle).contains("海风"));
    }
}
