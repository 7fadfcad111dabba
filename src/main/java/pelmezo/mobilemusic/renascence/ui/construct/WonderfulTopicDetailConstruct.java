/*
 * Declares a view and presenter pair for a topic detail page loaded by resource id. The view
 * handles paged output, like counts, a like animation and a collected state.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface WonderfulTopicDetailConstruct {

    interface View extends BaseView<Presenter> {
        void showLoading();

        void showEmptyLayout(int emptyType);

        void showEmpty(int emptyType);

        List<UIGroup> getListData();

        void notifyAdapter(int position);

        void showView(UIRecommendationPage data);

        void updateLikeNum(int i, int likeNumInt);

        /**
         * Takes a boxed Boolean, so a null argument compiles, and an implementation that unboxes
         * it would throw.
         */
        void freshCollectData(Boolean isCollected);

        void startLikeAnimation(int updateLikeNum);
    }

    interface Presenter extends BasePresenter{
        void loadData(String resourceId);

        void nextPageLoadData(String targetPageId);


    }

}
