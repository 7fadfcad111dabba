package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.VipPrice;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.BuildRequest;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class SalePriceLoader<T> extends BaseLoader<VipPrice> {

    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private NetParam mNetParam;
    private IConverter<T, VipPrice> mConverter;
    private NetHeader mNetHeader;

    /**
     * The callback parameter is a raw SimpleCallBack, so its type is not checked against T, and
     * the converter's output is handed to it unchecked.
     */
    public SalePriceLoader(Context context, final String contentId, final String copyrightId,
                           final String resourceType, SimpleCallBack callBack, IConverter<T, VipPrice> converter, NetHeader header) {
        super();
        mContext = context;
        mNetParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // A new map is built on each generateParams call from the captured constructor
                // arguments. Null ids become null values.
                Map<String, String> params = new HashMap<String, String>();
                params.put("resourceType", resourceType);
                params.put("bizType", "1");
                params.put("contentId", contentId);
                params.put("copyrightId", copyrightId);
                params.put("area", "0");
                return params;
            }
        };

        mCallBack = callBack;
        mConverter = converter;
        mNetHeader = header;
    }


    @Override
    protected void load(ILifeCycle iLifeCycle) {
        //设置缓存为not cache
        BuildRequest request = NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_SALE_PRIVE)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addHeaders(mNetHeader)
                .cacheMode(CacheMode.NO_CACHE)
                .addParams(mNetParam)
                .addCallBack(this);
        // request() starts the call only after headers, cache mode, parameters and this loader as
        // callback are all attached to the builder.
        request.request();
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
    public void onSuccess(VipPrice vipPrice) {
        if (mCallBack != null) {
            mCallBack.onSuccess(mConverter.convert(vipPrice));
        } else {
            RxBus.getInstance().post(vipPrice);
        }
    }

    @Override
    public void onError(ApiException exception) {

        if (mCallBack != null) {
            mCallBack.onError(exception);
        }

    }
}
