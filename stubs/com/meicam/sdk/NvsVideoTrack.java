package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Meishe video SDK (native, not served): a track of clips placed one after
 * another; its duration is the sum of its clips' lengths, read from the files.
 */
public class NvsVideoTrack {
    private final List<NvsVideoClip> clips = new ArrayList<>();

    /** Null when the file cannot be read or has no length. */
    public NvsVideoClip appendClip(String filePath) {
        NvsAVFileInfo info = NvsAVFileInfo.read(filePath);
        if (info == null || info.getDuration() <= 0) {
            return null;
        }
        NvsVideoClip clip = new NvsVideoClip(filePath, info.getDuration(), getDuration());
        clips.add(clip);
        return clip;
    }

    public NvsVideoClip getClipByIndex(int index) {
        return index >= 0 && index < clips.size() ? clips.get(index) : null;
    }

    public int getClipCount() {
        return clips.size();
    }

    /**
     * The stand-in joins clips by a plain cut whatever the transition; it only checks that a join
     * follows the given clip.
     */
    public boolean setBuiltinTransition(int srcClipIndex, String transitionName) {
        return srcClipIndex >= 0 && srcClipIndex < clips.size() - 1;
    }

    public long getDuration() {
        return clips.isEmpty() ? 0 : clips.get(clips.size() - 1).getOutPoint();
    }
}
