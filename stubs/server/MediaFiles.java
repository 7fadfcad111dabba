package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (not served): the media files under /media/ that the
 * answers point at. A ring of the data file or a user's DIY ring is served as /media/&lt;id&gt;.mp4
 * (video; also _hq.mp4 and _sq.mp4): a {@link MediaFile} video, or /media/&lt;id&gt;.mp3 (audio): a few
 * made-up bytes that name it, which the device stand-in reads as a clip (nothing decodes them); a
 * "Range: bytes=from-[to]" request gets that part (206). Other paths answer 404.
 * Counts the requests per path.
 */
final class MediaFiles implements HttpHandler {
    private final RingStore store;
    private final Map<String, Integer> asked = new HashMap<>();

    MediaFiles(RingStore store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = null;
        synchronized (store) {
            Integer count = asked.get(path);
            asked.put(path, count == null ? 1 : count + 1);
            if (served(path)) {
                bytes = path.endsWith(".mp4") ? MediaFile.served() : ("media " + path).getBytes(StandardCharsets.UTF_8);
            }
        }
        byte[] part = bytes == null ? null : MediaFile.range(exchange, bytes);
        bytes = part == null ? bytes : part;
        exchange.sendResponseHeaders(bytes == null ? 404 : part != null ? 206 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** How often this path was asked for (served or not). */
    int count(String path) {
        synchronized (store) {
            Integer count = asked.get(path);
            return count == null ? 0 : count;
        }
    }

    private boolean served(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        boolean video = name.endsWith(".mp4");
        if (!video && !name.endsWith(".mp3")) {
            return false;
        }
        String id = name.substring(0, name.length() - 4);
        if (video) {
            id = id.replaceAll("_(hq|sq)$", "");
        }
        // The video of a recognised pick-up link (UploadApi's parse).
        if (id.startsWith("parsed")) {
            return video;
        }
        JsonObject ring = store.ring(id);
        if (ring != null) {
            return store.video(ring) == video;
        }
        for (RingStore.User user : store.users.values()) {
            JsonObject diy = user.diy(id);
            if (diy != null) {
                return "2".equals(Json.string(diy, "mediaType")) == video;
            }
        }
        return false;
    }
}
