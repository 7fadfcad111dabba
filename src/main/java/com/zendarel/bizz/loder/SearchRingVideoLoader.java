/*
 * Searches video rings on the C host with the header and parameters fixed at construction, and
 * passes the SearchVideoRingBean response to the callback without conversion. The lifecycle-aware
 * load delegates to the public no-argument load, which never receives the lifecycle, so callers
 * may also trigger the search directly. Each event reaches the callback only when one was given.
 * With no callback, results are dropped rather than posted on a bus.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.SearchVideoRingBean;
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

public class SearchRingVideoLoader<T> extends BaseLoader<SearchVideoRingBean> {
    private Context mContext;
    private NetHeader mHeader;
    private NetParam mParam;
    private SimpleCallBack mCallBack;
    private IConverter<T, SearchVideoRingBean> mConverter;

    /**
     * The callback is stored in a raw field, so onSuccess passes the bean through without a type
     * check.
     */
    public SearchRingVideoLoader(Context context, NetHeader header, NetParam param, SimpleCallBack<SearchVideoRingBean> callBack) {
        super();
        mContext = context;
        mHeader = header;
        mParam = param;
        mCallBack = callBack;

    }

    @Override
    protected void load(ILifeCycle iLifeCycle) {
        load();
    }

    /**
     * Ends the chain with post() where the other loaders here call request(). The headers and
     * parameters are the ones given to the constructor.
     */
    public void load() {
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_RING_SEARCH_VIDEO)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addCallBack(this)
                .addHeaders(mHeader)
                .addParams(mParam)
                .post();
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
    public void onSuccess(SearchVideoRingBean searchRingVideoBean) {
        if (mCallBack != null) {
            mCallBack.onSuccess(searchRingVideoBean);
        }
    }

    @Override
    public void onError(ApiException exception) {

        if (mCallBack != null) {
            mCallBack.onError(exception);
        }
    }
}
