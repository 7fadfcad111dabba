/*
 * Declares a ViewDelegate and presenter pair for a ring detail page. The delegate receives list
 * pages, empty and load-more error states, a RingHeaderBehavior and configuration changes.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import android.content.res.Configuration;

import pelmezo.mobilemusic.behavior.RingHeaderBehavior;

import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface RingDetailConstruct {
    interface ViewDelegate extends BaseView<Presenter> {

        void hideEmptyLayout();

        void loadMoreError();

        void setList(UIRecommendationPage data, boolean needClearData);

        void showEmptyLayout(int emptyType);

        void setRingHeaderBehavior(RingHeaderBehavior ringHeaderBehavior);

        void onConfigurationChanged(Configuration newConfig);

        void onDestroy();
    }
    interface Presenter extends BasePresenter {

        void loadData(String ringId, boolean isFirst, boolean needFilter);

        void loadMore(String id);

        void onFirstLoading(String id);

        /**
         * Both ViewDelegate and Presenter declare onDestroy, so each side has to be torn down on
         * its own.
         */
        void onDestroy();
    }

}
