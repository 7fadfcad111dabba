package com.meicam.sdk;

/**
 * Stand-in for the Meishe video SDK (native, not served): an effect appended to a clip.
 */
public class NvsVideoFx extends NvsFx {
}
