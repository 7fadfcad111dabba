/*
 * Parses an in-memory PCM WAV image into per-frame gains, and writes any frame range back out as a
 * new WAV file. readFile walks the RIFF chunks and stores the channels, the sample width and the
 * data span in fields. It then scans the samples in blocks of 1024 sample frames. WriteFile and
 * header read those fields, so they rely on a successful readFile.
 */
package pelmezo.mobilemusic.soundfile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * PCM WAV（8/16/24/32 位整数采样）。每帧 1024 个采样，帧增益为帧内最大振幅（按 16 位计）除以 128。
 */
class CheapWAV extends CheapSoundFile {

    private static final int SAMPLES_PER_FRAME = 1024;

    private int channels;
    private int bitsPerSample;
    private int blockAlign;
    private long dataOffset;
    private long dataLength;

    @Override
    protected void readFile(ByteBuffer data, ProgressListener listener) throws IOException {
        int limit = data.limit();
        // Starts past the 12-byte RIFF header. Each chunk is a 4-byte id and a 4-byte
        // little-endian size, followed by its body.
        int pos = 12;
        int format = -1;
        boolean hasData = false;
        while (pos + 8 <= limit) {
            long size = readInt(data, pos + 4) & 0xFFFFFFFFL;
            int body = pos + 8;
            if (matches(data, pos, "fmt ") && body + 16 <= limit) {
                format = readShort(data, body);
                channels = readShort(data, body + 2);
                sampleRate = readInt(data, body + 4);
                bitsPerSample = readShort(data, body + 14);
                if (format == 0xFFFE && size >= 26 && body + 26 <= limit) {
                    // WAVE_FORMAT_EXTENSIBLE：真正的格式在子格式里
                    format = readShort(data, body + 24);
                }
            } else if (matches(data, pos, "data")) {
                dataOffset = body;
                // 录音中断等情况下长度字段可能不对，以文件实际剩余为准
                dataLength = size == 0 || body + size > limit ? limit - body : size;
                hasData = true;
                break;
            }
            // Chunk bodies are padded to an even length: a 15-byte chunk whose body starts at 20
            // moves pos to 20 + 15 + 1 = 36. Capping at limit ends the loop when a size is too
            // large, and keeps the int cast in range.
            pos = (int) Math.min(limit, body + size + (size & 1));
        }
        if (format == -1 || !hasData) {
            throw new IOException(ERROR_FILE);
        }
        if (format != 1 || channels < 1 || sampleRate <= 0
                || (bitsPerSample != 8 && bitsPerSample != 16 && bitsPerSample != 24 && bitsPerSample != 32)) {
            throw new IOException(ERROR_TYPE);
        }
        int bytesPerSample = bitsPerSample / 8;
        blockAlign = channels * bytesPerSample;
        // Drops a trailing partial sample frame: 10003 bytes of 16-bit stereo (blockAlign 4)
        // become 10000.
        dataLength -= dataLength % blockAlign;
        if (dataLength <= 0) {
            throw new IOException(ERROR_FILE);
        }
        samplesPerFrame = SAMPLES_PER_FRAME;

        int frameBytes = SAMPLES_PER_FRAME * blockAlign;
        byte[] frame = new byte[frameBytes];
        long done = 0;
        while (done < dataLength) {
            int length = (int) Math.min(frameBytes, dataLength - done);
            data.position((int) (dataOffset + done));
            data.get(frame, 0, length);
            int max = 0;
            for (int i = 0; i < length; i += bytesPerSample) {
                int sample;
                if (bytesPerSample == 1) {
                    // 8-bit samples are unsigned, with 128 as silence; shifting by 8 scales them
                    // to the 16-bit range, so byte 0 gives -32768.
                    sample = ((frame[i] & 0xFF) - 128) << 8;
                } else {
                    // 取每个采样最高的两个字节，即 16 位精度
                    sample = (short) ((frame[i + bytesPerSample - 2] & 0xFF) | (frame[i + bytesPerSample - 1] << 8));
                }
                int abs = Math.abs(sample);
                if (abs > max) {
                    max = abs;
                }
            }
            // Scaled to 0..255: a peak of 32767 gives 255. The extreme -32768 of either width
            // would give 256, so it is capped.
            addFrameGain(Math.min(255, max / 128));
            done += length;
            // Progress is reported when numFrames is a multiple of 100. A false answer ends the
            // scan early, and trimFrames still runs afterwards.
            if (listener != null && numFrames % 100 == 0
                    && !listener.reportProgress((double) done / dataLength)) {
                break;
            }
        }
        trimFrames();
    }

    /**
     * 没有文件头的 PCM 片段放不出来，所以 WAV 不按字节截取播放。
     */
    @Override
    public int getSeekableFrameOffset(int frame) {
        return -1;
    }

    @Override
    public void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException {
        long frameBytes = (long) SAMPLES_PER_FRAME * blockAlign;
        // Clamps the byte range to the data. For 16-bit stereo a frame is 4096 bytes, so
        // startFrame 2 and numFrames 3 give start 8192 and length 12288, unless the data ends
        // sooner.
        long start = Math.max(0, Math.min(dataLength, startFrame * frameBytes));
        long length = Math.max(0, Math.min(dataLength - start, numFrames * frameBytes));
        RandomAccessFile out = new RandomAccessFile(outputFile, "rw");
        try {
            out.setLength(0);
            out.write(header(length));
            copyRange(out, dataOffset + start, length);
        } finally {
            out.close();
        }
    }

    /**
     * Builds a 44-byte PCM header. The RIFF size is the data size plus the 36 header bytes that
     * follow it, and the byte rate is sampleRate times blockAlign. It always writes format 1, even
     * when the source used the extensible form.
     */
    private byte[] header(long dataBytes) {
        ByteBuffer h = ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(sampleRate).putInt(sampleRate * blockAlign)
                .putShort((short) blockAlign).putShort((short) bitsPerSample);
        h.put("data".getBytes()).putInt((int) dataBytes);
        return h.array();
    }

    private static int readShort(ByteBuffer data, int pos) {
        return (data.get(pos) & 0xFF) | ((data.get(pos + 1) & 0xFF) << 8);
    }

    private static int readInt(ByteBuffer data, int pos) {
        return readShort(data, pos) | (readShort(data, pos + 2) << 16);
    }
}
