/*
 * Passes a successful collection result to whichever presenter was set before the response
 * arrives. If both are set, only the MyVideoRingMarchPresenter receives it, because of the
 * else-if. Errors, start and finish do nothing, so a failed request leaves both presenters
 * uninformed.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingNotCmccPresenter;

import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class VideoRingCollectCallBack extends SimpleCallBack<UIMyRingBean> {

    private MyVideoRingMarchPresenter presenter;
    private MyVideoRingNotCmccPresenter videoNotCmccPresenter;

    @Override
    public void onStart() {

    }
    @Override
    public void onFinished(boolean isCache) {

    }

    /**
     * The two presenters use different methods: loadCollectDataFinish and loadDataFinish.
     */
    @Override
    public void onSuccess(UIMyRingBean collectData) {
        if (presenter != null) {
            presenter.loadCollectDataFinish(collectData);
        } else if (videoNotCmccPresenter != null) {
            videoNotCmccPresenter.loadDataFinish(collectData);
        }
    }

    @Override
    public void onError(ApiException throwable) {

    }

    public void setPresenter(MyVideoRingMarchPresenter presenter) {
        this.presenter = presenter;
    }

    public void setNotCmccPresenter(MyVideoRingNotCmccPresenter videoNotCmccPresenter) {
        this.videoNotCmccPresenter = videoNotCmccPresenter;
    }
}
