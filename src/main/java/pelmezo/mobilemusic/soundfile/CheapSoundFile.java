/*
 * Base class for the format parsers. create checks the file, memory-maps it, and picks CheapWAV or
 * CheapMP3 from the leading bytes or the .mp3 name. It then runs the subclass's readFile, which
 * fills numFrames, frameGains, sampleRate and samplesPerFrame through addFrameGain and trimFrames.
 * Durations are derived from those values, and subclasses write clips by copying byte ranges of
 * the original file with copyRange. Runtime errors during parsing are turned into the file error
 * code.
 */
package pelmezo.mobilemusic.soundfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 本地音频文件的只读解析：把音频切成等长的帧，每帧一个增益值（0-255），供波形显示、按帧截取和保存。
 * 格式按文件内容识别（录音文件名为 .mp3，内容是 WAV）：PCM WAV 和 MPEG Layer III。
 * create 失败时抛出 IOException，消息是编辑页认识的代码：
 * "100" 文件读不了或内容已损坏，"101" 不支持的格式，"102" 不支持的 MP3。
 */
public abstract class CheapSoundFile {

    public static final String ERROR_FILE = "100";
    public static final String ERROR_TYPE = "101";
    public static final String ERROR_MP3 = "102";

    public interface ProgressListener {
        /**
         * fractionComplete 为 0 到 1 的读取进度；返回 false 时停止读取，只保留已读的帧。
         */
        boolean reportProgress(double fractionComplete);
    }

    protected File inputFile;
    protected int numFrames;
    protected int[] frameGains = new int[0];
    protected int sampleRate;
    protected int samplesPerFrame;

    /**
     * 读取并解析文件。
     */
    public static CheapSoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        // Fewer than 12 bytes cannot hold the WAVE tag at offset 8, and a file longer than
        // Integer.MAX_VALUE cannot be mapped into a single ByteBuffer.
        if (!file.isFile() || file.length() < 12 || file.length() > Integer.MAX_VALUE) {
            throw new IOException(ERROR_FILE);
        }
        ByteBuffer data = map(file);
        CheapSoundFile soundFile;
        // The RIFF test runs first, so a file named .mp3 that holds WAV data is still parsed as
        // WAV.
        if (matches(data, 0, "RIFF") && matches(data, 8, "WAVE")) {
            soundFile = new CheapWAV();
        } else if (matches(data, 0, "ID3") || ((data.get(0) & 0xFF) == 0xFF && (data.get(1) & 0xE0) == 0xE0)
                || path.toLowerCase().endsWith(".mp3")) {
            soundFile = new CheapMP3();
        } else {
            throw new IOException(ERROR_TYPE);
        }
        soundFile.inputFile = file;
        try {
            soundFile.readFile(data, listener);
        } catch (RuntimeException e) {
            throw new IOException(ERROR_FILE);
        }
        return soundFile;
    }

    protected abstract void readFile(ByteBuffer data, ProgressListener listener) throws IOException;

    /**
     * 帧 frame 在文件里的字节位置，MediaPlayer 可以从这里开始播一段；-1 表示不能按字节截取播放。
     */
    public abstract int getSeekableFrameOffset(int frame);

    /**
     * 把从 startFrame 起的 numFrames 帧写成一个同格式的完整文件。
     */
    public abstract void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException;

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    /**
     * 时长，毫秒。
     */
    public int getDuration() {
        // Converts seconds to milliseconds, truncating; 12.3456 s gives 12345.
        return (int) (getDurationPixels() * 1000);
    }

    /**
     * 全部帧的时长，秒。
     */
    public double getDurationPixels() {
        return getSaveFileDuration(0, numFrames);
    }

    /**
     * 从 startFrame 起 numFrames 帧的时长，秒。
     */
    public double getSaveFileDuration(int startFrame, int numFrames) {
        if (sampleRate <= 0) {
            return 0;
        }
        // For example, 1000 MP3 frames x 1152 samples / 44100 Hz is about 26.12 s.
        return (double) numFrames * samplesPerFrame / sampleRate;
    }

    protected void addFrameGain(int gain) {
        if (numFrames == frameGains.length) {
            // Grows by doubling from 256. Because numFrames is incremented here, a subclass must
            // call this exactly once per frame, after storing its own per-frame data at index
            // numFrames.
            int[] grown = new int[Math.max(256, numFrames * 2)];
            System.arraycopy(frameGains, 0, grown, 0, numFrames);
            frameGains = grown;
        }
        frameGains[numFrames++] = gain;
    }

    /**
     * 截掉数组里多出的容量，让 getFrameGains 的长度等于帧数。
     */
    protected void trimFrames() {
        // An array that already has exactly numFrames entries is left as it is; otherwise a copy
        // of that length replaces it.
        if (frameGains.length != numFrames) {
            int[] exact = new int[numFrames];
            System.arraycopy(frameGains, 0, exact, 0, numFrames);
            frameGains = exact;
        }
    }

    protected static ByteBuffer map(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            FileChannel channel = in.getChannel();
            // A mapping stays valid after its channel is closed, so closing the stream in finally
            // does not invalidate the returned buffer.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } finally {
            in.close();
        }
    }

    protected static boolean matches(ByteBuffer data, int offset, String tag) {
        // A tag that would run past the limit gives false instead of reading out of range.
        if (offset + tag.length() > data.limit()) {
            return false;
        }
        for (int i = 0; i < tag.length(); i++) {
            // Each signed byte is compared with the tag character, which matches for the ASCII
            // tags used here.
            if (data.get(offset + i) != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 把输入文件里从 start 起的 length 个字节接在 out 已写的内容后面。
     */
    protected void copyRange(RandomAccessFile out, long start, long length) throws IOException {
        // Opens the source file anew for each call, separately from the mapped buffer.
        RandomAccessFile in = new RandomAccessFile(inputFile, "r");
        try {
            in.seek(start);
            byte[] buffer = new byte[64 * 1024];
            while (length > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, length));
                // Stops at end of file, so a source shorter than start + length writes only the
                // bytes that exist.
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                length -= read;
            }
        } finally {
            in.close();
        }
    }
}
