package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe video SDK (native, not served): tracks played side by side; its
 * duration is that of its longest track. The streaming context keeps its current position.
 */
public class NvsTimeline {
    private final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    long currentPosition;

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    /** The file of the first clip of the first track, or null. */
    String firstClipPath() {
        NvsVideoClip clip = videoTracks.isEmpty() ? null : videoTracks.get(0).getClipByIndex(0);
        return clip == null ? null : clip.getFilePath();
    }

    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        return duration;
    }
}
