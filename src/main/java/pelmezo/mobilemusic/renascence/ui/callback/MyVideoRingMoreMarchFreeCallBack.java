/*
 * Handles the response to setting a video ring as idle, and dismisses the progress dialog in every
 * path. When a presenter is set and the response code parses to 0, it shows a success toast,
 * reports setting action "6" and reloads the presenter's data. Any other code shows the server's
 * info text as a failure toast. A request error shows a fixed failure message.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.bizz.entity.VideoRingMoreMarchEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class MyVideoRingMoreMarchFreeCallBack extends SimpleCallBack<VideoRingMoreMarchEntity> {

    private MyVideoRingMarchPresenter mPresenter;

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished(boolean isCache) {

    }

    @Override
    public void onSuccess(VideoRingMoreMarchEntity videoRingUsedMoreMarchEntity) {
        MiguProgressDialogUtil.getInstance().dismiss();

        if (mPresenter != null) {
            // A code such as "0" or "00" counts as success. An empty or null code goes to the
            // failure toast, while a non-numeric code makes Integer.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(videoRingUsedMoreMarchEntity.getCode())
                    && Integer.valueOf(videoRingUsedMoreMarchEntity.getCode()) == 0) {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), "设为闲置成功");
                AnalyticsReporter.reportUserSettingAction("6");
                mPresenter.loadData();
            } else {
                MiguToast.showFailNotice(videoRingUsedMoreMarchEntity.getInfo());
            }
        }

    }

    @Override
    public void onError(ApiException throwable) {
        MiguProgressDialogUtil.getInstance().dismiss();
        MiguToast.showFailNotice("设为闲置失败");
    }


    public void setPresenter(MyVideoRingMarchPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }
}
