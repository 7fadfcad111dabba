package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server (not served): card pages, the wire form of
 * UniversalPageResult ({code, info, data:{columnTitle, topBar, header{data}, data[groups],
 * nextPageUrl}}). Each page is described in the data file's "pages" (by template name, or by the
 * .do path's last segment): literal groups (with {name} filled from the user's counts and the
 * settings), groups made of a column's rings ("column" and "count"), and a paged ring list of a
 * fixed column ("column") or of the request's ("columnParam"), one group per ring and show type.
 * Paging takes start/count or pageNo/pageSize; nextPageUrl leads to the next page while one is left
 * and is "" on a column's last page.
 */
final class CardApi implements RingServer.Api {
    private static final String TEMPLATE = "/MIGUM3.0/v1.0/template/";
    private static final String[] TEMPLATES = {"crbt-video", "crbt-audio", "rbt-lib-index", "RingtoneClassification",
            "crbt-video-list", "video-recommend", "queryVipRingtone", "crbt-activity", "DIYVideoTogetherList",
            "ringtone-open"};
    private static final String[] CONTENT = {"/MIGUM2.0/v2.0/content/getWonderfulTopic.do",
            "/MIGUM2.0/v2.0/content/getWonderfulTopicDetail.do", "/MIGUM2.0/v2.0/content/getRBTClassificationDetail.do",
            "/MIGUM2.0/v2.0/content/getToneDetail.do", "/MIGUM2.0/v2.0/content/getIndexRbtData.do",
            "/MIGUM2.0/v2.0/content/indexshow.do", "/MIGUM2.0/v2.0/content/indexrbt.do",
            "/MIGUM2.0/v2.0/content/indexVideotoneText.do", "/MIGUM2.0/v2.0/content/DIYVideoTogetherText.do",
            "/MIGUM2.0/v2.0/content/getRingOrder.do"};

    private final RingStore store;

    CardApi(RingStore store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        String[] paths = new String[TEMPLATES.length + CONTENT.length];
        for (int i = 0; i < TEMPLATES.length; i++) {
            paths[i] = TEMPLATE + TEMPLATES[i];
        }
        System.arraycopy(CONTENT, 0, paths, TEMPLATES.length, CONTENT.length);
        return paths;
    }

    @Override
    public JsonObject handle(String path, RingServer.Req req) {
        JsonObject spec = Json.object(store.pages, path.substring(path.lastIndexOf('/') + 1));
        if (spec == null) {
            throw new RingServer.Failure(404, "404000", "No page in the data file: " + path);
        }
        Map<String, String> vars = vars(req);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement group : Json.array(spec, "groups")) {
            groups.addAll(expand(group.getAsJsonObject(), vars));
        }
        String title = Json.string(spec, "title");
        String nextPageUrl = null;
        String columnId = spec.has("columnParam") ? req.param(Json.string(spec, "columnParam")) : Json.string(spec, "column");
        JsonObject column = store.column(columnId);
        if (spec.has("column") || spec.has("columnParam")) {
            if (title.isEmpty() && column != null) {
                title = Json.string(column, "title");
            }
            List<JsonObject> rings = store.columnRings(columnId);
            int size = req.params.containsKey("count") ? req.intParam("count", 20)
                    : req.params.containsKey("pageSize") ? req.intParam("pageSize", 20) : Json.integer(spec, "pageSize");
            int start = req.params.containsKey("start") ? req.intParam("start", 1)
                    : (Math.max(1, req.intParam("pageNo", 1)) - 1) * Math.max(size, 0) + 1;
            for (JsonObject ring : RingStore.slice(rings, start, size)) {
                groups.addAll(ringGroups(ring, spec));
            }
            nextPageUrl = size > 0 && start - 1 + size < rings.size()
                    ? nextPage(path, req, start, size, Json.string(spec, "relativeNextPage").equals("true")) : "";
            if (Json.string(spec, "topicBars").equals("true") && column != null) {
                groups.addAll(topicBars(columnId, column));
            }
        }
        for (JsonElement topic : Json.array(spec, "topics")) {
            JsonObject sub = store.column(topic.getAsString());
            if (sub != null) {
                groups.add(group(20, 0, Json.obj("title", Json.string(sub, "title"), "subTitle", Json.string(sub, "desc"),
                        "actionUrl", "mgmusic://crbt-list-info?columnId=" + topic.getAsString())));
            }
        }
        if (spec.has("ringParam")) {
            JsonObject ring = store.ring(req.param(Json.string(spec, "ringParam")));
            if (ring == null) {
                return RingServer.error("100404", "彩铃不存在");
            }
            title = Json.string(ring, "songName");
            groups.addAll(ringPage(ring));
        }
        JsonArray header = new JsonArray();
        for (JsonElement group : Json.array(spec, "header")) {
            for (JsonObject made : expand(group.getAsJsonObject(), vars)) {
                header.add(made);
            }
        }
        JsonObject data = Json.obj("columnTitle", title, "topBar", Json.obj("title", title),
                "header", header.size() == 0 ? null : Json.obj("style", Json.obj("backgroundImageUrl", ""), "data", header),
                "data", Json.arr(groups), "nextPageUrl", nextPageUrl);
        return Json.obj("code", RingServer.OK, "info", "", "data", data);
    }

    /** The values a page's texts may name: the user's counts and names, and the settings. */
    private Map<String, String> vars(RingServer.Req req) {
        Map<String, String> vars = new HashMap<>();
        RingStore.User user = req.user;
        vars.put("nickname", user == null ? "" : user.nickname);
        vars.put("msisdn", user == null ? "" : user.msisdn);
        vars.put("settingCount", user == null ? "0" : String.valueOf(store.library(user, "", "1").size()));
        vars.put("idleCount", user == null ? "0" : String.valueOf(store.library(user, "", "0").size()));
        vars.put("collectionCount", user == null ? "0" : String.valueOf(user.collections.size()));
        vars.put("diyCount", user == null ? "0" : String.valueOf(user.diy.size()));
        vars.put("ringFunctionPrice", RingStore.yuan(Json.integer(store.settings, "ringFunctionPrice")));
        return vars;
    }

    private static String fill(String text, Map<String, String> vars) {
        for (Map.Entry<String, String> entry : vars.entrySet()) {
            text = text.replace("{" + entry.getKey() + "}", entry.getValue());
        }
        return text;
    }

    private static JsonObject group(int showType, int spanSize, JsonObject card) {
        return Json.obj("showType", showType, "spanSize", spanSize, "data", Json.arr(card));
    }

    /** A group of the page spec: its literal cards filled in, or one group per ring of its column. */
    private List<JsonObject> expand(JsonObject spec, Map<String, String> vars) {
        List<JsonObject> groups = new ArrayList<>();
        if (spec.has("column")) {
            List<JsonObject> rings = RingStore.slice(store.columnRings(Json.string(spec, "column")), 1, Json.integer(spec, "count"));
            for (JsonObject ring : rings) {
                groups.addAll(ringGroups(ring, Json.obj("showTypes", Json.arr(Json.integer(spec, "showType")),
                        "spanSize", Json.integer(spec, "spanSize"))));
            }
            return groups;
        }
        JsonArray cards = new JsonArray();
        for (JsonElement card : Json.array(spec, "cards")) {
            JsonObject filled = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : card.getAsJsonObject().entrySet()) {
                filled.addProperty(entry.getKey(), fill(entry.getValue().getAsString(), vars));
            }
            cards.add(filled);
        }
        groups.add(Json.obj("showType", Json.integer(spec, "showType"), "spanSize", Json.integer(spec, "spanSize"), "data", cards));
        return groups;
    }

    /** A ring's groups, one per show type of the spec: a player card (9268), a bar card (9269) or a card. */
    private List<JsonObject> ringGroups(JsonObject ring, JsonObject spec) {
        List<JsonObject> groups = new ArrayList<>();
        String id = Json.string(ring, "contentId");
        for (JsonElement type : Json.array(spec, "showTypes")) {
            int showType = type.getAsInt();
            JsonObject card = store.card(ring);
            if (showType == 9268) {
                card.addProperty("actionUrl", store.mediaUrl(id, true));
            } else if (showType == 9269) {
                card.add("barList", store.bars(ring));
            } else if (Json.string(spec, "materialLinks").equals("true")) {
                card.addProperty("actionUrl", "mgmusic://video-ring-material?url=" + RingStore.enc(store.mediaUrl(id, true)));
            }
            groups.add(group(showType, Json.integer(spec, "spanSize"), card));
        }
        return groups;
    }

    /** A topic's like and comment cards (resourceType 2024), whose titles are the counts. */
    private List<JsonObject> topicBars(String columnId, JsonObject column) {
        String query = "?resourceType=2024&resourceId=" + columnId;
        List<JsonObject> groups = new ArrayList<>();
        groups.add(group(2101, 360, Json.obj("title", String.valueOf(store.likes(columnId, column)),
                "actionUrl", "mgmusic://collect" + query)));
        groups.add(group(2101, 360, Json.obj("title", String.valueOf(Json.integer(column, "commentCount")),
                "actionUrl", "mgmusic://comment-list" + query)));
        return groups;
    }

    /** The order page of a ring: its cover, then other rings of its first column. */
    private List<JsonObject> ringPage(JsonObject ring) {
        String id = Json.string(ring, "contentId");
        List<JsonObject> groups = new ArrayList<>();
        JsonObject cover = store.card(ring);
        cover.add("barList", Json.arr(Json.obj("title", Json.integer(ring, "listenCount") + "人在用"),
                Json.obj("title", RingStore.yuan(Json.integer(ring, "price")) + "元"),
                Json.obj("title", "有效期至" + Json.string(ring, "validTime"))));
        groups.add(group(2103, 0, cover));
        for (JsonObject column : store.columns.values()) {
            List<JsonObject> rings = store.columnRings(Json.string(column, "columnId"));
            if (rings.contains(ring)) {
                groups.add(group(2101, 0, Json.obj("title", "更多" + Json.string(column, "title"))));
                int added = 0;
                for (JsonObject other : rings) {
                    if (other != ring && added < 4) {
                        groups.add(group(2102, 360, store.card(other)));
                        added++;
                    }
                }
                break;
            }
        }
        return groups;
    }

    /** The request's own URL with the page after this one (start/count, else pageNo/pageSize). */
    private String nextPage(String path, RingServer.Req req, int start, int size, boolean relative) {
        Map<String, String> params = new LinkedHashMap<>(req.params);
        if (params.containsKey("start")) {
            params.put("start", String.valueOf(start + size));
        } else {
            params.put("pageNo", String.valueOf((start - 1) / size + 2));
            params.put("pageSize", String.valueOf(size));
        }
        StringBuilder url = new StringBuilder(relative ? "" : store.baseUrl).append(path).append('?');
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.append(RingStore.enc(entry.getKey())).append('=').append(RingStore.enc(entry.getValue())).append('&');
        }
        return url.substring(0, url.length() - 1);
    }
}
