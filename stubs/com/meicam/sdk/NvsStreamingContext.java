package com.meicam.sdk;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Meishe video editing and streaming engine (native SDK, not served). It renders,
 * captures and encodes nothing. It keeps timelines, their positions and the engine state (0
 * stopped, 1 capture preview, 2 recording, 3 playback); reads file facts with Android's
 * MediaMetadataRetriever; lets playback time run on the main looper so that position, EOF and
 * stop callbacks arrive; and compiles by copying the first clip's samples of the span into the
 * output file with mp4parser (no re-encoding), then reports it finished (or failed) at once. It
 * has no capture device, so a capture preview never starts. The licence given to init is not
 * read: the stand-in unlocks nothing.
 */
public class NvsStreamingContext {
    public static final int STREAMING_ENGINE_SEEK_FLAG_SHOW_CAPTION_POSTER = 2;

    private static final int STATE_STOPPED = 0;
    private static final int STATE_PLAYBACK = 3;
    private static final long TICK_MS = 40;

    private static NvsStreamingContext instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_STOPPED;
    private Runnable ticker;
    private NvsTimeline playingTimeline;
    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private CompileCallback compileCallback;
    private CompileCallback2 compileCallback2;

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    public interface CompileCallback2 {
        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled);
    }

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface CaptureRecordingDurationCallback {
        void onCaptureRecordingDuration(int captureDeviceIndex, long duration);
    }

    public static class CaptureDeviceCapability {
        public boolean supportAutoFocus;
    }

    public static NvsStreamingContext init(Context context, String licensePath) {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    public static NvsStreamingContext getInstance() {
        return instance;
    }

    /** Stops the engine without callbacks; getInstance answers null until the next init. */
    public static void close() {
        if (instance != null) {
            instance.halt();
            instance = null;
        }
    }

    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        // The video and audio resolutions and the frame rate are ignored here and no timeline
        // keeps them, whereas the SDK builds the timeline to the given values.
        return new NvsTimeline();
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        if (timeline != null && timeline == playingTimeline) {
            halt();
        }
        return timeline != null;
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        return timeline != null && liveWindow != null;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileCallback2(CompileCallback2 callback) {
        compileCallback2 = callback;
    }

    public int getStreamingEngineState() {
        return state;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline == null ? 0 : timeline.currentPosition;
    }

    /** Seeking during playback stops it first. */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int proxyScale, int flags) {
        if (timeline == null) {
            return false;
        }
        if (state == STATE_PLAYBACK) {
            stop();
        }
        timeline.currentPosition = Math.max(0, Math.min(timestamp, timeline.getDuration()));
        return true;
    }

    /**
     * Plays from start to end (the timeline's end when end is out of range) in real time: the
     * position is reported every 40 ms, then EOF.
     */
    public boolean playbackTimeline(final NvsTimeline timeline, long start, long end, int proxyScale, boolean preload, int flags) {
        if (timeline == null) {
            return false;
        }
        halt();
        final long to = end < 0 || end > timeline.getDuration() ? timeline.getDuration() : end;
        final long from = Math.max(0, Math.min(start, to));
        final long startedAt = SystemClock.uptimeMillis();
        state = STATE_PLAYBACK;
        playingTimeline = timeline;
        if (preload && playbackCallback != null) {
            playbackCallback.onPlaybackPreloadingCompletion(timeline);
        }
        ticker = new Runnable() {
            @Override
            public void run() {
                long position = Math.min(to, from + (SystemClock.uptimeMillis() - startedAt) * 1000L);
                timeline.currentPosition = position;
                if (playbackCallback2 != null) {
                    playbackCallback2.onPlaybackTimelinePosition(timeline, position);
                }
                // A callback may have stopped or restarted the engine.
                if (ticker != this) {
                    return;
                }
                if (position >= to) {
                    ticker = null;
                    playingTimeline = null;
                    state = STATE_STOPPED;
                    if (playbackCallback != null) {
                        playbackCallback.onPlaybackEOF(timeline);
                    }
                } else {
                    handler.postDelayed(this, TICK_MS);
                }
            }
        };
        handler.post(ticker);
        return true;
    }

    public void stop() {
        boolean wasPlaying = state == STATE_PLAYBACK;
        NvsTimeline timeline = playingTimeline;
        halt();
        if (wasPlaying && playbackCallback != null) {
            playbackCallback.onPlaybackStopped(timeline);
        }
    }

    /**
     * Reports progress 100 and completion at once on the main looper; no file is written, since
     * the stand-in encodes nothing.
     */
    public boolean compileTimeline(final NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        if (timeline == null || outputFilePath == null || endTime <= startTime) {
            return false;
        }
        stop();
        // Only the first clip's span is copied, at its source quality, and the resolution grade,
        // bitrate grade and flags are ignored, whereas the SDK renders and encodes the whole
        // timeline to the given grades.
        final boolean written = writeSpan(timeline.firstClipPath(), startTime, endTime, outputFilePath);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (compileCallback != null && !written) {
                    compileCallback.onCompileFailed(timeline);
                } else if (compileCallback != null) {
                    compileCallback.onCompileProgress(timeline, 100);
                    compileCallback.onCompileFinished(timeline);
                }
                if (compileCallback2 != null) {
                    compileCallback2.onCompileCompleted(timeline, false);
                }
            }
        });
        return true;
    }

    /** Writes the samples of source between start and end (microseconds) to output. */
    private static boolean writeSpan(String source, long start, long end, String output) {
        if (source == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(output)) {
            Movie movie = MovieCreator.build(source);
            Movie span = new Movie();
            for (Track track : movie.getTracks()) {
                long[] durations = track.getSampleDurations();
                double scale = track.getTrackMetaData().getTimescale() / 1000000.0;
                int from = 0;
                int to = 0;
                for (long time = 0; to < durations.length && time < end * scale; time += durations[to++]) {
                    from = time < start * scale ? to + 1 : from;
                }
                span.addTrack(new CroppedTrack(track, Math.min(from, to), to));
            }
            new DefaultMp4Builder().build(span).writeContainer(out.getChannel());
            return true;
        } catch (IOException | RuntimeException e) {
            new File(output).delete();
            return false;
        }
    }

    public NvsAVFileInfo getAVFileInfo(String avFilePath) {
        return NvsAVFileInfo.read(avFilePath);
    }

    /** The stand-in caches nothing. */
    public void clearCachedResources(boolean asynchronous) {
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return new NvsAssetPackageManager();
    }

    // ---- capture: the stand-in has no capture device ----

    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        return liveWindow != null;
    }

    /** No device ever starts, so these callbacks are never called. */
    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
    }

    public void setCaptureRecordingDurationCallback(CaptureRecordingDurationCallback callback) {
    }

    public int getCaptureDeviceCount() {
        // Always 0 in this stub, unlike the SDK, which counts the device's cameras;
        // getCaptureDeviceCapability likewise answers null for every index.
        return 0;
    }

    public CaptureDeviceCapability getCaptureDeviceCapability(int captureDeviceIndex) {
        return null;
    }

    public boolean startCapturePreview(int captureDeviceIndex, int videoResolutionGrade, int flags, NvsRational aspectRatio) {
        return false;
    }

    public void startAutoFocus(RectF focusRect) {
    }

    public NvsCaptureVideoFx insertBeautyCaptureVideoFx(int captureVideoFxIndex) {
        return new NvsCaptureVideoFx();
    }

    public boolean startRecording(String outputFilePath, int flags) {
        return false;
    }

    public void stopRecording() {
    }

    private void halt() {
        if (ticker != null) {
            handler.removeCallbacks(ticker);
            ticker = null;
        }
        playingTimeline = null;
        state = STATE_STOPPED;
    }
}
