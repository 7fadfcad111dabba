/*
 * Routes each path listed by paths to one handler through handle, whose default branch treats
 * every unmatched path as one of the three batch endpoints. Handlers read parameters and JSON
 * bodies from the request, then read or change state held by the shared RingStore and by the
 * signed-in user's rings, collections and DIY list, so writes show up in later reads. A library
 * ring's status is "1" when set and "0" when idle; becoming set gives it a new settingId, and
 * going idle clears it. Results are Gson objects carrying RingServer.OK or an error code with a
 * message.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (not served): a user's own rings. Reads: the library
 * (set and idle rings, also a friend's), collections and likes, DIY rings, ring notes. Writes change
 * the state: set, idle, delete (one by one or in batches), collect and uncollect, delete and renew
 * DIY rings. Ids of several rings come joined by "|".
 */
final class LibraryApi implements RingServer.Api {
    private static final String LIB_SETTING = "/MIGUM3.0/v1.0/template/rbt-lib-setting";
    private static final String LIB_IDLE = "/MIGUM3.0/v1.0/template/rbt-lib-idle";
    private static final String LIB_COLLECTION = "/MIGUM3.0/v1.0/template/rbt-lib-collection";
    private static final String DIY_LIB = "/MIGUM3.0/v1.0/template/rbt-my-diy-lib";

    private final RingStore store;

    LibraryApi(RingStore store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{
                "/MIGUM2.0/v1.0/rbt/queryLib.do", LIB_SETTING, LIB_IDLE, LIB_COLLECTION, DIY_LIB,
                "/MIGUM2.0/v1.0/rbt/ringList.do",
                "/MIGUM2.0/v1.0/user/queryCollections.do",
                "/MIGUM2.0/v1.0/user/collections.do",
                "/MIGUM2.0/v1.0/user/addCollection.do",
                "/MIGUM2.0/v1.0/user/deleteCollection.do",
                "/MIGUM2.0/v1.0/user/queryops.do",
                "/MIGUM2.0/v1.0/user/queryOPNumItems.do",
                "/MIGUM2.0/v1.0/tone/baseset.do",
                "/MIGUM2.0/v1.0/tone/basedel.do",
                "/MIGUM2.0/v1.0/tone/tonedel.do",
                "/MIGUM2.0/v1.0/rbt/batch-base-del",
                "/MIGUM2.0/v1.0/rbt/batch-base-set",
                "/MIGUM2.0/v1.0/rbt/batch-del-tone",
                "/MIGUM2.0/v1.0/user/ringDiyList.do",
                "/MIGUM2.0/v1.0/user/deleteRingDiyList.do",
                "/MIGUM2.0/v1.0/tone/delVrbtDiy.do",
                "/MIGUM2.0/v1.0/rbt/delayDiyRbt.do",
                "/MIGUM2.0/v1.0/rbt/queryToneDesc.do",
        };
    }

    @Override
    public JsonObject handle(String path, RingServer.Req req) {
        switch (path) {
            case "/MIGUM2.0/v1.0/rbt/queryLib.do":
                return library(req, "2".equals(req.param("queryType")) ? "2" : "1", true, true);
            case LIB_SETTING:
                return library(req, req.param("mediaType"), !"0".equals(req.param("status")), "0".equals(req.param("status")));
            case LIB_IDLE:
                return library(req, req.param("mediaType"), "1".equals(req.param("status")), !"1".equals(req.param("status")));
            case LIB_COLLECTION:
                return Json.obj("code", RingServer.OK, "info", "", "data", collections(req));
            case "/MIGUM2.0/v1.0/user/queryCollections.do":
            case "/MIGUM2.0/v1.0/user/collections.do":
                return collections(req);
            case DIY_LIB:
                return diyLibrary(req);
            case "/MIGUM2.0/v1.0/rbt/ringList.do":
                return ringList(req);
            case "/MIGUM2.0/v1.0/user/addCollection.do":
            case "/MIGUM2.0/v1.0/user/deleteCollection.do":
                return collect(req, path.endsWith("addCollection.do"));
            case "/MIGUM2.0/v1.0/user/queryops.do":
                return likedStates(req);
            case "/MIGUM2.0/v1.0/user/queryOPNumItems.do":
                return opNums(req);
            case "/MIGUM2.0/v1.0/tone/baseset.do":
                return setRings(req.signedIn(), ids(req.param("contentId")), req.param("resourceType"));
            case "/MIGUM2.0/v1.0/tone/basedel.do":
                return idleRings(req.signedIn(), ids(req.param("contentId")));
            case "/MIGUM2.0/v1.0/tone/tonedel.do":
                return deleteRings(req.signedIn(), ids(req.param("contentId")));
            case "/MIGUM2.0/v1.0/user/ringDiyList.do":
                return diyList(req);
            case "/MIGUM2.0/v1.0/user/deleteRingDiyList.do":
                return deleteDiy(req);
            case "/MIGUM2.0/v1.0/tone/delVrbtDiy.do":
                return deleteVideoDiy(req);
            case "/MIGUM2.0/v1.0/rbt/delayDiyRbt.do":
                return renewDiy(req);
            case "/MIGUM2.0/v1.0/rbt/queryToneDesc.do":
                return toneNote(req);
            default:
                return batch(req, path);
        }
    }

    static List<String> ids(String joined) {
        List<String> list = new ArrayList<>();
        for (String id : joined.split("[|,]")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /**
     * A library as MyAudioRingResult: the user's own (set and idle) of one media type, or a
     * friend's (friendMsisdn) set rings. mediaType "" gives both media.
     */
    private JsonObject library(RingServer.Req req, String mediaType, boolean withSetting, boolean withIdle) {
        List<JsonObject> setting = new ArrayList<>();
        List<JsonObject> idle = new ArrayList<>();
        String friend = req.param("friendMsisdn");
        RingStore.User owner = friend.isEmpty() ? req.signedIn() : store.userByMsisdn(friend);
        if (owner != null) {
            for (RingStore.LibRing lib : store.library(owner, mediaType, "")) {
                boolean set = "1".equals(lib.status);
                if (friend.isEmpty() ? (set ? withSetting : withIdle) : set) {
                    (set ? setting : idle).add(store.libItem(store.ring(lib.contentId), lib));
                }
            }
        } else if (store.others.containsKey(friend)) {
            for (JsonElement id : Json.array(store.others.get(friend), "rings")) {
                JsonObject ring = store.ring(id.getAsString());
                if (ring != null && (mediaType.isEmpty() || "2".equals(mediaType) == store.video(ring))) {
                    setting.add(store.libItem(ring, new RingStore.LibRing(id.getAsString(), "1", "")));
                }
            }
        }
        return Json.obj("code", RingServer.OK, "info", "", "data", Json.obj(
                "setting", Json.obj("count", String.valueOf(setting.size()), "list", Json.arr(setting)),
                "idle", Json.obj("count", String.valueOf(idle.size()), "list", Json.arr(idle))));
    }

    /**
     * The user's collected rings of one resource type ("M" video, "0" audio, "R" DIY, "" all), paged by
     * pageNo and pageSize, in the shapes both the audio and the video collection lists read.
     */
    private JsonObject collections(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        String type = req.param("resourceType");
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, String> entry : user.collections.entrySet()) {
            JsonObject ring = store.ring(entry.getKey());
            if (ring == null || !(type.isEmpty() || type.equals(entry.getValue()))) {
                continue;
            }
            String id = entry.getKey();
            JsonObject item = store.songItem(ring);
            item.addProperty("status", "1");
            item.addProperty("shareImg", "");
            item.add("imgs", Json.arr());
            item.add("rateFormats", Json.arr(Json.obj("url", store.mediaUrl(id, store.video(ring)))));
            items.add(item);
        }
        int size = Math.max(1, req.intParam("pageSize", 50));
        List<JsonObject> page = RingStore.slice(items, (Math.max(1, req.intParam("pageNo", 1)) - 1) * size + 1, size);
        return Json.obj("code", RingServer.OK, "info", "", "totalCount", items.size(), "collections", Json.arr(page));
    }

    /** The old ring list: set and idle rings as song items (own, or friendMsisdn's set rings). */
    private JsonObject ringList(RingServer.Req req) {
        JsonObject lib = library(req, "", true, true);
        JsonObject data = Json.object(lib, "data");
        JsonArray set = new JsonArray();
        JsonArray idle = new JsonArray();
        for (JsonElement item : Json.array(Json.object(data, "setting"), "list")) {
            set.add(store.songItem(store.ring(Json.string(item.getAsJsonObject(), "contentId"))));
        }
        for (JsonElement item : Json.array(Json.object(data, "idle"), "list")) {
            idle.add(store.songItem(store.ring(Json.string(item.getAsJsonObject(), "contentId"))));
        }
        return Json.obj("code", RingServer.OK, "info", "", "baseSettings", set, "diyBaseSettings", Json.arr(),
                "toneList", idle, "diyToneList", Json.arr());
    }

    /** Collects (likes) a ring or a topic, or takes it back. */
    private JsonObject collect(RingServer.Req req, boolean add) {
        RingStore.User user = req.signedIn();
        String id = req.param("resourceId", "contentId");
        JsonObject ring = store.ring(id);
        if (ring == null && store.column(id) == null) {
            return RingServer.error("100404", "资源不存在");
        }
        if (add) {
            user.collections.put(id, ring == null ? req.param("resourceType") : Json.string(ring, "resourceType"));
        } else {
            user.collections.remove(id);
        }
        return Json.obj("code", RingServer.OK, "info", add ? "收藏成功" : "取消收藏成功");
    }

    /** Whether the user liked each of resourceId ("a|b"): isOP "00" liked, "01" not. */
    private JsonObject likedStates(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        JsonArray states = new JsonArray();
        for (String id : ids(req.param("resourceId"))) {
            states.add(Json.obj("resourceId", id, "isOP", user.collections.containsKey(id) ? "00" : "01"));
        }
        return Json.obj("code", RingServer.OK, "info", "", "userIsOps", states);
    }

    /** The like and comment counts of a ring or topic. */
    private JsonObject opNums(RingServer.Req req) {
        String id = req.param("id", "resourceId", "columnId", "contentId");
        JsonObject base = store.ring(id) != null ? store.ring(id) : store.column(id);
        if (base == null) {
            return Json.obj("code", "100404", "info", "资源不存在", "userOpNums", Json.arr());
        }
        int comments = Json.integer(base, "commentCount");
        return Json.obj("code", RingServer.OK, "info", "", "userOpNums", Json.arr(Json.obj("opNumItem", Json.obj(
                "thumbNumStr", String.valueOf(store.likes(id, base)), "commentNumStr", String.valueOf(comments),
                "commentNum", comments))));
    }

    /** Makes these rings (of the library) the set ones of their media type; the others of it go idle. */
    private JsonObject setRings(RingStore.User user, List<String> ids, String resourceType) {
        if (ids.isEmpty()) {
            return RingServer.error("100001", "参数错误");
        }
        if (user.diy(ids.get(0)) != null) {
            // a DIY ring is set when it is ordered (status 5)
            return Json.obj("code", RingServer.OK, "info", "设置成功");
        }
        for (String id : ids) {
            if (user.lib(id) == null) {
                return RingServer.error("302003", "彩铃不在您的铃音库中");
            }
        }
        boolean video = store.video(store.ring(ids.get(0)));
        for (RingStore.LibRing lib : user.rings) {
            if (store.video(store.ring(lib.contentId)) == video) {
                boolean set = ids.contains(lib.contentId);
                if (set && !"1".equals(lib.status)) {
                    lib.settingId = store.newId("S");
                }
                lib.status = set ? "1" : "0";
                if (!set) {
                    lib.settingId = "";
                }
            }
        }
        return Json.obj("code", RingServer.OK, "info", "设置成功");
    }

    private JsonObject idleRings(RingStore.User user, List<String> ids) {
        for (String id : ids) {
            RingStore.LibRing lib = user.lib(id);
            if (lib == null) {
                return RingServer.error("302003", "彩铃不在您的铃音库中");
            }
            lib.status = "0";
            lib.settingId = "";
        }
        return Json.obj("code", RingServer.OK, "info", "已设为闲置");
    }

    private JsonObject deleteRings(RingStore.User user, List<String> ids) {
        for (String id : ids) {
            RingStore.LibRing lib = user.lib(id);
            if (lib == null) {
                return RingServer.error("302003", "彩铃不在您的铃音库中");
            }
            user.rings.remove(lib);
        }
        return Json.obj("code", RingServer.OK, "info", "删除成功");
    }

    /** Batch idle / set / delete from a JSON body {"baseDelList"|"baseSetList"|"delToneList":[{contentId}]}. */
    private JsonObject batch(RingServer.Req req, String path) {
        RingStore.User user = req.signedIn();
        String key = path.endsWith("batch-base-del") ? "baseDelList" : path.endsWith("batch-base-set") ? "baseSetList" : "delToneList";
        JsonElement body = req.json();
        JsonArray items = body != null && body.isJsonObject() ? Json.array(body.getAsJsonObject(), key) : new JsonArray();
        JsonArray results = new JsonArray();
        for (JsonElement element : items) {
            String id = Json.string(element.getAsJsonObject(), "contentId");
            RingStore.LibRing lib = user.lib(id);
            String code = RingServer.OK;
            if (lib == null) {
                code = "302003";
            } else if ("delToneList".equals(key)) {
                user.rings.remove(lib);
            } else if ("baseDelList".equals(key)) {
                lib.status = "0";
                lib.settingId = "";
            } else if (!"1".equals(lib.status)) {
                lib.status = "1";
                lib.settingId = store.newId("S");
            }
            results.add(Json.obj("contentId", id, "respCode", code));
        }
        return Json.obj("code", items.size() == 0 ? "100001" : RingServer.OK, "info", "", "data", results);
    }

    /** A DIY ring as MyDIYRingEntity's list items read it. */
    private JsonObject diyItem(RingStore.User user, JsonObject diy) {
        boolean video = "2".equals(Json.string(diy, "mediaType"));
        String id = Json.string(diy, "contentId");
        int status = Json.integer(diy, "status");
        return Json.obj("contentId", id, "copyrightId", id, "songId", id, "productId", id,
                "diyRbtName", Json.string(diy, "name"), "nickname", user.nickname, "status", status,
                "transactionId", Json.string(diy, "transactionId"),
                "playUrlPaths", Json.arr(Json.obj("path", RingStore.mediaPath(id, video))),
                "audioUrl", store.mediaUrl(id, video), "imgUrl", "", "copyright", true, "validTime", "2026-12-31",
                "createTime", Json.string(diy, "createTime"), "failMessage", status == 99 ? "内容审核未通过" : "",
                "source", "1", "tip", inReview(diy) ? "审核中，预计1个工作日内完成" : "", "delayStatus", Json.integer(diy, "delayStatus"),
                "canDelay", status == 6, "resourceType", video ? "M" : "R");
    }

    /** Being transcoded, reviewed or published (status 1, 2, 3). */
    static boolean inReview(JsonObject diy) {
        int status = Json.integer(diy, "status");
        return status >= 1 && status <= 3;
    }

    /** The user's DIY rings of one media type (count) with the other type's count (otherCount). */
    private JsonObject diyLibrary(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        String mediaType = "2".equals(req.param("mediaType")) ? "2" : "1";
        JsonArray list = new JsonArray();
        int other = 0;
        for (JsonObject diy : user.diy) {
            if (mediaType.equals(Json.string(diy, "mediaType"))) {
                list.add(diyItem(user, diy));
            } else {
                other++;
            }
        }
        return Json.obj("code", RingServer.OK, "info", "", "data",
                Json.obj("count", list.size(), "otherCount", other, "diyRbtList", list));
    }

    /** The old DIY list: the user's audio DIY rings as song items. */
    private JsonObject diyList(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        JsonArray list = new JsonArray();
        for (JsonObject diy : user.diy) {
            if ("1".equals(Json.string(diy, "mediaType"))) {
                String id = Json.string(diy, "contentId");
                list.add(Json.obj("contentId", id, "copyrightId", id, "songId", id, "songName", Json.string(diy, "name"),
                        "singer", user.nickname, "resourceType", "R", "status", String.valueOf(Json.integer(diy, "status")),
                        "transactionId", Json.string(diy, "transactionId"), "createTime", Json.string(diy, "createTime"),
                        "playUrl", store.mediaUrl(id, false), "audioUrl", store.mediaUrl(id, false),
                        "canDelay", 0, "delayStatus", Json.integer(diy, "delayStatus")));
            }
        }
        return Json.obj("code", RingServer.OK, "info", "", "list", list);
    }

    /** Deletes DIY rings given as [{id, idType}] (1 contentId, 2 transactionId); rings in review (1-3) stay. */
    private JsonObject deleteDiy(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        JsonElement body = req.json();
        JsonArray deleted = new JsonArray();
        if (body != null && body.isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject diy = user.diy(Json.string(element.getAsJsonObject(), "id"));
                if (diy != null && !inReview(diy)) {
                    user.diy.remove(diy);
                    deleted.add(Json.string(diy, "contentId"));
                }
            }
        }
        return Json.obj("code", RingServer.OK, "info", "", "list", deleted);
    }

    private JsonObject deleteVideoDiy(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        List<String> ids = ids(req.param("contentId"));
        for (String id : ids) {
            if (user.diy(id) == null) {
                return RingServer.error("100404", "彩铃不存在");
            }
        }
        for (String id : ids) {
            user.diy.remove(user.diy(id));
        }
        return Json.obj("code", RingServer.OK, "info", "删除成功");
    }

    /** Renews an expired DIY ring (status 6): it is set again (status 4) and marked renewed. */
    private JsonObject renewDiy(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        JsonObject diy = user.diy(req.param("contentId", "contentid"));
        if (diy == null) {
            return RingServer.error("100404", "彩铃不存在");
        }
        if (Json.integer(diy, "status") != 6) {
            return RingServer.error("100003", "该彩铃无需续订");
        }
        int index = user.diy.indexOf(diy);
        user.diy.set(index, Json.with(diy, "status", 4, "delayStatus", 1));
        return Json.obj("code", RingServer.OK, "info", "续订成功");
    }

    /** The note of the info icon: type "2" video, else audio, with the user's counts. */
    private JsonObject toneNote(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        boolean video = "2".equals(req.param("type"));
        int set = store.library(user, video ? "2" : "1", "1").size();
        String text = (video ? "视频彩铃" : "音频彩铃") + "：您当前设置了" + set + "首，好友来电时随机播放其中一首；闲置的彩铃不会播放。";
        return Json.obj("code", RingServer.OK, "info", "", "data", text);
    }
}
