/*
 * Declares a view and presenter pair where loadDataFinish delivers a UIRecommendationPage to the
 * presenter. The view shows that page, a title string, or an empty view.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface VideoRingRecommendConstruct {
    interface View extends BaseView<Presenter>{

        void showView(UIRecommendationPage data);

        void showViewTitle(String textTitle);

        void showEmptyView();
    }

    interface Presenter extends BasePresenter{
        void loadDataFinish(UIRecommendationPage data);

        void loadData();
    }
}
