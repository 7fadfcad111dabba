/*
 * Declares the view and presenter contracts for a video ringtone order page. The presenter loads
 * content, checks user state and places the order, while the view receives ringtone details, price
 * updates and the check results.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import android.content.res.Configuration;

import pelmezo.mobilemusic.renascence.data.entity.Price;
import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderBean;

import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface VideoRingtoneOrderConstruct {

    interface View extends BaseView<Presenter> {

        /**
         * Takes eight positional values, including an int price and an order flag, so argument
         * order must match in every caller and implementation.
         */
        void showVideoRingtoneInfo(String ringId, String copyrightId, String ringName, String contentId, String singer_name, String snapshortPath, int price, boolean isOrderFream);
        void onPause();
        void onStop();
        void onDestroy();
        void showEmptyLayout(int emptyType);
        void onResume();
        void checkUserStateFailed();
        void setOrderBean(VideoRingtoneOrderBean orderBean);
        void playVideo(String url);
        void setOrder();
        void showToast();
        void showErrorToast(String info);
        /**
         * Returns a boolean, as onBackPressed does, so the caller can learn whether the view
         * handled the event.
         */
        boolean onKeyDown(int keyCode);
        void checkUserStateSuccess(CheckUserResult checkUserResult);

        boolean onBackPressed();
        void refreshPrice(Price entity);
        void orderTacticsResult(Price entity);
        void onConfigurationChanged(Configuration newConfig);
    }

    interface Presenter extends BasePresenter {
        void loadContent();

        void loadContent(boolean isFirstRequest);

        void oderVideoRingFunction();

        void checkState();

    }
}
