/*
 * Posts the caller's headers and params to one of several video-ring endpoints and reports the
 * outcome to one SimpleCallBack. Only load passes an ILifeCycle through addRxLifeCycle. loadFree,
 * loadDelete and deleteMyUpload send their requests without one. All four register this loader as
 * the network callback, so every response passes through onSuccess and onError below before it
 * reaches mCallBack.
 */
package com.zendarel.bizz.loder;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.bizz.entity.VideoRingMoreMarchEntity;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.Map;

/**
 * Several entry points post the same headers and params, each to a different endpoint. Results
 * reach the caller through onSuccess, only when the entity is non-null, and through onError.
 */
public class MyVideoRingMoreMarchLoader extends BaseLoader<VideoRingMoreMarchEntity> {
    private NetParam mParam;
    private NetHeader mHeader;
    /**
     * Raw SimpleCallBack. It must be non-null, because onSuccess and onError call it without a
     * check.
     */
    private SimpleCallBack mCallBack;
    private Context mContext;

    public MyVideoRingMoreMarchLoader(Context mContext, NetHeader mHeader, NetParam mParam, SimpleCallBack<VideoRingMoreMarchEntity> mCallBack) {
        this.mContext = mContext;
        this.mHeader = mHeader;
        this.mParam = mParam;
        this.mCallBack = mCallBack;
    }

    @Override
    protected void load(ILifeCycle mILifeCycle) {
        // This is always the used endpoint, unlike loadFree, which may switch to the delete
        // endpoint.
        String url = RingLibRingUrlConstant.URL_VIDEO_RING_MORE_MARCH_USED;
        NetLoader
                .getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addParams(mParam)
                .addRxLifeCycle(mILifeCycle)
                .post();
    }

    /**
     * contentId只有一个值且settingId不为空时，使用删除接口；否则使用原接口。
     */
    public void loadFree() {
        // mParam must be non-null, because its params are read here directly to choose the
        // endpoint before the same NetParam is attached to the request.
        Map<String, String> params = mParam.generateParams();
        String contentId = params.get("contentId");
        String settingId = params.get("settingId");

        String url = RingLibRingUrlConstant.URL_VIDEO_RING_MORE_MARCH_USED;
        // TextUtils.isEmpty also counts a missing (null) key as empty. For example, contentId
        // "a|b" keeps the used URL, contentId "a" with settingId "s" switches to the delete URL,
        // and contentId "a" with no settingId keeps the used URL.
        if (TextUtils.isEmpty(contentId) || contentId.contains("|") || TextUtils.isEmpty(settingId)) {
            //contentId为空或有多个值，或settingId为空
        } else {
            url = RingLibRingUrlConstant.URL_VIDEO_RING_MORE_MARCH_DEL;
        }
        // No addRxLifeCycle call here, so this request is not tied to a lifecycle the way the one
        // from load is.
        NetLoader
                .getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addParams(mParam)
                .post();
    }

    public void loadDelete() {
        String url = RingLibRingUrlConstant.URL_VIDEO_RING_MORE_MARCH_DELETE;
        NetLoader
                .getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addParams(mParam)
                .post();
    }

    public void deleteMyUpload() {
        String url = RingLibRingUrlConstant.URL_MY_RING_DIY_MANAGER_DELETE;
        NetLoader
                .getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addParams(mParam)
                .post();
    }

    /**
     * Left empty, so the caller's callback never receives onStart or onFinished from this loader.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinished(boolean isFromCache) {

    }

    @Override
    public void onSuccess(VideoRingMoreMarchEntity videoRingMoreMarchEntity) {
        // A null entity is dropped, and the caller then gets neither onSuccess nor onError for
        // that request.
        if (null != videoRingMoreMarchEntity) {
            mCallBack.onSuccess(videoRingMoreMarchEntity);
        }
    }

    @Override
    public void onError(ApiException e) {
        // Errors are forwarded without a null check on the callback.
        mCallBack.onError(e);
    }
}
