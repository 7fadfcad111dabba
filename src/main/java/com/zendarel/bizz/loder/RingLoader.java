/*
 * Requests the index show page from the C host and delivers each lifecycle event either to a
 * SimpleCallBack or, when none was given, as converted objects posted on RxBus. On the bus path,
 * start and finish have no payload of their own. Each is signalled by an empty UniversalPageResult
 * whose code is set to one of the CODE_ constants before conversion, so subscribers tell events
 * apart by that code. Errors reach only the callback path. setNetParam must be called before load.
 */
package com.zendarel.bizz.loder;

import android.content.Context;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.loader.BaseLoader;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

public class RingLoader<T> extends BaseLoader<UniversalPageResult> {
    public static final String HAS_UPDATE = "000000";
    public static final String CODE_ONSTART = "onStart";
    public static final String CODE_ONFINISHEDSUCCESS = "onFinishedSuccess";
    public static final String CODE_ONFINISHEDERROR = "onFinishedError";
    private SimpleCallBack<T> mCallBack;
    private String mCachkey;
    private NetParam mNetParam;
    private Context context;
    /**
     * Applied to every success, and to the synthetic start and finish pages when no callback is
     * set, so it is needed on both paths.
     */
    private IConverter<T, UniversalPageResult> mConverter;

    public RingLoader(Context context, SimpleCallBack<T> simpleCallBack, IConverter<T, UniversalPageResult> converter) {
        this.context = context;
        this.mCallBack = simpleCallBack;
        this.mConverter = converter;
    }

    public void setCachkey(String cachkey) {
        mCachkey = cachkey;
    }

    public void setNetParam(NetParam netParam) {
        mNetParam = netParam;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {
        // Registers this loader, not mCallBack, so the routing in the overrides below decides
        // where each event goes.
        NetLoader.getInstance().baseUrl(BizzNet.getUrlHostC())
                .buildRequest(RingLibRingUrlConstant.URL_INDEX_SHOW)
                .addParams(mNetParam)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(context))
                .addCallBack(this)
                .request();
    }

    @Override
    public void onStart() {
        if (mCallBack != null) {
            mCallBack.onStart();
        } else {

            UniversalPageResult universalPage = new UniversalPageResult();

            universalPage.setCode(CODE_ONSTART);

            RxBus.getInstance().post(mConverter.convert(universalPage));

        }

    }

    @Override
    public void onFinished(boolean success) {
        if (mCallBack != null) {
            mCallBack.onFinished(success);
        } else {

            UniversalPageResult universalPage = new UniversalPageResult();

            // For example, a failed request with no callback posts convert(page), where page
            // carries the code onFinishedError.
            if (success) {
                universalPage.setCode(CODE_ONFINISHEDSUCCESS);
            } else {
                universalPage.setCode(CODE_ONFINISHEDERROR);
            }

            RxBus.getInstance().post(mConverter.convert(universalPage));

        }
    }

    @Override
    public void onSuccess(UniversalPageResult universalPage) {

        if (mCallBack != null) {
            mCallBack.onSuccess(mConverter.convert(universalPage));

        } else {
            RxBus.getInstance().post(mConverter.convert(universalPage));
        }

    }

    @Override
    public void onError(ApiException apiException) {
        // With no callback the error is dropped, and nothing is posted on the bus for it.
        if (mCallBack != null) {
            mCallBack.onError(apiException);
        }
    }
}
