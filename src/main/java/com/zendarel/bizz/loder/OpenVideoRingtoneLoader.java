/*
 * Posts a request to open a video ringtone. The params carry a transaction id and a function type,
 * and a logId header carries the activity id. The params are captured in the constructor from
 * final arguments, while the header is built when load runs, from mActivityId. The response goes
 * to the callback as received, or is posted on RxBus when no callback is set.
 */
package com.zendarel.bizz.loder;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.OpenVideoRingtoneResponse;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class OpenVideoRingtoneLoader<T> extends BaseLoader<OpenVideoRingtoneResponse> {
    /**
     * Values meant for the rbtFunctionType param. The constructor puts whatever string it receives
     * into the params without checking it against these.
     */
    public static final String RBT_FUNCTION_TYPE_VOICE = "1";
    public static final String RBT_FUNCTION_TYPE_VIDEO = "2";

    private Context mContext;
    /**
     * Set from a raw SimpleCallBack in the constructor; responses are delivered to it as
     * OpenVideoRingtoneResponse.
     */
    private SimpleCallBack<OpenVideoRingtoneResponse> mCallBack;
    private NetParam mNetParam;
    private IConverter<T, OpenVideoRingtoneResponse> mConverter;
    /**
     * Defaults to empty, but the constructor overwrites it with the given value, which may be
     * null.
     */
    private String mActivityId = "";

    public OpenVideoRingtoneLoader(Context context, final String transactionId, final String rbtFunctionType, SimpleCallBack callBack, String activityId, IConverter<T, OpenVideoRingtoneResponse> converter) {
        this.mContext = context;
        this.mActivityId = activityId;
        this.mNetParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<String, String>();
                // Both values come from the captured constructor arguments each time
                // generateParams runs, so null arguments become null map values.
                map.put("rbtFunctionType", rbtFunctionType);
                map.put("transactionId", transactionId);
                return map;
            }
        };

        this.mCallBack = callBack;
        this.mConverter = converter;
    }

    @Override
    protected void load(ILifeCycle mILifeCycle) {
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_OPEN_VIDEO_RINGTONE)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addParams(mNetParam)
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        Map<String, String> headers = new HashMap<String, String>();
                        // A null activity id becomes an empty string, so the logId header is
                        // always present and never null.
                        headers.put("logId", TextUtils.isEmpty(mActivityId) ? "" : mActivityId);
                        return headers;
                    }
                })
                .addCallBack(this)
                .post();
    }

    @Override
    public void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    @Override
    public void onFinished(boolean isFromCache) {
        if (mCallBack != null) {
            mCallBack.onFinished(isFromCache);
        }

    }

    @Override
    public void onSuccess(OpenVideoRingtoneResponse result) {
        if (mCallBack != null) {
            // The result is passed through as received.
            mCallBack.onSuccess(result);
        } else {
            // With no callback, the result is broadcast on RxBus.
            RxBus.getInstance().post(result);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }
}
