/*
 * Loads the user's video ring list by POSTing to the my-video-ring-march path on the Pd host,
 * using the caller's header and params and binding the request to the lifecycle given to load. The
 * loader is the request callback. It forwards start, finish and error to mCallBack, and it
 * converts the MyAudioRingResult response into T with mIConverter before passing it on. When no
 * callback was given, the raw response is posted on RxBus instead.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyAudioRingResult;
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

/**
 * 我的视频铃音 列表
 */
public class MyVideoRingLoader<T> extends BaseLoader<MyAudioRingResult> {

    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private IConverter<T, MyAudioRingResult> mIConverter;
    private NetHeader header;
    private NetParam mParam;


    /**
     * The header and param objects are handed to the request as given.
     */
    public MyVideoRingLoader(Context context, SimpleCallBack<T> callBack, IConverter<T, MyAudioRingResult> converter, NetHeader netHeader, NetParam netParam) {
        mContext = context;
        mCallBack = callBack;
        mIConverter = converter;
        mParam = netParam;
        header = netHeader;

    }

    @Override
    public void load(ILifeCycle lifeCycle) {
        // addCallBack(this) makes responses pass through onSuccess below, where conversion
        // happens.
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_MY_VIDEO_RING_MARCH)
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

    @Override
    public void onFinished(boolean isCacheData) {
        if (mCallBack != null) {
            mCallBack.onFinished(isCacheData);
        }

    }

    @Override
    public void onSuccess(MyAudioRingResult myVideoRingEntity) {
        // mIConverter is called without a check, so it must be non-null whenever a callback is
        // supplied.
        if (mCallBack != null) {
            ((SimpleCallBack) mCallBack).onSuccess(mIConverter.convert(myVideoRingEntity));
        } else {
            // Only success reaches RxBus, unconverted. Start, finish and errors are dropped when
            // there is no callback.
            RxBus.getInstance().post(myVideoRingEntity);
        }
    }

    @Override
    public void onError(ApiException throwable) {

        if (mCallBack != null) {
            mCallBack.onError(throwable);
        }
    }
}
