/*
 * Loads the new audio ring page through a NewAudioRingLoader and maps its callbacks onto the view:
 * a loading layout at start, the page on success, and an empty layout chosen by network state on
 * failure.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.NewAudioRingConstruct;

import com.zendarel.bizz.loder.NewAudioRingLoader;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.rx.lifecycle.ILifeCycle;

public class NewAudioRingPresenter implements NewAudioRingConstruct.Presenter {
    private static final String TAG = "NewAudioRingPresenter";
    private Activity mActivity;
    private ILifeCycle mLifCycle;
    private NewAudioRingLoader dataLoader;
    private final NewAudioRingConstruct.View mView;

    public NewAudioRingPresenter(Activity activity, NewAudioRingConstruct.View view, ILifeCycle lifeCycle) {
        mActivity = activity;
        mLifCycle = lifeCycle;
        mView = view;
    }

    @Override
    public void loadContent() {
        // The loader and its callback are created only once, so each later loadContent call just
        // runs loadData again.
        if (dataLoader == null) {
            dataLoader = new NewAudioRingLoader(mActivity, new SimpleCallBack<UIRecommendationPage>() {
                @Override
                public void onStart() {
                    mView.showEmptyLayout(2);
                }

                @Override
                public void onError(ApiException e) {
                    // Layout 1 is shown when the network is unavailable and layout 5 otherwise;
                    // the same choice covers unusable successful responses.
                    if (!NetUtil.networkAvailable()) {
                        mView.showEmptyLayout(1);
                    } else {
                        mView.showEmptyLayout(5);
                    }
                }

                @Override
                public void onSuccess(final UIRecommendationPage recommendationPages) {
                    // A response is used only when it is non-null and its code equals "000000"; a
                    // null response or any other code falls back to the network-based empty
                    // layout.
                    if (recommendationPages != null && TextUtils.equals(recommendationPages.getCode(), "000000")) {
                        mView.bindData(recommendationPages);
                    } else {
                        if (!NetUtil.networkAvailable()) {
                            mView.showEmptyLayout(1);
                        } else {
                            mView.showEmptyLayout(5);
                        }
                    }

                }

                @Override
                public void onFinished(boolean success) {
                }
            }, new UniversalPageConverter());
        }
        dataLoader.loadData(mLifCycle);
    }

}
