/*
 * Declares the view and presenter for giving a normal ring to a friend. The presenter loads a
 * response for showView, checks a friend's number through checkRingUser, and answers through the
 * phone error notice. It drives playback through the view's play icon, progress bar and loading
 * visibility, and receives activity results forwarded by the host.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import android.content.Intent;

import pelmezo.mobilemusic.ui.view.RingProgressBar;

import com.zendarel.bizz.entity.NormalRingGiveResponse;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface NormalRingGiveConstruct {
    interface View extends BaseView<Presenter> {
        /**
         * A null response shows the error layer.
         */
        void showView(NormalRingGiveResponse response);

        void setFriendPhoneNumber(String number);

        void showPhoneErrorNotice(int resId);

        void hidePhoneErrorNotice();

        void setPlayIconRes(int resId);

        RingProgressBar getPlayProgress();

        void setLoadingProgressVisible(int visible);

        String getNormalName();

        String getDiscription();

        void refreshData();
    }

    interface Presenter extends BasePresenter {
        void loadData();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void checkRingUser(String phoneNumber);

        boolean checkPhoneIsRingUser();
    }
}
