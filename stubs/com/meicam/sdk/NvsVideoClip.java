package com.meicam.sdk;

/**
 * Stand-in for the Meishe video SDK (native, not served): one file placed on a video track. It
 * holds the values set on it (pan and scan, extra rotation, volume, effects); the stand-in renders
 * nothing from them.
 */
public class NvsVideoClip {
    /** Extra rotations, in quarter turns. */
    public static final int VIDEO_ROTATION_0 = 0;
    public static final int VIDEO_ROTATION_90 = 1;
    public static final int VIDEO_ROTATION_180 = 2;
    public static final int VIDEO_ROTATION_270 = 3;

    private final String filePath;
    private final long trimIn;
    private final long trimOut;
    private final long inPoint;
    private float pan;
    private float scan;
    private int extraVideoRotation = VIDEO_ROTATION_0;
    private float leftVolumeGain = 1f;
    private float rightVolumeGain = 1f;

    NvsVideoClip(String filePath, long duration, long inPoint) {
        this.filePath = filePath;
        this.trimIn = 0;
        this.trimOut = duration;
        this.inPoint = inPoint;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + trimOut - trimIn;
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        this.leftVolumeGain = leftVolumeGain;
        this.rightVolumeGain = rightVolumeGain;
    }

    public NvsVideoFx appendBuiltinFx(String fxName) {
        // The name is not checked and the effect is not kept on the clip here, whereas the SDK
        // attaches the named effect to the clip.
        return new NvsVideoFx();
    }

    public NvsPanAndScan getPanAndScan() {
        return new NvsPanAndScan(pan, scan);
    }

    public void setPanAndScan(float pan, float scan) {
        this.pan = pan;
        this.scan = scan;
    }

    public int getExtraVideoRotation() {
        return extraVideoRotation;
    }

    public void setExtraVideoRotation(int rotation) {
        this.extraVideoRotation = rotation;
    }
}
