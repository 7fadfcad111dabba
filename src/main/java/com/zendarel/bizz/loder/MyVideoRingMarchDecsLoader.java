/*
 * Loads the DIY march description by POSTing to its path on the Pd host, using the caller's header
 * and params and binding the request to the given lifecycle. The loader registers itself as the
 * callback. On success it converts the VideoRingMarchDecsEntity into T through mIConverter and
 * passes the result to mCallBack. There is no RxBus fallback: with a null callback the start
 * event, errors and results are all dropped.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.VideoRingMarchDecsEntity;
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

public class MyVideoRingMarchDecsLoader<T> extends BaseLoader<VideoRingMarchDecsEntity> {

    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private IConverter<T, VideoRingMarchDecsEntity> mIConverter;
    private NetHeader header;
    private NetParam mParam;


    /**
     * The header and param objects are stored and handed to the request unchanged.
     */
    public MyVideoRingMarchDecsLoader(Context context, SimpleCallBack<T> callBack, IConverter<T, VideoRingMarchDecsEntity> converter, NetHeader netHeader, NetParam netParam) {
        mContext = context;
        mCallBack = callBack;
        mIConverter = converter;
        mParam = netParam;
        header = netHeader;

    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        // addCallBack(this) makes responses pass through this loader's methods, so conversion can
        // happen before mCallBack sees them.
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_MY_RING_DIY_MARCH_DECS)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(header)
                .addParams(mParam)
                .addRxLifeCycle(lifeCycle)
                .post();
    }

    @Override
    public void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }

    /**
     * Finish events are not passed to mCallBack; it receives onStart, errors and a
     * converted success.
     */
    @Override
    public void onFinished(boolean isCacheData) {


    }

    @Override
    public void onSuccess(VideoRingMarchDecsEntity videoRingMarchDecsEntity) {
        // mIConverter is called only when a callback exists, and then without a null check, so a
        // converter must be supplied together with any callback.
        if (mCallBack != null) {
            ((SimpleCallBack) mCallBack).onSuccess(mIConverter.convert(videoRingMarchDecsEntity));
        }
    }

    @Override
    public void onError(ApiException throwable) {
        if (mCallBack != null) {
            mCallBack.onError(throwable);
        }
    }
}
