/*
 * Declares a view and presenter pair with loadData and loadMore on the presenter. The view's
 * setContent receives each page together with an isFirst flag.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface VipExclusiveRingConstruct {
    interface View extends BaseView<Presenter> {
        void setContent(UIRecommendationPage data, boolean isFirst);

        void hideEmptyLayout();

        void showEmptyLayout(int emptyState);

        void resetFreshView();
    }

    interface Presenter extends BasePresenter {
        void loadData();

        void loadMore();
    }
}
