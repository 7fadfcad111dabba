package com.un4seen.bass;

import java.nio.ByteBuffer;

/**
 * Stand-in for the BASS audio library (native, not served). No audio engine stands behind it:
 * BASS_Init reports failure and every stream, channel and effect call answers as for a handle
 * that does not exist (0, false or -1), so the callers take their "not supported" paths.
 */
public class BASS {
    public static final int BASS_STREAM_PRESCAN = 0x20000;
    public static final int BASS_STREAM_DECODE = 0x200000;

    /**
     * Real BASS returns true when it accepts the option; this one always gives false.
     */
    public static boolean BASS_SetConfig(int option, int value) {
        return false;
    }

    public static boolean BASS_Init(int device, int freq, int flags) {
        return false;
    }

    public static boolean BASS_Free() {
        return false;
    }

    public static int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
        return 0;
    }

    public static int BASS_MusicLoad(String file, long offset, int length, int flags, int freq) {
        return 0;
    }

    public static boolean BASS_StreamFree(int handle) {
        return false;
    }

    public static boolean BASS_MusicFree(int handle) {
        return false;
    }

    /** 0: stopped. */
    public static int BASS_ChannelIsActive(int handle) {
        return 0;
    }

    /**
     * Writes nothing to the buffer; real BASS fills it with sample data and returns the byte
     * count, or -1 on error.
     */
    public static int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
        return -1;
    }

    public static long BASS_ChannelGetPosition(int handle, int mode) {
        return -1;
    }

    public static boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
        return false;
    }

    public static double BASS_ChannelBytes2Seconds(int handle, long pos) {
        return -1;
    }

    public static long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        return -1;
    }

    public static boolean BASS_ChannelPlay(int handle, boolean restart) {
        return false;
    }

    public static boolean BASS_ChannelPause(int handle) {
        return false;
    }

    public static int BASS_ChannelSetFX(int handle, int type, int priority) {
        return 0;
    }

    public static boolean BASS_ChannelRemoveFX(int handle, int fx) {
        return false;
    }

    public static boolean BASS_FXSetParameters(int handle, Object params) {
        return false;
    }
}
