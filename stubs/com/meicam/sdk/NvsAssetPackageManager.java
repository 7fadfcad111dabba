package com.meicam.sdk;

/**
 * Stand-in for the Meishe video SDK (native, not served): installs effect packages. The stand-in
 * has no effect engine, so every install answers 1 (not installed).
 */
public class NvsAssetPackageManager {

    public int installAssetPackage(String packagePath, String licensePath, int type, boolean synchronous, StringBuilder packageId) {
        return 1;
    }
}
