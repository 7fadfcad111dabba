/*
 * Declares a view and presenter pair for pick-up steps. The view shows a list of StepsBean, an
 * HTML hint string, and loading and empty states, and it returns its current list.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.bean.RingPickUpStepBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface RingPickUpStepConstruct {
    interface View extends BaseView<Presenter>{
        void onDestroy();

        void showEmpty(int pageIndex);

        void showView(List<RingPickUpStepBean.DataBean.StepsBean> data);

        void showHintView(String hintHtml);

        void showLoading();

        List<RingPickUpStepBean.DataBean.StepsBean> getListData();
    }

    interface Presenter extends BasePresenter{
        void loadData();

        /**
         * Shares its name and signature with RingEditConstruct.Presenter.rbtPickUp.
         */
        void rbtPickUp(int pickupType);
    }
}
