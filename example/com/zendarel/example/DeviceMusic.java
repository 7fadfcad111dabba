/*
 * Simulates the phone's music library, its microphone and the audio decoders' answers. start
 * resets the shared static state (SONGS and the per-recorder MICROPHONES map), registers
 * MediaProvider and the microphone source, then adds two tones. add writes a real WAV file,
 * appends {path, title, artist, duration ms} to SONGS and gives the tag reader that file's title,
 * artist and duration. MediaProvider and mediaInfo both read SONGS, so songs added after start
 * show in later queries and players. The microphone paces its bytes by SystemClock, so a test
 * advances the device clock and then calls awaitMicrophone to wait for recorders to catch up.
 */
package com.zendarel.example;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioRecord;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import pelmezo.mobilemusic.util.RingFileUtil;

/**
 * The phone's music: audio files in the device's music folder, listed by the media store (a plain
 * provider for its audio table) with their title, artist and length, and read by the media player
 * and the tag reader as the phone's decoders would. The start puts in two tones; a test may add its
 * own. The microphone gives a quiet tone as fast as the device's clock runs.
 */
public final class DeviceMusic {
    /**
     * Samples a second for the written tones; twice this is the fallback byte rate for 16-bit
     * mono.
     */
    private static final int SAMPLE_RATE = 11025;
    /**
     * Each entry is {absolute path, title, artist, duration in ms as text}.
     */
    private static final List<String[]> SONGS = new ArrayList<>();
    /**
     * Weak keys let a recorder that is no longer referenced drop its microphone; the map is
     * guarded by the DeviceMusic class lock.
     */
    private static final Map<AudioRecord, Microphone> MICROPHONES = new WeakHashMap<>();

    private DeviceMusic() {
    }

    /**
     * Fills the phone with the start's two tones and connects the media store and microphone (the
     * players read the songs' lengths through {@link DeviceMedia}).
     */
    public static synchronized void start() {
        SONGS.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        MICROPHONES.clear();
        ShadowAudioRecord.setSourceProvider(DeviceMusic::microphone);
        // The two start tones last 20 and 50 seconds.
        add("海边的风", "小铃", 20);
        add("Morning Tone", "Test", 50);
    }

    /** Writes a tone of that many seconds as a WAV file in the music folder and lists it; returns its path. */
    public static String add(String title, String artist, int seconds) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        // Spaces become underscores, so "Morning Tone" is written as Morning_Tone.wav; adding the
        // same title again overwrites the file and lists it a second time.
        File file = new File(dir, title.replace(' ', '_') + ".wav");
        writeTone(file, seconds);
        String path = file.getAbsolutePath();
        // The duration is stored as text in ms, e.g. 20 s gives "20000"; MediaProvider parses it
        // back to a long.
        SONGS.add(new String[]{path, title, artist, String.valueOf(seconds * 1000L)});
        // The metadata is keyed by the DataSource of the file's uri, which is what a retriever
        // opened with that uri matches against.
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000L));
        return path;
    }

    /** A 440 Hz tone, 16-bit mono PCM, rising and falling once a second so that its wave shows. */
    private static void writeTone(File file, int seconds) {
        int samples = SAMPLE_RATE * seconds;
        // The buffer holds the 44-byte RIFF header plus two bytes per 16-bit sample; a 20 s tone
        // is 220500 samples, or 441044 bytes.
        ByteBuffer data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The header fields in order: RIFF chunk size (36 plus the data size), a 16-byte fmt
        // chunk, PCM format 1, one channel, the sample rate, byte rate rate*2, block align 2, 16
        // bits per sample, then the data chunk size.
        data.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // |sin(pi*t)|, with t in seconds, peaks once a second, so the loudness swings between
            // 0.2 and 0.8 of full scale.
            double loudness = 0.2 + 0.6 * Math.abs(Math.sin(Math.PI * i / SAMPLE_RATE));
            data.putShort((short) (loudness * 32767 * Math.sin(2 * Math.PI * 440 * i / SAMPLE_RATE)));
        }
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Truncating first means a shorter tone written over a longer file leaves no old bytes
            // behind.
            out.setLength(0);
            out.write(data.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The length of a device song or of the recorder's file, as the player's decoder reads it. */
    static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        List<String> paths = new ArrayList<>();
        for (String[] song : SONGS) {
            paths.add(song[0]);
        }
        // The ring recorder's temporary file is checked as well as the listed songs.
        paths.add(RingFileUtil.getTempRingMp3Path());
        for (String path : paths) {
            // A match also needs the file to exist, so a listed song whose file is gone gets no
            // info here.
            if (DataSource.toDataSource(path).equals(source) && new File(path).isFile()) {
                // The duration is the data bytes over the header's byte rate: 441000 bytes at
                // 22050 bytes a second gives 20000 ms.
                long pcmBytes = Math.max(0, new File(path).length() - 44);
                return new ShadowMediaPlayer.MediaInfo((int) (pcmBytes * 1000 / (wavByteRate(path))), 0);
            }
        }
        return null;
    }

    private static int wavByteRate(String path) {
        try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
            // Offset 28 holds the WAV byte rate, stored little-endian, hence the byte reversal
            // after the big-endian readInt.
            in.seek(28);
            int rate = Integer.reverseBytes(in.readInt());
            // A non-positive rate, or a file too short or unreadable, falls back to 22050 bytes a
            // second.
            return rate > 0 ? rate : SAMPLE_RATE * 2;
        } catch (IOException e) {
            return SAMPLE_RATE * 2;
        }
    }

    private static synchronized Microphone microphone(AudioRecord record) {
        Microphone microphone = MICROPHONES.get(record);
        if (microphone == null) {
            // The rate counts samples over all channels, e.g. 44100 Hz stereo gives 88200. The
            // microphone is created once per recorder, so its delivered count carries over between
            // reads.
            microphone = new Microphone(record.getSampleRate() * record.getChannelCount());
            MICROPHONES.put(record, microphone);
        }
        return microphone;
    }

    /**
     * Waits until a recorder reads the microphone and every reading recorder has taken all that the
     * device's clock has made due, as a phone's recorder keeps up in real time; true when that
     * happens within the timeout.
     */
    public static boolean awaitMicrophone(long timeoutMillis) throws InterruptedException {
        // The timeout runs on real time, while due() runs on the device clock.
        long end = System.nanoTime() + timeoutMillis * 1000000;
        while (System.nanoTime() < end) {
            boolean reading = false;
            boolean caughtUp = true;
            synchronized (DeviceMusic.class) {
                for (Microphone microphone : MICROPHONES.values()) {
                    // Only microphones read at least once count; a recorder that has never read
                    // leaves reading false.
                    if (microphone.startMs >= 0) {
                        reading = true;
                        // Fewer than two bytes due means not even one 16-bit sample is waiting.
                        caughtUp &= microphone.due() < 2;
                    }
                }
            }
            if (reading && caughtUp) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** The microphone: a quiet tone, delivered no faster than the device's clock runs since the first read. */
    private static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        /** 16-bit samples a second, over all channels. */
        private final int samplesPerSecond;
        /**
         * Stays -1 until the first read, which is how awaitMicrophone tells reading microphones
         * apart; volatile because the recorder thread writes these fields while awaitMicrophone
         * reads them.
         */
        private volatile long startMs = -1;
        private volatile long deliveredBytes;

        Microphone(int samplesPerSecond) {
            this.samplesPerSecond = samplesPerSecond;
        }

        /** Bytes the clock has made due and no read has taken yet. */
        long due() {
            // E.g. at 11025 samples a second, 100 ms after the first read with nothing delivered:
            // 100 * 11025 * 2 / 1000 = 2205 bytes are due.
            return (SystemClock.uptimeMillis() - startMs) * samplesPerSecond * 2 / 1000 - deliveredBytes;
        }

        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            long now = SystemClock.uptimeMillis();
            if (startMs < 0) {
                startMs = now;
            }
            // Clearing the low bit keeps whole 16-bit samples: 2205 due bytes deliver 2204, and
            // the last byte waits for the next read.
            int length = (int) Math.min(sizeInBytes, due()) & ~1;
            if (length <= 0) {
                try {
                    // With nothing due, the read waits briefly and returns 0 instead of blocking,
                    // so a recorder thread that polls does not spin.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
            for (int i = 0; i < length; i += 2) {
                // The sample index is the byte position over two, giving a 330 Hz tone at about a
                // tenth of full scale that carries on smoothly across reads.
                short sample = (short) (3000 * Math.sin(2 * Math.PI * 330 * (deliveredBytes + i) / 2 / samplesPerSecond));
                // The low byte goes first, as 16-bit PCM is little-endian.
                audioData[offsetInBytes + i] = (byte) sample;
                audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
            }
            deliveredBytes += length;
            return length;
        }
    }

    /** The media store's audio table: the device's songs, for any selection. */
    public static final class MediaProvider extends ReadOnlyProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String[] columns = projection != null ? projection : new String[]{MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] song : SONGS) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    // Every listed song is returned, whatever the selection, its arguments or the
                    // sort order.
                    row[i] = value(song, columns[i]);
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        private static Object value(String[] song, String column) {
            switch (column) {
                case MediaStore.Audio.Media.DATA:
                    return song[0];
                case MediaStore.Audio.Media.TITLE:
                    return song[1];
                case MediaStore.Audio.Media.ARTIST:
                    return song[2];
                case MediaStore.Audio.Media.DURATION:
                    // The duration text is parsed back into a long.
                    return Long.parseLong(song[3]);
                // IS_MUSIC reads 1 for every song.
                case MediaStore.Audio.Media.IS_MUSIC:
                    return 1;
                // Columns not handled here read as null.
                default:
                    return null;
            }
        }
    }
}
