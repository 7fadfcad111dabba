/*
 * Plays one local video file full-screen with ExoPlayer so the user can preview it, then keep it
 * under a chosen name or start an upload. onCreate reads the file path from the intent extras,
 * registers the RxBus listener, sets up the views and the RingBusinessController callback in
 * initView, and builds the player in initPlayer. The save-only button opens a name dialog whose OK
 * runs checkVideoRingName, which asks the server and then calls saveVideo to rename the file and
 * route onward; the set button goes through login and startBusiness instead. The shared flags save
 * and isUpload steer the save path, the back button and whether onDestroy deletes the file. A
 * single runnable posted on the capture layout keeps the seek bar and time labels in step with
 * playback.
 */
package com.zendarel.lib_ring.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.ButterKnife;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingUtils;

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
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.zendarel.android.entity.NetResult;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz.loder.UploadCheckLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.MiguRingUtils;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.lib_ring.fragment.VideoRingUploadFragment;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.util.FileUtils;
import com.zendarel.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Reachable through the router path; it implements both the seek-bar listener and the player
 * listener, so scrubbing and playback state changes land on the same object.
 */
@Route(path = "ring/local/video/crbt-preview")
public class CrbtPreviewActivity extends UIContainerActivity implements SeekBar.OnSeekBarChangeListener, Player.EventListener {
    @BindView(R2.id.mSampleWindow)
    PlayerView mSampleWindow;
    @BindView(R2.id.play_btn_img)
    ImageView mPlayBtnImg;
    /**
     * Frame holding the player view; initView sizes it to 4:3, a tap on it toggles playback, and
     * it also serves as the handler that mShowProgress is posted to and removed from.
     */
    @BindView(R2.id.capturelayout)
    FrameLayout m_capturelayout;
    /**
     * Its maximum is set to 1000 in initView, so a progress value is a position in thousandths of
     * the clip's duration.
     */
    @BindView(R2.id.mediacontroller_progress)
    protected SeekBar mProgress;
    @BindView(R2.id.time_total)
    protected TextView tvTotalTime;
    @BindView(R2.id.time_current)
    protected TextView mCurrentTime;
    @BindView(R2.id.video_ring_set_btn)
    TextView local_video_ring_set_btn;
    @BindView(R2.id.video_ring_onlysave_btn)
    TextView btnVideoRingOnlySave;
    /**
     * Replaced by initPlayer each time playback ends or the retry view is tapped; released in
     * onDestroy.
     */
    SimpleExoPlayer m_previewPlayer;
    /**
     * Starts as the BUNDLE_URL extra and becomes the renamed file's path after saveVideo;
     * onDestroy deletes whatever it points at unless save is true.
     */
    private String m_compileFile;
    /**
     * Inflated on the first player error and reused by every later error.
     */
    private View mReTryView;
    private Bundle mBundle;
    private int type;
    private UploadLocalVideoEntity file;
    private RingBusinessController ringOpenUtils;
    /**
     * Overwritten in onCreate with the "activityId" extra, which Bundle.getString returns as null
     * when the key is absent; passed on to the upload fragment.
     */
    private String activityId = "";
    /**
     * Holds the dialog text after trimming and removing spaces, before it becomes the file name.
     */
    private String fileReName = "";
    /**
     * Only the save-only path creates this dialog; checkVideoRingName dismisses it after a
     * successful save.
     */
    private Dialog mNameEditDialog;
    /**
     * Written in onPause and read in onResume, so playback continues after a pause only if it was
     * running when the activity was paused.
     */
    private boolean resumePlay = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the window is full-screen from the
        // moment the content view is installed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crbt_preview);
        // Must follow setContentView so the @BindView ids resolve before initView and initPlayer
        // use the bound views.
        ButterKnife.bind(this, this);
        mBundle = getIntent().getExtras();
        // All setup below depends on the file path taken from the extras.
        if (mBundle != null) {
            m_compileFile = mBundle.getString(BizzIntentKey.BUNDLE_URL);
            type = mBundle.getInt("type");
            activityId = mBundle.getString("activityId");
            // Registers the anonymous subscriber object; onDestroy removes it with destroy on the
            // same object.
            RxBus.getInstance().init(mRxBusEventListener);
            initView();
            initPlayer();
            // Posted after the player has been prepared, carrying the path of the file being
            // previewed.
            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_FINISH, m_compileFile);
        }
    }

    private void initView() {
        // Drawables come from the skin manager so the seek bar follows the current skin.
        mProgress.setProgressDrawable(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_player_seekbar_progress_style, "skin_player_seekbar_progress_style"));
        mProgress.setThumb(SkinChangeUtil.getProgressThumb(getResources()));
        if (mProgress != null) {
            mProgress.setOnSeekBarChangeListener(this);
            mProgress.setMax(1000);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int cScreenWidth = dm.widthPixels;
        ViewGroup.LayoutParams params = m_capturelayout.getLayoutParams();
        // A 4:3 box as wide as the screen: for example, a 1080 px wide display gives 1080 * 3 / 4
        // = 810 px of height.
        params.height = cScreenWidth * 3 / 4;
        params.width = cScreenWidth;
        m_capturelayout.setLayoutParams(params);
        // The callback drives the shared progress dialog and the set button's clickable state
        // during the business flow.
        ringOpenUtils = new RingBusinessController(CrbtPreviewActivity.this);
        ringOpenUtils.setCallback(new RingBusinessController.RingBusinessCallback() {
            @Override
            public void networkStart() {
                LogUtils.e("RingDebug", "VideoRingCutDelegate networkStart");
                // Shown here and dismissed either in the "9" case of continueNext or in
                // networkFinish.
                MiguProgressDialogUtil.getInstance().show(CrbtPreviewActivity.this);
            }

            @Override
            public void continueNext(String result) {
                LogUtils.e("RingDebug", "VideoRingCutDelegate networkStart");
                if (!TextUtils.isEmpty(result)) {
                    // Marks that continueNext handled the result, so networkFinish leaves the
                    // button and the dialog alone; the default case clears it again for every
                    // other result.
                    alreadyContinueNext = true;
                    switch (result) {
                        // local file upload
                        case "9":
                            MiguProgressDialogUtil.getInstance().dismiss();
                            // The fragment receives the activity id, the current file path and
                            // setUpload=true, and the set button that onClick disabled becomes
                            // clickable again.
                            VideoRingUploadFragment vru = new VideoRingUploadFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("activityId", activityId);
                            bundle.putString("file", m_compileFile);
                            bundle.putBoolean("setUpload", true);
                            vru.setArguments(bundle);
                            vru.show(getSupportFragmentManager(), "uploadLocalFile");
                            local_video_ring_set_btn.setClickable(true);
                            break;
                        default:
                            alreadyContinueNext = false;
                            break;
                    }
                }
            }

            @Override
            public void continuePayNext(String status, String orderId, Map<String, String> params) {

            }

            @Override
            public void networkFinish(boolean status) {
                LogUtils.e("RingDebug", "VideoRingCutDelegate networkFinish " + alreadyContinueNext);
                // When continueNext did not take over, the button is re-enabled and the progress
                // dialog closed here.
                if (!alreadyContinueNext) {
                    local_video_ring_set_btn.setClickable(true);
                    MiguProgressDialogUtil.getInstance().dismiss();
                }
                // Cleared after every finish so the next round starts without the flag.
                alreadyContinueNext = false;
            }
        });
    }

    /**
     * Exit confirmation dialog, built once in showDialog and shown again on later back presses.
     */
    private Dialog dialog;

    @Override
    public void onBackPressed() {
        // After a save the activity exits at once; otherwise it asks first, because leaving
        // unsaved makes onDestroy delete the file.
        if (save) {
            sureExit();
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        // The first listener (cancel) only dismisses; the second (ok) dismisses and then exits
        // through sureExit.
        if (dialog == null) {
            dialog = MiguDialogUtil.showDialogWithTwoChoice(CrbtPreviewActivity.this,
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
                            if (dialog != null) {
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

    private void sureExit() {
        // Rewinds and pauses before finishing so sound stops at once; the player itself is
        // released later in onDestroy.
        if (m_previewPlayer != null) {
            m_previewPlayer.seekTo(0L);
            m_previewPlayer.setPlayWhenReady(false);
        }
        finish();
    }

    @Override
    protected void setArguments(FragmentUIContainerDelegate delegate) {
        // The two fields are set after super.setArguments, so these values are the ones left in
        // place.
        super.setArguments(delegate);
        mShowMiniPlayer = false;
        mAnimationIn = false;
    }

    @Override
    public void finish() {
        // Every finish, including sureExit's, leaves with the out_from_right animation and no
        // enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.out_from_right);
    }

    private void initPlayer() {
        mSampleWindow.setResizeMode(0);
        // The built-in controller is hidden because the activity draws its own seek bar, time
        // labels and play image.
        mSampleWindow.setUseController(false);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        // initPlayer runs again when playback ends and on retry, so the previous player is
        // detached and released first to keep only one instance sending events here.
        if (m_previewPlayer != null) {
            m_previewPlayer.removeListener(this);
            m_previewPlayer.release();
        }
        m_previewPlayer = new SimpleExoPlayer.Builder(this).setBandwidthMeter(bandwidthMeter)
                .setTrackSelector(new DefaultTrackSelector(videoTrackSelectionFactory)).build();
        mSampleWindow.setPlayer(m_previewPlayer);
        m_previewPlayer.addListener(this);
        // After saveVideo this is a plain file path rather than the original extra value.
        Uri uri = Uri.parse(m_compileFile);
        try {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    com.google.android.exoplayer2.util.Util.getUserAgent(this, "CMusic"), bandwidthMeter);
            com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
            com.google.android.exoplayer2.source.MediaSource videoSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                    dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));
            // Prepared without setting playWhenReady, so nothing plays until a tap or onResume
            // turns it on.
            m_previewPlayer.setMediaSource(videoSource);
            m_previewPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changePlayBtnState() {
        // The play image is shown while paused and hidden while playing; changing playWhenReady
        // also triggers onPlayerStateChanged, which in the ready state posts mShowProgress again.
        if (m_previewPlayer.getPlayWhenReady()) {
            m_previewPlayer.setPlayWhenReady(false);
            mPlayBtnImg.setVisibility(View.VISIBLE);
        } else {
            m_previewPlayer.setPlayWhenReady(true);
            mPlayBtnImg.setVisibility(View.INVISIBLE);
        }
    }

    private void addRetryView() {
        if (mReTryView != null && mSampleWindow != null) {
            // Removed before adding because a view can have only one parent, so repeated errors
            // would otherwise fail in addView.
            mSampleWindow.removeView(mReTryView);
            mSampleWindow.addView(mReTryView);
        }
    }

    private void removeRetryView() {
        if (mReTryView != null) {
            // Layout and redraw are requested so the video area repaints once the overlay is gone.
            mSampleWindow.removeView(mReTryView);
            mSampleWindow.requestLayout();
            mSampleWindow.postInvalidate();
        }
    }

    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected Class getContentViewClass() {
        return FragmentUIContainerDelegate.class;
    }

    @Override
    protected void onPause() {
        // The controller is unregistered while the activity is not in the foreground; onResume
        // registers it again.
        if (ringOpenUtils != null) {
            ringOpenUtils.unregister();
        }
        super.onPause();
        // The value of getPlayWhenReady() is recorded before setPlayWhenReady(false) is called, so
        // onResume can pass the same value back. It starts false, so nothing is passed as true on
        // the first resume.
        resumePlay = m_previewPlayer.getPlayWhenReady();
        m_previewPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onResume() {
        // Re-registration mirrors onPause, then playback resumes only if resumePlay recorded that
        // it was playing.
        if (ringOpenUtils != null) {
            ringOpenUtils.register();
        }
        super.onResume();
        m_previewPlayer.setPlayWhenReady(resumePlay);
    }

    /**
     * Set to true once the file is kept: after any saveVideo branch that reaches it, on the
     * upload-error event and on upload success. It decides whether back asks first and whether
     * onDestroy deletes the file.
     */
    private boolean save = false;
    @Override
    protected void onDestroy() {
        // Deletes the file at m_compileFile, which after a successful rename is the renamed file.
        if (!save) {
            FileUtils.deleteFile(m_compileFile);
        }
        // Stops pending progress ticks before the player they read is released.
        m_capturelayout.removeCallbacks(mShowProgress);
        RxBus.getInstance().destroy(mRxBusEventListener);
        if (m_previewPlayer != null) {
            m_previewPlayer.release();
        }
        if (ringOpenUtils != null) {
            ringOpenUtils.release();
            ringOpenUtils = null;
        }
        super.onDestroy();
    }

    @OnClick({R2.id.video_ring_onlysave_btn, R2.id.video_ring_set_btn, R2.id.capturelayout, R2.id.btn_back})
    public void onClick(View view) {
        UEMAgent.onClick(view);
        int id = view.getId();
        if (id == R.id.video_ring_onlysave_btn) {
            showNameEditDialog(false);

        } else if (id == R.id.video_ring_set_btn) {
            // The set flow needs a network; the button is disabled to block repeat taps and is
            // re-enabled by the controller callbacks or the not-logged-in branch.
            if (!NetUtil.networkAvailable()) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            } else {
                local_video_ring_set_btn.setClickable(false);
                showNameEditDialog(true);
            }

        } else if (id == R.id.capturelayout) {
            changePlayBtnState();

        } else if (id == R.id.video_ring_notice) {
            view.setVisibility(View.GONE);

        } else if (id == R.id.btn_back) {
            onBackPressed();

        }
    }

    /**
     * Mode last passed to showNameEditDialog; saveVideo and the name-check toasts read it to
     * choose between the upload and save-only paths.
     */
    private boolean isUpload = false;
    /**
     * Records the checkbox value that saveVideo last received.
     */
    private boolean isPublic = false;
    private boolean alreadyContinueNext = false;

    private void showNameEditDialog(final boolean isUpload) {
        this.isUpload = isUpload;
        if (!isUpload) {
            // The edit field takes at most 20 characters and also applies RingUtils.emojiFilter,
            // symbolFilter and hangulCjkFilter as given.
            mNameEditDialog = MiguDialogUtil.showDialogWithTwoChoiceAndEditCheckbox(CrbtPreviewActivity.this,
                    getResources().getString(R.string.crbt_imput_name), "", getString(R.string.crbt_imput_limit),
                    new InputFilter[]{new InputFilter.LengthFilter(20), RingUtils.emojiFilter,
                            RingUtils.symbolFilter,
                            RingUtils.hangulCjkFilter},
                    null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            CheckBox checkBox = mNameEditDialog.findViewById(R.id.checkBox);
                            EditText editText = mNameEditDialog.findViewById(R.id.edt);
                            // Text is trimmed and then every space is removed, so " my ring "
                            // becomes "myring"; an empty result does nothing.
                            fileReName = editText.getText().toString().trim();
                            if (!StringUtils.isEmpty(fileReName)) {
                                fileReName = fileReName.replace(" ", "");
                                if (fileReName.contains(" ")) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_error);
                                } else if (fileReName.length() > 20) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_too_long);
                                } else {
                                    // Target is the video-ring temp directory plus the name plus
                                    // ".mp4"; a local clash is reported before any server request
                                    // is made.
                                    File file = new File(MiguRingUtils.getVideoRingTempPath() + fileReName + ".mp4");
                                    if (file.exists()) {
                                        if (!isUpload) {
                                            MiguToast.showNomalNotice(BaseApplication.getApplication(), getResources().getString(R.string.crbt_file_exist));
                                        } else {
                                            MiguToast.showNomalNotice(BaseApplication.getApplication(), getResources().getString(R.string.crbt_exist));
                                        }
                                    } else {
                                        // The keyboard is hidden before the asynchronous name
                                        // check starts.
                                        KeyBoardUtils.HideKeyboard(editText);
                                        checkVideoRingName(file, checkBox.isChecked());
                                    }

                                }
                            }
                        }
                    },
                    BaseApplication.getApplication().getString(R.string.dialog_cancel),
                    BaseApplication.getApplication().getString(R.string.dialog_ok),
                    isUpload);
            ((EditText) (mNameEditDialog.findViewById(R.id.edt))).setSingleLine(true);
            ((EditText) (mNameEditDialog.findViewById(R.id.edt))).setImeOptions(EditorInfo.IME_ACTION_DONE);
            ((TextView) (mNameEditDialog.findViewById(R.id.tv_do))).setTextColor(BaseApplication.getApplication().getResources().
                    getColor(R.color.color_e2e2e2));
            ((EditText) (mNameEditDialog.findViewById(R.id.edt))).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the trimmed length, so text made only of spaces keeps OK grey and
                    // unclickable.
                    if (s.toString().trim().length() > 0) {
                        ((TextView) (mNameEditDialog.findViewById(R.id.tv_do))).setTextColor(BaseApplication.getApplication().getResources().
                                getColor(R.color.color_1e1e1e));
                        mNameEditDialog.findViewById(R.id.tv_do).setClickable(true);
                    } else {
                        ((TextView) (mNameEditDialog.findViewById(R.id.tv_do))).setTextColor(BaseApplication.getApplication().getResources().
                                getColor(R.color.color_e2e2e2));
                        mNameEditDialog.findViewById(R.id.tv_do).setClickable(false);
                    }
                }
            });
        } else {
            // Upload mode shows no dialog: a logged-in user starts business "9", which
            // continueNext above answers by opening the upload fragment.
            if (UserServiceManager.isLoginSuccess()) {
                // local file upload
                new RingBusinessLogic().startBusiness("9");
            } else {
                // Restores the button disabled in onClick, since no business call will follow to
                // re-enable it.
                local_video_ring_set_btn.setClickable(true);
                MiguToast.showNomalNotice(BaseApplication.getApplication(),
                        R.string.please_login);
                UserServiceManager.startLogin();
            }
        }
    }

    /**
     * Sends the proposed file name to UploadCheckLoader with MusicActionHelper's headers; only a
     * result code of "000000" lets the save continue, and any other code shows the sensitive-words
     * notice.
     */
    public void checkVideoRingName(final File newFile, final boolean publicType) {
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }
        };
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> mParams = new HashMap<>();
                // The name includes the extension, for example "myring.mp4".
                mParams.put("rbtName", newFile.getName());
                return mParams;
            }
        };
        new UploadCheckLoader(CrbtPreviewActivity.this, header, param, new SimpleCallBack<NetResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(final NetResult netResult) {
                if (netResult != null) {
                    // Switched to the UI thread because the result shows toasts and dismisses the
                    // dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals("000000", netResult.getCode())) {
                                // Checked again because the file may have appeared between the
                                // dialog's check and the server's reply.
                                if (newFile.exists()) {
                                    if (!isUpload) {
                                        MiguToast.showNomalNotice(BaseApplication.getApplication(), getResources().getString(R.string.str_ring_diy_file_exist));
                                    } else {
                                        MiguToast.showNomalNotice(BaseApplication.getApplication(),
                                                getResources().getString(R.string.local_video_ring_local_have_same_name));
                                    }
                                } else {
                                    // Passes the checkbox value given to this method.
                                    saveVideo(newFile, publicType);
                                    // The name dialog closes only after saveVideo has been called.
                                    if (null != mNameEditDialog) {
                                        mNameEditDialog.dismiss();
                                    }
                                }
                            } else {
                                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.commnent_contains_sensitive_words_and_symbol);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFinished(boolean flag) {

            }
        }).load(null);
    }

    private void saveVideo(final File newFile, boolean publicType) {
        // The checkbox value is stored under "publicType" in the "uploadLocalVideo" preferences,
        // and isPublic mirrors it.
        SharedPreferences localVideo = getSharedPreferences("uploadLocalVideo", Context.MODE_PRIVATE);
        localVideo.edit().putBoolean("publicType", publicType).apply();
        isPublic = publicType;
        File f = new File(m_compileFile);
        if (!newFile.exists()) {
            // Renaming moves the preview file to the chosen name; if it fails, save_failed is
            // shown and m_compileFile and save stay unchanged, so onDestroy still deletes the
            // original.
            if (f.renameTo(newFile)) {
                m_compileFile = newFile.getPath();
                if (isUpload) {
                    // A checkNetWork result of 999 takes the failure branch, which shows net_error
                    // and posts event 339 with "0".
                    if (NetUtil.checkNetWork() != 999) {
                        save = true;
                        // The duration in milliseconds decides the upload: a 5000 ms clip shows
                        // the 7-times tip and returns without posting, while an 8000 ms clip posts
                        // the upload event with the new path. save is already true, so the file is
                        // kept in both cases.
                        String duration = String.valueOf(m_previewPlayer.getDuration());
                        if (!TextUtils.isEmpty(duration) && Long.parseLong(duration) < 7000) {
                            MiguToast.showSuccessNotice(BaseApplication.getApplication(),
                                    getString(R.string.video_ring_tips_7times));
                            return;
                        }
                        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING, m_compileFile);
                    } else if (NetUtil.checkNetWork() == 999) {
                        MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                        RxBus.getInstance().post(339L, "0");
                    }
                } else {
                    // save is set before the login check, so the file is kept even when only the
                    // local-success notice is shown.
                    save = true;
                    if (!UserServiceManager.isLoginSuccess()) {
                        MiguToast.showSuccessNotice(BaseApplication.getApplication(), getString(R.string.str_ring_diy_localsave_success));
                        return;
                    }
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), getString(R.string.save_success));
                    RingServiceManager.routeToAllPage(CrbtPreviewActivity.this, "crbt-my-diy-ring", null, 0, false, false, null);
                    RxBus.getInstance().post(20000014L, true);
                    // save is true by now, so onBackPressed goes straight to sureExit without the
                    // confirmation dialog.
                    onBackPressed();
                }
            } else {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.save_failed);
            }
        } else {
            // The target already exists, so no rename happens: m_compileFile now names the
            // existing file, and the original preview file is left where it is.
            m_compileFile = newFile.getPath();
            if (isUpload) {
                if (NetUtil.checkNetWork() != 999) {
                    save = true;
                    String duration = String.valueOf(m_previewPlayer.getDuration());
                    if (!TextUtils.isEmpty(duration) && Long.parseLong(duration) < 7000) {
                        MiguToast.showSuccessNotice(BaseApplication.getApplication(),
                                getString(R.string.video_ring_tips_7times));
                        return;
                    }
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING, m_compileFile);
                } else if (NetUtil.checkNetWork() == 999) {
                    MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                    RxBus.getInstance().post(339L, "0");
                }
            } else {
                save = true;
                if (!UserServiceManager.isLoginSuccess()) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), getString(R.string.str_ring_diy_localsave_success));
                    return;
                }
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), getString(R.string.save_success));
                RingServiceManager.routeToAllPage(CrbtPreviewActivity.this, "crbt-my-diy-ring", null, 0, false, false, null);
                RxBus.getInstance().post(20000014L, true);
                onBackPressed();
            }

        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 4: playback ended, 3: ready
        if (4 == playbackState) {
            mCurrentTime.setText(Util.makeTimeString(0L));
            m_previewPlayer.setPlayWhenReady(false);
            mPlayBtnImg.setVisibility(View.VISIBLE);
            mProgress.setProgress(0);
            m_capturelayout.removeCallbacks(mShowProgress);
            initPlayer();
        } else if (3 == playbackState) {
            // Once ready, any retry overlay goes away, the total time is filled in and progress
            // ticks start.
            removeRetryView();
            tvTotalTime.setText(Util.makeTimeString(m_previewPlayer.getDuration()));
            m_capturelayout.post(mShowProgress);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The retry overlay is built once; tapping it removes it and rebuilds the player from
        // m_compileFile.
        if (mReTryView == null) {
            mReTryView = View.inflate(CrbtPreviewActivity.this, R.layout.layout_retry_view, null);
            mReTryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    removeRetryView();
                    initPlayer();
                }
            });
        }
        addRetryView();
        // A player error still sets RESULT_OK as the activity's result.
        CrbtPreviewActivity.this.setResult(RESULT_OK);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Ticks stop while the user drags so the runnable does not move the thumb under the
        // finger.
        m_capturelayout.removeCallbacks(mShowProgress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        UEMAgent.onStopTrackingTouch(CrbtPreviewActivity.this, seekBar);
        if (m_previewPlayer != null) {
            long duration = m_previewPlayer.getDuration();
            // Maps thousandths back to milliseconds: with a 30000 ms clip and progress 250, the
            // seek goes to 30000 * 250 / 1000 = 7500 ms.
            long newposition = (duration * seekBar.getProgress()) / 1000L;
            m_previewPlayer.seekTo(newposition);
            mCurrentTime.setText(Util.makeTimeString(newposition));
        }
        // Ticks restart after the seek; they reschedule only if playWhenReady is set.
        m_capturelayout.post(mShowProgress);
    }

    /**
     * Reads position and duration, updates the seek bar and the current-time label, and
     * reschedules itself while playing.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (m_previewPlayer != null) {
                long pos = m_previewPlayer.getCurrentPosition();
                long duration = m_previewPlayer.getDuration();
                if (duration > 0) {
                    if (mProgress != null) {
                        // The +1 rounds a position just short of a mark up to it: pos 14999 in a
                        // 30000 ms clip gives 1000 * 15000 / 30000 = 500, where 14999 alone would
                        // give 499.
                        long progress = 1000L * (1 + pos) / duration;
                        mProgress.setProgress((int) progress);
                    }
                    mCurrentTime.setText(Util.makeTimeString(pos));
                } else {
                    mCurrentTime.setText(Util.makeTimeString(pos));
                }
                // Ticks keep rescheduling only while getPlayWhenReady() is true. Otherwise they stop
                // until the next state 3, or the release of the seek bar's thumb, posts the runnable
                // again.
                if (m_previewPlayer.getPlayWhenReady()) {
                    // The delay lands the next tick on a whole second: at pos 14300 it waits 1000
                    // - 300 = 700 ms.
                    m_capturelayout.postDelayed(mShowProgress, 1000 - (pos % 1000));
                }
            }
        }
    };

    /**
     * Subscriber object registered in onCreate and destroyed in onDestroy; every handler runs on
     * the main thread.
     */
    private Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
        public void onCallStateChange(CommonFocusState commonFocusState) {
            if (null != commonFocusState) {
                // Only focus events tagged with this activity's hashCode count; a transient loss
                // runs onPause, which pauses the player, records resumePlay and unregisters the
                // controller.
                if (commonFocusState.getActivityHashCode() == CrbtPreviewActivity.this.hashCode()) {
                    if (commonFocusState.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        CrbtPreviewActivity.this.onPause();
                    }
                }
            }
        }

        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_UPLOAD_ERROR_SAVE, thread = EventThread.MAIN_THREAD)
        public void saveVideoFile(String videoName) {
            // Keeps the file under the given name in the temp directory as not public; saveVideo
            // then follows whichever mode isUpload last held.
            save = true;
            File newFile = new File(MiguRingUtils.getVideoRingTempPath() + videoName + ".mp4");
            saveVideo(newFile, false);
        }

        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS, thread = EventThread.MAIN_THREAD)
        public void uploadSuc(Boolean flag) {
            if (flag) {
                // On success the file is kept, the diy ring page opens, and back goes straight to
                // sureExit because save is true.
                save = true;
                RingServiceManager.routeToAllPage(CrbtPreviewActivity.this, "crbt-my-diy-ring", null, 0, false, false, null);
                onBackPressed();
            }
        }
    };
}
