/*
 * Declares a pair with one loadData on the presenter and one bindData on the view, which takes a
 * UIRecommendationPage.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface VideoRingMainPageConstruct {
    interface View extends BaseView<Presenter> {
        void bindData(UIRecommendationPage data);
    }

    interface Presenter extends BasePresenter {
        void loadData();

    }
}
