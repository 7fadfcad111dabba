/*
 * Hosts the music-ring home page and keeps playback state in step with it. In onCreate the
 * fragment registers as a player listener, and on each status callback it refreshes the music
 * action helper while its UI is still alive. When the view is created it builds the presenter,
 * registers it with RxBus and loads content, and it loads again whenever the view is shown. On
 * view destruction playback is stopped and the presenter is unregistered; the player listener is
 * removed only in onDestroy.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.ui.construct.NewAudioRingConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.NewAudioRingPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.NewAudioRingDelegate;
import pelmezo.mobilemusic.ui.player.IPlayCallback;
import pelmezo.mobilemusic.ui.player.PlayerListenerManager;

import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

/**
 * 音乐铃声首页
 *
 */

public class NewAudioRingFragment extends BaseMvpFragment<NewAudioRingDelegate> implements IPlayCallback {

    private NewAudioRingPresenter mPresenter;

    /**
     * With null extras no arguments are set, so getArguments() returns null later.
     */
    public static NewAudioRingFragment newInstance(Bundle extras) {
        NewAudioRingFragment fragment = new NewAudioRingFragment();
        if (extras != null) {
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // Registered for the fragment's whole life, so it outlives view recreation and is removed
        // only in onDestroy.
        PlayerListenerManager.getInstance().addPlayerListener(this);
    }

    @Override
    protected Class<NewAudioRingDelegate> getDelegateClass() {
        return NewAudioRingDelegate.class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter = new NewAudioRingPresenter(getActivity(), (NewAudioRingConstruct.View) mViewDelegate, this);
        mViewDelegate.setPresenter(mPresenter);
        RxBus.getInstance().init(mPresenter);
        // Content is requested here on view creation and again in onViewShowCompleted.
        mPresenter.loadContent();
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        if (mPresenter != null) {
            // The null check covers a show that comes before onViewCreated has built the
            // presenter.
            mPresenter.loadContent();
        }
    }

    @Override
    public void onDestroyView() {
        if (mViewDelegate != null) {
            mViewDelegate.onDestroy();
        }
        // Leaving the page stops playback before the presenter is unregistered.
        MusicActionHelper.stop();
        RxBus.getInstance().destroy(mPresenter);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayerListenerManager.getInstance().removePlayerListener(this);
    }

    /**
     * Called when the play status changes.
     */
    @Override
    public void playStatus(int notifyType, int arg) {
        // Skips the refresh once the context's UI is no longer alive, since callbacks can outlive
        // the view.
        if (!Utils.isUIAlive(getContext())) {
            return;
        }
        MusicActionHelper.refresh();
    }
}
