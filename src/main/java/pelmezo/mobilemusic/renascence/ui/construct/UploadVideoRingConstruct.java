/*
 * Declares the view and presenter pair for uploading a video ring. The presenter loads a
 * UIUploadVideoRingTimesEntity and forwards single UploadLocalVideoEntity items, and the view
 * shows them, more videos, or an empty state.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.UIUploadVideoRingTimesEntity;

import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.ArrayList;

public interface UploadVideoRingConstruct {

    interface Presenter extends BasePresenter{
        void loadData();

        void loadDataFinish(UIUploadVideoRingTimesEntity uiUploadVideoRingTimesEntity);

        void sendLocalEntity(UploadLocalVideoEntity item);
    }

    interface View extends BaseView<Presenter>{
        void onOpenSuccess();

        void showView(UIUploadVideoRingTimesEntity data);

        void showLoading();

        void showMoreVideo(UploadLocalVideoEntity uploadLocalVideoEntity);

        void showEmptyView();

        /**
         * Takes the whole ArrayList of UploadLocalVideoEntity, whereas showMoreVideo and
         * showLocalVideo take one item each.
         */
        void sortListVideo(ArrayList<UploadLocalVideoEntity> videoMap);

        void showLocalVideo(UploadLocalVideoEntity uploadLocalVideoEntity);
    }
}
