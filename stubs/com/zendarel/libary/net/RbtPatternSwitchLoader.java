package com.zendarel.libary.net;

import android.content.Context;

import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.libary.net.bean.RbtPatternSwitchResult;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's app library (not served): loads the ring-mode switch texts, a GET of
 * host C + {@value #PATH} with the param "type", and hands the parsed answer to the callback.
 */
public class RbtPatternSwitchLoader extends BaseLoader<RbtPatternSwitchResult> {
    private static final String PATH = "/MIGUM2.0/v1.0/rbt/patternSwitch.do";
    private final Context mContext;
    private final SimpleCallBack<RbtPatternSwitchResult> mCallBack;
    private final String mType;

    public RbtPatternSwitchLoader(Context context, SimpleCallBack<RbtPatternSwitchResult> callBack, String type) {
        mContext = context;
        mCallBack = callBack;
        mType = type;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader.buildRequest(BizzNet.getUrlHostC(), PATH)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> map = new HashMap<>();
                        map.put("type", mType);
                        return map;
                    }
                })
                .addRxLifeCycle(lifeCycle)
                .addCallBack(this)
                .request();
    }

    @Override
    public void onStart() {
        mCallBack.onStart();
    }

    @Override
    public void onSuccess(RbtPatternSwitchResult result) {
        mCallBack.onSuccess(result);
    }

    @Override
    public void onError(ApiException e) {
        mCallBack.onError(e);
    }

    @Override
    public void onFinished(boolean success) {
        mCallBack.onFinished(success);
    }
}
