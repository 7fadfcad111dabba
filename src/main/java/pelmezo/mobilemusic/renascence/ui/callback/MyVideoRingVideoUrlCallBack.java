/*
 * Passes the VideoRingtoneOrderInfo result to loadVideoUrl on each presenter that has been set, so
 * both receive it if both are set. On error, only MyVideoRingPresenter is called, and with null.
 * The play presenter is not told of failures.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderInfo;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingSimulatePlayPresenter;

import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class MyVideoRingVideoUrlCallBack extends SimpleCallBack<VideoRingtoneOrderInfo> {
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
    public void onSuccess(VideoRingtoneOrderInfo videoRingtoneOrderInfo) {
        if (mPresenter != null) {
            mPresenter.loadVideoUrl(videoRingtoneOrderInfo);
        }
        if (playPresenter != null) {
            playPresenter.loadVideoUrl(videoRingtoneOrderInfo);
        }
    }

    /**
     * With only playPresenter set, an error produces no call at all.
     */
    @Override
    public void onError(ApiException throwable) {
        if (mPresenter != null) {
            mPresenter.loadVideoUrl(null);
        }
    }

}
