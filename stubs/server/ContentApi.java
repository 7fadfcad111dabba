package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's server (not served): the content answers (columns, the order
 * wind vane, search and suggestions, a ring's resource, play and price info, give page, mode
 * switch texts), computed from the data file's rings and columns and the request's parameters.
 */
final class ContentApi implements RingServer.Api {
    private final RingStore store;

    ContentApi(RingStore store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{
                "/MIGUM2.0/v1.0/content/queryContentById.do",
                "/MIGUM2.0/v1.0/rbt/indexOrderRbts.do",
                "/MIGUM2.0/v1.0/content/searchRingForAll.do",
                "/MIGUM2.0/v1.0/content/toneSearchSuggest.do",
                "/MIGUM2.0/v1.0/content/videoTone_search_all.do",
                "/MIGUM2.0/v1.0/content/listen.do",
                "/MIGUM2.0/v1.0/content/songResourceInfo.do",
                "/MIGUM2.0/v1.0/content/resourceinfo.do",
                "/MIGUM2.0/v1.0/content/mvplayinfo.do",
                "/MIGUM2.0/v1.0/music/download_biz.do",
                "/MIGUM2.0/v1.0/content/downloadBiz.do",
                "/MIGUM2.0/v2.0/content/getRingGiveAway.do",
                "/MIGUM2.0/v2.0/tone/videoToneOrdering.do",
                "/MIGUM2.0/v1.0/content/updateCheck.do",
                "/MIGUM2.0/v1.0/rbt/patternSwitch.do",
        };
    }

    @Override
    public JsonObject handle(String path, RingServer.Req req) {
        switch (path) {
            case "/MIGUM2.0/v1.0/content/queryContentById.do":
                return contentById(req);
            case "/MIGUM2.0/v1.0/rbt/indexOrderRbts.do":
                return windVane(req);
            case "/MIGUM2.0/v1.0/content/searchRingForAll.do":
                return searchAudio(req);
            case "/MIGUM2.0/v1.0/content/toneSearchSuggest.do":
                return suggest(req);
            case "/MIGUM2.0/v1.0/content/videoTone_search_all.do":
                return searchVideo(req);
            case "/MIGUM2.0/v1.0/content/listen.do":
                return listen(req);
            case "/MIGUM2.0/v1.0/content/songResourceInfo.do": {
                JsonObject ring = anyRing(req.param("resourceId", "contentId"), req);
                return Json.obj("code", RingServer.OK, "resource", ring == null ? Json.arr() : Json.arr(store.songItem(ring)));
            }
            case "/MIGUM2.0/v1.0/content/resourceinfo.do":
                return resourceInfo(req);
            case "/MIGUM2.0/v1.0/content/mvplayinfo.do":
                return playInfo(req);
            case "/MIGUM2.0/v1.0/music/download_biz.do":
            case "/MIGUM2.0/v1.0/content/downloadBiz.do":
                return saleTerms(req);
            case "/MIGUM2.0/v2.0/content/getRingGiveAway.do":
                return giveInfo(req);
            case "/MIGUM2.0/v2.0/tone/videoToneOrdering.do":
                return videoOrderInfo(req);
            case "/MIGUM2.0/v1.0/content/updateCheck.do":
                return Json.obj("code", RingServer.OK, "showHomeSoundBox", "0");
            default:
                return patternSwitch(req);
        }
    }

    /** A ring of the data file, or a DIY ring of the requesting user. */
    private JsonObject anyRing(String id, RingServer.Req req) {
        JsonObject ring = store.ring(id);
        if (ring == null && req.user != null) {
            JsonObject diy = req.user.diy(id);
            if (diy != null) {
                boolean video = "2".equals(Json.string(diy, "mediaType"));
                ring = Json.obj("contentId", Json.string(diy, "contentId"), "copyrightId", Json.string(diy, "contentId"),
                        "songName", Json.string(diy, "name"), "singer", req.user.nickname, "resourceType", video ? "M" : "R",
                        "price", 0, "originalPrice", 0, "validTime", "", "desc", "我的DIY彩铃");
            }
        }
        return ring;
    }

    /** A column's contents (rings, or sub-columns for a topic list), paged by start and count. */
    private JsonObject contentById(RingServer.Req req) {
        String columnId = req.param("columnId");
        JsonObject column = store.column(columnId);
        List<JsonObject> contents = new ArrayList<>();
        for (JsonElement id : Json.array(column, "items")) {
            JsonObject ring = store.ring(id.getAsString());
            JsonObject sub = store.column(id.getAsString());
            if (ring != null) {
                contents.add(Json.obj("contentId", id.getAsString(), "relationType", store.video(ring) ? 4005 : 2017,
                        "objectInfo", store.songItem(ring)));
            } else if (sub != null) {
                contents.add(Json.obj("contentId", id.getAsString(), "relationType", 2024, "objectInfo", columnInfo(sub, null)));
            }
        }
        List<JsonObject> page = RingStore.slice(contents, req.intParam("start", 1), req.intParam("count", 50));
        return Json.obj("code", RingServer.OK, "info", "", "columnInfo", columnInfo(column == null ? Json.obj("columnId", columnId) : column, page));
    }

    private JsonObject columnInfo(JsonObject column, List<JsonObject> contents) {
        String templateId = Json.string(column, "templateId");
        return Json.obj("columnId", Json.string(column, "columnId"), "columnTitle", Json.string(column, "title"),
                "columnDes", Json.string(column, "desc"), "columnPicUrl", "",
                "templates", templateId.isEmpty() ? null : Json.arr(Json.obj("templateId", templateId)),
                "contents", contents == null ? null : Json.arr(contents));
    }

    /** Recent orders up to startTime (yyyyMMddHHmmss), newest first, paged by pageNo and pageSize. */
    private JsonObject windVane(RingServer.Req req) {
        String startTime = req.param("startTime");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.orderLog) {
            if (startTime.isEmpty() || Json.string(order, "orderTime").compareTo(startTime) <= 0) {
                orders.add(order);
            }
        }
        Collections.sort(orders, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.string(b, "orderTime").compareTo(Json.string(a, "orderTime"));
            }
        });
        int size = Math.max(1, req.intParam("pageSize", 50));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : RingStore.slice(orders, (req.intParam("pageNo", 1) - 1) * size + 1, size)) {
            JsonObject ring = store.ring(Json.string(order, "contentId"));
            if (ring != null) {
                items.add(Json.obj("msisdn", Json.string(order, "msisdn"), "orderTime", Json.string(order, "orderTime"),
                        "rbtTone", store.songItem(ring)));
            }
        }
        return Json.obj("code", RingServer.OK, "info", "", "orderRbtTones", Json.arr(items));
    }

    /** Rings of this media whose name or singer holds the keyword (case ignored). */
    private List<JsonObject> search(String text, boolean video) {
        List<JsonObject> found = new ArrayList<>();
        String key = text.trim().toLowerCase();
        if (key.isEmpty()) {
            return found;
        }
        for (JsonObject ring : store.rings.values()) {
            if (store.video(ring) == video && (Json.string(ring, "songName").toLowerCase().contains(key)
                    || Json.string(ring, "singer").toLowerCase().contains(key))) {
                found.add(ring);
            }
        }
        return found;
    }

    private static <T> List<T> page(List<T> list, RingServer.Req req, int defaultSize) {
        int size = Math.max(1, req.intParam("pageSize", defaultSize));
        return RingStore.slice(list, (Math.max(1, req.intParam("pageNo", 1)) - 1) * size + 1, size);
    }

    private JsonObject searchAudio(RingServer.Req req) {
        String text = req.param("text");
        List<JsonObject> tones = new ArrayList<>();
        for (JsonObject ring : page(search(text, false), req, 30)) {
            JsonObject item = store.songItem(ring);
            item.addProperty("ringNum", String.valueOf(Json.integer(ring, "listenCount")));
            item.addProperty("ringTypeName", "彩铃");
            tones.add(Json.obj("rbtSongItem", item, "highLight", Json.arr(text)));
        }
        return Json.obj("code", RingServer.OK, "info", "", "data", Json.obj("toneList", Json.arr(tones)));
    }

    private JsonObject suggest(RingServer.Req req) {
        String text = req.param("text");
        Set<String> singers = new LinkedHashSet<>();
        Set<String> songs = new LinkedHashSet<>();
        List<JsonObject> found = search(text, false);
        found.addAll(search(text, true));
        for (JsonObject ring : found) {
            if (Json.string(ring, "singer").toLowerCase().contains(text.trim().toLowerCase())) {
                singers.add(Json.string(ring, "singer"));
            }
            songs.add(Json.string(ring, "songName"));
        }
        JsonArray singerList = new JsonArray();
        for (String singer : singers) {
            singerList.add(Json.obj("singerName", singer, "highlightStr", Json.arr(text)));
        }
        JsonArray songList = new JsonArray();
        for (String song : songs) {
            songList.add(Json.obj("songName", song, "highlightStr", Json.arr(text)));
        }
        return Json.obj("code", RingServer.OK, "info", "", "data", Json.obj("singerList", singerList, "songList", songList));
    }

    private JsonObject searchVideo(RingServer.Req req) {
        String text = req.param("text");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject ring : page(search(text, true), req, 20)) {
            String id = Json.string(ring, "contentId");
            items.add(Json.obj("contentId", id, "copyrightId", Json.string(ring, "copyrightId"), "songName", Json.string(ring, "songName"),
                    "singer", Json.string(ring, "singer"), "resourceType", "M", "price", RingStore.yuan(Json.integer(ring, "price")),
                    "validTime", Json.string(ring, "validTime"), "status", 1, "copyright", 1, "highlightStr", Json.arr(text),
                    "imgs", Json.arr(), "rateFormats", Json.arr(Json.obj("url", store.mediaUrl(id, true)))));
        }
        return Json.obj("code", RingServer.OK, "info", "", "data", Json.arr(items));
    }

    /** The listen URL of a ring (by contentId, else copyrightId). */
    private JsonObject listen(RingServer.Req req) {
        JsonObject ring = anyRing(req.param("contentId"), req);
        if (ring == null) {
            for (JsonObject candidate : store.rings.values()) {
                if (Json.string(candidate, "copyrightId").equals(req.param("copyrightId"))) {
                    ring = candidate;
                }
            }
        }
        if (ring == null) {
            return Json.obj("code", "100404", "info", "暂时无法试听", "songListens", Json.arr());
        }
        String id = Json.string(ring, "contentId");
        return Json.obj("code", RingServer.OK, "info", "",
                "songListens", Json.arr(Json.obj("url", store.mediaUrl(id, "M".equals(Json.string(ring, "resourceType"))))));
    }

    /** A video ring's resource with its two formats (HQ, SQ) as paths on this server. */
    private JsonObject resourceInfo(RingServer.Req req) {
        JsonObject ring = anyRing(req.param("resourceId", "contentId"), req);
        if (ring == null) {
            return Json.obj("code", RingServer.OK, "info", "", "resource", Json.arr());
        }
        String id = Json.string(ring, "contentId");
        JsonArray formats = Json.arr(
                Json.obj("formatType", "HQ", "format", "050013", "url", "/media/" + id + "_hq.mp4", "size", "4096000"),
                Json.obj("formatType", "SQ", "format", "050014", "url", "/media/" + id + "_sq.mp4", "size", "2048000"));
        return Json.obj("code", RingServer.OK, "info", "", "resource", Json.arr(Json.obj("contentId", id,
                "copyrightId", Json.string(ring, "copyrightId"), "resourceType", Json.string(ring, "resourceType"),
                "songName", Json.string(ring, "songName"), "singer", Json.string(ring, "singer"),
                "price", RingStore.yuan(Json.integer(ring, "price")), "vipPrice", "0", "validTime", Json.string(ring, "validTime"),
                "copyright", "1", "rateFormats", formats)));
    }

    /** The play URL of a video ring: the given url made absolute on this server. */
    private JsonObject playInfo(RingServer.Req req) {
        String url = req.param("url");
        JsonObject ring = anyRing(req.param("mvContentId", "contentId"), req);
        if (ring == null && url.isEmpty()) {
            return Json.obj("info", "资源不存在");
        }
        if (url.isEmpty()) {
            url = RingStore.mediaPath(Json.string(ring, "contentId"), true);
        }
        return Json.obj("playUrl", url.startsWith("/") ? store.baseUrl + url : url, "info", "");
    }

    /**
     * A ring's sale terms: order (bizType "1") at its price, free for a member, and give ("30").
     * Prices are in fen.
     */
    private JsonObject saleTerms(RingServer.Req req) {
        JsonObject ring = anyRing(req.param("contentId"), req);
        if (ring == null) {
            return Json.obj("code", "100404", "info", "该彩铃暂无售卖信息", "bizs", Json.arr());
        }
        String id = Json.string(ring, "contentId");
        int price = req.user != null && req.user.monthly ? 0 : Json.integer(ring, "price");
        JsonObject order = Json.obj("bizType", "1", "contentId", id, "title", "订购", "price", price,
                "originPrice", Json.integer(ring, "originalPrice"), "format", "000019",
                "params", "order_" + id, "payType", "01", "canUse", "1");
        JsonObject give = Json.obj("bizType", "30", "contentId", id, "title", "赠送", "price", Json.integer(ring, "price"),
                "originPrice", Json.integer(ring, "originalPrice"), "format", "000019",
                "params", "give_" + id, "payType", "01", "canUse", "1");
        return Json.obj("code", RingServer.OK, "info", "", "bizs", Json.arr(order, give));
    }

    private JsonObject giveInfo(RingServer.Req req) {
        JsonObject ring = anyRing(req.param("contentId"), req);
        if (ring == null) {
            return Json.obj("code", "100404", "info", "彩铃不存在");
        }
        return Json.obj("code", RingServer.OK, "info", "", "contentId", Json.string(ring, "contentId"),
                "copyrightId", Json.string(ring, "copyrightId"), "songId", Json.string(ring, "contentId"),
                "ringName", Json.string(ring, "songName"), "singer", Json.string(ring, "singer"),
                "counts", String.valueOf(Json.integer(ring, "listenCount")), "price", RingStore.yuan(Json.integer(ring, "price")),
                "originalPrice", RingStore.yuan(Json.integer(ring, "originalPrice")), "priceName", "赠送价",
                "indate", Json.string(ring, "validTime"), "ringImage", "",
                "contents", Json.arr(Json.obj("content", "赠送成功后好友来电即可听到此彩铃"),
                        Json.obj("content", "好友需为移动用户并已开通彩铃功能")));
    }

    /** A video ring's order page; its publishTime is what the page shows as the validity. */
    private JsonObject videoOrderInfo(RingServer.Req req) {
        JsonObject ring = anyRing(req.param("resourceId", "contentId"), req);
        if (ring == null) {
            return Json.obj("code", "100404", "info", "视频彩铃不存在");
        }
        String id = Json.string(ring, "contentId");
        return Json.obj("code", RingServer.OK, "info", "", "contentId", id, "copyrightId", Json.string(ring, "copyrightId"),
                "resourceType", Json.string(ring, "resourceType"), "title", Json.string(ring, "songName"),
                "subTitle", Json.string(ring, "singer"), "imageUrl", "", "imgs", Json.arr(), "copyright", "1",
                "publishTime", Json.string(ring, "validTime"), "desc", Json.string(ring, "desc"), "libraryType", "0",
                "originPrice", RingStore.yuan(Json.integer(ring, "originalPrice")), "priceName", "元",
                "num", Json.integer(ring, "listenCount"), "actionUrl", store.mediaUrl(id, true));
    }

    /** The ring mode switch dialog texts (type "2": switching to the ring module). */
    private JsonObject patternSwitch(RingServer.Req req) {
        JsonObject on = Json.obj("title", "彩铃模式", "desc", "首页只显示彩铃内容", "button", "切换");
        JsonObject off = Json.obj("title", "音乐模式", "desc", "回到完整的音乐首页", "button", "切换");
        JsonObject done = Json.obj("title", "已切换到彩铃模式", "desc", "可在设置中切换回来", "button", "知道了");
        return Json.obj("code", RingServer.OK, "info", "", "data", Json.obj("needShow", "2".equals(req.param("type")),
                "rightDetailON", on, "rightDetailOFF", off, "rightDetailONSuccess", done));
    }
}
