package com.meicam.sdk;

import android.media.MediaMetadataRetriever;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.TrackBox;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the Meishe video SDK (native, not served): the facts of a media file, read with
 * Android's MediaMetadataRetriever, or from the file's MP4 boxes (mp4parser) when the retriever
 * knows none, as the engine's own demuxer would. It knows one video and one audio stream at most;
 * the duration is in microseconds and the rotation in quarter turns.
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
            return info.duration > 0 ? info : readBoxes(path);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static NvsAVFileInfo readBoxes(String path) {
        try (IsoFile iso = new IsoFile(path)) {
            MovieBox movie = iso.getMovieBox();
            if (movie == null) {
                return null;
            }
            NvsAVFileInfo info = new NvsAVFileInfo();
            info.duration = movie.getMovieHeaderBox().getDuration() * 1000000L / movie.getMovieHeaderBox().getTimescale();
            info.dimension = new NvsSize(0, 0);
            for (TrackBox track : movie.getBoxes(TrackBox.class)) {
                String handler = track.getMediaBox().getHandlerBox().getHandlerType();
                if ("vide".equals(handler)) {
                    info.videoStreamCount = 1;
                    info.dimension = new NvsSize((int) track.getTrackHeaderBox().getWidth(), (int) track.getTrackHeaderBox().getHeight());
                } else if ("soun".equals(handler)) {
                    info.audioStreamCount = 1;
                }
            }
            return info;
        } catch (IOException | RuntimeException e) {
            return null;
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

    /**
     * The stream index is ignored: every index gives the one stored size. The SDK answers per
     * video stream, and the rotation getter below ignores its index in the same way.
     */
    public NvsSize getVideoStreamDimension(int streamIndex) {
        return dimension;
    }

    public int getVideoStreamRotation(int streamIndex) {
        return rotation;
    }
}
