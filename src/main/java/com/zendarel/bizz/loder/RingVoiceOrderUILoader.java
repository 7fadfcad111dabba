/*
 * Fetches the ring order page from the C host, using the header and parameters fixed at
 * construction. With a callback, the UniversalPageResult is first converted to T and forwarded.
 * Without one, the raw page is posted on RxBus unconverted, so bus subscribers receive
 * UniversalPageResult, not T. Start, finish and error are passed on only when a callback exists.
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
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

/**
 * MVP之Model层
 */

public class RingVoiceOrderUILoader<T> extends BaseLoader<UniversalPageResult> {

    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private IConverter<T, UniversalPageResult> mConverter;

    private NetHeader mHeader;
    private NetParam mNetParam;

    /**
     * All request inputs arrive here and no setter changes them later, so a different header or
     * parameter set needs a new loader.
     */
    public RingVoiceOrderUILoader(Context context, SimpleCallBack<T> simpleCallBack, IConverter<T, UniversalPageResult> converter, NetHeader header, NetParam param) {

        mContext = context;
        mCallBack = simpleCallBack;
        mConverter = converter;
        mHeader = header;
        mNetParam = param;
    }

    @Override
    protected void load(ILifeCycle iLifeCycle) {

        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_GET_RING_ORDER)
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
    public void onFinished(boolean b) {
        if (mCallBack != null) {
            mCallBack.onFinished(b);
        }
    }

    @Override
    public void onSuccess(UniversalPageResult information) {
        if (mCallBack != null) {
            // The converter is used only in this branch, so it may be null when no callback is
            // given.
            mCallBack.onSuccess(mConverter.convert(information));
        }else {
            RxBus.getInstance().post(information);
        }
    }

    @Override
    public void onError(ApiException exception) {
        if (mCallBack != null) {
            mCallBack.onError(exception);
        }
    }
}
