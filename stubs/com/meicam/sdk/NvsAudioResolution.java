package com.meicam.sdk;

/**
 * Stand-in for the Meishe video SDK (native, not served): the sound format of a timeline.
 */
public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
