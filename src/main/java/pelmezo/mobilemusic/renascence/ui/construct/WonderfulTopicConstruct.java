/*
 * Declares a view and presenter pair for a topic list. loadData starts loading and
 * nextPageLoadData takes a target page id, while the view shows pages, loading and empty states
 * and returns its UIGroup list.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface WonderfulTopicConstruct {
    interface View extends BaseView<Presenter>{

        void showView(UIRecommendationPage data);

        void showEmpty(int emptyType);

        void onDestroy();

        void showLoading();

        List<UIGroup> getListData();
    }

    interface Presenter extends BasePresenter{
        void loadData();

        void nextPageLoadData(String targetPageId);
    }
}
