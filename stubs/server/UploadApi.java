package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;

/**
 * Part of the stand-in for the app's server (not served): DIY rings. A ring name check, uploads of
 * audio and video DIY rings (the body is the file; the query names it), a DIY clip of a video ring,
 * the monthly video upload allowance, and the pick-up page's steps and link recognition. An upload
 * joins the user's DIY rings in review (status 2).
 */
final class UploadApi implements RingServer.Api {
    private static final String LIMIT_REACHED = "200006";

    private final RingStore store;

    UploadApi(RingStore store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{
                "/MIGUM2.0/v1.0/rbt/uploadCheck.do",
                "/MIGUM2.0/v1.0/user/uploadDiy.do",
                "/MIGUM2.0/v1.0/tone/uploadVrbt.do",
                "/MIGUM2.0/v1.0/rbt/diy-vrbt",
                "/MIGUM2.0/v1.0/tone/queryVrbtLimitNum.do",
                "/MIGUM3.0/v1.0/content/queryDiyEntryDetails",
                "/MIGUM3.0/v1.0/content/getDiyParseResult",
        };
    }

    @Override
    public JsonObject handle(String path, RingServer.Req req) {
        switch (path) {
            case "/MIGUM2.0/v1.0/rbt/uploadCheck.do":
                return nameCheck(req.signedIn(), stripType(req.param("rbtName")));
            case "/MIGUM2.0/v1.0/user/uploadDiy.do":
                return upload(req, "1");
            case "/MIGUM2.0/v1.0/tone/uploadVrbt.do":
                return upload(req, "2");
            case "/MIGUM2.0/v1.0/rbt/diy-vrbt":
                return clip(req);
            case "/MIGUM2.0/v1.0/tone/queryVrbtLimitNum.do":
                return Json.obj("code", RingServer.OK, "info", "", "limitNum", remaining(req.signedIn()));
            case "/MIGUM3.0/v1.0/content/queryDiyEntryDetails":
                return Json.obj("code", RingServer.OK, "info", "", "data", Json.obj("title", Json.string(store.pickUp, "title"),
                        "inputHint", Json.string(store.pickUp, "inputHint"), "steps", Json.array(store.pickUp, "steps")));
            default:
                return parse(req.param("url"));
        }
    }

    /** A name without a file type (".mp4", ".mp3", ".wav"). */
    private static String stripType(String name) {
        return name.replaceAll("(?i)\\.(mp4|mp3|wav)$", "");
    }

    /** "000000" for a usable name, "300102" for a sensitive word, "999999" for an empty or used one. */
    private JsonObject nameCheck(RingStore.User user, String name) {
        if (name.trim().isEmpty()) {
            return RingServer.error("999999", "铃声名称不能为空");
        }
        for (JsonElement word : Json.array(store.settings, "sensitiveWords")) {
            if (name.contains(word.getAsString())) {
                return RingServer.error("300102", "名称包含敏感词");
            }
        }
        for (JsonObject diy : user.diy) {
            if (name.equals(Json.string(diy, "name"))) {
                return RingServer.error("999999", "该名称已存在");
            }
        }
        return Json.obj("code", RingServer.OK, "info", "");
    }

    /** Video uploads left this month; a member has no limit (999999). */
    private int remaining(RingStore.User user) {
        if (user.vip) {
            return 999999;
        }
        String month = RingStore.now("yyyy-MM");
        int used = 0;
        for (JsonObject diy : user.diy) {
            if ("2".equals(Json.string(diy, "mediaType")) && Json.string(diy, "createTime").startsWith(month)) {
                used++;
            }
        }
        return Math.max(0, Json.integer(store.settings, "videoUploadLimit") - used);
    }

    private JsonObject limitReached() {
        return Json.obj("code", LIMIT_REACHED, "info", "本月上传次数已用完", "data", Json.obj("showType", "2",
                "title", "上传次数已用完", "text", "本月视频彩铃上传次数已用完，下月再来吧",
                "buttonList", Json.arr(Json.obj("buttonText", "知道了", "actionUrl", ""))));
    }

    /** Stores an uploaded DIY ring of this media type (1 audio, 2 video) named by toneName. */
    private JsonObject upload(RingServer.Req req, String mediaType) {
        RingStore.User user = req.signedIn();
        if (req.body.length == 0) {
            return RingServer.error("200001", "上传的文件为空");
        }
        if ("2".equals(mediaType) && remaining(user) == 0) {
            return limitReached();
        }
        String name = stripType(req.param("toneName"));
        JsonObject check = nameCheck(user, name);
        if (!RingServer.OK.equals(Json.string(check, "code"))) {
            return check;
        }
        return added(user, name, mediaType);
    }

    private JsonObject added(RingStore.User user, String name, String mediaType) {
        String id = store.newId("2".equals(mediaType) ? "81" : "80");
        user.diy.add(Json.obj("contentId", id, "name", name, "mediaType", mediaType, "status", 2,
                "createTime", RingStore.now("yyyy-MM-dd HH:mm:ss"), "transactionId", store.newId("T")));
        return Json.obj("code", RingServer.OK, "info", "上传成功，审核通过后即可使用");
    }

    /** A DIY video ring cut from a video ring (contentId) between startTime and endTime. */
    private JsonObject clip(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        JsonObject ring = store.ring(req.param("contentId"));
        if (ring == null) {
            return RingServer.error("100404", "视频不存在");
        }
        if (req.param("startTime").isEmpty() || req.param("endTime").isEmpty()
                || req.param("startTime").compareTo(req.param("endTime")) >= 0) {
            return RingServer.error("100001", "剪辑时间不正确");
        }
        if (remaining(user) == 0) {
            return limitReached();
        }
        String name = Json.string(ring, "songName") + " " + req.param("startTime");
        JsonObject answer = added(user, name, "2");
        answer.add("data", Json.obj("showType", "1", "text", Json.string(answer, "info")));
        return answer;
    }

    /** Recognizes a shared video link whose host the data file lists. */
    private JsonObject parse(String url) {
        String host = "";
        try {
            host = url.isEmpty() ? "" : String.valueOf(new URI(url.trim()).getHost());
        } catch (Exception e) {
            host = "";
        }
        boolean recognized = false;
        for (JsonElement known : Json.array(store.pickUp, "recognizedHosts")) {
            recognized |= host.equals(known.getAsString());
        }
        JsonObject data = recognized
                ? Json.obj("isRecognized", true, "resourceUrl", store.baseUrl + "/media/parsed" + Math.abs(url.hashCode()) + ".mp4",
                "cover", "", "description", "来自 " + host + " 的视频")
                : Json.obj("isRecognized", false);
        return Json.obj("code", RingServer.OK, "info", "", "data", data);
    }
}
