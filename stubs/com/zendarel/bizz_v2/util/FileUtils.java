package com.zendarel.bizz_v2.util;

import java.io.File;

/** Stand-in for the maker's general helpers (not served): file helpers. */
public class FileUtils {

    /** Deletes the file at path; false when there is none or it can't be deleted. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
