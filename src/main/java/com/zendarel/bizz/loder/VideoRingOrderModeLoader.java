/*
 * Asks the Pd host which ring-back-tone function order switches apply for the function types given
 * at construction, and relays the VideoRingOrderModeBean reply. The constructor stores the type
 * string and the anonymous NetParam below reads it. load sends that NetParam with the
 * context-based interceptor using request(), with this loader as callback. Events go to mCallBack
 * when one is present; a success without a callback is posted on RxBus instead.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.bizz.entity.VideoRingOrderModeBean;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class VideoRingOrderModeLoader extends BaseLoader<VideoRingOrderModeBean> {
    
    private Context mContext;
    private SimpleCallBack<VideoRingOrderModeBean> mCallBack;
    /**
     * Sent as the rbtFunctionTypes request parameter; the public constants below give "1" for the
     * basic switch and "2" for the video switch.
     */
    private String mRbtFunctionTypes;
    
    public final static String RBT_FUNCTION_ORDER_BASIC_SWITCH = "1";
    public final static String RBT_FUNCTION_ORDER_VIDEO_SWITCH = "2";
    
    public VideoRingOrderModeLoader(Context context, String rbtFunctionTypes,
            SimpleCallBack<VideoRingOrderModeBean> callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mRbtFunctionTypes = rbtFunctionTypes;
    }
    
    /**
     * Field initializers run before the constructor body, but this anonymous class reads
     * mRbtFunctionTypes only when generateParams is called, so it sees the value the constructor
     * assigned.
     */
    NetParam mNetParam = new NetParam() {
        @Override
        public Map<String, String> generateParams() {
            Map<String, String> maps = new HashMap<String, String>();
            // A null function type is stored as a null value, since HashMap accepts null values.
            maps.put("rbtFunctionTypes", mRbtFunctionTypes);
            return maps;
        }
    };
    
    @Override
    protected void load(ILifeCycle lifeCycle) {
        NetLoader
                .getInstance()
                .buildRequest(
                        BizzNet.getUrlHostPd(),
                        RingLibRingUrlConstant.URL_QUERY_RBT_FUNCTION_ORDER_SWITCH)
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
    public void onSuccess(VideoRingOrderModeBean information) {
        // No conversion happens here; the bean reaches the callback or RxBus exactly as received.
        if (mCallBack != null) {
            mCallBack.onSuccess(information);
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
