/*
 * Passes the recommendation page to VideoRingRecommendPresenter.loadDataFinish, with the page on
 * success and null on error. Nothing happens when no presenter is set.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingRecommendPresenter;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class VideoRingRecommendCallBack extends SimpleCallBack<UIRecommendationPage> {
    private VideoRingRecommendPresenter mPresenter;

    public void setPresenter(VideoRingRecommendPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void onStart() {}

    @Override
    public void onFinished(boolean isCache) {
    }

    @Override
    public void onSuccess(UIRecommendationPage uiRecommendationPage) {
        if (mPresenter != null) {
            mPresenter.loadDataFinish(uiRecommendationPage);
        }
    }

    /**
     * The presenter handles a failure through the same method as a success, and learns of it from
     * the null argument.
     */
    @Override
    public void onError(ApiException throwable) {
        if (mPresenter != null) {
            mPresenter.loadDataFinish(null);
        }
    }

}
