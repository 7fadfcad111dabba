/*
 * Declares the presenter, view and listener contracts for a video ring screen. The presenter
 * exposes both load starters and result callbacks such as loadDataFinish and loadError, and the
 * view renders a UIMyVideoRingParentEntity.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface MyDiyVideoRingConstruct {

    interface Presenter extends BasePresenter{
        void loadData();

        /**
         * Overloads the no-argument loadData, and these contracts do not fix how the two relate.
         */
        void loadData(boolean isFirst);

        void loadDataFinish(UIMyVideoRingParentEntity uiMyVideoRingParentEntity);

        void loadError();

        void startLoad();

        void loadFinished();

        void setTabTitleNum(int type, int count);

    }

    interface View extends BaseView<Presenter>{
        void showView(UIMyVideoRingParentEntity uiMyVideoRingParentEntity);

        void showTips(boolean isVisible);

        void showEmptyView(int emptyStatus);

        void showErrorToast(String message);

        void goBackView();

        void reOrderSuccess(String diySetVideoRing);

        void onDestroy();

        void showFullLoading();

        void hideFullLoading();

        void uploadVideoRing();

        /**
         * Has the same shape as Presenter.setTabTitleNum, but its parameters are named tabSize and
         * oldCount instead of type and count, so check argument order when forwarding.
         */
        void setTabTitleNum(int tabSize, int oldCount);
    }

    interface ManagerCheckBoxListener{
        void changeCheckNum();
    }

}
