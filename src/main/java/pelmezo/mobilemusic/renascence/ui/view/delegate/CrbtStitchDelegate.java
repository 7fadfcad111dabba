/*
 * Runs a side-by-side recording screen with three phases: download a sample video, record camera
 * segments while the sample plays, then compile both into one video. initWidget starts the
 * download, and the download RxBus event hands the file to setMedioSource. initCurrentEngine must
 * already have run by then, because it supplies mStreamingContext and builds the player. Each
 * record tap starts or stops a segment and appends its path to recFiles.
 * onCaptureRecordingDuration sums the segment lengths and calls compileVideo once they reach the
 * sample's length. A finished compile opens a preview page and finishes the activity.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.controller.AudioFocusController;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.ui.construct.CrbtStitchConstruct;
import pelmezo.mobilemusic.util.VideoRingDownloader;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.MiguRingUtils;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the capture-device, recording-duration and compile listener of the streaming context;
 * initCurrentEngine registers all three.
 */
public class CrbtStitchDelegate extends FragmentUIContainerDelegate implements CrbtStitchConstruct.View, NvsStreamingContext.CaptureDeviceCallback, NvsStreamingContext.CaptureRecordingDurationCallback, NvsStreamingContext.CompileCallback {
    private static final String TAG = "CrbtStitchDelegate";
    /**
     * Name passed to the downloader for the sample video, both on the first download and on each
     * retry.
     */
    private static final String FILENAME = "crbtrecord.mp4";

    @BindView(R.id.live_window)
    NvsLiveWindow mLiveWindow;
    @BindView(R.id.player_window)
    PlayerView mSampleWindow;
    @BindView(R.id.btn_effect)
    Button mEffect;
    @BindView(R.id.btn_switch)
    Button mSwtich;
    @BindView(R.id.record_layout)
    RelativeLayout mRecordLayout;
    @BindView(R.id.tv_total_time)
    TextView mTotalTimeTxt;
    @BindView(R.id.compile_layout)
    View mCompileLayout;
    @BindView(R.id.tv_loading)
    TextView mLoadingTxt;
    @BindView(R.id.tv_shooting_time)
    TextView mShootingTimeTxt;
    @BindView(R.id.iv_record)
    ImageView mRecordImageView;
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.progressbar)
    SeekBar mProgress;
    @BindView(R.id.rl_top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.rl_capture)
    LinearLayout mCaptureLayout;
    private SimpleExoPlayer player;
    /**
     * Length of the sample video as reported by the engine's file info, in the same units as the
     * recording-duration callback; it stays 0 until a file with a video stream has been read.
     */
    private long mSampleVideoDuation = 0;
    /**
     * Length of the segment being recorded, overwritten on each duration callback; pauseRecording
     * folds it into the total.
     */
    private long mCurRecordingDuration = 0;
    /**
     * Sum of finished segments, so a new segment's reported length is added on top of it rather
     * than starting the progress over.
     */
    private long mTotalRecordingDuration = 0;
    /**
     * Absolute paths of recorded segments in recording order; compileVideo appends them in this
     * order, and resetPlayer and sureExit delete the files on a background executor before
     * clearing the list.
     */
    private ArrayList<String> recFiles = new ArrayList<>();
    /**
     * Receives the package ids from installAssetPackage, index-aligned with the two path arrays
     * below.
     */
    private StringBuilder[] mLRFx = {new StringBuilder(), new StringBuilder()};
    /**
     * Paired by index with licencePaths: installFx installs entry i with licence i, so both arrays
     * must keep the same length and order.
     */
    private static final String[] captionStylePackagePaths = {
            "assets:/39DA0799-01A5-44F6-958E-6C840715331E.videofx",
            "assets:/FCB9BB97-CEA2-4588-8997-C52BE2358D5E.videofx"
    };
    private static final String[] licencePaths = {
            "assets:/39DA0799-01A5-44F6-958E-6C840715331E.lic",
            "assets:/FCB9BB97-CEA2-4588-8997-C52BE2358D5E.lic"
    };
    /**
     * Stored through the public setPermissionGranted and checked before the effect, switch and
     * record clicks are acted on.
     */
    private boolean m_permissionGranted;
    private boolean m_supportAutoFocus = false;
    /**
     * Device index passed to startCapturePreview: 1 when the engine reports more than one device,
     * otherwise 0, and flipped between 0 and 1 by the switch button.
     */
    private int mCurrentDeviceIndex;
    private NvsCaptureVideoFx m_beauty = null;
    /**
     * Beauty flag; openBeatiful stores the negation of its argument, so calling it with mOpen
     * toggles the effect.
     */
    private boolean mOpen;
    private String downloadUrl;
    private String mDownVideoFile;
    /**
     * Set only by sureExit; onCompileFinished checks it so a compile that ends after the user left
     * does not navigate to the preview.
     */
    private boolean userCancel = false;
    private Dialog dialog;
    private boolean mIsStopRecording;
    private View mReTryView;
    /**
     * Becomes true when the download event succeeds or the player is ready while previewing; it
     * gates the record button and onResume, and tells the retry click to delete the old file
     * first.
     */
    private boolean haveDlownFile;
    private BandwidthMeter mBandwidthMeter;
    /**
     * Output path of the last compile, handed to the preview page in onCompileFinished.
     */
    private String mCompileFile;
    private AudioFocusController mAudioFocusListener;
    private NvsStreamingContext mStreamingContext;
    /**
     * Kept so setMedioSource can remove the previous listener before adding a new one; a retry
     * would otherwise leave several listeners on the same player.
     */
    private Player.EventListener mPlayerListener;

    public int getRootLayoutId() {
        return R.layout.activity_crbt_stitch;
    }

    /**
     * The capture area is sized to a 4:3 box across the screen, e.g. width 1080 gives height 810.
     * Recording stays disabled and the loading cover visible until the sample is ready.
     */
    @Override
    public void initWidget() {
        userCancel = false;
        skinChange();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = mCaptureLayout.getLayoutParams();
        layoutParams.height = screenWidth * 3 / 4;
        layoutParams.width = screenWidth;
        mCaptureLayout.setLayoutParams(layoutParams);
        mRecordLayout.setEnabled(false);
        // Registers the anonymous subscriber defined at the bottom; onDestroy unregisters the same
        // object.
        RxBus.getInstance().init(mRxBusEventListener);
        // Keyed by the activity's hash code, which onCallStateChange compares so focus events
        // meant for other screens are ignored.
        mAudioFocusListener = new AudioFocusController(getActivity(), getActivity().hashCode());
        mCompileLayout.setVisibility(View.VISIBLE);
        mSwtich.setSelected(true);
        Bundle data = getActivity().getIntent().getExtras();
        // Without extras downloadUrl stays null and is passed to the downloader as is.
        if (data != null) {
            downloadUrl = data.getString(BizzIntentKey.BUNDLE_URL);
        }
        mRecordImageView.setImageResource(R.drawable.icon_shot_h);
        mProgress.setProgressDrawable(SkinManager.getInstance()
                .getResourceManager().getDrawable(
                        R.drawable.skin_crbtrecord_seekbar_progress_style,
                        "skin_crbtrecord_seekbar_progress_style"));
        if (mProgress != null) {
            mProgress.setOnSeekBarChangeListener(null);
        }
        // The result arrives asynchronously through the material-download RxBus event handled in
        // downLoad.
        VideoRingDownloader.getInstance().downloadVideo(getActivity(), downloadUrl, 0L, FILENAME, null);
    }

    /**
     * Offsets the top bar by the status bar height and gives the effect and switch buttons
     * selector backgrounds for their selected states.
     */
    private void skinChange() {
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), topLayout);
        mEffect.setBackground(SkinChangeUtil.getSelectorDrawable(BaseApplication.getApplication().getResources(),
                R.drawable.icon_beauty_h, R.drawable.icon_beauty, false));
        mSwtich.setBackground(SkinChangeUtil.getSelectorDrawable(BaseApplication.getApplication().getResources(),
                R.drawable.icon_reversal, R.drawable.icon_reversal_02, false));
    }

    /**
     * Called from outside with the permission result; the private method of the same name reads it
     * back.
     */
    public void setPermissionGranted(boolean granted) {
        m_permissionGranted = granted;
    }

    //引擎初始化时调用该方法
    public void initCurrentEngine(NvsStreamingContext context) {
        // If the first connection fails, no callbacks, beauty effect or player are set up, so
        // player stays null.
        mStreamingContext = context;
        if (mStreamingContext.connectCapturePreviewWithLiveWindow(mLiveWindow)) {
            mStreamingContext.setCaptureDeviceCallback(this);
            mStreamingContext.setCaptureRecordingDurationCallback(this);
            mStreamingContext.setCompileCallback(this);
            // With several devices the switch is enabled and index 1 is used first; with one
            // device index 0 is fixed and the switch is disabled.
            if (mStreamingContext.getCaptureDeviceCount() > 1) {
                mSwtich.setEnabled(true);
                mCurrentDeviceIndex = 1;
            } else {
                mSwtich.setEnabled(false);
                mCurrentDeviceIndex = 0;
            }

            if (!mStreamingContext.connectCapturePreviewWithLiveWindow(mLiveWindow)) {
                LogUtil.e(TAG, "Failed to connect capture preview with livewindow!");
                return;
            }
            // The effect returned here is what openBeatiful tunes and onDestroy zeroes.
            m_beauty = mStreamingContext.insertBeautyCaptureVideoFx(0);
            // mOpen starts false, so this first call sets it true and turns the beauty effect on.
            openBeatiful(mOpen);
            setupSampleMediaPlayer();
        }
    }

    /**
     * Example: with mOpen true, openBeatiful(true) sets mOpen false, writes 0 to both Strength and
     * Whitening and deselects the effect button; the next call writes 0.5 to both.
     */
    private void openBeatiful(boolean open) {
        mOpen = !open;
        m_beauty.setFloatVal("Strength", mOpen?0.5:0);
        m_beauty.setFloatVal("Whitening", !mOpen?0:0.5);
        mEffect.setSelected(mOpen);
    }

    /**
     * Flipped once when a segment starts and once when it stops, so the record image's selected
     * state follows recording.
     */
    public void setRecordImageViewSelected() {
        mRecordImageView.setSelected(!mRecordImageView.isSelected());
    }

    /**
     * Example: a segment last reported 3,000,000 with a total of 0; the total becomes 3,000,000,
     * and when the next segment reports 1,000,000 the screen shows 4,000,000.
     */
    private void pauseRecording() {
        mStreamingContext.stopRecording();
        mTotalRecordingDuration += mCurRecordingDuration;
        player.setPlayWhenReady(false);
        setRecordImageViewSelected();
    }

    /**
     * Stops the active segment if the engine is recording, otherwise starts a new one; the screen
     * is kept on only while recording.
     */
    public void onRecordBtnClicked() {
        if (getRecording()) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            pauseRecording();
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            setRecordImageViewSelected();
            // The sample resumes together with the recording so the two halves stay in step, and
            // audio focus is requested for its sound.
            player.setPlayWhenReady(true);
            mAudioFocusListener.requestFocus();
            mIsStopRecording = false;
            // The temp directory is created on demand before the segment file is chosen.
            File dstFile = new File(MiguRingUtils.getVideoRingTempPath());
            if (!dstFile.exists() && !dstFile.mkdirs()) {
                MiguToast.showFailNotice("Failed to make Record directory");
                LogUtil.e(TAG, "Failed to make Record directory");
                return;
            }
            // A random name is used per segment and any existing file with that name is deleted so
            // recording starts from an empty file.
            String filename = StringUtils.getCharacterAndNumber() + ".mp4";
            File videoFile = new File(dstFile, filename);
            if (videoFile.exists()) {
                videoFile.delete();
            }
            // The path is stored before recording starts, so recFiles lists every started segment
            // in order.
            recFiles.add(videoFile.getAbsolutePath());
            mStreamingContext.startRecording(videoFile.getAbsolutePath(), 32);
        }
    }

    /**
     * Shows a retry overlay on the player view and resets the record icon. Clicking the overlay
     * deletes any previously downloaded sample, shows the loading cover, removes the overlay and
     * starts the download again, whose result again comes through downLoad.
     */
    private void addRetryView() {
        mRecordImageView.setImageResource(R.drawable.icon_shot_h);
        if (mReTryView == null) {
            mReTryView = View.inflate(getActivity(), R.layout.layout_retry_view, null);
        }
        mReTryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (haveDlownFile) {
                    VideoRingDownloader.deleteFile(mDownVideoFile);
                }
                mLoadingTxt.setText(R.string.loading);
                mCompileLayout.setVisibility(View.VISIBLE);
                removeRetryView();
                VideoRingDownloader.getInstance().downloadVideo(getActivity(), downloadUrl, 0L, FILENAME, null);
            }
        });
        mSampleWindow.addView(mReTryView);
    }

    /**
     * Puts back the suspend/shot selector icon, removes the retry overlay if one was inflated, and
     * asks the player view to lay out and redraw.
     */
    private void removeRetryView() {
        mRecordImageView.setImageDrawable(SkinChangeUtil.getSelectorDrawable(BaseApplication.getApplication().getResources(),
                R.drawable.icon_suspend, R.drawable.icon_shot, true));
        if (mReTryView != null) {
            mSampleWindow.removeView(mReTryView);
        }
        mSampleWindow.requestLayout();
        mSampleWindow.postInvalidate();
    }

    /**
     * Builds the sample player with an adaptive track selector and a bandwidth meter; the meter is
     * kept so setMedioSource can pass it as the data source's transfer listener. Built-in controls
     * are hidden.
     */
    private void setupSampleMediaPlayer() {
        mBandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(getActivity()).setBandwidthMeter(mBandwidthMeter).setTrackSelector(trackSelector).build();
        mSampleWindow.setUseController(false);
        // 3: 填充模式
        mSampleWindow.setResizeMode(3);
        mSampleWindow.setPlayer(player);
    }

    /**
     * Loads the downloaded sample from mDownVideoFile as a progressive source and prepares it at
     * position 0; exceptions are only printed. It then replaces the player listener and reads the
     * sample's duration from the engine.
     */
    private void setMedioSource(TransferListener bandwidthMeter) {
        Uri uri = Uri.parse(mDownVideoFile);
        try {
            DefaultDataSourceFactory dataSourceFactory =
                    new DefaultDataSourceFactory(getActivity(),
                            Util.getUserAgent(getActivity(), "CMusic"),
                            bandwidthMeter);

            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            com.google.android.exoplayer2.source.MediaSource videoSource =
                    new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                            dataSourceFactory,
                            extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
            player.setMediaSource(videoSource);
            player.prepare();
            player.seekTo(0L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mPlayerListener != null) {
            player.removeListener(mPlayerListener);
        }
        mPlayerListener = new Player.EventListener() {
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            }

            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            public void onLoadingChanged(boolean isLoading) {
            }

            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Selected whenever the sample is not set to play, matching onViewClicked, which
                // only switches devices in that state.
                mSwtich.setSelected(!playWhenReady);
                // 3: 播放器就绪; 1: 引擎处于采集预览状态
                if (playbackState == 3 && mStreamingContext.getStreamingEngineState() == 1) {
                    // Recording becomes possible once both the sample player and the camera
                    // preview are ready; whichever of this branch and
                    // onCaptureDevicePreviewStarted runs second enables the record layout.
                    haveDlownFile = true;
                    mRecordLayout.setEnabled(true);
                    removeRetryView();
                }
            }

            public void onRepeatModeChanged(int repeatMode) {
            }

            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            }

            // Any playback error swaps in the retry overlay so the user can download the sample
            // again.
            public void onPlayerError(ExoPlaybackException error) {
                addRetryView();
            }

            public void onPositionDiscontinuity(int reason) {
            }

            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            }

            public void onSeekProcessed() {

            }
        };
        player.addListener(mPlayerListener);
        mStreamingContext.clearCachedResources(true);
        NvsAVFileInfo avFileInfo = mStreamingContext.getAVFileInfo(mDownVideoFile);
        // Only when the file has a video stream are the duration, the total-time label and the
        // progress bar's maximum updated; otherwise mSampleVideoDuation keeps its previous value.
        if (avFileInfo != null && avFileInfo.getVideoStreamCount() > 0) {
            mSampleVideoDuation = avFileInfo.getDuration();
            mTotalTimeTxt.setText(StringUtils.formatTimeStrWithUs((int) mSampleVideoDuation));
            mProgress.setMax((int) mSampleVideoDuation);
        }
    }

    /**
     * Routes the four bound buttons; effect, switch and record first check the permission flag,
     * which shows a notice when it is false.
     */
    @OnClick({R.id.btn_back, R.id.btn_effect, R.id.btn_switch, R.id.record_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_effect) {
            // Repeated fast clicks on the effect button are dropped before the toggle.
            if (!setPermissionGranted() || Utils.isFastDoubleClick() || Utils.isFastThreeClick()) return;
            openBeatiful(mOpen);
        } else if (id == R.id.btn_switch) {
            // Switching devices toggles between index 0 and 1 and forces the preview to restart.
            // The click is ignored while player.getPlayWhenReady() returns true.
            if (setPermissionGranted() && !player.getPlayWhenReady()) {
                if (mCurrentDeviceIndex == 1) {
                    mCurrentDeviceIndex = 0;
                } else {
                    mCurrentDeviceIndex = 1;
                }
                startCapturePreview(true);
            }
        } else if (id == R.id.record_layout) {
            // Recording is allowed only after the sample has been downloaded.
            if (setPermissionGranted() && haveDlownFile) {
                onRecordBtnClicked();
            }
        }
    }

    /**
     * Returns m_permissionGranted and shows a notice when it is false; it does not change the
     * flag.
     */
    private boolean setPermissionGranted() {
        boolean isGranted = true;
        if (!m_permissionGranted) {
            MiguToast.showNomalNotice(getActivity(), R.string.crbt_stitch_compile_permission);
            isGranted = false;
        }
        return isGranted;
    }

    private void updateSettingsWithCapability(int deviceIndex) {
        NvsStreamingContext.CaptureDeviceCapability cap = mStreamingContext.getCaptureDeviceCapability(deviceIndex);

        // Only ever sets the flag to true, so once a current device reports autofocus, later
        // previews keep focusing.
        if (cap != null && cap.supportAutoFocus) {
            m_supportAutoFocus = true;
        }
    }

    /**
     * Engine state 2 means recording; pause, back and record clicks all branch on this check.
     */
    private boolean getRecording() {
        int state = getCurrentEngineState();
        // 2: 引擎处于采集录制状态
        return (state == 2);
    }

    private int getCurrentEngineState() {
        return mStreamingContext.getStreamingEngineState();
    }

    /**
     * Restarts the preview when forced or when the engine is not already previewing, and returns
     * false only if that start fails. With autofocus it then focuses on a 20-pixel square at the
     * live window's centre, e.g. a 1080x810 window gives the rectangle 530,395 to 550,415.
     */
    public boolean startCapturePreview(boolean force) {
        boolean success = true;
        if (force || getCurrentEngineState() != 1) {

            if (mCurrentDeviceIndex == 0) {
            }
            if (!mStreamingContext.startCapturePreview(mCurrentDeviceIndex, 1, 44, null)) {
                LogUtil.e(TAG, "Failed to start capture preview!");
                return false;
            }
        }

        if (m_supportAutoFocus) {
            Rect roi = new Rect();
            roi.set(mLiveWindow.getWidth() / 2 - 10,
                    mLiveWindow.getHeight() / 2 - 10,
                    mLiveWindow.getWidth() / 2 + 10,
                    mLiveWindow.getHeight() / 2 + 10);
            mStreamingContext.startAutoFocus(new RectF(roi));
        }

        return success;
    }

    /**
     * Installs each effect package with its matching licence; statuses 0 and 2 are accepted, any
     * other one is logged and the loop goes on to the next package.
     */
    private void installFx() {
        for (int i = 0; i < captionStylePackagePaths.length; i++) {
            int stat = mStreamingContext.getAssetPackageManager().installAssetPackage(captionStylePackagePaths[i], licencePaths[i], 0, true, mLRFx[i]);
            if (stat != 0 && stat != 2) {
                LogUtil.e(TAG, "Failed to install captionStyle package!");
            }
        }
    }

    @Override
    public NvsLiveWindow getLiveWindow() {
        return mLiveWindow;
    }

    /**
     * Stops the engine, which ends any preview or recording.
     */
    @Override
    public void onStop() {
        mStreamingContext.stop();

    }

    /**
     * Stops an active segment so its length is added to the total before the screen goes to the
     * background.
     */
    @Override
    public void onPause() {
        if (getRecording()) {
            pauseRecording();
        }
    }

    @Override
    public void onResume() {
        // Restarts the preview only once the loading cover is hidden and the sample exists; it is
        // not forced, so a running preview is left alone.
        if (mCompileLayout.getVisibility() == View.INVISIBLE && haveDlownFile){
            startCapturePreview(false);
        }
    }

    /**
     * Any active segment is stopped first, then the exit confirmation is shown in either case.
     */
    public void onBackPressed() {
        if (getRecording()) {
            pauseRecording();
            showDialog();
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        // The dialog is built once and reused; cancel only dismisses it, confirm dismisses it and
        // calls sureExit.
        if (dialog == null) {
            dialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(),
                    BaseApplication.getApplication().getString(R.string.dialog_title),
                    BaseApplication.getApplication().getString(R.string.tips_crbtring_exit),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            if (dialog != null){
                                dialog.dismiss();
                            }
                            sureExit();
                        }
                    },
                    BaseApplication.getApplication().getString(R.string.dialog_cancel),
                    BaseApplication.getApplication().getString(R.string.dialog_ok));
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Leaves the screen: marks the exit so a pending compile won't navigate, stops the sample and
     * the engine, deletes the recorded segments on a background thread and finishes the activity.
     */
    public void sureExit() {
        //如果用户取消了，已经设置tyle跳转到试听，就取消跳转
        userCancel = true;
        mLiveWindow.setVisibility(View.VISIBLE);
        mSampleWindow.setVisibility(View.VISIBLE);
        mCompileLayout.setVisibility(View.INVISIBLE);
        mSwtich.setVisibility(View.VISIBLE);
        player.seekTo(0L);
        player.setPlayWhenReady(false);
        if (mStreamingContext != null) {
            mStreamingContext.stop();
        }
        BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                for (String recfile : recFiles) {
                    FileUtils.deleteFile(recfile);
                }
                recFiles.clear();
            }
        });
        getActivity().finish();
    }

    /**
     * Zeroes the beauty effect, deletes the downloaded sample, gives up audio focus and
     * unregisters the RxBus subscriber before releasing the player; an exception during release is
     * only printed.
     */
    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (m_beauty != null) {
            m_beauty.setFloatVal("Strength", 0);
            m_beauty.setFloatVal("Whitening", 0);
        }

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        VideoRingDownloader.deleteFile(mDownVideoFile);
        mAudioFocusListener.abandonFocus();
        RxBus.getInstance().destroy(mRxBusEventListener);
        try{
            player.release();
            mStreamingContext = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setPresenter(CrbtStitchConstruct.Presenter presenter) {

    }

    /**
     * Capability reports for any device other than the current one are ignored.
     */
    @Override
    public void onCaptureDeviceCapsReady(int devIndex) {
        if (devIndex == mCurrentDeviceIndex)
            updateSettingsWithCapability(devIndex);
    }

    @Override
    public void onCaptureDevicePreviewResolutionReady(int devIndex) {
        if (devIndex == mCurrentDeviceIndex)
            updateSettingsWithCapability(devIndex);
    }

    /**
     * Enables recording only if the sample player is already in the ready state; otherwise the
     * player listener does it when the sample becomes ready.
     */
    @Override
    public void onCaptureDevicePreviewStarted(int i) {
        LogUtil.e("Record", "Record-PreviewStarted--" + i);
        int state = player.getPlaybackState();
        // 3: 播放器就绪
        if (state == 3) {

            mRecordLayout.setEnabled(true);
        }
    }

    @Override
    public void onCaptureDeviceError(int captureDeviceIndex, int errorCode) {
        LogUtil.e("Record", "Record-DeviceError--" + captureDeviceIndex);

    }

    @Override
    public void onCaptureDeviceStopped(int i) {
        LogUtil.e("Record", "Record-Stopped--" + i);

    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int i, boolean b) {
        LogUtil.e("Record", "Record-AutoFocusComplete--" + i);
    }

    @Override
    public void onCaptureRecordingFinished(int i) {
        LogUtil.e("Record", "Record-Finished--" + i);
    }

    @Override
    public void onCaptureRecordingError(int i) {
        LogUtil.e("Record", "Record--Error--" + i);
    }

    /**
     * l is the current segment's length, so total progress is the finished total plus l. Example
     * with a 15,000,000 sample and 10,000,000 finished: at l = 3,500,000 the sum 13,500,000 passes
     * 13,000,000 and the record button is disabled; at l = 5,000,000 the sum reaches 15,000,000
     * and compiling starts.
     */
    @Override
    public void onCaptureRecordingDuration(int i, long l) {
        LogUtil.e("Record", "Record--Duration--" + i + "----" + l);
        mCurRecordingDuration = l;
        long duration = mTotalRecordingDuration + l;
        // Playback is requested again on each tick so the sample keeps running while a segment
        // records.
        player.setPlayWhenReady(true);
        mShootingTimeTxt.setText(StringUtils.formatTimeStrWithUs((int) duration));
        mProgress.setProgress((int) duration);
        // In the last 2,000,000 of the sample's length the record button is disabled, so the
        // recording can't be stopped and runs on to the end.
        if (duration >= mSampleVideoDuation - 2000000) {
            mRecordLayout.setEnabled(false);
        }
        if (duration >= mSampleVideoDuation && !mIsStopRecording) {
            mIsStopRecording = true;

            setRecordImageViewSelected();
            // The counters are zeroed for the next take, while recFiles keeps the segments for
            // compileVideo.
            mTotalRecordingDuration = 0;
            mCurRecordingDuration = 0;
            mIsStopRecording = false;
            // The engine is stopped, and compileVideo runs after a 500 ms delay.
            mStreamingContext.stop();
            //延时后再合成
            new WeakHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    compileVideo();
                }
            }, 500);

        }
    }

    /**
     * Returns the screen to its start state after a compile ends: hides the cover, restarts the
     * preview, pauses and rewinds the sample, zeroes the time label and progress bar, and deletes
     * the segment files in the background.
     */
    private void resetPlayer() {
        mCurRecordingDuration = 0;
        mCompileLayout.setVisibility(View.INVISIBLE);
        mStreamingContext.stop();
        startCapturePreview(false);
        player.setPlayWhenReady(false);
        mShootingTimeTxt.setText(StringUtils.formatTimeStrWithUs(0));
        mProgress.setProgress(0);
        mRecordImageView.setSelected(false);
        player.seekTo(0L);
        LogUtil.i("crbt保存路径：" + mCompileFile);
        BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                for (String recfile : recFiles) {
                    FileUtils.deleteFile(recfile);
                }
                recFiles.clear();
            }
        });
    }

    /**
     * Builds a 960x720 timeline at 25 fps with 44100 Hz stereo audio, lays the recorded segments
     * on the left half and the sample on the right, and compiles the shorter of the two track
     * lengths into a new temp file. The result comes back through onCompileFinished or
     * onCompileFailed.
     */
    private void compileVideo() {
        mLoadingTxt.setText(R.string.crbt_stitch);
        mCompileLayout.setVisibility(View.VISIBLE);
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        videoEditRes.imageWidth = 960;
        videoEditRes.imageHeight = 720;
        videoEditRes.imagePAR = new NvsRational(1, 1);
        NvsRational videoFps = new NvsRational(25, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 44100;
        audioEditRes.channelCount = 2;
        NvsTimeline mTimeline = mStreamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        if (mTimeline == null) {
            LogUtil.e(TAG, "mTimeline is null!");
            return;
        }
        // 将样板视频和微视频都加入到timeline
        NvsVideoTrack sampleTrack = mTimeline.appendVideoTrack();
        // The sample track is appended first and the recording track second, so the sample goes on
        // track 0.
        NvsVideoTrack videoTrack = mTimeline.appendVideoTrack();
        for (String file : recFiles) {
            NvsVideoClip videoClip = videoTrack.appendClip(file);
            // Recorded clips are muted, leaving the sample's audio as the only sound.
            videoClip.setVolumeGain(0, 0);
            // true places the recorded clips on the left half; the sample below is placed on the
            // right.
            processVideo(videoClip, videoEditRes.imageWidth, videoEditRes.imageHeight, true);
        }

        //将样板视频放入到sampleTrack中
        NvsVideoClip sampleClip = sampleTrack.appendClip(mDownVideoFile);
        //分别对左右两边的视频做缩放处理，并移动到正确的位置上，实现左右并排的效果
        processVideo(sampleClip, videoEditRes.imageWidth, videoEditRes.imageHeight, false);
        // Removes the transition after every clip but the last, so consecutive segments cut
        // straight into each other.
        for (int i = 0; i < videoTrack.getClipCount() - 1; i++) {
            videoTrack.setBuiltinTransition(i, null);
        }
        // Compiles only as long as the shorter track; e.g. a 15 s sample with 15.2 s of recording
        // gives 15 s.
        long duration = sampleTrack.getDuration();
        if (duration > videoTrack.getDuration()) {
            duration = videoTrack.getDuration();
        }

        File dstFile = new File(MiguRingUtils.getVideoRingTempPath());
        if (!dstFile.exists() && !dstFile.mkdirs()) {
            return;
        }
        String filename = StringUtils.getCharacterAndNumber() + ".mp4";
        File videoFile = new File(dstFile, filename);
        if (videoFile.exists()) {
            videoFile.delete();
        }
        mCompileFile = videoFile.getAbsolutePath();

        // A zero length, such as when no segments were appended, goes straight to the failure
        // path, which resets the screen.
        if (duration > 0) {
            mStreamingContext.compileTimeline(mTimeline, 0, duration, mCompileFile, 2, 1, 0);
        } else {
            onCompileFailed(null);
        }
    }

    /**
     * @param clip          Need operation video
     * @param timelineWidth timeline width
     * @param leftVideo     the video whether is left
     */
    private void processVideo(NvsVideoClip clip, int timelineWidth, int timelineHeight, boolean leftVideo) {
        // Adds a 2D transform that moves the clip into one half of the frame and scales it using
        // the clip's first video stream dimensions, with width and height swapped for rotation
        // codes 1 and 3.
        NvsVideoFx videoFx = clip.appendBuiltinFx("Transform 2D");
        NvsAVFileInfo avFileInfo = mStreamingContext.getAVFileInfo(clip.getFilePath());
        int w = avFileInfo.getVideoStreamDimension(0).width;
        int h = avFileInfo.getVideoStreamDimension(0).height;

        if (avFileInfo.getVideoStreamRotation(0) == 1 || avFileInfo.getVideoStreamRotation(0) == 3) {
            //手机逆时针旋转或者顺时针旋转90°下录制得到的视频文件
            w = avFileInfo.getVideoStreamDimension(0).height;
            h = avFileInfo.getVideoStreamDimension(0).width;
        }
        // Shifts by a quarter of the timeline width, which is the centre of a half: with width 960
        // the left clip moves to -240 and the right one to +240.
        videoFx.setFloatVal("Trans X", leftVideo ? -timelineWidth / 4 : timelineWidth / 4);
        float scale = 1.0F;
        // Landscape clips are halved. Portrait clips are scaled to half the timeline width divided
        // by the width they would have at full timeline height, e.g. 720x1280 gives 480 / (720 x
        // 0.5625) = 480 / 405, about 1.19.
        if (w > h) {
            //如果宽的尺寸大于高的尺寸，则依据宽的尺寸进行缩放
            scale = 0.5F;
        } else {
            //如果宽的尺寸小于等于高的尺寸，则依据高的尺寸进行缩放
            scale = (timelineWidth / 2.0F) / (timelineHeight * (w * 1.0F / h));
        }
        videoFx.setFloatVal("Scale X", scale);
        videoFx.setFloatVal("Scale Y", scale);
    }

    @Override
    public void onCompileProgress(NvsTimeline nvsTimeline, int i) {

    }

    /**
     * Skipped entirely after sureExit.
     */
    @Override
    public void onCompileFinished(NvsTimeline nvsTimeline) {
        if (!userCancel) {
            resetPlayer();
            Bundle data = getActivity().getIntent().getExtras();
            // Without extras the route gets a null bundle and no path.
            if (data != null) {
                data.putString(BizzIntentKey.BUNDLE_URL, mCompileFile);
            }
            // Opens the preview page with the compiled path under the URL key, then finishes this
            // activity after a 1000 ms delay.
            RingServiceManager.routeToPage(getActivity(), "ring/local/video/crbt-preview", null, 0, false, data);
            new WeakHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            },1000);
        }
    }

    @Override
    public void onCompileFailed(NvsTimeline nvsTimeline) {
        mCompileLayout.setVisibility(View.INVISIBLE);
        // Clears the segment list so the next take starts empty, then resets the screen and shows
        // a compile error notice.
        recFiles.clear();
        resetPlayer();
        MiguToast.showNomalNotice(getActivity(), R.string.crbt_stitch_compile_error);
    }


    private void setCompileLayoutVisible(int visible) {
        //visible取值为 View.VISIBLE 0x00000000,View.INVISIBLE 0x00000004,View.GONE 0x00000008
        // 当visible小于0时不做处理
        if (visible < 0) return;
        // Links the back button to the cover: while the cover is VISIBLE back can't be clicked,
        // and any other value makes it clickable again.
        mBtnBack.setClickable(visible == 0 ? false : true);
        mCompileLayout.setVisibility(visible);
    }

    /**
     * Subscriber object registered in initWidget and destroyed in onDestroy; each handler runs on
     * the main thread.
     */
    private Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_FINISH, thread = EventThread.MAIN_THREAD)
        public void onFinish(String path) {
            sureExit();
        }

        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
        public void onCallStateChange(CommonFocusState statue) {
            // Only a transient focus loss for this activity acts, stopping any active segment
            // through onPause; other changes are ignored.
            if (statue != null) {
                if (statue.getActivityHashCode() == getActivity().hashCode()) {
                    if (statue.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        onPause();
                    }
                }
            }
        }

        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL_DOWNLOAD_STATE, thread = EventThread.MAIN_THREAD)
        public void downLoad(UploadLocalVideoEntity entity) {
            // Handles the download result: the loading cover is hidden in every case, and only a
            // successful upload with a non-empty path loads the player, while anything else shows
            // the retry overlay.
            mCompileLayout.setVisibility(View.INVISIBLE);
            if (entity != null && entity.isUploaded()) {
                mDownVideoFile = entity.getFilePath();
                haveDlownFile = true;
                if (!TextUtils.isEmpty(mDownVideoFile)) {
                    removeRetryView();
                    setMedioSource((TransferListener) mBandwidthMeter);
                } else {
                    addRetryView();
                }
            } else {
                addRetryView();
            }
        }
    };
}
