/*
 * Search page tests that open the page on a given tab, type into its keyword field and fire the
 * keyboard's search action, settling against the server after each step so suggestions and results
 * have loaded. They check the suggestion line, a result row with its singer, the search history
 * kept across reopenings and its clearing, the video order page opened from a video result, the
 * empty-data view, and the toast for an empty keyword.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zendarel.example.HostScreens;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.VideoRingtoneOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ring search opened from the ring home page's search bar, against the server replacement. */
public class SearchRingTest extends ServerTest {

    /** The search page as the home page's search bar opens it from the audio page (index 1). */
    private Activity openSearch(int tab) {
        // The starting tab goes in under search_ring_result; the audio tests pass 1 and the video
        // result test passes 0.
        Bundle extras = new Bundle();
        extras.putInt("search_ring_result", tab);
        return Screens.open(server, "ring/local/mine/search-ring", extras);
    }

    private void type(Activity search, String text) {
        EditText edit = search.findViewById(R.id.search_key_word_edit);
        edit.setText(text);
        HostScreens.settle(server);
    }

    private void search(Activity search) {
        EditText edit = search.findViewById(R.id.search_key_word_edit);
        // Sends the search action the keyboard would send, then settles so the results are shown.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HostScreens.settle(server);
    }

    @Test
    public void typingSuggestsAndSearchingShowsTheRingInTheAudioTabAndKeepsTheWord() {
        Activity search = openSearch(1);
        type(search, "晨光");
        assertTrue(HostScreens.visibleTexts(search).contains("搜索“晨光”"));
        search(search);
        assertNotNull(Screens.row(search, "晨光"));
        assertTrue(Screens.texts(Screens.row(search, "晨光")).contains("林一"));

        // Reopening checks that the earlier word is kept in the history; after clearing, a third
        // opening shows no history either, so the clearing outlasts the page it was done on.
        Activity again = openSearch(1);
        assertTrue(HostScreens.visibleTexts(again).containsAll(Arrays.asList("搜索历史", "晨光")));
        assertTrue(HostScreens.tap(again, "清除"));
        assertFalse(HostScreens.visibleTexts(again).contains("搜索历史"));
        assertFalse(HostScreens.visibleTexts(openSearch(1)).contains("搜索历史"));
    }

    @Test
    public void aVideoResultOpensTheVideoRingOrderPage() {
        Activity search = openSearch(0);
        type(search, "猫咪");
        search(search);
        assertTrue(HostScreens.tap(search, "猫咪午睡"));
        Activity order = HostScreens.openNext();
        assertTrue(order instanceof VideoRingtoneOrderActivity);
        // The order page receives the tapped result's id through the id extra.
        assertEquals("7000000002", order.getIntent().getStringExtra("id"));
    }

    @Test
    public void aWordNothingMatchesShowsNoData() {
        Activity search = openSearch(1);
        type(search, "没有这首");
        search(search);
        View audioTab = search.findViewById(R.id.search_ring_audio_recycler_view);
        // The empty view is not inside the recycler view, so the walk climbs parents until one of
        // them contains R.id.empty_view.
        while (audioTab.findViewById(R.id.empty_view) == null) {
            audioTab = (View) audioTab.getParent();
        }
        assertEquals(Arrays.asList("暂无数据"), Screens.texts(audioTab.findViewById(R.id.empty_view)));
    }

    @Test
    public void anEmptyKeywordIsNotSearched() {
        Activity search = openSearch(1);
        // Searching with an untouched keyword field only shows a toast, and no result row appears.
        search(search);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.row(search, "晨光"));
    }
}
