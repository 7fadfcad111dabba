/*
 * Runs the "my DIY ring" list screen. It binds the views, switches between the loading, empty and
 * error states, fills a RecyclerView with ring entries from the presenter, and uploads a local
 * ring file behind a progress dialog. Presenter callbacks may arrive off the UI thread, so most
 * view-contract methods post their work through runOnUiThread. An upload starts from the adapter's
 * upload button or from an interrupted path in the fragment arguments; startUpLoad may first show
 * a data-usage warning that reports back through uploadHandler, and dealUpload then hands the file
 * to the presenter. isUploading, uploadIsSuccess, curLocalPath and curSongName are shared across
 * these steps, and a name the server rejects leads to a rename dialog that retries the upload.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.action.upload.UploadCallback;
import pelmezo.mobilemusic.bean.LocalMvCutUploadResult;
import pelmezo.mobilemusic.bean.RingSetChildBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.construct.MyRingDIYFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyRingDIYFragmentPresenter;
import pelmezo.mobilemusic.ui.common.DiyPublishBtnShowOrHideListener;
import pelmezo.mobilemusic.ui.music_lib.MyRingDIYFragmentNew;
import pelmezo.mobilemusic.ui.music_lib.adapter.MyRingDIYAdapter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.android.WeakHandler;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.FileUtils;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.MyDiyRingActivity;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * View side of MyRingDIYFragmentConstruct: the presenter arrives through setPresenter and the
 * hosting fragment through setContentFragment, and both are dereferenced without null checks in
 * the listeners below.
 */
public class MyRingDIYFragmentDelegate extends BaseDelegate
        implements MyRingDIYFragmentConstruct.View {

    /**
     * Source of the "interruptPath" and "isFromDIYRingManage" arguments; the title-bar click
     * handler reads it directly, so it must be set before any click arrives.
     */
    private MyRingDIYFragmentNew contentFragment;
    private MyRingDIYFragmentConstruct.Presenter presenter;

    /**
     * Created lazily by the first showData call and reused afterwards, so later list results go
     * through updateGroup instead of a new adapter.
     */
    private MyRingDIYAdapter adapter;
    @BindView(R.id.empty_view) EmptyLayout emptyLayout;
    @BindView(R.id.ll_tips_audit) LinearLayout llTipsAudit;
    @BindView(R.id.rv_ring) RecyclerView rvRing;
    @BindView(R.id.empty_white) View emptyWhite;
    /**
     * Kept in fields so their own button listeners can dismiss them: dialog is the data-usage
     * warning, uploadDialog shows upload progress, and reNameDialog asks for a new ring name.
     */
    private Dialog dialog, uploadDialog, reNameDialog;

    /**
     * The last file path handed to an upload; the message-9 retry in uploadHandler and
     * saveInterruptPath read it back instead of taking a parameter.
     */
    private String curLocalPath;
    private String curSongName;

    /**
     * True from dealUpload until the upload succeeds, fails or is cancelled; together with
     * uploadIsSuccess it decides whether saveInterruptPath records the file and whether handler
     * messages act.
     */
    private boolean isUploading = false;
    private boolean uploadIsSuccess = false;
    /**
     * Path of an upload to resume, copied from the fragment arguments; showData consumes it once
     * and resets it to "" so later refreshes do not restart it.
     */
    private String interruptPath = "";
    /**
     * Percent label inside the current upload dialog, looked up again each time dealUpload builds
     * a dialog and reset to "0" before each upload.
     */
    private TextView tvProgres;

    private DiyPublishBtnShowOrHideListener scrollListener;
    /**
     * Scroll steps of this many pixels or fewer are ignored by onScrolled, so small jitters do not
     * toggle the publish button.
     */
    private static final int mScrollThreshold = 5;


    @Override
    public void setPresenter(MyRingDIYFragmentConstruct.Presenter presenter) {
        this.presenter = presenter;
    }

    public int getRootLayoutId() {
        return R.layout.ring_mydiy_layout_new;
    }

    /**
     * The interrupt path is copied only when the key is present; otherwise it stays "" and
     * showData skips the resume step.
     */
    public void setContentFragment(MyRingDIYFragmentNew mineFragment) {
        this.contentFragment = mineFragment;
        if (contentFragment.getArguments() != null
                && contentFragment.getArguments().containsKey("interruptPath")) {
            interruptPath = contentFragment.getArguments().getString("interruptPath", "");
        }
    }

    @Override
    public void initWidget() {
        // Wiring happens in a fixed order: the retry listener, skin, layout manager and scroll
        // listener are in place before loadingNetworkView shows the loading state.
        super.initWidget();

        // 无网点击重试
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // The loading state is shown before the presenter reloads the list, so the empty
                // layout does not keep showing the old error while the request runs.
                loadingNetworkView();
                presenter.getMyDIYRingList();
            }
        });

        //加载换肤
        SkinManager.getInstance().applySkin(mRootView, true);

        llTipsAudit.setOnClickListener(listener);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvRing.setLayoutManager(manager);
        setRecyclerViewScrollListener();

        loadingNetworkView();

        //加载换肤
        SkinManager.getInstance().applySkin(getRootView(), true);
    }

    /**
     * Does nothing until the first showData call has built the adapter.
     */
    public void upLoadRing() {
        if (adapter != null) {
            adapter.uploadRing();
        }
    }

    /**
     * Forwards pause(true) to the adapter; before the first data arrives there is no adapter and
     * the call is ignored.
     */
    @Override
    public void pause() {
        if (null != adapter) {
            adapter.pause(true);
        }
    }

    /**
     * Stores curLocalPath with RingServiceManager only while an upload is running and has not
     * succeeded; finished, failed or cancelled uploads leave isUploading false and are not
     * recorded.
     */
    public void saveInterruptPath() {
        if (isUploading && !uploadIsSuccess) {
            RingServiceManager.setCurrentUploadDiyRing(curLocalPath);
        }
    }

    /**
     * Dispatches by view id; this class registers it only on the audit tips row, and the two title
     * ids come from the design module's R.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UEMAgent.onClick(v);
            int i = v.getId();
            if (i == com.zendarel.design.R.id.custom_title_back) {
                getActivity().finish();

            } else if (i == com.zendarel.design.R.id.custom_title_right_rl) {
                // Acts only for a logged-in user; the bound-phone type picks the route, and a type
                // value outside the listed cases does nothing.
                if (UserServiceManager.isLoginSuccess()) {
                    switch (UserServiceManager.getBandPhoneType()) {
                        case "0":
                        case "5":
                        case "6":
                            // The condition is true only when the arguments exist, hold
                            // "isFromDIYRingManage" and that flag is true; null arguments or a
                            // missing key give false and the activity just finishes.
                            if (contentFragment.getArguments() != null
                                    && contentFragment.getArguments().containsKey("isFromDIYRingManage")
                                    ? contentFragment.getArguments().getBoolean("isFromDIYRingManage",
                                    false) : false) {
                                Bundle bundles = new Bundle();
                                bundles.putInt("type", 3);
                                RingServiceManager.routeToAllPage(getActivity(), "mgmusic://ringtone-open", "", 0, false, false, bundles);
                            } else {
                                getActivity().finish();
                            }
                            break;
                        case "3":
                        case "4":
                        case "1":
                        case "2":
                        case "-1":
                            if (contentFragment.getArguments() != null
                                    && contentFragment.getArguments().containsKey("isFromDIYRingManage")
                                    ? contentFragment.getArguments().getBoolean("isFromDIYRingManage",
                                    false) : false) {
                                // This group of phone types routes to the crbt-diy page with type
                                // 2, whereas the group above routes to the ringtone-open page with
                                // type 3.
                                Bundle bundles = new Bundle();
                                bundles.putInt("type", 2);
                                RingServiceManager.routeToAllPage(getActivity(), "mgmusic://crbt-diy", "", 0, false, false, bundles);
                            } else {
                                getActivity().finish();
                            }
                            break;
                    }

                }
            } else if (i == R.id.ll_tips_audit) {
                // Opens the audit tips page in the in-app browser with the tips title and with the
                // mini player hidden.
                Bundle bundle = new Bundle();
                bundle.putString("title",
                        BaseApplication.getApplication().getString(
                                R.string.my_diy_video_ring_tips_big_title));
                bundle.putString("url", "http://h5.ring.example/app/v3/p/color-ring/check/index.html");
                bundle.putBoolean("SHOWMINIPALYER", false);
                RingServiceManager.routeToPage(getActivity(), "browser", null, 0, false, bundle);
            }
        }
    };

    /**
     * Shows the loading state: error type 2 plus the white cover view; dismissNetworkView undoes
     * both with type 4 and GONE.
     */
    private void loadingNetworkView() {
        emptyLayout.setErrorType(2, null);
        emptyWhite.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTabTitleNum(int tabPosition, int numData) {
        // Forwards the tab count only when the host is a MyDiyRingActivity; any other host ignores
        // it.
        if (getActivity() instanceof MyDiyRingActivity) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((MyDiyRingActivity) getActivity()).setTabTitleNum(tabPosition, numData);
                }
            });
        }
    }

    @Override
    public void dismissNetworkView() {
        // Also called from inside showData's runnable, which posts a second runnable; the list is
        // made visible before the empty layout is cleared.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rvRing != null) {
                    rvRing.setVisibility(View.VISIBLE);
                }
                emptyLayout.setErrorType(4, null);
                emptyWhite.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void dataFaultNetworkView() {
        // Hides the list behind error type 6 but leaves the white cover view as it was.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyLayout.setErrorType(6, null);
                if (rvRing != null) {
                    rvRing.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void noNetworkView() {
        // Only switches the empty layout to type 1; the list visibility is not touched.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyLayout.setErrorType(1, null);
            }
        });

    }

    @Override
    public void dismissDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiguProgressDialogUtil.getInstance().dismiss();
            }
        });

    }

    /**
     * Runs on the calling thread, unlike dismissDialog, which posts to the UI thread.
     */
    public void showDialog() {
        MiguProgressDialogUtil.getInstance().show(getActivity());
    }

    @Override
    public void showData(final List<RingSetChildBean> group) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissNetworkView();
                // The first result builds the adapter and routes its upload button to startUpLoad
                // after storing the path and name; later results only replace the adapter's data.
                if (adapter == null) {
                    adapter = new MyRingDIYAdapter(getActivity(), group);
                    adapter.setUploadBtnClickListener(new MyRingDIYAdapter.UploadRing() {
                        @Override
                        public void upLoad(String localPath, String songName) {
                            curLocalPath = localPath;
                            curSongName = songName;
                            startUpLoad(localPath, songName);
                        }
                    });
                    rvRing.setAdapter(adapter);

                } else {
                    adapter.updateGroup(group);
                }
                // The presenter is handed to the adapter on every call, but only when it is the
                // concrete MyRingDIYFragmentPresenter.
                if (null != adapter) {
                    if (presenter instanceof MyRingDIYFragmentPresenter) {
                        adapter.setPresent((MyRingDIYFragmentPresenter) presenter);
                    }
                }

                // Resumes an interrupted upload once data is shown: if the file still exists and
                // the network check is not 999, the song name is the file name up to its first
                // dot, e.g. "my.ring.mp3" gives "my".
                if (!StringUtils.isEmpty(interruptPath)) {
                    File file = new File(interruptPath);
                    if (file.exists()) {
                        if (NetUtil.checkNetWork() != 999) {
                            curLocalPath = interruptPath;
                            String name = file.getName();
                            String songName = name.substring(0, name.indexOf("."));
                            curSongName = songName;
                            startUpLoad(interruptPath, songName);
                        } else if (NetUtil.checkNetWork() == 999) {
                            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                        }
                    }
                    // Cleared even when the file is missing or the network check failed, so a
                    // resume is tried at most once per fragment.
                    interruptPath = "";
                }
            }
        });
    }

    @Override
    public void onOpenSuccess() {
        // Asks the adapter to run its upload again once the presenter reports success.
        if (adapter != null) {
            adapter.uploadRing();
        }
    }

    private void startUpLoad(final String curRingUrl, final String songName) {
        int netWorkType = NetUtil.checkNetWork();
        // Only network types 1000, 1001 and 1003 can raise the warning dialog; every other result,
        // including 999, goes straight to dealUpload.
        if (netWorkType == 1000 || netWorkType == 1001 || netWorkType == 1003) {
            if (RingServiceManager.isNeedFlowWarning()) {
                // The first listener posts message 8; the second turns off future warnings with
                // setFlowWarning(false) and posts message 9. Both dismiss the dialog, and the
                // upload itself starts only through the handler.
                dialog = MiguDialogUtil.showDialogWithTwoChoice(
                        getActivity(),
                        "流量提醒",
                        "正在使用数据流量，是否继续上传彩铃？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                if (uploadHandler != null) {
                                    uploadHandler.sendEmptyMessage(8);
                                }
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                if (uploadHandler != null) {
                                    uploadHandler.sendEmptyMessage(9);
                                }
                                RingServiceManager.setFlowWarning(false);
                                dialog.dismiss();
                            }
                        }, "取消上传", "继续上传");
            } else {
                dealUpload(curRingUrl, songName);
            }
        } else {
            dealUpload(curRingUrl, songName);
        }
    }

    /**
     * Receives the warning dialog's choices. Message 8 cancels the presenter's upload while the
     * warning is still on and nothing has succeeded. Message 9 runs only when no upload is in
     * progress: it cancels any pending one, resets the label and restarts with curLocalPath and
     * curSongName, which every caller of startUpLoad sets to the same values first.
     */
    private WeakHandler uploadHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8:
                    if (RingServiceManager.isNeedFlowWarning() && !uploadIsSuccess) {
                        presenter.canlcleUpLoad();
                    }
                    break;
                case 9:
                    if (!isUploading && !uploadIsSuccess) {
                        presenter.canlcleUpLoad();
                        if (tvProgres != null) {
                            tvProgres.setText("0");
                        }
                        dealUpload(curLocalPath, curSongName);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * An empty path only shows an error toast; otherwise the flags are set, the progress dialog
     * opens at "0", and its cancel button cancels the presenter's upload and clears isUploading.
     */
    private void dealUpload(final String curRingUrl, String songName) {
        if (StringUtils.isNotEmpty(curRingUrl)) {
            isUploading = true;
            uploadIsSuccess = false;

            uploadDialog = MiguDialogUtil.showDialogWithOneChoiceProgress(getActivity(), "上传中",
                    "0", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            presenter.canlcleUpLoad();
                            isUploading = false;

                            if (getActivity() != null && !getActivity().isFinishing() && uploadDialog != null) {
                                uploadDialog.dismiss();
                            }
                        }
                    }, "取消");

            // The progress text view is resolved by name against the com.zendarel.bizz_v2 package
            // instead of being taken directly from R.
            tvProgres = (TextView) uploadDialog.findViewById(
                    RingUtils.getResourceId(getActivity(), R.id.tv_describe,
                            "tv_describe", "id", "com.zendarel.bizz_v2"));
            // Every callback below first checks Utils.isUIAlive, so results that arrive after the
            // screen closes change neither the flags nor the views.
            presenter.dealUpLoad(curRingUrl, songName, new UploadCallback() {

                public void uploadBefore() {
                    LogUtil.e("jdoe", "my diy voice upload before");
                    if (Utils.isUIAlive(getActivity())) {
                        if (tvProgres != null) {
                            tvProgres.setText("0");
                        }
                    }
                }

                public void uploadSuccess(LocalMvCutUploadResult uploadResult) {
                    LogUtil.e("jdoe", "my diy voice upload success");

                    if (Utils.isUIAlive(getActivity())) {
                        // The success flag is set first, so saveInterruptPath and handler message
                        // 8 leave this file alone; the uploaded local file is then deleted, the
                        // dialog closed and the list reloaded.
                        uploadIsSuccess = true;
                        if (!TextUtils.isEmpty(curRingUrl)) {
                            FileUtils.deleteFile(curRingUrl);
                        }
                        isUploading = false;
                        // Dismissal is wrapped in try/catch so a failure while closing the dialog
                        // does not stop the toast and the list reload below.
                        try {
                            if (getActivity() != null && !getActivity().isFinishing() && uploadDialog != null) {
                                uploadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MiguToast.showSuccessNotice(
                                BaseApplication.getApplication(),
                                R.string.upload_success);
                        presenter.getMyDIYRingList();
                    }
                }

                public void uploadError(Exception exception) {
                    if (Utils.isUIAlive(getActivity())) {
                        isUploading = false;

                        if (getActivity() != null && !getActivity().isFinishing() && uploadDialog != null) {
                            uploadDialog.dismiss();
                        }
                        Util.toastErrorInfo(exception);

                        // The exception message is parsed as JSON to read "code"; a message that
                        // is not JSON is caught and leaves returnCode empty, which leads to the
                        // generic failure toast.
                        String returnCode = "";
                        if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
                            try {
                                String errorInfo = exception.getMessage() + "";
                                if (!TextUtils.isEmpty(errorInfo)) {
                                    JSONObject jsonObject = new JSONObject(errorInfo);
                                    returnCode = jsonObject.optString("code");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Server code 300102 opens the rename dialog with isUpload true, so a
                        // valid new name restarts the upload; every other code ends with the
                        // failure toast.
                        if (!TextUtils.isEmpty(returnCode) && ("300102").equals(returnCode)) {
                            MiguToast.showFailNotice("彩铃名称中存在敏感内容，请修改");
                            showReNameDialog(curRingUrl, songName, true, true);
                        } else {
                            MiguToast.showFailNotice("铃音上传失败");
                        }
                    }
                }

                public void upProgress(long currentSize, long totalSize,
                                       float progress, long networkSpeed) {
                    if (Utils.isUIAlive(getActivity())) {
                        // Integer arithmetic before rounding: 1023 of 2048 bytes gives 102300 /
                        // 2048 = 49, and 2048 of 2048 gives 100.
                        int pro = Math.round(currentSize * 100 / totalSize);
                        LogUtil.e("jdoe", "my diy voice upload progress pro = " + pro);
                        // 100 is not shown; the dialog is closed in uploadSuccess
                        if (tvProgres != null && pro != 100) {
                            tvProgres.setText(pro + "");
                        }
                    }

                }

            });
        } else {
            MiguToast.showFailNotice("铃声地址错误");
        }
    }

    /**
     * ringPath must contain both "/" and "."; for "/sd/diy/song.mp3" the directory is "/sd/diy"
     * and the suffix, dot included, is ".mp3".
     */
    private void showReNameDialog(final String ringPath, final String fileName, final Boolean isUpload, final boolean isReLoad) {
        final String flieAbPath = ringPath.substring(0, ringPath.lastIndexOf("/"));
        final String suffix = ringPath.substring(ringPath.lastIndexOf("."), ringPath.length());

        // Spaces are removed first, then the greedy pattern drops everything from the first "(" to
        // the last ")", so "My Song (live)" becomes "MySong".
        String defaultName = fileName.replace(" ", "").replaceAll("\\(.*\\)", "");
        if (defaultName.length() > 20) {
            defaultName = defaultName.substring(0, 19);
        }

        // The input is limited to 20 characters by a LengthFilter; the confirm listener also
        // rejects longer names.
        reNameDialog = MiguDialogUtil.showDialogWithTwoChoiceAndEdit(getActivity(), "输入DIY彩铃名称", defaultName, "20字以内",
                new InputFilter[]{new InputFilter.LengthFilter(20)}, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        if (reNameDialog != null) {

                            EditText editText = (EditText) reNameDialog.findViewById(R.id.edt);
                            // A blank name after trimming does nothing, and the dialog stays open.
                            String newName = editText.getText().toString().trim();

                            if (!StringUtils.isEmpty(newName)) {
                                newName = newName.replace(" ", "");
                                if (newName.contains(" ")) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_error);
                                } else if (newName.length() > 20) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_too_long);
                                } else {
                                    // The new file keeps the original directory and suffix; a name
                                    // that fails RingUtils.validateRingName is silently ignored.
                                    if (RingUtils.validateRingName(newName, false) && StringUtils.isNotEmpty(ringPath)) {
                                        File file = new File(ringPath);
                                        File newfile = new File(flieAbPath + "/" + newName + suffix);
                                        String uploadFlieAbPath = newfile.getPath();

                                        // When the target name is already taken, a different toast
                                        // is shown for the save and upload cases, and the dialog
                                        // stays open so the user can try again.
                                        if (newfile.exists()) {
                                            if (!isUpload) {
                                                MiguToast.showNomalNotice(BaseApplication.getApplication(), getActivity().getResources().getString(R.string.str_ring_diy_file_exist));
                                            } else {
                                                MiguToast.showNomalNotice(BaseApplication.getApplication(), "彩铃名称和已有彩铃重名，请修改后再上传");
                                            }
                                        } else {
                                            if (file.exists()) {
                                                KeyBoardUtils.HideKeyboard(editText);
                                                boolean isSaveReNameSuccess = file.renameTo(newfile);
                                                if (!isSaveReNameSuccess) {
                                                    MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.save_failed);
                                                }
                                            } else {
                                                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.save_failed);
                                            }
                                            reNameDialog.dismiss();
                                            // With isUpload, the renamed path and name become the
                                            // current values and go back through startUpLoad,
                                            // warning dialog included; when the network check is
                                            // 999, a net_error toast and RxBus event 339 with "0"
                                            // are posted instead.
                                            if (isUpload) {
                                                int netWorkType = NetUtil.checkNetWork();
                                                if (netWorkType != 999) {
                                                    curLocalPath = uploadFlieAbPath;
                                                    curSongName = newName;
                                                    startUpLoad(uploadFlieAbPath, newName);
                                                    reNameDialog.dismiss();
                                                } else if (NetUtil.checkNetWork() == 999) {
                                                    MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
                                                    RxBus.getInstance().post(339L, "0");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, "取消", "确认");

        ((EditText) reNameDialog.findViewById(R.id.edt)).setSingleLine(true);
        ((EditText) reNameDialog.findViewById(R.id.edt)).setImeOptions(EditorInfo.IME_ACTION_DONE);
        // An empty default name starts with the confirm label greyed out, matching what the text
        // watcher below does for blank input.
        if (TextUtils.isEmpty(defaultName)) {
            ((TextView) reNameDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication.getApplication().
                    getResources().getColor(R.color.color_e2e2e2));
        }
        ((EditText) reNameDialog.findViewById(R.id.edt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm label's colour and clickability follow whether the trimmed text is
                // non-empty, so a blank name cannot be confirmed.
                if (s.toString().trim().length() > 0) {
                    ((TextView) reNameDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication.getApplication().
                            getResources().getColor(R.color.color_1e1e1e));
                    reNameDialog.findViewById(R.id.tv_do).setClickable(true);
                } else {
                    ((TextView) reNameDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication.getApplication().
                            getResources().getColor(R.color.color_e2e2e2));
                    reNameDialog.findViewById(R.id.tv_do).setClickable(false);
                }
            }
        });
    }

    @Override
    public void showTips(boolean hasShowTips) {
        // Shows or hides the audit tips row as the presenter decides.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (hasShowTips) {
                    llTipsAudit.setVisibility(View.VISIBLE);
                } else {
                    llTipsAudit.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * May be null; onScrolled checks it before each use.
     */
    public void setScrollListener(DiyPublishBtnShowOrHideListener listener) {
        this.scrollListener = listener;
    }

    private void setRecyclerViewScrollListener() {
        // Skipped when the RecyclerView is not bound, so no scroll events reach scrollListener.
        if (rvRing == null) {
            return;
        }
        rvRing.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (scrollListener != null) {
                            // Movement larger than the threshold decides the action: dy 12 hides
                            // the button, dy -8 shows it, and dy 4 is ignored.
                            boolean bool = Math.abs(dy) > mScrollThreshold ? true : false;

                            if (bool) {
                                if (dy > 0) {
                                    scrollListener.onScrollHide();
                                } else {
                                    scrollListener.onScrollShow();
                                }
                            }
                        }
                    }
                }
        );

    }

    @Override
    public void rePlayAudioWithNetChange() {
        // Forwards the network change to the adapter's replayAudio; ignored before the first
        // showData call.
        if (adapter != null) {
            adapter.replayAudio();
        }
    }

}
