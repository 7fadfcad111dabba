/*
 * Drives the monthly package page against the shared server that ServerTest provides, and opens
 * the page anew for each state it checks. openPackageCard fills the extras, opens the page, turns
 * the ViewPager to one card and settles. It then climbs from the pager to the nearest ancestor
 * holding tv_open. The order button's label and enabled flag carry the assertions, and the billing
 * answer comes back as a toast or a dialog.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zendarel.example.HostScreens;
import com.zendarel.lib_ring.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The monthly package page as the video ring order page opens it (showRbt "1", monthType "3"),
 * against the server replacement: the package cards wait for the ring function; with it open,
 * ordering meets billing, which answers unpaid.
 */
public class MonthlyPackageTest extends ServerTest {

    /** The package page showing card (0 the ad package, 1 the six-yuan package); its order button. */
    private TextView openPackageCard(int card) {
        Bundle extras = new Bundle();
        extras.putString("showRbt", "1");
        extras.putString("monthType", "3");
        Activity page = Screens.open(server, "rbt-monthly-index", extras);
        ViewPager cards = page.findViewById(R.id.vp);
        cards.setCurrentItem(card);
        // Settling after the page change lets the chosen card load before its button is read.
        HostScreens.settle(server);
        // The order button is not inside the pager itself, so the search climbs ancestors until
        // one holds tv_open; the loop relies on such an ancestor existing.
        View step2 = (View) cards.getParent();
        while (step2.findViewById(R.id.tv_open) == null) {
            step2 = (View) step2.getParent();
        }
        return step2.findViewById(R.id.tv_open);
    }

    @Test
    public void thePackageWaitsForTheRingFunctionAndItsOrderMeetsBillingUnpaid() {
        TextView order = openPackageCard(1);
        assertEquals("立即订购\n完成第1步后可开通", order.getText().toString());
        assertFalse(order.isEnabled());
        // Closing every screen means the next opening builds a fresh page, which reads the
        // function state switched on below.
        HostScreens.closeAll();

        server.setFunction("10001", true);
        order = openPackageCard(1);
        assertEquals("立即订购", order.getText().toString());
        order.performClick();
        HostScreens.settle(server);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isEnabled());
    }

    @Test
    public void theAdPackageOrderedUnpaidSaysItFailed() {
        server.setFunction("10001", true);
        TextView order = openPackageCard(0);
        assertEquals("免费领取", order.getText().toString());
        order.performClick();
        HostScreens.settle(server);
        Screens.answerDialog("开通失败：彩铃包月开通失败。", "确定");
    }
}
