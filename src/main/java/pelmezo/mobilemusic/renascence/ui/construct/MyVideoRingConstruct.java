/*
 * Declares the view and presenter of the my-video-ring page. The parameter types pair the calls:
 * loadDataFinished matches showView, loadUploadDataFinished matches showUploadView, and
 * loadVideoUrlPath matches videoUrlPath. updateState matches updateAdapterState. The view also has
 * empty-layout and error-toast states for failed or empty loads.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderInfo;

import com.zendarel.bizz.entity.UIMyVideoRingEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface MyVideoRingConstruct {
    interface View extends BaseView<Presenter> {
        void showView(UIMyVideoRingParentEntity uiMyVideoRingEntity);

        void showUploadView(UIMyVideoRingEntity uiMyUploadVideoEntity);

        void showEmptyLayout(int emptyType);

        void updateAdapterState(int state);

        void showErrorToast(String message);

        void videoUrlPath(String path);
    }

    interface Presenter extends BasePresenter {
        void startLoad();

        void loadFinished();

        void loadData();

        void updateState(int state);

        void loadDataFinished(UIMyVideoRingParentEntity uiMyVideoRingEntity);

        void loadUploadDataFinished(UIMyVideoRingEntity uiMyUploadVideoEntity);

        void loadVideoUrl(VideoRingtoneOrderInfo videoRingtoneOrderInfo);

        void loadVideoUrlPath(String path);
    }
}
