/*
 * Handles the response to a delete request by first dismissing the shared progress dialog, on
 * success and on error alike. On success, the entity goes to every presenter that has been set, so
 * both receive it if both are set. An error only closes the dialog and tells no presenter.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.bizz.entity.VideoRingMoreMarchEntity;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class MyVideoRingMoreMarchDeleteCallBack extends SimpleCallBack<VideoRingMoreMarchEntity> {

    private MyVideoRingMarchPresenter mPresenter;
    private MyDiyVideoRingPresenter diyPresenter;

    @Override
    public void onStart() {}

    @Override
    public void onFinished(boolean isCache) {}

    @Override
    public void onSuccess(VideoRingMoreMarchEntity videoRingUsedMoreMarchEntity) {
        // The dismiss runs before the presenter calls, so the dialog closes whatever the
        // presenters then do.
        MiguProgressDialogUtil.getInstance().dismiss();
        if (mPresenter != null) {
            mPresenter.showDeleteCallBack(videoRingUsedMoreMarchEntity);
        }
        if (diyPresenter != null) {
            diyPresenter.deleteCallBack(videoRingUsedMoreMarchEntity);
        }
    }

    @Override
    public void onError(ApiException throwable) {
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    public void setPresenter(MyVideoRingMarchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setDiyPresenter(MyDiyVideoRingPresenter diyPresenter) {
        this.diyPresenter = diyPresenter;
    }

}
