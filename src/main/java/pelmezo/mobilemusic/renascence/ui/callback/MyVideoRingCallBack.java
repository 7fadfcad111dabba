/*
 * Sends the ring list result to MyVideoRingMarchPresenter.loadDataFinished. Success passes the
 * entity and error passes null, so null is how a failure reaches the presenter.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;

import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class MyVideoRingCallBack extends SimpleCallBack<UIMyRingBean> {

    private MyVideoRingMarchPresenter mPresenter;

    @Override
    public void onStart() {}

    @Override
    public void onFinished(boolean isCache) {}

    /**
     * With no presenter set, both outcomes are dropped.
     */
    @Override
    public void onSuccess(UIMyRingBean myVideoRingEntity) {
        if (mPresenter != null) {
            mPresenter.loadDataFinished(myVideoRingEntity);
        }
    }

    @Override
    public void onError(ApiException throwable) {
        if (mPresenter != null) {
            mPresenter.loadDataFinished(null);
        }
    }

    public void setPresenter(MyVideoRingMarchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }


}
