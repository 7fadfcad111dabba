/*
 * Robolectric tests of the ring home page driven against a local RingServer. Each test starts its
 * own server and points the module at it through the ring.server system property. It opens the
 * page with RingServiceManager.routeToPage, then lets HostScreens pick up the started activity and
 * settle pending loads. Assertions check visible texts, the ViewPager position and the intents the
 * page starts. After each test, screens close before the server stops, so queued failures and open
 * pages do not carry into the next test.
 */
package com.zendarel.lib_ring.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.robot.core.RobotSdk;
import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import pelmezo.mobilemusic.launch.RingServiceManager;
import server.RingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ring home page (route crbt-homepage) opened by the host, its pages loaded from the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class NewRingMainActivityTest {
    /**
     * Request path of the audio page's template; failNext calls are keyed by it.
     */
    private static final String AUDIO_PAGE = "/MIGUM3.0/v1.0/template/crbt-audio";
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

    /**
     * Routes with no context, bundle or request code. openNext returns the started activity, and
     * settle lets the server's answers reach the pages before the caller looks at them.
     */
    private Activity openHomePage() {
        RingServiceManager.routeToPage(null, "crbt-homepage", "", 0, false, null);
        Activity home = HostScreens.openNext();
        HostScreens.settle(server);
        return home;
    }

    /**
     * Each call takes the next intent from the shadow's queue of started intents.
     */
    private Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheVideoAndAudioPagesItemsFromTheServer() {
        Activity home = openHomePage();
        assertTrue(home instanceof NewRingMainActivity);
        List<String> texts = HostScreens.visibleTexts(home);
        // video page: a header card and a ring of column 201; audio page: a card and a column tab
        assertTrue(texts.contains("热门视频彩铃"));
        assertTrue(texts.contains("猫咪午睡"));
        assertTrue(texts.contains("彩铃风向标"));
        assertTrue(texts.contains("流行"));
    }

    @Test
    public void audioPageServerErrorShowsTheErrorStateAndATapReloads() {
        // the page loads on view creation and again once shown: both fail
        server.failNext(AUDIO_PAGE, 500);
        server.failNext(AUDIO_PAGE, 500);
        Activity home = openHomePage();
        ViewPager pages = home.findViewById(R.id.vp);
        // Adapter item 1 is the audio page's fragment; its empty view shows the error state.
        View empty = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(HostScreens.visibleTexts(home).contains("加载失败，点击屏幕重试"));
        assertFalse(HostScreens.visibleTexts(home).contains("彩铃风向标"));

        // an answer with a failure code is an error too
        server.failNext(AUDIO_PAGE, 200);
        // This retry uses up the queued failure, so the error view stays. The second retry gets a
        // normal answer and hides it.
        empty.performClick();
        HostScreens.settle(server);
        assertEquals(View.VISIBLE, empty.getVisibility());

        empty.performClick();
        HostScreens.settle(server);
        assertEquals(View.GONE, empty.getVisibility());
        assertTrue(HostScreens.visibleTexts(home).contains("彩铃风向标"));
    }

    @Test
    public void searchBarOpensTheSearchRouteWithTheShownPage() {
        Activity home = openHomePage();
        ViewPager pages = home.findViewById(R.id.vp);
        home.findViewById(R.id.search_ll).performClick();
        Intent search = nextStarted(home);
        assertEquals(RingSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("search_ring_result", -1));

        pages.setCurrentItem(1);
        home.findViewById(R.id.search_ll).performClick();
        assertEquals(1, nextStarted(home).getIntExtra("search_ring_result", -1));
    }

    @Test
    public void bottomTabsSwitchPagesAndTheDiyTabOpensDiy() {
        Activity home = openHomePage();
        ViewPager pages = home.findViewById(R.id.vp);
        View searchBar = home.findViewById(R.id.top_view);

        home.findViewById(R.id.ll_tab2).performClick();
        assertEquals(1, pages.getCurrentItem());
        home.findViewById(R.id.ll_tab3).performClick();
        // The third tab's switch is only checked after the main looper has run its pending work.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.GONE, searchBar.getVisibility());
        home.findViewById(R.id.ll_tab1).performClick();
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.VISIBLE, searchBar.getVisibility());

        // The fourth tab starts RingEditActivity with isRingMainPage true and leaves the pager on
        // page 0.
        home.findViewById(R.id.ll_tab4).performClick();
        Intent diy = nextStarted(home);
        assertEquals(RingEditActivity.class.getName(), diy.getComponent().getClassName());
        assertTrue(diy.getBooleanExtra("isRingMainPage", false));
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void hostsCloseEventClosesThePage() {
        Activity home = openHomePage();
        // The close request goes through RobotSdk, as the host would send it. The page is
        // finishing once the main looper has idled.
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_ring:ring/ring/ringAction?type=closeRingMainPage");
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }
}
