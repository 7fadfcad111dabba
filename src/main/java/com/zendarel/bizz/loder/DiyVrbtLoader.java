/*
 * Asks the server to build a DIY video ring from a clip of one content item, marked by resource
 * type, content id, start time and end time. Each call to load first reports an upload action to
 * analytics. It then POSTs to the DIY path on the Pd host, with this loader as the callback and
 * the request bound to the given lifecycle. The query map is built lazily by an anonymous NetParam
 * from the four fields. Start, finish, success and error are each passed on to mCallBack unchanged
 * when it is non-null.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.UrlConstants;

import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.Map;

/**
 * OnlineMvCutResult is the class's type parameter here, not a concrete class, so onSuccess passes
 * on whatever result object arrives.
 */
public class DiyVrbtLoader<OnlineMvCutResult> extends BaseLoader<OnlineMvCutResult> {
    private SimpleCallBack<Object> mCallBack;
    private Context mContext;
    private String resourceType;//资源类型
    private String contentId;//内容id
    private String startTime;//开始时间
    private String endTime;//结束时间

    public DiyVrbtLoader(Context context, SimpleCallBack<Object> callBack,
                         String resourceType, //资源类型
                         String contentId,    //内容id
                         String startTime,    //开始时间
                         String endTime       //结束时间
    ) {
        mContext = context;
        mCallBack = callBack;
        this.resourceType=resourceType;
        this.contentId=contentId;
        this.startTime=startTime;
        this.endTime=endTime;
    }

    @Override
    public void load(ILifeCycle lifeCycle) {

        // The report runs before the request is built, so it is recorded on every load call, even
        // one whose request later fails.
        AnalyticsReporter.reportUserUploadAction("2");

        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostPd(), UrlConstants.diyVrbtPath)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this).addParams(new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // The fields are read when the request library calls generateParams, not when load
                // runs, so a null field becomes a null map value.
                Map<String, String> map = new HashMap<>();
                map.put("resourceType", resourceType);
                map.put("contentId", contentId);
                // needPublic is always sent as "1", whatever the constructor arguments.
                map.put("needPublic", "1");
                map.put("startTime",startTime);
                map.put("endTime",endTime);
                // Logs all four request values under the "ringdev" tag each time the map is
                // generated.
                LogUtil.e("ringdev", "resourceType:" + resourceType + " contentId:" + contentId+
                        " startTime:"+startTime +" endTime:" +endTime);
                return map;
            }
        }).addRxLifeCycle(lifeCycle).post();
    }

    @Override
    public void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        }
    }


    @Override
    public void onFinished(boolean isCacheData) {
        if (mCallBack != null) {
            mCallBack.onFinished(isCacheData);
        }
    }

    @Override
    public void onSuccess(OnlineMvCutResult layoutBean) {
        if (mCallBack != null) {
            mCallBack.onSuccess(layoutBean);
        }
    }

    @Override
    public void onError(ApiException e) {
        if (mCallBack != null) {
            mCallBack.onError(e);
        }
    }

}
