/*
 * Robolectric tests of video ring lists and pages through the VideoScreens rule, which supplies
 * the server, route opening, settling and the player helpers. Each test opens a route, drives it
 * with taps, scrolls and looper advances, settles after each step so the server replies land, and
 * checks shown texts, adapter counts, the player's state and URL, and how often the server was
 * asked for a media file. Some tests fix the screen size with qualifiers, so the layout used by
 * the scroll and tap checks stays the same.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendarel.example.DeviceMedia;
import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import pelmezo.mobilemusic.videoplayer.mv.MvInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pelmezo.mobilemusic.net.VideoScreens.player;
import static pelmezo.mobilemusic.net.VideoScreens.playingUrl;

/**
 * The video ring lists and pages against the server replacement, with the device's media decoding:
 * the recommended videos play, page and take likes and comments; the card lists and the knowledge
 * page retry after a server error; the MV topic page plays; a material is downloaded once and handed
 * to the DIY call; a video the server does not serve shows the retry state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class VideoRingListTest {
    @Rule
    public final VideoScreens screens = new VideoScreens();

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void recommendedVideosPlayToTheEndAndTheNextPageLoadsAtTheBottom() {
        Activity page = screens.open("video-crbt-recommend-list?columnId=22441052", null);
        assertTrue(HostScreens.visibleTexts(page).containsAll(Arrays.asList("推荐视频彩铃", "山间清晨")));
        assertTrue(player().isPlaying());
        // The player is given the first card's media URL.
        assertEquals(screens.media("7000000001"), playingUrl());

        // Advancing the looper by the media's full duration plays the video to its end, after
        // which the player's state is checked to be 7.
        ShadowLooper.idleMainLooper(DeviceMedia.DURATION_MS, TimeUnit.MILLISECONDS);
        assertEquals(7, player().mCurrentState);

        RecyclerView cards = page.findViewById(R.id.rv);
        // Scrolling to position 7 loads the next page: the adapter grows to 12 cards and the
        // player moves on to another video.
        cards.smoothScrollToPosition(7);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screens.settle();
        assertEquals(12, cards.getAdapter().getItemCount());
        assertTrue(player().isPlaying());
        assertEquals(screens.media("7000000004"), playingUrl());
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void aFailedNextPageKeepsTheLoadedVideosShown() {
        Activity page = screens.open("video-crbt-recommend-list?columnId=22441052", null);
        RecyclerView cards = page.findViewById(R.id.rv);
        int loaded = cards.getAdapter().getItemCount();
        // Only the next page request fails, so the loaded cards stay and the empty view stays
        // gone.
        screens.server.failNext("/MIGUM3.0/v1.0/template/crbt-video-list", 500);
        cards.smoothScrollToPosition(loaded - 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screens.settle();
        assertEquals(loaded, cards.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.empty).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aLikeMovesTheCountAndCommentsSlideIn() {
        Activity page = screens.open("video-crbt-recommend-list?columnId=201", null);
        // Tapping the counts 300 and 121 changes the numbers shown to 301 and 120 after settling.
        HostScreens.tap(page, "300");
        screens.settle();
        HostScreens.tap(page, "121");
        screens.settle();
        List<String> texts = HostScreens.visibleTexts(page);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("301", "120")));

        // Tapping the count 42 opens the comments, whose input hint is shown after a second.
        HostScreens.tap(page, "42");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screens.settle();
        assertTrue(HostScreens.visibleTexts(page).contains("写评论..."));
    }

    @Test
    public void cardListsRetryAfterAServerErrorAndEndAfterTheLastPage() {
        // The first load of the list fails, so it shows the retry text; tapping that text loads
        // the cards.
        screens.server.failNext("/MIGUM3.0/v1.0/template/video-recommend", 500);
        Activity list = screens.open("video-crbt-list?textName=精彩推荐&url=/MIGUM3.0/v1.0/template/video-recommend/1", null);
        assertTrue(HostScreens.tap(list, "加载失败，点击屏幕重试"));
        screens.settle();
        assertTrue(HostScreens.visibleTexts(list).containsAll(Arrays.asList("山间清晨", "猫咪午睡")));
        RecyclerView cards = list.findViewById(R.id.video_ring_recommend_recycler);
        // Each large scroll reaches the bottom and asks for the next page; after two of them the
        // list holds 6 cards and the toast says there is no more data.
        cards.scrollBy(0, 100000);
        screens.settle();
        cards.scrollBy(0, 100000);
        screens.settle();
        assertEquals(6, cards.getAdapter().getItemCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        screens.server.failNext("/MIGUM2.0/v2.0/content/indexVideotoneText.do", 500);
        Activity knowledge = screens.open("video-crbt-knowledge", null);
        assertTrue(HostScreens.tap(knowledge, "加载失败，点击屏幕重试"));
        screens.settle();
        List<String> texts = HostScreens.visibleTexts(knowledge);
        assertTrue(texts.containsAll(Arrays.asList("什么是视频彩铃", "如何设置视频彩铃")));
        assertFalse(texts.contains("加载失败，点击屏幕重试"));
    }

    @Test
    public void topicMvPlaysAndTakesALikeAndPausesForShare() throws Exception {
        String topic;
        // Fetches the topic JSON from the server and passes it to startPlayMv as the topic; with
        // \A as the delimiter, the whole stream is read as one token.
        try (Scanner in = new Scanner(new URL(screens.server.baseUrl() + "/MIGUM2.0/v1.0/content/queryContentById.do?columnId=402")
                .openStream(), "UTF-8")) {
            topic = in.useDelimiter("\\A").next();
        }
        MvInfoActivity.startPlayMv("7000000005", "402", 3, topic, null);
        Activity mv = HostScreens.openNext();
        screens.settle();
        assertTrue(HostScreens.visibleTexts(mv).contains("节日精选"));
        assertEquals(screens.media("7000000005"), playingUrl());
        assertTrue(player().isPlaying());

        mv.findViewById(R.id.ll_like).performClick();
        screens.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // A like shows its toast and sets the count text to 1.
        assertEquals("1", ((TextView) mv.findViewById(R.id.tv_comm_laud_num)).getText().toString());

        mv.findViewById(R.id.ll_share).performClick();
        // Tapping share pauses the player.
        assertTrue(player().isPaused());
    }

    @Test
    public void aPickedMaterialIsDownloadedOnceAndHandedToTheDiyCall() {
        // DiyCalls.record captures the DIY calls made from here on into the returned list.
        List<String> handed = DiyCalls.record();
        Activity materials = screens.open("ring/local/ring/video-ring-material", null);
        assertTrue(HostScreens.visibleTexts(materials).containsAll(Arrays.asList("合拍素材", "山间清晨", "猫咪午睡")));

        HostScreens.tap(materials, "猫咪午睡");
        screens.settle();
        HostScreens.tap(materials, "猫咪午睡");
        screens.settle();
        // Picking the same material twice asks the server for its video only once, yet the DIY
        // call is made twice with the same text: sourceVideoSelected followed by the path of a
        // non-empty file.
        assertEquals(1, screens.server.mediaAsked("/media/7000000002.mp4"));
        assertEquals(2, handed.size());
        assertEquals(handed.get(0), handed.get(1));
        assertTrue(handed.get(0).startsWith("sourceVideoSelected "));
        assertTrue(new File(handed.get(0).substring("sourceVideoSelected ".length())).length() > 0);
    }

    @Test
    public void aVideoTheServerDoesNotServeShowsTheRetryStateAndRetriesOnTap() {
        Bundle extras = new Bundle();
        extras.putString("id", "7000000003");
        extras.putString("playurl", screens.server.baseUrl() + "/media/gone.mp4");
        Activity order = screens.open("video-crbt-order", extras);
        // Right after opening, for a URL the server does not serve, the player's state is -1.
        assertEquals(-1, player().mCurrentState);
        assertTrue(HostScreens.tap(order, "视频加载失败，点击重试"));
        screens.settle();
        // The tap retries, so the video has been asked for twice in all, and the retry text is
        // shown again.
        assertEquals(2, screens.server.mediaAsked("/media/gone.mp4"));
        assertTrue(HostScreens.visibleTexts(order).contains("视频加载失败，点击重试"));
    }
}
