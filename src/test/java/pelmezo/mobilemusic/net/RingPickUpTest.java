package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.activity.RingPickUpLoadActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/** Picking up a ring from a copied video link: the step page, then the loading page's result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class RingPickUpTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();

    /** The user copies a link in another app and comes back to the step page. */
    private Activity copyAndReturn(Activity step, String link) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(step);
        instrumentation.callActivityOnResume(step);
        Activity loading = HostScreens.openNext();
        HostScreens.settle(rule.server);
        return loading;
    }

    private Activity stepPage() {
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("activityId", "");
        Activity step = Screens.open(rule.server, "ring/local/ring/pick-up-step", extras);
        assertTrue(HostScreens.visibleTexts(step).containsAll(Arrays.asList("拾取视频里的声音", "复制视频分享链接")));
        return step;
    }

    @Test
    public void aCopiedLinkOfARecognisedHostShowsTheMatchedRing() {
        Activity loading = copyAndReturn(stepPage(), "https://v.example/a");
        assertTrue(loading instanceof RingPickUpLoadActivity);
        assertTrue(HostScreens.visibleTexts(loading).containsAll(Arrays.asList("来自 v.example 的视频", "制作视频彩铃")));
    }

    @Test
    public void aLinkOfAnotherHostFindsNoRing() {
        Activity loading = copyAndReturn(stepPage(), "http://unknown.example/b");
        assertTrue(HostScreens.visibleTexts(loading).contains("没有找到匹配的铃声"));
    }
}
