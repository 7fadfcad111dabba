/*
 * Opens the ring manager directly with pageType and dataType extras. It checks the batch delete
 * and set-idle operations against the rule's server, together with the user check those operations
 * depend on. The manager shows the size of its selection as a count. deleteSelected confirms two
 * selected rings through a dialog and settles. A refused delete leaves the selection in place, so
 * the same helper can run again once membership is granted. checkedType runs RingUserChecker
 * asynchronously and reads the string it built only after the server has settled.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.lib_ring.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pelmezo.mobilemusic.business.RingUserChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ring manager, opened with the extras its callers pass: batch delete and set idle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class RingManagerTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();

    private Activity manager(int pageType) {
        Bundle extras = new Bundle();
        extras.putInt("pageType", pageType);
        // pageType picks the list, as in the other tests: 1 for set rings, 2 for idle. dataType
        // stays 1 for every call here.
        extras.putInt("dataType", 1);
        return Screens.open(rule.server, "ring/local/ring/rbt-manager-do", extras);
    }

    private void deleteSelected(Activity manager) {
        // Both calls expect the same two selected rings and the same confirmation text, so the
        // helper only fits the idle list after select-all.
        assertTrue(HostScreens.visibleTexts(manager).contains("已选择2项"));
        assertTrue(HostScreens.tap(manager, "删除"));
        Screens.answerDialog("确定删除所选的2首彩铃吗？", "确定");
        HostScreens.settle(rule.server);
    }

    @Test
    public void deletingAllIdleRingsIsRefusedUnpaidThenTakesThemOffTheServer() {
        Activity idle = manager(2);
        assertTrue(HostScreens.tap(idle, "全选"));
        deleteSelected(idle);
        assertEquals("您还未开通音频彩铃功能", ShadowToast.getTextOfLatestToast());
        // The refused delete keeps the rows and the selection, which lets the next call find 已选择2项
        // again.
        assertNotNull(Screens.row(idle, "海风"));

        rule.server.setMember("10001", true);
        deleteSelected(idle);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(HostScreens.visibleTexts(idle).contains("已选择0项"));
        assertNull(Screens.row(idle, "晚安城市"));
        assertNull(Screens.row(idle, "海风"));
        // A fresh list opening shows the deletion reached the server and did not only change the
        // manager's view.
        Activity list = Screens.open(rule.server, "crbt-ring-list?type=2", null);
        assertNull(Screens.row(list, "海风"));
    }

    @Test
    public void settingASetRingIdleMovesItToTheIdleList() {
        rule.server.setMember("10001", true);
        Activity set = manager(1);
        // Clicking a row's ring_manager_rl adds it to the selection, raising the count from 0 to
        // 1.
        Screens.row(set, "晨光").findViewById(R.id.ring_manager_rl).performClick();
        assertTrue(HostScreens.visibleTexts(set).contains("已选择1项"));
        assertTrue(HostScreens.tap(set, "设为闲时"));
        Screens.answerDialog("确定将所选彩铃设为闲时彩铃吗？", "确定");
        HostScreens.settle(rule.server);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.row(set, "晨光"));
        assertNotNull(Screens.row(Screens.open(rule.server, "crbt-ring-list?type=2", null), "晨光"));
    }

    /** The ring status check the manager's operations rest on, for a phone: CMCC, ring, video ring. */
    private String checkedType(String phone) {
        final RingUserChecker checker = new RingUserChecker();
        // Each callback appends to this builder. It stays empty if neither onNetError nor
        // onNetSuccess runs before the settle returns.
        final StringBuilder type = new StringBuilder();
        checker.checkUser(new RingUserChecker.CheckUserCallback() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetError(CheckUserResult result) {
                type.append("error");
            }

            @Override
            public void onNetSuccess() {
                // The three flags are joined with commas in a fixed order, so 13700137000 with
                // ring but no video ring reads true,true,false.
                type.append(checker.isCMCCUser()).append(',').append(checker.isCMCCRingUser()).append(',')
                        .append(checker.isCMCCVideoRingUser());
            }
        }, phone);
        HostScreens.settle(rule.server);
        return type.toString();
    }

    @Test
    public void theUserCheckTellsThePhoneTypes() {
        assertEquals("true,false,false", checkedType("13800138000"));
        assertEquals("true,true,false", checkedType("13700137000"));
        assertEquals("true,true,true", checkedType("13900139000"));
        assertEquals("false,false,false", checkedType("13000000000"));
        // Membership raises a number that first read true,false,false to all three flags.
        rule.server.setMember("10001", true);
        assertEquals("true,true,true", checkedType("13800138000"));
    }
}
