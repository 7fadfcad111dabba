/*
 * Lists the user's DIY rings and uploads a locally edited audio file to the server while a
 * progress panel is shown. The shared group list holds the server's rings at index 0 and audio
 * files found under the edit temp directory at index 1. getMyDIYRingList fills index 0 through
 * doResult, which then runs doSearchFileJob to fill index 1 and link matching local paths. Uploads
 * start from uploadDiyRing or onViewCreated, may pass through a data-traffic dialog and
 * uploadHandler, and end in dealUpload and uploadDIYRing. The isUploading and uploadIsSuccess
 * flags decide whether a network change restarts an upload, and RxBus delivers the annotated
 * events once onCreate registers the fragment.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.RingSetChildBean;
import pelmezo.mobilemusic.bean.musiclibgson.GsonDiyRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.view.RingExpandableListView;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.AppConstants;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.RingFileUtil;
import pelmezo.mobilemusic.util.Util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.entity.BaseVO;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.callback.UploadProgressCallback;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的DIY铃声
 */
@Deprecated
public class MyRingDIYFragment extends SlideFragment {

    /**
     * Inflated once and returned by every later onCreateView, so onViewCreated binds views and
     * listeners again on the same tree.
     */
    private View cacheView = null;
    private RingExpandableListView mRingExpandableListView;
    /**
     * Content type of the upload body: the raw file bytes form the whole request body, not a
     * multipart form.
     */
    private static final MediaType TYPE_STREAM = MediaType.parse("application/octet-stream");
    private boolean isShowTitle = false;
    /**
     * Upload parameters, filled from fragment arguments in onViewCreated or from an RBTSongItem in
     * uploadDiyRing, then read by dealUpload. ringUrl is the local file path; it is cleared after
     * a successful upload, so a later dealUpload shows the address-error toast instead of sending
     * again.
     */
    private String toneName = "";
    private String autoOrder = "";
    private String audioType = "";
    private String ringUrl = "";
    /**
     * When false, the uploaded local file is deleted once the server accepts it; it defaults to
     * true, so files are kept unless the arguments say otherwise.
     */
    private boolean isChecked = true;
    private LinearLayout mUploadLayout;
    private Button mCancelBtn;
    private TextView mRingNameTv;
    private TextView mCurrentSizeTv;
    private TextView mTotalSizeTv;
    private ProgressBar mProgressBar;
    private EmptyLayout emptyLayout;
    private View empty_view_DIY;
    private View emptyWhite;
    /**
     * Sections handed to the list view: index 0 from the server, index 1 from the local scan. It
     * is created in onViewCreated, so event handlers that clear it rely on the view having been
     * created.
     */
    private List<RingSetChildBean> group;
    /**
     * The file being uploaded and its size in whole kilobytes (length divided by 1024, rounded
     * down), which also sets the progress bar maximum.
     */
    private File uploadFile = null;
    private long fileSize = 0;
    /**
     * isUploading blocks a second upload request; together with uploadIsSuccess it stops
     * network-change handlers from restarting an upload that is running or already done.
     */
    private boolean uploadIsSuccess = false;
    private boolean isUploading = false;
    /**
     * Time of the first mobile-network event, -1 until one arrives; later events within 1500 ms of
     * it are ignored.
     */
    private long firstTime = -1;

    private Dialog mDialog;
    /**
     * Set when onViewCreated starts the upload; it tells the success callback to show the loading
     * layout instead of the progress dialog, and is then reset.
     */
    private boolean isCutRingUpload = false;

    @Subscribe(code = 1008776L, thread = EventThread.MAIN_THREAD)
    public void uploadringWeb(String eventCode) {
        String shortTermUrl = "app/v2/controller/order/vip-cailing.shtml";
        startWeb("开通彩铃包月", shortTermUrl);
    }

    @Subscribe(code = 1008752L, thread = EventThread.MAIN_THREAD)
    public void orderDiyRingSuccess(String code) {
        getMyDIYRingList();
    }


    @Subscribe(code = 1008739L, thread = EventThread.MAIN_THREAD)
    public void networkChangedWifi(String code) {

        // Restarts only when the panel is visible, nothing is running and the last upload did not
        // succeed, resetting the bar and label to zero first.
        if (mUploadLayout.isShown() && !isUploading && !uploadIsSuccess) {
            mProgressBar.setProgress(0);
            mCurrentSizeTv.setText("0K");
            dealUpload();
        }
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String code) {
        // Debounce: the first event records its time and still goes on, and each later event
        // within 1500 ms of that first time returns early. Example: events at 0, 1000 and 2000 ms,
        // where the first and third go on and the second is dropped. firstTime is never reset, so
        // after the first 1.5 s every event passes.
        if (firstTime == -1) {
            firstTime = System.currentTimeMillis();//初始化为当前系统时间
        } else {
            if (System.currentTimeMillis() - firstTime <= 1500) {//小于1.5s不弹出框
                return;
            }
        }
        // With the warning enabled and the panel visible, the user is asked. The two buttons post
        // message 8 or 9 to uploadHandler, and the second one also turns the warning off so later
        // uploads skip the dialog. The dialog is kept in mDialog so the listeners can dismiss it.
        if (mUploadLayout.isShown() && RingServiceManager.isNeedFlowWarning()) {
            mDialog = MiguDialogUtil.getDialogWithTwoChoice(getContext(), "流量提示", "WIFI已断开，正在使用数据流量，是否重新上传？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UEMAgent.onClick(v);
                                    uploadHandler.sendEmptyMessage(8);
                                    mDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UEMAgent.onClick(v);
                                    RingServiceManager.setFlowWarning(false);
                                    uploadHandler.sendEmptyMessage(9);
                                    mDialog.dismiss();
                                }
                            }, "取消上传", "重新上传"
            );

        } else if (mUploadLayout.isShown() && !RingServiceManager.isNeedFlowWarning() && !isUploading && !uploadIsSuccess) {
            mProgressBar.setProgress(0);
            mCurrentSizeTv.setText("0K");
            dealUpload();
        }
    }

    @Subscribe(code = 1008712L, thread = EventThread.MAIN_THREAD)
    public void uploadDiyRing(RBTSongItem rbtSongItem) {
        // Only one upload runs at a time; a request made during an upload is refused with a toast
        // and its item is not stored.
        if (isUploading) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "有铃音正在上传，请稍后再试");
        } else {
            if (rbtSongItem != null) {
                toneName = rbtSongItem.getSongName();
                // Auto-order and audio type are not taken from the item; the AppConstants defaults
                // are used here.
                autoOrder = AppConstants.DEFAULT_AUTO_ORDER;
                audioType = AppConstants.DEFAULT_AUDIO_TYPE;
                ringUrl = rbtSongItem.getDiyLocalPath();
                // 检测流量监控
                int networkType = NetUtil.checkNetWork();
                // The panel is shown before the network check so it stays visible while the
                // traffic dialog is up; dealUpload shows it again.
                if (StringUtils.isNotEmpty(ringUrl)) {
                    mUploadLayout.setVisibility(View.VISIBLE);
                }
                // Network types other than 1000, 1001 and 1003 upload at once. For those three,
                // the dialog appears only while the warning is enabled; otherwise the upload
                // starts anyway.
                if (networkType != 1000
                        && networkType != 1001
                        && networkType != 1003) {
                    dealUpload();
                } else if (RingServiceManager.isNeedFlowWarning()) {
                    mDialog = MiguDialogUtil.showDialogWithTwoChoice(getContext(), "流量提醒", "正在使用数据流量，是否继续上传彩铃？", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            UEMAgent.onClick(v);
                                            if (uploadHandler != null) {
                                                uploadHandler.sendEmptyMessage(8);
                                            }
                                            mDialog.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            UEMAgent.onClick(v);
                                            if (uploadHandler != null) {
                                                uploadHandler.sendEmptyMessage(9);
                                            }
                                            RingServiceManager.setFlowWarning(false);
                                            mDialog.dismiss();
                                        }
                                    }, "取消上传", "继续上传"
                    );

                } else {
                    dealUpload();
                }
            }
        }
    }

    /**
     * Receives the dialog choices. Message 8 applies only while the warning is on, the panel is
     * visible and no upload has succeeded: it hides the panel, clears the sections, shows the
     * progress dialog and reloads the server list. Message 9 restarts the upload under the same
     * guards as the network handlers.
     */
    private WeakHandler uploadHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8:
                    if (RingServiceManager.isNeedFlowWarning() && mUploadLayout.isShown() && !uploadIsSuccess) {
                        mUploadLayout.setVisibility(View.GONE);
                        group.clear();
                        showDialog();
                        getMyDIYRingList();
                    }
                    break;
                case 9:
                    if (mUploadLayout.isShown() && !isUploading && !uploadIsSuccess) {
                        LogUtil.e("diyupload", "重新上传");
                        mProgressBar.setProgress(0);
                        mCurrentSizeTv.setText("0K");
                        dealUpload();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Subscribe(code = 1008704L, thread = EventThread.MAIN_THREAD)
    public void freshDiyData(String code) {
        try {
            // Rescans local files only; section 0 from the server is kept and its local paths are
            // linked again.
            doSearchFileJob();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Subscribe(code = 1008706L, thread = EventThread.MAIN_THREAD)
    public void freshDelDiyData(String code) {
        try {
            // getMyDIYRingList's onFinished dismisses the progress dialog shown here.
            showDialog();
            getMyDIYRingList();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    public void getNewData() {
        // A reload entry for other classes; it shows no loading indicator of its own.
        getMyDIYRingList();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback stops whenever the fragment is reported as not visible to the user.
        if (!isVisibleToUser) {
            pauseMusic();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent so the same view can be returned again; the skin is applied
        // again on every call.
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.ring_mydiy_layout, null);
        }
        SkinManager.getInstance().applySkin(cacheView, true);
        return cacheView;
    }

    private void startWeb(String title, String url) {
        // Title and url travel in a Bundle to the routed browser page, with the mini player flag
        // off.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putBoolean("SHOWMINIPALYER", false);
        RingServiceManager.routeToPage(getActivity(), "browser", null, 0, false, bundle);
    }

    public void pauseMusic() {
        if (mRingExpandableListView != null) {
            mRingExpandableListView.pause();
        }
    }

    public void releaseMusic() {
        // Assumes onViewCreated has already bound the list view.
        mRingExpandableListView.release();
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        MiguProgressDialogUtil.getInstance().show(getActivity());
    }

    /**
     * 消除dialog
     */
    public void dismissDialog() {
        MiguProgressDialogUtil.getInstance().dismiss();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the @Subscribe methods with RxBus; onDestroy undoes it.
        RxBus.getInstance().init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus first, then detaches the list view's own bus subscription and
        // releases playback.
        RxBus.getInstance().destroy(this);
        mRingExpandableListView.destroyEventBus();
        releaseMusic();
    }

    @Override
    public boolean onBackPressed() {
        // Releases playback and pops this fragment directly; returning true reports the back press
        // as handled.
        releaseMusic();
        Util.popupFramgmet(getContext());
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sections start empty each time the view is created.
        group = new LinkedList<>();
        Bundle mBundle = getArguments();
        // Arguments override the upload fields. Missing keys fall back to empty strings, to true
        // for isChecked, and to the AppConstants defaults for autoOrder and audioType.
        if (mBundle != null) {
            isShowTitle = mBundle.getBoolean("isShowTitle", false);
            toneName = mBundle.getString("toneName", "");
            isChecked = mBundle.getBoolean("isChecked", true);
            autoOrder = mBundle.getString("autoOrder", AppConstants.DEFAULT_AUTO_ORDER);
            audioType = mBundle.getString("audioType", AppConstants.DEFAULT_AUDIO_TYPE);
            ringUrl = mBundle.getString("ringUrl", "");
            LogUtil.e("diyupload", audioType);
        }
        mUploadLayout = (LinearLayout) view.findViewById(R.id.my_diy_ring_uploadPart);
        mCancelBtn = (Button) view.findViewById(R.id.my_diy_ring_cancel);
        mRingNameTv = (TextView) view.findViewById(R.id.my_diy_ring_name);
        mTotalSizeTv = (TextView) view.findViewById(R.id.my_diy_ring_totalSize);
        mCurrentSizeTv = (TextView) view.findViewById(R.id.my_diy_ring_size);
        mProgressBar = (ProgressBar) view.findViewById(R.id.my_diy_ring_progress);
        initNetWorkView(view);
        // Title mode: the fragment acts as its own screen, shows the title bar and starts the
        // upload right away. The list is not loaded here but only after the upload succeeds or
        // after message 8.
        if (isShowTitle) {
            dismissNetworkView();
            SkinCustomTitleBar titleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
            titleBar.setVisibility(View.VISIBLE);
            // The divider shows only when the saved skin name equals "default"; an empty name
            // hides it.
            titleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())?false:MiguSharedPreferences.getPureSkinUseName().equals("default"));
            titleBar.setBackActionOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    releaseMusic();
                    // The title bar's back action finishes the hosting activity, whereas
                    // onBackPressed pops the fragment.
                    getActivity().finish();
                }
            });
            titleBar.setTitleTxt("我的DIY彩铃");
            // 检测流量监控
            int networkType = NetUtil.checkNetWork();
            if (StringUtils.isNotEmpty(ringUrl)) {
                mUploadLayout.setVisibility(View.VISIBLE);
            }
            if (networkType != 1000
                    && networkType != 1001
                    && networkType != 1003) {
                // Marks this as the start-up upload so the success callback uses the loading
                // layout.
                isCutRingUpload = true;
                dealUpload();
            } else if (RingServiceManager.isNeedFlowWarning()) {
                mDialog = MiguDialogUtil.showDialogWithTwoChoice(getContext(), "流量提醒", "正在使用数据流量，是否继续上传彩铃？", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        if (uploadHandler != null) {
                                            uploadHandler.sendEmptyMessage(8);
                                        }
                                        mDialog.dismiss();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        if (uploadHandler != null) {
                                            uploadHandler.sendEmptyMessage(9);
                                        }
                                        RingServiceManager.setFlowWarning(false);
                                        mDialog.dismiss();
                                    }
                                }, "取消上传", "继续上传"
                );

            } else {
                isCutRingUpload = true;
                dealUpload();
            }
        }
        new AlertDialog.Builder(getActivity())
                .setTitle("提醒")
                .setMessage("点击确定将取消上传彩铃任务！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UEMAgent.onClick(this, dialog, which);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UEMAgent.onClick(this, dialog, which);
                        Util.popupFramgmet(getContext());
                        releaseMusic();
                    }
                });
        // The list view is bound after the title-mode upload has started, which is why pauseMusic
        // and the layout helpers check it for null.
        mRingExpandableListView = (RingExpandableListView) view.findViewById(R.id.ring_expandableListView);
        mRingExpandableListView.initListView(getActivity());
        // Without the title, the loading layout is shown and the server list is requested;
        // doResult then triggers the local scan.
        if (!isShowTitle) {
            loadingNetworkView();
            getMyDIYRingList();
        }
    }

    /**
     * Sets the flags, shows the panel, wires Cancel, and fills in the name, size and bar maximum
     * before sending. Example: a 3,500,000-byte file gives fileSize 3417, shown as 3417K, with the
     * bar running from 0 to 3417. An empty ringUrl only shows the address-error toast and leaves
     * the flags unchanged.
     */
    private void dealUpload() {
        if (StringUtils.isNotEmpty(ringUrl)) {
            isUploading = true;
            uploadIsSuccess = false;
            mUploadLayout.setVisibility(View.VISIBLE);
            // Cancel passes this fragment to OkGo's cancelTag, the same tag uploadDIYRing puts on
            // the request. It then hides the panel and reloads the list behind the loading layout.
            // With the panel hidden, the network handlers no longer restart the upload.
            mCancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    OkGo.getInstance().cancelTag(MyRingDIYFragment.this);
                    mUploadLayout.setVisibility(View.GONE);
                    group.clear();
                    loadingNetworkView();
                    getMyDIYRingList();
                    isUploading = false;
                }
            });
            uploadFile = new File(ringUrl);
            fileSize = uploadFile.length() / 1024;
            mRingNameTv.setText(toneName);
            mTotalSizeTv.setText(fileSize + "K");
            mProgressBar.setMax((int) fileSize);
            uploadDIYRing(toneName, autoOrder, audioType);
        } else {
            MiguToast.showFailNotice("铃声地址错误");
        }
    }

    /**
     * Checks the file extension, builds the query string and posts the file as the request body,
     * reporting progress to the panel. A null or empty audio type or auto-order falls back to the
     * defaults.
     */
    private void uploadDIYRing(String toneName, String autoOrder, String audioType) {
        if (audioType == null || audioType.equals("")) {
            audioType = AppConstants.DEFAULT_AUDIO_TYPE;
        }
        if (autoOrder == null || autoOrder.equals("")) {
            autoOrder = AppConstants.DEFAULT_AUTO_ORDER;
        }
        // 是否是容许范围内的歌曲
        List<String> typeConstants = new ArrayList<>();
        Collections.addAll(typeConstants, AppConstants.RING_FILE_TYPES);

        String fileName = uploadFile.getName();
        String[] strs = null;
        String type = null;
        String endStr = null;
        // The extension is the text after the last dot, lower-cased: "Song.Final.MP3" splits into
        // Song, Final and MP3 and gives "mp3". A name without a dot, or one that splits into
        // nothing, returns without sending or showing any message.
        if (fileName.contains(".")) {
            strs = fileName.split("\\.");
            int length = strs.length;
            if (length > 0) {
                type = strs[length - 1];
                endStr = type.toLowerCase();
            } else {
                return;
            }
        } else {
            return;
        }

        try {
            // Only the tone name is URL-encoded as UTF-8; if encoding fails, the raw name is sent.
            // The nickname is appended as it is.
            toneName = URLEncoder.encode(toneName, "UTF-8");
        } catch (UnsupportedEncodingException e2) {
            ThrowableExtension.printStackTrace(e2);
        }
        // Only the first two entries of AppConstants.RING_FILE_TYPES are accepted; any other
        // extension shows the mp3/wav-only toast.
        if (endStr.equals(AppConstants.RING_FILE_TYPES[0]) || endStr.equals(AppConstants.RING_FILE_TYPES[1])) {
            RequestBody body = null;
            body = RequestBody.create(TYPE_STREAM, uploadFile);
            // Example result:
            // ?ua=…&version=…&nickName=…&toneName=<encoded>&autoOrder=…&fileType=mp3&audioType=…&startPositionOfAttachment=0&sizeOfAttachment=3417K.
            // The nickname is filled in only for a logged-in user whose nickname is not empty.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?ua=")
                    .append(BizzSettingParameter.LOCAL_PARAM_UA)
                    .append("&version=")
                    .append(BizzSettingParameter.LOCAL_PARAM_VERSION)
                    .append("&nickName=");
            if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName()))
                stringBuilder.append(UserServiceManager.getNickName());
            else
                stringBuilder.append("");
            stringBuilder.append("&toneName=")
                    .append(toneName)
                    .append("&autoOrder=")
                    .append(autoOrder)
                    .append("&fileType=")
                    .append(endStr)
                    .append("&audioType=")
                    .append(audioType)
                    .append("&startPositionOfAttachment=")
                    .append("0")
                    .append("&sizeOfAttachment=")
                    .append(fileSize)
                    .append("K");
            AnalyticsReporter.reportUserUploadAction("1");//上传音频事件
            // Tagged with this fragment so the Cancel button can stop it, and sent with the
            // network interceptor from BaseInterceptorManager.
            NetLoader.post(MiGuURL.getQueryUploaddiy() + stringBuilder.toString())
                    .addDataModule(BaseVO.class)
                    .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                    .tag(this)
                    .requestBody(body, new UploadProgressCallback<BaseVO>() {
                        public void onStart() {
                        }

                        public void onFinished(boolean isFromCache) {
                        }

                        @Override
                        public void onSuccess(BaseVO respInfo) {
                            // Only the code "000000" counts as accepted. Any other response toasts
                            // the server's info text, or the generic unknown-error string when
                            // there is none.
                            if ((respInfo != null && TextUtils.equals("000000", respInfo.getCode()))) {
                                // State changes run on the UI thread. uploadIsSuccess and the
                                // cleared ringUrl keep the network handlers and dealUpload from
                                // sending the same file again.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadIsSuccess = true;
                                        isUploading = false;
                                        ringUrl = "";

                                        MiguToast.showSuccessNotice(BaseApplication.getApplication(), "上传成功，审核通过后即可设置为彩铃");
                                        if (mUploadLayout != null) {
                                            mUploadLayout.setVisibility(View.GONE);
                                            // The local file is removed only when isChecked is
                                            // false and the file still exists.
                                            if (!isChecked && uploadFile != null && uploadFile.exists()) {
                                                uploadFile.delete();
                                            }
                                            group.clear();
                                            // A start-up upload reloads behind the loading layout
                                            // and resets the flag; any other upload shows the
                                            // progress dialog, which the list request's onFinished
                                            // dismisses.
                                            if (isCutRingUpload) {
                                                loadingNetworkView();
                                                isCutRingUpload = false;
                                            } else {
                                                showDialog();
                                            }
                                            getMyDIYRingList();
                                        }
                                    }
                                });


                            } else if (respInfo != null && !TextUtils.isEmpty(respInfo.getInfo())) {
                                MiguToast.showFailNotice(respInfo.getInfo());
                            } else {
                                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.unknown_error));
                            }
                        }

                        public void onError(ApiException e) {
                            // Clears isUploading on the UI thread so a new upload request, or a
                            // network change while the panel is still visible, can start again.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isUploading = false;
                                    Util.toastErrorInfo(e);
                                }
                            });

                        }

                        // Converts byte counts to whole kilobytes for the bar and the label, using
                        // totalSize for the bar when progress equals 1. Example: currentSize
                        // 1,048,576 sets the bar to 1024 and the label to 1024K.
                        public void upProgress(final long currentSize, final long totalSize, final float progress, final long networkSpeed) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mProgressBar != null && mCurrentSizeTv != null) {
                                        if (progress == 1) {
                                            mProgressBar.setProgress((int) (totalSize / 1024));
                                        } else {
                                            mProgressBar.setProgress((int) (currentSize / 1024));
                                        }
                                        LogUtil.e("diyupload upProgress", "" + currentSize);
                                        mCurrentSizeTv.setText(currentSize / 1024 + "K");
                                    }
                                }
                            });
                        }
                    });
        } else {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "只支持mp3和wav类型的歌曲");
        }
    }


    private void getMyDIYRingList() {
        // Tagged with this fragment like the upload. A null response leaves the sections
        // untouched, and only onFinished runs.
        NetLoader.get(MiGuURL.getQueryRingdiylist()).tag(this)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<GsonDiyRingResponse>() {
                    @Override
                    public void onSuccess(GsonDiyRingResponse gsonDiyRingResponse) {
                        if (gsonDiyRingResponse != null) {
                            doResult(gsonDiyRingResponse);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Error layouts replace only an empty list; when sections are already
                        // loaded, only the toast appears. An available network selects the
                        // data-fault layout, otherwise the no-network one.
                        if (group.size() == 0) {
                            if (NetUtil.networkAvailable()) {
                                dataFaultNetworkView();
                            } else {
                                noNetworkView();
                            }
                        }
                        Util.toastErrorInfo(e);
                    }

                    @Override
                    public void onFinished(boolean isFromCache) {
                        super.onFinished(isFromCache);
                        // Runs after both success and error, so every caller that calls showDialog
                        // before this request relies on it to close the dialog.
                        dismissDialog();
                    }
                });
    }


    /**
     * Rebuilds section 0 from the response: stops playback, clears all sections, marks each server
     * item as DIY and online, and adds exactly one section, which is empty when the list is
     * missing or empty. The local scan then adds section 1.
     */
    private void doResult(GsonDiyRingResponse gsonDiyRingResponse) {
        RingSetChildBean rsChild = null;
        releaseMusic();
        group.clear();
        if (gsonDiyRingResponse.getList() != null && gsonDiyRingResponse.getList().size() > 0) {
            rsChild = new RingSetChildBean();
            rsChild.setNumber(gsonDiyRingResponse.getList().size());
            for (RBTSongItem diyTemp : gsonDiyRingResponse.getList()) {
                diyTemp.setDIYRing(true);
                diyTemp.setLocalOnline(true);
            }
            rsChild.setChildList(gsonDiyRingResponse.getList());
            group.add(rsChild);
        } else {
            rsChild = new RingSetChildBean();
            group.add(rsChild);
        }
        mRingExpandableListView.initRingSetData(group);
        // Hides the empty layouts early when the server returned items; doSearchFileJob makes the
        // final choice.
        if (group.size() > 0 && group.get(0).getChildList().size() > 0) {
            dismissNetworkView();
        }
        doSearchFileJob();
    }


    private void doSearchFileJob() {
        // Scans the edit temp directory on the application's executor, then switches to the UI
        // thread to replace section 1 and link section 0 to local files.
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                String path = RingFileUtil.getEditTempDir();
                List<RBTSongItem> listTemp = searchFile(path);
                RingSetChildBean rsChild = new RingSetChildBean();
                rsChild.setNumber(listTemp == null ? 0 : listTemp.size());
                rsChild.setChildList(listTemp);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Section 1 is replaced rather than appended, so repeated scans keep two
                        // sections once section 0 exists. If group is still empty, the scan result
                        // becomes index 0.
                        if (group.size() >= 2) {
                            group.remove(1);
                        }
                        group.add(rsChild);

                        // Links each server item to the first local file with the same song name,
                        // or clears its local path. Example: a server item "Rain" and a local
                        // Rain.mp3 (scanned as "Rain") give the server item that file's path; a
                        // server item without a match gets an empty path.
                        if (listTemp != null) {
                            List<RBTSongItem> song = group.get(0).getChildList();
                            if (song != null) {
                                for (RBTSongItem onLine : song) {
                                    boolean flag = false;
                                    for (RBTSongItem localDiyTemp : listTemp) {
                                        if (onLine.getSongName().equals(localDiyTemp.getSongName())) {
                                            flag = true;
                                            onLine.setDiyLocalPath(localDiyTemp.getDiyLocalPath());
                                            break;
                                        }
                                    }

                                    if (!flag) {
                                        onLine.setDiyLocalPath("");
                                    }
                                }
                            }
                        }
                        mRingExpandableListView.initRingSetData(group);
                        // Shows the list if either section has items, otherwise the no-data layout
                        // with its make-DIY entry.
                        if ((group.size() > 0 && group.get(0).getChildList().size() > 0) || (group.size() > 1 && group.get(1).getChildList().size() > 0)) {
                            dismissNetworkView();
                        } else {
                            noDataNetworkView();
                        }

                    }
                });
            }
        });
    }

    /**
     * Recursively collects files whose names contain ".mp3" or ".wav" anywhere. A directory for
     * which listFiles returns null adds nothing. The song name is the text before the first dot,
     * so "my.ring.mp3" becomes "my", and files that share a first segment match the same server
     * name.
     */
    private List<RBTSongItem> searchFile(String path) {
        List<RBTSongItem> listTemp = new ArrayList<>();
        File rootFile = new File(path);
        File[] files = rootFile.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    String fileName = file.getName();
                    if (fileName.contains(".mp3") || fileName.contains(".wav")) {
                        RBTSongItem songInfo = new RBTSongItem();
                        String substring = fileName.substring(0, fileName.indexOf("."));
                        String dairy = file.getPath();
                        songInfo.setSongName(substring);
                        songInfo.setDiyLocalPath(dairy);
                        songInfo.setDIYRing(true);
                        songInfo.setLocalDiy(true);
                        listTemp.add(songInfo);
                    }
                } else if (file.isDirectory()) {
                    listTemp.addAll(searchFile(file.getPath()));
                }
            }
        }
        return listTemp;
    }


    /**
     * 初始化网络监听布局
     */
    private void initNetWorkView(View view) {
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        emptyWhite = view.findViewById(R.id.empty_white);
        empty_view_DIY = view.findViewById(R.id.empty_view_DIY);
        TextView textView = (TextView) view.findViewById(R.id.nodata_madeDIY);
        // The no-data text pops this fragment and routes to the "crbt-homepage" page with the DIY
        // flag set to false.
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getContext());
                Bundle bundle = new Bundle();
                bundle.putBoolean(BizzIntentKey.BUNDLE_SHOW_RING_DIY, false);
                RingServiceManager.routeToAllPage(getActivity(), "crbt-homepage", "", 0, false, false, bundle);
            }
        });

        // Tapping the empty layout retries: it shows the loading layout, clears the sections and
        // loads from the server again.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                loadingNetworkView();
                group.clear();
                getMyDIYRingList();
            }
        });
    }


    private void loadingNetworkView() {
        // Error type 2 together with the white cover; dismissNetworkView removes both.
        emptyLayout.setErrorType(2, null);
        emptyWhite.setVisibility(View.VISIBLE);
    }

    private void dismissNetworkView() {
        // Shows the list, sets error type 4 and hides both the cover and the DIY empty view.
        if (mRingExpandableListView != null)
            mRingExpandableListView.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(4, null);
        emptyWhite.setVisibility(View.GONE);
        empty_view_DIY.setVisibility(View.GONE);
    }

    private void noDataNetworkView() {
        // Error type 3 with the DIY empty view shown and the list hidden; the white cover is left
        // as it is.
        emptyLayout.setErrorType(3, null);
        empty_view_DIY.setVisibility(View.VISIBLE);
        if (mRingExpandableListView != null) {
            mRingExpandableListView.setVisibility(View.GONE);
        }
    }


    private void noNetworkView() {
        // Error types 1 and 6 both hide the DIY empty view and the list; getMyDIYRingList's
        // onError chooses between them.
        empty_view_DIY.setVisibility(View.GONE);
        emptyLayout.setErrorType(1, null);
        if (mRingExpandableListView != null) {
            mRingExpandableListView.setVisibility(View.GONE);
        }
    }

    private void dataFaultNetworkView() {
        empty_view_DIY.setVisibility(View.GONE);
        emptyLayout.setErrorType(6, null);
        if (mRingExpandableListView != null) {
            mRingExpandableListView.setVisibility(View.GONE);
        }
    }


}
