/*
 * Declares the view and presenter contracts for a ring voice order page. The presenter runs order,
 * share, like, gift and stop actions, and the view reflects the results through save, order image
 * and collection-state setters.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import android.graphics.drawable.Drawable;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface RingVoiceOrderConstruct {

    interface View extends BaseView<Presenter> {

        void showLoading();
        void showEmpty();
        void bindData(UIRecommendationPage uiRecommendationPage);
        void setSongCollectionState();
        void changeSaveStatus(boolean isSave);
        void changeOrderImage(boolean isBuy);
        void setDefaultBackground(int res);
        void setGiftIcon(Drawable drawable);

        void onDestroy();
    }

    interface Presenter extends BasePresenter{
        void loadData();

        void orderRingVoice();

        void shareRingVoice();

        void likeRingVoice();

        void giveRingToOther();

        /**
         * Returns a String directly, unlike the other presenter methods here.
         */
        String getColumnId();

        void sendDataToItem();

        /**
         * Unlike continueOrderCrbt, this variant takes a songLibrary string.
         */
        void continueNextPayOrderCrbt(String songLibrary);

        void continueOrderCrbt();

        void stopRingMusic();
    }

}
