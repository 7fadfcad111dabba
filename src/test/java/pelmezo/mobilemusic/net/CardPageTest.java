/*
 * Tests card pages that load through a template request and show an empty layout when loading
 * fails. The first test checks the ring opening page's cards and header. The second makes its
 * request fail in several ways and checks the text each failure shows. The third scrolls a paged
 * video ring list to its end to load the next page.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.zendarel.example.HostScreens;
import com.zendarel.lib_ring.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card pages through their loaders, UniversalPageConverter and presenters, against the server
 * replacement: the ring opening page (openring.RingLoader, OpenRingFragmentPresenter) and its error
 * states, and the paged video ring list (VideoRingRecommendLoader).
 */
public class CardPageTest extends ServerTest {
    /**
     * The opening page's request path, which the failure tests make fail.
     */
    private static final String OPEN_PAGE = "/MIGUM3.0/v1.0/template/ringtone-open";
    private Activity openRingPage() {
        Bundle extras = new Bundle();
        // The page reads its type from this extra, so it is handed in with the route.
        extras.putInt("type", 3);
        return Screens.open(server, "ringtone-open", extras);
    }

    /** The text of the page's empty layout, or null while it is hidden. */
    private static String emptyText(Activity page) {
        List<String> texts = Screens.texts(page.findViewById(R.id.empty_view));
        // The first text of the empty layout is its message; when no texts come back the layout
        // counts as hidden.
        return texts.isEmpty() ? null : texts.get(0);
    }

    @Test
    public void openingPageShowsItsCardsTitleAndHeader() {
        Activity page = openRingPage();

        RecyclerView cards = page.findViewById(R.id.recyclerView);
        // Exactly three cards, matching the server's template for this page.
        assertEquals(3, cards.getAdapter().getItemCount());
        assertTrue(Screens.texts(cards).containsAll(Arrays.asList("开通彩铃功能", "5元/月", "开通视频彩铃")));
        assertTrue(HostScreens.visibleTexts(page).containsAll(Arrays.asList("开通彩铃", "开通后可设置彩铃，好友来电即可听到")));
        // A page that loaded shows no empty layout.
        assertNull(emptyText(page));
    }

    @Test
    public void failedLoadsShowTheirEmptyStates() throws IOException {
        // an answer with an error code: state 5; HTTP 500 and an unreachable server: onError, state 6;
        // unreachable without a network: state 1
        server.failNext(OPEN_PAGE, 200);
        assertEquals("加载失败，点击屏幕重试", emptyText(openRingPage()));
        server.failNext(OPEN_PAGE, 500);
        assertEquals("服务器开小差了，点击屏幕重试", emptyText(openRingPage()));

        // Binding port 0 takes a free port; closing it at once leaves an address where nothing
        // listens, so every request to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("ring.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        assertEquals("服务器开小差了，点击屏幕重试", emptyText(openRingPage()));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the page shows its no-network text instead of the server error
        // text.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals("网络不可用，点击屏幕重试", emptyText(openRingPage()));
    }

    @Test
    public void scrollingToTheEndOfAPagedListAddsTheNextPage() {
        Activity page = Screens.open(server, "video-crbt-list?textName=精彩推荐&url=/MIGUM3.0/v1.0/template/video-recommend/1", null);
        RecyclerView list = page.findViewById(R.id.video_ring_recommend_recycler);
        // The first page holds four items.
        assertEquals(4, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        HostScreens.settle(server);
        // The second page adds two, giving six.
        assertEquals(6, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        // These rings come from the added page and only show once the list has moved down to them.
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("烟花", "海边日落")));
    }
}
