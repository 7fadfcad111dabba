/*
 * Declares a view and presenter pair where the view either lists a UIRecommendationPage or shows
 * an empty layout with a type code and a message.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface RingConstruct {
    interface Presenter extends BasePresenter{
        void loadData();
    }

    interface View extends BaseView<Presenter>{

        void showListData(UIRecommendationPage uiRecommendationPage);

        void showEmptyLayout(int emptyType, String msg);
    }
}
