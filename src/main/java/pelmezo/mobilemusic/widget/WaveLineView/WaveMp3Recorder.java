/*
 * Captures microphone audio on a worker thread and writes it as WAV into the ring file, while
 * drawing a bar for each read buffer's peak loudness. startRecord sets the volatile mRecording
 * flag and starts a thread that runs record. Clearing that flag through finish ends the loop, and
 * finish then joins the thread. Because of that join, the real header is already written when
 * onStopRecord fires. The cap and error paths post finish(false) to the main thread. The worker
 * appends to mLevels and onDraw reads it, each holding the list's own lock.
 */
package pelmezo.mobilemusic.widget.WaveLineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import pelmezo.mobilemusic.util.RingFileUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the microphone into the temporary ring file ({@link RingFileUtil#getTempRingMp3Path()})
 * and draws the recent loudness as a scrolling wave. Recording stops by itself after five
 * minutes. The app's MP3 encoder is a native library that is not available here, so the file
 * holds 16-bit mono PCM at 22050 Hz in a WAV container; Android's decoders recognise it by its
 * content, whatever the file name says.
 */
public class WaveMp3Recorder extends View {

    /**
     * onStopRecord runs on whichever thread calls stopRecord, or on the main thread when the cap
     * or an error ends the recording. On the cap, onClickStopRecord follows onStopRecord.
     */
    public interface OnRecordStateChangeListener {
        void onStartRecord();

        /** isFromUser is false when the length cap or a recording error ended the recording. */
        void onStopRecord(File recordFile, boolean isFromUser);

        /** The length cap was reached. */
        void onClickStopRecord();
    }

    /**
     * Used for the AudioRecord, the read-buffer size and the rate fields of the WAV header, so all
     * three stay consistent.
     */
    private static final int SAMPLE_RATE = 22050;
    /**
     * 5 × 60 × 1000 = 300000 ms, measured from just before the first read.
     */
    private static final long MAX_RECORD_MS = 5 * 60 * 1000L;
    /** Wave bars kept on screen; one per read buffer. */
    private static final int MAX_BARS = 200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Peak levels in the range 0 to 1, oldest first. The worker thread appends to it and the UI
     * thread draws it, so every access synchronizes on the list itself.
     */
    private final List<Float> mLevels = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnRecordStateChangeListener mListener;
    /**
     * Volatile so the worker's loop sees the UI thread clear it. It also guards startRecord and
     * finish against running twice.
     */
    private volatile boolean mRecording;
    private Thread mRecordThread;
    /**
     * Kept after the recording stops, because finish hands it to onStopRecord.
     */
    private File mRecordFile;

    public WaveMp3Recorder(Context context) {
        this(context, null);
    }

    public WaveMp3Recorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFE91E63);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setOnRecordStateChangeListener(OnRecordStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * A call made while a recording runs is ignored, so the running recording's file and level
     * list stay untouched.
     */
    public void startRecord() {
        if (mRecording) {
            return;
        }
        mRecordFile = new File(RingFileUtil.getTempRingMp3Path());
        File dir = mRecordFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Clears the previous recording's bars, so the wave starts empty.
        synchronized (mLevels) {
            mLevels.clear();
        }
        // Set before the thread starts; otherwise the loop's first check could see false and the
        // recording would end at once.
        mRecording = true;
        mRecordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(mRecordFile);
            }
        }, "WaveMp3Recorder");
        mRecordThread.start();
        // The listener is told once the thread is running. Failures inside record reach it later,
        // through onStopRecord with isFromUser false.
        if (mListener != null) {
            mListener.onStartRecord();
        }
    }

    /**
     * Stops a running recording and waits until the file is complete. Does nothing when idle.
     */
    public void stopRecord() {
        finish(true);
    }

    /**
     * Shared end path: user stops pass true; the cap and errors pass false. Clearing the flag
     * makes later calls return early, so onStopRecord fires at most once per recording.
     */
    private void finish(boolean isFromUser) {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        // The join waits until record has left its loop, stopped the recorder and rewritten the
        // header. It is skipped on the worker thread itself, because a thread joining itself would
        // wait forever.
        if (mRecordThread != null && Thread.currentThread() != mRecordThread) {
            try {
                mRecordThread.join();
            } catch (InterruptedException e) {
                // Re-sets the interrupt status so the caller can still see it. The listener is
                // notified anyway.
                Thread.currentThread().interrupt();
            }
        }
        mRecordThread = null;
        if (mListener != null) {
            mListener.onStopRecord(mRecordFile, isFromUser);
        }
    }

    /**
     * Runs on the worker thread. It writes a 44-byte placeholder, then appends raw samples while
     * the flag holds. Afterwards it seeks back and writes the real header with the byte count.
     */
    private void record(File file) {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        // At least SAMPLE_RATE / 10 × 2 = 2205 × 2 = 4410 bytes, which is 100 ms of 16-bit mono.
        // Each full read therefore adds about one bar per 100 ms, and 200 bars show about 20 s. A
        // negative error result from getMinBufferSize also falls back to 4410.
        int bufferSize = Math.max(minBuffer, SAMPLE_RATE / 10 * 2);
        AudioRecord audioRecord = null;
        RandomAccessFile out = null;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            out = new RandomAccessFile(file, "rw");
            // Truncates any earlier recording before the zero-filled header space is reserved.
            out.setLength(0);
            out.write(new byte[44]);
            // startRecording throws IllegalStateException when the recorder failed to initialise;
            // the catch below turns that into finish(false).
            audioRecord.startRecording();
            long start = System.currentTimeMillis();
            byte[] buffer = new byte[bufferSize];
            int dataLength = 0;
            while (mRecording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Zero or negative results (error codes) are skipped; they add no data and no bar.
                if (read > 0) {
                    out.write(buffer, 0, read);
                    // 300 s at 44100 bytes per second is 13,230,000 bytes, well inside int range.
                    dataLength += read;
                    addLevel(buffer, read);
                }
                // Checked after every read. On the cap, finish(false) is posted to the main thread
                // and the loop breaks, so this thread still writes the header. The main thread's
                // join then waits for it.
                if (System.currentTimeMillis() - start >= MAX_RECORD_MS) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finish(false);
                            if (mListener != null) {
                                mListener.onClickStopRecord();
                            }
                        }
                    });
                    break;
                }
            }
            audioRecord.stop();
            // Overwrites the placeholder with the real header now that dataLength is known.
            out.seek(0);
            out.write(wavHeader(dataLength));
        } catch (IOException | IllegalStateException e) {
            // An I/O or recorder state error ends the recording like the cap does, but without
            // onClickStopRecord.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish(false);
                }
            });
        } finally {
            // Runs on every exit path, so the native recorder is released and the file closed even
            // after an error.
            if (audioRecord != null) {
                audioRecord.release();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reads the buffer as little-endian 16-bit samples and keeps the largest absolute value. For
     * example, bytes 0x00, 0x80 give -32768, abs 32768, level 1.0. A trailing odd byte is skipped
     * by the i + 1 < length bound.
     */
    private void addLevel(byte[] buffer, int length) {
        int peak = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            // The low byte is masked to unsigned and the high byte keeps its sign through the
            // shift. The short cast then yields the signed sample.
            int sample = Math.abs((short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8)));
            peak = Math.max(peak, sample);
        }
        synchronized (mLevels) {
            mLevels.add(peak / 32768f);
            // Drops the oldest bar, so the list never holds more than MAX_BARS.
            if (mLevels.size() > MAX_BARS) {
                mLevels.remove(0);
            }
        }
        // postInvalidate rather than invalidate, because this runs on the worker thread.
        postInvalidate();
    }

    /** The 44-byte RIFF header of a 16-bit mono PCM WAV file holding dataLength bytes. */
    private static byte[] wavHeader(int dataLength) {
        // 22050 samples per second × 2 bytes = 44100 bytes per second.
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[44];
        writeString(h, 0, "RIFF");
        // The RIFF size excludes the first 8 bytes: 36 header bytes plus the data. For one second
        // of audio that is 36 + 44100 = 44136.
        writeInt(h, 4, 36 + dataLength);
        writeString(h, 8, "WAVE");
        writeString(h, 12, "fmt ");
        writeInt(h, 16, 16);
        // Offsets 20, 22, 32 and 34 are 2-byte fields whose high bytes stay zero from the array's
        // initial contents.
        h[20] = 1; // PCM
        h[22] = 1; // mono
        writeInt(h, 24, SAMPLE_RATE);
        writeInt(h, 28, byteRate);
        h[32] = 2; // block align
        h[34] = 16; // bits per sample
        writeString(h, 36, "data");
        writeInt(h, 40, dataLength);
        return h;
    }

    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            // Each char is truncated to one byte, which keeps the four ASCII tags as written.
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, low byte first. For example, 22050 = 0x5622 becomes 0x22, 0x56, 0x00, 0x00.
     */
    private static void writeInt(byte[] b, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (value >> (8 * i));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        // Width is split into MAX_BARS slots. With a width of 400, each step is 2 px.
        float step = (float) getWidth() / MAX_BARS;
        synchronized (mLevels) {
            // The newest level is at the right edge; older ones move left.
            float x = getWidth() - step * mLevels.size();
            for (Float level : mLevels) {
                // A level of 1.0 spans the full height. Silence still draws a bar 2 px tall
                // through the centre, because half is at least 1.
                float half = Math.max(1f, level * centerY);
                canvas.drawLine(x, centerY - half, x, centerY + half, mPaint);
                x += step;
            }
        }
    }
}
