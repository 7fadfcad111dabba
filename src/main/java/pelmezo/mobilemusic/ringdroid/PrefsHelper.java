/*
 * Reads, from the given SharedPreferences, the clip screen's stored flag for whether MediaPlayer
 * may play just a byte range of a file; an absent flag counts as yes.
 */
package pelmezo.mobilemusic.ringdroid;

import android.content.SharedPreferences;

/**
 * 剪辑页的偏好设置。
 */
public class PrefsHelper {

    /** 本机 MediaPlayer 能否只播文件里的一段字节（setDataSource(fd, offset, length)）。 */
    public static final String KEY_SEEKABLE_SUPPORTED = "seekable_supported";

    /**
     * 没有记录时为 true：MediaPlayer 从 API 1 起就支持按偏移和长度播放文件的一段。
     */
    public static boolean isSeekableSupported(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_SEEKABLE_SUPPORTED, true);
    }
}
