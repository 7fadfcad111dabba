/*
 * Shows a comment panel for a video ringtone and moves the shared video player into it while the
 * panel is open. When the view is created, the player is taken from its current parent, which is
 * remembered in group, added to this fragment's container, and restarted or started. On the first
 * resume the container slides in from the "y" argument offset, and then a comment page is added
 * into R.id.comment. Closing, by button or bus event, slides the container back and removes both
 * fragments. On destroy the player goes back to the remembered parent and an event is posted.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingCommentDelegate;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.lib_ring.R;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;

public class VideoRingCommentFragment extends BaseMvpFragment<VideoRingCommentDelegate> {
    /**
     * Panel height is three quarters of the screen width plus 0.5; for example, a width of 1080
     * gives 810.5. It is used as the slide offset.
     */
    float height;

    /**
     * Records whether the player was playing at onStop, so onResume restarts only playback that
     * this fragment paused.
     */
    private boolean mCanResumePlaying;

    /**
     * Set by pausePlay and cleared on resume, so a second onStop does not overwrite
     * mCanResumePlaying with the already-paused state.
     */
    private boolean pause;

    /**
     * The player's original parent; it stays null when the player was not moved, and then
     * detachPlayer does not re-add it anywhere.
     */
    private ViewGroup group;

    @Override
    protected Class<VideoRingCommentDelegate> getDelegateClass() {
        return VideoRingCommentDelegate.class;
    }


    /**
     * Null arguments mean no slide animation, so the comment page is added at once and closing
     * removes the fragments without animating.
     */
    public static VideoRingCommentFragment newInstance(Bundle arguments) {
        VideoRingCommentFragment commentFragment = new VideoRingCommentFragment();
        commentFragment.setArguments(arguments);
        return commentFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment's @Subscribe methods such as close(String); they are
        // unregistered in onDestroy.
        RxBus.getInstance().init(this);
    }

    /**
     * Removes this fragment and any fragment in R.id.comment in one commit, so neither is left
     * behind. Does nothing once detached from its activity.
     */
    private void close() {
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(this);
        Fragment fragment = fragmentManager.findFragmentById(R.id.comment);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        height = DisplayUtil.getScreenWidth(getActivity().getResources()) / 4.0f * 3.0f + 0.5f;
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                UEMAgent.onClick(v);
                // The close button runs the slide-out, which ends in close().
                starOutAnimation();
            }
        });
        autoPlay();
    }


    /**
     * Acts only when the player's parent is a ViewGroup, because a view must be removed from its
     * parent before it can be added to another container.
     */
    private void autoPlay() {
        MGBaseVideoPlayer player = MGVideoPlayerManager.instance().getPlayer();
        if (player != null && player.getParent() instanceof ViewGroup) {
            group = (ViewGroup) player.getParent();
            group.removeView(player);
            addView(player);
            // A player in state 4 is restarted, and one in state 0 is started at position 0 with
            // mOpenVolume; any other state is left as it is.
            if (player.mCurrentState == 4) {
                player.restart();
            } else if (player.mCurrentState == 0) {
                player.start(0, MGBaseVideoPlayer.mOpenVolume);
            }
        }
    }

    private void pausePlay() {
        MGBaseVideoPlayer player = MGVideoPlayerManager.instance().getPlayer();
        if (player != null && !pause) {
            // isPlaying is read before pause(), because afterwards it would report false.
            mCanResumePlaying = player.isPlaying();
            player.pause();
            pause = true;
        }
    }

    private void onResumePlay() {
        // Clearing the flag first lets the next onStop record the playing state again.
        pause = false;
        MGBaseVideoPlayer player = MGVideoPlayerManager.instance().getPlayer();
        if (mCanResumePlaying && player != null && player.isPaused()) {
            player.restart();
        }
    }

    private void addComment() {
        showView();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("contentId")) {
            // This fragment's own argument bundle is filled in and passed on; contentId also
            // serves as resource id and column id. Without contentId nothing is added, but the
            // view is still shown.
            bundle.putInt("contentType", 3);
            bundle.putString(BizzSettingParameter.BUNDLE_RESOURCE_TYPE, "M");
            bundle.putBoolean(BizzSettingParameter.BUNDLE_TYPE, false);
            bundle.putString(BizzSettingParameter.BUNDLE_RESOURCE_ID, bundle.getString("contentId"));
            bundle.putString("columnId", bundle.getString("contentId"));
            bundle.putString(BizzSettingParameter.BUNDLE_PAGE_SOURCE, "videoRingToneOrder");
            bundle.putBoolean("blankTheme", true);
            MusicActionHelper.addFragment(getActivity(), bundle, R.id.comment);
        }
    }

    public void addView(View view) {
        mViewDelegate.getContainer().addView(view);
    }

    public void removeView(View view) {
        mViewDelegate.getContainer().removeView(view);
    }

    private void hideView() {
        mViewDelegate.hideView();
    }

    private void showView() {
        mViewDelegate.showView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slide-in and comment page run only on the first resume; see has.
        starInAnimation();
        onResumePlay();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        pausePlay();
    }

    /**
     * Becomes true on the first resume, so later resumes skip the slide-in and do not add a second
     * comment page.
     */
    private boolean has;

    private void starInAnimation() {
        if (!has) {
            has = true;
            if (getArguments() == null) {
                addComment();
            } else {
                // The start offset is y minus height; for example, y 300 and height 810.5 give
                // -510.5, which animates to 0 over 300 ms.
                mViewDelegate.getContainer().setTranslationY(getArguments().getFloat("y") - height);
                mViewDelegate.getContainer().animate().translationY(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The comment page is added only after the slide-in finishes, and only
                        // while the fragment is still attached.
                        if (getActivity() != null) {
                            addComment();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    public void starOutAnimation() {
        // Hides the delegate's view first, then either closes at once or slides back to the same
        // starting offset before closing.
        hideView();
        if (getArguments() == null) {
            close();
        } else {
            mViewDelegate.getContainer().animate().translationY(getArguments().getFloat("y") - height).setDuration(300).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    close();
                }


                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The player is returned before the bus registration is dropped.
        detachPlayer();
        RxBus.getInstance().destroy(this);
        super.onDestroy();
    }

    /**
     * Takes the player out of this container; if its original parent is known, a paused player is
     * restarted and put back there. The event is posted even when there is no player.
     */
    private void detachPlayer() {
        MGBaseVideoPlayer player = MGVideoPlayerManager.instance().getPlayer();
        if (player != null) {
            removeView(player);
            if (group != null) {
                if (player.isPaused()) {
                    player.restart();
                }
                group.addView(player);
            }
        }
        RxBus.getInstance().post(1610612800L, new Bundle());
        group = null;
    }

    /**
     * A bus-triggered close runs the same slide-out as the close button; the string argument is
     * ignored.
     */
    @Subscribe(code = -1610612733L, thread = EventThread.MAIN_THREAD)
    public void close(String type) {
        starOutAnimation();
    }
}
