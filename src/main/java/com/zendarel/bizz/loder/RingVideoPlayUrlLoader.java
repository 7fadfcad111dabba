/*
 * Fetches MV play information from the C host and reduces the JsonMVPolicy response to a single
 * string for a String callback. Two entry points share one endpoint. load uses the seven values
 * captured by setParams and is bound to the given lifecycle. usedPlayUrl sends a caller-supplied
 * map at once, with no lifecycle binding. Both register this loader, so the same onSuccess
 * reduction applies to each. setParams must run before load, because load reads netParam when
 * called.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.bizz.entity.module.JsonMVPolicy;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.Map;

public class RingVideoPlayUrlLoader<T> extends BaseLoader<JsonMVPolicy> {
    private Context mContext;
    private SimpleCallBack<String> mCallBack;
    private NetParam netParam;

    public RingVideoPlayUrlLoader(Context context, SimpleCallBack<String> simpleCallBack) {
        super();
        mCallBack = simpleCallBack;
        this.mContext = context;
    }


    /**
     * The values are captured by the anonymous NetParam and put into a fresh HashMap each time
     * generateParams runs. Calling setParams again replaces the whole parameter set, and null
     * arguments are stored as null values.
     */
    public void setParams(final String resourceType, final String format,
                          final String mvCopyrightId, final String mvContentId, final String url,
                          final String size, final String type) {
        netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("resourceType", resourceType);
                paramsMap.put("format", format);
                paramsMap.put("mvCopyrightId", mvCopyrightId);
                paramsMap.put("mvContentId", mvContentId);
                paramsMap.put("url", url);
                paramsMap.put("size", size);
                paramsMap.put("type", type);
                return paramsMap;
            }
        };
    }

    public void usedPlayUrl(final Map<String, String> map) {

        NetParam netParam1 = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // Returns the caller's map instance itself rather than a copy.
                return map;
            }
        };

        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_MV_PLAY_INFO)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addParams(netParam1)
                .addCallBack(this)
                .request();
    }

    @Override
    public void load(ILifeCycle iLifeCycle) {
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_MV_PLAY_INFO)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addParams(netParam)
                .addCallBack(this)
                .addRxLifeCycle(iLifeCycle)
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
    public void onSuccess(JsonMVPolicy jsonMVPolicy) {
        if (mCallBack != null) {
            if (jsonMVPolicy != null) {
                // playUrl takes priority, and info is passed only when playUrl is null. A null
                // response produces no success call at all.
                if (jsonMVPolicy.playUrl == null) {
                    mCallBack.onSuccess(jsonMVPolicy.info);
                } else {
                    mCallBack.onSuccess(jsonMVPolicy.playUrl);
                }
            }
        }
    }

    @Override
    public void onError(ApiException exception) {

        if (mCallBack != null) {
            mCallBack.onError(exception);
        }

    }
}
