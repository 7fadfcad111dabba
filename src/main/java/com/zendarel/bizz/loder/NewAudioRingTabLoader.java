/*
 * Fetches tone detail as a UniversalPageResult and relays it to the caller after converting it to
 * type T. Params are not built here. setNetParam must supply them before load runs, otherwise a
 * null mNetParam is passed to addParams. Events are relayed when a callback exists; otherwise only
 * successes are posted on RxBus, unconverted.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

public class NewAudioRingTabLoader<T> extends BaseLoader<UniversalPageResult> {
    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private NetParam mNetParam;
    private IConverter<T, UniversalPageResult> mConverter;

    public NewAudioRingTabLoader(Context mContext, SimpleCallBack<T> callBack, IConverter<T, UniversalPageResult> converter) {
        this.mContext = mContext;
        mCallBack = callBack;
        this.mConverter = converter;
    }

    /**
     * Call this before load, because the value is read only when load builds the request.
     */
    public void setNetParam(NetParam mNetParam) {
        this.mNetParam = mNetParam;
    }

    @Override
    protected void load(ILifeCycle mILifeCycle) {
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_RBT_GETTONEDETAIL)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addParams(mNetParam)
                .addRxLifeCycle(mILifeCycle)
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
    public void onSuccess(UniversalPageResult video) {
        if (mCallBack != null) {
            // A converter is required whenever a callback is present, because it is called without
            // a check.
            mCallBack.onSuccess(mConverter.convert(video));
        } else {
            // The fallback broadcast carries the unconverted result, not a T.
            RxBus.getInstance().post(video);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }
}
