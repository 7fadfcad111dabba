package com.meicam.sdk;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Stand-in for the Meishe video SDK (native, not served): the facts of a media file, read with
 * Android's MediaMetadataRetriever. It knows one video and one audio stream at most; the duration
 * is in microseconds and the rotation in quarter turns.
 */
public class NvsAVFileInfo {
    private int videoStreamCount;
    private int audioStreamCount;
    private long duration;
    private NvsSize dimension;
    private int rotation;

    /** Null when the file is missing or cannot be read. */
    static NvsAVFileInfo read(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            NvsAVFileInfo info = new NvsAVFileInfo();
            info.videoStreamCount = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)) ? 1 : 0;
            info.audioStreamCount = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)) ? 1 : 0;
            info.duration = toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
            info.dimension = new NvsSize((int) toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    (int) toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            info.rotation = (int) (toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)) / 90 % 4);
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long toLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getVideoStreamCount() {
        return videoStreamCount;
    }

    public int getAudioStreamCount() {
        return audioStreamCount;
    }

    public long getDuration() {
        return duration;
    }

    public NvsSize getVideoStreamDimension(int streamIndex) {
        return dimension;
    }

    public int getVideoStreamRotation(int streamIndex) {
        return rotation;
    }
}
