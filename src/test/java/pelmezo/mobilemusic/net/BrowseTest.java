/*
 * Tests the browse screens that open from the ring home page's cards, each against the server
 * replacement inherited from ServerTest. A screen is opened by its route with Screens.open, or by
 * tapping a label with tapOpen. Each test then reads what is shown through
 * HostScreens.visibleTexts or Screens.texts. Requests answer asynchronously, so a test calls
 * HostScreens.settle(server) after each action that loads before it reads the result. Errors are
 * forced with server.failNext, which changes only the next answer for one path; the later retry
 * then gets the normal data.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zendarel.example.HostScreens;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.RingBusinessActivity;
import com.zendarel.lib_ring.activity.RingVoiceOrderActivity;
import com.zendarel.lib_ring.activity.SplendidSpecialPicActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The browse screens reached from the ring home page's cards, against the server replacement:
 * classification, limit-free list, topics, wind vane, VIP rings, wonderful topics.
 */
public class BrowseTest extends ServerTest {

    @Test
    public void aClassificationColumnListsItsRingsAndARingOpensItsOrderPage() {
        Activity classes = Screens.open(server, "crbt-classification", null);
        assertTrue(HostScreens.visibleTexts(classes).containsAll(Arrays.asList("彩铃分类", "流行", "经典", "搞笑", "节日")));

        Activity festival = tapOpen(classes, "节日");
        assertTrue(HostScreens.visibleTexts(festival).containsAll(Arrays.asList("节日", "新年好", "中秋月圆")));
        RecyclerView rings = festival.findViewById(R.id.mv_list_recycler_view);
        // Scrolling far past the end moves the list to its last rows; the ring checked here is
        // only found once the list has moved there.
        rings.scrollBy(0, 100000);
        assertTrue(Screens.texts(rings).contains("春天来了"));
        // Back to the top, so that the following tap finds its ring on screen again.
        rings.scrollBy(0, -100000);

        Activity order = tapOpen(festival, "新年好");
        assertTrue(order instanceof RingVoiceOrderActivity);
        // The productId extra ties the order page to the tapped ring's entry in the server data.
        assertEquals("6000000006", order.getIntent().getStringExtra("productId"));
        assertTrue(HostScreens.visibleTexts(order).contains("新年好"));
    }

    @Test
    public void aLongClassificationColumnLoadsItsNextPageAtTheEnd() {
        Activity pop = tapOpen(Screens.open(server, "crbt-classification", null), "流行");
        RecyclerView list = pop.findViewById(R.id.mv_list_recycler_view);
        // The size of the first page; it is read before scrolling so that growth can be measured
        // against it.
        int first = list.getAdapter().getItemCount();
        list.scrollBy(0, 100000);
        // Reaching the end starts the next page's request; settling lets it answer before the
        // count is read again.
        HostScreens.settle(server);
        assertTrue(list.getAdapter().getItemCount() > first);
        // A second scroll reaches the rows added by the new page, where this ring appears.
        list.scrollBy(0, 100000);
        assertTrue(Screens.texts(list).contains("奔跑吧"));
    }

    @Test
    public void theLimitFreeColumnListsItsRingsAndATapOrders() {
        // The route's query picks the column by id and hands in the title the screen shows.
        Activity column = Screens.open(server, "crbt-custom-list?id=110&title=热铃榜", null);
        assertTrue(HostScreens.visibleTexts(column).containsAll(Arrays.asList("春天来了", "新年好")));

        Activity order = tapOpen(column, "春天来了");
        assertTrue(order instanceof RingVoiceOrderActivity);
        assertEquals("6000000003", order.getIntent().getStringExtra("productId"));
    }

    @Test
    public void aTopicOfTheFeatureListShowsItsRingsAndALikeChangesItsCount() {
        Activity topics = Screens.open(server, "crbt-feature-list?columnId=300", null);
        assertTrue(HostScreens.visibleTexts(topics).containsAll(Arrays.asList("春日专题", "萌宠专题")));

        Activity spring = tapOpen(topics, "春日专题");
        assertTrue(spring instanceof SplendidSpecialPicActivity);
        assertTrue(HostScreens.visibleTexts(spring).containsAll(Arrays.asList("春天来了", "晨光", "海风")));
        RecyclerView cards = spring.findViewById(R.id.recyclerView);
        cards.scrollBy(0, 100000);
        // The two like counts start at 12 and 3 and sit below the topic's rings, hence the scroll.
        assertTrue(Screens.texts(cards).containsAll(Arrays.asList("12", "3")));
        // Tapping the count text itself likes that topic.
        assertTrue(HostScreens.tap(spring, "12"));
        HostScreens.settle(server);
        // Only the tapped count rises, from 12 to 13; the other count stays at 3.
        assertTrue(Screens.texts(cards).containsAll(Arrays.asList("13", "3")));

        // Opening the topic again loads it afresh, so 13 here shows the like was kept by the
        // server and not only on the card.
        cards = tapOpen(topics, "春日专题").findViewById(R.id.recyclerView);
        cards.scrollBy(0, 100000);
        assertTrue(Screens.texts(cards).contains("13"));
    }

    @Test
    public void theWonderfulTopicCardListsTheTopicsAndATopicOpensItsRings() {
        Activity home = Screens.open(server, "wonderful-topic-home?type=1", null);
        assertTrue(HostScreens.visibleTexts(home).containsAll(Arrays.asList("精彩主题", "夏日精选", "节日精选")));

        Activity summer = tapOpen(home, "夏日精选");
        assertTrue(summer instanceof SplendidSpecialPicActivity);
        assertTrue(HostScreens.visibleTexts(summer).containsAll(Arrays.asList("海风", "海边日落")));
    }

    @Test
    public void theWindVaneListsRecentOrdersAndARowTapPlaysItsRing() {
        Activity wind = Screens.open(server, "crbt-wind-vane", null);
        View row = Screens.row(wind, "月光曲");
        // The row's third text starts with the masked number of whoever ordered the ring.
        assertTrue(Screens.texts(row).get(2).startsWith("150****7777"));
        assertNotNull(Screens.row(wind, "新年好"));

        assertTrue(HostScreens.tap(wind, "月光曲"));
        HostScreens.settle(server);
        row = Screens.row(wind, "月光曲");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ring_today_recommend_progress).getVisibility());
        // Only the tapped row shows its progress view; every other row keeps it gone.
        assertEquals(View.GONE, Screens.row(wind, "新年好").findViewById(R.id.ring_today_recommend_progress).getVisibility());
    }

    @Test
    public void aWindVaneRefreshThatFailsShowsTheErrorAndATapReloads() {
        Activity wind = Screens.open(server, "crbt-wind-vane", null);
        // The list is already loaded, so the forced HTTP 500 hits the pull-to-refresh request, not
        // the first load.
        server.failNext("/MIGUM2.0/v1.0/rbt/indexOrderRbts.do", 500);
        View pull = wind.findViewById(R.id.smart_refresh_view);
        long time = SystemClock.uptimeMillis();
        // A downward pull at x=100: press at y=10, drag to 200 and then 900, release at 900. All
        // events share one time stamp.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 900},
                {MotionEvent.ACTION_UP, 900}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 100, step[1], 0));
        }
        HostScreens.settle(server);
        String retry = "服务器开小差了，点击屏幕重试";
        assertTrue(HostScreens.visibleTexts(wind).contains(retry));
        assertTrue(HostScreens.tap(wind, retry));
        HostScreens.settle(server);
        List<String> rows = Screens.texts(wind.findViewById(R.id.ring_wind_ringRecyclerView));
        // Exactly one row after the retry: the reload replaces the rows instead of adding the same
        // ring a second time.
        assertEquals(1, Collections.frequency(rows, "月光曲"));
        assertFalse(HostScreens.visibleTexts(wind).contains(retry));
    }

    @Test
    public void aWindVaneLoadMoreThatFailsKeepsTheLoadedRows() {
        Activity wind = Screens.open(server, "crbt-wind-vane", null);
        server.failNext("/MIGUM2.0/v1.0/rbt/indexOrderRbts.do", 500);
        SmartRefreshLayout pull = wind.findViewById(R.id.smart_refresh_view);
        long time = SystemClock.uptimeMillis();
        // An upward drag from y=300 to y=10 pulls the footer up, which starts loading more instead
        // of refreshing.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280}, {MotionEvent.ACTION_MOVE, 10},
                {MotionEvent.ACTION_UP, 10}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time, step[0], 100, step[1], 0));
        }
        // Loading starts on release, before the server has answered.
        assertTrue(pull.isLoading());
        HostScreens.settle(server);
        assertFalse(pull.isLoading());
        assertNotNull(Screens.row(wind, "月光曲"));
        // A failed load-more clears the loading state and does not switch the screen to the error
        // view.
        assertFalse(HostScreens.visibleTexts(wind).contains("服务器开小差了，点击屏幕重试"));
    }

    @Test
    public void aVipRingChosenByANonMemberLeadsToTheMembershipPackage() {
        Activity vip = Screens.open(server, "crbt-vip-exclusive", null);
        assertTrue(HostScreens.visibleTexts(vip).containsAll(Arrays.asList("每周一更新", "月光曲", "老街")));

        Activity order = tapOpen(vip, "月光曲");
        // Ordering this members-only ring as a non-member is answered by a dialog instead of an
        // order.
        order.findViewById(R.id.iv_ring_voice_order).performClick();
        HostScreens.settle(server);
        // The dialog's 去开通 button leads on to the membership package screen.
        Screens.answerDialog("会员专属彩铃，开通会员后即可设置", "去开通");
        Activity member = HostScreens.openNext();
        HostScreens.settle(server);
        assertTrue(member instanceof RingBusinessActivity);
        assertTrue(HostScreens.visibleTexts(member).contains("会员专属视频彩铃"));
        assertTrue(HostScreens.tap(member, "开通会员"));
        HostScreens.settle(server);
        // The test's billing never completes a payment, so opening membership ends in this toast.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorShowsItsStateAndATapRetries() {
        String retry = "服务器开小差了，点击屏幕重试";
        // Only the first detail request fails; the retry tap gets the normal answer.
        server.failNext("/MIGUM2.0/v2.0/content/getRBTClassificationDetail.do", 500);
        Activity festival = tapOpen(Screens.open(server, "crbt-classification", null), "节日");
        assertTrue(HostScreens.visibleTexts(festival).contains(retry));
        // While the error state shows, none of the column's rings are on screen.
        assertFalse(HostScreens.visibleTexts(festival).contains("新年好"));
        assertTrue(HostScreens.tap(festival, retry));
        HostScreens.settle(server);
        assertTrue(HostScreens.visibleTexts(festival).containsAll(Arrays.asList("新年好", "中秋月圆")));

        // Here an answer that carries an error code in an HTTP 200 shows the same retry text as an
        // HTTP 500. CardPageTest's opening page shows a different text for that case.
        server.failNext("/MIGUM2.0/v2.0/content/getWonderfulTopic.do", 200);
        Activity topics = Screens.open(server, "wonderful-topic-home?type=1", null);
        assertTrue(HostScreens.visibleTexts(topics).contains(retry));
        assertTrue(HostScreens.tap(topics, retry));
        HostScreens.settle(server);
        assertTrue(HostScreens.visibleTexts(topics).containsAll(Arrays.asList("夏日精选", "节日精选")));
    }
}
