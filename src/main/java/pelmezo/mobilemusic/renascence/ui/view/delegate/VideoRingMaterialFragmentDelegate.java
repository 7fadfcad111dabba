/*
 * Shows a paged grid of video-ring material groups with load-more paging and an empty/error
 * layout. It also downloads a chosen material video and hands its local path to
 * RingServiceManager. Bus events arrive on the main thread: handleNetData passes each page through
 * checkData, which picks an empty-layout type from the page's status code or, on "000000", binds
 * the page. bindData stores the next-page URL, which the load-more listener decodes and passes to
 * the presenter, and isLoadMore decides whether a bound page is appended or replaces the list. A
 * download is guarded by mIsDownLoading and a non-cancelable dialog, which the completion and
 * failure callbacks clear. A file already cached under its MD5-derived name skips the download.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.MusicVideoFragmentAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingMaterialConstruct;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingFileUtil;
import pelmezo.mobilemusic.util.VideoRingDownloader;

import com.google.common.base.Preconditions;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import okserver.digest.Md5Util;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoRingMaterialFragmentDelegate extends BaseDelegate
        implements VideoRingMaterialConstruct.View {

    /**
     * Sub-directory name handed to RingFileUtil.getVideoRingTempDir for cached material videos;
     * the trailing separator is part of the value.
     */
    private static final String SAVE_PATH_EXTENSION = "crbt_material" + File.separator;
    @BindView(R2.id.rlv_music_video)
    RecyclerView mRecyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyView;
    @BindView(R2.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R2.id.smart_refresh_view)
    SmartRefreshLayout mRefreshView;
    /**
     * Holds only the groups of the most recently bound page, because bindData reassigns it to each
     * page's data; getListData returns it, so checkData and the load-more listener test emptiness
     * against that page.
     */
    private List<UIGroup> mDataList;
    private MusicVideoFragmentAdapter mAdapter;
    /**
     * Next-page URL as the last bound page returned it; the load-more listener decodes it with
     * UTF-8 before use, and an empty value makes the listener disable load-more.
     */
    private String mNextUrl = "";
    private VideoRingMaterialConstruct.Presenter mPresenter;
    /**
     * Set true when a load-more request is sent and reset only in initWidget, so every page bound
     * after the first load-more is appended to the adapter rather than replacing its data.
     */
    private boolean isLoadMore;

    /**
     * True while a download runs; handMateriaDownLoadEvent ignores new requests until the
     * completion or a failure callback clears it.
     */
    private boolean mIsDownLoading;
    /**
     * 下载Dialog
     */
    private Dialog mDownLoadDialog;

    @Override
    public int getRootLayoutId() {
        return R.layout.video_ring_material_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        isLoadMore = false;
        mDataList = new ArrayList<>();
        /*
         * 门户视频adapter
         */
        mAdapter = new MusicVideoFragmentAdapter(getActivity(), mDataList);

        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getActivity());
            }
        });

        /**
         * 根据spanCount可以实现多列的展示
         */
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 720, GridLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(glm);
        mRecyclerView.setAdapter(mAdapter);

        // Tapping the empty/error layout retries the first page through the presenter; if no
        // presenter has been set yet, the tap does nothing.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                onEmptyClick();
            }
        });
        initRefreshView();
    }

    private void initRefreshView() {
        // Pull-to-refresh is off; paging uses only load-more at the bottom of the list.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No next page: end the spinner and switch load-more off. If nothing has been
                // loaded at all, the empty layout gets type 1 when the network is unavailable and
                // type 5 otherwise.
                if (TextUtils.isEmpty(mNextUrl)) {
                    mRefreshView.finishLoadMore();
                    mRefreshView.setEnableLoadMore(false);
                    if (mDataList == null || mDataList.isEmpty()) {
                        if(!NetUtil.networkAvailable()) {
                            showEmptyLayout(1);
                        } else {
                            showEmptyLayout(5);
                        }
                    }
                }else {
                    if(null != mPresenter) {
                        try {
                            // isLoadMore is set only after decoding succeeds. UTF-8 is always
                            // supported by Java, so the catch is not expected to run.
                            String encodeUrl = URLDecoder.decode(mNextUrl,"UTF-8");
                            isLoadMore = true;
                            mPresenter.loadMoreData(encodeUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a presenter no page can be fetched, so load-more is switched
                        // off.
                        mRefreshView.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * A page with at least one group replaces mNextUrl and mDataList, then is appended to the
     * adapter after a load-more or replaces its contents otherwise. A null or empty group list
     * changes neither, so the previous next-page URL stays. The top-bar title is applied whenever
     * present, even for a page without groups.
     */
    @Override
    public void bindData(final UIRecommendationPage data) {
        if (null != data) {
            if (null != data.getData() && data.getData().size() > 0) {
                mNextUrl = data.getNextPageUrl();
                mDataList = data.getData();
                if (isLoadMore) {
                    mAdapter.addDatas(mDataList);
                } else {
                    mAdapter.updateDatas(mDataList);
                }
            }

            UICard topBar = data.getTopBar();
            if (null != topBar) {
                String title = topBar.getTitle();
                if (null != title) {
                    mTitleBar.setTitleTxt(title);
                }
            }
        }
    }

    /**
     * 处理网络数据
     *
     * @param data
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL, thread = EventThread.MAIN_THREAD)
    public void handleNetData(UIRecommendationPage data) {
        // Status-only events and data pages both go through checkData.
        checkData(data);
    }

    /**
     * 根据接口状态，显示相应的页面
     *
     * @param data
     */
    private void checkData(UIRecommendationPage data) {
        // A null page or a blank code leaves the layout untouched.
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getCode())) {
            return;
        }
        // The three "on..." codes only change the empty-layout type; "000000" is the only code
        // that binds data, and any other code is ignored.
        switch (data.getCode()) {
            case "onStart":
                if (getListData() == null || getListData().isEmpty()) {
                    showEmptyLayout(2);
                }
                break;
            // Failure with no data held: type 1 when offline, type 6 otherwise. With data, the
            // layout is left unchanged.
            case "onFinishedError":
                if (getListData() == null || getListData().isEmpty()) {
                    if (!NetUtil.networkAvailable()) {
                        showEmptyLayout(1);
                    } else {
                        showEmptyLayout(6);
                    }
                }
                break;
            // Success with no data: type 1 offline or 5 online. With data held: type 4.
            case "onFinishedSuccess":
                if (getListData() == null || getListData().isEmpty()) {
                    if (!NetUtil.networkAvailable()) {
                        showEmptyLayout(1);
                    } else {
                        showEmptyLayout(5);
                    }
                } else {
                    showEmptyLayout(4);
                }
                break;
            // Type 4 is set before binding, so it applies even when the page has no groups and
            // bindData leaves the list unchanged.
            case "000000":
                showEmptyLayout(4);
                bindData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmptyLayout(int type) {
        // The field is nulled on unbind, so calls arriving after that are dropped.
        if (mEmptyView != null) {
            mEmptyView.setErrorType(type);
        }
    }

    @Override
    public void showToastInfo(final String msg) {
        // Posted to the UI thread, so the presenter may call this from any thread; a null or empty
        // message shows nothing.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    MiguToast.showFailNotice(msg);
                }
            }
        });
    }

    @Override
    public List<UIGroup> getListData() {
        return mDataList;
    }

    @Override
    public void refreshViewFinish() {
        // Ends the load-more spinner on the UI thread; the null check covers a call made after the
        // views are unbound.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(null != mRefreshView) {
                    mRefreshView.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void setPresenter(VideoRingMaterialConstruct.Presenter presenter) {
        // A null presenter is ignored, keeping the one already set.
        if (presenter != null) {
            mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    /**
     * 控制banner自动轮播
     *
     * @param isPlay true开始轮播，false停止轮播
     */
    public void controlBanner(boolean isPlay) {
        // Does nothing before initWidget has created the adapter.
        if (mAdapter != null) {
            if (isPlay) {
                mAdapter.startAutoBanner();
            } else {
                mAdapter.stopAutoBanner();
            }
        }
    }

    private void onEmptyClick() {
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    /**
     * 接收视频彩铃素材的彩铃选择事件
     *
     * @param actionUrl actionUrl
     */

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_MATERIAL_BEGIN_TO_DOWNLOAD, thread = EventThread.MAIN_THREAD)
    public void handMateriaDownLoadEvent(String actionUrl) {
        // A request arriving while another download runs is dropped, not queued.
        if (!mIsDownLoading) {
            // The cache name comes from the MD5 hex of the whole action URL, so the same URL
            // always maps to the same file, for example path + "." + 32 hex characters + ".mp4".
            String fileNameSuffix = "." + Md5Util.md5Hex(actionUrl) + ".mp4";
            String path = RingFileUtil.getVideoRingTempDir(SAVE_PATH_EXTENSION);
            File file = new File(path + fileNameSuffix);
            // A cached file goes straight to RingServiceManager with no dialog or download.
            if (file.exists()) {
                RingServiceManager.selectSourceVideo(getActivity(), file.getPath(), null);
            } else {
                if (TextUtils.isEmpty(actionUrl)) return;
                // The video to fetch is the "url" query parameter of the action URL; if it is
                // absent, no dialog is shown and nothing is downloaded.
                Map<String, String> params = com.zendarel.router.utils.TextUtils.splitQueryParameters(Uri.parse(actionUrl));
                VideoRingDownloader.DownloadCallback downloadCallback = new VideoRingDownloader.DownloadCallback() {
                    // Progress is ignored; the full-screen loading dialog is the only feedback.
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {

                    }

                    // On success, the path reported by the downloader is handed to
                    // RingServiceManager.
                    @Override
                    public void complete(String savePath) {
                        if (mDownLoadDialog != null) {
                            mDownLoadDialog.dismiss();
                        }
                        mIsDownLoading = false;
                        RingServiceManager.selectSourceVideo(getActivity(), savePath, null);
                    }

                    // Both failure callbacks dismiss the dialog, clear the busy flag and show the
                    // same download-failed toast.
                    @Override
                    public void downloadFail(String url) {
                        if (mDownLoadDialog != null) {
                            mDownLoadDialog.dismiss();
                        }
                        mIsDownLoading = false;
                        MiguToast.showFailNotice(getActivity().getString(R.string.ring_download_failed));
                    }

                    @Override
                    public void downloadError(Exception e) {
                        if (mDownLoadDialog != null) {
                            mDownLoadDialog.dismiss();
                        }
                        mIsDownLoading = false;
                        MiguToast.showFailNotice(getActivity().getString(R.string.ring_download_failed));
                    }
                };
                String urlString = params.get("url");
                if (null!=urlString) {
                    // The dialog cannot be cancelled by back press or outside touch, so it stays
                    // until a callback dismisses it.
                    mDownLoadDialog = MiguDialogUtil.showLoadingTipFullScreen(getActivity(),getActivity().getString(R.string.ring_please_wait), "");
                    mDownLoadDialog.setCancelable(false);
                    mDownLoadDialog.setCanceledOnTouchOutside(false);
                    // Set before the download starts, so a second event during the download is
                    // ignored.
                    mIsDownLoading = true;
                    // The directory and file name used by the cache check above are passed to the
                    // downloader.
                    VideoRingDownloader.getInstance().downloadVideo(getActivity(), urlString, 0, fileNameSuffix, downloadCallback, path);
                }
            }
        }
    }



    /**
     * 接收finish activity的事件
     *
     * @param tag tag
     */

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_FINISH_MATERIAL_PAGE, thread = EventThread.MAIN_THREAD)
    public void finishActivity(String tag) {
        // Any tag finishes the host activity; its value is not checked.
        getActivity().finish();
    }

}
