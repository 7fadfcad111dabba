package com.zendarel.bizz_v2.util;

import java.io.File;

/** Stand-in for the maker's ring helpers (not served). */
public class MiguRingUtils {

    /**
     * The folder of the video rings made on the device (recorded, cut, stitched), ending with a
     * separator so a file name can be appended. It is created when missing, so that a file can be
     * moved into it.
     */
    public static String getVideoRingTempPath() {
        File dir = new File(SdcardUtils.getSandboxRingDir(), "VideoRingTemp");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
