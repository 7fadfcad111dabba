/*
 * Checks the my-ring page in its China Mobile and non-China Mobile forms, with each test getting a
 * fresh server through RingServerRule. Screens are opened by route against rule.server.
 * HostScreens.settle then lets pending server calls finish before visible texts, toasts or the
 * next started activity are read. Row actions take two clicks: ring_more first, then the action it
 * exposes. Server state such as membership is set before the page opens, because the page reads it
 * while loading.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.view.View;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.MyDiyRingActivity;
import com.zendarel.lib_ring.activity.OpenRingActivity;
import com.zendarel.lib_ring.activity.RingVoiceOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My rings: the set, idle and collected rings of the audio and video tabs, and their actions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class MyRingTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();

    @Test
    public void theUnpaidUserIsOfferedTheVideoRingFunctionAndManagesItsVideoRings() {
        Activity mine = Screens.open(rule.server, "crbt-setting?type=1", null);
        assertTrue(HostScreens.visibleTexts(mine).containsAll(Arrays.asList("猫咪午睡", "收藏彩铃(2)", "春天来了")));
        // Without the video ring function, the page asks this question as soon as it opens.
        // Choosing to open leads to OpenRingActivity once the answer has settled.
        Screens.answerDialog("您还未开通视频彩铃功能，开通后才能设置视频彩铃，是否立即开通？", "立即开通");
        HostScreens.settle(rule.server);
        assertTrue(HostScreens.openNext() instanceof OpenRingActivity);

        assertTrue(HostScreens.tap(mine, "管理"));
        Activity manager = HostScreens.openNext();
        // The manager learns which list it manages from the dataType extra; 2 is the value this
        // page's manage button passes.
        assertEquals(2, manager.getIntent().getIntExtra("dataType", 0));
        HostScreens.settle(rule.server);
        assertTrue(HostScreens.visibleTexts(manager).containsAll(Arrays.asList("已选择0项", "猫咪午睡", "设为闲时")));
    }

    @Test
    public void aMembersAudioTabShowsItsSetAndIdleRingsAndSetsOneIdle() {
        rule.server.setMember("10001", true);
        // the first visit learns the ring status from the server; the next one lists the rings
        Screens.open(rule.server, "crbt-setting?type=1", null);
        Activity mine = Screens.open(rule.server, "crbt-setting?type=1", null);
        assertTrue(HostScreens.visibleTexts(mine).containsAll(Arrays.asList("当前彩铃(1)", "晨光", "闲置彩铃(2)", "晚安城市", "海风")));
        View row = Screens.row(mine, "晨光");
        row.findViewById(R.id.ring_more).performClick();
        // ring_free only acts after ring_more has expanded the row's actions. Afterwards the set
        // count drops from 1 to 0 and the idle count rises from 2 to 3.
        row.findViewById(R.id.ring_free).performClick();
        HostScreens.settle(rule.server);
        assertEquals("取消设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(HostScreens.visibleTexts(mine).containsAll(Arrays.asList("当前彩铃(0)", "闲置彩铃(3)", "晨光")));
    }

    @Test
    public void theNotChinaMobilePageShowsTheCollectedRingsAndLeadsToBuyingAndDiy() {
        Activity mine = Screens.open(rule.server, "crbt-setting-not-cmcc", null);
        assertTrue(HostScreens.visibleTexts(mine).containsAll(Arrays.asList("春天来了", "哈哈哈", "我收藏的视频彩铃(2)", "山间清晨", "小狗冲浪")));
        View row = Screens.row(mine, "春天来了");
        row.findViewById(R.id.ring_more).performClick();
        row.findViewById(R.id.ring_buy).performClick();
        Activity order = HostScreens.openNext();
        assertTrue(order instanceof RingVoiceOrderActivity);
        // Both ids the order page receives come from the tapped collected row.
        assertEquals("6000000003", order.getIntent().getStringExtra("productId"));
        assertEquals("699000000003", order.getIntent().getStringExtra("copyrightId"));
        assertTrue(HostScreens.tap(mine, "DIY彩铃管理"));
        assertTrue(HostScreens.openNext() instanceof MyDiyRingActivity);
    }
}
