/*
 * Rebuilds the local song table from MediaStore in the background. It queries every music row,
 * drops files missing on disk, turns each row into a Song with title, artist, initials and mm:ss
 * time, and hands the list to SongDao once at the end. A static field remembers the running task
 * so cancelScan can stop it from elsewhere; onPreExecute sets it, and cancelScan or finishScan
 * clears it. Cancellation is checked on every row and once more before the write.
 */
package pelmezo.mobilemusic.scantask;

import android.content.Context;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.db.localsong.SongDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 扫描本地音乐：从媒体库（MediaStore）读出所有音乐，跳过文件已不存在的，结果整表写入 SongDao。
 * notifyProgress 为 true 时经 handler 报告：1008705 开始，1008703 每找到一首（arg2 为已找到的数目），
 * 1008704 结束。取消（cancelScan 或 isCanceled）时不写表，也不报告结束。
 */
public class MusicScanTask extends AsyncTask<String, Void, Integer> {

    public static final int MSG_SCAN_PREPARE = 1008705;
    public static final int MSG_SCAN_PROGRESS = 1008703;
    public static final int MSG_SCAN_FINISH = 1008704;

    /**
     * Guarded by the class lock: onPreExecute, cancelScan and finishScan all synchronize on
     * MusicScanTask.class.
     */
    private static MusicScanTask running;
    /**
     * Created lazily once and shared by all tasks; it is only touched inside the class lock.
     */
    private static Transliterator toLatin;

    /**
     * Set by cancelScan before cancel(true); volatile makes the write visible to the worker
     * thread's per-row checks.
     */
    public volatile boolean isCanceled;

    private final Context context;
    private final Handler handler;
    private final boolean notifyProgress;

    public MusicScanTask(Context context, Handler handler, boolean notifyProgress) {
        // Keeps the application context, so the task does not hold on to the caller's Activity.
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.notifyProgress = notifyProgress;
    }

    /**
     * 停止正在进行的扫描。
     */
    public static synchronized void cancelScan(Context context) {
        if (running != null) {
            running.isCanceled = true;
            // After cancel, onPostExecute is not called, so no finish message is sent.
            running.cancel(true);
            running = null;
        }
    }

    /**
     * 扫描结束的消息处理完后调用，清掉“正在扫描”的记录。
     */
    public static synchronized void finishScan(Context context) {
        running = null;
    }

    @Override
    protected void onPreExecute() {
        synchronized (MusicScanTask.class) {
            // onPreExecute runs on the calling thread before the worker starts, so a cancelScan
            // right after execute already finds this task.
            running = this;
        }
        if (notifyProgress) {
            handler.sendEmptyMessage(MSG_SCAN_PREPARE);
        }
    }

    /**
     * params[0] 是调用方的扫描用途（选歌剪辑为 "editSongs"），扫描内容与它无关。
     */
    @Override
    protected Integer doInBackground(String... params) {
        List<Song> songs = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION},
                    MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, null);
        } catch (SecurityException e) {
            // 没有存储权限：按没有歌曲处理
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    if (isCanceled || isCancelled()) {
                        // Returning -1 skips the SongDao write below, and onPostExecute then sends
                        // no finish message.
                        return -1;
                    }
                    String path = cursor.getString(0);
                    if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                        continue;
                    }
                    songs.add(toSong(path, cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
                    if (notifyProgress) {
                        // arg2 carries the running count; arg1 is always 0.
                        handler.obtainMessage(MSG_SCAN_PROGRESS, 0, songs.size()).sendToTarget();
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // This second check covers a cancel after the last row, so a cancelled scan never reaches
        // the write.
        if (isCanceled || isCancelled()) {
            return -1;
        }
        // Written only after the whole scan finishes, so SongDao never receives a partial list.
        new SongDao(context).replaceAll(songs);
        return songs.size();
    }

    @Override
    protected void onPostExecute(Integer count) {
        if (notifyProgress && count >= 0) {
            handler.sendEmptyMessage(MSG_SCAN_FINISH);
        }
    }

    private static Song toSong(String path, String title, String artist, long durationMs) {
        if (TextUtils.isEmpty(title)) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            title = dot > 0 ? name.substring(0, dot) : name;
        }
        // Both null and MediaStore's unknown-artist placeholder become an empty string.
        if (artist == null || MediaStore.UNKNOWN_STRING.equals(artist)) {
            artist = "";
        }
        // Truncates to whole seconds; 185999 ms gives 185, shown as "03:05".
        int seconds = (int) (durationMs / 1000);
        Song song = new Song();
        song.setTitle(title);
        song.setArtists(artist);
        song.setNameletters(initials(title));
        song.setTimes(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        song.setLocalPath(path);
        return song;
    }

    /**
     * 每个词（汉字按拼音）的首字母，大写，例如 "晴天" 为 "QT"。
     */
    private static String initials(String title) {
        String latin;
        synchronized (MusicScanTask.class) {
            if (toLatin == null) {
                // Han-Latin turns Chinese characters into pinyin syllables separated by spaces,
                // and Latin-ASCII then folds accented letters to plain ASCII.
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            latin = toLatin.transliterate(title);
        }
        StringBuilder letters = new StringBuilder();
        // Trimming first stops leading spaces from producing an empty first word; "Hello World"
        // gives "HW".
        for (String word : latin.trim().split("\\s+")) {
            if (word.length() > 0) {
                letters.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return letters.toString();
    }
}
