package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.content.Intent;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.GiveRingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ordering a ring from its order page, behind the billing gate by the test's own call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class RingOrderTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();

    /** Waits for the loads, then for the steps the screens run a moment later, and their loads. */
    private void settle() {
        HostScreens.settle(rule.server);
        // A one-second idle runs steps the screens post with a delay; the second settle then
        // finishes the loads those steps start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HostScreens.settle(rule.server);
    }

    private Activity orderPage(String contentId) {
        return Screens.open(rule.server, "ring/local/ring/order?productId=" + contentId + "&copyrightId=699"
                + contentId.substring(3) + "&resourceType=0", null);
    }

    @Test
    public void aFreeRingIsOrderedAndSetItsLikeAndGiftWork() {
        rule.server.setMember("10001", true);
        Activity order = orderPage("6000000006");
        assertTrue(HostScreens.visibleTexts(order).containsAll(Arrays.asList("新年好", "更多节日", "中秋月圆")));
        order.findViewById(R.id.iv_ring_voice_share).performClick();
        // Sharing only leaves a log entry, so the first message under this tag must be the share
        // call.
        assertTrue(ShadowLog.getLogsForTag("UserServiceManager").get(0).msg.startsWith("goToSharePage"));
        order.findViewById(R.id.iv_ring_voice_like).performClick();
        settle();
        order.findViewById(R.id.iv_ring_voice_gift).performClick();
        Intent give = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiveRingActivity.class.getName(), give.getComponent().getClassName());
        // The gift page receives the same productId the order page was opened with.
        assertEquals("6000000006", give.getStringExtra("productId"));

        order.findViewById(R.id.iv_ring_voice_order).performClick();
        settle();
        assertTrue(HostScreens.visibleTexts(order).contains("已设为彩铃"));
        assertNotNull(Screens.row(Screens.open(rule.server, "crbt-ring-list?type=1", null), "新年好"));
        // After the like and the order, the ring appears in both the set list and the collected
        // list.
        assertNotNull(Screens.row(Screens.open(rule.server, "crbt-ring-list?type=3", null), "新年好"));
    }

    @Test
    public void aPricedRingGoesToPaymentWhichAnswersUnpaid() {
        Activity order = orderPage("6000000004");
        order.findViewById(R.id.iv_ring_voice_order).performClick();
        settle();
        // the ring function is opened by paying for it, then payments stop going through
        Screens.answerDialog("订购彩铃需要先开通彩铃功能", "去开通");
        Activity opening = HostScreens.openNext();
        HostScreens.settle(rule.server);
        rule.server.setPaid("10001", true);
        assertTrue(HostScreens.tap(opening, "开通彩铃功能"));
        HostScreens.settle(rule.server);
        assertEquals("开通成功，快去设置彩铃吧~", ShadowToast.getTextOfLatestToast());
        // Payment is switched off again before going back, so the next order meets an unpaid
        // answer although the function is now open.
        rule.server.setPaid("10001", false);
        HostScreens.back();

        order.findViewById(R.id.iv_ring_voice_order).performClick();
        settle();
        // The unpaid answer surfaces as a log message ending in not paid, while the button keeps
        // its unset label.
        assertTrue(ShadowLog.getLogsForTag("UserServiceManager").get(0).msg.endsWith("not paid"));
        assertTrue(HostScreens.visibleTexts(order).contains("设为彩铃"));
        Activity setRings = Screens.open(rule.server, "crbt-ring-list?type=1", null);
        assertNull(Screens.row(setRings, "老街"));
    }

    @Test
    public void aMemberOrdersAPricedRingWithoutPaying() {
        rule.server.setMember("10001", true);
        Activity order = orderPage("6000000004");
        order.findViewById(R.id.iv_ring_voice_order).performClick();
        settle();
        assertTrue(HostScreens.visibleTexts(order).contains("已设为彩铃"));
        // An empty log under this tag shows the member's order never reached payment.
        assertTrue(ShadowLog.getLogsForTag("UserServiceManager").isEmpty());
        assertNotNull(Screens.row(Screens.open(rule.server, "crbt-ring-list?type=1", null), "老街"));
    }
}
