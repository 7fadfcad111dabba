/*
 * Passes the recommendation page result to VideoRingCommonSensePresenter.loadDataFinish, with the
 * page on success and null on error. Start and finish are ignored.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingCommonSensePresenter;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class VideoRingCommonSenseCallBack extends SimpleCallBack<UIRecommendationPage> {

    private VideoRingCommonSensePresenter mPresenter;

    public void setPresenter(VideoRingCommonSensePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished(boolean isCache) {

    }

    @Override
    public void onSuccess(UIRecommendationPage uiVideoRingCommonSenseEntity) {
        if (mPresenter != null) {
            mPresenter.loadDataFinish(uiVideoRingCommonSenseEntity);
        }
    }

    /**
     * Null, not an exception, is what tells the presenter the load failed.
     */
    @Override
    public void onError(ApiException throwable) {
        if (mPresenter != null) {
            mPresenter.loadDataFinish(null);
        }
    }

}
