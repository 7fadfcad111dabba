/*
 * Builds, and where needed creates, the folders and temp file paths used by ring editing,
 * recording and video ring download, and deletes temp files. Paths hang off two roots, a sandbox
 * ring folder and a public music folder, each with the same fixed child folder holding edit and
 * record subfolders. Folder getters pass their path through ensureDir, which creates it. Temp file
 * getters create only the sandbox edit folder and return a file path inside it. buildRingPath and
 * deleteTempSource share the static currentPath, so a delete removes whatever the last build
 * pointed at.
 */
package pelmezo.mobilemusic.util;

import android.text.TextUtils;

import com.zendarel.bizz_v2.util.SdcardUtils;

import java.io.File;

/**
 * 彩铃文件目录管理工具类
 */
public class RingFileUtil {

    /**
     * The roots are resolved once, when the class loads, from the storage helper's dirs at that
     * moment.
     */
    private static final String sandboxRingRoot = SdcardUtils.getSandboxRingDir().getPath() + File.separator +
            "miguMusic";
    private static final String publicRingRoot = SdcardUtils.getMiguMusicDir().getPath() + File.separator + "miguMusic";
    private static final String sandboxEditDir = sandboxRingRoot + File.separator + "edit";
    private static final String publicEditDir = publicRingRoot + File.separator + "edit";
    private static final String sandboxRecordDir = sandboxRingRoot + File.separator + "record";
    private static final String publicRecordDir = publicRingRoot + File.separator + "record";


    private static final String diyMaterialSuffix = File.separator + "diy" + File.separator + "vrbt_material" +
            File.separator;
    /**
     * Starts and ends with a separator. For example, publicEditDir plus this suffix plus "a" gives
     * edit/VideoRingTemp/a.
     */
    private static final String videoRingTempSuffix = File.separator + "VideoRingTemp" + File.separator;
    // 视频彩铃公共下载目录
    public static final String videoRingDir = publicRingRoot + File.separator + "videoRing";


    /**
     * Empty until the first buildRingPath. Deleting the empty path does nothing and returns false.
     */
    public static String currentPath = "";

    private static long maxTempSize = 1024 * 1024 * 30; // 30M
    private static boolean flagEnabled = true;

    public static String getVideoRingDir(boolean isDiy) {
        // isDiy picks the sandbox edit folder, otherwise the public one. Either way the
        // VideoRingTemp folder is created and returned with a trailing separator.
        return (isDiy ? ensureDir(sandboxEditDir + videoRingTempSuffix) : ensureDir(publicEditDir + videoRingTempSuffix));
    }

    public static String getVideoRingTempDir(String fileName) {
        // fileName becomes the last path segment, and ensureDir creates it as a directory, not a
        // file.
        return ensureDir(publicEditDir + videoRingTempSuffix + fileName);
    }

    public static String getEditTempDir() {
        return ensureDir(publicEditDir + File.separator);
    }

    public static String getRecordDir() {// 录制文件
        return ensureDir(publicRecordDir + File.separator);
    }

    /**
     * Folder of the cut rings, the edit folder that the DIY ring list scans. Ends with a separator.
     */
    public static String getRingDir() {
        return getEditTempDir();
    }

    /**
     * Path of the cut that the editor writes before naming it or applying effects; kept in
     * currentPath for deleteTempSource.
     */
    public static String buildRingPath(String extension) {
        // Each call overwrites currentPath. For example, ".mp3" gives the public edit folder plus
        // "Ringdroidsource.mp3".
        currentPath = getRingDir() + "Ringdroidsource" + extension;
        return currentPath;
    }

    /**
     * Deletes the file of the last buildRingPath, if it is still there (not renamed by a save).
     */
    public static void deleteTempSource() {
        deleteFile(currentPath);
    }


    // ringDroid组件的temp名称
    private static final String ringdroidTempDir = sandboxEditDir + File.separator + "Ringdroidtemp";

    public static String getRingdroidTempPath(String suffix) {
        // Creates the sandbox edit folder first so the caller can write to the returned path
        // straight away.
        ensureDir(sandboxEditDir + File.separator);
        return ringdroidTempDir + suffix;
    }

    /**
     * 方法描述：删除ringdroid临时文件
     */
    public static void deleteTempMp3() {
        File tempMp3 = new File(getRingdroidTempPath(".mp3"));
        if (tempMp3.exists()) {
            tempMp3.delete();
        }
        File tempWav = new File(getRingdroidTempPath(".wav"));
        if (tempWav.exists()) {
            tempWav.delete();
        }
    }

    public static String getTempWavPath() {
        ensureDir(sandboxEditDir + File.separator);
        return sandboxEditDir + File.separator + "temp.wav";
    }

    public static void deleteTempWav() {
        File tempWav = new File(getTempWavPath());
        if (tempWav.exists()) {
            tempWav.delete();
        }
    }

    public static String getTempEffectWavPath() {
        ensureDir(sandboxEditDir + File.separator);
        return sandboxEditDir + File.separator + "tempEffect.wav";
    }

    public static void deleteTempEffectWav() {
        File tempEffectWav = new File(getTempEffectWavPath());
        if (tempEffectWav.exists()) {
            tempEffectWav.delete();
        }
    }


    /**
     * An empty path falls back to the sandbox ring root without creating it. Otherwise mkdirs
     * creates missing parents, its result is not checked, and the path is returned either way.
     */
    private static String ensureDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return SdcardUtils.getSandboxRingDir().getPath();
        }
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }


    public static String getTempRingMp3Path() {
        // Unlike the other getters, this one does not create the record folder.
        return sandboxRecordDir + File.separator + "tempRing.mp3";
    }

    /**
     * 方法描述：删除指定名字文件
     */
    public static boolean deleteFile(String fileName) {
        boolean result = false;
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(fileName);
            // Only an existing regular file is deleted. A folder or a missing path returns false.
            if (file.isFile() && file.exists()) {
                if (file.delete()) {
                    result = true;
                }
            }
        }
        return result;
    }

}
