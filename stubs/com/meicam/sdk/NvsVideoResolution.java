package com.meicam.sdk;

/**
 * Stand-in for the Meishe video SDK (native, not served): the picture size of a timeline.
 */
public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR;
}
