package com.meicam.sdk;

/**
 * Stand-in for the Meishe video SDK (native, not served): an effect on the camera capture, such
 * as beauty.
 */
public class NvsCaptureVideoFx extends NvsFx {
}
