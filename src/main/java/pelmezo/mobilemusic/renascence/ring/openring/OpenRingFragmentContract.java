/*
 * Defines the view and presenter roles for the open-ring screen. The presenter exposes loadData,
 * and the view receives groups, empty-layout toggles, a title card, a divider card and a tips
 * card.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface OpenRingFragmentContract {

    interface View extends BaseView<Presenter> {

        void onSuccess(List<UIGroup> list);

        void showEmptyLayout(int type);

        void hideEmptyLayout();

        void setTitleBar(UICard topBar);

        void setLine(UICard dividerCard);

        void setTips(UICard tipsCard);
    }

    interface Presenter extends BasePresenter {

        void loadData();
    }
}
