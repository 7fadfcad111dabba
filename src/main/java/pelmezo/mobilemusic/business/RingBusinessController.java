/*
 * Routes ring-business events from RxBus to the screen. The constructor subscribes this instance,
 * and the three @Subscribe handlers run on the main thread for codes 20000005, 20000006 and
 * 20000007. Start and finish messages drive a shared progress dialog, or go to the callback
 * instead when one is set. Other messages are forwarded to the callback, re-posted on the bus,
 * used for navigation, or parsed as payment parameters. release unsubscribes and drops the
 * activity, while unregister and register only switch the subscription off and on.
 */
package pelmezo.mobilemusic.business;

import android.app.Activity;
import android.net.Uri;

import pelmezo.mobilemusic.bean.DialogInfoBean;
import pelmezo.mobilemusic.bean.RingBusinessBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.google.gson.Gson;
import com.zendarel.router.utils.TextUtils;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.utils.LogUtils;

import java.util.Map;

public class RingBusinessController {

    private Activity activity;
    private String TAG = "RingOpenUtils";
    private RingBusinessCallback callback;
    /**
     * Set true in the constructor; the dialog branches need it together with a live activity and
     * no callback.
     */
    private boolean active;

    public RingBusinessController(Activity activity) {
        this.activity = activity;
        // Subscribing here lets the handlers below receive events as soon as the object exists.
        RxBus.getInstance().init(this);
        active = true;
    }

    public void release() {
        RxBus.getInstance().destroy(this);
        // With activity null, the start and finish messages fall through to the callback, and the
        // finish-activity message does nothing.
        activity = null;
    }

    public void unregister() {
        RxBus.getInstance().destroy(this);
    }

    public void register() {
        RxBus.getInstance().init(this);
    }

    public void setCallback(RingBusinessCallback callback) {
        this.callback = callback;
    }

    /**
     * 如果 message 为 开始 则显示 ProgressDialog
     * 如果 message 为 结束 则隐藏 ProgressDialog
     */
    @Subscribe(code = 20000005L, thread = EventThread.MAIN_THREAD)
    public void showAndDismissDialog(RingBusinessBean ringBusinessBean) {

        if (ringBusinessBean == null) {
            return;
        }
        String message = ringBusinessBean.getMessage();
        boolean finishSuccess = ringBusinessBean.isHasFinishSuccess();
        LogUtils.e(TAG, "收到彩铃业务逻辑普通消息：" + message);
        if (message == null)
            return;
        switch (message) {

            case "ring_business_logic_start":
                // A set callback takes precedence: it receives networkStart even while the
                // activity is alive, and no dialog is shown.
                if (activity != null && !activity.isFinishing() && active && callback == null) {
                    MiguProgressDialogUtil.getInstance().show(activity);
                } else {
                    if (callback != null)
                        callback.networkStart();
                }
                break;
            case "ring_business_logic_finish":
                if (activity != null && !activity.isFinishing() && active && callback == null) {
                    MiguProgressDialogUtil.getInstance().dismiss();
                } else {
                    if (callback != null)
                        callback.networkFinish(finishSuccess);
                }
                break;

            // Message "8" is not passed to the callback; it is re-posted as event 20000009 with an
            // empty payload.
            case "8":
                RxBus.getInstance().post(20000009L, "");
                break;
            case "9":
            case "888":
            case "6":
            case "5":
            case "10":
                if (callback != null)
                    callback.continueNext(message);
                break;

            case "ring_business_logic_finish_activity":
                if (activity != null)
                    activity.finish();
                break;

            default:
                if (message.startsWith("mgmusic://")) {
                    MiguProgressDialogUtil.getInstance().dismiss();
                    RingServiceManager.routeToAllPage(activity, message, "", 0, false, false, null);
                } else if (message.contains("&oprType=")) {
                    // 拼成一个假路径，以便解析 message 中的查询参数
                    Map<String, String> extras = TextUtils.splitQueryParameters(Uri.parse("ring-need-to-pay-path?" + message));
                    String oprType = extras.get("oprType");
                    LogUtils.e(TAG, "oprType：" + oprType);
                    if (callback != null && !android.text.TextUtils.isEmpty(oprType)) {
                        // The url is the message up to its last '&'. For example,
                        // "p?a=1&oprType=2" gives "p?a=1". If the only '&' is at index 0, as in
                        // "&oprType=2", the whole message is kept.
                        String url = message.lastIndexOf("&") != 0 ? message.substring(0, message.lastIndexOf("&")) : message;
                        callback.continuePayNext(oprType, url, extras);
                    }
                }
                break;
        }
    }

    /**
     * 彩铃业务逻辑弹窗消息
     */
    @Subscribe(code = 20000006L, thread = EventThread.MAIN_THREAD)
    public void showDialog(DialogInfoBean dialogInfoBean) {
        LogUtils.e(TAG, "收到彩铃业务逻辑弹窗消息：" + (dialogInfoBean == null ? "空消息" : new Gson().toJson(dialogInfoBean)));
        if (dialogInfoBean == null) {
            return;
        }
        // The progress dialog is closed first so it does not stay over the business dialog.
        MiguProgressDialogUtil.getInstance().dismiss();
        RingDialogHelper.showDialog(activity, dialogInfoBean);
    }


    /**
     * 订阅开通包月彩铃入口的消息，然后走包月业务逻辑
     */
    @Subscribe(code = 20000007L, thread = EventThread.MAIN_THREAD)
    public void ringMonthly(String s) {
        LogUtils.e(TAG, "收到音频彩铃订购页开通包月彩铃入口消息");
        RingBusinessLogic ringBusinessLogic = new RingBusinessLogic();
        // Each event creates a new RingBusinessLogic and starts the business with code "7".
        ringBusinessLogic.startBusiness("7");
    }

    /**
     * When set, it replaces the dialog handling for start and finish messages. It also receives
     * the forwarded codes and the parsed payment parameters.
     */
    public interface RingBusinessCallback {

        void networkStart();

        void networkFinish(boolean success);

        void continueNext(String message);

        void continuePayNext(String oprType, String url, Map<String, String> params);

    }
}
