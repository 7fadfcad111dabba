/*
 * Lists local videos in a three-column grid and uploads a chosen one, with a name the user types,
 * as a ring video. It also tracks how many uploads the user has left. The presenter feeds videos
 * in through showLocalVideo, sortListVideo or showMoreVideo. Tapping an item records
 * selectorPosition and hands the video to RingUtils. In the name dialog, the done button checks
 * the name and the login, then starts business type "9". Its continueNext or onOpenSuccess calls
 * executeUpload, which leads to changeUploadSate and uploadVideoToService. Shared state such as
 * uploadStep, selectorPosition, balanceNum and the ids saved in preferences links these steps, so
 * initWidget and showUploadDialog must run before an upload starts.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.LocalMvCutUploadResult;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.UIUploadVideoRingTimesEntity;
import pelmezo.mobilemusic.renascence.ui.adapter.UploadVideoRingAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.UploadVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.UploadVideoRingPresenter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.UploadProgressCallback;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.event.PayFinishRxEvent;
import com.zendarel.utils.LogUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen delegate that acts as the View side of the upload contract. It receives data from
 * UploadVideoRingPresenter and events from RxBus, EventBus and the ring business controller.
 */
public class UploadVideoRingDelegate extends FragmentUIContainerDelegate implements UploadVideoRingConstruct.View {
    /**
     * Screen height in pixels, read in initWidget and used only to shift the name dialog upward.
     */
    private int sceneHeight;
    /**
     * Index into list of the tapped video; -1 means nothing is selected. Upload, removal and the
     * success handling all read it, and the success paths and refreshListView reset it to -1.
     */
    private int selectorPosition = -1;
    /**
     * 0 means idle or entering a name, 1 means an upload is running (set by executeUpload), 2
     * means the upload finished (set by uploadVideoFinish). The dialog buttons and the cellular
     * cancel branch on this value.
     */
    private int uploadStep = 0; //用来管理是取消还是完成的行为
    /**
     * Preferences file "uploadLocalVideo", opened in initWidget. It stores the uploaded id list
     * and the cellular prompt flag.
     */
    private SharedPreferences sp;
    /**
     * Saved under "isCheckWiFi" and defaults to true. Continuing on cellular data sets it to
     * false; cancelling the prompt sets it back to true.
     */
    private boolean isCheckWiFi; //是否提示免流
    private Dialog dialog;
    private Dialog cellularDataDialog;
    private String uploadVideoName;
    /**
     * Ids joined by commas, for example "12" after one upload and "12,40" after two. It is loaded
     * from and saved back to "videoIds", and used to mark videos in list as uploaded.
     */
    private StringBuilder uploadedVideoId; //已上传的视频id组合
    private Dialog tipsDialog;
    /**
     * Set by setInputFilter, isEmoji and isForeign on every done tap, just before the done handler
     * reads them, so they always reflect the current text.
     */
    private boolean isIncludeSymbol;
    private boolean isIncludeEmoji;
    private boolean isIncludeForeign;
    /**
     * Set to true in showView when the server reports a limit of zero.
     */
    private boolean isUploadAll;
    private TextView dialogTips;
    private EditText dialogInput;
    private TextView dialogDone;
    private TextView dialogCenterLine;
    private TextView dialogUploadingTips;
    private ProgressBar dialogUploadingProgressBar;
    private TextView dialogUploadingProgressContent;
    private TextView dialogSuccessContent;
    private LinearLayout dialogSuccessLL;
    private RelativeLayout dialogUploadingRL;
    /**
     * Uploads left, as shown in uploadBalance. A value of LIMIT_NUM or more hides the count, and
     * uploadSucShowTips counts it down.
     */
    private int balanceNum;

    /**
     * Backing data for the grid. The adapter is built on this same list, and selectorPosition
     * indexes into it.
     */
    private ArrayList<UploadLocalVideoEntity> list = new ArrayList<>();
    private UploadVideoRingAdapter ringAdapter;
    /**
     * Threshold at or above which the upload count is hidden. The subscription handlers pass
     * exactly 999999 to hide it.
     */
    private static final int LIMIT_NUM = 999999;
    private UploadVideoRingPresenter presenter;
    /**
     * Handler tied to the looper of the thread that builds this delegate. It is used to delay the
     * finish step by one second after a successful upload.
     */
    Handler handler = new Handler();

    /**
     * The fields below are bound by ButterKnife from the R2 ids of the root layout.
     */
    @BindView(R2.id.mobilemusic_view_custom_title_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R2.id.upload_video_ring_view_recycler)
    RecyclerView videoRecyclerView;
    @BindView(R2.id.base_ui_view_empty)
    LinearLayout emptyLL;
    @BindView(R2.id.layout_no_data_content)
    TextView emptyContent;
    @BindView(R2.id.upload_video_ring_upload_balance)
    TextView uploadBalance;
    @BindView(R2.id.base_ui_view_error_empty)
    EmptyLayout netEmpty;
    @BindView(R2.id.base_ui_view_empty_error)
    LinearLayout netEmptyLL;
    /**
     * Created in initWidget. It is registered in onResume, unregistered in onPause and released in
     * onDestroy. Its callback resumes the upload once business type "9" is cleared.
     */
    private RingBusinessController mRingOpenUtils;
    @Override
    public int getRootLayoutId() {
        // Root layout inflated for this delegate; it must contain every id bound above.
        return R.layout.video_ring_upload_view;
    }

    /**
     * Sets up listeners, preferences, the grid and the business callback. It must run before any
     * presenter callback, since those use sp, uploadedVideoId and the bound views.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // Registers this object with RxBus so the @Subscribe methods receive events; onDestroy
        // removes it.
        RxBus.getInstance().init(this);
        // Puts the empty/error layout into type 2 until data arrives.
        showLoading();
        // Mode 0 is Context.MODE_PRIVATE.
        sp = getActivity().getSharedPreferences("uploadLocalVideo", 0);
        // An empty string means no video has been uploaded yet, so localVideoIsUploaded skips
        // matching.
        uploadedVideoId = new StringBuilder(sp.getString("videoIds", ""));
        // Defaults to true, so the first upload on a non-excluded network shows the cellular
        // prompt.
        isCheckWiFi = sp.getBoolean("isCheckWiFi", true);
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });
        mTitleBar.setTitleTxt(getActivity().getString(R.string.video_ring_upload_choose_video));
        mTitleBar.setRightTxtVisibility(false);

        //点击网络错误布局，重新请求数据
        netEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                presenter.loadData();
            }
        });

        sceneHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //创建3列网格布局
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        // Three columns, which matches the position % 3 switch in UploadVideoRingItemDecoration.
        videoRecyclerView.setLayoutManager(manager);
        // The 6 is converted from dip to pixels in the decoration's constructor.
        UploadVideoRingItemDecoration decoration = new UploadVideoRingItemDecoration(6);
        videoRecyclerView.addItemDecoration(decoration);
        mRingOpenUtils = new RingBusinessController(getActivity());
        mRingOpenUtils.setCallback(new RingBusinessController.RingBusinessCallback() {
            @Override
            public void continueNext(String type) {
                // Only type "9" continues to the upload; this is the type the done button passes
                // to startBusiness. Other types only log.
                switch (type){
                    case "9":
                        executeUpload();
                        break;
                }
                LogUtils.e("mingyu","UploadVideoRingDelegate continueNext");
            }
            @Override
            public void continuePayNext(String type, String message, Map<String, String> paramsMap) {

            }

            @Override
            public void networkStart() {
                MiguProgressDialogUtil.getInstance().show(getActivity());
                LogUtils.e("mingyu","UploadVideoRingDelegate networkStart");
            }

            @Override
            public void networkFinish(boolean isTrue) {
                // Re-enables the done button, which the done handler disabled before starting the
                // business check. This lets the user tap again whatever the result.
                dialogDone.setClickable(true);
                MiguProgressDialogUtil.getInstance().dismiss();
                LogUtils.e("mingyu","UploadVideoRingDelegate networkFinish");
            }
        });
        // Applies the current skin to the whole root view after all widgets are configured.
        SkinManager.getInstance().applySkin(getRootView(),true);
    }

    /**
     * Shows a two-choice dialog with the given message. The only listener passed just dismisses
     * the dialog, and the field keeps a reference to it so the listener can do that.
     */
    private void tipsDialog(String message) {
        tipsDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), null, message, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (tipsDialog != null) {
                    tipsDialog.dismiss();
                }
            }
        }, null, null);
    }

    /**
     * 输入弹窗框
     **/
    private void showUploadDialog() {
        // Builds a new dialog on each call and reassigns every dialog view field.
        // changeUploadSate, executeUpload and the upload callbacks therefore act on the most
        // recently built dialog.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // A negative y moves the dialog up from centre. For example, a height of 2200 px gives
            // 2200 / 11 = 200 px up.
            lp.y = -(sceneHeight / 11);
            dialogWindow.setAttributes(lp);
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_upload_video_ring, null);
        dialog.setContentView(view);

        //上传视频彩铃弹窗和共有的 视图
        TextView dialogCancel = (TextView) view.findViewById(R.id.dialog_upload_video_ring_cancel);
        // Done and cancel stay in the dialog while it shows the name input; changeUploadSate hides
        // done and the centre line once an upload starts.
        dialogDone = (TextView) view.findViewById(R.id.dialog_upload_video_ring_done);
        dialogTips = (TextView) view.findViewById(R.id.dialog_upload_video_ring_title_content);
        dialogInput = (EditText) view.findViewById(R.id.dialog_upload_video_ring_input_name);
        dialogCenterLine = (TextView) view.findViewById(R.id.dialog_upload_video_ring_center_line);

        //上传成功之后才显示的两个视图
        dialogSuccessLL = (LinearLayout) view.findViewById(R.id.dialog_upload_finish_tips_ll);
        // Success views start hidden; uploadVideoFinish closes this dialog and shows a separate
        // success dialog instead.
        dialogSuccessLL.setVisibility(View.GONE);
        dialogSuccessContent = (TextView) view.findViewById(R.id.dialog_upload_video_ring_finish_tips);
        dialogSuccessContent.setVisibility(View.GONE);

        //点击上传布局之后确定之后的弹窗展示布局
        dialogUploadingTips = (TextView) view.findViewById(R.id.dialog_upload_video_ring_uploading_tips);
        // The progress views start hidden, and changeUploadSate reveals them when the upload
        // begins.
        dialogUploadingTips.setVisibility(View.GONE);
        dialogUploadingRL = (RelativeLayout) view.findViewById(R.id.dialog_upload_video_uploading_rl);
        dialogUploadingRL.setVisibility(View.GONE);
        dialogUploadingProgressBar = (ProgressBar) view.findViewById(R.id.dialog_upload_video_uploading_progressbar);
        dialogUploadingProgressBar.setVisibility(View.GONE);
        dialogUploadingProgressContent = (TextView) view.findViewById(R.id.dialog_upload_video_uploading_progress_content);
        dialogUploadingProgressContent.setVisibility(View.GONE);
        dialogCenterLine.setVisibility(View.VISIBLE);
        dialogDone.setVisibility(View.VISIBLE);
        dialogCancel.setVisibility(View.VISIBLE);

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Cancel always resets uploadStep to 0, even during an upload.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (uploadStep == 1) {
                }
                uploadStep = 0;
            }
        });

        dialogDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // The three checks run on every tap, before uploadStep is looked at, so the flags
                // match the text being submitted.
                setInputFilter(dialogInput.getText().toString());
                isEmoji(dialogInput.getText().toString());
                isForeign(dialogInput.getText().toString());
                // A name is accepted only in step 0 and only when it is non-empty. A symbol, emoji
                // or foreign character each show the same failure notice, checked in that order.
                if ((uploadStep == 0) && !TextUtils.isEmpty(dialogInput.getText().toString())) {
                    if (isIncludeSymbol) {
                        MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.video_ring_no_sample));
                    } else if (isIncludeEmoji) {
                        MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.video_ring_no_sample));
                    } else if (isIncludeForeign) {
                        MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.video_ring_no_sample));
                    } else {
                        // The upload needs a logged-in user with a bound phone number; otherwise
                        // the matching login or bind screen opens.
                        if(UserServiceManager.isLoginSuccess()){
                            if(StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())){
                                // Done stays disabled until the controller's networkFinish
                                // re-enables it, which blocks double submits while the business
                                // check runs.
                                dialogDone.setClickable(false);
                                new RingBusinessLogic().startBusiness("9");
                            }else{
                                MiguToast.showNomalNotice(BaseApplication.getApplication(),R.string.please_bind_phone);
                                UserServiceManager.startBindPhone();
                            }
                        }else{
                            MiguToast.showNomalNotice(getActivity(),R.string.please_login);
                            UserServiceManager.startLogin();
                        }
                    }
                } else if ((uploadStep == 0) && TextUtils.isEmpty(dialogInput.getText().toString())) {
                    MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.video_ring_no_name));
                } else if (uploadStep == 1) {

                } else if (uploadStep == 2) {
                    if (dialog != null && dialog.isShowing()) {
                        uploadStep = 0;
                        dialog.dismiss();
                    }
                }
            }
        });

        // Recolours the done button as the text changes: highlight colour when there is text,
        // title colour when it is empty.
        dialogInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    changeDialogOkColor(true);
                } else {
                    changeDialogOkColor(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.show();
        // The keyboard request follows show(), so the input already belongs to a visible window.
        showSoftKeyboard(true);
    }

    //根据是否有输入内容切换确定按钮颜色
    private void changeDialogOkColor(final boolean isHaveContent) {
        // Posts the colour change to the UI thread, so callers off the main thread can use it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isHaveContent) {
                    int color = SkinChangeUtil.getSkinColor(R.color.skin_MGHighlightColor, "skin_MGHighlightColor");
                    dialogDone.setTextColor(color);
                } else {
                    int color = SkinChangeUtil.getSkinColor(R.color.skin_MGTitleColor, "skin_MGTitleColor");
                    dialogDone.setTextColor(color);
                }
            }
        });
    }

    private void executeUpload() {
        // Runs on the UI thread because the business callbacks may arrive on another thread. It
        // marks step 1, hides the keyboard and passes the typed name on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadStep = 1;                                //正在上传
                showSoftKeyboard(false);
                changeUploadSate(dialogInput.getText().toString());
            }
        });
    }

    private void localVideoIsUploaded() {
        // An empty id list means no video is marked. One id without a comma is matched directly,
        // and a list such as "12,40" is split and each id matched.
        if (!(uploadedVideoId.toString().isEmpty())) {
            if (!(uploadedVideoId.toString().contains(","))) {
                //一条已上传的视频
                findSameVideo(uploadedVideoId.toString());
            } else {
                //多条的已上传视频
                String[] str = uploadedVideoId.toString().split(",");
                findSameVideos(str);
            }
        }
    }

    /**
     * 单条已上传的能匹配出来
     **/
    private void findSameVideo(String uploadVideoId) {
        // Marks every entry whose id equals the saved one. TextUtils.equals also copes with null
        // ids.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), uploadVideoId)) {
                list.get(i).setUploaded(true);
            }
        }
    }

    /**
     * 多条已上传的能匹配出来
     **/
    private void findSameVideos(String[] uploadVideoId) {
        // For each saved id, scans all videos, so the cost grows with saved ids times list size.
        // The loop variable shadows the list field inside the inner loop.
        for (String aUploadVideoId : uploadVideoId) {
            for (UploadLocalVideoEntity list : list) {
                // Adding "" turns a null id into the text "null", so such an entry matches only
                // the saved id "null".
                if (aUploadVideoId.equals(list.getId() + "")) {
                    list.setUploaded(true);
                }
            }
        }
    }

    /**
     * Either shows the cellular-data prompt and waits, or switches the dialog into progress mode
     * and starts the upload with the trimmed name.
     */
    private void changeUploadSate(String s) {
        // The prompt appears only when checkNetWork returns neither 999 nor 1002, isCheckWiFi is
        // true, and RingServiceManager reports flow tips as open. If any of these fails, the
        // upload starts at once.
        if ((NetUtil.checkNetWork() != 999 && (NetUtil.checkNetWork() != 1002)) && isCheckWiFi && RingServiceManager.getFlowTipsIsOpen()) {
            // Keeps the name so the prompt's buttons can call this method again with it.
            uploadVideoName = s;
            // The arguments 1008, false and "04" are passed through unchanged to the shared flow
            // dialog helper.
            cellularDataDialog = pelmezo.mobilemusic.ui.dialog.MiguDialogUtil.showFlowDialog(getActivity(), 1008, false, "04");
            EventHelper.getInstance().setText(cellularDataDialog, R.id.gprs_warm_message, getActivity().getString(R.string.setting_gprs_warm_lunch_message))
                    .setText(cellularDataDialog, R.id.gprs_warm_continue, "继续上传")
                    .setOnCilckListener(cellularDataDialog, R.id.gprs_warm_continue, new DoneViewListener())
                    .setOnCilckListener(cellularDataDialog, R.id.gprs_warm_cancel, new CancelViewListener())
                    .setOnCilckListener(cellularDataDialog, R.id.gprs_warm_free_flow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            // Clears the flag before the recursive call, so that call takes the
                            // else branch and starts the upload instead of prompting again.
                            isCheckWiFi = false;
                            sp.edit().putBoolean("isCheckWiFi", false).apply();
                            if ((uploadVideoName != null) && !(TextUtils.isEmpty(uploadVideoName))) {
                                changeUploadSate(uploadVideoName);
                            }
                            RingServiceManager.setUploadLogIdManagerOperation(3);
                            // Unlike the continue button, this button also switches the flow tips
                            // off everywhere, not only in this screen's preferences.
                            RingServiceManager.setFlowTipsIsOpen(false);
                            RingServiceManager.upFlowAlertPressed(2);//免流量
                            if (cellularDataDialog != null && cellularDataDialog.isShowing()) {
                                cellularDataDialog.dismiss();
                            }
                        }
                    });
            cellularDataDialog.show();
        } else {
            // Done is disabled and greyed for the rest of the upload, and then hidden a few lines
            // below.
            dialogDone.setEnabled(false);

            int color = SkinChangeUtil.getSkinColor(R.color.skin_MGSubTitleColor, "skin_MGSubTitleColor");
            dialogDone.setTextColor(color);
            dialogTips.setVisibility(View.GONE);
            dialogInput.setVisibility(View.GONE);
            dialogSuccessLL.setVisibility(View.GONE);
            dialogSuccessContent.setVisibility(View.GONE);
            dialogUploadingTips.setVisibility(View.VISIBLE);
            dialogUploadingRL.setVisibility(View.VISIBLE);
            dialogUploadingProgressBar.setVisibility(View.VISIBLE);
            dialogUploadingProgressContent.setVisibility(View.VISIBLE);
            dialogCenterLine.setVisibility(View.GONE);
            dialogDone.setVisibility(View.GONE);
            // Leading and trailing spaces are removed before the name goes into the query string.
            uploadVideoToService(s.trim());
        }
    }

    /**
     * Cellular prompt cancel button. During an upload it clears the pending name and cancels
     * requests tagged "ringUpload". It always turns the prompt back on and resets the step to 0.
     */
    private class CancelViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UEMAgent.onClick(v);
            if (uploadStep == 1) {
                uploadVideoName = "";
                OkGo.getInstance().cancelTag("ringUpload");
            }
            isCheckWiFi = true;
            sp.edit().putBoolean("isCheckWiFi", true).apply();
            uploadStep = 0;
            RingServiceManager.setUploadLogIdManagerOperation(3);
            RingServiceManager.upFlowAlertPressed(4);//取消
            if (cellularDataDialog != null && cellularDataDialog.isShowing()) {
                cellularDataDialog.dismiss();
            }
        }
    }

    /**
     * Cellular prompt continue button. It turns the prompt off for later uploads and restarts
     * changeUploadSate with the saved name, which now goes straight to uploading.
     */
    private class DoneViewListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UEMAgent.onClick(v);
            isCheckWiFi = false;
            sp.edit().putBoolean("isCheckWiFi", false).apply();
            if ((uploadVideoName != null) && !(TextUtils.isEmpty(uploadVideoName))) {
                changeUploadSate(uploadVideoName);
            }
            RingServiceManager.setUploadLogIdManagerOperation(3);
            RingServiceManager.upFlowAlertPressed(1);//继续
            if (cellularDataDialog != null && cellularDataDialog.isShowing()) {
                cellularDataDialog.dismiss();
            }
        }
    }

    /**
     * requestFocus always runs first. The keyboard is shown only when focus succeeds and showing
     * was asked for; otherwise the else branch hides it. Either action runs 50 ms later on a new
     * Handler bound to the calling thread's looper.
     */
    private void showSoftKeyboard(final boolean isShowSoftInput) {
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (dialogInput.requestFocus() && isShowSoftInput) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(dialogInput, InputMethodManager.SHOW_IMPLICIT);
                }
            }, 50);

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.hideSoftInputFromWindow(dialogInput.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }, 50);
        }
    }

    private void uploadVideoToService(final String inputVideoName) {
        // Does nothing without a valid selection, for example when selectorPosition is still -1 or
        // the list has shrunk.
        if (list != null && selectorPosition >= 0 && selectorPosition < list.size()) {
            File file = new File(list.get(selectorPosition).getPath());
            final String fileId = String.valueOf(list.get(selectorPosition).getId());
            // The whole file becomes the request body as an octet-stream, with no multipart
            // wrapper.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"),file);
            final StringBuilder paramsBuilder = new StringBuilder();
            // The metadata travels in the query string, with values appended as they are.
            // needPublic is always "1" and fileType is always ".mp4".
            paramsBuilder.append("?ua=").append(BizzSettingParameter.LOCAL_PARAM_UA);
            paramsBuilder.append("&version=").append(BizzSettingParameter.LOCAL_PARAM_VERSION);
            paramsBuilder.append("&nickName=").append(UserServiceManager.getNickName());
            paramsBuilder.append("&toneName=").append(inputVideoName);
            paramsBuilder.append("&fileType=").append(".mp4");
            paramsBuilder.append("&needPublic=").append("1");

            // activityId comes from the launching intent's extras and is added only when it is
            // present.
            String activityId = getActivity().getIntent().getStringExtra("activityId");
            if(!TextUtils.isEmpty(activityId)){
                paramsBuilder.append("&activityId=").append(activityId);
            }
            String start =   BizzNet.getUrlHostPd()+RingLibRingUrlConstant.URL_UPLOAD_LOCAL_VIDEO + paramsBuilder.toString();
            AnalyticsReporter.reportUserUploadAction("2");
            // Starts from the common request headers and adds four location fields, each sent as
            // "" when unset.
            Map<String, String> newheaders = MusicActionHelper.getRequestHeaders();
            newheaders.put("longitude", TextUtils.isEmpty(BizzSettingParameter.LOCATION_LONGITUDE) ? "" : BizzSettingParameter.LOCATION_LONGITUDE);
            newheaders.put("latitude", TextUtils.isEmpty(BizzSettingParameter.LOCATION_LATITUDE) ? "" : BizzSettingParameter.LOCATION_LATITUDE);
            newheaders.put("cityCode", TextUtils.isEmpty(BizzSettingParameter.LOCATION_CITY_CODE) ? "" : BizzSettingParameter.LOCATION_CITY_CODE);
            newheaders.put("adCode", TextUtils.isEmpty(BizzSettingParameter.LOCATION_AD_CODE) ? "" : BizzSettingParameter.LOCATION_AD_CODE);
            NetLoader.post(start)
                    .addDataModule(LocalMvCutUploadResult.class)
                    .addHeaders(new NetHeader() {
                        @Override
                        public Map<String, String> generateHeaders() {
                            return newheaders;
                        }
                    })
                    .requestBody(requestBody, new UploadProgressCallback<LocalMvCutUploadResult>() {
                        @Override
                        public void onFinished(boolean isFromCache) {

                        }

                        @Override
                        public void onStart() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogUploadingProgressBar.setProgress(0);
                                }
                            });
                        }

                        // Progress updates may come from a background thread, so they are applied
                        // on the UI thread.
                        @Override
                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            LogUtil.e("uploadProgress"+currentSize+"----"+totalSize+"----"+progress);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(dialogUploadingProgressBar != null && dialogUploadingProgressContent != null){
                                        // progress is a fraction. For example, 0.375 gives 37 and
                                        // the bar shows "37%". Values at or below 0, above 100, or
                                        // with zero network speed are ignored, which leaves the
                                        // last shown value.
                                        int currentProgress = (int) (progress * 100);
                                        if (currentProgress <= 0 || currentProgress > 100 || networkSpeed == 0) {
                                            return;
                                        }
                                        dialogUploadingProgressBar.setProgress(currentProgress);
                                        dialogUploadingProgressContent.setText(currentProgress + "%");
                                    }
                                }
                            });
                        }

                        // Handles a parsed response; only code "000000" counts as a finished
                        // upload.
                        @Override
                        public void onSuccess(LocalMvCutUploadResult noteLearningList) {
                            if(noteLearningList != null && TextUtils.equals("000000", noteLearningList.getCode())){
                                LogUtils.e("mingyu","UploadVideoRingDelegate:"+new Gson().toJson(noteLearningList));
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Adds this file's id to the saved list, for example ""
                                        // becomes "12" and then "12,40". It is saved at once so
                                        // the video stays marked after a restart.
                                        if ((uploadedVideoId.toString().isEmpty())) {
                                            uploadedVideoId.append(fileId);
                                        } else {
                                            uploadedVideoId.append(",").append(fileId);
                                        }
                                        uploadVideoName = "";
                                        sp.edit().putString("videoIds", uploadedVideoId.toString()).apply();
                                        dialogUploadingProgressBar.setProgress(100);
                                        // Shows 100% for one second, then runs the finish step and
                                        // clears the tapped item's selection flag and the
                                        // selection index.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadVideoFinish();
                                                if (selectorPosition >= 0 && selectorPosition < list.size()) {
                                                    list.get(selectorPosition).setSelector(false);
                                                    ringAdapter.notifyDataSetChanged();
                                                    selectorPosition = -1;
                                                } else {
                                                    return;
                                                }
                                            }
                                        }, 1000);
                                    }
                                });
                                // Items in the returned button list with an empty action URL get a
                                // fixed default. The data is then handed to the business logic.
                                // This runs on the callback thread, apart from the UI block above.
                                if(noteLearningList.getData() != null && noteLearningList.getData().getButtonList() != null && noteLearningList.getData().getButtonList().size() > 0){
                                    for(int i = 0; i < noteLearningList.getData().getButtonList().size(); i++){
                                        if(TextUtils.isEmpty(noteLearningList.getData().getButtonList().get(i).getActionUrl())){
                                            noteLearningList.getData().getButtonList().get(i).setActionUrl("mgmusic://crbt-my-diy-ring");
                                        }
                                    }
                                    new RingBusinessLogic().startBusiness(noteLearningList.getData());
                                }
                            }else if(noteLearningList != null && !TextUtils.isEmpty(noteLearningList.getInfo())){
                                MiguToast.showFailNotice(noteLearningList.getInfo());
                            }else{
                                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.unknown_error));
                            }
                        }

                        // Error path. A body that can be parsed as a result with code "200006" and
                        // data goes to the business logic instead of ending the upload.
                        @Override
                        public void onError(final ApiException e) {
                            LogUtil.e("mingyu","UploadVideoRingDelegate:"+e);
                            LocalMvCutUploadResult model = null;
                            // The exception text is parsed as JSON only when it contains both
                            // "code" and "data"; otherwise model stays null.
                            if(e != null && e.toString().contains("code") && e.toString().contains("data")){
                                model = new Gson().fromJson(e.toString(),LocalMvCutUploadResult.class);
                            }
                            if(model != null && !TextUtils.isEmpty(model.getCode()) && TextUtils.equals("200006", model.getCode()) && model.getData() != null){
                                new RingBusinessLogic().startBusiness(model.getData());
                                // Returns before the UI block, so the dialog stays open and
                                // uploadStep stays 1 in this case.
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Only an open dialog is closed and reset. The message is
                                        // parsed as JSON: code 300102 shows the server's info,
                                        // otherwise the notice depends on whether the remaining
                                        // count is zero.
                                        if ((dialog != null) && (dialog.isShowing())) {
                                            dialog.dismiss();
                                            uploadStep = 0;
                                            uploadVideoName = "";
                                            if(e != null && !TextUtils.isEmpty(e.getMessage())){
                                                JSONObject jsonObject = new JSONObject(e.getMessage());
                                                if(jsonObject.optInt("code") == 300102){
                                                    MiguToast.showFailNotice(jsonObject.optString("info"));
                                                    return;
                                                }
                                            }
                                            if (balanceNum == 0) {
                                                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.video_ring_all_upload);
                                            } else {
                                                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_upload_re_upload));
                                            }
                                        }
                                    } catch (Exception e) {
                                        ThrowableExtension.printStackTrace(e);
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Divides with BigDecimal and rounds half up to scale decimals. For example, div(2, 3, 2)
     * gives 0.67 and div(1, 3, 2) gives 0.33. A negative scale throws IllegalArgumentException,
     * and v2 = 0 makes divide throw ArithmeticException.
     */
    public double div(long v1, long v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 上传成功后
     **/
    private void uploadVideoFinish() {
        // Moves to step 2, closes the name dialog, and shows a one-choice success dialog only
        // while the activity is alive. It then tells the adapter which position was uploaded and
        // counts the balance down by one.
        uploadStep = 2;                   // 上传完成
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (getActivity() != null && !(getActivity().isFinishing())) {
            MiguDialogUtil.showDialogWithOneChoice(getActivity(), "上传成功", getActivity().getString(R.string.video_ring_upload_finish_upload), null, null);
        }
        if (selectorPosition >= 0) {
            ringAdapter.setUploadedPosition(selectorPosition);
        }
        uploadSucShowTips();
    }

    /**
     * Shows the empty layout with the no-local-video text and hides the balance line and the grid.
     */
    private void showNoLocalVideo() {
        emptyLL.setVisibility(View.VISIBLE);
        int color = SkinChangeUtil.getSkinColor(R.color.skin_MGHighlightColor, "skin_MGHighlightColor");
        emptyContent.setTextColor(getActivity().getResources().getColor(R.color.color_cccccc));
        emptyContent.setText(getActivity().getString(R.string.local_video_no_data));

        uploadBalance.setVisibility(View.GONE);
        videoRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Null hides the balance line. Otherwise a non-success code with info shows a toast, the
     * balance comes from limitNum, and a limit of 0 greys the title bar's right text and sets
     * isUploadAll.
     */
    @Override
    public void showView(UIUploadVideoRingTimesEntity entity) {
        if (entity == null) {
            uploadBalance.setVisibility(View.GONE);
        } else {
            emptyLL.setVisibility(View.GONE);
            String code = entity.getCode();
            if (!TextUtils.equals(code, "000000") && !TextUtils.isEmpty(entity.getInfo())) {
                MiguToast.showFailNotice(entity.getInfo());
            }
            refreshTipsView(entity.getLimitNum());
            if (entity.getLimitNum() == 0) {
                mTitleBar.setRightTxtColor(SkinManager.getInstance().getResourceManager().getColor(R.color.color_999999, "skin_MGTopbarTitleColor"));
                isUploadAll = true;
            }
            // Built from balanceNum after refreshTipsView has set it, so the number shown equals
            // the limit just received.
            SpannableStringBuilder spannableStringBuilder = setTextColorContent(getActivity().getString(R.string.video_ring_upload_balance_times), "" + balanceNum);
            uploadBalance.setText(spannableStringBuilder);
            videoRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the error/empty layout into type 2; it is called from initWidget before any data
     * arrives.
     */
    @Override
    public void showLoading() {
        netEmpty.setErrorType(2);
    }

    /**
     * Takes one video per call. Entries with an empty id are dropped, so an all-empty feed shows
     * the no-video layout. Uploaded marks are re-applied on every call, the adapter is created
     * only once, and the click listener is replaced each time.
     */
    @Override
    public void showLocalVideo(UploadLocalVideoEntity file) {
        if (!TextUtils.isEmpty(file.getId())) {
            list.add(file);
        }
        if (list.size() == 0) {
            showNoLocalVideo();
        } else {
            if (!(uploadedVideoId.toString().isEmpty())) {
                localVideoIsUploaded();
            }
            if (ringAdapter == null) {
                ringAdapter = new UploadVideoRingAdapter(getActivity(), list);
                videoRecyclerView.setAdapter(ringAdapter);
            }

            ringAdapter.setOnItemClickListener(new UploadVideoRingAdapter.UploadVideoRingItemListener() {
                @Override
                public void onItemClickListener(View itemView, int position) {
                    // The tapped index is stored before handing the video to RingUtils, so later
                    // upload and removal steps use this position.
                    selectorPosition = position;
                    UploadLocalVideoEntity item = selectorPosition>=0?list.get(selectorPosition):null;
                    RingUtils.uploadLocalVideo(getActivity(), item.getPath(),item,false,false,true, true);
                }
            });
        }
    }

    /**
     * Appends a video to both list and the adapter, but only after an adapter exists; a file that
     * arrives earlier is ignored.
     */
    @Override
    public void showMoreVideo(UploadLocalVideoEntity file) {
        if (ringAdapter != null && file != null) {
            list.add(file);
            ringAdapter.uploadSingleData(file);
        }
    }

    /**
     * Appends a whole batch. An empty result shows the empty view, and the network error layout is
     * always hidden. The adapter is created on the first batch and refreshed after that.
     */
    @Override
    public void sortListVideo(ArrayList<UploadLocalVideoEntity> arrayList) {
        if (list != null) {
            list.addAll(arrayList);
            if (list.size() == 0) {
                showEmptyView();
            }
        }
        netEmptyLL.setVisibility(View.GONE);
        if (ringAdapter == null) {
            ringAdapter = new UploadVideoRingAdapter(getActivity(), list);
            videoRecyclerView.setAdapter(ringAdapter);
        } else {
            ringAdapter.notifyDataSetChanged();
        }

        ringAdapter.setOnItemClickListener(new UploadVideoRingAdapter.UploadVideoRingItemListener() {
            @Override
            public void onItemClickListener(View itemView, int position) {
                selectorPosition = position;
                UploadLocalVideoEntity item = selectorPosition>=0?list.get(selectorPosition):null;
                RingUtils.uploadLocalVideo(getActivity(), item.getPath(),item,false,false,true, true);
            }
        });
    }

    /**
     * Empty state for the batch path: no-data text, with the error layout, balance line and grid
     * hidden.
     */
    @Override
    public void showEmptyView() {
        emptyLL.setVisibility(View.VISIBLE);
        emptyContent.setText(getActivity().getString(R.string.local_video_no_data));
        netEmptyLL.setVisibility(View.GONE);
        uploadBalance.setVisibility(View.GONE);
        videoRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Same entry point as continueNext with type "9": the business check passed, so the upload
     * goes ahead.
     */
    @Override
    public void onOpenSuccess() {
        //打开并购业务成功
        executeUpload();
    }

    /**
     * @param begin        前面的字符串
     * @param colorContent 需要改变颜色的content
     */
    private SpannableStringBuilder setTextColorContent(String begin, final String colorContent) {
        // Returns begin, then colorContent as a clickable span without underline, then the unit
        // string. For example, begin plus "3" plus the unit gives the balance line. A click paints
        // the widget's background in the highlight colour.
        SpannableStringBuilder text = new SpannableStringBuilder(begin);
        SpannableStringBuilder aboveBuilder = new SpannableStringBuilder(colorContent);
        //给数字部分设置可点击、无下划线的样式
        aboveBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UEMAgent.onClick(widget);
                widget.setBackgroundColor(SkinChangeUtil.getSkinColor(R.color.skin_MGHighlightColor, "skin_MGHighlightColor"));
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, colorContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(aboveBuilder);
        text.append(BaseApplication.getApplication().getString(R.string.video_ring_upload_balance_unit));
        return text;
    }

    /**
     * Flags any character from the ASCII and full-width punctuation class, or any space. For
     * example, "My ring" is flagged for its space and "ring#1" for '#', while "ring_1" passes this
     * check.
     */
    private void setInputFilter(String content) {
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]");
        Matcher matcher = pattern.matcher(content);
        isIncludeSymbol = matcher.find() || content.contains(" ");
    }

    /**
     * 判断是否包含Emoji字符
     */
    private void isEmoji(String source) {
        // Sets isIncludeEmoji when any character falls in the listed Unicode ranges; the result
        // only feeds the done handler.
        Pattern p = Pattern.compile("[\u2100-\u214F\u2190-\u21FF\u2300-\u23FF\u25A0-\u25FF\u2600-\u26FF\u2B00-\u2BFF\u2700-\u27BF\uD800-\uDBFF\uDC00-\uDFFF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(source);
        isIncludeEmoji = m.find();
    }

    /**
     *判断是否包含韩文、日文等外文字符
     */
    private void isForeign(String source) {
        // Sets isIncludeForeign when the text holds at least one character from either listed
        // range.
        Pattern p1 = Pattern.compile("[\uAC00-\uD7A3]+");
        Pattern p2 = Pattern.compile("[\u0800-\u4dff]+");
        Matcher m1 = p1.matcher(source);
        Matcher m2 = p2.matcher(source);
        isIncludeForeign = (m1.find() || m2.find());
    }

    /**
     * Accepts only an UploadVideoRingPresenter. Any other implementation is ignored and presenter
     * keeps its previous value, which can be null for netEmpty's retry click.
     */
    @Override
    public void setPresenter(UploadVideoRingConstruct.Presenter presenter) {
        if (presenter instanceof UploadVideoRingPresenter) {
            this.presenter = Preconditions.checkNotNull((UploadVideoRingPresenter) presenter);
        }
    }

    /**
     * Finish handling run on the UI thread. A null file does nothing; otherwise it finishes the
     * upload and clears the selected item's flag.
     */
    public void onUploadRingSuccess(final UploadLocalVideoEntity file) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    uploadVideoFinish();
                    if (selectorPosition >= 0) {
                        list.get(selectorPosition).setSelector(false);
                    }
                    ringAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * RxBus upload-success event on the main thread. True shows a success toast and counts the
     * balance down; false is ignored.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS,thread = EventThread.MAIN_THREAD)
    public void uploadSuc(Boolean isUpdate) {
        if (isUpdate) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(),R.string.diy_mv_upload_success);
            uploadSucShowTips();
        }
    }

    /**
     * Counts the balance down and redraws the line; a negative result is shown as "0", for example
     * 0 becomes -1 and "0" is displayed. The visibility of the line is not changed here.
     */
    private void uploadSucShowTips() {
        balanceNum--;
        SpannableStringBuilder spannableStringBuilder = setTextColorContent(getActivity().getString(R.string.video_ring_upload_balance_times), (balanceNum < 0 ? "0" : ""+balanceNum));
        uploadBalance.setText(spannableStringBuilder);
    }


    /**
     * Releases the business controller and removes this object from RxBus, which undoes the setup
     * in initWidget.
     */
    @Override
    public void onDestroy() {
        if (mRingOpenUtils != null) {
            mRingOpenUtils.release();
            mRingOpenUtils = null;
        }
        RxBus.getInstance().destroy(this);
    }

    /**
     * The business controller is registered only while the screen is resumed and unregistered in
     * onPause, so its callbacks arrive only in that window.
     */
    @Override
    public void onResume() {
        if (mRingOpenUtils != null) {
            mRingOpenUtils.register();
        }
    }

    @Override
    public void onPause() {
        if (mRingOpenUtils != null) {
            mRingOpenUtils.unregister();
        }
    }

    /**
     * Any RxBus event with this code sets the balance to 999999, which is at least LIMIT_NUM and
     * so hides the count.
     */
    @Subscribe(code = 20000011L,thread = EventThread.MAIN_THREAD)
    public void openMonthly(String open){
        refreshTipsView(999999);
    }

    /**
     * Removes the selected video from the grid; the Boolean is not used.
     */
    public void refreshList(Boolean open) {
        refreshListView();
    }

    /**
     * Only type "2" lifts the limit; other types change nothing.
     */
    @Subscribe(code = 20000010L,thread = EventThread.MAIN_THREAD)
    public void openVideoRingtone(String type){
        if(TextUtils.equals("2",type)){
            refreshTipsView(999999);
        }
    }

    /**
     * Delivered through greenrobot EventBus on the main thread; type 4408 lifts the upload limit
     * and other types do nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(TypeEvent subscribeRinkingEvent) {
        if(subscribeRinkingEvent != null && subscribeRinkingEvent.type != 0){
            switch (subscribeRinkingEvent.type){
                case 4408:
                    refreshTipsView(999999);
                    break;
                default:
                    break;
            }
        }

    }
    /**
     * RxBus payment result; code "0000" lifts the limit, and null events or other codes do
     * nothing.
     */
    @Subscribe
    public void onPayFinish(PayFinishRxEvent payFinishRxEvent) {
        if(null == payFinishRxEvent) return;
        LogUtil.d("PAY", payFinishRxEvent.getCode() + "");
        switch (payFinishRxEvent.getCode()) {
            case "0000":
                refreshTipsView(999999);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the limit and shows the balance line only when it is below LIMIT_NUM. For example, 3
     * shows it and 999999 hides it; the text is not redrawn here.
     */
    private void refreshTipsView(int limitNum) {
        balanceNum = limitNum;
        uploadBalance.setVisibility(balanceNum >= LIMIT_NUM ? View.GONE : View.VISIBLE);
    }

    /**
     * Removes the selected entry from the adapter's data list and from list, then clears the
     * selection. Each removal checks its own size, and nothing happens without an adapter or a
     * selection.
     */
    private void refreshListView() {
        if (ringAdapter != null) {
            if (selectorPosition == -1) {
                return;
            }
            ArrayList<UploadLocalVideoEntity> tempList = ringAdapter.getDataList();
            if (tempList != null && tempList.size() > selectorPosition) {
                tempList.remove(selectorPosition);
                ringAdapter.notifyDataSetChanged();
            }

            if (list != null && list.size() > selectorPosition) {
                list.remove(selectorPosition);
            }
            selectorPosition = -1;
        }
    }

    /**
     * Spacing between grid cells. The first column gets a right gap, the third a left gap, the
     * middle none, and every cell gets a bottom gap. The offsets use the literal 6 in pixels,
     * while space holds the dip-converted value.
     */
    private class UploadVideoRingItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public UploadVideoRingItemDecoration(int space) {
            this.space = DisplayUtil.dip2px(getActivity(), space);
        }

        /**
         * itemPosition % 3 gives the column of a three-column grid. For example, item 7 gives 1,
         * the middle column, which only gets the bottom gap.
         */
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            int i = itemPosition % 3;
            switch (i) {
                case 0:
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = 6;
                    outRect.bottom = 6;
                    break;
                case 1:
                    outRect.left = 0;
                    outRect.top = 0;
                    outRect.right = 0;
                    outRect.bottom = 6;
                    break;
                case 2:
                    outRect.left = 6;
                    outRect.top = 0;
                    outRect.right = 0;
                    outRect.bottom = 6;
                    break;
                default:
                    break;
            }
        }
    }
}
