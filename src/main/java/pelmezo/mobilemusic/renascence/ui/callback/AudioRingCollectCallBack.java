/*
 * Passes a successful collection result (UIMyRingBean) to whichever presenter was set through a
 * setter before the response arrives. When both presenters are set, the else-if gives the data
 * only to the MyVideoRingMarchPresenter. onStart, onFinished and onError do nothing, so on failure
 * neither presenter is told.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.presenter.MyAudioRingNotCmccPresenter;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;

import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class AudioRingCollectCallBack extends SimpleCallBack<UIMyRingBean> {

    private MyVideoRingMarchPresenter presenter;
    private MyAudioRingNotCmccPresenter audioNotCmccPresenter;

    @Override
    public void onStart() {

    }
    @Override
    public void onFinished(boolean isCache) {

    }

    /**
     * With no presenter set, the result is dropped without any notice.
     */
    @Override
    public void onSuccess(UIMyRingBean collectData) {
        if (presenter != null) {
            presenter.loadCollectDataFinish(collectData);
        } else if (audioNotCmccPresenter != null) {
            audioNotCmccPresenter.loadAudioDataFinish(collectData);
        }
    }

    @Override
    public void onError(ApiException throwable) {

    }

    public void setPresenter(MyVideoRingMarchPresenter presenter) {
        this.presenter = presenter;
    }

    public void setAudioNotCmccPresenter(MyAudioRingNotCmccPresenter audioNotCmccPresenter) {
        this.audioNotCmccPresenter = audioNotCmccPresenter;
    }

}
