package com.un4seen.bass;

/**
 * Stand-in for the BASS_FX add-on of the BASS audio library (native, not served): the effect
 * parameter holders its callers fill in, and tempo/BPM calls that, like BASS here, find no
 * channel (0 or false).
 */
public class BASS_FX {
    public static final int BASS_FX_FREESOURCE = 0x10000;

    /** One point of a volume envelope: position in seconds, volume level. */
    public static class BASS_BFX_ENV_NODE {
        public double pos;
        public float val;
    }

    public static class BASS_BFX_VOLUME_ENV {
        public int lChannel;
        public int lNodeCount;
        public BASS_BFX_ENV_NODE[] pNodes;
        public boolean bFollow;
    }

    public static int BASS_FX_TempoCreate(int channel, int flags) {
        return 0;
    }

    public static boolean BASS_FX_BPM_Free(int handle) {
        return false;
    }
}
