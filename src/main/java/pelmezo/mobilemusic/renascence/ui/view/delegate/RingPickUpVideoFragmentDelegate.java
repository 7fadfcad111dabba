/*
 * Shows the result of a ring recognition as a playable video, with a cover image, a description
 * and a button that hands the file to the video upload flow. The bean given through setDataBean
 * goes to the presenter in setDataResource, and the presenter reports back through
 * loadProgressView, loadStatusView and loadSuccessView. On success the path is stored, the play
 * button is enabled and createTimeline prepares the player. During playback the custom controller
 * sends position updates to mListener, which drives the ring bar on the UI thread and resets the
 * controls near the end. While playing, a tap shows the controls and a delayed runnable on the
 * shared handler hides them again.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.RingParseResultBean;
import pelmezo.mobilemusic.renascence.ui.construct.RingPickUResultConstruct;
import pelmezo.mobilemusic.ui.view.MyDownProgressBar;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerController;

import com.google.common.base.Preconditions;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.utils.LogUtils;

public class RingPickUpVideoFragmentDelegate extends FragmentUIContainerDelegate implements RingPickUResultConstruct.View {
    @BindView(R.id.tv_ring_des)
    TextView mRingDes;
    @BindView(R.id.tv_retry_load_btn)
    TextView mRetryLoad;
    @BindView(R.id.tv_made_video_btn)
    TextView mMadeVideoBtn;
    @BindView(R.id.pb_load)
    MyDownProgressBar mProgressBar;
    @BindView(R.id.bar_ring_play)
    RingProgressBar mPlayProgress;
    @BindView(R.id.video_ring_livewindow)
    MGBaseVideoPlayer mLiveWindow;
    @BindView(R.id.img_ring_play)
    ImageView mPlayButtion;
    @BindView(R.id.iv_ring_bg)
    ImageView mRingBg;
    /**
     * Empty until loadSuccessView stores the downloaded path; the upload button, onResume and
     * getDownStatus all read it.
     */
    private String mVideoUrl = "";
    private Drawable icon_play_88;
    private Drawable icon_pause_88;
    private RingPickUResultConstruct.Presenter mPresenter;
    private RingParseResultBean.DataBean mDataBean;
    private MGRingPlayController mVideoController;
    /**
     * Set by stopPlayVideo after a pause so the next playVideo calls restart instead of starting
     * from position 0; cleared as soon as it is used.
     */
    private boolean mCanResumePlaying;
    /**
     * True from playVideo until stopViewShow; decides whether playViewShowVisible may hide the
     * controls and whether a tap schedules the auto-hide again.
     */
    private boolean isPlaying = false;
    /**
     * Created on the first auto-hide; runnable holds the one pending hide task, so removeRunnable
     * can cancel exactly that task.
     */
    private WeakHandler handler;
    private Runnable runnable;

    public interface PlayProgressListener {
        void onProgress(long position, long totalDuration);
    }

    public int getRootLayoutId() {
        return R.layout.fragment_ring_pick_up_result_video;
    }

    /**
     * Cancels any pending hide and shows the play button and ring bar; only while playing does it
     * schedule them to hide again.
     */
    @OnClick(R.id.video_ring_livewindow)
    public void onViewTouchClick(View view) {
        LogUtil.d("jdoe", "onViewTouchClick");
        removeRunnable();
        playViewShowVisible(true);
        onTouchPostDelayGoneView();

    }

    @OnClick(R.id.img_ring_play)
    public void onPlayBtnClick(View view) {
        playButtonClick();
    }

    /**
     * The button is enabled only after loadSuccessView calls setMakeBtnStatus(false), so by then
     * mVideoUrl holds the loaded path.
     */
    @OnClick(R.id.tv_made_video_btn)
    public void onMadeBtnClick(View view) {
        RingUtils.uploadLocalVideo(getActivity(), mVideoUrl, null, false, false, true, false);
    }


    @OnClick(R.id.tv_retry_load_btn)
    public void onRetryLoadClick(View view) {
        mPresenter.reLoadData();
    }

    public void setPageBackground() {

    }

    /**
     * Play stays unclickable until loadSuccessView, and the controller's own overlay and volume
     * control are hidden, leaving this delegate's button and ring bar as the controls.
     * setDataResource dereferences mPresenter, so setPresenter must run before initWidget when the
     * bean is recognized.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        mPlayButtion.setClickable(false);
        mVideoController = new MGRingPlayController(getActivity());
        mVideoController.setOpenVolume(true);
        mVideoController.setVolumeVisible(View.GONE);
        mVideoController.setVisibility(View.GONE);
        mLiveWindow.setController(mVideoController);
        loadStatusView(true);
        setDataResource(mDataBean);
        initSkin();
    }

    private void initSkin() {
        SkinManager.getInstance().applySkin(mProgressBar, true);
        icon_play_88 = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.icon_play_88, "skin_MGHighlightColor");
        icon_pause_88 = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.icon_pause_88, "skin_MGHighlightColor");

        // The same theme color tints both the playback ring and the download progress text.
        int color = SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme");
        mPlayProgress.setRingProgressColor(color);
        mProgressBar.setTextColor(color);
    }

    public void onResume() {
        reInitPlay(mVideoUrl);
    }

    /**
     * Does nothing unless the bean is non-null and recognized. Otherwise it asks the presenter to
     * fetch the resource URL, shows the description, and loads the cover when one is set, with a
     * grey color while loading or on error. Both initWidget and onViewShowCompleted call it.
     */
    public void setDataResource(RingParseResultBean.DataBean dataBean) {
        if (dataBean != null && dataBean.isIsRecognized()) {
            mPresenter.loadData(dataBean.getResourceUrl());
            mRingDes.setText(dataBean.getDescription());
            if (!TextUtils.isEmpty(dataBean.getCover())) {
                MiguImgLoader
                        .with(BaseApplication.getApplication())
                        .load(dataBean.getCover())
                        .placeholder(R.color.color_e1e1e1)
                        .error(R.color.color_e1e1e1)
                        .into(mRingBg);
            }
        }
    }

    public void setDataBean(RingParseResultBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    /**
     * Prepares the player only when RingUtils reports the file as present; the controller gets the
     * same path plus the progress listener, which replaces any listener added earlier.
     */
    private void createTimeline(String videoPath) {
        if (RingUtils.isRingFileExists(videoPath, true)) {
            mVideoController.setPlayUrl(videoPath);
            mVideoController.addListener(mListener);
            mLiveWindow.setUp(videoPath, null);
            if (mLiveWindow.mCurrentState != 0) {
                mLiveWindow.release();
            }
        }
    }

    private void reInitPlay(String videoPath) {
        if (!TextUtils.isEmpty(videoPath) && mLiveWindow != null) {

        }
    }

    /**
     * State 3 is the state stopPlayVideo checks before pausing. A click in that state pauses; any
     * other state starts or resumes playback.
     */
    private void playButtonClick() {
        if (mLiveWindow != null) {
            if (mLiveWindow.mCurrentState != 3) {
                playVideo();
            } else {
                //暂停播放
                stopPlayVideo();
            }
        }
    }

    /**
     * Hides the cover so the video surface shows, then resumes or starts playback. After that it
     * shows the pause icon and ring bar and arms the auto-hide, since isPlaying is now true.
     */
    public void playVideo() {
        if (mLiveWindow != null && mVideoController != null) {
            mRingBg.setVisibility(View.GONE);
            MusicActionHelper.prepareForVideoPlay();
            if (mCanResumePlaying) {
                mCanResumePlaying = false;
                mLiveWindow.restart();
            } else {
                mLiveWindow.start(0, true);
            }
            mPlayButtion.setImageDrawable(icon_pause_88);
            mPlayProgress.setVisibility(View.VISIBLE);
            isPlaying = true;
            onTouchPostDelayGoneView();
        }
    }

    /**
     * Player controller that adds one progress callback on top of the base class's periodic
     * updateProgress.
     */
    public class MGRingPlayController extends MGVideoPlayerController {

        PlayProgressListener listener;

        public MGRingPlayController(Context context) {
            super(context);
        }

        /**
         * Reads position and duration from the bound player after the base update; mListener posts
         * its work to the UI thread before touching views.
         */
        @Override
        protected void updateProgress() {
            super.updateProgress();
            long position = mMGVideoPlayer.getCurrentPosition();
            long duration = mMGVideoPlayer.getDuration();
            if (listener != null) {
                listener.onProgress(position, duration);
            }
        }

        /**
         * Holds one listener only; a second call replaces the first.
         */
        public void addListener(PlayProgressListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Pauses only in state 3 and marks playback as resumable, so the next playVideo uses restart.
     */
    public void stopPlayVideo() {
        if (mLiveWindow != null && mLiveWindow.mCurrentState == 3) {
            mCanResumePlaying = true;
            mLiveWindow.pause();
            stopViewShow();
        }
    }

    /**
     * Cancels the auto-hide before resetting, so a pending hide cannot remove the play button
     * after it returns to the play icon with an emptied, hidden ring bar.
     */
    private void stopViewShow() {
        removeRunnable();
        mPlayButtion.setImageDrawable(icon_play_88);
        mPlayProgress.setProgress(0);
        mPlayProgress.setVisibility(View.GONE);
        isPlaying = false;
        playViewShowVisible(true);
    }


    @Override
    public void loadStatusView(boolean isSuccess) {
        mRetryLoad.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        setMakeBtnStatus(true);
    }

    @Override
    public void loadSuccessView(String videoPath) {
        mVideoUrl = videoPath;
        mPlayButtion.setClickable(true);
        mPlayButtion.setImageDrawable(icon_play_88);
        createTimeline(mVideoUrl);
        mRetryLoad.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        setMakeBtnStatus(false);
    }

    @Override
    public void loadProgressView(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                loadStatusView(true);
            }
        }
    }

    @Override
    public void setPlayProgressMax(int max) {

    }

    @Override
    public void setPlayProgressValue(int progress) {

    }

    @Override
    public void setPlayBtnView(boolean isPlaying) {

    }

    @Override
    public void showFullLoading() {

    }

    @Override
    public void hideFullLoading() {

    }

    /**
     * true picks the ordered drawable, marks the button selected and disables it; false picks the
     * theme-tinted open drawable and enables it.
     */
    public void setMakeBtnStatus(boolean status) {
        Drawable drawable;
        if (status) {
            drawable = ContextCompat.getDrawable(BaseApplication.getApplication(), R.drawable.ring_btn_ordered);
        } else {
            drawable = SkinChangeUtil.transform(BaseApplication.getApplication().getResources(), R.drawable.ring_btn_open, R.color.skin_color_app_theme, "skin_color_app_theme");
        }
        mMadeVideoBtn.setBackground(drawable);
        mMadeVideoBtn.setSelected(status);
        mMadeVideoBtn.setEnabled(!status);
    }

    /**
     * Does nothing when the fragment has no activity, and otherwise updates on the UI thread. Here
     * the bar's max only grows: a duration of 30000 with max 100 raises max to 30000, and a later
     * smaller duration leaves it unchanged. Once position reaches duration minus 10, e.g. 29990 of
     * 30000, stopViewShow resets the controls.
     */
    private PlayProgressListener mListener = new PlayProgressListener() {
        @Override
        public void onProgress(final long position, final long totalDuration) {
            LogUtils.e("mr", "onPlaybackTimelinePosition:" + position);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayProgress.getMax() < totalDuration) {
                            mPlayProgress.setMax((int) totalDuration);
                        }
                        mPlayProgress.setProgress((int) position);
                        if (position >= totalDuration - 10) {
                            stopViewShow();
                        }
                    }
                });
            }
        }
    };

    @Override
    public void setPresenter(RingPickUResultConstruct.Presenter presenter) {
        if (presenter != null) {
            mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    /**
     * Reports whether RingUtils finds a file at the loaded path; before any load the path is
     * empty.
     */
    @Override
    public boolean getDownStatus() {
        return RingUtils.isRingFileExists(mVideoUrl, false);
    }


    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        setDataResource(mDataBean);
    }

    /**
     * Releases the player, cancels the pending hide and drops the handler; the cleared bean makes
     * any later setDataResource a no-op.
     */
    public void onDestroy() {
        mDataBean = null;

        if (mLiveWindow != null) {
            mLiveWindow.release();
        }
        removeRunnable();
        if (handler != null) {
            handler = null;
        }
    }


    /**
     * Does nothing when not playing. Each call replaces the runnable field with a new task posted
     * after 1500 ms.
     */
    private void onTouchPostDelayGoneView() {
        if (isPlaying) {
            if (handler == null) {
                handler = new WeakHandler();
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    playViewShowVisible(false);
                }
            };
            handler.postDelayed(runnable, 1500);
        }
    }


    /**
     * Acts only when both handler and runnable exist; clearing the field makes a second call a
     * no-op.
     */
    private void removeRunnable() {
        if (runnable != null && handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
    }

    /**
     * true always shows both views. false hides them only while playing, so a paused player keeps
     * its play button: with isPlaying false, visible false still yields VISIBLE.
     */
    private void playViewShowVisible(boolean visible) {
        if (mPlayButtion != null) {
            mPlayButtion.setVisibility(visible ? View.VISIBLE : (isPlaying ? View.GONE : View.VISIBLE));
            mPlayProgress.setVisibility(visible ? View.VISIBLE : (isPlaying ? View.GONE : View.VISIBLE));
        }
    }
}
