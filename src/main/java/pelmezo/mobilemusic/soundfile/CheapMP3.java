/*
 * Parses an MP3 by walking frame headers through the mapped file. It first skips an ID3v2 tag. For
 * each valid Layer III header it computes the frame length, records the frame's offset and length,
 * and takes a gain from the side information. The first frame fixes the sample rate and samples
 * per frame for the whole file. The parallel offset and length arrays let getSeekableFrameOffset
 * and WriteFile map frame numbers back to byte ranges.
 */
package pelmezo.mobilemusic.soundfile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * MPEG 1/2/2.5 Layer III。不解码，只逐帧读帧头：一个 MP3 帧就是一个波形帧，
 * 帧增益取边信息里各声道、各颗粒的 global_gain 的最大值。截取时按帧原样复制字节。
 */
class CheapMP3 extends CheapSoundFile {

    /**
     * Bitrates in kbps, indexed by the header's 4-bit bitrate field; indices 0 and 15 are rejected
     * before any lookup.
     */
    private static final int[] BITRATES_MPEG1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_MPEG2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /** 按帧头的版本位（0 = MPEG 2.5，2 = MPEG 2，3 = MPEG 1）取采样率。 */
    private static final int[][] SAMPLE_RATES = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

    /**
     * Parallel to frameGains and grown together in addFrame. Their capacity can exceed numFrames,
     * because only frameGains is trimmed.
     */
    private int[] frameOffsets = new int[0];
    private int[] frameLengths = new int[0];

    @Override
    protected void readFile(ByteBuffer data, ProgressListener listener) throws IOException {
        int limit = data.limit();
        int pos = 0;
        if (matches(data, 0, "ID3") && limit >= 10) {
            // The ID3v2 size is four 7-bit bytes. Bytes 00 00 02 01 give 2*128+1 = 257, so audio
            // starts at byte 267, or at 277 when the footer flag in byte 5 is set.
            int size = ((data.get(6) & 0x7F) << 21) | ((data.get(7) & 0x7F) << 14)
                    | ((data.get(8) & 0x7F) << 7) | (data.get(9) & 0x7F);
            pos = 10 + size + ((data.get(5) & 0x10) != 0 ? 10 : 0);
        }
        // Reading needs all four header bytes inside the buffer.
        while (pos + 4 <= limit) {
            int b1 = data.get(pos + 1) & 0xFF;
            int b2 = data.get(pos + 2) & 0xFF;
            int version = (b1 >> 3) & 3;
            int layer = (b1 >> 1) & 3;
            int bitrateIndex = (b2 >> 4) & 15;
            int rateIndex = (b2 >> 2) & 3;
            // Rejects any header that lacks the 11-bit sync, uses the reserved version 1, is not
            // Layer III (layer bits 01), has a free-format or invalid bitrate index, or uses the
            // reserved rate index. Any rejection slides one byte forward to search for the next
            // sync.
            if ((data.get(pos) & 0xFF) != 0xFF || (b1 & 0xE0) != 0xE0 || version == 1 || layer != 1
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                // 不是 Layer III 帧头，往后找同步字
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int bitrate = (mpeg1 ? BITRATES_MPEG1 : BITRATES_MPEG2)[bitrateIndex] * 1000;
            int rate = SAMPLE_RATES[version][rateIndex];
            // Frame bytes are 144 x bitrate / rate for MPEG 1 (72 for MPEG 2 and 2.5), plus one
            // byte when the padding bit is set. At 128 kbps and 44100 Hz this gives 18432000/44100
            // = 417, or 418 with padding.
            int length = (mpeg1 ? 144 : 72) * bitrate / rate + ((b2 >> 1) & 1);
            // A frame cut off by the end of the file stops the scan and is not recorded.
            if (pos + length > limit) {
                break;
            }
            // Later frames with a different rate leave these values unchanged.
            if (numFrames == 0) {
                sampleRate = rate;
                samplesPerFrame = mpeg1 ? 1152 : 576;
            }
            // Channel mode 3, in the top two bits of the fourth header byte, means mono.
            boolean mono = ((data.get(pos + 3) & 0xFF) >> 6) == 3;
            // Side info starts after the 4-byte header, plus 2 more bytes of CRC when the
            // protection bit is 0.
            int sideInfo = pos + 4 + ((b1 & 1) == 0 ? 2 : 0);
            addFrame(pos, length, globalGain(data, sideInfo, mpeg1, mono));
            pos += length;
            // Progress is reported every 100 frames; a false reply stops reading and keeps the
            // frames found so far.
            if (listener != null && numFrames % 100 == 0 && !listener.reportProgress((double) pos / limit)) {
                break;
            }
        }
        if (numFrames == 0) {
            // Finding no valid frame at all raises the code the editor treats as an unsupported
            // MP3.
            throw new IOException(ERROR_MP3);
        }
        trimFrames();
    }

    /**
     * 边信息：MPEG 1 为 main_data_begin(9) + private_bits(单声道 5/双声道 3) + scfsi(每声道 4)，
     * 然后 2 个颗粒 × 声道数，每项 59 位；MPEG 2/2.5 为 main_data_begin(8) + private_bits(1/2)，
     * 然后 1 个颗粒 × 声道数，每项 63 位。每项的第 21 位起是 8 位的 global_gain。
     */
    private static int globalGain(ByteBuffer data, int start, boolean mpeg1, boolean mono) {
        int channels = mono ? 1 : 2;
        // The first granule and channel entry begins after main_data_begin, private bits and
        // scfsi; for MPEG 1 stereo that is 9+3+8 = 20.
        int bit = mpeg1 ? (mono ? 18 : 20) : (mono ? 9 : 10);
        int granules = mpeg1 ? 2 : 1;
        int entryBits = mpeg1 ? 59 : 63;
        int max = 0;
        for (int i = 0; i < granules * channels; i++) {
            // The 21 bits before global_gain in each entry are part2_3_length (12) and big_values
            // (9).
            max = Math.max(max, readBits(data, start, bit + i * entryBits + 21, 8));
        }
        return max;
    }

    private static int readBits(ByteBuffer data, int start, int bitOffset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = bitOffset + i;
            // Reads bits most significant first and crosses byte boundaries; bit 21 from start is
            // the sixth bit from the top of byte 2.
            value = (value << 1) | ((data.get(start + bit / 8) >> (7 - bit % 8)) & 1);
        }
        return value;
    }

    private void addFrame(int offset, int length, int gain) {
        if (numFrames == frameOffsets.length) {
            // Capacity starts at 256 and doubles, so adding frames costs amortized constant time.
            int size = Math.max(256, numFrames * 2);
            int[] offsets = new int[size];
            int[] lengths = new int[size];
            System.arraycopy(frameOffsets, 0, offsets, 0, numFrames);
            System.arraycopy(frameLengths, 0, lengths, 0, numFrames);
            frameOffsets = offsets;
            frameLengths = lengths;
        }
        frameOffsets[numFrames] = offset;
        frameLengths[numFrames] = length;
        addFrameGain(gain);
    }

    /**
     * 帧的起始字节；帧号超过末帧时为最后一帧的结尾，负数时为 -1。
     */
    @Override
    public int getSeekableFrameOffset(int frame) {
        if (frame < 0) {
            return -1;
        }
        if (frame >= numFrames) {
            // create never returns an instance with zero frames, so index numFrames - 1 is valid
            // here; the result is the byte just after the last frame.
            return frameOffsets[numFrames - 1] + frameLengths[numFrames - 1];
        }
        return frameOffsets[frame];
    }

    @Override
    public void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // Clamps the range to [0, numFrames]. With 100 frames, start 90 and count 20 copy frames
        // 90 to 99, and a start past the end writes an empty file.
        int first = Math.max(0, Math.min(this.numFrames, startFrame));
        int end = Math.max(first, Math.min(this.numFrames, startFrame + numFrames));
        RandomAccessFile out = new RandomAccessFile(outputFile, "rw");
        try {
            // Truncates an existing output first, so old bytes beyond the new end do not remain.
            out.setLength(0);
            if (end > first) {
                long start = frameOffsets[first];
                // Frames are recorded in file order, so one contiguous copy from the first frame's
                // offset to the last frame's end covers them, together with any bytes skipped
                // between them while resyncing.
                copyRange(out, start, frameOffsets[end - 1] + frameLengths[end - 1] - start);
            }
        } finally {
            out.close();
        }
    }
}
