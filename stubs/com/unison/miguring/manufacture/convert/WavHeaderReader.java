package com.unison.miguring.manufacture.convert;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's audio conversion library (not served): reads the format of a RIFF/WAVE
 * file from its "fmt " chunk.
 */
public class WavHeaderReader {
    private final File file;
    private int channels;
    private int sampleRate;
    private int bitsPerSample;

    public WavHeaderReader(File file) {
        this.file = file;
    }

    public void read() throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            byte[] id = new byte[4];
            in.readFully(id);
            if (!"RIFF".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a RIFF file");
            }
            in.skipBytes(4);
            in.readFully(id);
            if (!"WAVE".equals(new String(id, "US-ASCII"))) {
                throw new IOException("not a WAVE file");
            }
            while (true) {
                in.readFully(id);
                int size = readIntLE(in);
                if ("fmt ".equals(new String(id, "US-ASCII"))) {
                    in.skipBytes(2);
                    channels = readShortLE(in);
                    sampleRate = readIntLE(in);
                    in.skipBytes(6);
                    bitsPerSample = readShortLE(in);
                    return;
                }
                // chunks are padded to an even size
                in.skipBytes(size + (size & 1));
            }
        } finally {
            in.close();
        }
    }

    private static int readIntLE(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private static int readShortLE(DataInputStream in) throws IOException {
        return Short.reverseBytes(in.readShort()) & 0xFFFF;
    }

    public int getChannels() {
        return channels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }
}
