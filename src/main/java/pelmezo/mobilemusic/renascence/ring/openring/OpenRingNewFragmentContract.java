/*
 * Defines the two sides of the ring-opening page. The view renders the title, the loaded bean,
 * error states and the button's opened state, and routes to payment or to the fallback page. The
 * presenter loads data and opens the chosen product.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import pelmezo.mobilemusic.bean.OpenRingNewBean;

import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface OpenRingNewFragmentContract {

    interface View extends BaseView<Presenter> {
        void setTitleBar(UICard uiCard);

        void showEmptyLayout(int errorType);

        void bindData(OpenRingNewBean ringOpenBean);

        void goToOpenVideoNotOneKeyVrbtFunc();

        void showVideoPayCommitDialog(String productCode);

        void openSuccessBtnStatus();
    }


    interface Presenter extends BasePresenter {
        void loadData();

        void loadData(int moreType);

        void openFunction(OpenRingNewBean.RemoteData.DetailData detailData);
    }
}
