/*
 * Declares a view and presenter pair where the presenter receives a whole UIMyRingBean but both
 * view data methods take lists of UIAudioRingBean. Turning one form into the other lies outside
 * these contracts.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface MyAudioRingNotCmccConstruct {
    interface View extends BaseView<Presenter>{

        void showView(List<UIAudioRingBean> data);

        void bindData(List<UIAudioRingBean> data);

        void onCreate();

        void onDestroy();

        void pause();
    }

    interface Presenter extends BasePresenter{
        void loadAudioDataFinish(UIMyRingBean uiMyRingBean);
    }
}
