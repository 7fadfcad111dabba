/*
 * Declares the contracts for a pick-up result screen. The view reports download progress, the
 * saved path and play state, and the presenter controls voice playback, reloading, cancelling and
 * deleting the downloaded data.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface RingPickUResultConstruct {
    interface View extends BaseView<Presenter> {
        void loadProgressView(int progress);

        void loadSuccessView(String path);

        void setPlayBtnView(boolean isPlaying);

        void loadStatusView(boolean isRbtSuccess);

        /**
         * This is the only View method here that returns a value, which lets the presenter query
         * the download state.
         */
        boolean getDownStatus();

        void setPlayProgressMax(int duration);

        void setPlayProgressValue(int currentPosition);

        void showFullLoading();

        void hideFullLoading();
    }

    interface Presenter extends BasePresenter{

        void loadData(String TAG);

        void voicePausePlay();

        void reLoadData();

        void cancleDown();

        void playVoicePathClick(String voicePath);

        void deleteDownData();

        void jumpToMade(String ringName, String ringPath);

        void destroy();
    }
}
