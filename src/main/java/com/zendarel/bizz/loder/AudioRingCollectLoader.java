/*
 * Sends a POST to the video-ring-march collect path on the Pd host, using the header and params
 * given to the constructor and bound to the lifecycle passed to load. The loader registers itself
 * as the request callback, so each response comes back through its own methods first. On success
 * the response bean goes through mConverter, and the result is handed on to mCallBack. An error is
 * handed on unchanged.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyAudioNotCmccBean;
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

/**
 * 收藏律动彩印
 */
public class AudioRingCollectLoader<T> extends BaseLoader<MyAudioNotCmccBean>{

    /**
     * Only a successful result or an error reaches mCallBack; start and finish events stop in this
     * loader.
     */
    private NetParam mParam;
    private Context mContext;
    /**
     * Stored as a raw SimpleCallBack, so onSuccess hands it whatever object mConverter returns.
     */
    private SimpleCallBack mCallBack;
    private NetHeader mHeader;
    /**
     * Used only in onSuccess and called there without a null check, so it must be non-null
     * whenever a callback is supplied.
     */
    private IConverter<T, MyAudioNotCmccBean> mConverter;

    public AudioRingCollectLoader(Context context,
                                  NetHeader header,
                                  NetParam param,
                                  SimpleCallBack<MyAudioNotCmccBean> callBack, IConverter<T, MyAudioNotCmccBean> converter){
        mContext = context;
        mHeader=header;
        mParam = param;
        mCallBack = callBack;
        mConverter = converter;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        // addCallBack(this) routes the response into onSuccess/onError below rather than straight
        // to mCallBack, which is what lets the converter run.
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_VIDEO_RING_MARCH_COLLECT)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addParams(mParam)
                .addRxLifeCycle(lifeCycle)
                .post();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinished(boolean isCacheData) {

    }

    @Override
    public void onSuccess(MyAudioNotCmccBean myAudioNotCmccBeanBaseResult) {
        // With no callback the converter is not called and the result is dropped.
        if(mCallBack != null) {
            mCallBack.onSuccess(mConverter.convert(myAudioNotCmccBeanBaseResult));
        }
   }

    @Override
    public void onError(ApiException throwable) {
        if(mCallBack != null) {
            mCallBack.onError(throwable);
        }
    }

}
