/*
 * Queries the ring library on the PdNew host with request(), using the params set through
 * setNetParam. The constructor's callback is registered directly on the request, so results go to
 * it, and this class's empty onSuccess/onError are not the request callback. No lifecycle is
 * attached to the call.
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
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;

/**
 * 查询铃音库
 */
public class MyAudioRingLoader<T> extends BaseLoader {
    private Context context;

    private SimpleCallBack<MyAudioRingResult> mCallBack;


    private NetParam mNetParam;

    /**
     * Leaves context and callback null.
     */
    public MyAudioRingLoader() {
    }

    /**
     * The converter argument is not stored, so results reach the callback unconverted.
     */
    public MyAudioRingLoader(Context context, IConverter<T, MyAudioRingResult> myAudioRingResultIConverter, SimpleCallBack<MyAudioRingResult> anInterface) {
        this.context=context;
        this.mCallBack=anInterface;
    }
    /**
     * Must be called before load, which reads mNetParam when it builds the request.
     */
    public void setNetParam(NetParam netParam){
        this.mNetParam=netParam;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPdNew(), RingLibRingUrlConstant.URL_QUERY_RING_LIB)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(context))
                .addParams(mNetParam)
                .addCallBack(mCallBack)
                .request();

    }

    @Override
    public void onError(ApiException throwable) {
    }

    @Override
    public void onSuccess(Object o) {

    }
}
