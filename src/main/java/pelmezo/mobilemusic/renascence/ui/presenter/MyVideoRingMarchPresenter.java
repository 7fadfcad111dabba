/*
 * Presenter for the video ring list screen. It loads one of three lists (setting, idle or
 * collection) based on the numeric data type, converts the server result into a UIMyRingBean and
 * hands it to the view. It also sends use, free, delete and renew requests and reloads the list
 * after their results or after bus events. loadData sends the request to loadSettingOrIdleRingData
 * or getMyCollectVideoRing, and both pass a successful list through setDataList before the
 * UI-thread finish callbacks run. The requests share dataList, the first-load flag, the
 * permission-dialog flags and the lazily built header.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.AudioRingListConverter;
import pelmezo.mobilemusic.renascence.converter.AudioRingOthersConverter;
import pelmezo.mobilemusic.renascence.converter.MyCollectVideoRingConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingCallBack;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingMoreMarchDeleteCallBack;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingMoreMarchFreeCallBack;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingMoreMarchUsedCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingMarchConstruct;
import pelmezo.mobilemusic.renascence.ui.view.delegate.AudioRingListFragmentDelegate;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.ResultCountListener;

import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.entity.CollectionVideoRingResult;
import com.zendarel.bizz.entity.MyAudioRingResult;
import com.zendarel.bizz.entity.VideoRingMoreMarchEntity;
import com.zendarel.bizz.loder.MyVideoRingLoader;
import com.zendarel.bizz.loder.MyVideoRingMoreMarchLoader;
import com.zendarel.bizz.loder.RenewSubscriptionVideoRingLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频彩铃主页的Presenter层
 *
 */
public class MyVideoRingMarchPresenter implements MyVideoRingMarchConstruct.Presenter {

	private Activity mActivity;
	private MyVideoRingMarchConstruct.View mView;
	/**
	 * Assigned only by loadOtherVideoRingData; the use, free, delete and renew methods declare a
	 * local variable with the same name, so they never touch this field.
	 */
	private MyVideoRingLoader mLoader;
	/**
	 * Starts empty and is replaced as a whole by setDataList, never appended to. Both onFinished
	 * handlers read it to choose the layout, so a failed conversion leaves the previous list in
	 * effect.
	 */
	private List<UIAudioRingBean> dataList;
	private RingUserChecker mRingStatusCheck;
	private MyVideoRingCallBack mCallBack;
	private ILifeCycle mILifeCycle;
	/**
	 * Built lazily by the first action request and then reused by use, free, delete and renew.
	 * loadOtherVideoRingData replaces it unconditionally.
	 */
	private NetHeader header;
	private ResultCountListener mLoadDataResultListener;
	/**
	 * Becomes true once a non-empty list has arrived and is never reset. changeTab requires it
	 * before running the permission check.
	 */
	private boolean hasDataLoadFinish;
	/**
	 * Set only after the permission dialog is actually shown. It stops setDataList and changeTab
	 * from checking again for this presenter instance.
	 */
	private boolean hasShowedDialog;

	/**
	 * 表示数据来源:1正在设置(动静态)，2空闲，3收藏
	 */
	private int dataType;
	/**
	 * An empty value means the current user's own list. collectRing uses it to choose between a
	 * full reload and a single-row refresh, and loadOtherVideoRingData sends it as friendMsisdn.
	 */
	private String otherId = "";

	/**
	 * 标识是否是加载他人的视频彩铃数据
	 */
	private boolean isLoadOtherVideoRing = false;

    /**
     * Cleared by the first onStart of either list request, so showEmptyLayout(2) is shown only for
     * the very first request, not on reloads.
     */
    private boolean isFirstIn ;


    /**
     * dataType is parsed with Integer.parseInt, so a non-numeric string throws
     * NumberFormatException. A null argument leaves the field at its default 0.
     */
    public MyVideoRingMarchPresenter(Activity activity, MyVideoRingMarchConstruct.View view, ILifeCycle iLifeCycle, String dataType) {
        this.mActivity = activity;
        this.mView = view;
        dataList = new ArrayList<>();
        this.mILifeCycle = iLifeCycle;
        if (dataType != null) {
            this.dataType = Integer.parseInt(dataType);
        }
        isFirstIn = true;
    }

    @Override
    public void loadData() {
        // The callback object is kept across reloads, but the presenter is bound again on every
        // call.
        if (mCallBack == null) {
            mCallBack = new MyVideoRingCallBack();
        }
        mCallBack.setPresenter(this);
        String url = "";
        HashMap<String, String> params = new HashMap();
        // Types 1 and 2 use the pd host with status "1" or "0" and mediaType "2". For any other
        // value, url stays empty and params stays empty.
        switch (dataType) {
            case 1:
                url = UrlPaths.getPdHost() + UrlPaths.RingTemplateUrls.getSettingRingList();
                params.put("status", "1");
                params.put("mediaType", "2");
                break;
            case 2:
                url = UrlPaths.getPdHost() + UrlPaths.RingTemplateUrls.getIdleRingList();
                params.put("status", "0");
                params.put("mediaType", "2");
                break;
            case 3:
                url = UrlPaths.getCHost() + UrlPaths.RingTemplateUrls.getCollectionRingList();
                params.put("resourceType", "M");
                break;
        }
        // The collection path ignores the url and params built above, because
        // getMyCollectVideoRing builds its own.
        if (dataType == 3) {
            loadCollectionRingData();
        } else {
            loadSettingOrIdleRingData(url, params);
        }

    }

    /**
     * Sends a no-cache GET with the shared interceptor and request headers. On success the result
     * is converted and shown; onFinished then picks the empty or content layout from isSuc and the
     * current dataList.
     */
    private void loadSettingOrIdleRingData(final String url, final HashMap<String, String> netMap) {
        NetLoader.getInstance().<MyAudioRingResult>buildRequest(url).addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication())).addHeaders(new NetHeader() {
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getRequestHeaders();
            }
        }).addParams(new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // Hands each request its own copy, so the library never holds the caller's map.
                return new HashMap<>(netMap);
            }
        }).cacheMode(CacheMode.NO_CACHE).addCallBack(new SimpleCallBack<MyAudioRingResult>(){

            @Override
            public void onSuccess(MyAudioRingResult data) {
                // A null body skips both setDataList and loadDataFinished. What the user sees then
                // depends only on onFinished.
                if (data != null) {
                    UIMyRingBean myVideoObj = new AudioRingListConverter().convertResult(data);
                    // The list is stored only when the converter returns a bean with a non-null
                    // list. Otherwise the earlier dataList remains and can still make onFinished
                    // choose showEmptyLayout(4).
                    if (myVideoObj != null && myVideoObj.getAllBeanList() != null) {
                        setDataList(myVideoObj);
                    }
                    // Runs even when the converter returned null; loadDataFinished then reports 0
                    // and shows an empty view.
                    loadDataFinished(myVideoObj);
                }
            }

            // Errors are not handled here; the display state comes from onFinished(isSuc).
            @Override
            public void onError(ApiException throwable) {

            }

            @Override
            public void onStart() {
                super.onStart();
                if (isFirstIn) {
                    mView.showEmptyLayout(2);
                    isFirstIn = false;
                }
            }

            @Override
            public void onFinished(boolean isSuc) {
                super.onFinished(isSuc);
                if (!isSuc) {
                    if (!NetUtil.networkAvailable()) {
                        mView.showEmptyLayout(1);
                    } else {
                        mView.showEmptyLayout(6);
                    }
                } else {
                    if (dataList != null && !dataList.isEmpty()) {
                        mView.showEmptyLayout(4);
                    } else {
                        if (!NetUtil.networkAvailable()) {
                            mView.showEmptyLayout(1);
                        }else {
                            mView.showRingEmptyLayout();
                        }

                    }
                }
            }
        }).request();
    }

    /**
     * Replaces the list and posts its size on RxBus. For example, 3 items posts 3, marks the data
     * as loaded and runs the permission check if the dialog has not been shown; an empty list
     * posts 0 and leaves both flags unchanged.
     */
    private void setDataList(UIMyRingBean uiMyVideoObj) {
        dataList = uiMyVideoObj.getAllBeanList();
        RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_SET_VIDEO_TAB_NUM, dataList.size());
        if(dataList.size() > 0){
            hasDataLoadFinish = true;
            if(!hasShowedDialog) {
                checkUserPermission();
            }
        }
    }

    /**
     * 加载我的收藏视频彩铃
     */
    private void loadCollectionRingData() {
        // A single request with page 1 and size 1000, so at most 1000 collected items are fetched
        // in one page.
        getMyCollectVideoRing("1", "03", "M", 1, 1000);
    }


    /**
     * Shows a progress dialog and sends the request through MyVideoRingMoreMarchLoader with the
     * lifecycle. The result reaches this presenter through the used callback's setPresenter
     * binding.
     */
    public void videoRingUsed(final HashMap<String, String> paramMap) {
        MiguProgressDialogUtil.getInstance().show(mActivity);
        if (header == null) {
            header = new NetHeader() {
                public Map<String, String> generateHeaders() {
                    return MusicActionHelper.getRequestHeaders();
                }
            };
        }
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // The request parameters begin with the request-header map, and the caller's
                // entries are added on top; paramMap wins for duplicate keys.
                Map<String, String> params = MusicActionHelper.getRequestHeaders();
                params.putAll(paramMap);
                return params;
            }
        };

        MyVideoRingMoreMarchUsedCallBack msgBack = new MyVideoRingMoreMarchUsedCallBack();
        // This local loader shadows the mLoader field, which stays unchanged.
        MyVideoRingMoreMarchLoader mLoader = new MyVideoRingMoreMarchLoader(mActivity, header, param, msgBack);
        msgBack.setPresenter(this);
        mLoader.loadData(mILifeCycle);
    }

    /**
     * Follows the same header and parameter setup as videoRingUsed but calls loadFree, which takes
     * no lifecycle argument.
     */
    public void videoRingFree(final HashMap<String, String> paramMap) {
        MiguProgressDialogUtil.getInstance().show(mActivity);
        if (header == null) {
            header = new NetHeader() {
                public Map<String, String> generateHeaders() {
                    return MusicActionHelper.getRequestHeaders();
                }
            };
        }
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = MusicActionHelper.getRequestHeaders();
                params.putAll(paramMap);
                return params;
            }
        };

        MyVideoRingMoreMarchFreeCallBack msgBack = new MyVideoRingMoreMarchFreeCallBack();
        MyVideoRingMoreMarchLoader mLoader = new MyVideoRingMoreMarchLoader(mActivity, header, param, msgBack);
        msgBack.setPresenter(this);
        mLoader.loadFree();
    }

    /**
     * Follows the same setup but calls loadDelete. The delete callback is bound to this presenter,
     * and showDeleteCallBack reports the result and reloads.
     */
    public void videoRingDelete(final HashMap<String, String> paramMap) {
        MiguProgressDialogUtil.getInstance().show(mActivity);
        if (header == null) {
            header = new NetHeader() {
                public Map<String, String> generateHeaders() {
                    return MusicActionHelper.getRequestHeaders();
                }
            };
        }
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = MusicActionHelper.getRequestHeaders();
                params.putAll(paramMap);
                return params;
            }
        };

        MyVideoRingMoreMarchDeleteCallBack msgBack = new MyVideoRingMoreMarchDeleteCallBack();
        MyVideoRingMoreMarchLoader mLoader = new MyVideoRingMoreMarchLoader(mActivity, header, param, msgBack);
        msgBack.setPresenter(this);
        mLoader.loadDelete();
    }
    /**
     * Loads collected video rings with the given type, OPType, resource type and paging. Two
     * header sets are added: the request headers and the card header parameters. The callbacks
     * mirror loadSettingOrIdleRingData except for how the converted result is delivered.
     */
    public void getMyCollectVideoRing(final String mineVideo, final String optypeValue, final String videoResourceType,final int pageNo,final int pageSize){
        String url = UrlPaths.getCHost() + UrlPaths.RingTemplateUrls.getCollectionRingList();
        NetLoader.getInstance().<CollectionVideoRingResult>buildRequest(url).addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity)).addHeaders(new NetHeader() {
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getRequestHeaders();
            }
        }).addHeaders(RingServiceManager.getCardHeaderParams("6.6.2", false, null)).addParams(new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap paramMap = new HashMap();
                paramMap.put("type", mineVideo);
                paramMap.put("OPType", optypeValue);
                paramMap.put("resourceType", videoResourceType);
                // Integers go out as strings, for example pageSize 1000 becomes "1000".
                paramMap.put("pageNo", pageNo+"");
                paramMap.put("pageSize", pageSize+"");
                return paramMap;
            }
        }).cacheMode(CacheMode.NO_CACHE).addCallBack(new SimpleCallBack<CollectionVideoRingResult>(){

            @Override
            public void onSuccess(CollectionVideoRingResult data) {

                // A success is acted on only when both the result and its data are non-null;
                // otherwise neither the list nor the collect view is updated.
                if (data != null && data.getData() != null) {
                    UIMyRingBean myVideoObj = new MyCollectVideoRingConverter().toUIMyRingBean(data.getData());
                    if (myVideoObj != null && myVideoObj.getAllBeanList() != null) {
                        setDataList(myVideoObj);
                    }
                    // Unlike the setting/idle path, this calls loadCollectDataFinish, so
                    // setDataNum is never called for collection loads.
                    loadCollectDataFinish(myVideoObj);
                }

            }

            @Override
            public void onError(ApiException throwable) {

            }

            @Override
            public void onStart() {
                super.onStart();
                if (isFirstIn) {
                    mView.showEmptyLayout(2);
                    isFirstIn = false;
                }
            }

            @Override
            public void onFinished(boolean isSuc) {
                super.onFinished(isSuc);
                if (!isSuc) {
                    if (!NetUtil.networkAvailable()) {
                        mView.showEmptyLayout(1);
                    } else {
                        mView.showEmptyLayout(6);
                    }
                } else {
                    if (dataList != null && !dataList.isEmpty()) {
                        mView.showEmptyLayout(4);
                    } else {
                        if (!NetUtil.networkAvailable()) {
                            mView.showEmptyLayout(1);
                        }else {
                            mView.showRingEmptyLayout();
                        }

                    }
                }
            }
        }).request();
    }

    @Override
    public void loadDataFinished(final UIMyRingBean uiMyVideoRingEntity) {

        // The view work is posted to the UI thread. A non-empty list is shown, the adapter is
        // refreshed with -1 and the count is reported; a null or empty bean reports 0 and calls
        // showView(null).
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (uiMyVideoRingEntity != null && uiMyVideoRingEntity.getAllBeanList() != null && !uiMyVideoRingEntity.getAllBeanList().isEmpty()) {
                    mView.showView(uiMyVideoRingEntity);
                    mView.notifyAdapter(-1);
                    setDataNum(uiMyVideoRingEntity.getAllBeanList().size());
                } else {
                    setDataNum(0);
                    mView.showView(null);
                }
            }
        });
    }

    @Override
    public void showDeleteCallBack(VideoRingMoreMarchEntity entity) {
        // The code is parsed with Integer.valueOf, so a non-numeric code throws
        // NumberFormatException. Code 0 reports the user action "6", shows the success toast and
        // reloads; any other code shows the server info text.
        int code = Integer.valueOf(entity.getCode());
        if (code == 0) {
            AnalyticsReporter.reportUserSettingAction("6");

            MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getResources().getString(R.string.ac_kroom_comment_delete_success));
            loadData();
        } else {
            MiguToast.showFailNotice(entity.getInfo());
        }
    }

    @Override
    public void loadCollectDataFinish(final UIMyRingBean data) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes the bean on even when it is null; no count is reported from this path.
                mView.showCollectView(data);
            }
        });
    }

    /**
     * 加载其他用户的视频彩铃
     */
    public void loadOtherVideoRingData() {
        // Creates a fresh callback and replaces the shared header, so later action requests reuse
        // this header. setOtherId should be called first, or an empty friendMsisdn is sent with
        // queryType "2".
        mCallBack = new MyVideoRingCallBack();
        mCallBack.setPresenter(this);
        isLoadOtherVideoRing = true;
        AudioRingOthersConverter othersConverter = new AudioRingOthersConverter();
        header = new NetHeader() {
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getRequestHeaders();
            }
        };
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> paramMap = new HashMap();
                paramMap.put("queryType", "2");
                paramMap.put("friendMsisdn", otherId);
                return paramMap;
            }
        };
        mLoader = new MyVideoRingLoader(mActivity, mCallBack, othersConverter, header, param);
        mLoader.load(mILifeCycle);
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }
    /**
     * Handled exactly like collectRing, so both bus codes produce the same refresh.
     */
    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject eventObject) {
        collectRing(eventObject);
    }

    /**
     * Only events whose resource type is "M" are acted on. With no otherId the own list is
     * reloaded; otherwise just the row at the event's position is refreshed.
     */
    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void collectRing(RingEventObject eventObject) {

        if (eventObject != null){

            if (TextUtils.equals("M", eventObject.getResourceType())) {
                if (TextUtils.isEmpty(otherId)) {
                    loadData();
                } else {
                    mView.notifyAdapter(eventObject.getPosition());
                }
            }
        }
    }

    /**
     * Sends the content id with audioType "1". onStart and onFinished are empty, so no progress UI
     * is shown, and only a success reaches showRenewSubscriptionMsg.
     */
    public void renewSubscription(final String contentId) {

        if (header == null) {
            header = new NetHeader() {
                public Map<String, String> generateHeaders() {
                    return MusicActionHelper.getRequestHeaders();
                }
            };
        }
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> paramMap = new HashMap();
                paramMap.put("contentid", contentId);
                paramMap.put("audioType", "1");
                return paramMap;
            }
        };
        RenewSubscriptionVideoRingLoader mLoader = new RenewSubscriptionVideoRingLoader(mActivity, new SimpleCallBack<NetResult>() {

            @Override
            public void onStart() {}

            @Override
            public void onFinished(boolean isSuc) {}

            @Override
            public void onSuccess(NetResult data) {
                showRenewSubscriptionMsg(data);
            }

            @Override
            public void onError(ApiException throwable) {

            }
        }, header, param);
        mLoader.loadData(mILifeCycle);
    }

    private void showRenewSubscriptionMsg(final NetResult renewSubscription) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Integer.valueOf throws if the code is not numeric. Code 0 shows the success
                // toast and anything else shows the server info; the list is reloaded in both
                // cases.
                int code = Integer.valueOf(renewSubscription.getCode());
                if (code == 0) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.my_video_ring_renew_subscription_success);
                } else {
                    MiguToast.showFailNotice(renewSubscription.getInfo());
                }
                loadData();
            }
        });

    }
    /**
     * Retries the permission check when the tab changes, but only after data has loaded and only
     * if the dialog is still unseen. The string argument is not read.
     */
    @Subscribe(code = 20000001L, thread = EventThread.MAIN_THREAD)
    public void changeTab(String fromPlayer){
        if(!hasShowedDialog && hasDataLoadFinish) {
            checkUserPermission();
        }
    }

    /**
     * Reloads only when the event carries "2"; any other value is ignored.
     */
    @Subscribe(code = 20000013L, thread = EventThread.MAIN_THREAD)
    public void managerSuccessUpdata(String dataType) {

        if (TextUtils.equals(dataType, "2")) {
            loadData();
        }
    }

    /**
     * The checker is created once and reused. The dialog is shown only when the checker's first
     * user status is true, its video-ring status is false and the current list is not the
     * collection (type 3). Start and error callbacks do nothing, so a failed check leaves
     * hasShowedDialog false and allows a later retry.
     */
    private void checkUserPermission(){
        if (mRingStatusCheck == null){
            mRingStatusCheck = new RingUserChecker();
        }
        mRingStatusCheck.checkUser(new RingUserChecker.CheckUserCallback() {

            @Override
            public void onNetStart() {}
            @Override
            public void onNetSuccess() {
                if(mRingStatusCheck.isCMCCUser()
                        && !mRingStatusCheck.isCMCCVideoRingUser() && dataType != 3) {

                    mView.showDialog();
                    hasShowedDialog = true;
                }

            }

            @Override
            public void onNetError(CheckUserResult error) {

            }
        }, "");
    }

    /**
     * Optional; when no listener is set, setDataNum does nothing.
     */
    public void setLoadDataResultListener(ResultCountListener listener){
        mLoadDataResultListener = listener;
    }
    /**
     * Receives 0 for an empty or missing list, and the list size otherwise, from loadDataFinished
     * only.
     */
    private void setDataNum(int num){
        if(mLoadDataResultListener != null){
            mLoadDataResultListener.resultDataNum(num);
        }
    }
}
