/*
 * Looks up video ringtone information from the C host and relays the VideoRingtoneResult,
 * converted to T, to a caller's callback. The constructor takes the parameters, header, converter
 * and an untyped callback. load combines these with the context-based interceptor, registers this
 * loader as callback and sends the request with request(). A success without a callback is posted
 * unconverted on RxBus, and the other events are dropped in that case.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.VideoRingtoneResult;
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

public class VideoRingtoneLoader<T> extends BaseLoader<VideoRingtoneResult> {

    private Context mContext;
    private NetParam mNetParam;
    private SimpleCallBack<T> mCallBack;
    private IConverter<T, VideoRingtoneResult> mConverter;
    private NetHeader mNetHeader;

    /**
     * The raw callback parameter is assigned to a SimpleCallBack<T> field without a check, so the
     * caller must pass one whose type matches the converter's output.
     */
    public VideoRingtoneLoader(Context context,
                               NetParam param,
                               SimpleCallBack callBack,
                               IConverter<T, VideoRingtoneResult> converter,
                               NetHeader netHeader) {
        this.mContext = context;
        this.mNetParam = param;
        this.mCallBack = callBack;
        this.mConverter = converter;
        this.mNetHeader = netHeader;
    }

    /**
     * Declared public, so code outside the package can start the request directly.
     */
    public void load(ILifeCycle lifeCycle) {
        NetLoader
                .getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_VIDEO_RINGTONE_INFO)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mNetHeader)
                .addParams(mNetParam)
                .addCallBack(this)
                .request();
    }

    @Override
    public void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    @Override
    public void onFinished(boolean isCancel) {
        if (mCallBack != null) {
            mCallBack.onFinished(isCancel);
        }
    }

    @Override
    public void onSuccess(VideoRingtoneResult result) {
        if (mCallBack != null) {
            // The converter is called unguarded here, so it must be non-null whenever a callback
            // was passed.
            mCallBack.onSuccess(mConverter.convert(result));
        } else {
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
