/*
 * Loads a paged recommendation list for a given data type and reports loading, content or an empty
 * state to the view on the UI thread. The constructor builds the loader with this presenter as its
 * callback, so onStart, onSuccess and onError receive each page's result. Requests carry the "ua"
 * header and a fixed template-version parameter.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.WonderfulTopicConstruct;

import com.zendarel.bizz.loder.WonderfulTopicLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.Map;

public class WonderfulTopicPresenter extends SimpleCallBack<UIRecommendationPage> implements WonderfulTopicConstruct.Presenter {
    private ILifeCycle mLifeCycle;
    private Activity mActivity;
    @NonNull
    private WonderfulTopicConstruct.View mView;
    private WonderfulTopicLoader mLoader;
    /**
     * Passed to the loader when it is built; later changes would not reach an existing loader.
     */
    private String dataType;

    public WonderfulTopicPresenter(Activity activity, ILifeCycle lifeCycle, WonderfulTopicConstruct.View view, String dataType) {
        this.mActivity = activity;
        this.mLifeCycle = lifeCycle;
        this.mView = view;
        this.dataType = dataType;
        // The loader is built here, so loadData and nextPageLoadData normally find it ready; their
        // null checks rebuild it if it is missing.
        initNetData();
    }

    @Override
    public void loadData() {
        if (mLoader == null) {
            initNetData();
        }
        mLoader.loadData(mLifeCycle);
    }

    private void initNetData() {
        UniversalPageConverter converter = new UniversalPageConverter();
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ua", BizzSettingParameter.LOCAL_PARAM_UA);
                return headers;
            }
        };

        // The parameter set is fixed: unlike the detail presenter, no column id is sent.
        NetParam param = new NetParam() {

            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                return params;
            }
        };

        mLoader = new WonderfulTopicLoader<UIRecommendationPage>(BaseApplication.getApplication(), this,
                converter, dataType);
        mLoader.setHeader(header);
        mLoader.setParam(param);
    }

    @Override
    public void nextPageLoadData(String nextPageUrl) {
        if (mLoader == null) {
            initNetData();
        }
        // A null or empty next-page URL sends no request.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            mLoader.loadNextPage(mLifeCycle, nextPageUrl);
        }
    }

    @Override
    public void onStart() {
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
    public void onSuccess(final UIRecommendationPage ui) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only code "000000" shows the page; any other code shows empty state 6.
                if (ui.getCode().equals("000000")) {
                    mView.showView(ui);
                } else {
                    mView.showEmpty(6);
                }
            }
        });
    }

    @Override
    public void onError(ApiException e) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty state 5 is shown when no network is available, and state 6 for any other
                // failure.
                if (!NetUtil.networkAvailable()) {
                    mView.showEmpty(5);
                } else {
                    mView.showEmpty(6);
                }
            }
        });
    }
}
