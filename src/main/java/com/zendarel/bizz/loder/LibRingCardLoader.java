/*
 * Loads a page by service name through NetLoader.get and runs it with this loader as the callback.
 * The interceptor is built from mContext, and params are added only when they were given. The load
 * mode set by setLoadModel decides whether an extra test header is sent, and load reads it when it
 * runs, so the mode has to be set before load. On success the page result is converted for
 * mCallBack. If there is no callback, the raw result is posted on RxBus instead.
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
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

public class LibRingCardLoader<T> extends BaseLoader<UniversalPageResult> {


    //内测
    public static final int LOAD_MODEL_TEST = 1;

    //预发布
    public static final int LOAD_MODEL_PREPARE = 2;

    //正式
    public static final int LOAD_MODEL_FORMAL = 3;
    /**
     * 加载模式
     */
    private int mModel = LOAD_MODEL_FORMAL;

    /**
     * Stays null when the three-argument constructor is used, and load then skips addParams.
     */
    private NetParam mParam;
    /**
     * Passed unchanged to NetLoader.get as the request target.
     */
    private String mName;

    private SimpleCallBack<T> mCallBack;
    private Context mContext;
    private IConverter<T, UniversalPageResult> mConverter;



    /**
     * 构造函数
     * @param context 上下文
     * @param name 服务名
     * @param converter 数据转换
     * @param callBack 请求回调
     */
    public LibRingCardLoader(Context context, String name, SimpleCallBack<T> callBack, IConverter<T, UniversalPageResult> converter){
        mContext = context;
        mCallBack = callBack;
        mConverter = converter;
        mName = name;
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param name 服务名
     * @param netParam 传递参数
     * @param converter 数据转换
     * @param callBack 请求回调
     */
    public LibRingCardLoader(Context context, String name, NetParam netParam, SimpleCallBack<T> callBack, IConverter<T, UniversalPageResult> converter){
        mContext = context;
        mName = name;
        mParam = netParam;
        mCallBack = callBack;
        mConverter = converter;

    }

    /**
     * 设置开始模式, 默认是正式模式
     * @param model 模式
     * @return 当前加载器
     */
    public LibRingCardLoader setLoadModel(int model){
        // Any int is accepted. Values other than 1 and 2 reach the default branch in load, so
        // setLoadModel(5) acts like formal mode and sends no test header.
        if(mModel != model){
            mModel = model;
        }
        // Returns this so the call can be chained before load.
        return this;
    }

    @Override
    protected void load(ILifeCycle lifeCycle) {

        // Stays null in formal mode, which makes the header step below a no-op.
        NetHeader header = null;
        String hostAddress = BizzNet.getUrlHostC();
        switch (mModel){
            case LOAD_MODEL_TEST:
            // Test and prepare modes share one branch, so both send the header test=01.
            case LOAD_MODEL_PREPARE:
                header = new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("test", "01");
                        return map;
                    }
                };
                break;
            case LOAD_MODEL_FORMAL:
            default:

                break;
        }

        GetRequest getRequest = NetLoader.get(mName);
        getRequest.addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext));
        if(mParam != null){
            getRequest.addParams(mParam);
        }

        if(header != null){
            getRequest.addHeaders(header);
        }

        // The response comes back through onStart/onSuccess/onError/onFinished below.
        getRequest.execute(this);
    }


    @Override
    public void onStart() {
        if(mCallBack != null){
            mCallBack.onStart();
        }
    }

    @Override
    public void onFinished(boolean isCacheData) {
        if(mCallBack != null){
            mCallBack.onFinished(isCacheData);
        }
    }

    @Override
    public void onSuccess(UniversalPageResult o) {
        if(mCallBack != null){
            // mConverter must be non-null whenever a callback is given, since it is called without
            // a check.
            mCallBack.onSuccess(mConverter.convert(o));
        }else {
            // Subscribers get the unconverted UniversalPageResult. Errors are not posted, so
            // without a callback a failure is silent.
            RxBus.getInstance().post(o);
        }
    }

    @Override
    public void onError(ApiException e) {
        if(mCallBack != null){
            mCallBack.onError(e);
        }
    }
}
