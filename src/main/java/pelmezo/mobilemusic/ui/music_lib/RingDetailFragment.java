/*
 * A pager page for one ring column that loads lazily. The first load of the "columnId" argument
 * happens once, when the fragment has its view and has been made visible, and whichever of the two
 * comes second triggers it. onPause and onResume pause and restart the shared video player only
 * while the page is visible, and onPause records whether it was playing. An RxBus subscription,
 * registered in onViewCreated and removed in onDestroy, pauses or resumes the page on a
 * self-setting event.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.behavior.RingHeaderBehavior;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.presenter.RingDetailPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingDetailDelegate;
import pelmezo.mobilemusic.util.FriendPhoneStore;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;

import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

public class RingDetailFragment extends BaseMvpFragment<RingDetailDelegate> {

    private boolean mIsVisibleToUser;
    /**
     * Cleared on the first visible hint; together with mIsCreatedView it decides whether
     * setUserVisibleHint or onViewCreated performs the first load.
     */
    private boolean mIsFirst = true;
    private RingHeaderBehavior mBehavior;
    private boolean mIsCreatedView = false;
    private RingDetailPresenter mPresenter;
    /**
     * Records whether the player was playing at the last onPause, so onResume can restart it.
     */
    private boolean mCanResumePlaying;

    /**
     * Saves the player position, when a player exists, and then runs this page's own pause or
     * resume logic depending on the flag.
     */
    protected Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.CRBT_SELF_SETTING, thread = EventThread.MAIN_THREAD)
        public void onClick(Boolean isShow) {
            //保存当前播放位置
            if (null != MGVideoPlayerManager.instance().getCurrentVideoPlayer()) {
                RingServiceManager.setCrbtPosition(MGVideoPlayerManager.instance().getCurrentVideoPlayer().getCurrentPosition());
            }
            if (isShow) {
                onPause();
            } else {
                onResume();
            }

        }
    };

    public static RingDetailFragment newInstance(Bundle args) {
        RingDetailFragment ringDetailFragment = new RingDetailFragment();
        ringDetailFragment.setArguments(args);
        return ringDetailFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;

        if (mViewDelegate != null) {
            mViewDelegate.setUserVisibleHint(isVisibleToUser);
        }

        // Two orders reach the single first load. If the hint comes before the view, mIsFirst
        // turns false with no load, and onViewCreated later sees !mIsCreatedView && !mIsFirst and
        // loads. If the view comes first, onViewCreated skips the load, and this branch loads on
        // the first visible hint.
        if (mIsFirst && isVisibleToUser) {
            mIsFirst = false;

            if (mIsCreatedView) {
                if (null == mPresenter) {
                    mPresenter = new RingDetailPresenter(getActivity(), mViewDelegate, this);
                    mViewDelegate.setPresenter(mPresenter);
                    mViewDelegate.setRingHeaderBehavior(mBehavior);
                }
                String columnId = getArguments().getString("columnId");
                mPresenter.onFirstLoading(columnId);
            }
        }
    }

    @Override
    protected Class getDelegateClass() {
        return RingDetailDelegate.class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter == null) {
            mPresenter = new RingDetailPresenter(getActivity(), mViewDelegate, this);
            mViewDelegate.setPresenter(mPresenter);
            mViewDelegate.setRingHeaderBehavior(mBehavior);
        }

        if (!mIsCreatedView && !mIsFirst) {
            String columnId = getArguments().getString("columnId");
            mPresenter.onFirstLoading(columnId);
        }

        // Set after the load check so that check sees whether this is the first view creation.
        mIsCreatedView = true;
        RxBus.getInstance().init(mRxBusEventListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mViewDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only while visible and a player exists. It restarts when the player was playing at
        // pause, or when the stored position differs from the current one, unless AIUI playback
        // was flagged. It seeks only when the stored position is nonzero.
        if (mIsVisibleToUser && null != MGVideoPlayerManager.instance().getCurrentVideoPlayer()) {
            int position = FriendPhoneStore.getCrbtPosition();
            int crbtPosition = MGVideoPlayerManager.instance().getCurrentVideoPlayer().getCurrentPosition();

            if ((mCanResumePlaying || position != crbtPosition) && !isPlayingWithAiui) {
                if (position != 0) {
                    MGVideoPlayerManager.instance().seekTo(position);
                }
                MGVideoPlayerManager.instance().setmCanResumePlaying(true);
                MGVideoPlayerManager.instance().restart();
            }

        }
    }

    /**
     * Set in onPause when an AIUI wake-up is active and music is playing; once set, it stops
     * onResume from restarting the video.
     */
    private boolean isPlayingWithAiui = false;

    @Override
    public void onPause() {
        super.onPause();
        if (mIsVisibleToUser && null != MGVideoPlayerManager.instance().getCurrentVideoPlayer()) {
            // The playing state is captured before pause, because after pause it would always read
            // as stopped.
            mCanResumePlaying = MGVideoPlayerManager.instance().getCurrentVideoPlayer().isPlaying();
            MGVideoPlayerManager.instance().pause();
        }

        if (RingServiceManager.getAIUIWakeUp() && MusicActionHelper.isPlaying()) {
            isPlayingWithAiui = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().destroy(mRxBusEventListener);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * Returns this for chaining. It must be called before the presenter is created, since the
     * behavior reaches the delegate only at that moment.
     */
    public RingDetailFragment setRingHeaderBehavior(RingHeaderBehavior behavior) {
        mBehavior = behavior;
        return this;
    }
}
