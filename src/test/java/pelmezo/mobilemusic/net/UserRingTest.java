/*
 * Checks the user's own ring lists by opening them through Screens and driving their rows and
 * dialogs, with the `server` from ServerTest answering every request. One test forces a failed
 * delete and then a real one, and reopens the list to see the server's state. Another orders a
 * priced ring as the unpaid user and checks that only the opening page follows.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zendarel.example.HostScreens;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.OpenRingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The user's own rings against the server replacement: a write (deleting an idle ring) changes the
 * list and what the next read returns; ordering a priced ring as the unpaid seed user gains nothing.
 */
public class UserRingTest extends ServerTest {
    /**
     * Opens the row's more menu, taps delete, confirms the dialog, then settles so the server's
     * answer is shown.
     */
    private void delete(Activity list, String ring) {
        View row = Screens.row(list, ring);
        row.findViewById(R.id.ring_more).performClick();
        row.findViewById(R.id.ring_delete).performClick();
        Screens.answerDialog("删除后该彩铃将不能继续使用，确认删除？", "删除");
        HostScreens.settle(server);
    }

    @Test
    public void theInfoIconExplainsTheTabThatTheListOpensOn() {
        Activity set = Screens.open(server, "crbt-ring-list?type=1&index=2", null);
        // The info icon is taken by reflection from the title bar's mRightImgLeft field. Because
        // the list opened with index=2, its dialog text must begin with "音频彩铃".
        View info = ReflectionHelpers.getField(set.findViewById(R.id.skin_custom_bar), "mRightImgLeft");
        info.performClick();
        HostScreens.settle(server);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_describe);
        assertTrue(text.getText().toString().startsWith("音频彩铃"));
    }

    @Test
    public void deletingAnIdleRingTakesItOffTheListAndTheNextRead() {
        Activity idle = Screens.open(server, "crbt-ring-list?type=2", null);
        // The next tonedel.do call fails even with HTTP 200, so the first delete shows the busy
        // toast and the row stays.
        server.failNext("/MIGUM2.0/v1.0/tone/tonedel.do", 200);
        delete(idle, "晚安城市");
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.row(idle, "晚安城市"));

        delete(idle, "晚安城市");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.row(idle, "晚安城市"));
        assertNotNull(Screens.row(idle, "海风"));

        // Reopening the list reads from the server again, which proves the delete was stored and
        // not only removed from the screen.
        Activity again = Screens.open(server, "crbt-ring-list?type=2", null);
        assertNull(Screens.row(again, "晚安城市"));
        assertNotNull(Screens.row(again, "海风"));
    }

    @Test
    public void orderingAPricedRingUnpaidLeadsToOpeningTheRingFunctionAndGainsNothing() {
        Activity order = Screens.open(server, "ring/local/ring/order?productId=6000000004&copyrightId=699000000004&resourceType=0", null);
        order.findViewById(R.id.iv_ring_voice_order).performClick();
        HostScreens.settle(server);
        Screens.answerDialog("订购彩铃需要先开通彩铃功能", "去开通");

        Activity opening = HostScreens.openNext();
        assertTrue(opening instanceof OpenRingActivity);
        HostScreens.settle(server);
        assertTrue(HostScreens.visibleTexts(opening).contains("5元/月"));

        // After the opening page, the set rings are unchanged: "晨光" is still listed and the
        // ordered "老街" is not.
        Activity setRings = Screens.open(server, "crbt-ring-list?type=1", null);
        assertNotNull(Screens.row(setRings, "晨光"));
        assertNull(Screens.row(setRings, "老街"));
    }
}
