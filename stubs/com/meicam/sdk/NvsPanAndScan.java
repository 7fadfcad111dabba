package com.meicam.sdk;

/**
 * Stand-in for the Meishe video SDK (native, not served): a clip's pan (horizontal offset) and
 * scan (zoom to fill) values.
 */
public class NvsPanAndScan {
    public float pan;
    public float scan;

    public NvsPanAndScan(float pan, float scan) {
        this.pan = pan;
        this.scan = scan;
    }
}
