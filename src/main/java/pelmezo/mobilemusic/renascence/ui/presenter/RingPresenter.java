/*
 * Loads a recommendation page for the ring screen through a RingLoader that converts responses
 * with UniversalPageConverter and reports each state to the view. The loader and its callback are
 * built on the first loadData and reused after that. Each call sets the cache key to the current
 * user id, attaches an empty request parameter map and starts loading bound to the supplied
 * lifecycle.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.RingConstruct;

import com.zendarel.bizz.loder.RingLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.Map;

public class RingPresenter implements RingConstruct.Presenter {

    private RingLoader ringLoader;
    private RingConstruct.View viewui;
    private ILifeCycle mLifCycle;

    public RingPresenter(RingConstruct.View view, ILifeCycle lifeCycle) {
        viewui = view;
        mLifCycle = lifeCycle;
    }


    @Override
    public void loadData() {
        if (ringLoader == null) {
            ringLoader = new RingLoader<>(BaseApplication.getApplication(), new SimpleCallBack<UIRecommendationPage>() {
                @Override
                public void onStart() {
                    viewui.showEmptyLayout(2, null);
                }

                @Override
                public void onFinished(boolean b) {
                    viewui.showEmptyLayout(4, null);
                }

                @Override
                public void onSuccess(UIRecommendationPage uiRecommendationPage) {
                    viewui.showListData(uiRecommendationPage);
                }

                @Override
                public void onError(ApiException throwable) {
                    if (!NetUtil.networkAvailable()) {
                        viewui.showEmptyLayout(1, null);
                    } else {
                        viewui.showEmptyLayout(5, null);
                    }
                }
            }, new UniversalPageConverter());
        }
        // Set again on every call, so a changed user id keys the cache for this load.
        ringLoader.setCachkey(UserServiceManager.getUid());
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> paramMap = new HashMap<>();
                return paramMap;
            }
        };
        ringLoader.setNetParam(netParam);
        ringLoader.loadData(mLifCycle);
    }
}
