package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's server (not served): a number's ring status, the user's
 * services, and ordering and billing: the next step of an operation, order and give checks,
 * ordering and giving rings, opening the ring function, the monthly package and the opening page.
 * Billing is not rebuilt: whatever costs money answers "unpaid" (code "300002") or "not a member"
 * (a VIP ring, "vip" in the data file: code "300003", or the membership step) unless a test's
 * own call to RingServer.setMember or setPaid said otherwise.
 */
final class OrderApi implements RingServer.Api {
    private static final String MONTHLY_INDEX = "/MIGUM3.0/v1.0/template/rbt-monthly-index";
    private static final String UNPAID = "300002";
    private static final String NO_FUNCTION = "300001";

    private final RingStore store;

    OrderApi(RingStore store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{
                "/MIGUM2.0/v2.0/tone/isrbtuser.do",
                "/MIGUM2.0/v1.0/rbt/checkRingUser.do",
                "/MIGUM2.0/v1.0/rbt/queryVoLTEStatus.do",
                "/MIGUM2.0/v1.0/user/getuserservicesand.do",
                "/MIGUM2.0/v1.0/ucm/item-list",
                "/MIGUM2.0/v1.0/rbt/queryRbtFunctionOrderSwitch.do",
                "/MIGUM2.0/v1.0/rbt/subscribeRbtFunction.do",
                "/MIGUM2.0/v1.0/rbt/orderServiceMonthly.do",
                "/MIGUM2.0/v1.0/rbt/get-next-operation",
                "/MIGUM2.0/v1.0/rbt/isOrdered.do",
                "/MIGUM2.0/v1.0/rbt/orderCheck.do",
                "/MIGUM2.0/v1.0/rbt/presentCheck.do",
                "/MIGUM2.0/v1.0/rbt/orderRing.do",
                "/MIGUM2.0/v1.0/tone/toneset.do",
                "/MIGUM2.0/v1.0/rbt/presentTone.do",
                "/MIGUM2.0/v1.0/rbt/presentHistory.do",
                MONTHLY_INDEX,
        };
    }

    @Override
    public JsonObject handle(String path, RingServer.Req req) {
        switch (path) {
            case "/MIGUM2.0/v2.0/tone/isrbtuser.do":
            case "/MIGUM2.0/v1.0/rbt/checkRingUser.do":
                return ringUsers(req);
            case "/MIGUM2.0/v1.0/rbt/queryVoLTEStatus.do":
                return volte(req);
            case "/MIGUM2.0/v1.0/user/getuserservicesand.do":
                return services(req.signedIn());
            case "/MIGUM2.0/v1.0/ucm/item-list":
                return Json.obj("code", RingServer.OK, "info", "", "data", req.signedIn().function ? "1" : "0");
            case "/MIGUM2.0/v1.0/rbt/queryRbtFunctionOrderSwitch.do":
                return Json.obj("code", RingServer.OK, "info", "", "data",
                        Json.obj("rbtFunctionType", req.intParam("rbtFunctionTypes", 1), "switchStatus", 1));
            case "/MIGUM2.0/v1.0/rbt/subscribeRbtFunction.do":
                return openFunction(req.signedIn());
            case "/MIGUM2.0/v1.0/rbt/orderServiceMonthly.do":
                return orderMonthly(req.signedIn());
            case "/MIGUM2.0/v1.0/rbt/get-next-operation":
                return nextOperation(req);
            case "/MIGUM2.0/v1.0/rbt/isOrdered.do":
                return isOrdered(req);
            case "/MIGUM2.0/v1.0/rbt/orderCheck.do":
                return orderCheck(req);
            case "/MIGUM2.0/v1.0/rbt/presentCheck.do":
                return RingServer.error(giveCheck(req.param("targetMsisdn"), store.ring(req.param("rbtContentId"))), "");
            case "/MIGUM2.0/v1.0/rbt/orderRing.do":
            case "/MIGUM2.0/v1.0/tone/toneset.do":
                return order(req);
            case "/MIGUM2.0/v1.0/rbt/presentTone.do":
                return give(req);
            case "/MIGUM2.0/v1.0/rbt/presentHistory.do": {
                JsonArray results = store.giftResults.get(req.param("sessionId"));
                return Json.obj("code", RingServer.OK, "info", "", "presentHistories", results == null ? Json.arr() : results);
            }
            default:
                return monthlyIndex(req);
        }
    }

    /** The ring status of each number of mobiles ("a|b" or "a,b"). */
    private JsonObject ringUsers(RingServer.Req req) {
        JsonArray infos = new JsonArray();
        for (String mobile : LibraryApi.ids(req.param("mobiles"))) {
            infos.add(Json.obj("mobile", mobile, "toneStatus", store.toneStatus(mobile),
                    "isVrbtProvince", store.chinaMobile(mobile) ? "1" : "0"));
        }
        return Json.obj("code", RingServer.OK, "info", "", "userInfos", infos);
    }

    /** VoLTE: "0" on for China Mobile numbers, "-1" for others. */
    private JsonObject volte(RingServer.Req req) {
        JsonArray infos = new JsonArray();
        for (String mobile : LibraryApi.ids(req.param("mobiles"))) {
            infos.add(Json.obj("mobile", mobile, "voLTEStauts", store.chinaMobile(mobile) ? "0" : "-1"));
        }
        return Json.obj("code", RingServer.OK, "info", "", "voLTEInfos", infos);
    }

    /** The user's paid services: none unless a test made the user a member or let it pay. */
    private JsonObject services(RingStore.User user) {
        JsonArray list = new JsonArray();
        if (user.function) {
            list.add(Json.obj("serviceId", "rbt_function", "serviceName", "彩铃功能", "status", "1"));
        }
        if (user.monthly) {
            list.add(Json.obj("serviceId", "rbt_monthly", "serviceName", "彩铃包月", "status", "1"));
        }
        if (user.vip) {
            list.add(Json.obj("serviceId", "vip", "serviceName", "会员", "status", "1", "memberLevel", "3"));
        }
        return Json.obj("code", RingServer.OK, "info", "", "userServices", list);
    }

    private JsonObject openFunction(RingStore.User user) {
        if (!user.function && !user.paid) {
            return Json.obj("code", UNPAID, "info", "支付未完成，彩铃功能未开通");
        }
        user.function = true;
        return Json.obj("code", RingServer.OK, "info", "开通成功", "data", Json.obj("isTimeout", "0", "timeoutMsg", ""));
    }

    private JsonObject orderMonthly(RingStore.User user) {
        if (!user.monthly && !user.paid) {
            return Json.obj("code", UNPAID, "info", "支付未完成，包月未开通");
        }
        user.monthly = true;
        return Json.obj("code", RingServer.OK, "info", "订购成功");
    }

    /** A ring of the data file, or a DIY ring of the user (free, type "R" audio or "M" video). */
    private JsonObject ringOrDiy(String id, RingStore.User user) {
        JsonObject ring = store.ring(id);
        JsonObject diy = ring == null && user != null ? user.diy(id) : null;
        if (diy != null) {
            ring = Json.obj("contentId", id, "copyrightId", id, "songName", Json.string(diy, "name"),
                    "resourceType", "2".equals(Json.string(diy, "mediaType")) ? "M" : "R", "price", 0);
        }
        return ring;
    }

    /** What comes after the user chose an operation (oprType) on a ring, as a DialogInfoBean. */
    private JsonObject nextOperation(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        String opType = req.param("oprType");
        JsonObject step;
        if ("7".equals(opType)) {
            step = user.monthly ? done("您已开通彩铃包月")
                    : pay(Json.integer(store.settings, "monthlyPrice"), "monthly_" + user.uid);
        } else if ("2".equals(opType)) {
            step = user.function ? done("视频彩铃功能已开通") : route("mgmusic://ringtone-open?type=1");
        } else if ("5".equals(opType) || "6".equals(opType) || "10".equals(opType)) {
            JsonObject ring = ringOrDiy(req.param("contentId"), user);
            if (ring == null) {
                return RingServer.error("100404", "彩铃不存在");
            }
            boolean give = "10".equals(opType);
            if (!give && Json.string(ring, "vip").equals("true") && !user.vip) {
                step = Json.obj("showType", "2", "title", "开通会员", "text", "会员专属彩铃，开通会员后即可设置",
                        "buttonList", Json.arr(Json.obj("buttonText", "取消", "actionUrl", ""),
                                Json.obj("buttonText", "去开通", "actionUrl", "mgmusic://rbt-monthly-index?showRbt=3&monthType=3")));
            } else if (!give && !user.function) {
                step = Json.obj("showType", "2", "title", "开通彩铃功能", "text", "订购彩铃需要先开通彩铃功能",
                        "buttonList", Json.arr(Json.obj("buttonText", "取消", "actionUrl", ""),
                                Json.obj("buttonText", "去开通", "actionUrl", "mgmusic://ringtone-open?type=3")));
            } else if (!give && user.lib(Json.string(ring, "contentId")) != null) {
                step = done("您已拥有该彩铃");
            } else {
                int price = user.monthly ? 0 : Json.integer(ring, "price");
                step = price == 0 ? Json.obj("showType", "99")
                        : pay(price, (give ? "give_" : "order_") + Json.string(ring, "contentId"));
            }
        } else {
            step = Json.obj("showType", "99");
        }
        return Json.obj("code", RingServer.OK, "info", "", "data", step);
    }

    private static JsonObject done(String text) {
        return Json.obj("showType", "1", "text", text);
    }

    private static JsonObject route(String url) {
        return Json.obj("showType", "0", "buttonList", Json.arr(Json.obj("buttonText", "去开通", "actionUrl", url)));
    }

    /**
     * A step that goes to payment: the button's url carries the price (fen, as the gift page reads
     * it) and the pay params.
     */
    private static JsonObject pay(int price, String params) {
        return Json.obj("showType", "0", "buttonList",
                Json.arr(Json.obj("buttonText", "去支付", "actionUrl", "price=" + price + "&params=" + params)));
    }

    /** The user of the headers, else of targetMsisdn. */
    private RingStore.User target(RingServer.Req req) {
        return req.user != null ? req.user : store.userByMsisdn(req.param("targetMsisdn"));
    }

    /** "000000" when the ring is in the user's library, "111111" when not. */
    private JsonObject isOrdered(RingServer.Req req) {
        RingStore.User user = target(req);
        if (user == null) {
            return RingServer.error("100002", "请先登录");
        }
        boolean ordered = user.lib(req.param("rbtContentId")) != null;
        return Json.obj("code", ordered ? RingServer.OK : "111111", "info", ordered ? "已订购" : "未订购");
    }

    /** Whether the user may order the ring (RingOrderCheckBean's codes). */
    private JsonObject orderCheck(RingServer.Req req) {
        RingStore.User user = target(req);
        JsonObject ring = ringOrDiy(req.param("rbtContentId"), user);
        String code;
        if (user == null) {
            return RingServer.error("100002", "请先登录");
        } else if (ring == null) {
            code = "111111";
        } else if (!store.chinaMobile(user.msisdn)) {
            code = "222222";
        } else if (!user.function) {
            code = "333333";
        } else if ("R".equals(Json.string(ring, "resourceType")) && !user.monthly) {
            code = "444444";
        } else {
            code = RingServer.OK;
        }
        return Json.obj("code", code, "info", "");
    }

    /** Whether the ring may be given to this number (the give check's codes). */
    private String giveCheck(String mobile, JsonObject ring) {
        String status = store.toneStatus(mobile);
        boolean video = ring != null && store.video(ring);
        if (ring == null) {
            return "111111";
        } else if (!store.chinaMobile(mobile)) {
            return "222222";
        } else if (!video && !("1".equals(status) || "3".equals(status) || "4".equals(status))) {
            return "333333";
        } else if (video && !("3".equals(status) || "4".equals(status) || "5".equals(status) || "6".equals(status))) {
            return "444444";
        } else if (hasRing(mobile, Json.string(ring, "contentId"))) {
            return "555555";
        }
        return RingServer.OK;
    }

    private boolean hasRing(String mobile, String contentId) {
        RingStore.User user = store.userByMsisdn(mobile);
        if (user != null) {
            return user.lib(contentId) != null;
        }
        JsonObject other = store.others.get(mobile);
        if (other != null) {
            for (JsonElement id : Json.array(other, "rings")) {
                if (id.getAsString().equals(contentId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Orders a ring (orderRing) or a video ring (toneset): it joins the library as a set ring. */
    private JsonObject order(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        JsonObject ring = ringOrDiy(req.param("contentId"), user);
        if (ring == null) {
            return RingServer.error("100404", "彩铃不存在");
        }
        String id = Json.string(ring, "contentId");
        if (!user.function) {
            return RingServer.error(NO_FUNCTION, "您还未开通彩铃功能");
        }
        if (user.lib(id) != null) {
            return RingServer.error("302011", "您已拥有该彩铃");
        }
        if (Json.string(ring, "vip").equals("true") && !user.vip) {
            return RingServer.error("300003", "会员专属彩铃，请先开通会员");
        }
        if (Json.integer(ring, "price") > 0 && !user.monthly && !user.paid) {
            return RingServer.error(UNPAID, "支付未完成，订购失败");
        }
        if (store.ring(id) != null) {
            user.rings.add(new RingStore.LibRing(id, "1", store.newId("S")));
            store.orderLog.add(Json.obj("msisdn", user.msisdn, "orderTime", RingStore.now("yyyyMMddHHmmss"), "contentId", id));
        } else {
            int index = user.diy.indexOf(user.diy(id));
            user.diy.set(index, Json.with(user.diy.get(index), "status", 5));
        }
        return Json.obj("code", RingServer.OK, "info", "订购成功");
    }

    /** Gives a ring to each of mobiles; the results are kept under a new session id. */
    private JsonObject give(RingServer.Req req) {
        RingStore.User user = req.signedIn();
        JsonObject ring = store.ring(req.param("contentId"));
        if (ring == null) {
            return RingServer.error("100404", "彩铃不存在");
        }
        if (Json.integer(ring, "price") > 0 && !user.monthly && !user.paid) {
            return RingServer.error(UNPAID, "支付未完成，赠送失败");
        }
        String id = Json.string(ring, "contentId");
        JsonArray results = new JsonArray();
        int success = 0;
        for (String mobile : LibraryApi.ids(req.param("mobiles"))) {
            String code = mobile.equals(user.msisdn) ? "302012" : giveCheck(mobile, ring);
            String summary;
            switch (code) {
                case RingServer.OK:
                    summary = "赠送成功";
                    success++;
                    addRing(mobile, id);
                    break;
                case "555555":
                    code = "302011";
                    summary = "对方已拥有该彩铃";
                    break;
                case "302012":
                    summary = "不能给自己赠送彩铃";
                    break;
                default:
                    code = "303001";
                    summary = "对方暂时无法接收该彩铃";
                    break;
            }
            results.add(Json.obj("destMobile", mobile, "returnCode", code, "summary", summary));
        }
        String sessionId = store.newId("G");
        store.giftResults.put(sessionId, results);
        return Json.obj("code", RingServer.OK, "info", "", "sessionId", sessionId, "successNum", String.valueOf(success),
                "failNum", String.valueOf(results.size() - success));
    }

    private void addRing(String mobile, String contentId) {
        RingStore.User friend = store.userByMsisdn(mobile);
        if (friend != null) {
            friend.rings.add(new RingStore.LibRing(contentId, "0", ""));
            return;
        }
        JsonObject other = store.others.get(mobile);
        if (other == null) {
            other = Json.obj("msisdn", mobile, "toneStatus", store.toneStatus(mobile), "rings", Json.arr());
            store.others.put(mobile, other);
        }
        Json.array(other, "rings").add(contentId);
    }

    /**
     * The opening page of the ring function and packages: showRbt picks the offer (1 video, 2 audio,
     * 3 member package), monthType the packages (1 six-yuan, 2 ad, 3 both); status "1" is opened.
     */
    private JsonObject monthlyIndex(RingServer.Req req) {
        RingStore.User user = req.user;
        boolean function = user != null && user.function;
        boolean monthly = user != null && user.monthly;
        String showRbt = req.param("showRbt");
        String monthType = req.param("monthType");
        JsonObject data = new JsonObject();
        if ("1".equals(showRbt)) {
            data.addProperty("pageType", "10");
            data.add("vrbt", offer("vrbt", function, function, function));
        } else if ("2".equals(showRbt)) {
            data.addProperty("pageType", "20");
            data.add("crbt", offer("crbt", function, function, function));
        } else if ("3".equals(showRbt)) {
            data.addProperty("pageType", "30");
            data.add("vrbtFoundaMember", offer("vrbtFoundaMember", user != null && user.vip, function, function));
        }
        if ("1".equals(monthType) || "3".equals(monthType)) {
            data.add("monthfor6map", offer("monthfor6map", monthly, function, function));
        }
        if ("2".equals(monthType) || "3".equals(monthType)) {
            data.add("monthforadmap", offer("monthforadmap", monthly, function, function));
        }
        return Json.obj("code", RingServer.OK, "info", "", "data", data);
    }

    private JsonObject offer(String name, boolean opened, boolean crbt, boolean vrbt) {
        return Json.with(Json.object(store.offers, name), "status", opened ? "1" : "0",
                "crbtStatus", crbt ? "1" : "0", "vrbtStatus", vrbt ? "1" : "0");
    }
}
