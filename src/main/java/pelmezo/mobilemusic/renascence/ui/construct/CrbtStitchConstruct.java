/*
 * Pairs a Presenter and a View contract for a stitching screen: the presenter only loads data,
 * while the view exposes its NvsLiveWindow and receives lifecycle calls forwarded from the hosting
 * activity.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.meicam.sdk.NvsLiveWindow;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface CrbtStitchConstruct {

    interface Presenter extends BasePresenter {
        void loadData();
    }

    interface View extends BaseView<Presenter> {
        NvsLiveWindow getLiveWindow();//View相关操作,获取该View控件引用

        void onStop();

        void onPause();  //原Activity生命周期方法

        void onResume();//原Activity生命周期方法

        void onDestroy();//原Activity生命周期方法
    }
}
