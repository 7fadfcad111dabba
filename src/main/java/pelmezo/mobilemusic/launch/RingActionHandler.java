/*
 * Handles router requests aimed at the ring module. handleAction rejects requests that have an
 * empty route action or no 'type' entry in their data, replying with code 1. Otherwise it passes
 * the type and the full parameter map to dispatchAction and replies with code 0. dispatchAction
 * either reports a content visit to analytics or posts an event on the RxBus.
 */
package pelmezo.mobilemusic.launch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import pelmezo.mobilemusic.util.AnalyticsReporter;

import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.utils.LogUtils;
import com.robot.core.router.RobotActionResult;
import com.robot.core.router.RouterRequest;

import java.util.HashMap;

public class RingActionHandler {

    /**
     * The reply is built with code 1 and an explanatory message for bad input, or with code 0 and
     * whatever dispatchAction returned.
     */
    public static RobotActionResult handleAction(Context context, RouterRequest request) {
        Log.e("robot", "ring recive >>>>>: action = " + request.getAction() + ",domain = " + request.getDomain() + ",from = " + request.getFrom() + ",provider = " + request.getProvider() + ",requestobject = " + request.getRequestObject());
        RobotActionResult.Builder builder = new RobotActionResult.Builder();
        if (TextUtils.isEmpty(request.getAction())) {
            return builder.code(1).msg("action is empty,please check your url!").build();
        } else {
            HashMap<String, String> params = request.getData();
            // The sub-action comes from the 'type' entry in the request data, not from the route
            // action, which only has to be non-empty.
            String action = params.get("type");
            if (TextUtils.isEmpty(action)) {
                return builder.code(1).msg("param 'type' value is empty!").build();
            }
            Object object = dispatchAction(context, action, params);
            return builder.code(0).msg("request success!").result(object).build();
        }
    }


    public static Object dispatchAction(Context context, String action, HashMap<String, String> params) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // An unknown type falls through to default and does nothing, yet handleAction still
        // replies with success.
        switch (action) {
            case "report_splendid_info_visit"://上报精选内容访问信息
                String source_id = params.get("source_id");
                String source_title = params.get("source_title");
                AnalyticsReporter.reportSplendidVisit(source_id,source_title);
                LogUtils.e("zhantao", "recieved REPORT_SPLENDID_INFO_VISIT:" + source_id+" source_title:" + source_title);
                break;
            // Posts an empty-string payload on the RxBus under a fixed event id, so only
            // subscribers to that id react.
            case "closeRingMainPage"://关闭铃音模块首页

                LogUtils.e("zhantao", "recieved CLOSE_RING_MAIN_PAGE");
                // 铃音首页关闭事件
                RxBus.getInstance().post(20000016L, "");
                break;
            default:
                break;
        }
        // Every branch ends here, so callers get a success result whose result object is null.
        return null;
    }

}
