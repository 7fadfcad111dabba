/*
 * Queries extra info for the ring library on the PdNew host with request(), sending the params set
 * through setNetParam. Two header sources are added: card header params built from fixed
 * arguments, and a NetHeader that returns MusicActionHelper headers. The constructor's callback is
 * registered directly on the request, so this class's own empty onSuccess/onError are not the
 * request callback. No lifecycle is attached.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyAudioRingMoreInfoResult;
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

import java.util.Map;

/**
 * 查询铃音库更多信息
 */
public class MyAudioRingMoreInfoLoader<T> extends BaseLoader {
    private Context context;
    private SimpleCallBack<MyAudioRingMoreInfoResult> mCallBack;
    private NetParam mNetParam;

    public MyAudioRingMoreInfoLoader() {
    }

    /**
     * The converter argument is not stored; the callback gets the MyAudioRingMoreInfoResult as
     * delivered.
     */
    public MyAudioRingMoreInfoLoader(Context context, IConverter<T, MyAudioRingMoreInfoResult> myAudioRingResultIConverter, SimpleCallBack<MyAudioRingMoreInfoResult> anInterface) {
        this.context=context;
        this.mCallBack=anInterface;
    }
    /**
     * Must be called before load, since load reads mNetParam when building the request.
     */
    public void setNetParam(NetParam netParam){

        this.mNetParam=netParam;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        // The card headers are computed once when load runs. The second set is produced whenever
        // the library calls generateHeaders.
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPdNew(), RingLibRingUrlConstant.URL_QUERY_RING_MORE_INFO)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(context))
                .addHeaders(RingServiceManager.getCardHeaderParams("6.7.0",false,null))
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        return MusicActionHelper.getHeaders();

                    }
                })
                .addParams(mNetParam)
                .addCallBack(mCallBack)
                .request();

    }

    /**
     * Left empty because results go straight to mCallBack, which is registered on the request.
     */
    @Override
    public void onError(ApiException throwable) {
    }

    @Override
    public void onSuccess(Object o) {

    }
}
