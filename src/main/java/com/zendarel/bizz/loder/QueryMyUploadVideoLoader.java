/*
 * Fetches the user's DIY ring list with mediaType fixed to "2" and CacheMode.NO_CACHE, and
 * delivers it converted to type T. load is public here. Both load and onSuccess log timestamps, so
 * the delay from request to result can be read from the logs. Results go to the callback when
 * present and otherwise onto RxBus unconverted. Start, finish and error events are relayed only to
 * a callback.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import pelmezo.mobilemusic.endpoints.UrlPaths;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.MyDIYRingEntity;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class QueryMyUploadVideoLoader<T> extends BaseLoader<MyDIYRingEntity> {

    private Context mContext;
    private SimpleCallBack<T> mCallBack;
    private IConverter<T, MyDIYRingEntity> mIConverter;

    public QueryMyUploadVideoLoader(Context mContext, SimpleCallBack<T> callBack, IConverter<T, MyDIYRingEntity> converter) {
        this.mContext = mContext;
        this.mCallBack = callBack;
        this.mIConverter = converter;
    }

    @Override
    public void load(ILifeCycle mILifeCycle) {
        // Pairs with the timestamp logged in onSuccess; their difference is the time from building
        // the request to delivering the result.
        LogUtil.d("devuser--time--loadData2:" + System.currentTimeMillis());
        NetLoader
                .getInstance()
                .buildRequest(UrlPaths.getPdHost(), UrlPaths.RingTemplateUrls.getCRBTMyDiyList())
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        // A new map is built on each call with only the mediaType entry, so no
                        // caller input reaches this request.
                        HashMap<String, String> netParam = new HashMap<String, String>();
                        netParam.put("mediaType", "2");
                        return netParam;
                    }
                })
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .cacheMode(CacheMode.NO_CACHE)
                .addCallBack(this)
                .addRxLifeCycle(mILifeCycle)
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
    public void onSuccess(MyDIYRingEntity uiMyUploadVideoEntity) {
        if (mCallBack != null) {
            // This timestamp is logged only when a callback exists; the RxBus path logs nothing.
            LogUtil.d("devuser--time--onSuccess:" + System.currentTimeMillis());
            // mIConverter must be non-null whenever a callback is given.
            mCallBack.onSuccess(mIConverter.convert(uiMyUploadVideoEntity));
        } else {
            RxBus.getInstance().post(uiMyUploadVideoEntity);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }
}
