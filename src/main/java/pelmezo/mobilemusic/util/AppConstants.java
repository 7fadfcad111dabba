/*
 * Holds the upload type and auto-order codes, the accepted file extensions, and a screen width
 * read once from system resources.
 */
package pelmezo.mobilemusic.util;

import android.content.res.Resources;

/**
 * 应用常量：DIY 铃音上传的类型、订购方式和可选文件格式。
 */
public class AppConstants {

    /** 本地歌曲剪辑的铃音 */
    public static final String AUDIO_TYPE_LOCAL = "1";
    /** 录音制作的铃音 */
    public static final String RECORD_AUDIO_TYPE = "2";
    /**
     * The default upload type is the locally clipped song.
     */
    public static final String DEFAULT_AUDIO_TYPE = AUDIO_TYPE_LOCAL;

    /** 上传后不自动订购 */
    public static final String DEFAULT_AUTO_ORDER = "0";
    /** 上传后自动订购 */
    public static final String UPLOAD_AUTO_ORDER = "1";

    /** 可上传的铃音文件格式（小写扩展名） */
    public static final String[] RING_FILE_TYPES = {"mp3", "wav"};
    /** 可剪辑上传的歌曲格式（小写扩展名） */
    public static final String[] SUPPORTED_FILE_TYPES = {"mp3", "wav"};

    /** 屏幕宽度（像素） */
    public static int SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
}
