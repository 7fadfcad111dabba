/*
 * Passes the upload times entity to UploadVideoRingPresenter.loadDataFinish. Success sends the
 * entity and error sends null, so a set presenter gets exactly one call either way.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.data.entity.UIUploadVideoRingTimesEntity;
import pelmezo.mobilemusic.renascence.ui.presenter.UploadVideoRingPresenter;

import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

/**
 * Description: UploadLocalVideoCallBack.class 、上传视频铃声数据返回统一处理
 */
public class UploadLocalVideoCallBack extends SimpleCallBack<UIUploadVideoRingTimesEntity> {
    private UploadVideoRingPresenter presenter;

    public void setPresenter(UploadVideoRingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished(boolean isCache) {

    }

    @Override
    public void onSuccess(UIUploadVideoRingTimesEntity uiUploadLocalVideoEntity) {
        if (presenter != null) {
            presenter.loadDataFinish(uiUploadLocalVideoEntity);
        }
    }

    /**
     * Null is how a failure is told apart from a successful result.
     */
    @Override
    public void onError(ApiException throwable) {
        if (presenter != null) {
            presenter.loadDataFinish(null);
        }
    }


}
