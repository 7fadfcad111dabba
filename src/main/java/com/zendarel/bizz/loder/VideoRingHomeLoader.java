/*
 * Requests the ring home page as a UniversalPageResult using parameters the caller supplies, and
 * relays the request's events to an optional callback. load targets the C host with the home path
 * and adds the context-based interceptor and the stored NetParam. It registers this loader as the
 * callback and sends the request with request(); no header is added. Each event is forwarded to
 * mCallBack when one is present, and a success result is first passed through mConverter.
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

public class VideoRingHomeLoader<T> extends BaseLoader<UniversalPageResult> {

    private Context mContext;
    /**
     * Supplied once at construction, so the same NetParam instance is handed to every request this
     * loader starts.
     */
    private NetParam mNetParam;
    private SimpleCallBack<T> mCallBack;
    private IConverter<T, UniversalPageResult> mConverter;

    public VideoRingHomeLoader(
            Context context,
            NetParam netParam,
            SimpleCallBack<T> callBack,
            IConverter<T, UniversalPageResult> converter) {
        this.mContext = context;
        this.mNetParam = netParam;
        this.mCallBack = callBack;
        this.mConverter = converter;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader
                .getInstance()
                .buildRequest(
                        BizzNet.getUrlHostC(),
                        RingLibRingUrlConstant.URL_RING_HOME)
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
    public void onFinished(boolean isCancel) {
        if (mCallBack != null) {
            mCallBack.onFinished(isCancel);
        }
    }

    @Override
    public void onSuccess(UniversalPageResult information) {
        if (mCallBack != null) {
            // mConverter is called without a null check, so it must be set whenever a callback is
            // given.
            mCallBack.onSuccess(mConverter.convert(information));
        } else {
            RxBus.getInstance().post(information);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }

}
