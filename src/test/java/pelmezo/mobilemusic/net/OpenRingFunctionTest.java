/*
 * Exercises the two pages that open the ring function, with billing answering unpaid until setPaid
 * is switched on. Each tap is followed by a settle, so the billing reply lands before its toast or
 * dialog is checked. The video ring path first passes a price confirmation dialog, and then
 * reports failure in a dialog rather than a toast. The SMS route never touches the server and is
 * read from the activity the application started.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening the ring function from the opening pages: billing answers unpaid unless the test pays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class OpenRingFunctionTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();

    @Test
    public void eachOpeningIsAnsweredUnpaidUntilTheTestPays() {
        Bundle extras = new Bundle();
        extras.putInt("type", 3);
        Activity page = Screens.open(rule.server, "ringtone-open", extras);
        assertTrue(HostScreens.tap(page, "开通彩铃功能"));
        HostScreens.settle(rule.server);
        assertEquals("支付未完成，彩铃功能未开通", ShadowToast.getTextOfLatestToast());

        assertTrue(HostScreens.tap(page, "开通视频彩铃"));
        HostScreens.settle(rule.server);
        Screens.answerDialog("开通视频彩铃需支付5元/月，是否开通？", "确定");
        HostScreens.settle(rule.server);
        Screens.answerDialog("支付未完成，彩铃功能未开通", "确定");

        // The SMS entry sits lower in the list. The recycler view is scrolled far down before
        // tapping it, and back up afterwards to reach the first button again.
        page.findViewById(R.id.recyclerView).scrollBy(0, 10000);
        assertTrue(HostScreens.tap(page, "短信开通"));
        // The SMS intent is read from the application's started activities, since it never goes
        // through the host's screen stack.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("KTCL", sms.getStringExtra("sms_body"));

        page.findViewById(R.id.recyclerView).scrollBy(0, -10000);
        // Only with payment on does the same tap end in the success toast, which ties the earlier
        // unpaid answers to the billing switch.
        rule.server.setPaid("10001", true);
        assertTrue(HostScreens.tap(page, "开通彩铃功能"));
        HostScreens.settle(rule.server);
        assertEquals("开通成功，快去设置彩铃吧~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOfferPageShowsTheOfferOfItsCallersTypeAndOpensUnpaid() {
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        Activity page = Screens.open(rule.server, "rbt-open-function", extras);
        assertTrue(HostScreens.visibleTexts(page).containsAll(Arrays.asList("视频彩铃", "5", "元/月", "立即开通")));

        assertTrue(HostScreens.tap(page, "立即开通"));
        HostScreens.settle(rule.server);
        Screens.answerDialog("开通视频彩铃需支付5元/月，是否开通？", "确定");
        HostScreens.settle(rule.server);
        Screens.answerDialog("支付未完成，彩铃功能未开通", "确定");
    }
}
