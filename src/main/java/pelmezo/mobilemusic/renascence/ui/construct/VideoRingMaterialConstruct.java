/*
 * Declares a view and presenter pair for a material list. The presenter loads a first batch, or
 * more by item id, and the view binds pages, returns its UIGroup list, and shows toasts or an
 * empty layout.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface VideoRingMaterialConstruct {
    interface View extends BaseView<Presenter>{
        void bindData(UIRecommendationPage data);

        List<UIGroup> getListData();

        void refreshViewFinish();

        void showToastInfo(String resultInfo);

        void showEmptyLayout(int pageIndex);
    }

    interface Presenter extends BasePresenter{

        void loadData();

        void loadMoreData(String itemId);
    }
}
