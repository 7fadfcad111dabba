/*
 * Declares the presenter and view contracts for a DIY ring list. The presenter takes upload,
 * cancel and list requests, and the view shows RingSetChildBean lists or one of two network
 * states.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.action.callback.UploadCallback;
import pelmezo.mobilemusic.bean.RingSetChildBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface MyRingDIYFragmentConstruct {
    interface Presenter extends BasePresenter{
        /**
         * Takes an UploadCallback, so upload outcomes go to that caller-supplied callback, apart
         * from the View methods.
         */
        void dealUpLoad(String filePath, String songLibraryId, UploadCallback callback);
        void getMyDIYRingList();
        void canlcleUpLoad();
    }

    interface View extends BaseView<Presenter>{
        void dismissDialog();
        void showTips(boolean isVisible);
        void rePlayAudioWithNetChange();
        void showData(List<RingSetChildBean> data);
        void noNetworkView();
        void dataFaultNetworkView();
        void pause();
        void dismissNetworkView();
        void setTabTitleNum(int type, int number);
        void onOpenSuccess();
    }
}
