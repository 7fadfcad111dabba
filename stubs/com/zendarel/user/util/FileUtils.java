package com.zendarel.user.util;

import java.io.File;

/** Stand-in for the maker's sign-in library (not served): file helpers. */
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
