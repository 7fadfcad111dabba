/*
 * Queries the VoLTE status of the current user's number through BaseLoader. load sends the request
 * with the loader as its callback, and each event is forwarded unchanged. Unlike CheckUserLoader,
 * none of the event methods checks the callback for null.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.bizz.entity.QueryVoLTEStatusResponse;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询当前用户号码的VoLTE状态. Every event goes to the callback.
 */
public class QueryVoLTEStatusLoader extends BaseLoader<QueryVoLTEStatusResponse> {

    private Context mContext;
    private SimpleCallBack<QueryVoLTEStatusResponse> mCallBack;

    /**
     * callBack is required, because every event method calls it without a null check.
     */
    public QueryVoLTEStatusLoader(Context context, SimpleCallBack<QueryVoLTEStatusResponse> callBack) {
        super();
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    protected void load(ILifeCycle iLifeCycle) {
        NetLoader.getInstance()
                .baseUrl(BizzNet.getUrlHostPd())
                .buildRequest(RingLibRingUrlConstant.URL_QUERY_VOLTE_STATUS)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("mobiles", UserServiceManager.getPhoneNumber());
                        return params;
                    }
                })
                .addRxLifeCycle(iLifeCycle)
                .addCallBack(this)
                .request();
    }

    @Override
    public void onStart() {
        mCallBack.onStart();
    }

    @Override
    public void onFinished(boolean success) {
        mCallBack.onFinished(success);
    }

    @Override
    public void onSuccess(QueryVoLTEStatusResponse response) {
        // The response goes out as is; reading voLTEStauts and mapping its codes is left to the
        // callback.
        mCallBack.onSuccess(response);
    }

    @Override
    public void onError(ApiException e) {
        mCallBack.onError(e);
    }
}
