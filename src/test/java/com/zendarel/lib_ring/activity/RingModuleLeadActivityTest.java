/*
 * Robolectric test of the guide page, reached through routeToPage with a source=push query. It
 * walks the pager to its last page and presses the start button there. It then checks the intent
 * for the ring home page that the host's module switch starts, and that the guide finishes.
 */
package com.zendarel.lib_ring.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import pelmezo.mobilemusic.launch.RingServiceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide page (route ring/local/ring/lead-page) and its start button's switch to the ring module through the host. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class RingModuleLeadActivityTest {

    @Test
    public void lastPagesStartButtonSwitchesToTheRingHomePageThroughTheHost() {
        RingServiceManager.routeToPage(null, "ring/local/ring/lead-page?source=push", "", 0, false, null);
        Activity lead = HostScreens.openNext();
        ViewPager pager = lead.findViewById(R.id.userlead_view_pager);
        View dots = lead.findViewById(R.id.ll_points);
        // The page dots show on the first page and disappear on the last, index 3.
        assertEquals(View.VISIBLE, dots.getVisibility());

        pager.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dots.getVisibility());
        View start = null;
        // ViewPager keeps neighbouring pages as children, so the start button is taken from the
        // child whose mobile_user_setting block is visible. If none is visible, start stays null
        // and the click fails the test.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View block = pager.getChildAt(i).findViewById(R.id.mobile_user_setting);
            if (block.getVisibility() == View.VISIBLE) {
                start = block.findViewById(R.id.lead_button_next_page);
            }
        }
        start.performClick();

        // the host's module control answers switchModule lib-ring by opening the ring home page
        Intent home = shadowOf(lead).getNextStartedActivity();
        assertEquals(NewRingMainActivity.class.getName(), home.getComponent().getClassName());
        // from is ringLead, animation is off, and the source value push comes over from the
        // route's query.
        assertEquals("ringLead", home.getStringExtra("from"));
        assertFalse(home.getBooleanExtra("isAnim", true));
        assertEquals("push", home.getStringExtra("source"));
        assertTrue(lead.isFinishing());
    }
}
