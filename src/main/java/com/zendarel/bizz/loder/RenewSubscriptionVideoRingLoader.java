/*
 * Posts a video ringtone subscription renewal using caller-supplied headers and params. Both load
 * variants hand the caller's SimpleCallBack straight to addCallBack, so responses reach it
 * directly and never pass through this class's onSuccess or onError. The overriding load also
 * passes an ILifeCycle through addRxLifeCycle. The public no-argument load sends the same request
 * without one.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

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
 * 视频彩铃续订loader
 */
public class RenewSubscriptionVideoRingLoader<NetResult> extends BaseLoader {

    private NetParam mParam;
    private SimpleCallBack<NetResult> mCallBack;
    private NetHeader header;
    private Context mContext;

    public RenewSubscriptionVideoRingLoader(Context mContext, SimpleCallBack<NetResult> mCallBack, NetHeader header, NetParam parmas) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
        this.mParam = parmas;
        this.header = header;
    }

    @Override
    protected void load(ILifeCycle mILifeCycle) {
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_VIDEO_RING_RENEW_SUBSCRIPTION)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(mCallBack)
                .addHeaders(header)
                .addParams(mParam)
                .addRxLifeCycle(mILifeCycle)
                .post();
    }

    /**
     * For callers without a lifecycle; otherwise identical to the overriding load.
     */
    public void load() {
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_VIDEO_RING_RENEW_SUBSCRIPTION)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(mCallBack)
                .addHeaders(header)
                .addParams(mParam)
                .post();
    }

    /**
     * Empty because this loader is never registered as the request callback; errors go to
     * mCallBack instead.
     */
    @Override
    public void onError(ApiException e) {

    }

    /**
     * Also empty for the same reason, and takes Object because the class extends BaseLoader
     * without a type argument.
     */
    @Override
    public void onSuccess(Object searchVideoRingBean) {

    }
}
