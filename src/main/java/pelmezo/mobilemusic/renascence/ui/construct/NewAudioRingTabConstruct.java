/*
 * Declares a tab's view and presenter pair. The view binds a UIRecommendationPage and can be told
 * to redraw without new data through notifyDataSetChanged.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface NewAudioRingTabConstruct {
    interface View extends BaseView<Presenter>{
        void bindData(UIRecommendationPage data);
        void notifyDataSetChanged();

        void showEmptyLayout(int pageIndex);

        void hideEmptyLayout();


    }

    interface Presenter extends BasePresenter{
        void emptyLoadData();


        /**
         * Kept apart from emptyLoadData, which takes no itemId.
         */
        void loadContent(String itemId, boolean isRefresh);
    }
}
