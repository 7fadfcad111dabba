/*
 * Robolectric tests of making video rings. Each test opens screens by route, drives the cutter,
 * the preview and the DIY manager through taps and the name dialog, and checks toasts, rows and
 * files on disk. Device videos and media files are created through DeviceVideos and MediaFile
 * before the screens read them. The steps keep a fixed order: a tap, then later() or a settle,
 * then the next dialog or activity is read.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.util.MiguRingUtils;
import com.zendarel.example.DeviceVideos;
import com.zendarel.example.HostScreens;
import com.zendarel.example.RingHostApplication;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.MyDiyRingActivity;
import com.zendarel.lib_ring.activity.VideoRingCutActivity;
import com.zendarel.lib_ring.activity.VideoRingtoneOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pelmezo.mobilemusic.lib.ring.diy.clip.ImplClipCallBack;
import pelmezo.mobilemusic.util.RingFileUtil;
import server.MediaFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Video DIY rings from the phone's videos and from downloads: uploading a local video through the
 * cutter and the upload dialog, the user's DIY video rings and their manager, the downloads and
 * the recording preview, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RingHostApplication.class)
public class VideoDiyTest {
    @Rule
    public final RingServerRule rule = new RingServerRule();

    /** Lets a second pass, as a user does between taps, and runs what fell due. */
    private void later() {
        // Advances the main looper clock by one second, which runs the posts that fall due in that
        // time; the settle then lets any server loads they started finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HostScreens.settle(rule.server);
    }

    /** Names the ring in the name or upload dialog on top and taps its OK. */
    private void nameInDialog(String name) {
        // Always takes the latest dialog, so the caller must have just made the name or upload
        // dialog appear; setting the text and clicking tv_do submits it.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edt)).setText(name);
        dialog.findViewById(R.id.tv_do).performClick();
        HostScreens.settle(rule.server);
    }

    @Test
    public void aPhoneVideoIsCutUploadedAndThenListedAmongTheDiyVideoRings() {
        Activity upload = Screens.open(rule.server, "video-crbt-upload", null);
        List<String> shown = HostScreens.visibleTexts(upload);
        // The upload list shows the 12-second device video, no 00:05 entry, and a
        // remaining-uploads line that reads 5.
        assertTrue(shown.toString(), shown.contains("00:12"));
        assertFalse(shown.toString(), shown.contains("00:05"));
        assertTrue(shown.toString(), shown.contains("本月剩余上传次数：5次"));

        Screens.row(upload, "00:12").performClick();
        HostScreens.settle(rule.server);
        Activity cut = HostScreens.openNext();
        assertTrue(cut instanceof VideoRingCutActivity);
        // The later() calls between steps let the cutter's delayed work run before the next tap or
        // dialog read.
        later();
        HostScreens.tap(cut, "设为视频彩铃");
        later();
        nameInDialog("海边日落");
        later();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The still-open upload list now shows one fewer remaining upload, 5 down to 4.
        assertTrue(HostScreens.visibleTexts(upload).contains("本月剩余上传次数：4次"));

        Activity mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        View ring = Screens.row(mine, "海边日落");
        assertNotNull(ring);
        // A new upload is listed in the DIY manager with the under-review status.
        assertTrue(Screens.texts(ring).contains("审核中"));
    }

    @Test
    public void anMvIsDownloadedIntoTheCutterAndItsFirst45SecondsBecomeADiyVideoRing() {
        Bundle extras = new Bundle();
        // The MV is passed as JSON in the MvPolicyBean extra; the route opens the download dialog,
        // and the cutter is the next screen opened.
        extras.putString("MvPolicyBean", "{\"mvContentId\":\"7000000001\"}");
        Activity download = Screens.open(rule.server, "open-mv-download-dialog", extras);
        Activity cut = HostScreens.openNext();
        assertTrue(cut instanceof VideoRingCutActivity);
        HostScreens.settle(rule.server);
        // The cutter's only visible text is the 00:45 span for the downloaded MV.
        assertEquals("[00:45]", HostScreens.visibleTexts(cut).toString());

        later();
        cut.findViewById(R.id.mv_video_ring_set_btn).performClick();
        later();
        // Two later() calls after the set button let the cut finish and its toast show; one more
        // lets the cutter open the DIY ring list.
        later();
        assertEquals("视频裁剪成功", ShadowToast.getTextOfLatestToast());
        later();
        assertTrue(HostScreens.openNext() instanceof MyDiyRingActivity);
        Activity mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        assertNotNull(Screens.row(mine, "山间清晨 00:00:00.000"));
    }

    @Test
    public void aVideoLinkIsDownloadedRetriedAfterAFailureAndOpenedInTheCutter() throws IOException {
        // The first request for the video answers 404, so the dialog shows the retry text; the tap
        // below downloads it again.
        rule.server.failNext("/media/7000000002.mp4", 404);
        Bundle extras = new Bundle();
        extras.putString("url", rule.server.baseUrl() + "/media/7000000002.mp4");
        Activity download = Screens.open(rule.server, "video-download", extras);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("[下载失败，点击重试]", Screens.texts(dialog).toString());

        dialog.findViewById(R.id.ll_others_video_load_fail).performClick();
        HostScreens.settle(rule.server);
        // The retried download completes within one settle and ends at 100% in the same dialog.
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tv_others_video_loading_percent)).getText().toString());
        Activity cut = HostScreens.openNext();
        assertTrue(cut instanceof VideoRingCutActivity);
        HostScreens.settle(rule.server);
        assertTrue(HostScreens.visibleTexts(cut).contains("设为视频彩铃"));
        // The download screen is finishing once the cutter has opened.
        assertTrue(download.isFinishing());
        UploadLocalVideoEntity file = (UploadLocalVideoEntity) cut.getIntent().getSerializableExtra("file");
        File whole = File.createTempFile("whole", ".mp4");
        MediaFile.write(whole, MediaFile.SERVED_SECONDS);
        // The downloaded file must be as long as the file MediaFile writes for SERVED_SECONDS, so
        // the whole video came through.
        assertEquals(whole.length(), new File(file.getPath()).length());
    }

    @Test
    public void myDiyVideoRingsRenewOpenTheOrderPageAndDeleteOnTheServerAndOnDisk() throws IOException {
        // A video saved in the video ring dir shows up in the manager as a local work next to the
        // server's rings.
        File saved = new File(RingFileUtil.getVideoRingDir(false), "本地作品.mp4");
        MediaFile.write(saved, 10);
        Activity mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        HostScreens.tap(mine, "续订");
        HostScreens.settle(rule.server);
        // After a settle, tapping renew changes that ring's status text to renewing.
        assertTrue(Screens.texts(Screens.row(mine, "毕业季")).contains("续订中"));

        HostScreens.tap(mine, "设为彩铃");
        Activity order = HostScreens.openNext();
        assertTrue(order instanceof VideoRingtoneOrderActivity);
        // Setting it as a ring opens the order page with that ring's id.
        assertEquals("8100000001", order.getIntent().getStringExtra("id"));
        // All screens are closed so the next manager is opened fresh and reloads from the server.
        HostScreens.closeAll();

        mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        assertNotNull(Screens.row(mine, "本地作品"));
        // One ring is deleted from the uploaded group on the server and one from the local group
        // on disk; the manager is reopened between and after, so each check reads fresh state.
        deleteInManager(mine, "已上传", "旅行片段");
        mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        deleteInManager(mine, "本地保存", "本地作品");
        // Deleting a local work also removes its file.
        assertFalse(saved.exists());
        mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        assertNull(Screens.row(mine, "旅行片段"));
        assertNull(Screens.row(mine, "本地作品"));
        assertNotNull(Screens.row(mine, "毕业季"));
    }

    @Test
    public void aVideoRingSavedOnThePhoneIsUploadedFromMyDiyVideoRings() throws IOException {
        File saved = new File(RingFileUtil.getVideoRingDir(false), "本地作品.mp4");
        MediaFile.write(saved, 10);
        // The saved file is also given to DeviceVideos with the same 10 seconds it was written
        // with.
        DeviceVideos.decodes(saved, 10);
        Activity mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        HostScreens.tap(mine, "待上传");
        HostScreens.settle(rule.server);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The upload dialog is prefilled with the file's name without the .mp4 extension.
        assertEquals("本地作品", ((EditText) dialog.findViewById(R.id.edt)).getText().toString());
        dialog.findViewById(R.id.tv_do).performClick();
        later();
        later();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The row in the still-open manager changes to under review.
        assertTrue(Screens.texts(Screens.row(mine, "本地作品")).contains("审核中"));
    }

    /** Opens the manager of the group and deletes the ring there, which reloads the manager. */
    private void deleteInManager(Activity mine, String group, String ring) {
        // Each group row has its own manage button, which opens a manager screen for that group.
        Screens.row(mine, group).findViewById(R.id.my_diy_video_ring_manage).performClick();
        Activity manager = HostScreens.openNext();
        HostScreens.settle(rule.server);
        Screens.row(manager, ring).findViewById(R.id.my_diy_video_ring_manager_rl).performClick();
        // Tapping the ring's row selects it, and the header then reports one selected item.
        assertTrue(HostScreens.visibleTexts(manager).contains("已选择1项"));
        manager.findViewById(R.id.my_diy_video_ring_delete_rl).performClick();
        Screens.answerDialog("确定删除该视频彩铃吗？", "确定");
        HostScreens.settle(rule.server);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Once the delete settles, the manager's list is reloaded without the deleted ring.
        assertFalse(HostScreens.visibleTexts(manager).contains(ring));
    }

    @Test
    public void aCoRecordingIsPlayedInThePreviewAndSetThroughTheUpload() {
        Bundle extras = new Bundle();
        // The preview gets the recorded file's path under BizzIntentKey.BUNDLE_URL.
        extras.putString(BizzIntentKey.BUNDLE_URL, DeviceVideos.add("合拍", 10).getPath());
        Activity preview = Screens.open(rule.server, "ring/local/video/crbt-preview", extras);
        later();
        later();
        // After two seconds the preview shows exactly its two buttons and the 00:00 and 00:10
        // times.
        assertEquals("[仅保存, 设为视频彩铃, 00:00, 00:10]", HostScreens.visibleTexts(preview).toString());

        HostScreens.tap(preview, "设为视频彩铃");
        later();
        nameInDialog("合拍视频");
        later();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A successful upload finishes the preview and opens the DIY ring list.
        assertTrue(preview.isFinishing());
        assertTrue(HostScreens.openNext() instanceof MyDiyRingActivity);
        Activity mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        assertNotNull(Screens.row(mine, "合拍视频"));
    }

    @Test
    public void aRecordingShorterThan7SecondsIsRefusedAndALongerOneGoesToTheCutter() {
        Activity mine = Screens.open(rule.server, "diy-video-crbt-mgr", null);
        // recordCompleted is called directly, as a finished recording would call it; a 5-second
        // clip only gives a toast and opens nothing, while the 8-second one below opens the cutter
        // showing 00:08.
        new ImplClipCallBack().recordCompleted(mine, DeviceVideos.add("太短", 5).getPath());
        assertEquals("每月最多上传7次视频彩铃", ShadowToast.getTextOfLatestToast());
        assertNull(HostScreens.openNext());

        new ImplClipCallBack().recordCompleted(mine, DeviceVideos.add("够长", 8).getPath());
        Activity cut = HostScreens.openNext();
        HostScreens.settle(rule.server);
        assertTrue(HostScreens.visibleTexts(cut).contains("00:08"));
    }

    @Test
    public void aSavedNameMustBeNewOnThePhoneAndOnTheServer() throws IOException {
        // A file with the first name already exists in the temp path, so that name is refused on
        // the phone; the second name is refused by the server check; the third is saved into the
        // temp path.
        MediaFile.write(new File(MiguRingUtils.getVideoRingTempPath(), "合拍.mp4"), 8);
        Bundle extras = new Bundle();
        extras.putString(BizzIntentKey.BUNDLE_URL, DeviceVideos.add("合拍视频", 10).getPath());
        Activity preview = Screens.open(rule.server, "ring/local/video/crbt-preview", extras);
        HostScreens.tap(preview, "仅保存");
        // Each nameInDialog call reuses the dialog still on top, since a refused name leaves it
        // open.
        nameInDialog("合拍");
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
        nameInDialog("旅行片段");
        assertEquals("名称包含敏感词或特殊符号，请修改", ShadowToast.getTextOfLatestToast());
        nameInDialog("海上合拍");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(MiguRingUtils.getVideoRingTempPath(), "海上合拍.mp4").exists());
    }

    @Test
    public void theCutterSavesTheSpanUnderACheckedName() {
        File video = DeviceVideos.add("海边", 12);
        Activity upload = Screens.open(rule.server, "video-crbt-upload", null);
        Screens.row(upload, "00:12").performClick();
        Activity cut = HostScreens.openNext();
        later();
        HostScreens.tap(cut, "仅保存");
        nameInDialog("海边剪辑");
        later();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(HostScreens.openNext() instanceof MyDiyRingActivity);
        File saved = new File(MiguRingUtils.getVideoRingTempPath(), "海边剪辑.mp4");
        // Saving the span produces a file the same length as the source video.
        assertEquals(video.length(), saved.length());
    }

    @Test
    public void aCutOfAnEmptiedVideoFileReportsTheVideoError() throws IOException {
        File video = DeviceVideos.add("断片", 20);
        // Truncates the device video to zero bytes after it was added, so the list still shows
        // 00:20 but cutting it ends in the video error toast and opens nothing.
        new FileOutputStream(video).close();
        Activity upload = Screens.open(rule.server, "video-crbt-upload", null);
        Screens.row(upload, "00:20").performClick();
        Activity cut = HostScreens.openNext();
        later();
        HostScreens.tap(cut, "仅保存");
        nameInDialog("断片剪辑");
        later();
        assertEquals("视频出错了", ShadowToast.getTextOfLatestToast());
        assertNull(HostScreens.openNext());
    }
}
