/*
 * Hosts the video ringtone home page. In onCreate it registers with the bus, builds a presenter
 * around the delegate, hands it to the delegate and starts loading data at once, with no wait for
 * the view to be shown. A bus event forwards a tips-delete message to the delegate, and the bus
 * registration is dropped in onDestroy.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.renascence.ui.construct.VideoRingMainPageConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingMainPagePresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingMainPageDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

/**
 * Description: 视频彩铃首页Fragment
 */
public class VideoRingMainPageFragment extends BaseMvpFragment<VideoRingMainPageDelegate> {
    private VideoRingMainPagePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(this);
        // The delegate is cast to the construct's View interface that the presenter expects.
        presenter = new VideoRingMainPagePresenter(getActivity(), (VideoRingMainPageConstruct.View) mViewDelegate);
        mViewDelegate.setPresenter(presenter);
        presenter.loadData();
    }

    @Override
    protected Class<VideoRingMainPageDelegate> getDelegateClass() {
        return VideoRingMainPageDelegate.class;
    }

    @Subscribe(code = 18944275L, thread = EventThread.MAIN_THREAD)
    public void onVrbtTipsDelete(String message) {
        if (mViewDelegate != null) {
            mViewDelegate.onVrbtTipsDelete(message);
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().destroy(this);
        super.onDestroy();
    }

}
