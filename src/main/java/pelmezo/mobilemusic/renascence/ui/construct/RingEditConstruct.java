/*
 * Declares the view and presenter contracts for a ring editing entry screen. The presenter starts
 * upload, record and merge actions and runs show and hide animations on views passed in, while the
 * view shows pick-up panels built from DiyEntryInfoBean data.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import android.os.Bundle;

import pelmezo.mobilemusic.bean.RingEditChoiceBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface RingEditConstruct {
    interface View extends BaseView<Presenter> {
        void showVideoPickUpView(RingEditChoiceBean.DataBean.DiyEntryInfoBean info);

        void showAudioPickUpView(RingEditChoiceBean.DataBean.DiyEntryInfoBean info);

        /**
         * The presenter declares setBundleArg too, so a Bundle can be handed to either side.
         */
        void setBundleArg(Bundle bundle);

        void checkShowType(int type);

        void bindData(String url);

    }

    interface Presenter extends BasePresenter{
        void audioUpload();

        void videoRecord();

        void audioRecord();

        /**
         * android.view.View is written fully qualified because the nested interface named View
         * shadows it inside RingEditConstruct.
         */
        void endCloseBtnAnimation(android.view.View closeButton);

        void startCloseBtnAnimation(android.view.View closeLayout);

        void startRightCloseBtnAnimation(android.view.View closeLayout);

        void endCloseRightBtnAnimation(android.view.View closeLayout);

        void endVideoAnimation(android.view.View io);

        void startVideoAnimation(android.view.View io);

        void endAudioAnimation(android.view.View item);

        void startAudioAnimation(android.view.View item);

        void videoUpload();

        void videoMerge();

        void setPickUpEntryInfo();

        void setBundleArg(Bundle bundle);

        void loadData(boolean isFristLoading);

        void rbtPickUp(int pickupType);
    }
}
