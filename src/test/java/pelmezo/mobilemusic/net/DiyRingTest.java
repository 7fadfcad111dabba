/*
 * Tests the user's DIY ring screens under Robolectric with the host application. RingServerRule
 * supplies the server replacement as rule.server. The tests open the DIY ring page by route and
 * reach its managers through a row's iv_manager button. After deleting or ordering, they check the
 * change on the page already open and again on a freshly loaded manager.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.view.View;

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

import pelmezo.mobilemusic.util.RingFileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user's DIY rings: the lists by status, deleting selected ones, ordering one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class DiyRingTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();

    @Test
    public void deletingSelectedDiyRingsTakesThemOffTheServer() {
        Activity diy = Screens.open(rule.server, "crbt-my-diy-ring?index=1", null);
        assertTrue(HostScreens.visibleTexts(diy).containsAll(Arrays.asList("视频彩铃", "(2)", "音频彩铃", "我的录音", "设为彩铃",
                "生日快乐", "审核中", "旅行片段", "毕业季", "续订")));
        // The 已上传 row's manager button opens the manager for uploaded audio rings.
        Screens.row(diy, "已上传").findViewById(R.id.iv_manager).performClick();
        Activity manager = HostScreens.openNext();
        HostScreens.settle(rule.server);
        assertTrue(HostScreens.visibleTexts(manager).containsAll(Arrays.asList("音频DIY管理", "我的录音")));
        assertTrue(HostScreens.tap(manager, "全选"));
        // Selecting all selects one ring: the manager lists a single uploaded audio ring.
        assertTrue(HostScreens.visibleTexts(manager).contains("已选1首"));
        assertTrue(HostScreens.tap(manager, "删除"));
        Screens.answerDialog("确认删除选中的彩铃？", "确定");
        HostScreens.settle(rule.server);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(HostScreens.visibleTexts(manager).contains("已选0首"));
        // The DIY page that is still open drops the deleted ring and keeps the others.
        assertNull(Screens.row(diy, "我的录音"));
        assertNotNull(Screens.row(diy, "生日快乐"));
        // The manager is opened again from the server, so the missing row shows the deletion
        // reached the server.
        Activity mgr = Screens.open(rule.server, "diy-crbt-mgr", null);
        assertNull(Screens.row(mgr, "我的录音"));
        assertNotNull(Screens.row(mgr, "生日快乐"));
    }

    @Test
    public void aDiyRingIsSetOnTheOrderPage() {
        // The user is made a member so that ordering ends in the ring being set, not in a
        // membership prompt.
        rule.server.setMember("10001", true);
        Activity diy = Screens.open(rule.server, "crbt-my-diy-ring?index=1", null);
        assertTrue(HostScreens.tap(diy, "设为彩铃"));
        Activity order = HostScreens.openNext();
        HostScreens.settle(rule.server);
        assertEquals("R", order.getIntent().getStringExtra("resourceType"));
        order.findViewById(R.id.iv_ring_voice_order).performClick();
        HostScreens.settle(rule.server);
        // A step of the order runs after a delay; one second of looper time starts it, and the
        // next settle lets its request answer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HostScreens.settle(rule.server);
        assertTrue(HostScreens.visibleTexts(order).contains("已设为彩铃"));
        // The DIY page behind the order page shows the ring as set.
        assertTrue(Screens.texts(Screens.row(diy, "我的录音")).contains("已设置"));
    }

    @Test
    public void theLocalRingManagerListsTheSavedRings() throws IOException {
        // The 1024-byte file only has to exist under the ring dir; the manager lists it by its
        // name without .wav.
        Files.write(new File(RingFileUtil.getRingDir(), "本地录音.wav").toPath(), new byte[1024]);
        Activity diy = Screens.open(rule.server, "crbt-my-diy-ring?index=1", null);
        Screens.row(diy, "本地保存").findViewById(R.id.iv_manager).performClick();
        Activity manager = HostScreens.openNext();
        HostScreens.settle(rule.server);
        assertTrue(HostScreens.visibleTexts(manager).contains("本地录音"));
    }
}
