/*
 * Loads the user's server DIY ringtones and the audio files under a local edit directory, merges
 * them into a two-slot group list for the view, and starts uploads of local files.
 * getMyDIYRingList fetches the list with delayed retries. covertData maps each entry to an
 * RBTSongItem. doResult rebuilds slot 0, and doSearchFileJob then scans the disk on the shared
 * executor to fill slot 1 and link server items to local files by song name. The group list is
 * written by both the network observer and the executor task, so both lock on it. dealUpLoad sets
 * uploadFile and fileSize before uploadDIYRing reads them.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.action.callback.UploadCallback;
import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.RingSetChildBean;
import pelmezo.mobilemusic.bean.musiclibgson.GsonDiyRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.renascence.ring.openring.OpenRingEvent;
import pelmezo.mobilemusic.renascence.ui.construct.MyRingDIYFragmentConstruct;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingFileUtil;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.AppConstants;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.zendarel.bizz.entity.MyDIYRingEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.user.UserServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyRingDIYFragmentPresenter implements MyRingDIYFragmentConstruct.Presenter {


    private MyRingDIYFragmentConstruct.View mNetView;

    /**
     * Tag passed with each upload and later handed to OkGo's cancelTag, which links canlcleUpLoad
     * to the uploads started here.
     */
    private static String ringTag = "ringUpload";
    private Context mContext;
    /**
     * Written by dealUpLoad and read by uploadDIYRing, which has no other source for the file.
     */
    private File uploadFile = null;
    /**
     * Size of uploadFile in whole kilobytes, sent as the sizeOfAttachment query parameter.
     */
    private long fileSize = 0L;
    private static final MediaType TYPE_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Slot 0 holds the server DIY list and slot 1 the locally found files; callers synchronize on
     * this list itself.
     */
    private List<RingSetChildBean> group;

    public MyRingDIYFragmentPresenter(Context context, MyRingDIYFragmentConstruct.View netView, ILifeCycle lifeCycle) {
        mNetView = netView;
        mContext = context;
        group = new LinkedList<>();
    }

    @Subscribe
    public void onOpenSuccess(final OpenRingEvent event) {
        // Events of any other type are ignored.
        if ("OPEN_AUDIO_RINGTONE_SUCCESS".equals(event.getType())) {
            mNetView.onOpenSuccess();
        }
    }

    @Subscribe(code = 20000009L, thread = EventThread.MAIN_THREAD)
    public void ringUpload(String s) {
        mNetView.onOpenSuccess();
    }

    @Subscribe(code = 339L, thread = EventThread.MAIN_THREAD)
    public void onRinglistDelete(String code) {
        // Code "0" reloads the whole server list, which ends with a file scan; any other code only
        // rescans local files.
        if (!"0".equals(code)) {
            doSearchFileJob();
        } else {
            getMyDIYRingList();
        }
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String s) {
        // Playback is restarted only if a network is available after the change.
        if (NetUtil.networkAvailable()) {
            mNetView.rePlayAudioWithNetChange();
        }
    }

    @Subscribe(code = 1008752L, thread = EventThread.MAIN_THREAD)
    public void orderDiyRingSuccess(String diyRingSuccess) {
        getMyDIYRingList();
    }

    /**
     * Requests the DIY list with mediaType=1 and no cache. Every stage runs on the io scheduler,
     * so the observer and its view calls run off the main thread. RetryWithDelay(2, 2000) allows
     * three attempts in total before onError is reached.
     */
    @Override
    public void getMyDIYRingList() {
        NetLoader.get(UrlPaths.getPdHost() +
                ((UrlPaths.RingTemplateUrls) null).getCRBTMyDiyList())
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("mediaType", "1");
                        return hashMap;
                    }
                })
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mContext))
                .addDataModule(MyDIYRingEntity.class)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(MyDIYRingEntity.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 2000))
                .subscribe(new Observer<MyDIYRingEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyDIYRingEntity diyRingEntity) {
                        // A null body or any code other than "000000" is handled like a failure,
                        // so existing data stays and only the empty-state view may change.
                        if (diyRingEntity == null || !TextUtils.equals(diyRingEntity.getCode(), "000000")) {
                            showFileView();
                            return;
                        }
                        covertData(diyRingEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFileView();
                        Util.toastErrorInfo(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Changes the view only while nothing is loaded, so a failed refresh leaves a shown list in
     * place. It chooses the data-fault or no-network state from the current connectivity.
     */
    private void showFileView() {
        if (group.size() == 0) {
            if (NetUtil.networkAvailable()) {
                mNetView.dataFaultNetworkView();
            } else {
                mNetView.noNetworkView();
            }
        }
    }

    /**
     * Tab 1 gets count and tab 0 gets otherCount. With no data or an empty list, the response's
     * list is left unset, and doResult treats it as an empty DIY slot.
     */
    private void covertData(MyDIYRingEntity diyRingEntity) {
        GsonDiyRingResponse response = new GsonDiyRingResponse();
        if (diyRingEntity.getData() != null) {
            mNetView.setTabTitleNum(1, diyRingEntity.getData().getCount());
            mNetView.setTabTitleNum(0, diyRingEntity.getData().getOtherCount());
        }
        if (diyRingEntity.getData() == null || diyRingEntity.getData().getDiyRbtList() == null || diyRingEntity.getData().getDiyRbtList().isEmpty()) {
        } else {

            List<RBTSongItem> rbtSongItemList = new ArrayList<>();
            for (MyDIYRingEntity.DataBean.DiyRbtListBean tmp : diyRingEntity.getData().getDiyRbtList()) {
                RBTSongItem item = new RBTSongItem();
                item.setAudioUrl(tmp.getAudioUrl());
                item.setContentId(tmp.getContentId());
                item.setCopyright(tmp.isCopyright() ? "1" : "0");
                item.setCopyrightId(tmp.getCopyrightId());
                item.setTransactionId(tmp.getTransactionId());
                item.setCreateTime(tmp.getCreateTime());
                item.setFailMessage(tmp.getFailMessage());
                item.setValidTime(tmp.getValidTime());
                item.setSource(tmp.getSource());
                item.setTip(tmp.getTip());

                // Takes the first non-empty path and prefixes it with the PD host. For example,
                // paths ["", "/a.mp3"] give host + "/a.mp3". If no path is usable, playUrl stays
                // empty.
                String playUrl = "";
                if (tmp.getPlayUrlPaths() != null && !tmp.getPlayUrlPaths().isEmpty()) {
                    for (MyDIYRingEntity.DataBean.DiyRbtListBean.PlayUrlPathsBean playUrlBean : tmp.getPlayUrlPaths()) {
                        if (!TextUtils.isEmpty(playUrlBean.getPath())) {
                            playUrl = BizzNet.getUrlHostPd() + playUrlBean.getPath();
                            break;
                        }
                    }
                }

                item.setPlayUrl(playUrl);
                item.setOwner(tmp.getNickname());
                // The numeric status becomes a string here; doResult later compares it with "1",
                // "2" and "3".
                item.setStatus(tmp.getStatus() + "");
                item.setSinger(tmp.getNickname());
                item.setSongName(tmp.getDiyRbtName());
                item.setDelayStatus(tmp.getDelayStatus());
                item.setCanDelay(tmp.isCanDelay() ? 1 : 0);
                item.setResourceType(tmp.getResourceType());
                rbtSongItemList.add(item);
            }

            response.setList(rbtSongItemList);
        }

        doResult(response);
    }

    /**
     * Rebuilds slot 0 under the group lock and marks each item as a DIY, online ring. It sets
     * showTips when any item has status 1, 2 or 3. An empty result still adds an empty bean, so
     * the local-file bean that doSearchFileJob adds next lands at index 1.
     */
    private void doResult(GsonDiyRingResponse response) {
        boolean showTips = false;
        synchronized (group) {
        // Clearing removes both slots; slot 1 comes back only when the following file scan appends
        // it.
        group.clear();
        if (response.getList() != null
                && response.getList().size() > 0) {
            RingSetChildBean diyChild = new RingSetChildBean();
            diyChild.setNumber(response.getList().size());
            for (RBTSongItem item : response.getList()) {
                item.setDIYRing(true);
                item.setLocalOnline(true);
                if (!TextUtils.isEmpty(item.getStatus()) && (item.getStatus().equals("1") || item.getStatus().equals("2")
                        || item.getStatus().equals("3"))) {
                    showTips = true;
                }
            }
            diyChild.setChildList(response.getList());
            group.add(diyChild);
        } else {
            group.add(new RingSetChildBean());
        }
        }
        mNetView.showData(group);
        // The network view is dismissed only when the DIY slot holds at least one item.
        if ((group.size() > 0 && group.get(0).getChildList().size() > 0)) {
            mNetView.dismissNetworkView();
        }
        mNetView.showTips(showTips);


        // A scan follows every list refresh, so local paths are matched against the freshly loaded
        // items.
        doSearchFileJob();
    }

    /**
     * Runs on the application executor. It scans the edit temp directory and replaces slot 1 with
     * the results. For each item in slot 0, it copies the local path of the first file with an
     * equal song name, or clears the path when none matches. For example, a server item "Rain" and
     * a local Rain.mp3 give the item that file's path.
     */
    private void doSearchFileJob() {
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                List<RBTSongItem> fileList = searchFile(RingFileUtil.getEditTempDir());

                RingSetChildBean changeRingSetChildBean = new RingSetChildBean();
                changeRingSetChildBean.setNumber(fileList == null ? 0 : fileList.size());
                changeRingSetChildBean.setChildList(fileList);
                synchronized (group) {
                // Removing an old slot 1 before appending keeps the list at two slots across
                // repeated scans.
                if (group.size() >= 2) {
                    group.remove(1);
                }
                group.add(changeRingSetChildBean);

                if (fileList != null) {
                    List<RBTSongItem> rbtSongItemList = group.get(0).getChildList();
                    if (rbtSongItemList != null) {
                        for (RBTSongItem item : rbtSongItemList) {
                            boolean isLocal = false;
                            for (RBTSongItem file : fileList) {
                                if (item.getSongName().equals(file.getSongName())) {
                                    isLocal = true;
                                    item.setDiyLocalPath(file.getDiyLocalPath());
                                    break;
                                }
                            }

                            if (!isLocal) {
                                item.setDiyLocalPath("");
                            }
                        }
                    }
                }
                }


                mNetView.showData(group);

            }
        });
    }

    /**
     * Recursively collects files whose names contain ".mp3" or ".wav", sorted newest first within
     * each directory. Each becomes a local DIY item with status "0". When listFiles returns null,
     * as for a missing directory, the result is an empty list.
     */
    private List<RBTSongItem> searchFile(String filePath) {
        List<RBTSongItem> fileList = new ArrayList<>();
        File file = new File(filePath);
        File[] files = file.listFiles();


        if (files != null) {

            List<File> fileDeque = new ArrayList<File>();
            Collections.addAll(fileDeque, files);
            Collections.sort(fileDeque, new FileComparator());
            for (File entity : fileDeque) {
                if (entity.isFile()) {
                    String name = entity.getName();
                    if (name.contains(".mp3") || name.contains(".wav")) {
                        String path = entity.getPath();
                        // The song name is the text before the first dot, so "my.song.mp3" becomes
                        // "my".
                        name = name.substring(0, name.indexOf("."));
                        RBTSongItem item = new RBTSongItem();
                        item.setSongName(name);
                        item.setSinger(MusicActionHelper.getSingerName(mContext, name));
                        item.setDiyLocalPath(path);
                        item.setDIYRing(true);
                        item.setStatus("0");
                        item.setLocalDiy(true);
                        fileList.add(item);
                    }
                } else if (entity.isDirectory()) {
                    // A subdirectory's matches are inserted at that directory's position in the
                    // date-sorted order.
                    fileList.addAll(searchFile(entity.getPath()));
                }
            }
        }

        return fileList;
    }

    /**
     * Integer division truncates: a 1536-byte file gives fileSize 1, which the upload sends as
     * "1K".
     */
    @Override
    public void dealUpLoad(String curRingUrl, String songName, UploadCallback uploadCallback) {
        uploadFile = new File(curRingUrl);
        fileSize = uploadFile.length() / 1024;
        uploadDIYRing(songName, AppConstants.UPLOAD_AUTO_ORDER, AppConstants.DEFAULT_AUDIO_TYPE, uploadCallback);
    }

    @Override
    public void canlcleUpLoad() {
        // Cancels every request registered under ringTag, not only the latest upload.
        OkGo.getInstance().cancelTag(ringTag);
    }

    class FileComparator implements Comparator<File> {

        @Override
        public int compare(File lhs, File rhs) {

            // newest first
            return Long.compare(rhs.lastModified(), lhs.lastModified());
        }
    }

    /**
     * Null or empty fileType and autoOrder fall back to defaults. The extension is the text after
     * the last dot, lowercased, and only the first two RING_FILE_TYPES entries are accepted. An
     * accepted file is sent as an octet-stream body, with every other value in the query string;
     * any other extension gets a notice instead.
     */
    private void uploadDIYRing(String songName, String autoOrder, String fileType, UploadCallback uploadCallback) {
        if (fileType == null || fileType.equals("")) {
            fileType = AppConstants.DEFAULT_AUDIO_TYPE;
        }
        if (autoOrder == null || autoOrder.equals("")) {
            autoOrder = AppConstants.DEFAULT_AUTO_ORDER;
        }

        List<String> allowList = new ArrayList<>();
        Collections.addAll(allowList, AppConstants.RING_FILE_TYPES);

        String uploadName = uploadFile.getName();
        // A name without a dot produces neither an upload nor a notice.
        if (uploadName.contains(".")) {
            String[] split = uploadName.split("\\.");
            if (split.length > 0) {
                String type = split[split.length - 1].toLowerCase();
                try {
                    // The song name goes into the query string, so it is URL-encoded as UTF-8; if
                    // encoding fails, the raw name is kept.
                    songName = URLEncoder.encode(songName, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    ThrowableExtension.printStackTrace(e);
                }

                // mContext must be an Activity here, or the cast throws ClassCastException.
                // activityId is optional and is appended only when the launching intent carries
                // it.
                Bundle diyBundle = ((Activity) mContext).getIntent().getExtras();
                String activityId = null;
                if (diyBundle != null) {
                    activityId = diyBundle.getString("activityId");
                }
                if (type.equals(AppConstants.RING_FILE_TYPES[0]) || type.equals(AppConstants.RING_FILE_TYPES[1])) {
                    RequestBody requestBody = RequestBody.create(TYPE_STREAM, uploadFile);
                    StringBuilder param = new StringBuilder();
                    param.append("?ua=").append(BizzSettingParameter.LOCAL_PARAM_UA)
                            .append("&version=").append(BizzSettingParameter.LOCAL_PARAM_VERSION)
                            .append("&nickName=");
                    // The nickname is filled only for a logged-in user with a non-empty name;
                    // otherwise the parameter is sent empty.
                    if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName())) {
                        param.append(UserServiceManager.getNickName());
                    } else {
                        param.append("");
                    }
                    param.append("&toneName=").append(songName)
                            .append("&autoOrder=").append(autoOrder)
                            .append("&fileType=").append(type);
                    if (!TextUtils.isEmpty(activityId)) {
                        param.append("&activityId=").append(activityId);
                    }

                    param.append("&audioType=").append(fileType)
                            .append("&startPositionOfAttachment=").append(0 + "")
                            .append("&sizeOfAttachment=").append(fileSize + "K");
                    String url = MiGuURL.getQueryUploaddiy() + param.toString();
                    // The upload action is reported before the request is sent, so it is counted
                    // even if the upload later fails.
                    AnalyticsReporter.reportUserUploadAction("1");
                    MusicActionHelper.uploadRing(url, ringTag, requestBody, uploadCallback);
                } else {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), "只支持mp3和wav类型的歌曲");
                }
            }
        }

    }

    /**
     * Maps each upstream error to a timer while retryCount stays within maxRetries, which makes
     * retryWhen resubscribe after the delay; beyond that the error is re-emitted. With (2, 2000),
     * the first two errors each wait 2 s and the third ends the stream. The count lives in the
     * instance, so each request needs a new instance, as getMyDIYRingList creates.
     */
    class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
        private final int maxRetries;
        private final int retryDelayMillis;
        private int retryCount;

        public RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> attempts) {
            return attempts
                    .flatMap(new Function<Throwable, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Throwable throwable) {
                            if (++retryCount <= maxRetries) {
                                return Observable.timer(retryDelayMillis,
                                        TimeUnit.MILLISECONDS);
                            }
                            return Observable.error(throwable);
                        }
                    });
        }
    }
}
