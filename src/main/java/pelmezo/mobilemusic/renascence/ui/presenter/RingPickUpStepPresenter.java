/*
 * Loads the pick-up guide from the server and turns it into a list for the view: an optional title
 * row with showType 1, followed by numbered step rows with showType 2. The network replies come
 * back to this object as its own SimpleCallBack, and every view update from a callback is posted
 * with runOnUiThread. showEmpty carries a reason code: 1 for no network, 6 for a failed request
 * and 5 for no usable data. rbtPickUp reads the clipboard again and moves to the loading page when
 * the text holds "http:" or "https:".
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.RingPickUpStepBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.construct.RingPickUpStepConstruct;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.ArrayList;
import java.util.List;

public class RingPickUpStepPresenter extends SimpleCallBack<RingPickUpStepBean> implements RingPickUpStepConstruct.Presenter {

    private Activity mActivity;
    private ILifeCycle mLifeCycle;
    @NonNull
    private RingPickUpStepConstruct.View mView;

    public RingPickUpStepPresenter(Activity activity, ILifeCycle lifeCycle, RingPickUpStepConstruct.View view) {
        mActivity = activity;
        mLifeCycle = lifeCycle;
        this.mView = view;
    }

    @Override
    public void loadData() {
        // No parameters are added; the request relies only on the interceptor and the lifecycle
        // binding.
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(),
                RingLibRingUrlConstant.URL_RING_GET_PICK_UP_DIY_ENTRY_DETAILS)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addRxLifeCycle(mLifeCycle)
                .addCallBack(this)
                .request();
    }

    @Override
    public void onStart() {
        // The loading state is posted to the UI thread, as are the success and error updates
        // below.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.showLoading();
            }
        });
    }

    @Override
    public void onFinished(boolean b) {

    }

    @Override
    public void onSuccess(final RingPickUpStepBean ui) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The hint is shown before checkData runs, so it still appears when checkData ends
                // in empty state 5.
                if(TextUtils.equals(ui.getCode(), "000000") && ui.getData() != null){
                    mView.showHintView(ui.getData().getInputHint());
                    checkData(ui.getData());
                }else {
                    mView.showEmpty(5);
                }
            }
        });

    }

    @Override
    public void onError(ApiException throwable) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 1: no network, 6: request failed
                if (!NetUtil.networkAvailable()) {
                    mView.showEmpty(1);
                } else {
                    mView.showEmpty(6);
                }
            }
        });

    }

    private void checkData(RingPickUpStepBean.DataBean data) {
        if(data != null){
            // A new list holds the title row and the steps, but the step objects themselves are
            // changed in place.
            List<RingPickUpStepBean.DataBean.StepsBean> stepsBeanList = new ArrayList<>();
            if(!TextUtils.isEmpty(data.getTitle())){
                RingPickUpStepBean.DataBean.StepsBean stepsBean = new RingPickUpStepBean.DataBean.StepsBean();
                stepsBean.setShowType(1);
                stepsBean.setText(data.getTitle());
                stepsBeanList.add(stepsBean);
            }
            if(data.getSteps() != null  && !data.getSteps().isEmpty()){
                for(int i = 0; i < data.getSteps().size(); i++){
                    RingPickUpStepBean.DataBean.StepsBean stepsBean=data.getSteps().get(i);
                    // Step numbers start at 1 and don't count the title row, so three server steps
                    // get "1", "2", "3" even when a title precedes them.
                    stepsBean.setShowType(2);
                    stepsBean.setStepIndex(String.valueOf(i+1));
                }
                stepsBeanList.addAll(data.getSteps());
            }
            // The list is empty only when both the title and the steps are missing, and that case
            // shows empty state 5.
            if(stepsBeanList != null &&!stepsBeanList.isEmpty()){
                mView.showView(stepsBeanList);
            }else {
                mView.showEmpty(5);
            }

        }else {
            mView.showEmpty(5);
        }
    }

    @Override
    public void rbtPickUp(int type) {
        final String text = RingUtils.getClipboardText();
        // The activity id comes from the activity's intent extras, not from a bundle set on the
        // presenter.
        final String activityId = mActivity.getIntent().getExtras().getString("activityId");
        // Text containing "http:" or "https:" opens the loading page, as on the edit page. Otherwise
        // nothing happens and this page stays.
        if(!TextUtils.isEmpty(text) && (text.contains("http:") || text.contains("https:"))) {
            Bundle params = new Bundle();
            params.putBoolean("SHOWMINIPALYER", false);
            params.putInt("type", type);
            params.putString("activityId",activityId);
            RingServiceManager.routeToPage(mActivity, "ring/local/ring/pick-up-loading", "", 0, false
                    , params);
            // The step page closes through a delayed finish after routing; text without a link
            // leaves it open.
            RingUtils.finishDelayed(mActivity);
        }
    }
}
