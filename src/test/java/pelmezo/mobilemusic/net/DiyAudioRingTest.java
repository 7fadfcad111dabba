/*
 * Drives the DIY ring screens end to end under Robolectric, with the `server` inherited from
 * ServerTest answering their requests and DeviceMusic supplying the phone's songs and microphone.
 * The tests chain the private helpers. diyEntry routes to the entry page, and songList or
 * startRecording move on from it. chooseSong opens the cutter, select drags its markers, and tap
 * plus name save or upload the cut. Each new screen is taken through open(), which settles the
 * server around HostScreens.openNext. Device time moves only when the main looper is idled by
 * shown, record or passTime.
 */
package pelmezo.mobilemusic.net;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zendarel.example.DeviceMusic;
import com.zendarel.example.HostScreens;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.RecordEditActivity;
import com.zendarel.lib_ring.activity.RingDIYSelectSongActivity;
import com.zendarel.lib_ring.activity.RingDroidActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ringdroid.WaveformView;
import pelmezo.mobilemusic.util.RingFileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * DIY audio rings from the ring home page's DIY entry: recording, choosing one of the phone's songs,
 * cutting it, saving the cut under a checked name and uploading it to the server replacement.
 */
public class DiyAudioRingTest extends ServerTest {
    /**
     * Both save and set-as-ring show this toast for a selection outside 7 to 45 seconds, which is
     * checked against both buttons below.
     */
    private static final String TOO_SHORT_OR_LONG = "抱歉，铃声时长需在7秒到45秒之间";
    /**
     * The entry offers four actions. The second tap starts from a freshly routed entry page rather
     * than reusing the first one.
     */
    @Test
    public void theDiyEntryOpensTheSongListAndTheRecorder() {
        Activity entry = diyEntry();
        assertTrue(shown(entry).containsAll(Arrays.asList("上传音乐", "录制铃声", "拍摄视频", "上传视频")));
        assertTrue(tapOpen(entry, "上传音乐") instanceof RingDIYSelectSongActivity);
        assertTrue(tapOpen(diyEntry(), "录制铃声") instanceof RecordEditActivity);
    }

    /**
     * Ten seconds of recording must show as "00:10" on the recorder. That timer text and the temp
     * mp3 path are handed on to the cutter as the extras "times" and "songPath".
     */
    @Test
    public void aRecordingShowsItsTimeAndWaveAndGoesToTheCutter() throws Exception {
        Activity recorder = startRecording();
        record(10);
        assertTrue(shown(recorder).contains("00:10"));
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.wavesfv).getVisibility());

        HostScreens.tap(recorder, "点击完成录音");
        Activity cutter = open();
        assertTrue(cutter instanceof RingDroidActivity);
        assertEquals(RingFileUtil.getTempRingMp3Path(), cutter.getIntent().getStringExtra("songPath"));
        assertEquals("00:10", cutter.getIntent().getStringExtra("times"));
        // One second lets the cutter load before its texts are read; "10s" is the length of the
        // recorded clip.
        passTime(1);
        assertTrue(shown(cutter).containsAll(Arrays.asList("录制铃声", "重录", "10s")));
    }

    /**
     * The added "Apple Tone" sorts first by its leading A. "海边的风" follows because its pinyin
     * begins with H (hai), and "Morning Tone" comes after it on M, so A < H < M.
     */
    @Test
    public void theSongListShowsThePhonesSongsByPinyinSearchesThemAndOpensTheCutter() {
        DeviceMusic.add("Apple Tone", "Test", 10);
        Activity list = songList();
        List<String> texts = shown(list);
        assertTrue(texts.indexOf("Apple Tone") < texts.indexOf("海边的风"));
        assertTrue(texts.indexOf("海边的风") < texts.indexOf("Morning Tone"));

        ((EditText) list.findViewById(R.id.search_local_song_ed)).setText("小铃");
        // The search text is not part of the title "海边的风", so the row is kept by a match on some
        // other field of that song.
        assertTrue(shown(list).contains("海边的风"));
        assertFalse(shown(list).contains("Morning Tone"));

        Activity cutter = chooseSong(list, "海边的风");
        Song song = cutter.getIntent().getParcelableExtra("song");
        assertTrue(song.getLocalPath().endsWith("海边的风.wav"));
        // "20s" is the chosen song's full length, shown along with the save and set-as-ring
        // buttons.
        assertTrue(shown(cutter).containsAll(Arrays.asList("海边的风", "20s", "保存", "设为彩铃")));
        assertTrue(((WaveformView) cutter.findViewById(R.id.waveform)).isInitialized());

        ImageView play = cutter.findViewById(R.id.play_pause_btn);
        play.performClick();
        // After 5 seconds the button shows the pause icon, so playback is running. After 20 more
        // (25 in all, past the 20 s song) it shows the play icon again because playback has ended.
        passTime(5);
        assertEquals(R.drawable.diy_lyrics_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        passTime(20);
        assertEquals(R.drawable.diy_icon_record_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /**
     * Zooming in then out must leave a positive offset. Drawing onto a bitmap of the view's own
     * size runs its onDraw, and createBitmap would throw if the view had not been laid out with a
     * nonzero width and height.
     */
    @Test
    public void theWaveformIsDrawnAgainAfterZoomingInAndOut() {
        Activity cutter = chooseSong(songList(), "海边的风");
        WaveformView wave = cutter.findViewById(R.id.waveform);
        cutter.findViewById(R.id.zoom_in).performClick();
        cutter.findViewById(R.id.zoom_out).performClick();
        assertTrue(wave.getOffset() > 0);
        wave.draw(new Canvas(Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * The saved file is a WAV whose length is checked against the 10 s selection. Saving then
     * opens the user's ring list, where the new name must appear as a row.
     */
    @Test
    public void savingATenSecondSelectionWritesTenSecondsUnderACheckedName() {
        Activity cutter = chooseSong(songList(), "海边的风");
        select(cutter, 5, 15);
        assertTrue(shown(cutter).contains("10s"));

        tap(cutter, "保存");
        name("海风剪辑");

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(RingFileUtil.getRingDir(), "海风剪辑.wav");
        // This treats the file as 16-bit mono at 11025 Hz after a 44-byte header. For example, 10
        // s gives 44 + 10 × 22050 = 220544 bytes, and (220544 − 44) / 22050 = 10.0, which is
        // accepted within 0.2 s.
        assertEquals(10.0, (saved.length() - 44) / (11025 * 2.0), 0.2);
        Activity mine = open();
        assertNotNull(Screens.row(mine, "海风剪辑"));
    }

    /**
     * Setting a cut as a ring uploads it, and the DIY ring manager page opened afterwards must
     * list it under the given name.
     */
    @Test
    public void settingACutAsARingUploadsItAndTheDiyManagerListsIt() {
        Activity cutter = chooseSong(songList(), "海边的风");
        tap(cutter, "设为彩铃");
        name("海风彩铃");

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Activity manager = Screens.open(server, "diy-crbt-mgr", null);
        assertTrue(shown(manager).contains("海风彩铃"));
    }

    /**
     * "Morning Tone" is 45 s long. A 46 s selection is refused on save and a 6 s one (10 to 16) on
     * set-as-ring. A 7 s one (10 to 17) is the shortest that reaches the name dialog.
     */
    @Test
    public void onlySelectionsOfSevenToFortyFiveSecondsAreSaved() {
        Activity cutter = chooseSong(songList(), "Morning Tone");
        assertTrue(shown(cutter).contains("45s"));
        select(cutter, 0, 46);
        HostScreens.tap(cutter, "保存");
        assertEquals(TOO_SHORT_OR_LONG, ShadowToast.getTextOfLatestToast());

        select(cutter, 10, 16);
        // Without this reset the second assertion could pass on the toast left by the first
        // refusal.
        ShadowToast.reset();
        HostScreens.tap(cutter, "设为彩铃");
        assertEquals(TOO_SHORT_OR_LONG, ShadowToast.getTextOfLatestToast());

        select(cutter, 10, 17);
        tap(cutter, "保存");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请输入铃声名称"));
    }

    /**
     * A name with a symbol and a name with a sensitive word are each refused by a toast while the
     * name dialog stays open. The name of an existing DIY ring is refused too, and nothing is
     * written under it.
     */
    @Test
    public void aRingNameWithSymbolsASensitiveWordOrOfAnotherDiyRingIsRefused() {
        Activity cutter = chooseSong(songList(), "海边的风");
        tap(cutter, "保存");

        name("海风#1");
        assertEquals("名称包含敏感词或特殊符号，请修改", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        name("敏感铃声");
        assertEquals("名称包含敏感词或特殊符号，请修改", ShadowToast.getTextOfLatestToast());

        // Save is tapped again before the third name so that a name dialog is open to type it
        // into.
        tap(cutter, "保存");
        name("生日快乐");
        assertEquals("该名称已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(RingFileUtil.getRingDir(), "生日快乐.wav").exists());
    }

    /**
     * Finishing at 5 s, under the 7 s minimum, shows a toast and opens no screen, and the recorder
     * keeps its finish button.
     */
    @Test
    public void aRecordingStoppedBeforeSevenSecondsGoesOn() throws Exception {
        Activity recorder = startRecording();
        record(5);
        tap(recorder, "点击完成录音");
        assertEquals("录音时长需要大于7s噢", ShadowToast.getTextOfLatestToast());
        assertNull(HostScreens.openNext());
        assertTrue(shown(recorder).contains("点击完成录音"));
    }

    /** Opens the DIY entry as the ring home page's DIY tab does. */
    private Activity diyEntry() {
        Bundle extras = new Bundle();
        extras.putBoolean("isRingMainPage", true);
        RingServiceManager.routeToAllPage(null, "mgmusic://crbt-diy", "", 0, false, false, extras);
        return open();
    }

    /**
     * Settles before openNext so that server answers which start the next screen have arrived.
     * Settles again after it so that the new screen's own first requests are answered before the
     * test reads it.
     */
    private Activity open() {
        HostScreens.settle(server);
        Activity next = HostScreens.openNext();
        HostScreens.settle(server);
        return next;
    }

    private void tap(Activity activity, String label) {
        // The label is the assertion message, so a failure names the text that could not be
        // tapped.
        assertTrue(label, HostScreens.tap(activity, label));
        HostScreens.settle(server);
    }

    /**
     * The recorder after its start was tapped, the countdown run and recording begun. Its window is
     * made visible to the app as the device's window manager does (Robolectric leaves it hidden),
     * so that its clock runs.
     */
    private Activity startRecording() throws InterruptedException {
        Activity recorder = tapOpen(diyEntry(), "录制铃声");
        recorder.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        tap(recorder, "开始录音");
        // Waits up to 5000 ms for the recorder to reach the microphone; the finish label appears
        // only once recording runs.
        assertTrue(DeviceMusic.awaitMicrophone(5000));
        assertTrue(shown(recorder).contains("点击完成录音"));
        return recorder;
    }

    /** The shown texts once the screen has been drawn again. */
    private static List<String> shown(Activity activity) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return HostScreens.visibleTexts(activity);
    }

    /** Lets seconds pass on the device's clock while the microphone is recorded, as in real time. */
    private static void record(int seconds) throws InterruptedException {
        passTime(seconds);
        assertTrue(DeviceMusic.awaitMicrophone(5000));
    }

    /** Lets seconds pass on the device's clock. */
    private static void passTime(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** The song list after the title bar's scan found the phone's songs. */
    private Activity songList() {
        Activity list = tapOpen(diyEntry(), "上传音乐");
        // The list is filled only after the title bar's scan has been tapped.
        tap(list, "扫描");
        return list;
    }

    /** Taps the song's row and returns the cutter it opens, loaded. */
    private Activity chooseSong(Activity songList, String title) {
        ListView list = songList.findViewById(R.id.song_list);
        // Only visible rows are children, so the adapter position is the first visible position
        // plus the child index. Every row holding the title is clicked, because the loop does not
        // stop at the first match.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(title)) {
                list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
            }
        }
        Activity cutter = open();
        // One second lets the cutter decode the song and set up its waveform.
        passTime(1);
        return cutter;
    }

    /** Drags the cutter's markers to select from start for the whole frames that last at least end - start seconds. */
    private static void select(Activity cutter, double start, double end) {
        WaveformView wave = cutter.findViewById(R.id.waveform);
        // endPixel is startPixel plus the duration divided by the seconds in one pixel, rounded
        // up. With 0.05 s per pixel, 10 s gives 200, and the 0.001 keeps a float result like
        // 200.0000001 from becoming 201.
        int startPixel = wave.secondsToPixels(start);
        int endPixel = startPixel + (int) Math.ceil((end - start) / wave.pixelsToSeconds(1) - 0.001);
        // Each drag is the marker's pixel distance to its target, plus half a pixel to land inside
        // the target pixel, scaled by getPosPercent into a touch distance.
        drag(cutter.findViewById(R.id.startmarker), (startPixel - wave.getStart() + 0.5f) * wave.getPosPercent());
        drag(cutter.findViewById(R.id.endmarker), (endPixel - wave.getEnd() + 0.5f) * wave.getPosPercent());
        passTime(1);
    }

    /**
     * Down, move and up share one timestamp and a fixed y of 10, so only the x distance dx from
     * the starting x of 100 moves the marker.
     */
    private static void drag(View marker, float dx) {
        long now = SystemClock.uptimeMillis();
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    /** Types the name into the name dialog and confirms it. */
    private void name(String name) {
        // The name is typed into the most recent dialog, which is the one the save or set-as-ring
        // tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText(name);
        Screens.answerDialog("请输入铃声名称", "确定");
        HostScreens.settle(server);
    }
}
