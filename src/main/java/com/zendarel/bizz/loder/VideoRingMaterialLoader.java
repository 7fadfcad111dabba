/*
 * Requests the DIY video-together list from the C host and sends the response straight to the
 * caller's SimpleCallBack<UniversalPageResult> rather than through this loader. Parameters are set
 * after construction with setNetParam. load adds the context-based interceptor and card headers
 * built by RingServiceManager.getCardHeaderParams. Because the caller's callback is registered on
 * the request, that request reports to it directly instead of to this class's onSuccess and
 * onError.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import pelmezo.mobilemusic.launch.RingServiceManager;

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

public class VideoRingMaterialLoader<T> extends BaseLoader {
    private SimpleCallBack<UniversalPageResult> mCallBack;
    private Context context;
    private NetParam mNetParam;

    public VideoRingMaterialLoader() {

    }

    public VideoRingMaterialLoader(Context context, IConverter<T,
            UniversalPageResult> converter, SimpleCallBack<UniversalPageResult> callBack) {
        this.context = context;
        this.mCallBack = callBack;
    }

    /**
     * Takes effect on the next load, which reads mNetParam at the moment it builds the request;
     * with the no-argument constructor, context and callback remain null.
     */
    public void setNetParam(NetParam netParam) {
        mNetParam = netParam;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(),
                        RingLibRingUrlConstant.getDIYVideoTogetherList())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(this.context))
                .addHeaders(RingServiceManager.getCardHeaderParams(RingLibRingUrlConstant.URL_VERSION_CODE_642, false, null))
                .addParams(mNetParam)
                .addCallBack(mCallBack)
                .request();
    }


    @Override
    public void onSuccess(Object searchVideoRingBean) {

    }

    @Override
    public void onError(ApiException e) {

    }
}
