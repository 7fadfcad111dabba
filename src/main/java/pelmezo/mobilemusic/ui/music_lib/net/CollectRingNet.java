/*
 * Sends the ring collection and setting requests and spreads the result. Each public method builds
 * a parameter map and a success action. send posts them through NetLoader with the activity's
 * interceptor and an optional logId header. On a server answer the caller's progress dialog is
 * dismissed first. Only code "000000" shows the success toast and runs the action, which updates
 * the saved ring ids, posts RxBus events and messages mHandler. A handler set with setmHandler
 * receives the messages from answers that arrive after it is set.
 */
package pelmezo.mobilemusic.ui.music_lib.net;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.entity.BaseVO;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 彩铃收藏、取消收藏、设置、闲置与删除. Each call posts to the server; on success ("000000") the saved
 * ring ids are updated and the change is posted on RxBus (tag is the caller's list position), and
 * a collect change also goes to the handler (44 collected, 45 uncollected). The progress dialog a
 * caller opened is closed when the answer comes.
 */
public class CollectRingNet {
    private static final int MSG_COLLECTED = 44;
    private static final int MSG_UNCOLLECTED = 45;

    /**
     * Used only to build the network interceptor.
     */
    private Activity mActivity;
    /**
     * Optional; when it is null, the collect and uncollect messages are not sent.
     */
    private WeakHandler mHandler;

    public CollectRingNet(Activity activity) {
        mActivity = activity;
    }

    public void setmHandler(WeakHandler handler) {
        mHandler = handler;
    }

    /**
     * 收藏彩铃
     */
    public void addCollections(String opType, final String resourceType, final String contentId, String name, String logId, final int tag) {
        // OPType and resourceType are passed through unchanged, and name goes out as resourceName.
        Map<String, String> params = new HashMap<String, String>();
        params.put("OPType", opType);
        params.put("resourceType", resourceType);
        params.put("resourceId", contentId);
        params.put("resourceName", name);
        send(RingLibRingUrlConstant.URL_ADD_COLLECTION, params, logId, "收藏成功", new Runnable() {
            @Override
            public void run() {
                // The contains check keeps the saved id list free of duplicates when the same ring
                // is collected twice.
                if (!UserServiceManager.getSaveRingIds().contains(contentId)) {
                    UserServiceManager.getSaveRingIds().add(contentId);
                }
                // The event carries resourceType, contentId, and tag as the list position; the
                // second post sends an empty payload.
                RxBus.getInstance().post(1610612781L, ringEvent(resourceType, contentId, tag));
                RxBus.getInstance().post(1008703L, "");
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_COLLECTED);
                }
            }
        });
    }

    /**
     * 取消收藏彩铃
     */
    public void deleteCollections(String opType, final String resourceType, final String contentId, final int tag) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("OPType", opType);
        params.put("resourceType", resourceType);
        params.put("resourceId", contentId);
        // No logId is passed, so this request carries no logId header.
        send(RingLibRingUrlConstant.URL_DELETE_COLLECTION, params, null, "取消收藏成功", new Runnable() {
            @Override
            public void run() {
                UserServiceManager.getSaveRingIds().remove(contentId);
                RxBus.getInstance().post(1610612779L, ringEvent(resourceType, contentId, tag));
                RxBus.getInstance().post(1008703L, "");
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(MSG_UNCOLLECTED);
                }
            }
        });
    }

    /**
     * 从个人铃音库删除彩铃
     */
    public void toneDel(final String contentId, String resourceType, int tag) {
        // On success, posts the delete code with tag as a string, then the shared change code.
        send(RingLibRingUrlConstant.URL_VIDEO_RING_MORE_MARCH_DELETE, ringParams(contentId, resourceType), null, "删除成功",
                changed(1610612790L, tag));
    }

    /**
     * 设为当前彩铃; silent leaves out the success toast.
     */
    public void baseset(final String contentId, String resourceType, boolean silent, int tag) {
        // silent only drops the toast; the change events are still posted on success.
        send(RingLibRingUrlConstant.URL_VIDEO_RING_MORE_MARCH_USED, ringParams(contentId, resourceType), null,
                silent ? null : "设置成功", changed(1610612783L, tag));
    }

    /**
     * 设为闲置彩铃 (取消设置)
     */
    public void basedel(final String contentId, String resourceType, String settingId, int tag) {
        Map<String, String> params = ringParams(contentId, resourceType);
        // basedel also sends settingId, which the other setting calls do not.
        params.put("settingId", settingId);
        send(RingLibRingUrlConstant.URL_VIDEO_RING_MORE_MARCH_DEL, params, null, "取消设置成功",
                changed(1610612782L, tag));
    }

    private static Map<String, String> ringParams(String contentId, String resourceType) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contentId", contentId);
        params.put("resourceType", resourceType);
        return params;
    }

    private static RingEventObject ringEvent(String resourceType, String contentId, int tag) {
        RingEventObject event = new RingEventObject();
        event.setPosition(tag);
        event.setResourceType(resourceType);
        event.setContentId(contentId);
        return event;
    }

    /** Tells the ring lists that the user's rings changed: code with the list position, then 1008705. */
    private static Runnable changed(final long code, final int tag) {
        // tag is sent as its decimal string, not as a RingEventObject as in the collect calls.
        return new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(code, String.valueOf(tag));
                RxBus.getInstance().post(1008705L, "");
            }
        };
    }

    private void send(String path, final Map<String, String> params, final String logId, final String successText,
                      final Runnable onSuccess) {
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), path)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        // Returns the caller's map itself each time parameters are generated.
                        return params;
                    }
                })
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        Map<String, String> headers = new HashMap<String, String>();
                        // logId is added only when it is non-empty; addCollections is the only
                        // caller that passes one.
                        if (!TextUtils.isEmpty(logId)) {
                            headers.put("logId", logId);
                        }
                        return headers;
                    }
                })
                .addCallBack(new SimpleCallBack<BaseVO>() {
                    @Override
                    public void onSuccess(BaseVO result) {
                        // Dismissed first in both the success and the error path, so a dialog
                        // opened by the caller closes once any answer arrives.
                        MiguProgressDialogUtil.getInstance().dismiss();
                        // A null result or any other code counts as a failure: the server's info
                        // text is shown, or 操作失败 when that text is empty.
                        if (result != null && TextUtils.equals("000000", result.getCode())) {
                            if (successText != null) {
                                MiguToast.showSuccessNotice(BaseApplication.getApplication(), successText);
                            }
                            onSuccess.run();
                        } else {
                            MiguToast.showFailNotice(result == null || TextUtils.isEmpty(result.getInfo())
                                    ? "操作失败" : result.getInfo());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        MiguProgressDialogUtil.getInstance().dismiss();
                        Util.toastErrorInfo(e);
                    }
                })
                .post();
    }
}
