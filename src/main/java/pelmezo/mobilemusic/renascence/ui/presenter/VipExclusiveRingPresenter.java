/*
 * Loads the VIP exclusive ring page from one card endpoint in pages of 20. loadData fetches the
 * first page and replaces the view content, and loadMore fetches the next page and appends it.
 * Both share the start offset, which each success moves forward by count on the UI thread. Each
 * builds a NetParam that reads start when its parameters are generated. loadData resets start to 1
 * and shows loading and error states, while on failure loadMore only asks the view to reset its
 * refresh view.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.VipExclusiveRingConstruct;

import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.BuildRequest;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;

import java.util.HashMap;
import java.util.Map;

public class VipExclusiveRingPresenter implements VipExclusiveRingConstruct.Presenter {

    private Activity mActivity;
    private VipExclusiveRingConstruct.View mView;
    private NetParam mNetParam;

    /**
     * One-based offset of the next page: 21 after the first success, 41 after the next, and so on.
     */
    private int start = 1;
    /**
     * Page size, sent as count and added to start after each successful page.
     */
    private final int count = 20;

    public VipExclusiveRingPresenter(Activity mActivity, VipExclusiveRingConstruct.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
    }

    @Override
    public void loadData() {
        // Reset so that a reload always starts from the first page, even after several loadMore
        // calls.
        start = 1;
        mNetParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<>();
                map.put("start", start+"");
                map.put("count", count+"");
                // needAll -1 and the template version go unchanged with every page request.
                map.put("needAll", "-1");
                map.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_1);
                return map;
            }
        };
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.getVipExclusiveRingId())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addParams(mNetParam)
                .addHeaders(RingServiceManager.getCardHeaderParams(RingLibRingUrlConstant.URL_VERSION_CODE_642, false, null))
                .addCallBack(new SimpleCallBack<UniversalPageResult>() {
                    @Override
                    public void onStart() {
                        // Shows empty state 2 while the first page loads.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.showEmptyLayout(2);
                            }
                        });
                    }

                    @Override
                    public void onFinished(boolean isFromCache) {

                    }

                    @Override
                    public void onSuccess(final UniversalPageResult universalPageResult) {

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.hideEmptyLayout();
                                // false replaces the current content, and start then moves forward
                                // by count, e.g. from 1 to 21.
                                mView.setContent(new UniversalPageConverter().convert(universalPageResult), false);
                                // start is advanced inside the UI-thread runnable, so a loadMore
                                // whose parameters are generated before this runs sends the old
                                // start and fetches the same page again.
                                start = start + count;
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Errors show state 1 when the network is down at the time of
                                // failure, and state 6 otherwise.
                                if (!NetUtil.networkAvailable()) {
                                    mView.showEmptyLayout(1);
                                } else {
                                    mView.showEmptyLayout(6);
                                }
                            }
                        });
                    }
                }).request();

    }

    @Override
    public void loadMore() {
        // Uses the current start without resetting it, and replaces the previous NetParam.
        mNetParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<>();
                map.put("start", start+"");
                map.put("count", count+"");
                map.put("needAll", "-1");
                map.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_1);
                return map;
            }
        };
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.getVipExclusiveRingId())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addParams(mNetParam)
                .addHeaders(RingServiceManager.getCardHeaderParams(RingLibRingUrlConstant.URL_VERSION_CODE_642, false, null))
                .addCallBack(new SimpleCallBack<UniversalPageResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinished(boolean isFromCache) {

                    }

                    @Override
                    public void onSuccess(final UniversalPageResult universalPageResult) {

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // true appends this page to the content already shown.
                                mView.setContent(new UniversalPageConverter().convert(universalPageResult), true);
                                start = start + count;
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // start is left unchanged on failure, so the next loadMore asks
                                // for the same page again.
                                mView.resetFreshView();
                            }
                        });
                    }
                }).request();
    }
}
