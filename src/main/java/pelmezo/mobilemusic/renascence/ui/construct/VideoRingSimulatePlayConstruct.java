/*
 * Declares a view and presenter pair for simulated video ring playback. The presenter loads a
 * video URL from a ring id or a VideoRingtoneOrderInfo, and the view receives the URL with an info
 * string.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderInfo;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface VideoRingSimulatePlayConstruct {
    interface View extends BaseView<Presenter> {

        void showView();

        void videoUrlPath(String url, String info);

        void showErrorToast(String netErrorTip);

        void setUpInfo(long enterType, String ringName, String singerName);
    }

    interface Presenter extends BasePresenter{
        void loadData();

        void loadVideoUrlPath(String rbtId);

        void loadVideoUrl(VideoRingtoneOrderInfo videoRingtoneOrderInfo);
    }
}
