package cafe.adriel.androidaudioconverter.model;

/**
 * Stand-in for the AndroidAudioConverter library (not served): the target formats.
 */
public enum AudioFormat {
    /**
     * The library's enum also lists other formats, such as WAV and FLAC; this stub has only MP3.
     */
    MP3
}
