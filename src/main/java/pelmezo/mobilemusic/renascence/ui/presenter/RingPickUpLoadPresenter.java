/*
 * Turns clipboard text into a parsed ring result. loadData checks the clipboard and the network,
 * then posts the text as the "url" parameter, and the reply comes back to this same object, which
 * is its own SimpleCallBack. The view is driven through showLoadResult (1 for loading, 2 for
 * failed) or through bindView with the parsed data. The constructor registers the presenter with
 * RxBus, so finishActivity closes the activity when the operation-success event arrives.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.RingParseResultBean;
import pelmezo.mobilemusic.renascence.ui.construct.RingPickUpLoadConstruct;
import pelmezo.mobilemusic.util.RingUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.util.HashMap;
import java.util.Map;

public class RingPickUpLoadPresenter extends SimpleCallBack<RingParseResultBean> implements RingPickUpLoadConstruct.Presenter {

    private Activity mActivity;
    private ILifeCycle mLifeCycle;
    @NonNull
    private RingPickUpLoadConstruct.View mView;

    public RingPickUpLoadPresenter(Activity activity, ILifeCycle lifeCycle, RingPickUpLoadConstruct.View view) {
        mActivity = activity;
        mLifeCycle = lifeCycle;
        this.mView = view;
        // Registering in the constructor lets the close event arrive as soon as the presenter
        // exists, even before loadData.
        RxBus.getInstance().init(this);
    }

    @Override
    public void loadData() {
        // 1: loading, 2: failed
        mView.showLoadResult(1);
        // The clipboard is read once and captured as final for the parameter builder, so later
        // clipboard changes don't affect this request.
        final String content = RingUtils.getClipboardText();
        if (TextUtils.isEmpty(content)) {
            mView.showLoadResult(2);
            return;
        }
        // Offline, no request is sent; a toast and the failed state are shown instead.
        if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
            mView.showLoadResult(2);
            return;
        }
        // Exceptions thrown while building or sending the request fall back to the failed state;
        // failures after sending arrive through onError.
        try {
            NetParam netParam = new NetParam() {
                @Override
                public Map<String, String> generateParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("url", content);
                    return params;
                }
            };
            NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(),
                    RingLibRingUrlConstant.URL_RING_GET_PARSE_RESULT)
                    .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                    .addParams(netParam)
                    .addRxLifeCycle(mLifeCycle)
                    .addCallBack(this)
                    .request();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            mView.showLoadResult(2);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished(boolean b) {

    }

    @Override
    public void onSuccess(RingParseResultBean ui) {
        // Success needs a non-null reply with code "000000" and non-null data; any other reply
        // shows the failed state.
        if (ui != null && TextUtils.equals(ui.getCode(), "000000")
                && ui.getData() != null) {
            mView.bindView(ui.getData());
        } else {
            mView.showLoadResult(2);
        }
    }

    @Override
    public void onError(ApiException throwable) {
        mView.showLoadResult(2);
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_DIY_RING_OPERATION_SUCCESS, thread = EventThread.MAIN_THREAD)
    public void finishActivity(String code) {
        mActivity.finish();
    }
}
