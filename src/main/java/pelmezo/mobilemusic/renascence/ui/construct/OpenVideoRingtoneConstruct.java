/*
 * Declares a page whose presenter's checkState answers by showing the phone type and steps,
 * updating the phone type, closing the dialog or showing an error message.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface OpenVideoRingtoneConstruct {
    interface View extends BaseView<Presenter> {
        void displayViews(String bandPhoneType, String openSteps);

        void updateViews(String bandPhoneType);

        void dismissDialog();

        void errorUi(String message);
    }

    interface Presenter extends BasePresenter {
        void checkState();
    }
}
