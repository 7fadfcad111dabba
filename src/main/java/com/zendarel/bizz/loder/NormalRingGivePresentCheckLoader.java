/*
 * Runs a ring present check against the Pd host and passes the response to the caller without
 * conversion. NetResult here is this class's own type parameter, so the response type is whatever
 * the caller's SimpleCallBack declares. The request is not tied to the ILifeCycle given to load.
 * Without a callback, only a successful result is posted on RxBus.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

public class NormalRingGivePresentCheckLoader<NetResult> extends BaseLoader<NetResult> {
    private SimpleCallBack<NetResult> mCallBack;
    private Context mContext;
    private NetParam mNetParam;

    public NormalRingGivePresentCheckLoader(Context mContext, SimpleCallBack<NetResult> callBack, NetParam netParam) {
        this.mContext = mContext;
        this.mCallBack = callBack;
        this.mNetParam = netParam;
    }

    @Override
    protected void load(ILifeCycle mILifeCycle) {
        NetLoader
                .getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_GET_RING_PRESENT_CHECK)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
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
    public void onSuccess(NetResult video) {
        if (mCallBack != null) {
            // Delivered as received; this loader has no converter step.
            mCallBack.onSuccess(video);
        } else {
            // With no callback, the result is broadcast on RxBus as is.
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
