/*
 * Declares a view and presenter pair where the view shows a UIMyRingBean handed back through
 * loadDataFinish.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.ArrayList;

public interface MyVideoRingNotCmccConstruct {

    interface View extends BaseView<Presenter>{
        void showView(UIMyRingBean data);
    }

    interface Presenter extends BasePresenter{
        void loadDataFinish(UIMyRingBean data);

        /**
         * Returns an ArrayList of UIAudioRingBean directly rather than through a View callback.
         */
        ArrayList<UIAudioRingBean> getLocalVideoFile();

        void loadCollectData();
    }
}
