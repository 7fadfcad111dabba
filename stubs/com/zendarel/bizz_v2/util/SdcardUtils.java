package com.zendarel.bizz_v2.util;

import android.content.Context;
import android.os.Environment;

import com.zendarel.bizz_v2.BaseApplication;

import java.io.File;

/**
 * Stand-in for the maker's general helpers (not served): the app's storage folders, all under its
 * own external files folder (its internal files folder when there is no external storage).
 */
public class SdcardUtils {

    /** The app's music folder, for files the user keeps (downloads, records). */
    public static File getMiguMusicDir() {
        return filesDir(Environment.DIRECTORY_MUSIC);
    }

    /** The app's private ring folder, for DIY and editing work files. */
    public static File getSandboxRingDir() {
        return filesDir("ring");
    }

    private static File filesDir(String type) {
        Context context = BaseApplication.getApplication();
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
            dir.mkdirs();
        }
        return dir;
    }
}
