/*
 * Shows a dialog where the user names a local video and then uploads it as a ring. The name is
 * checked on the device and then on the server. After that the dialog either asks for the video to
 * be saved first and waits for RxBus events (isSetRing), or it sends the file at filePath straight
 * away as an octet-stream request. Three layouts (input, uploading, finish) are swapped by
 * visibility as the flow moves on. The instance is registered with RxBus in onCreate, so the
 * @Subscribe methods receive save progress, the compiled path and the success signal, and it is
 * unregistered in onDestroy. The "uploadLocalVideo" preferences hold the in-flight path under
 * "breakUploading" and stored ids under "videoIds". Network requests are cancelled by tag.
 */
package com.zendarel.lib_ring.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.action.callback.UploadCallback;
import pelmezo.mobilemusic.bean.LocalMvCutUploadResult;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.VrbtDownloader;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.zendarel.android.entity.NetResult;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.auto_test_by_desc.AutoTestDialogFragment;
import com.zendarel.bizz.loder.UploadCheckLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class VideoRingUploadFragment extends AutoTestDialogFragment {

    @BindView(R2.id.publicLayout)
    LinearLayout publicLayout;

    @BindView(R2.id.upload_edit)
    EditText uploadEdit;

    @BindView(R2.id.inputLayout)
    LinearLayout inputLayout;

    @BindView(R2.id.uploadingLayout)
    LinearLayout uploadingLayout;

    @BindView(R2.id.finishLayout)
    LinearLayout finishLayout;

    @BindView(R2.id.uploadingTitle)
    TextView uploadingTitle;

    @BindView(R2.id.uploadingProgress)
    TextView uploadingProgress;

    @BindView(R2.id.uploadingCancel)
    TextView uploadingCancel;

    @BindView(R2.id.cancel)
    TextView cancel;

    @BindView(R2.id.ok)
    TextView ok;

    @BindView(R2.id.checkbox)
    CheckBox checkBox;

    @BindView(R2.id.finishCancel)
    TextView finishCancel;

    @BindView(R2.id.dialogRootLayout)
    RelativeLayout dialogRootLayout;

    /**
     * Opened in onCreate. Read for "videoIds" and "breakUploading"; the upload callbacks and the
     * cancel button write to it.
     */
    private SharedPreferences sp;
    /**
     * Loaded from "videoIds" in onCreate and written back as it is when an upload succeeds.
     */
    private StringBuilder uploadedVideoId;
    private String breakUploadingFile;
    /**
     * Set false when a request starts and true on success. fakeUploadingProgress shows 100% only
     * once this is true.
     */
    private boolean uploadFinish;

    private static final String VIDEO_RING_UPLOAD_TAG = "videoRingUploadTag";
    /**
     * Keeps the path from the arguments, because showUploadingView can replace filePath with a
     * compiled path. Used to delete the cached original when isDelOriginFile is set, and cleared
     * in onDestroy.
     */
    private String originFilePath = "";
    private String filePath = "";
    private String diyName;
    /**
     * True means the video must be saved through RxBus before the upload. It also picks the error
     * text and whether a lost network aborts the dialog.
     */
    private boolean isSetRing = false;
    /**
     * Copied into the upload result data before it is handed to RingBusinessLogic.
     */
    private boolean isNeedFinishActivity = false;
    private boolean isDelOriginFile = false;
    /**
     * Set true when showUploadingView starts a real upload and false on success or error. The
     * cancel button uses it to pick which event to post.
     */
    private boolean isStartUpload = false;

    /**
     * Counts progress callbacks; it is only logged.
     */
    private int fakeProgress = 0;

    /**
     * Optional outside listener, called from onDismiss after the dialog closes.
     */
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing arguments leave the field defaults. getActivity() must be non-null here because
        // preferences are read straight away.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filePath = getArguments().getString("file");
            originFilePath = filePath;
            isSetRing = getArguments().getBoolean("setUpload", false);
            isDelOriginFile = getArguments().getBoolean("isDelOriginFile", false);
            diyName = getArguments().getString("diyName");
            isNeedFinishActivity = getArguments().getBoolean("isNeedFinishActivity", false);
        }
        sp = getActivity().getSharedPreferences("uploadLocalVideo", Context.MODE_PRIVATE);

        // An absent key gives an empty builder.
        uploadedVideoId = new StringBuilder(sp.getString("videoIds", ""));
        breakUploadingFile = sp.getString("breakUploading", "");
        // Registers the @Subscribe methods of this instance. onDestroy undoes this, so events stop
        // reaching a destroyed fragment.
        RxBus.getInstance().init(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no dialog this returns null and no view is built, so the fragment only works when
        // it is shown as a dialog.
        Dialog dialog = getDialog();
        View rootView = null;
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back presses and outside touches don't close it; only the cancel, finish and
            // uploading-cancel buttons, or the flow itself, dismiss it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            rootView = inflater.inflate(R.layout.upload_video_ring_diaolog_frament, null);
            if (window != null) {
                // A zero color gives a transparent window background, so only the inflated layout
                // is drawn. Size and gravity are set later in setLayout.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound before any of the code below uses them. The dialog always opens in
        // the input state.
        ButterKnife.bind(this, view);
        inputLayout.setVisibility(View.VISIBLE);
        uploadingLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
        checkBox.setButtonDrawable(SkinChangeUtil.getCheckBoxDrawable(getResources(), R.drawable.migu_check_true, R.drawable.migu_check_false));

        if (!TextUtils.isEmpty(diyName)) {
            uploadEdit.setText(diyName);
            // Puts the cursor after the prefilled name.
            uploadEdit.setSelection(diyName.length());
        }
        checkBox.setClickable(true);
        // Checked by default, which makes needPublic "1" in the upload query unless the user
        // unticks it.
        checkBox.setChecked(true);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // The name is trimmed, so "  abc " is checked and uploaded as "abc". Network
                // availability is tested before local validation, and only a name that passes both
                // reaches the server check.
                final String userInputName = uploadEdit.getText().toString().trim();
                KeyBoardUtils.HideKeyboard(uploadEdit);
                if (!NetUtil.networkAvailable()) {
                    MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                } else {
                    if (RingUtils.validateRingName(userInputName, false)) {
                        checkName(userInputName);
                    }
                }
            }
        });

        // Runs after setOnClickListener, which makes the view clickable, so the disabled state set
        // here stays in force for an empty prefill.
        if (uploadEdit.getText().toString().trim().length() > 0) {
            ok.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_3b89b8));
            ok.setClickable(true);
        } else {
            ok.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
            ok.setClickable(false);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // Only closes the dialog; nothing started in this state is cancelled.
                dismiss();
            }
        });
        uploadingCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // 1028 is posted before any upload has started, EVENT_CODE_UPLOAD_CANCEL after. Either way,
                // requests under the upload tag are cancelled and the in-flight marker is cleared.
                if (isStartUpload) {
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_CANCEL, "");

                } else {
                    RxBus.getInstance().post(1028L, "");
                }
                // The upload uses the bare tag when there is no activityId, or the tag plus "="
                // and the id, so activityId "A1" gives "videoRingUploadTag=A1". Both are
                // cancelled.
                OkGo.getInstance().cancelTag(VIDEO_RING_UPLOAD_TAG);
                if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("activityId"))) {
                    OkGo.getInstance().cancelTag(VIDEO_RING_UPLOAD_TAG + "=" + getArguments().getString("activityId"));
                }
                // Clears the in-flight marker that uploadBefore stored.
                sp.edit().putString("breakUploading", "").apply();
                dismiss();
            }
        });
        finishCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                dismiss();
            }
        });

        // 设置输入框文本字数限制
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        // setFilters replaces any filters from the layout. Typed or pasted text past 20 characters
        // is cut off.
        uploadEdit.setFilters(filters);
        uploadEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text made only of whitespace counts as empty and disables ok, which matches the
                // trim used on submit.
                if (uploadEdit.getText().toString().trim().length() > 0) {
                    ok.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_3b89b8));
                    ok.setClickable(true);
                } else {
                    ok.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
                    ok.setClickable(false);
                }
            }
        });
    }

    /**
     * Sends the name as "rbtName" with the shared request headers through UploadCheckLoader. Only
     * onSuccess acts; start, finish and error are ignored, so a failed request leaves the dialog
     * in the input state with no message.
     */
    public void checkName(final String content) {
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                Map<String, String> headers = MusicActionHelper.getHeaders();
                return headers;
            }
        };
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("rbtName", content);
                return params;
            }
        };
        UploadCheckLoader uploadCheckLoader = new UploadCheckLoader(getActivity(), header, param, new SimpleCallBack<NetResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished(boolean isSuccess) {
            }

            @Override
            public void onSuccess(NetResult netResult) {
                // A null result does nothing. Code "000000" lets the flow go on, and any other
                // code shows the sensitive-words notice and stays on input.
                if (netResult != null) {
                    if (TextUtils.equals("000000", netResult.getCode())) {
                        LogUtil.e("xiaoming", "isSetRing:" + isSetRing);
                        if (isSetRing) {//首先保存到本地
                            if (VideoRingUploadFragment.this.getActivity() != null) {
                                // Posted to the main looper so the view changes run on the UI
                                // thread whichever thread delivers the callback.
                                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.e("xiaoming", "isSetRing handler");
                                        uploadingLayout.setVisibility(View.VISIBLE);
                                        uploadingTitle.setVisibility(View.VISIBLE);
                                        uploadingProgress.setText(0 + "%");
                                        uploadingTitle.setText(BaseApplication.getApplication().getResources().getString(R.string.mv_cut_save_loading));
                                        uploadingProgress.setTextColor(Color.parseColor("#e91e63"));
                                        inputLayout.setVisibility(View.GONE);
                                        finishLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                            // Asks for a save with the chosen name. Progress and completion come
                            // back as strings to showUploadingView. This event is posted even when
                            // the activity is gone.
                            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_ERROR_SAVE, content);
                        } else {
                            // Without a save step, the original file path is uploaded directly.
                            showUploadingView(filePath);
                        }
                    } else {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.commnent_contains_sensitive_words_and_symbol);
                    }
                }
            }

            @Override
            public void onError(ApiException throwable) {
            }
        });
        uploadCheckLoader.load(null);
    }

    /**
     * The one string argument carries three kinds of message. "onlySaveSuccess" hides the
     * uploading layout. "progress:NN" updates the percentage, so "progress:45" splits into two
     * parts and shows "45%". Anything else is taken as the file to upload.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING, thread = EventThread.MAIN_THREAD)
    private void showUploadingView(String compileFilePath) {
        if (!TextUtils.isEmpty(compileFilePath) && TextUtils.equals("onlySaveSuccess", compileFilePath)) {//仅保存成功后，关闭 保存进度框
            if (getActivity() != null) {
                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        uploadingLayout.setVisibility(View.GONE);
                    }
                });
            }
            LogUtil.e("xiaoming", "showUploadingView GONE");
        } else if (!TextUtils.isEmpty(compileFilePath) && compileFilePath.startsWith("progress")) {
            String[] progresses = compileFilePath.split(":");
            // A value with more than one colon, such as "progress:4:5", splits into three parts
            // and is ignored.
            if (progresses.length == 2) {
                uploadingProgress.setText(progresses[1] + "%");
            }

        } else {
            LogUtil.e("xiaoming", "showUploadingView uploadToServer");
            // A null or empty value also lands here. filePath then becomes empty and
            // uploadLocalFileToService does nothing, though isStartUpload is still set.
            filePath = compileFilePath;
            if (getActivity() != null) {
                // Set before the runnable is queued, so a cancel tapped in between already posts
                // EVENT_CODE_UPLOAD_CANCEL.
                isStartUpload = true;
                new Handler(getActivity().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        uploadingLayout.setVisibility(View.VISIBLE);
                        uploadingTitle.setVisibility(View.VISIBLE);
                        uploadingProgress.setText(0 + "%");
                        uploadingTitle.setText(BaseApplication.getApplication().getResources().getString(R.string.video_ring_uploading));
                        uploadingProgress.setTextColor(Color.parseColor("#e91e63"));
                        inputLayout.setVisibility(View.GONE);
                        finishLayout.setVisibility(View.GONE);
                        // The request starts only after the uploading layout is visible, inside
                        // the same UI-thread runnable.
                        uploadLocalFileToService();
                    }
                });
            }
        }
    }

    /**
     * Receives the success event that showUploadSuccessView posts 500 ms after an upload. false is
     * ignored; true shows the success notice and closes the dialog.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS, thread = EventThread.MAIN_THREAD)
    public void dismis(Boolean isSuc) {
        if (isSuc) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.diy_mv_upload_success);
            dismiss();

        }
    }


    // 上传到服务器
    private void uploadLocalFileToService() {
        // Does nothing when filePath is empty. The query is built from settings, the nickname, the
        // trimmed name, a fixed ".mp4" type and the checkbox. For example, the name "abc" with the
        // box ticked gives "...&toneName=abc&fileType=.mp4&needPublic=1".
        if (!TextUtils.isEmpty(filePath)) {
            final File file = new File(filePath);
            String title = "";
            String sessionId = "";
            String fileName = uploadEdit.getText().toString().trim();
            String needPublic = checkBox.isChecked()?"1":"0";
            // The whole file becomes the request body with a generic binary media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            StringBuilder builder = new StringBuilder();
            builder.append("?ua=").append(BizzSettingParameter.LOCAL_PARAM_UA);
            builder.append("&version=").append(BizzSettingParameter.LOCAL_PARAM_VERSION);
            builder.append("&nickName=").append(UserServiceManager.getNickName());
            builder.append("&toneName=").append(fileName);
            builder.append("&fileType=.mp4");
            builder.append("&needPublic=").append(needPublic);
            // activityId does two jobs: it adds a query parameter and it suffixes the request tag
            // that the cancel button clears.
            if (!TextUtils.isEmpty(getArguments().getString("activityId"))) {
                title = "=" + getArguments().getString("activityId");
                sessionId = "&activityId=" + getArguments().getString("activityId");
                builder.append(sessionId);
            }
            String url = BizzNet.getUrlHostPd() + RingLibRingUrlConstant.URL_UPLOAD_LOCAL_VIDEO + builder.toString();
            // Reported before the request is sent, whatever the outcome.
            AnalyticsReporter.reportUserUploadAction("2");
            // 上传地址与接口域名使用相同协议
            MusicActionHelper.uploadFile(url, VIDEO_RING_UPLOAD_TAG + title, requestBody, new UploadCallback() {
                @Override
                public void uploadBefore() {
                    // Upload callbacks can arrive after the fragment is detached, so each one
                    // checks isAdded before touching views or preferences.
                    if (isAdded()) {
                        LogUtil.i("okgo-----开始");
                        uploadFinish = false;
                        uploadingProgress.setText("0" + " " + "%");
                        // Stores the path being sent while the request runs. Success, error and
                        // user cancel each reset it to "".
                        sp.edit().putString("breakUploading", filePath).apply();
                    }
                }

                @Override
                public void uploadSuccess(final LocalMvCutUploadResult uploadResult) {
                    // isStartUpload is reset before the liveness check, so it is cleared even when
                    // the UI is gone.
                    isStartUpload = false;
                    if (Utils.isUIAlive(VideoRingUploadFragment.this)) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadingProgress.setText(100 + " " + "%");
                                sp.edit().putString("videoIds", uploadedVideoId.toString()).apply();
                                sp.edit().putString("breakUploading", "").apply();
                                LogUtil.i("okgo-----完成");
                                uploadFinish = true;
                                // When the result carries buttons, empty action URLs get a default
                                // deep link and the data goes to RingBusinessLogic. In that branch
                                // the local files are kept and no success event is scheduled.
                                if (uploadResult.getData() != null && uploadResult.getData().getButtonList() != null && uploadResult.getData().getButtonList().size() > 0) {
                                    uploadResult.getData().setNeedFinishActivity(isNeedFinishActivity);
                                    for (int i = 0; i < uploadResult.getData().getButtonList().size(); i++) {
                                        if (TextUtils.isEmpty(uploadResult.getData().getButtonList().get(i).getActionUrl())) {
                                            uploadResult.getData().getButtonList().get(i).setActionUrl("mgmusic://crbt-my-diy-ring");
                                        }
                                    }
                                    new RingBusinessLogic().handleUploadData(uploadResult.getData());
                                    LogUtils.e("xiaoming", "upload success dealwith RingBusinessLogic");
                                } else {
                                    LogUtils.e("xiaoming", "upload success");
                                    //把本地上传的文件 删除
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    //把归档的 原始文件的缓存 删除
                                    if (isDelOriginFile && !TextUtils.isEmpty(originFilePath)) {
                                        VrbtDownloader.deleteCache(originFilePath);
                                    }
                                    showUploadSuccessView();
                                }
                                // Hides the content without dismissing it. In the no-button branch
                                // dismissal comes from the delayed success event through dismis.
                                dialogRootLayout.setBackground(new ColorDrawable(0));
                                dialogRootLayout.setVisibility(View.INVISIBLE);

                            }
                        });
                    }
                }

                @Override
                public void uploadError(final Exception e) {
                    // Tries to read a structured result from the exception text when it mentions
                    // both "code" and "data". Code "200006" with data goes to RingBusinessLogic,
                    // and the dialog stays open.
                    isStartUpload = false;
                    if (isAdded()) {
                        LogUtil.e("xiaoming", "VideoRingUploadFragment:" + e);
                        sp.edit().putString("breakUploading", "").apply();
                        LocalMvCutUploadResult uploadResult = null;
                        if (e != null && e.toString().contains("code") && e.toString().contains("data")) {
                            uploadResult = new Gson().fromJson(e.toString(), LocalMvCutUploadResult.class);
                        }
                        if (uploadResult != null && !TextUtils.isEmpty(uploadResult.getCode()) && TextUtils.equals("200006", uploadResult.getCode()) && uploadResult.getData() != null) {
                            new RingBusinessLogic().handleUploadData(uploadResult.getData());
                        } else {
                            try {
                                // A non-empty message is parsed as JSON and its "info" is shown,
                                // then return keeps the dialog open; {"info":"x"} shows "x". A
                                // message that isn't JSON, such as "timeout", throws, shows the
                                // generic error and falls through to dismissal.
                                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                                    MiguToast.showFailNotice(new JSONObject(e.getMessage()).optString("info"));
                                    return;
                                } else {
                                    // Without a message, the text shown depends on isSetRing and
                                    // the dialog is then dismissed.
                                    if (!isSetRing) {
                                        MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_upload_re_upload));
                                    } else {
                                        MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_upload_error));
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_upload_error));
                            }
                            if (Utils.isUIAlive(getActivity()) && VideoRingUploadFragment.this != null) {
                                // Only a dialog that is still showing is dismissed, and the call
                                // sits in a try because dismiss can throw once the fragment's
                                // state has been saved.
                                try {
                                    if (getDialog() != null && getDialog().isShowing()) {
                                        dismiss();
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }
                    }
                }

                @Override
                public void upProgress(final long currentSize, final long totalSize, final float progress, long networkSpeed) {
                    if (isAdded()) {
                        // Progress is forwarded only while the fragment is attached.
                        fakeUploadingProgress(currentSize, totalSize, progress);
                    }
                }
            });
        }
    }

    private void showUploadSuccessView() {
        // Waits 500 ms, then posts the event that dismis in this fragment receives. It needs a
        // live activity, which the success callback checked before calling.
        new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS, true);
            }
        }, 500);
    }

    private void fakeUploadingProgress(final long currentSize, final long totalSize, final float progress) {
        LogUtil.e("xiaoming", "fakeProgress:" + fakeProgress + " currentSize:" + currentSize + " totalSize:" + totalSize + " progress:" + progress);
        // Counts every progress callback, including ones that arrive after the activity is gone.
        fakeProgress += 1;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any result other than 999 shows progress. The float is scaled and truncated,
                    // so 0.456 becomes 45. Only values from 1 to 100 are drawn.
                    if (NetUtil.checkNetWork() != 999) {
                        int curretProgress = (int) (progress * 100);
                        LogUtil.e("currentProgress", "currentProgress" + curretProgress + "----" + progress);
                        if (curretProgress > 0 && curretProgress <= 100) {
                            if (uploadingProgress != null) {
                                // 100% waits for uploadFinish, so a finished transfer stays below
                                // 100 until the success callback writes "100 %".
                                if (curretProgress != 100 || uploadFinish) {
                                    uploadingProgress.setText(curretProgress + "%");
                                }
                            }
                        }
                    }else {
                        // On 999 with a pending save, the error is shown, the save-error event is
                        // posted with the current filePath and the dialog closes. Without
                        // isSetRing nothing happens.
                        if (isSetRing) {
                            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_upload_error));
                            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_ERROR_SAVE, filePath);
                            dismiss();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, once the dialog window exists.
        setLayout();
    }


    private void setLayout() {
        if (getDialog() != null) {
            Window win = getDialog().getWindow();
            if (win != null) {
                WindowManager.LayoutParams p = win.getAttributes();
                // Wrap-content size centred on screen, so the dialog is as big as its layout.
                p.width = WindowManager.LayoutParams.WRAP_CONTENT;
                p.height = WindowManager.LayoutParams.WRAP_CONTENT;
                p.gravity = Gravity.CENTER;
                win.setAttributes(p);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the original path and unregisters from RxBus, so later events no longer reach
        // this instance.
        originFilePath = "";
        RxBus.getInstance().destroy(this);
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal handling runs first, then the outside listener, if one is set.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
