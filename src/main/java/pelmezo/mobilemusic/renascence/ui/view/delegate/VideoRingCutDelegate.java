/*
 * Runs the video-ring trimming screen. It binds the preview window, timeline editor and seek bar,
 * hands playback and trim work to a VideoRingCutPresenter, and reacts to playback callbacks from
 * the streaming context. Scrolling the timeline sets scrollTimeStamp, which is added to the
 * presenter's trim-in and trim-out points to get the preview window, the preview stop point and
 * the range sent on upload. The buttons lead to three flows: save-only opens a name dialog, checks
 * the name through the presenter and saves; setting a local ring starts business flow "9", whose
 * continueNext callback opens the upload fragment; the MV variant sends the trimmed range through
 * DiyVrbtLoader. RxBus, registered in initWidget and destroyed in onDestroy, carries rotation and
 * scale changes out and save, cancel and upload results in. Most handlers dereference mPresenter
 * without a null check, so setPresenter must have run before any click or playback callback.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.bean.LocalMvCutUploadResult;
import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingCutConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingCutPresenter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.VideoRingDownloader;

import com.google.gson.Gson;
import com.meicam.edit.LiveWindow;
import com.meicam.edit.timelineeditor.NvsTimelineEditor;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.zendarel.bizz.entity.OnlineMvCutUploadResult;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz.loder.DiyVrbtLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.MiguRingUtils;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.lib_ring.fragment.VideoRingUploadFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.utils.LogUtils;

import java.io.File;
import java.util.Map;

/**
 * 视频彩铃裁剪界面
 */

public class VideoRingCutDelegate extends FragmentUIContainerDelegate implements VideoRingCutConstruct.View, NvsTimelineEditor.OnColverDragListener, NvsStreamingContext.PlaybackCallback, NvsStreamingContext.PlaybackCallback2 {
    /**
     * Message code for m_handler; onPlaybackEOF sends it so that the thumbnail strip scrolls back
     * to its left edge.
     */
    private static final int UPDATE_PLAYSTATE = 100;
    @BindView(R.id.view_liveWindow)
    LiveWindow mLiveWindow;
    @BindView(R.id.video_ring_notice)
    LinearLayout noticeLayout;
    @BindView(R.id.mNvsTimelineEditor)
    NvsTimelineEditor mNvsTimelineEditor;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_90)
    ImageView title_90;
    @BindView(R.id.title_4)
    ImageView title_4;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.video_ring_play_iv)
    ImageView mPlayBtnImg;
    /**
     * Set button of the local flow. onClick makes it unclickable while a set request is pending,
     * and the business callback or the login prompt makes it clickable again.
     */
    @BindView(R.id.video_ring_set_btn)
    Button local_video_ring_set_btn;
    /**
     * Upload button of the MV variant, shown only when the intent carries isMvCut; its
     * clickability blocks a second upload while one is running.
     */
    @BindView(R.id.mv_video_ring_set_btn)
    Button mv_video_ring_set_btn;
    /**
     * Display-only progress, disabled in initWidget; updateSeekBar sets it in milliseconds
     * measured from fisrstPlayPosition.
     */
    @BindView(R.id.video_ring_progressbar)
    SeekBar mSeekBar;
    @BindView(R.id.video_ring_set_llt)
    LinearLayout video_ring_set_llt;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Helper captured from the last one-choice dialog; uploadSaveProgress writes progress text
     * into that dialog through it.
     */
    EventHelper mEventHelper;
    private NvsMultiThumbnailSequenceView m_multiThumbnailSequenceView = null;
    /**
     * Last dialog built by showDialogWithOneChoiceNoTitle; on the save-only path onSaveVideoBack
     * dismisses it.
     */
    Dialog dialog;
    /**
     * Set by the first timeline position callback of a playback, and cleared again by a scroll or
     * by touching the thumbnail strip.
     */
    private boolean isPlayOrSeekBarState = false;
    private Dialog mLoadingDialog;
    /**
     * True when the name flow was started by the set button rather than by save-only;
     * onSaveVideoBack and checkVideoFinish branch on it.
     */
    private boolean isUpload = false;
    private boolean isPublic = false;
    /**
     * Source video path from setUploadRing; it goes to the upload fragment and is what deleteFile
     * removes.
     */
    private String filePath;
    /**
     * Rotation step in the range 0..3, cycled by the rotate button and posted as the angle event.
     */
    private int angle = 0;
    /**
     * Aspect toggle posted as the scale event; true shows the horizontal icon.
     */
    private boolean isSelectorHor = false;
    /**
     * Preview stop point in timeline microseconds. It defaults to 45 s and each scroll replaces it
     * with trim-out plus the scroll offset.
     */
    private long endTime = 45 * 1000000L;
    private Dialog mNameEditDialog;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the delegate; it reacts only to UPDATE_PLAYSTATE.
     */
    private Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_PLAYSTATE:
                    m_multiThumbnailSequenceView.fullScroll(View.FOCUS_LEFT);
                    break;
            }
        }
    };
    /**
     * Business controller whose callback opens the upload fragment for flag "9". It is registered
     * in onResume, unregistered in onPause and released in onDestroy.
     */
    private RingBusinessController ringOpenUtils;
    /**
     * Name typed in the save dialog, trimmed and with spaces removed; checkVideoFinish looks for
     * this name plus ".mp4" in the temp folder.
     */
    private String fileReName = "";
    /**
     * Timeline position that seek-bar progress is measured from. The value -1 means "unset", so
     * the next non-negative position becomes the baseline.
     */
    private long fisrstPlayPosition = -1;
    /**
     * True when the user started playback with the play button; startEngine and stopEngine toggle
     * playback only while it is set.
     */
    private boolean isOnResumePausePlaying = false;
    private Dialog backDialog;
    private SharedPreferences sp;
    /**
     * Read from the intent in initWidget; when set, the screen uploads an MV cut instead of saving
     * a local file, and onDestroy deletes the source.
     */
    boolean isMvCut = false;
    /**
     * True while the save-only flow is running; it decides whether saveVideo shows a cancelable
     * loading dialog.
     */
    private boolean isOnlySave = false;
    private boolean isCanceledSave = false;
    /**
     * Re-entry guard for the confirm button of the name dialog; every exit path of that handler
     * clears it, and so do setEnableClick and saveVideoCanceled.
     */
    private boolean isClickedNameCheck = false;
    private String contentId;
    /**
     * Set by continueNext once it has handled a flag, so that networkFinish leaves the buttons and
     * progress dialog alone; networkFinish then resets it.
     */
    private boolean alreadyContinueNext = false;
    /**
     * Taken from the upload entity. When set, the source file is deleted after a logged-in
     * save-only and on destroy, and the flag is also passed to the upload fragment.
     */
    private boolean isDelOriginalFile = false;
    /**
     * Editor margin and the two drag-derived offsets recorded by setSeekBarLayout, where they are
     * logged.
     */
    private int margin = 0;
    private int left = 0;
    private int right = 0;
    /**
     * Timeline offset reported by the scroll listener; adding it to trim-in and trim-out gives
     * absolute timeline positions.
     */
    private long scrollTimeStamp = 0;
    private VideoRingCutPresenter mPresenter;

    public int getRootLayoutId() {
        return R.layout.video_ring_cut_view;
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
    }

    @Override
    public void initWidget() {
        // Content id that dealWithUpload passes to the MV cut loader.
        contentId = getActivity().getIntent().getStringExtra("contentId");
        // Registers this delegate's @Subscribe methods with the bus; onDestroy reverses this with
        // destroy(this).
        RxBus.getInstance().init(this);

        title_90.setImageDrawable(SkinChangeUtil.transform(BaseApplication.getApplication().getResources(), R.drawable.icon_switch,
                R.color.skin_color_app_theme, "skin_color_app_theme"));

        ScreenUtil.setTitleMarginStatusHeight(getActivity(), rl_top);

        // Private preferences that hold the first-cut notice flag and the last publicType value.
        sp = getActivity().getSharedPreferences("uploadLocalVideo", Context.MODE_PRIVATE);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                showBackDialog();
            }
        });

        title_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Cycles 0, 1, 2, 3, 0: from 3 the increment gives 4, which resets to 0 before the
                // angle is posted.
                angle++;
                if (angle >= 4) {
                    angle = 0;
                }
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_CUT_ANGLE, angle);
            }
        });

        title_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (isSelectorHor) {
                    isSelectorHor = false;
                } else {
                    isSelectorHor = true;
                }
                // Swaps the aspect icon and posts the new scale state.
                showOtherState();
            }
        });

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            isMvCut = intent.getBooleanExtra("isMvCut", false);
        }

        // The MV variant hides the local set row and the rotate and aspect controls, so only its
        // own upload button remains.
        if (isMvCut) {
            video_ring_set_llt.setVisibility(View.GONE);

            title_90.setVisibility(View.GONE);
            title_4.setVisibility(View.GONE);
            mv_video_ring_set_btn.setVisibility(View.VISIBLE);
        }

        // The thumbnail view has to be fetched before setOnclickListener runs, because that method
        // attaches a touch listener to it.
        m_multiThumbnailSequenceView = mNvsTimelineEditor.getMultiThumbnailSequenceView();
        mNvsTimelineEditor.setOnColverDragListener(this);
        setOnclickListener();

        // The notice shows until it is tapped once, which stores isFirstCut=false, and it never
        // shows in the MV variant.
        if (sp.getBoolean("isFirstCut", true) && !isMvCut) {
            noticeLayout.setVisibility(View.VISIBLE);
        } else {
            noticeLayout.setVisibility(View.GONE);
        }

        mSeekBar.setEnabled(false);

        ringOpenUtils = new RingBusinessController(getActivity());
        ringOpenUtils.setCallback(new RingBusinessController.RingBusinessCallback() {
            @Override
            public void continueNext(String flag) {
                LogUtils.e("ringcut", "VideoRingCutDelegate networkStart");
                if (!TextUtils.isEmpty(flag)) {
                    alreadyContinueNext = true;
                    // Only flag "9", the value showNameEditDialog passes to startBusiness for
                    // uploads, opens VideoRingUploadFragment with the source path, the delete flag
                    // and the activity id. Any other non-empty flag clears alreadyContinueNext
                    // again.
                    switch (flag) {
                        case "9":

                            MiguProgressDialogUtil.getInstance().dismiss();

                            VideoRingUploadFragment localFileFragment = new VideoRingUploadFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("file", filePath);
                            bundle.putBoolean("setUpload", true);
                            bundle.putBoolean("isNeedFinishActivity", true);
                            bundle.putBoolean("isDelOriginFile", isDelOriginalFile);
                            bundle.putString("activityId", getActivity().getIntent().getStringExtra("activityId"));
                            localFileFragment.setArguments(bundle);
                            localFileFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "localFileUpload");
                            // Restores the set button that onClick disabled before the request.
                            local_video_ring_set_btn.setClickable(true);
                            break;

                        default:
                            alreadyContinueNext = false;
                            break;
                    }
                }
            }

            @Override
            public void continuePayNext(String resourceType, String payOrderInfo, Map<String, String> extInfo) {
            }

            @Override
            public void networkStart() {
                LogUtils.e("ringcut", "VideoRingCutDelegate networkStart");
                MiguProgressDialogUtil.getInstance().show(getActivity());
            }

            @Override
            public void networkFinish(boolean isSucc) {
                LogUtils.e("ringcut", "VideoRingCutDelegate networkFinish " + alreadyContinueNext);
                // Unless continueNext has taken over, this re-enables both set buttons and closes
                // the progress dialog. The flag is then cleared so the next request starts fresh.
                if (!alreadyContinueNext) {
                    local_video_ring_set_btn.setClickable(true);
                    setUploadBtnClickable(true);
                    MiguProgressDialogUtil.getInstance().dismiss();
                }
                alreadyContinueNext = false;
            }
        });

        //设置根布局背景色
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                getRootView().setBackgroundColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
            }
        });
    }

    /**
     * 两边边距变化时,动态设置seekbar的margin
     *
     * @param marginLeft  左边间距
     * @param marginRight 右边间距
     */
    public void setSeekBarLayout(int marginLeft, int marginRight) {
        RelativeLayout.LayoutParams mSeekBarlp = (RelativeLayout.LayoutParams) mSeekBar.getLayoutParams();
        // Each call changes one side only. If both values are zero, the editor margin is restored
        // on both sides. A left value keeps the current right margin, for example 48 and 0 gives a
        // left margin of 48. A right value keeps the current left margin. If both values are
        // non-zero, no branch runs and the params are reapplied unchanged.
        if (marginLeft == 0 && marginRight == 0) {
            margin = mNvsTimelineEditor.getMargin();
            mSeekBarlp.setMargins(mNvsTimelineEditor.getMargin(), 0, mNvsTimelineEditor.getMargin(), 0);
            LogUtil.e("ringcut", "this.margin:" + this.margin);
        } else if (marginLeft != 0 && marginRight == 0) {
            left = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_10) + marginLeft;
            LogUtil.e("ringcut", "marginLeft:" + marginLeft + " this.margin:" + margin + " right:" + right);
            mSeekBarlp.setMargins(marginLeft, 0, mSeekBarlp.rightMargin, 0);
        } else if (marginLeft == 0 && marginRight != 0) {
            right = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_10) + marginRight;
            LogUtil.e("ringcut", "marginRight:" + marginRight + " this.margin:" + margin + " left:" + left);
            mSeekBarlp.setMargins(mSeekBarlp.leftMargin, 0, marginRight, 0);
        }
        mSeekBar.setLayoutParams(mSeekBarlp);
    }

    private void showOtherState() {
        // Runs on the UI thread, since the aspect button and bus subscribers may update views.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSelectorHor) {
                    title_4.setBackground(SkinChangeUtil.transform(BaseApplication.getApplication().getResources(), R.drawable.icon_proportion_h,
                            R.color.skin_color_app_theme, "skin_color_app_theme"));
                } else {
                    title_4.setBackgroundResource(R.drawable.icon_proportion_co3);
                }

                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_CUT_SCALE, isSelectorHor);
            }
        });
    }

    @Override
    public void setUploadRing(UploadLocalVideoEntity entity) {
        // Stores the path and delete flag that later go to the upload fragment, deleteFile and
        // onDestroy.
        filePath = entity.getPath();
        isDelOriginalFile = entity.isDeleteOriginalFile();
        LogUtil.e("ringcut", "filePath:" + entity.getPath());
    }

    @OnClick({R.id.video_ring_onlysave_btn, R.id.video_ring_set_btn, R.id.video_ring_play_iv, R.id.video_ring_notice, R.id.mv_video_ring_set_btn})
    public void onClick(View view) {
        // The analytics call comes before the double-click guard, so every tap is recorded, but a
        // tap that Utils.isFastDoubleClick flags does nothing more.
        UEMAgent.onClick(view);
        int id = view.getId();
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (id == R.id.video_ring_onlysave_btn) {
            isOnlySave = true;
            showNameEditDialog(false);

        } else if (id == R.id.video_ring_set_btn) {
            if (NetUtil.networkAvailable()) {
                // The button is disabled before the name flow so that repeated taps cannot start a
                // second business request; without a network it is never disabled.
                local_video_ring_set_btn.setClickable(false);
                isOnlySave = false;
                showNameEditDialog(true);
            } else {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            }

        } else if (id == R.id.video_ring_play_iv) {
            // Records the state the user is asking for: a tap while stopped sets the flag, a tap
            // while playing clears it. changePlayBtnState then flips the engine.
            if (mPresenter.getStreamingEngineState()) {
                isOnResumePausePlaying = false;
            } else {
                isOnResumePausePlaying = true;
            }
            changePlayBtnState();

        } else if (id == R.id.video_ring_notice) {
            // Stores that the notice was seen, so initWidget hides it from then on.
            sp.edit().putBoolean("isFirstCut", false).apply();
            view.setVisibility(View.GONE);

        } else if (id == R.id.mv_video_ring_set_btn) {
            // The tap has passed the double-tap guard above; a second check would always drop it.
            // Re-enabled by the loader's success and error callbacks, or at once when there is
            // no network.
            setUploadBtnClickable(false);
            if (NetUtil.networkAvailable()) {
                dealWithUpload(true);
            } else {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                setUploadBtnClickable(true);
            }
        }
    }

    @Override
    public void setUploadBtnClickable(boolean canClickable) {
        mv_video_ring_set_btn.setClickable(canClickable);
    }

    @Override
    public void dealWithUpload(final boolean isCanUpload) {
        // The progress dialog is closed first, because this method is also reached from presenter
        // callbacks that may have shown it.
        MiguProgressDialogUtil.getInstance().dismiss();
        if (!isCanUpload) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.video_ring_all_upload);
        } else {
            // The cut range is the scroll offset plus the presenter's trim points, in timeline
            // microseconds.
            long root = scrollTimeStamp;
            long startTimeStamp = root + mPresenter.getTrimIn();
            long endTimeStamp = root + mPresenter.getTrimOut();
            // Clamps the span to 7..45 seconds. If the span is too long, the start is kept and the
            // end is cut to start plus 45 s; for example 10 s..60 s becomes 10 s..55 s.
            if ((endTimeStamp - startTimeStamp) > 45 * 1000000L) {
                endTimeStamp = startTimeStamp + 45 * 1000000L;
            } else if ((endTimeStamp - startTimeStamp) < 7 * 1000000L) {
                // If the span is too short and the end is under 7 s, the end moves to start plus 7
                // s; otherwise the start moves to end minus 7 s. Example: offset 2 s with trim 1
                // s..5 s gives 3 s..7 s, which is 4 s long; the end is not under 7 s, so the start
                // becomes 0 and the loader gets "00:00:00.000" to "00:00:07.000".
                if (endTimeStamp - 7 * 1000000L < 0) {
                    endTimeStamp = startTimeStamp + 7 * 1000000L;
                } else {
                    startTimeStamp = endTimeStamp - 7 * 1000000L;
                }
            }
            String startTime;
            // Dividing by 1000 turns microseconds into the milliseconds that timeStamp2Date
            // expects; a zero start is written out directly.
            startTime = startTimeStamp == 0 ? "00:00:00.000" : timeStamp2Date(startTimeStamp / 1000);
            String endTime = timeStamp2Date(endTimeStamp / 1000);

            // The MV cut request takes the type "D", the content id and the two formatted times;
            // both callbacks make the upload button clickable again.
            DiyVrbtLoader<OnlineMvCutUploadResult> loader = new DiyVrbtLoader<>(getActivity(), new SimpleCallBack() {
                @Override
                public void onStart() {
                    MiguProgressDialogUtil.getInstance().show(getActivity());
                }

                @Override
                public void onError(ApiException e) {
                    setUploadBtnClickable(true);
                    MiguProgressDialogUtil.getInstance().dismiss();

                    LocalMvCutUploadResult result = null;
                    if (e != null) {
                        // The error text is parsed as JSON. Only code "200006" with data goes to
                        // startBusiness; every other failure, including a null exception, shows the
                        // generic toast.
                        result = new Gson().fromJson(e.toString(), LocalMvCutUploadResult.class);
                    }
                    if (result != null && !TextUtils.isEmpty(result.getCode()) && TextUtils.equals("200006", result.getCode()) && result.getData() != null) {
                        RingBusinessLogic payUtil = new RingBusinessLogic();
                        payUtil.startBusiness(result.getData());
                    } else {
                        MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.vm_cut_upload_fail);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    setUploadBtnClickable(true);
                    OnlineMvCutUploadResult result = null;
                    // The reply is parsed only when it is non-null and its text contains both
                    // "code" and "data"; any other reply just closes the progress dialog.
                    if (null != o && String.valueOf(o).contains("code") && String.valueOf(o).contains("data")) {
                        result = new Gson().fromJson(String.valueOf(o), OnlineMvCutUploadResult.class);
                    } else {
                        MiguProgressDialogUtil.getInstance().dismiss();
                    }
                    LogUtils.e("ringcut", "OnlineMvCutUploadResult:" + result);
                    if (result != null) {
                        // Only "000000" takes the success path. With a non-empty button list the
                        // result goes to startBusiness; otherwise a toast and the jump follow after
                        // one second.
                        if (TextUtils.equals("000000", result.getCode())) {
                            // With a non-empty button list, the result is marked to finish this
                            // activity, and each button without an action URL gets a fixed default
                            // URL before the result goes to startBusiness.
                            if (null != result.getData() && null != result.getData().getButtonList() && result.getData().getButtonList().size() > 0) {
                                result.getData().setNeedFinishActivity(true);
                                for (int i = 0; i < result.getData().getButtonList().size(); i++) {
                                    if (TextUtils.isEmpty(result.getData().getButtonList().get(i).getActionUrl())) {
                                        result.getData().getButtonList().get(i).setActionUrl("mgmusic://crbt-my-diy-ring");
                                    }
                                }
                                RingBusinessLogic payUtil = new RingBusinessLogic();
                                payUtil.startBusiness(result.getData());
                            } else {
                                // The progress dialog shown in onStart stays up during this
                                // one-second delay; jumpToDiyPage then waits another 500 ms before
                                // routing.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.mv_uct_success_notice);
                                        jumpToDiyPage();
                                    }
                                }, 1000);
                            }

                        } else {
                            // A non-success code with info text shows that text. Without text it
                            // falls back to onError(null), which also makes the button clickable
                            // again.
                            if (!TextUtils.isEmpty(result.getInfo())) {
                                MiguProgressDialogUtil.getInstance().dismiss();
                                MiguToast.showFailNotice(result.getInfo());
                            } else {
                                onError(null);
                            }
                        }
                    } else {
                        MiguProgressDialogUtil.getInstance().dismiss();
                    }
                }
            }, "D", contentId, startTime, endTime);
            loader.load(null);

            // deleteFile runs straight after load is called, whatever the outcome of the request.
            deleteFile();
        }
    }

    private String timeString(long time) {
        // Pads to two digits: 7 gives "07", 12 gives "12", and values of 100 or more keep all
        // their digits.
        return time < 10 ? ("0" + time) : String.valueOf(time);
    }

    /**
     * Formats milliseconds as hh:mm:ss.mmm. Example: 3725042 ms is 3725 s, which gives hours 1,
     * minutes 62 % 60 = 2 and seconds 5, so the result is "01:02:05.042". Hours are not capped.
     */
    private String timeStamp2Date(long endTime) {
        StringBuilder sb = new StringBuilder();
        long cuttime = endTime / 1000;
        String h = "00";
        String m = "00";
        String s = "00";
        if (cuttime >= 0 && cuttime < 60) {
            h = "00";
            m = "00";
            s = timeString(cuttime);
        } else if (cuttime >= 60 && cuttime < 60 * 60) {
            h = "00";
            m = timeString(cuttime / 60);
            s = timeString(cuttime % 60);
        } else if (cuttime >= 60 * 60) {
            h = timeString((cuttime / 60) / 60);
            m = timeString((cuttime / 60) % 60);
            s = timeString(cuttime % 60);
        }
        sb.append(h).append(":").append(m).append(":").append(s).append(".");
        // The millisecond part is padded to three digits: 5 gives "005", 42 gives "042", 420 stays
        // "420".
        long ms = endTime % 1000;
        if (ms == 0) {
            sb.append("000");
        } else if (ms > 0 && ms < 10) {
            sb.append("00" + ms);
        } else if (ms >= 10 && ms < 100) {
            sb.append("0" + ms);
        } else if (ms >= 100) {
            sb.append(String.valueOf(ms));
        }
        Log.e("ringcut", sb.toString());
        return sb.toString();
    }

    /**
     * Clearing isOnlySave here means a later saveVideo call no longer opens the save-only loading
     * dialog.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_UPLOAD_CANCEL, thread = EventThread.MAIN_THREAD)
    @Override
    public void uploadCanceled(String flag) {
        MiguProgressDialogUtil.getInstance().dismiss();
        isOnlySave = false;

        // Only "cancelCompile" gets the cancel-generation text and "compileFailed" the video error.
        // Any other flag, including an empty one, reports a cancelled upload.
        if (!TextUtils.isEmpty(flag) && TextUtils.equals("cancelCompile", flag)) {
            MiguToast.showFailNotice("取消生成");
        } else if (TextUtils.equals("compileFailed", flag)) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_error));
        } else {
            MiguToast.showFailNotice("取消上传");
        }
    }

    @Override
    public void onSaveVideoBack() {
        // The loading dialog is dismissed only on save-only, and isOnlySave is reset only when
        // that dialog still existed.
        if (isOnlySave) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
                isOnlySave = false;
            }
        }
        isCanceledSave = false;
        // Save-only path: closes the dialog and tells the presenter. A logged-in user then has the
        // source deleted when asked, gets bus code 20000014L with true, and is routed away. A
        // logged-out user only gets a local-save toast. The upload path continues in the
        // presenter.
        if (!isUpload) {
            dialog.dismiss();
            mPresenter.onlySaveSuccess();
            if (UserServiceManager.isLoginSuccess()) {
                if (isDelOriginalFile) {
                    deleteFile();
                }
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.save_success));
                RxBus.getInstance().post(20000014L, true);
                jumpToDiyPage();
            } else {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.str_ring_diy_localsave_success));
            }
        } else {
            mPresenter.videoSaveSuccess();
        }
    }

    private void jumpToDiyPage() {
        // After 500 ms on the calling thread's looper, stops preview playback, routes to
        // "crbt-my-diy-ring" and finishes the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopEngine();
                RingServiceManager.routeToAllPage(getActivity(), "crbt-my-diy-ring", null, 0, false, false, null);
                getActivity().finish();
            }
        }, 500);
    }

    /**
     * Reached from checkVideoFinish and from the upload-error-save bus event. On save-only it
     * first opens a non-cancelable loading dialog whose button cancels the save. It then stores
     * publicType and has the presenter save under the name with ".mp4" appended when missing, for
     * example "ring" becomes "ring.mp4".
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_UPLOAD_ERROR_SAVE, thread = EventThread.MAIN_THREAD)
    private void saveVideo(String result) {
        isCanceledSave = false;
        if (isOnlySave) {
            mLoadingDialog = showDialogWithOneChoiceNoTitle(getActivity(), "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    // The cancel button shows the cancelled-upload toast and also runs
                    // saveVideoCanceled, which stops the engine and frees the name guard.
                    uploadCanceled("");
                    saveVideoCanceled("cancel");
                    isCanceledSave = true;
                    isOnlySave = false;
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
            });
        }

        sp.edit().putBoolean("publicType", isPublic).apply();
        mPresenter.saveVideo(!result.endsWith(".mp4") ? (result + ".mp4") : result);
    }

    /**
     * Resets the name guards and stops preview playback, so the user can confirm a name again.
     */
    @Subscribe(code = 1028L, thread = EventThread.MAIN_THREAD)
    public void saveVideoCanceled(String result) {
        LogUtils.e("ringcut", "delegate saveVideoCanceled");
        setEnableClick();
        isCanceledSave = true;
        isClickedNameCheck = false;
        mPresenter.stopEngine();
    }

    private Dialog showDialogWithOneChoiceNoTitle(Context context, String describe, final View.OnClickListener listener) {
        // Keeps the built dialog in the field dialog and its helper in mEventHelper for
        // uploadSaveProgress and onSaveVideoBack. A null listener is replaced by one that only
        // dismisses. Neither a touch outside nor back can close the dialog.
        dialog = new MiguDialogBuilder(context, R.style.liuliang_dialog)
                .setContentView(R.layout.migu_mv_cut_dialog_notitle)
                .setListener(new IEvent() {
                    public void Event(final Dialog dialog, EventHelper helper) {
                        mEventHelper = helper;
                        helper.setText(dialog, R.id.tv_describe_title, describe)
                                .setOnCilckListener(dialog, R.id.tv_do, (null == listener ? new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        dialog.dismiss();
                                    }
                                } : listener));
                    }
                }).setCanceledOnTouchOutside(false).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    @Override
    public void uploadSaveProgress(String message) {
        // Only save-only shows this dialog; setting a ring shows its progress in the upload dialog.
        if (mEventHelper != null) {
            mEventHelper.setText(dialog, R.id.tv_describe_progress, message);
        }
    }

    /**
     * Forwards the bus event to the play button through the analytics agent; the Boolean value is
     * not checked.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_CLICK, thread = EventThread.MAIN_THREAD)
    private void click(Boolean flag) {
        UEMAgent.performClick(mPlayBtnImg);
    }

    /**
     * Only a true result shows the success toast and leaves the screen; false does nothing.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS, thread = EventThread.MAIN_THREAD)
    public void uploadSuc(Boolean isSuc) {
        if (isSuc) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getResources().getString(R.string.upload_success));
            jumpToDiyPage();
        }
    }

    private void showNameEditDialog(final boolean isUploadFlag) {
        isUpload = isUploadFlag;
        // Save-only opens the name dialog. Upload instead requires login and hands off through
        // startBusiness("9"); if login is needed, the button is re-enabled.
        if (!isUploadFlag) {
            // The name field is capped at 20 characters and passes through three RingUtils
            // filters. The last argument is isUploadFlag, which is false on this path.
            mNameEditDialog = MiguDialogUtil.showDialogWithTwoChoiceAndEditCheckbox(getActivity(),
                    getActivity().getString(R.string.crbt_imput_name),
                    "",
                    getActivity().getString(R.string.crbt_imput_limit),
                    new InputFilter[]{new InputFilter.LengthFilter(20),
                            RingUtils.emojiFilter, RingUtils.symbolFilter, RingUtils.hangulCjkFilter},
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            if (mNameEditDialog != null && mNameEditDialog.isShowing()) {
                                mNameEditDialog.dismiss();
                            }
                            uploadCanceled("");
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            // Drops a second confirm while a check is already under way.
                            if (isClickedNameCheck) {
                                return;
                            }
                            isClickedNameCheck = true;
                            CheckBox mCheckBox = (CheckBox) mNameEditDialog.findViewById(R.id.checkBox);
                            EditText mEditText = (EditText) mNameEditDialog.findViewById(R.id.edt);
                            fileReName = mEditText.getText().toString().trim();
                            if (StringUtils.isEmpty(fileReName)) {
                                isClickedNameCheck = false;
                                return;
                            } else {
                                // Spaces are removed before validation, so "my ring" becomes
                                // "myring", and the 20-character limit applies to the result.
                                fileReName = fileReName.replace(" ", "");
                                if (fileReName.contains(" ")) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_error);
                                    isClickedNameCheck = false;
                                    return;
                                } else if (fileReName.length() > 20) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_too_long);
                                    isClickedNameCheck = false;
                                    return;
                                }
                            }
                            // checkNetWork() returning 999 blocks the check with a network toast.
                            // Any other value sends the name and the checkbox state to
                            // checkVideoRingName.
                            if (NetUtil.checkNetWork() == 999) {
                                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.current_net_work_can_not_use);
                                isClickedNameCheck = false;
                            } else {
                                mPresenter.checkVideoRingName(fileReName, mCheckBox.isChecked());
                                isClickedNameCheck = false;
                            }
                        }

                    },
                    BaseApplication.getApplication().getString(R.string.dialog_cancel),
                    BaseApplication.getApplication().getString(R.string.dialog_ok),
                    isUploadFlag);
            // Hides the ll_local row, makes the input single-line with a Done action and greys out
            // the confirm text. The watcher below switches its colour and clickability depending
            // on whether trimmed text is present.
            mNameEditDialog.findViewById(R.id.ll_local).setVisibility(View.GONE);
            ((EditText) mNameEditDialog.findViewById(R.id.edt)).setSingleLine(true);
            ((EditText) mNameEditDialog.findViewById(R.id.edt)).setImeOptions(EditorInfo.IME_ACTION_DONE);
            ((TextView) mNameEditDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
            ((EditText) mNameEditDialog.findViewById(R.id.edt)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.toString().trim().length() > 0) {
                        ((TextView) mNameEditDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
                        mNameEditDialog.findViewById(R.id.tv_do).setClickable(true);
                    } else {
                        ((TextView) mNameEditDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                        mNameEditDialog.findViewById(R.id.tv_do).setClickable(false);
                    }
                }
            });
        } else {
            // Upload needs a logged-in user. Without one, the set button is made clickable again
            // and login starts; nothing else happens until the user taps again.
            if (UserServiceManager.isLoginSuccess()) {
                RingBusinessLogic payUtil = new RingBusinessLogic();
                payUtil.startBusiness("9");
            } else {
                local_video_ring_set_btn.setClickable(true);
                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_login);
                UserServiceManager.startLogin();
            }
        }
    }

    @Override
    public void setEnableClick() {
        // Called when a name check ends so that the dialog's confirm button can act again.
        isClickedNameCheck = false;
    }

    @Override
    public void checkVideoFinish(String flag, boolean isPublic) {
        // A file with the same name in the temp folder stops the save with a toast chosen by
        // isUpload and frees the confirm guard. Otherwise saving starts and the name dialog
        // closes.
        boolean exists = new File(MiguRingUtils.getVideoRingTempPath() + fileReName + ".mp4").exists();
        if (exists) {
            if (!isUpload) {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), getActivity().getResources().getString(R.string.str_ring_diy_file_exist));
            } else {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), getActivity().getResources().getString(R.string.local_video_ring_local_have_same_name));
            }
            setEnableClick();
        } else {
            saveVideo(fileReName);
            if (mNameEditDialog != null) {
                mNameEditDialog.dismiss();
            }
            // The original file, when the entry asked for it, is deleted once the save completes
            // (save-only) or when the screen is destroyed.
        }

    }

    /**
     * 获取滑动偏移量
     */
    @Override
    public long getScrollTimeStamp() {
        return scrollTimeStamp;
    }

    private void setOnclickListener() {
        // Each scroll moves the preview window: the stop point becomes trim-out plus offset, the
        // seek-bar baseline is reset, and the timeline seeks to trim-in plus offset. Example:
        // offset 4 s with trim 1 s..6 s seeks to 5 s and stops at 10 s.
        mNvsTimelineEditor.setOnScrollListener(new NvsTimelineEditor.OnScrollChangeListener() {
            @Override
            public void onScrollX(long timeStamp) {
                LogUtil.e("ringcut" + timeStamp);
                if (isPlayOrSeekBarState) {
                    isPlayOrSeekBarState = false;
                }

                scrollTimeStamp = timeStamp;
                setEndTime(mPresenter.getTrimOut() + timeStamp);
                fisrstPlayPosition = -1;
                mPresenter.seekTimeline(mPresenter.getTrimIn() + timeStamp, 2);
            }
        });
        m_multiThumbnailSequenceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so that the thumbnail view still handles the touch itself after
                // the flag is cleared.
                isPlayOrSeekBarState = false;
                return false;
            }
        });
    }

    private void changePlayBtnState() {
        // The play button stays unclickable until onPlaybackStopped or onPlaybackTimelinePosition
        // enables it again. If the engine is running, it stops and the play icon shows; if not,
        // the seek bar appears, playback starts and the button is hidden.
        mPlayBtnImg.setClickable(false);
        if (mPresenter.getStreamingEngineState()) {
            mPresenter.stopEngine();
            mPlayBtnImg.setBackgroundResource(R.drawable.icon_videoring_play);
            mPlayBtnImg.setVisibility(View.VISIBLE);
        } else {
            setSeekBarVisible(View.VISIBLE);
            mPresenter.startEngine();
            mPlayBtnImg.setBackgroundResource(R.drawable.icon_videoring_pause);
            mPlayBtnImg.setVisibility(View.GONE);
        }
    }

    @Override
    public NvsTimelineEditor getNvsTimelineEditor() {
        return mNvsTimelineEditor;
    }

    @Override
    public NvsMultiThumbnailSequenceView getThumbnailSequenceView() {
        return m_multiThumbnailSequenceView;
    }

    @Override
    public LiveWindow getLiveWindow() {
        return mLiveWindow;
    }

    @Override
    public void setCutTime(String time) {
        mTime.setText(time);
    }

    @Override
    public void setSeekBarDuration(int seekTime) {
        mSeekBar.setMax(seekTime);
    }

    @Override
    public void updateSeekBar(long timeStamp) {
        // The first non-negative position becomes the baseline. Example: the first call with
        // 3,000,000 µs gives progress 0; a later call with 4,500,000 µs gives (1,500,000 / 1000) =
        // 1500.
        if (fisrstPlayPosition == -1 && timeStamp >= 0) {
            fisrstPlayPosition = timeStamp;
        }
        mSeekBar.setProgress((int) ((timeStamp - fisrstPlayPosition) / 1000L));
        LogUtil.e("ringcut", "timeStamp:" + timeStamp + " fisrstPlayPosition:" + fisrstPlayPosition);
    }

    @Override
    public void setSeekBarVisible(int visibility) {
        mSeekBar.setVisibility(visibility);
    }

    @Override
    public int getSeekBarVisible() {
        return mSeekBar.getVisibility();
    }

    @Override
    public void showView() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void startEngine() {
        // Resumes playback only when the user had been playing; stopEngine below has the same rule
        // for stopping.
        if (isOnResumePausePlaying) {
            changePlayBtnState();
        }
    }

    @Override
    public void stopEngine() {
        if (isOnResumePausePlaying) {
            changePlayBtnState();
        }
    }

    public void onResume() {
        // The controller listens only while the screen is in the foreground; onPause undoes this.
        if (null != ringOpenUtils) {
            ringOpenUtils.register();
        }
    }

    public void onPause() {
        if (null != ringOpenUtils) {
            ringOpenUtils.unregister();
        }
    }

    @Override
    public void onDestroy() {
        // The MV source file, or a local source the entry asked to delete, is removed before the
        // bus and controller are released.
        if (isMvCut || isDelOriginalFile) {
            deleteFile();
        }
        RxBus.getInstance().destroy(this);
        if (null != ringOpenUtils) {
            ringOpenUtils.release();
            ringOpenUtils = null;
        }
    }

    private void deleteFile() {
        VideoRingDownloader.deleteFile(filePath);
    }

    @Override
    public void setPresenter(VideoRingCutConstruct.Presenter presenter) {
        // Any presenter that is not a VideoRingCutPresenter is ignored, and mPresenter keeps its
        // previous value.
        if (presenter instanceof VideoRingCutPresenter) {
            mPresenter = (VideoRingCutPresenter) presenter;
        }
    }

    @Override
    public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
        LogUtil.e("ringcut", "onPlaybackPreloadingCompletion");
    }

    @Override
    public void onPlaybackStopped(NvsTimeline nvsTimeline) {
        // Restores the play icon and makes the button clickable again after changePlayBtnState
        // disabled it.
        mPlayBtnImg.setBackgroundResource(R.drawable.icon_videoring_play);
        mPlayBtnImg.setVisibility(View.VISIBLE);
        mPlayBtnImg.setClickable(true);
        LogUtil.e("ringcut", "onPlaybackStopped");
    }

    @Override
    public void onPlaybackEOF(NvsTimeline nvsTimeline) {
        LogUtil.e("ringcut", "onPlaybackEOF");
        // Goes through a pool thread and back through m_handler, which then sends UPDATE_PLAYSTATE
        // so the thumbnail strip scrolls left on the handler's thread.
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                m_handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = UPDATE_PLAYSTATE;
                        m_handler.sendMessage(message);
                    }
                });
            }
        });
    }

    @Override
    public void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long timestamp) {
        // The first position callback makes the play button clickable again after
        // changePlayBtnState disabled it.
        if (!mPlayBtnImg.isClickable()) {
            mPlayBtnImg.setClickable(true);
        }
        LogUtil.e("ringcut", "onPlaybackTimelinePosition" + timestamp + " endTime:" + endTime);
        if (m_multiThumbnailSequenceView != null && !isPlayOrSeekBarState) {
            isPlayOrSeekBarState = true;
        }

        updateSeekBar(timestamp);

        // Stops 40 ms before endTime, since the second test covers the first: with endTime at 10
        // s, a position of 9.97 s already stops. The engine stops, the resume flag is cleared and
        // the timeline seeks back to the window start, which is the scroll offset plus trim-in.
        if (timestamp >= endTime || (timestamp + 40 * 1000L) >= endTime) {
            mPresenter.stopEngine();
            isOnResumePausePlaying = false;
            mPresenter.seekTimeline(timestamp, 2);
            mPresenter.seekTimeline(scrollTimeStamp + mPresenter.getTrimIn(), 2);
        }
    }

    @Override
    public void setEndTime(long endTime) {
        // The value is compared with each playback position in onPlaybackTimelinePosition.
        this.endTime = endTime;
        LogUtil.e("ringcut", "setEndTime:" + this.endTime);
    }

    @Override
    public void onColverDragChanged(int left, int right) {
        // Recomputes the seek-bar maximum first, then moves the seek-bar margins to follow the
        // dragged handles.
        mPresenter.setSeekBarMax();
        setSeekBarLayout(left, right);
    }

    @Override
    public void setFisrstPlayPosition(long fisrstPlayPosition) {
        this.fisrstPlayPosition = fisrstPlayPosition;
    }

    /**
     * 返回键
     */
    public boolean onKeyDown(int keyCode) {
        // Always returns false after opening the confirmation dialog.
        showBackDialog();
        return false;
    }

    private void showBackDialog() {
        // Cancel only closes the dialog; confirm finishes the activity.
        backDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(),
                "咪咕提示",
                "确认放弃正在制作的彩铃？",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        if (backDialog != null && backDialog.isShowing()) {
                            backDialog.dismiss();
                        }
                    }

                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        getActivity().finish();
                    }

                },
                "取消", "确定");
    }
}
