/*
 * Builds analytics events from the values callers pass and hands them to one of two reporting
 * paths. Most methods fill a HashMap of string fields under fixed keys and pass it, with an event
 * name and the application context, to AmberServiceManager.reportEvent. Nothing is queued or kept
 * between calls. reportButtonClick and the private video ring method use the BizAnalytics
 * singleton instead: each time, they first set its global context from the upload log-id headers
 * and its upload callback, then add the event with a ParamMap. reportEvent, reportPlayTime and
 * reportOldDownloadVideo only forward to another method here.
 */
package pelmezo.mobilemusic.util;

import android.text.TextUtils;

import pelmezo.mobilemusic.net.okhttputil.HttpUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizanalytics.BizAnalytics;
import com.zendarel.bizanalytics.ParamMap;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.statistics.AmberServiceManager;
import com.zendarel.utils.LogUtils;

import java.util.HashMap;

/**
 * 日志服务工具类
 */

public class AnalyticsReporter {
    /**
     * Event name shared by reportUserUploadAction and, through it, by reportEvent.
     */
    private static String userUploadEvent = "user_upload";
    /**
     * Event name used only by reportUserSettingAction.
     */
    private static String userSettingEvent = "user_setting";

    /**
     * 彩铃设置上报
     */
    public static void reportRingSetup(String sourceType, String sourceId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source_type", sourceType);
        map.put("source_id", sourceId);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "user_setup_ringbackmusic", map);
    }

    /**
     * 上报app模式
     */
    public static void reportAppMode(String mode,String clickFrom ) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mode", mode);
        // clickFrom is optional. A null or empty value leaves the click_from key out, so the event
        // carries only mode.
        if(!TextUtils.isEmpty(clickFrom)){
            map.put("click_from",clickFrom);
        }

        LogUtil.d("devtester--app-mode--->"+mode+"---"+clickFrom);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "app_mode", map);
    }

    /**
     * 栏目访问上报
     */
    public static void reportColumnVisitTimes(String columnId, String startTimeStr, String endTimeStr) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("column_id", columnId);
        map.put("start_time", startTimeStr);
        map.put("end_time", endTimeStr);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "column_visit", map);
    }

    /**
     * 精彩内容访问上报
     */
    public static void reportSplendidVisit(String sourceId, String sourceTitle) {
        LogUtils.e("devuser","source_id:"+sourceId+" source_title:"+sourceTitle);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source_id", sourceId);
        map.put("source_title", sourceTitle);
        // visit_time is taken at the call, in whole seconds. Integer division drops the
        // milliseconds, so 12345678 ms becomes "12345".
        map.put("visit_time", String.valueOf(System.currentTimeMillis() / 1000));
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "splendid_info_visit", map);
    }

    /**
     * 上报彩铃主界面访问
     */
    public static void reportCrbtMainVisit(String type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "crbt_main_visit", map);
    }

    /**
     * 设置类事件
     */
    public static void reportUserSettingAction(String coreAction) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("core_action", coreAction);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), userSettingEvent, map);
    }

    /**
     * 上传类事件
     */
    public static void reportUserUploadAction(String coreAction) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("core_action", coreAction);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), userUploadEvent, map);
    }

    /**
     * 上传类事件 (core action "1": audio upload)
     */
    public static void reportEvent(String coreAction) {
        // Forwards, so both method names send the same user_upload event with core_action.
        reportUserUploadAction(coreAction);
    }

    /**
     * 前台播放事件
     */
    public static void reportFrontPlay(String playOnline, String coreAction, String startTime, String endTime, String clientIp, String columnId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("play_online", playOnline);
        map.put("core_action", coreAction);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("client_ip", clientIp);
        map.put("column_id", columnId);
        // source_type is derived from coreAction. "5" gives "01", and any other value gives "02",
        // including null, because TextUtils.equals tolerates null.
        map.put("source_type",TextUtils.equals(coreAction, "5")?"01":"02");
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "front_play", map);
    }

    /**
     * 前台播放起止时间 (the front_play event, as reportFrontPlay)
     */
    public static void reportPlayTime(String playOnline, String coreAction, String startTime, String endTime, String clientIp, String columnId) {
        // Forwards unchanged, so this sends the same front_play event, including the source_type
        // derived there.
        reportFrontPlay(playOnline, coreAction, startTime, endTime, clientIp, columnId);
    }

    /**
     * 用户的搜索事件
     *
     * @param keyword    搜索的关键词
     */
    public static void reportUserSearch(String coreAction, String keyword, String clientIp) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("core_action", coreAction);
        map.put("keyword", keyword);
        map.put("client_ip", clientIp);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "user_search", map);
    }

    /**
     * 订购行为
     */
    public static void reportUserOrder(String coreAction, String clientIp) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("core_action", coreAction);
        // service_type is fixed at "01". reportUserOrderOther sends the same user_order event with
        // "99".
        map.put("service_type", "01");
        map.put("client_ip", clientIp);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "user_order", map);
    }

    /**
     * 其他订购行为
     */
    public static void reportUserOrderOther(String coreAction,String clientIp){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("core_action", coreAction);
        map.put("service_type", "99");
        map.put("client_ip", clientIp);
        //上报内容
        AmberServiceManager.reportEvent(BaseApplication.getApplication(),"user_order",map);
    }

    /**
     * 按钮点击上报
     */
    public static void reportButtonClick(String eventName, String eventInterface, String contentId) {
        ParamMap paramMap = new ParamMap();
        // contentId is optional. An empty or null value sends the event without parameters.
        if (!TextUtils.isEmpty(contentId)) {
            paramMap.put("contentId", contentId);
        }
        // The global context and upload callback are set again on each call, before addEvent. The
        // SDK therefore holds headers built at this call when the event is added.
        BizAnalytics.getInstance().setGlobalContext(ContextHeaderUtil.buildContextHeaders(HttpUtil.getUpLoadLogidHeaders()));
        BizAnalytics.getInstance().setOnUploadInterface(UploadLogIdManager.getInstance());
        // Added as an ordinary event of type "event". The video ring path uses addInstantEvent
        // instead.
        BizAnalytics.getInstance().addEvent(eventName, "event", paramMap);
        LogUtils.e("devuser","report_user_button_click:"+eventName);
    }
    /**
     * 视频原生播放老彩铃的事件上报
     * contentId  内容id
     * playTime   播放时间
     */
    public static void reportOldDownloadVideo(int playType, String contentId, long playTime) {
        LogUtils.e("upVideoRingInfo","old_download_video:"+playType+"--"+contentId+"--"+playTime);
        // playTime is passed as the start and the current time as the end, so the reported
        // duration is now minus playTime. For example, playTime 1000 and now 4000 give 3000.
        // resourceType is fixed at "M", and contentAdd is a log id built from the prefix and
        // contentId.
        uploadVideoRingEvent(contentId, playType, Utils.createLogId("spcldg",contentId), "M", playTime, System.currentTimeMillis());
    }

    /**
     * 进入播放等事件上报
     *
     * @param playType     播放类型
     * @param resourceType 资源类型
     */
    private static void uploadVideoRingEvent(String contentId, int playType, String contentAdd, String resourceType,  long startTime, long endTime) {
        // An exception thrown while building or adding the event is caught and printed, so it does
        // not reach the caller.
        try {
            ParamMap paramMap = new ParamMap();
            if (!TextUtils.isEmpty(contentId)) {
                paramMap.put("contentId", contentId);
            }
            // Zero counts as absent. A playType, startTime or endTime of 0 leaves its key out.
            if (playType != 0) {
                paramMap.put("playType", playType);
            }
            if (!TextUtils.isEmpty(contentAdd)) {
                paramMap.put("Content_add", contentAdd);
            }
            if (!TextUtils.isEmpty(resourceType)) {
                paramMap.put("resourceType", resourceType);
            }
            // servicetype is sent with this fixed value on every call.
            paramMap.put("servicetype","36");
            if (startTime != 0) {
                paramMap.put("beginTime", startTime);
            }
            if (endTime != 0) {
                paramMap.put("endTime", endTime);
            }
            // duration is endTime minus startTime, in the callers' unit. For example, start 1000
            // and end 4000 give 3000, while equal times give 0 and leave the key out.
            if (endTime - startTime != 0) {
                paramMap.put("duration", endTime - startTime);
            }
            BizAnalytics.getInstance().setGlobalContext(ContextHeaderUtil.buildContextHeaders(HttpUtil.getUpLoadLogidHeaders()));
            BizAnalytics.getInstance().setOnUploadInterface(UploadLogIdManager.getInstance());
            // Sent as an instant event named old_download_video, with "duration" as its type.
            BizAnalytics.getInstance().addInstantEvent("old_download_video", "duration", paramMap);
            LogUtils.e("UploadVideoRingInfo", "old_download_video:" + playType);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }


}
