/*
 * Handles the response to setting a video ring as current, and dismisses the progress dialog on
 * both success and error. The success path does not check the response code, unlike the idle
 * callback. Every onSuccess with a presenter set shows the success toast, reports action "6" and
 * reloads. An error shows a fixed failure toast.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.bizz.entity.VideoRingMoreMarchEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class MyVideoRingMoreMarchUsedCallBack extends SimpleCallBack<VideoRingMoreMarchEntity> {

    private MyVideoRingMarchPresenter mPresenter;

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished(boolean isCache) {
    }

    @Override
    public void onSuccess(VideoRingMoreMarchEntity videoRingUsedMoreMarchEntity) {
        // The returned entity is never read; only the fact of success matters here.
        MiguProgressDialogUtil.getInstance().dismiss();
        if (mPresenter != null) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(), "设为当前成功");
            AnalyticsReporter.reportUserSettingAction("6");
            mPresenter.loadData();
        }
    }

    @Override
    public void onError(ApiException throwable) {
        MiguProgressDialogUtil.getInstance().dismiss();
        MiguToast.showFailNotice("设为当前失败");
    }

    public void setPresenter(MyVideoRingMarchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
