/*
 * Requests the audio main-page template and hands the result to the caller, converted to the
 * caller's type T through an IConverter. load builds the request with a fixed template-version
 * param and registers this loader as the callback. Each event is then relayed to mCallBack if one
 * exists. Without a callback, only successful results are broadcast on RxBus as the raw
 * UniversalPageResult, and the other events are dropped.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import pelmezo.mobilemusic.endpoints.UrlPaths;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class NewAudioRingLoader<T> extends BaseLoader<UniversalPageResult> {
    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private NetParam mNetParam;
    private IConverter<T, UniversalPageResult> mConverter;

    public NewAudioRingLoader(Context mContext, SimpleCallBack<T> callBack, IConverter<T, UniversalPageResult> converter) {
        this.mContext = mContext;
        mCallBack = callBack;
        this.mConverter = converter;
        // Params are fixed at construction. generateParams builds a fresh map with a single
        // template-version entry on each call.
        mNetParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                return map;
            }
        };
    }

    @Override
    protected void load(ILifeCycle mILifeCycle) {
        NetLoader.getInstance()
                .buildRequest(UrlPaths.getCHost(), UrlPaths.RingTemplateUrls.getCRBTMainPageAudio())
                .addParams(mNetParam)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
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
            // mConverter must be non-null whenever a callback is given, because it is called
            // without a check.
            mCallBack.onSuccess(mConverter.convert(video));
        } else {
            // With no callback, the unconverted page result is posted on RxBus for any subscriber.
            RxBus.getInstance().post(video);
        }
    }

    @Override
    public void onError(ApiException e) {
        // Without a callback, errors are not broadcast and go nowhere.
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }
}
