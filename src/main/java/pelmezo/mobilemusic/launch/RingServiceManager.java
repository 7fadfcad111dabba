/*
 * Gives static entry points that forward ring-related work to other modules through RobotSdk. Each
 * call builds a route string from a type plus query values. It then either posts the route without
 * waiting, sometimes with a Bundle, or requests it synchronously and turns the reply into a value
 * through getBooleanResult, getStringResult or a cast. The routing methods first move any query
 * parameters of the incoming path into the Bundle and strip them from the path. A few methods also
 * change local state (FriendPhoneStore, the launcher component) or report analytics before
 * routing. The last methods are aliases that delegate to the earlier ones.
 */
package pelmezo.mobilemusic.launch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.FriendPhoneStore;

import com.google.gson.Gson;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.utils.LogUtils;
import com.robot.core.RobotSdk;
import com.robot.core.router.RobotActionResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 封装铃音相关接口
 */
public class RingServiceManager {


    /**
     * Posts to the app module's ringMain action with type routeToPage_stringPath. For example,
     * routePath "a/b?id=7&x=1" puts id="7" and x="1" into the Bundle and sends routePath "a/b". A
     * Bundle passed in by the caller is filled in place, and a new one is created only when
     * parameters were found.
     */
    public static void routeToPage(Activity activity, String routePath, String groupKey, int requestCode, boolean showMini, Bundle bundle) {
        // routePath 带参数时截取路径，并把参数放入bundle
        LogUtils.i("RingServiceManager", "routeToPage1 " + "migu://com.zendarel.lib_app:app/app/ringMain?type=routeToPage_stringPath&routePath=" + routePath + "&groupKey=" + groupKey + "&request_code=" + requestCode + "&showMini=" + showMini);
        // A path without '?' is routed as is and the Bundle is left untouched, so it may stay
        // null.
        if (!TextUtils.isEmpty(routePath) && routePath.contains("?")) {
            Uri uri = Uri.parse(routePath);
            Map<String, Object> mapObject = parseQueryParams(uri);
            if (mapObject != null && mapObject.size() > 0) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                for (String key : mapObject.keySet()) {
                    // Every value is stored as a String, whatever type the map holds.
                    bundle.putString(key, String.valueOf(mapObject.get(key)));
                }
            }
            // Cuts at the last '?', e.g. "p/q?x=1" becomes "p/q". This runs even when no
            // parameters were parsed.
            routePath = routePath.substring(0, routePath.lastIndexOf("?"));
        }
        // The request code is sent as decimal text and showMini as "true" or "false"; the values
        // are concatenated without encoding.
        RobotSdk.getInstance()
                .post(activity, "migu://com.zendarel.lib_app:app/app/ringMain?type=routeToPage_stringPath&routePath=" + routePath + "&groupKey=" + groupKey + "&request_code=" + requestCode + "&showMini=" + showMini, bundle);
    }

    /**
     * Same query-to-Bundle split as routeToPage, but it posts type routeToAllPage and also passes
     * isNetworkAvailable. The whole body sits in a try, so parse or post exceptions do not reach
     * the caller.
     */
    public static void routeToAllPage(@NonNull Activity activity,
                                      @NonNull String path,
                                      String groupKey,
                                      int requestCode,
                                      boolean showMini,
                                      boolean isNetworkAvailable,
                                      Bundle bundle) {
        try {
            if (!TextUtils.isEmpty(path) && path.contains("?")) {
                Uri uri = Uri.parse(path);
                Map<String, Object> mapObject = parseQueryParams(uri);
                if (mapObject != null && mapObject.size() > 0) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    for (String key : mapObject.keySet()) {
                        bundle.putString(key, String.valueOf(mapObject.get(key)));
                    }
                }
                path = path.substring(0, path.lastIndexOf("?"));
            }
            LogUtils.i("RingServiceManager", "routeToPage3 " + "migu://com.zendarel.lib_app:app/app/ringMain?type=routeToAllPage&path=" + path + "&groupKey=" + groupKey + "&request_code=" + requestCode + "&showMini=" + showMini + "&isNetworkAvailable=" + isNetworkAvailable);
            RobotSdk.getInstance()
                    .post(activity, "migu://com.zendarel.lib_app:app/app/ringMain?type=routeToAllPage&path=" + path + "&groupKey=" + groupKey + "&request_code=" + requestCode + "&showMini=" + showMini + "&isNetworkAvailable=" + isNetworkAvailable, bundle);
        } catch (Exception e1) {
        }
    }

    /**
     * Sends the URI without its query, the query as JSON (mbundle), the selection and the
     * '|'-joined selectionArgs as a synchronous request, and returns the string reply. With a null
     * uri, result starts as "" and parseQueryParams returns an empty map, so mbundle stays "".
     */
    public static String getDataColumnFromUri(Context context,
                                              Uri uri,
                                              String selection,
                                              String[] selectionArgs) {
        LogUtils.i("RingServiceManager", "getDataColumnFromUri4kitkat:" + "migu://com.zendarel.lib_app:app/app/ringMain?type=getDataColumnFromUri4kitkat&selection=" + selection + "&selectionArgs=" + selectionArgs);
        String result;
        if (uri == null) {
            result = "";
        } else {
            result = uri.toString();
        }
        try {
            String mbundle = "";
            Map<String, Object> mapObject = parseQueryParams(uri);
            // An empty map means the URI had no query, so its full text is sent unchanged.
            if (mapObject == null || mapObject.isEmpty()) {
            } else {
                mbundle = convertMapToString(mapObject);
                // The query is stripped only when parameters were found, matching the JSON now
                // carried in mbundle.
                result = result.substring(0, result.lastIndexOf("?"));
            }
            // For example, selectionArgs {"a","b"} is sent as "a|b", and a null selection or null
            // args is sent as an empty value.
            RobotActionResult actionResult = RobotSdk.getInstance().request(context, "migu://com.zendarel.lib_app:app/app/ringMain?type=getDataColumnFromUri4kitkat&uri=" + result + "&mbundle=" + mbundle + "&selection=" + (TextUtils.isEmpty(selection) ? "" : selection) + "&selectionArgs=" + (selectionArgs == null ? "" : joinWithPipe(selectionArgs)));
            // A reply with a non-zero code yields "". If anything throws before this assignment,
            // result keeps the local URI text (already stripped if a query was found).
            result = getStringResult(actionResult);

        } catch (Exception e) {
        }
        return result;
    }


    /**
     * The position is saved locally through FriendPhoneStore before the remote request, which runs
     * with a null context and whose reply is ignored.
     */
    public static void setCrbtPosition(int position){
        LogUtils.i("RingServiceManager", "setCrbtPosition " + "migu://com.zendarel.lib_app:app/app/ringMain?type=setCrbtPosition&position=" + position);
        FriendPhoneStore.savePosition(position);
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=setCrbtPosition&position=" + position);
    }

    /**
     * The boolean getters all go through getBooleanResult, so a failed or missing reply reads as
     * false.
     */
    public static boolean getAIUIWakeUp() {
        LogUtils.i("RingServiceManager", "getAIUIWakeUp " + "migu://com.zendarel.lib_app:app/app/ringMain?type=getAIUIWakeUp");
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getAIUIWakeUp"));
    }

    /**
     * Declared as Boolean but boxed from getBooleanResult's primitive, so it never returns null.
     */
    public static Boolean getIsFromColorRingMainPage() {
        LogUtils.i("RingServiceManager", "getIsFromColorRingMainPage " + "migu://com.zendarel.lib_app:app/app/ringMain?type=getIsFromColorRingMainPage");
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getIsFromColorRingMainPage"));
    }

    public static boolean isNeedFlowWarning() {
        LogUtils.i("RingServiceManager", "isNeedFlowWarning " + "migu://com.zendarel.lib_app:app/app/ringMain?type=isNeedFlowWarning");
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=isNeedFlowWarning"));
    }

    public static void setFlowWarning(boolean isNeedFlowWarning) {
        LogUtils.i("RingServiceManager", "setFlowWarning " + "migu://com.zendarel.lib_app:app/app/ringMain?type=setFlowWarning&warning=" + isNeedFlowWarning);
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=setFlowWarning&warning=" + isNeedFlowWarning);
    }

    /**
     * The string getters go through getStringResult and return "" when the reply fails.
     */
    public static String getCurrentSendCailingPhone() {
        LogUtils.i("RingServiceManager", "getCurrentSendCailingPhone");
        return getStringResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getCurrentSendCailingPhone"));
    }

    /**
     * The path is appended raw as the value of the 'path' query parameter; the reply is not read.
     */
    public static void setCurrentUploadDiyRing(String path) {
        LogUtils.i("RingServiceManager", "setCurrentUploadDiyRing");
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=setCurrentUploadDiyRing&path="+path);
    }

    public static boolean getFirstScanFlag() {
        LogUtils.i("RingServiceManager", "getFirstScanFlag");
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getFirstScanFlag"));
    }

    /**
     * The flag travels under the query name isFirstScan and can be read back through
     * getFirstScanFlag.
     */
    public static void saveFirstScanMusic(boolean isFrom) {
        LogUtils.i("RingServiceManager", "saveFirstScanMusic");
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=saveFirstScanMusic&isFirstScan="+isFrom);
    }

    public static boolean getFlowTipsIsOpen() {
        LogUtils.i("RingServiceManager", "getFlowTipsIsOpen");
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getFlowTipsIsOpen"));
    }

    public static void setFlowTipsIsOpen(boolean flow) {
        LogUtils.i("RingServiceManager", "setFlowTipsIsOpen");
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=setFlowTipsIsOpen&flowTipsIsOpen="+flow);
    }

    public static String getAmberSid() {
        LogUtils.i("RingServiceManager", "getAmberSid " + "migu://com.zendarel.lib_app:app/app/ringMain?type=getAmberSid");
        return getStringResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getAmberSid"));
    }

    /**
     * Forwards value and keyword under type stringMatch. The matching rule lives in the receiving
     * module, and this method only reads its boolean reply.
     */
    public static boolean fakeEqualsOtherUrl(String value, String keyword) {
        LogUtils.i("RingServiceManager", "stringMatch " + "migu://com.zendarel.lib_app:app/app/ringMain?type=stringMatch&value=" + value + "&keyword=" + keyword);
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=stringMatch&value=" + value + "&keyword=" + keyword));
    }

    /**
     * The resource id is sent under the query name 'position', and the reply is ignored.
     */
    public static void queryCollectionState(String resId) {
        LogUtils.i("RingServiceManager", "queryCollectionState " + "migu://com.zendarel.lib_app:app/app/ringMain?type=queryCollectionState&position=" + resId);
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=queryCollectionState&position=" + resId);
    }

    public static void setUploadLogIdManagerOperation(int operation) {
        LogUtils.i("RingServiceManager", "setUploadLogIdManagerOperation " + "migu://com.zendarel.lib_app:app/app/ringMain?type=setUploadLogIdManagerOperation&operation=" + operation);
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=setUploadLogIdManagerOperation&operation=" + operation);
    }

    public static void upFlowAlertPressed(int type) {
        LogUtils.i("RingServiceManager", "upFlowAlertPressed " + "migu://com.zendarel.lib_app:app/app/ringMain?type=upFlowAlertPressed&typeParam=" + type);
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=upFlowAlertPressed&typeParam=" + type);
    }

    public static void postCommentPageEvent(int key) {
        LogUtils.i("RingServiceManager", "postCommentPageEvent " + "migu://com.zendarel.lib_app:app/app/ringMain?type=postCommentPageEvent&key=" + key);
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=postCommentPageEvent&key=" + key);
    }

    public static Boolean getIsDarkPackge() {
        LogUtils.i("RingServiceManager", "getIsDarkPackge " + "migu://com.zendarel.lib_app:app/app/ringMain?type=getIsDarkPackge");
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getIsDarkPackge"));
    }

    public static Boolean getIsDarkOrPersonalPackage() {
        LogUtils.i("RingServiceManager", "getIsDarkOrPersonalPackage " + "migu://com.zendarel.lib_app:app/app/ringMain?type=getIsDarkOrPersonalPackage");
        return getBooleanResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getIsDarkOrPersonalPackage"));
    }

    /**
     * othersHeaderMap is serialized to JSON with Gson and appended to the route. The reply is cast
     * to NetHeader, and null is returned when the reply is missing, has a non-zero code or has no
     * result.
     */
    public static NetHeader getCardHeaderParams(String actionVersion,
                                                boolean isMock,
                                                Map<String, String> othersHeaderMap) {
        LogUtils.i("RingServiceManager", "cardHeaderParams " + "migu://com.zendarel.lib_app:app/app/ringMain?type=cardHeaderParams&version=" + actionVersion + "&isMock=" + isMock);
        RobotActionResult actionResult = RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=cardHeaderParams&version=" + actionVersion + "&isMock=" + isMock + "&othersHeaderMap=" + new Gson().toJson(othersHeaderMap));
        if (actionResult != null && actionResult.getCode() == 0 && actionResult.getResult() != null) {
            return (NetHeader) actionResult.getResult();
        }
        return null;
    }

    /**
     * The reply is cast unchecked to Map<String, String>. Failure gives null, not an empty map, so
     * callers need a null check.
     */
    public static Map<String, String> getDefaultMapHeaders() {
        RobotActionResult actionResult = RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=getDefaultMapHeaders");
        if (actionResult != null && actionResult.getCode() == 0 && actionResult.getResult() != null) {
            return (Map<String, String>) actionResult.getResult();
        }
        return null;
    }

    /**
     * Asks the project control module which native module is active. True only when the reply text
     * equals "lib-ring"; an empty or failed reply gives false.
     */
    public static boolean isNativeRingModule() {
        String module = getStringResult(RobotSdk.getInstance().request(null, "migu://com.zendarel.project_control:module/module/moduleAction?method=getNativeModule&from=ringButton"));
        if (!TextUtils.isEmpty(module) && TextUtils.equals("lib-ring", module)) {
            return true;
        }
        return false;
    }


    /**
     * A null Bundle is replaced with an empty one before posting. The analytics report is sent
     * first, then the switchModule post targets lib-music-main.
     */
    public static void switchToMusicMain(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        AnalyticsReporter.reportAppMode("0", "1");
        RobotSdk.getInstance()
                .post(null, "migu://com.zendarel.project_control:module/module/moduleAction?method=switchModule" +
                        "&module=lib-music-main", bundle);
    }

    /**
     * Mirror of switchToMusicMain: it reports with first argument "1" and switches to lib-ring.
     */
    public static void switchToRingModule(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        AnalyticsReporter.reportAppMode("1", "1");
        RobotSdk.getInstance().post(null, "migu://com.zendarel.project_control:module/module/moduleAction?" +
                "method=switchModule&module=lib-ring", bundle);
    }

    /**
     * Fire-and-forget request; its reply is discarded.
     */
    public static void changeModuleAfterClosePage() {
        LogUtils.i("RingServiceManager", "changeNormalClosePage " + "migu://com.zendarel.lib_app:app/app/ringMain?type=changeModuleAfterClosePage");
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=changeModuleAfterClosePage");
    }

    /**
     * Enables the SplashActivity alias component when its state is anything other than ENABLED,
     * which includes the DEFAULT state. It then shows a notice that the icon was created and will
     * appear shortly; otherwise it shows a notice that the icon already exists. DONT_KILL_APP
     * keeps the running process alive while the component state changes.
     */
    public static void createDesktopShortcut(Context context) {
        String entryActivityName = "pelmezo.mobilemusic.alias.SplashActivity";
        ComponentName componentName = new ComponentName(context, entryActivityName);
        PackageManager pm = context.getPackageManager();
        int status = pm.getComponentEnabledSetting(componentName);
        if (status != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            MiguToast.showNomalNotice(context, "桌面图标创建成功，稍后会在桌面显示");
        } else {
            MiguToast.showNomalNotice(context, "桌面图标已经存在");
        }
    }

    /**
     * True only when the reply is non-null, has code 0, has a non-null result and that result
     * unboxes to true. A result that is not a Boolean makes the cast throw.
     */
    public static boolean getBooleanResult(RobotActionResult actionResult) {
        boolean result = false;
        if (actionResult != null && actionResult.getCode() == 0 && actionResult.getResult() != null) {
            if ((boolean) actionResult.getResult()) {
                result = true;
            }
        }
        LogUtils.i("RingServiceManager", "getBooleanResult:" + result);
        return result;
    }

    /**
     * Returns "" unless the reply is non-null with code 0 and a non-null result. A non-String
     * result makes the cast throw, which getDataColumnFromUri catches.
     */
    public static String getStringResult(RobotActionResult actionResult) {
        String result = "";
        if (actionResult != null && actionResult.getCode() == 0 && actionResult.getResult() != null) {
            result = (String) actionResult.getResult();
        }
        LogUtils.i("RingServiceManager", "getStringResult:" + result);
        return result;
    }

    public static void clearMusicPlayList() {
        RobotSdk.getInstance().request(null, "migu://com.zendarel.lib_app:app/app/ringMain?type=clearMusicPlayList");
    }

    /**
     * Returns a new HashMap, empty for a null URI or one without a query. For a repeated key,
     * getQueryParameter gives the first value, so later duplicates are dropped. A non-hierarchical
     * URI makes getQueryParameterNames throw.
     */
    public static Map<String, Object> parseQueryParams(Uri uri) {
        Map<String, Object> map = new HashMap<>();
        if (uri != null) {
            Set<String> keys = uri.getQueryParameterNames();
            for (String key : keys) {
                map.put(key, uri.getQueryParameter(key));
            }
        }
        return map;
    }

    /**
     * A null map gives ""; otherwise Gson JSON, e.g. {id=7} becomes {"id":"7"}.
     */
    public static String convertMapToString(Map<String, Object> map) {
        String values = "";
        if (map != null) {
            values = new Gson().toJson(map);
            LogUtils.i("RingServiceManager", "convertMapToString:" + values);
        }
        return values;
    }

    /**
     * Joins with '|' and drops the trailing separator: {"a","b","c"} gives "a|b|c". A null or
     * empty array gives "", and a null element is appended as "null".
     */
    public static String joinWithPipe(String[] selectionArgs) {
        StringBuilder sb = new StringBuilder();
        String result = "";
        if (selectionArgs != null && selectionArgs.length >= 1) {
            for (String arg : selectionArgs) {
                sb.append(arg).append("|");
            }
            result = sb.toString();
            if (result.endsWith("|")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    /**
     * 启动视频裁剪界面
     */
    public static void launchVideoClip(Context context, String path, String cutType, String activityId, String contentId) {
        // Posts to the ring diy action (type ring_diy_init, child type launchVideoClip) with no
        // Bundle. Every argument is appended as a raw query value.
        RobotSdk.getInstance()
                .post(context, "migu://com.zendarel.lib_ring:diy/diy/diyAction?type=ring_diy_init"
                                + "&diy_child_type=launchVideoClip&path=" + path
                                + "&cutType=" + cutType
                                + "&activityId=" + activityId
                                + "&contentId=" + contentId
                        , null);
    }

    /***
     * 本地视频回调
     */
    public static void selectSourceVideo(Context context, String path, String activityId) {
        // Same diy route with child type sourceVideoSelected, carrying the chosen path and
        // activity id.
        RobotSdk.getInstance()
                .post(context, "migu://com.zendarel.lib_ring:diy/diy/diyAction?type=ring_diy_init"
                                + "&diy_child_type=sourceVideoSelected&path="
                                + path
                                + "&activityId="
                                + activityId
                        , null);
    }


    /***
     * 录制视频
     */
    public static void recordVideo(Context context,
                                   String activityId) {
        // The trailing '&' after record_video and the "activityId=" that follows form a single
        // separator.
        RobotSdk.getInstance()
                .post(context, "migu://com.zendarel.lib_ring:diy/diy/diyAction?type=ring_diy_init"
                                + "&diy_child_type=record_video&"
                                + "activityId="
                                + activityId
                        , null);
    }


    public static void launchVideoList(Context context,
                                       String activityId) {
        // Same diy route with child type launchVideoList and only the activity id.
        RobotSdk.getInstance()
                .post(context, "migu://com.zendarel.lib_ring:diy/diy/diyAction?type=ring_diy_init"
                                + "&diy_child_type=launchVideoList"
                                + "&activityId="
                                + activityId
                        , null);
    }

    /**
     * Plain alias: the arguments pass unchanged to routeToPage.
     */
    public static void routeTo(Activity activity, String routePath, String groupKey, int requestCode, boolean showMini, Bundle bundle) {
        routeToPage(activity, routePath, groupKey, requestCode, showMini, bundle);
    }

    /**
     * Alias of routeToAllPage with identical arguments; route below does the same.
     */
    public static void startPage(Activity activity, String path, String groupKey, int requestCode, boolean showMini, boolean isNetworkAvailable, Bundle bundle) {
        routeToAllPage(activity, path, groupKey, requestCode, showMini, isNetworkAvailable, bundle);
    }

    public static void route(Activity activity, String path, String groupKey, int requestCode, boolean showMini, boolean isNetworkAvailable, Bundle bundle) {
        routeToAllPage(activity, path, groupKey, requestCode, showMini, isNetworkAvailable, bundle);
    }

    /**
     * Alias returning the stringMatch reply from fakeEqualsOtherUrl.
     */
    public static boolean stringMatch(String value, String keyword) {
        return fakeEqualsOtherUrl(value, keyword);
    }

    /**
     * Alias that stores the first-scan flag through saveFirstScanMusic.
     */
    public static void setFirstScanFlag(boolean isFrom) {
        saveFirstScanMusic(isFrom);
    }

    /**
     * Unboxes the Boolean from getIsFromColorRingMainPage. That method always wraps a primitive,
     * so the value is never null here.
     */
    public static boolean isSpecialEntry() {
        return getIsFromColorRingMainPage();
    }
}
