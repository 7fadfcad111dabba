/*
 * Declares a view and presenter pair where the view takes either a whole UIRecommendationPage or
 * only a list of UIGroup. It also has show and hide methods for an empty layout.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface NewAudioRingConstruct {
    interface View extends BaseView<Presenter> {
        void bindData(UIRecommendationPage data);

        void showContent(List<UIGroup> data);

        void showEmptyLayout(int pageIndex);

        void hideEmptyLayout();

    }

    interface Presenter extends BasePresenter {
        void loadContent();

    }
}
