/*
 * Sends the ring edit info request to the C host through the shared NetLoader and hands the
 * response straight to the callback given at construction. The parameters must be set with
 * setNetParam before load runs, because load reads mNetParam at that moment. The stored context is
 * used to build the network interceptor for each request.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.RingEditInfoResult;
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

/**
 * Loader for the ring edit info request. The callback given at construction receives the
 * RingEditInfoResult directly; this class's own onSuccess and onError bodies are empty.
 */
public class RingEditInfoLoader<T> extends BaseLoader {

    private NetParam mNetParam;
    private Context context;
    private SimpleCallBack<RingEditInfoResult> mCallBack;

    /**
     * The no-argument form leaves context, callback and parameters null, and setNetParam fills
     * only the parameters, so use the three-argument form before calling load.
     */
    public RingEditInfoLoader() {

    }

    public void onSuccess(Object searchVideoRingBean) {

    }

    public void onError(ApiException throwable) {

    }

    public RingEditInfoLoader(Context context, IConverter<T, UniversalPageResult> converter, SimpleCallBack<RingEditInfoResult> callBack) {
        this.context = context;
        this.mCallBack = callBack;
    }

    public void setNetParam(NetParam netParam) {
        mNetParam = netParam;
    }

    @Override
    protected void load(ILifeCycle iLifeCycle) {
        // The request registers mCallBack rather than this loader, so the network layer talks to
        // the caller's callback directly.
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_RING_EDIT_INFO)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(context))
                .addParams(mNetParam)
                .addCallBack(mCallBack)
                .request();
    }
}
