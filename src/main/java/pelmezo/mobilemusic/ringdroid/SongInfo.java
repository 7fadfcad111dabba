/*
 * Reads an audio file's title, artist, album and duration once in the constructor and exposes them
 * as public fields. Gaps are filled with the file name, empty strings or zero, and the duration is
 * also formatted as minutes and seconds.
 */
package pelmezo.mobilemusic.ringdroid;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

/**
 * 本地音频文件的标题、歌手、专辑和时长，读自文件自带的标签。
 * 没有标题时用文件名（去掉扩展名）；读不出的歌手、专辑为 ""，时长为 0。
 */
public class SongInfo {

    public String title;
    public String artist = "";
    public String album = "";
    public int durationSeconds;
    /** 时长，"mm:ss"。 */
    public String duration;

    public SongInfo(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // A failure here or in the parsing below lands in the catch; fields already read keep
            // their values and the rest keep their defaults.
            retriever.setDataSource(context, Uri.fromFile(new File(path)));
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            artist = orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            album = orEmpty(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(ms)) {
                // Converts milliseconds to whole seconds, rounding down; "215900" gives 215.
                durationSeconds = (int) (Long.parseLong(ms.trim()) / 1000);
            }
        } catch (Exception e) {
            // 标签读不出时只用文件名
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // 释放失败无需处理
            }
        }
        if (TextUtils.isEmpty(title)) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            // Strips only the last extension. A name like ".hidden" has its dot at index 0 and is
            // kept whole.
            title = dot > 0 ? name.substring(0, dot) : name;
        }
        // Minutes are not capped at 59; 3725 seconds gives "62:05".
        duration = String.format(Locale.US, "%02d:%02d", durationSeconds / 60, durationSeconds % 60);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
