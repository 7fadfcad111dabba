/*
 * Declares a view and presenter pair where loadDataFinish hands a UIRecommendationPage to the
 * presenter and the view shows either that page or an empty view.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface VideoRingCommonSenseConstruct {
    interface View extends BaseView<Presenter>{
        void showView(UIRecommendationPage data);

        void showEmptyView();
    }

    interface Presenter extends BasePresenter{
        void loadDataFinish(UIRecommendationPage data);

        void loadData();
    }
}
