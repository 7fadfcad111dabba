/*
 * Declares the view and presenter pair for this audio ring screen. The view receives ring data
 * only as a List of UIAudioRingBean through bindData.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface MyAudioRingFragmentConstruct {
    interface View extends BaseView<Presenter>{
        void showEmptyLayout(int emptyType);
        void bindData(List<UIAudioRingBean> data);
        void pause();
        void release();

        void replayAudio();
    }

    interface Presenter extends BasePresenter{
        void loadData(boolean isFirst);
    }
}
