/*
 * Declares the view and presenter contracts for an audio ring list screen. View is bound to the
 * Presenter beside it through BaseView's type parameter.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface AudioRingListFragmentConstruct {
    interface View extends BaseView<Presenter>{

        /**
         * Takes an int, while the matching Presenter.loadData flag is a boolean.
         */
        void showEmptyLayout(int isFirst);
        void showRingEmptyLayout();
        void bindData(List<UIAudioRingBean> data);
        void showDialog();
        void rePlayWithNet();
        void release();
        void pause();
    }

    interface Presenter extends BasePresenter{
        void loadData(boolean isFirst);
    }
}
