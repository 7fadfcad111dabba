/*
 * Declares a view and presenter pair whose data arrives as UIMyRingBean. It has separate finish
 * callbacks for the main load and the collect load, each matched by a View show method.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.bizz.entity.VideoRingMoreMarchEntity;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface MyVideoRingMarchConstruct {
    interface View extends BaseView<Presenter>{
        void showView(UIMyRingBean data);

        void showEmptyLayout(int emptyType);

        void showDialog();

        void showRingEmptyLayout();

        void showCollectView(UIMyRingBean uiMyRingBean);

        void notifyAdapter(int index);

        void showMsgToast(String msg);
    }

    interface Presenter extends BasePresenter{
        void loadDataFinished(UIMyRingBean data);

        void loadData();

        void loadCollectDataFinish(UIMyRingBean uiMyRingBean);

        /**
         * Takes a single VideoRingMoreMarchEntity, while the view's notifyAdapter takes only an
         * int index.
         */
        void showDeleteCallBack(VideoRingMoreMarchEntity item);
    }
}
