package server;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.AudioSampleEntry;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's server (not served): the video files {@link MediaFiles} serves
 * under /media/, and that the host example puts on the phone. Made with mp4parser: an MP4 of the
 * given length with a 640x480 H.263 video track and a 16-bit PCM audio track, each of one
 * placeholder sample a second (sample entries that need no codec setup, so a player's extractor
 * reads the file; nothing here decodes the pictures).
 */
public final class MediaFile {
    public static final int WIDTH = 640;
    public static final int HEIGHT = 480;
    private static final long TIMESCALE = 1000;

    /** The length of every video the server serves, in seconds. */
    public static final int SERVED_SECONDS = 60;
    private static byte[] served;

    private MediaFile() {
    }

    /** The bytes of a video of {@link #SERVED_SECONDS}, made on the first call. */
    static synchronized byte[] served() throws IOException {
        if (served == null) {
            File file = File.createTempFile("media", ".mp4");
            try {
                write(file, SERVED_SECONDS);
                served = Files.readAllBytes(file.toPath());
            } finally {
                file.delete();
            }
        }
        return served;
    }

    /**
     * The part of bytes that the request's "Range: bytes=from-[to]" header asks for, with its
     * Content-Range header set, or null when the request has no such header.
     */
    static byte[] range(HttpExchange exchange, byte[] bytes) {
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        if (!range.matches()) {
            return null;
        }
        int from = Math.min(Integer.parseInt(range.group(1)), bytes.length);
        int to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(range.group(2)), bytes.length - 1);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        return Arrays.copyOfRange(bytes, from, Math.max(from, to + 1));
    }

    /** Writes an MP4 of this many seconds to file. */
    public static void write(File file, int seconds) throws IOException {
        Movie movie = new Movie();
        VisualSampleEntry video = new VisualSampleEntry("s263");
        video.setWidth(WIDTH);
        video.setHeight(HEIGHT);
        movie.addTrack(new Placeholder("vide", video, seconds));
        AudioSampleEntry audio = new AudioSampleEntry("sowt");
        audio.setChannelCount(1);
        audio.setSampleRate(44100);
        audio.setSampleSize(16);
        movie.addTrack(new Placeholder("soun", audio, seconds));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
    }

    /** A track of one two-byte sample (one PCM frame) a second. */
    private static final class Placeholder extends AbstractTrack {
        private final String handler;
        private final SampleDescriptionBox description = new SampleDescriptionBox();
        private final TrackMetaData metaData = new TrackMetaData();
        private final long[] durations;
        private final List<Sample> samples = new ArrayList<>();

        Placeholder(String handler, com.coremedia.iso.boxes.sampleentry.SampleEntry entry, int seconds) {
            super(handler);
            this.handler = handler;
            description.addBox(entry);
            metaData.setTimescale(TIMESCALE);
            if ("vide".equals(handler)) {
                metaData.setWidth(WIDTH);
                metaData.setHeight(HEIGHT);
            }
            durations = new long[seconds];
            Arrays.fill(durations, TIMESCALE);
            for (int i = 0; i < seconds; i++) {
                samples.add(new SampleImpl(ByteBuffer.wrap(new byte[2])));
            }
        }

        @Override
        public SampleDescriptionBox getSampleDescriptionBox() {
            return description;
        }

        @Override
        public long[] getSampleDurations() {
            return durations;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return metaData;
        }

        @Override
        public String getHandler() {
            return handler;
        }

        @Override
        public List<Sample> getSamples() {
            return samples;
        }

        @Override
        public void close() {
        }
    }
}
