/*
 * Passes a resolved video URL string to each presenter that has been set, and both get it when
 * both are set. On error, only MyVideoRingPresenter is told, and it receives an empty string.
 * VideoRingSimulatePlayPresenter hears nothing about a failure.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingSimulatePlayPresenter;

import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class MyVideoRingUrlCallBack extends SimpleCallBack<String> {
    private MyVideoRingPresenter mPresenter;
    private VideoRingSimulatePlayPresenter playPresenter;

    public void setPresenter(MyVideoRingPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setPlayPresenter(VideoRingSimulatePlayPresenter playPresenter) {
        this.playPresenter = playPresenter;
    }

    @Override
    public void onStart() {}

    @Override
    public void onFinished(boolean isCache) {}


    @Override
    public void onSuccess(String url) {
        if (mPresenter != null) {
            mPresenter.loadVideoUrlPath(url);
        }
        if (playPresenter != null) {
            playPresenter.loadVideoUrlPath(url);
        }
    }

    /**
     * An empty string, not null, is what tells mPresenter the request failed.
     */
    @Override
    public void onError(ApiException throwable) {
        if (mPresenter != null) {
            mPresenter.loadVideoUrlPath("");
        }
    }

}
