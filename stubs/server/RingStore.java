package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (not served): the data file's content (rings, columns,
 * card pages, offers, other numbers, the order log) and the in-memory state the write calls change
 * (each user's library, collections, DIY rings, paid flags, gift results). Guarded by the server,
 * which synchronizes on it.
 */
final class RingStore {
    final Map<String, JsonObject> rings = new LinkedHashMap<>();
    final Map<String, JsonObject> columns = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JsonObject> others = new LinkedHashMap<>();
    final List<JsonObject> orderLog = new ArrayList<>();
    final Map<String, JsonArray> giftResults = new LinkedHashMap<>();
    JsonObject pages;
    JsonObject offers;
    JsonObject settings;
    JsonObject pickUp;
    String baseUrl = "";
    private long nextId = 1;

    /** A ring in a user's library: set (status "1") or idle ("0"). */
    static final class LibRing {
        final String contentId;
        String status;
        String settingId;

        LibRing(String contentId, String status, String settingId) {
            this.contentId = contentId;
            this.status = status;
            this.settingId = settingId;
        }
    }

    /** A user's state. Paid flags are off unless a test's own call set them. */
    static final class User {
        final String uid;
        String msisdn;
        String nickname;
        final List<LibRing> rings = new ArrayList<>();
        /** Collected ids with their resource type ("0", "M", "2024"...). */
        final Map<String, String> collections = new LinkedHashMap<>();
        final List<JsonObject> diy = new ArrayList<>();
        boolean function;
        boolean monthly;
        boolean vip;
        boolean paid;

        User(String uid, String msisdn, String nickname) {
            this.uid = uid;
            this.msisdn = msisdn == null ? "" : msisdn;
            this.nickname = nickname == null ? "" : nickname;
        }

        LibRing lib(String contentId) {
            for (LibRing ring : rings) {
                if (ring.contentId.equals(contentId)) {
                    return ring;
                }
            }
            return null;
        }

        JsonObject diy(String id) {
            for (JsonObject item : diy) {
                if (id.equals(Json.string(item, "contentId")) || id.equals(Json.string(item, "transactionId"))) {
                    return item;
                }
            }
            return null;
        }
    }

    static RingStore load(File file) throws IOException {
        JsonObject data = RingServer.GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                JsonObject.class);
        RingStore store = new RingStore();
        for (JsonElement ring : Json.array(data, "rings")) {
            store.rings.put(Json.string(ring.getAsJsonObject(), "contentId"), ring.getAsJsonObject());
        }
        for (JsonElement column : Json.array(data, "columns")) {
            store.columns.put(Json.string(column.getAsJsonObject(), "columnId"), column.getAsJsonObject());
        }
        for (JsonElement other : Json.array(data, "others")) {
            store.others.put(Json.string(other.getAsJsonObject(), "msisdn"), other.getAsJsonObject().deepCopy());
        }
        for (JsonElement order : Json.array(data, "orderLog")) {
            store.orderLog.add(order.getAsJsonObject());
        }
        for (JsonElement element : Json.array(data, "users")) {
            JsonObject seed = element.getAsJsonObject();
            User user = new User(Json.string(seed, "uid"), Json.string(seed, "msisdn"), Json.string(seed, "nickname"));
            for (JsonElement lib : Json.array(seed, "rings")) {
                String status = Json.string(lib.getAsJsonObject(), "status");
                user.rings.add(new LibRing(Json.string(lib.getAsJsonObject(), "contentId"), status,
                        "1".equals(status) ? store.newId("S") : ""));
            }
            for (JsonElement id : Json.array(seed, "collections")) {
                JsonObject ring = store.rings.get(id.getAsString());
                user.collections.put(id.getAsString(), ring == null ? "2024" : Json.string(ring, "resourceType"));
            }
            for (JsonElement diy : Json.array(seed, "diy")) {
                user.diy.add(Json.with(diy.getAsJsonObject(), "transactionId", store.newId("T")));
            }
            store.users.put(user.uid, user);
        }
        store.pages = Json.object(data, "pages");
        store.offers = Json.object(data, "offers");
        store.settings = Json.object(data, "settings");
        store.pickUp = Json.object(data, "pickUp");
        return store;
    }

    /**
     * A new id with this prefix, unique in this server. After a two-character prefix (the DIY ring
     * ids "80", "81") characters 6 to 8 are "000", so a new ring id is never one of the blocked ones.
     */
    String newId(String prefix) {
        return prefix + "9999000" + (nextId++);
    }

    /** The user of the request's uid header (made on first sight), else of its msisdn header, else null. */
    User userOf(RingServer.Req req) {
        String uid = req.header("uid");
        String msisdn = req.header("msisdn");
        if (!uid.isEmpty()) {
            User user = userByUid(uid, true);
            if (user.msisdn.isEmpty()) {
                user.msisdn = msisdn;
            }
            return user;
        }
        return msisdn.isEmpty() ? null : userByMsisdn(msisdn);
    }

    User userByUid(String uid, boolean create) {
        User user = users.get(uid);
        if (user == null && create) {
            user = new User(uid, "", "");
            users.put(uid, user);
        }
        return user;
    }

    User userByMsisdn(String msisdn) {
        for (User user : users.values()) {
            if (user.msisdn.equals(msisdn)) {
                return user;
            }
        }
        return null;
    }

    boolean chinaMobile(String msisdn) {
        for (JsonElement prefix : Json.array(settings, "chinaMobilePrefixes")) {
            if (msisdn.startsWith(prefix.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ring status of a number: "3" ring function on (audio and video), others as the data file
     * says, "0" China Mobile without the function, "2" not China Mobile.
     */
    String toneStatus(String msisdn) {
        User user = userByMsisdn(msisdn);
        if (user != null && user.function) {
            return "3";
        }
        JsonObject other = others.get(msisdn);
        if (other != null && user == null) {
            return Json.string(other, "toneStatus");
        }
        return chinaMobile(msisdn) ? "0" : "2";
    }

    JsonObject ring(String contentId) {
        return rings.get(contentId);
    }

    JsonObject column(String columnId) {
        return columns.get(columnId);
    }

    boolean video(JsonObject ring) {
        return "M".equals(Json.string(ring, "resourceType"));
    }

    /** The rings of a column (its ring ids; column ids in it are left out). */
    List<JsonObject> columnRings(String columnId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : Json.array(column(columnId), "items")) {
            JsonObject ring = ring(id.getAsString());
            if (ring != null) {
                list.add(ring);
            }
        }
        return list;
    }

    /** Rings in the user's library of one media type (1 audio, 2 video; "" both) and status ("" both). */
    List<LibRing> library(User user, String mediaType, String status) {
        List<LibRing> list = new ArrayList<>();
        for (LibRing lib : user.rings) {
            JsonObject ring = ring(lib.contentId);
            if (ring != null && (mediaType.isEmpty() || ("2".equals(mediaType) == video(ring)))
                    && (status.isEmpty() || status.equals(lib.status))) {
                list.add(lib);
            }
        }
        return list;
    }

    /** The like count: the ring's (or column's) own plus each user's collection of it. */
    int likes(String id, JsonObject base) {
        int count = Json.integer(base, "likeCount");
        for (User user : users.values()) {
            if (user.collections.containsKey(id)) {
                count++;
            }
        }
        return count;
    }

    /** A price in fen as yuan text: 200 gives "2", 250 gives "2.5". */
    static String yuan(int fen) {
        return fen % 100 == 0 ? String.valueOf(fen / 100) : String.valueOf(fen / 100.0);
    }

    String mediaUrl(String contentId, boolean video) {
        return baseUrl + mediaPath(contentId, video);
    }

    static String mediaPath(String contentId, boolean video) {
        return "/media/" + contentId + (video ? ".mp4" : ".mp3");
    }

    static String enc(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Where a ring's card leads: the video ring order page, or the audio ring order page. */
    String actionUrl(JsonObject ring) {
        if (video(ring)) {
            return "mgmusic://video-crbt-order?id=" + Json.string(ring, "contentId");
        }
        return "mgmusic://ring/local/ring/order?productId=" + Json.string(ring, "contentId") + "&copyrightId="
                + Json.string(ring, "copyrightId") + "&resourceType=" + Json.string(ring, "resourceType") + "&titleName="
                + enc(Json.string(ring, "songName"));
    }

    /** A ring as the song items of the content answers read it (SongItem, RBTSongItem, GsonColumnInfo). */
    JsonObject songItem(JsonObject ring) {
        String id = Json.string(ring, "contentId");
        boolean video = video(ring);
        return Json.obj("contentId", id, "copyrightId", Json.string(ring, "copyrightId"), "songId", id,
                "songName", Json.string(ring, "songName"), "singer", Json.string(ring, "singer"), "owner", Json.string(ring, "singer"),
                "resourceType", Json.string(ring, "resourceType"), "copyright", "1", "price", yuan(Json.integer(ring, "price")),
                "validTime", Json.string(ring, "validTime"), "playUrl", mediaUrl(id, video), "audioUrl", mediaUrl(id, video),
                "opNumItem", Json.obj("thumbNum", likes(id, ring), "thumbNumStr", String.valueOf(likes(id, ring))));
    }

    /** A ring of a user's library as MyAudioRingResult's list items read it. */
    JsonObject libItem(JsonObject ring, LibRing lib) {
        String id = Json.string(ring, "contentId");
        return Json.obj("contentId", id, "copyrightId", Json.string(ring, "copyrightId"),
                "resourceType", Json.string(ring, "resourceType"), "rbtName", Json.string(ring, "songName"),
                "author", Json.string(ring, "singer"), "coverImg", "", "isDiy", "0", "diyType", 0, "vipType", "0",
                "listenCount", String.valueOf(Json.integer(ring, "listenCount")), "playUrlPath", mediaUrl(id, video(ring)),
                "rbtType", "1", "status", lib.status, "willExpire", "0", "validateDate", Json.string(ring, "validTime"),
                "delayStatus", 0, "canDelay", false, "settingId", lib.settingId);
    }

    /** A ring's card on a card page. */
    JsonObject card(JsonObject ring) {
        String id = Json.string(ring, "contentId");
        return Json.obj("title", Json.string(ring, "songName"), "subTitle", Json.string(ring, "singer"), "contentId", id,
                "copyrightId", Json.string(ring, "copyrightId"), "resourceType", Json.string(ring, "resourceType"),
                "desc", Json.string(ring, "desc"), "actionUrl", actionUrl(ring));
    }

    /** The bars under a video ring: comments, share, likes (the third is the like count). */
    JsonArray bars(JsonObject ring) {
        String id = Json.string(ring, "contentId");
        String query = "?resourceType=M&contentId=" + id + "&copyrightId=" + Json.string(ring, "copyrightId");
        return Json.arr(Json.obj("title", String.valueOf(Json.integer(ring, "commentCount")), "actionUrl", "mgmusic://comment-list" + query),
                Json.obj("title", "分享", "actionUrl", "mgmusic://share" + query),
                Json.obj("title", String.valueOf(likes(id, ring)), "actionUrl", "mgmusic://collect" + query));
    }

    /** Items start..start+count-1 (start from 1) of a list. */
    static <T> List<T> slice(List<T> list, int start, int count) {
        int from = Math.max(0, start - 1);
        int to = count <= 0 ? list.size() : Math.min(list.size(), from + count);
        return from >= to ? new ArrayList<T>() : new ArrayList<>(list.subList(from, to));
    }
}
