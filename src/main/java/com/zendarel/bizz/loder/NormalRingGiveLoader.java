/*
 * Queries ring gift information using caller-supplied headers and params, then converts the
 * NormalRingGiveResponse to type T for the caller. Everything the request needs is fixed in the
 * constructor, so load only assembles and sends it. No addRxLifeCycle call is made, so the
 * ILifeCycle passed to load is ignored. With no callback, successful responses go onto RxBus
 * unconverted, and the other events are dropped.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.NormalRingGiveResponse;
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

public class NormalRingGiveLoader<T> extends BaseLoader<NormalRingGiveResponse> {
    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private NetParam mNetParam;
    private NetHeader mHeader;
    private IConverter<T, NormalRingGiveResponse> mConverter;

    /**
     * callBack may be null, which sends successes to RxBus instead. When it is non-null, converter
     * must be non-null too.
     */
    public NormalRingGiveLoader(Context mContext, SimpleCallBack<T> callBack, IConverter<T, NormalRingGiveResponse> converter, NetHeader headers, NetParam netParam) {
        this.mContext = mContext;
        this.mCallBack = callBack;
        this.mConverter = converter;
        this.mHeader = headers;
        this.mNetParam = netParam;
    }

    @Override
    protected void load(ILifeCycle mILifeCycle) {
        NetLoader
                .getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_QUERY_RING_GIVE_INFO)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mHeader)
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
    public void onFinished(boolean isFromCache) {
        if (mCallBack != null) {
            mCallBack.onFinished(isFromCache);
        }
    }

    @Override
    public void onSuccess(NormalRingGiveResponse video) {
        if (mCallBack != null) {
            // The converter is invoked without a null check.
            mCallBack.onSuccess(mConverter.convert(video));
        } else {
            RxBus.getInstance().post(video);
        }
    }

    @Override
    public void onError(ApiException e) {
        // Errors reach only a callback; with none, they are not reported anywhere.
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }
}
