package pelmezo.mobilemusic.renascence.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.SongResourceInfoResponse;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.bean.musiclibgson.BizsBean;
import pelmezo.mobilemusic.bean.musiclibgson.DownloadBizBean;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.RingSaveResponse;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.bean.searchbean.AmberSearchCommonBean;
import pelmezo.mobilemusic.bean.searchbean.SearchRingBean;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ring.openring.OpenRingEvent;
import pelmezo.mobilemusic.renascence.ui.construct.RingVoiceOrderConstruct;
import pelmezo.mobilemusic.renascence.ui.view.delegate.AudioRingListFragmentDelegate;
import pelmezo.mobilemusic.ui.common.OrderRingCheck;
import pelmezo.mobilemusic.ui.dialog.MiguDialogUtil;
import pelmezo.mobilemusic.ui.music_lib.net.CollectRingNet;
import pelmezo.mobilemusic.ui.music_lib.net.OrderRingNet;
import pelmezo.mobilemusic.ui.music_lib.net.RingCallback;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;
import pelmezo.mobilemusic.wxapi.share.ShareContent;
import pelmezo.mobilemusic.wxapi.share.ShareTypeEnum;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz.loder.RingVoiceOrderUILoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.entity.SongItem;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.BuildRequest;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.statistics.AmberServiceManager;
import com.zendarel.user.UserServiceManager;
import com.robot.core.router.RobotActionResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends SimpleCallBack for the card page so that RingVoiceOrderUILoader, built in loadCardData
 * with `this`, reports its onStart, onSuccess and onError straight back here.
 */
public class RingVoiceOrderPresenter extends SimpleCallBack<UIRecommendationPage> implements RingVoiceOrderConstruct.Presenter {

    /**
     * Request code passed with the gift-page route in giveRingToOther.
     */
    public static final int REQUEST_CODE = 125;

    /**
     * Resource type of the first collections query; the getCollections callback compares against
     * it to pick the ordinary-ring parser over the DIY one.
     */
    private final String RING_VOICE_TYPE = "0";

    /**
     * Resource type that selects the DIY default background and gift-icon tint, and that
     * giveRingToOther refuses.
     */
    private final String DIY_RING_VOICE_TYPE = "R";

    /**
     * OPType sent with the first collections query and with every add or delete collection call in
     * likeRingVoice.
     */
    private final String RING_VOICE = "03";

    /**
     * Target of every presenter update; the loader and request callbacks post their view calls
     * with runOnUiThread.
     */
    @NonNull
    private RingVoiceOrderConstruct.View mView;

    private Activity mActivity;

    private FragmentManager mFragmentManager;

    private ILifeCycle mLifeCycle;

    /**
     * Built by doResult from the first resource item; stays null until the card page has loaded
     * after resource info, and the action methods check it before use.
     */
    private GsonColumnInfo data = null;

    /**
     * Collection flag set by the handler messages and by setCollectData; likeRingVoice reads it to
     * choose between delete and add.
     */
    private boolean isSaved;

    private final CollectRingNet collectRingNet;

    /**
     * Last non-empty resource-info response; onSuccess converts it only when it is non-null.
     */
    private SongResourceInfoResponse dataResult;

    /**
     * Set to true only when a biz list is returned without type "30"; it defaults to false, so
     * giving is allowed until the biz callback says otherwise.
     */
    private boolean isHaveNoGiveBiz;
    private OrderRingNet orderRingNet;

    private AmberSearchCommonBean amberSearchCommonBean;

    /**
     * Created by continueOrderCrbt; onOpenSuccess and onEventMain reuse it to resume an order and
     * do nothing while it is null.
     */
    private OrderRingCheck orderRingCheck;

    private String mCopyrightId;

    private String mProductId;

    /**
     * Also replaced from the server item in resourceInfo, so DIY checks made after loading see the
     * server's type.
     */
    private String mResourceType;

    private String mLogId;

    /**
     * Preferred over mLogId as the OrderRingCheck id whenever it is non-empty.
     */
    private String mActivityId;

    /**
     * Starts true. setSettingRing finishes the screen only while it is false, and receiveMGBResult
     * finishes it only once it is true, so the current value decides which event closes the
     * screen.
     */
    private boolean receiveMGBResult = true;

    private boolean isBack;

    /**
     * When set, setSettingRing reports the search fields instead of the product id, and
     * continueOrderCrbt hands the bean to OrderRingCheck.
     */
    public void setAmberSearch(AmberSearchCommonBean amberSearchCommonBean) {
        this.amberSearchCommonBean = amberSearchCommonBean;
    }

    /**
     * Only stores the arguments and wires the collection handler; no request is sent until
     * loadData runs.
     */
    public RingVoiceOrderPresenter(Activity activity, ILifeCycle lifeCycle, RingVoiceOrderConstruct.View view, FragmentManager fragmentManager,
                                   String productId, String copyrightId, String resourceType, String logId,String titleName,boolean isBack,String activityId) {
        mActivity = activity;
        mLifeCycle = lifeCycle;
        mView = view;
        this.mFragmentManager = fragmentManager;
        collectRingNet = new CollectRingNet(activity);
        // collectRingNet reports add and delete results here. Message 44 marks the ring as saved,
        // 45 as unsaved, and any other code keeps the flag but still refreshes the view; messages
        // are ignored once the activity is no longer alive.
        collectRingNet.setmHandler(new WeakHandler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (Utils.isUIAlive(mActivity)) {
                    switch (msg.what) {
                        case 44:
                            isSaved = true;
                            break;
                        case 45:
                            isSaved = false;
                            break;
                        default:
                            break;
                    }
                    // changeSaveStatus pushes either state, while setSongCollectionState reacts
                    // only to the saved state.
                    changeSaveStatus();
                    setSongCollectionState(isSaved);
                }
            }
        });
        mCopyrightId = copyrightId;
        mProductId = productId;
        mResourceType = resourceType;
        mLogId = logId;
        mActivityId = activityId;
        this.isBack = isBack;
    }

    /**
     * Only DIY rings get the fixed default background. Because loadCardData runs after
     * resourceInfo has overwritten mResourceType, the onStart that calls this sees the server's
     * type.
     */
    private void setDefaultBackground(){
        if (android.text.TextUtils.equals(mResourceType, DIY_RING_VOICE_TYPE)){
            if(mView != null)
            mView.setDefaultBackground(R.drawable.rang_diy_144);
        }
    }

    @Override
    public String getColumnId() {
        return null;
    }

    @Override
    public void onStart() {
        // Loader callbacks are moved onto the UI thread before any view call.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setDefaultBackground();
                mView.showLoading();
            }
        });
    }

    @Override
    public void onFinished(boolean isEmpty) {

    }

    /**
     * The page is bound first; then doResult builds and posts `data`, and checkBiz runs on it.
     * dataResult is set before loadCardData is ever started, so the null check only guards other
     * callers.
     */
    @Override
    public void onSuccess(final UIRecommendationPage ui) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.bindData(ui);
                if (dataResult != null) {
                    doResult(dataResult);
                    checkBiz();
                }
            }
        });
    }

    @Override
    public void onError(ApiException e) {
        // A card-page failure shows the empty state; a resource-info failure is handled separately
        // in resourceInfo.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.showEmpty();
            }
        });
    }

    /**
     * Reloads the whole screen after a member update, but only when a user is logged in with a
     * phone number, since loadIsOrdered needs that number.
     */
    @Subscribe(code = 4353L, thread = EventThread.MAIN_THREAD)
    public void onMemberUpdate(String name) {

        if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
            loadData();
        }
    }

    /**
     * After the audio ringtone feature is opened, the pending order resumes with an empty
     * transaction id; the basic-ringtone event only shows a notice.
     */
    @Subscribe
    public void onOpenSuccess(OpenRingEvent event) {
        if ("OPEN_BASIC_RINGTONE_SUCCESS".equals(event.getType())) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "基础彩铃功能已成功开通，可以订购彩铃啦！");
        } else if ("OPEN_AUDIO_RINGTONE_SUCCESS".equals(event.getType())) {
            if (orderRingCheck != null) {
                orderRingCheck.orderRing("");
            }
        }
    }

    /**
     * Reports the setup event with the search context when one was given, otherwise with
     * mProductId as source_id, then finishes the screen only if the last reported flag was false.
     */
    @Subscribe(code = 1610612783L, thread = EventThread.MAIN_THREAD)
    public void setSettingRing(String string) {
        Map<String,String> map = new HashMap<>();
        if (amberSearchCommonBean != null) {
            map.put("source_id", amberSearchCommonBean.getSource_id());
            map.put("result_num", amberSearchCommonBean.getResult_num());
            map.put("click_pos", amberSearchCommonBean.getClick_pos());
            map.put("page_index", amberSearchCommonBean.getPage_index());
        } else {
            map.put("source_id", mProductId);
        }
        map.put("sid", RingServiceManager.getAmberSid());
        map.put("source_type", "01");
        // module_type is "1" for the native ring module and "0" otherwise.
        map.put("module_type", RingServiceManager.isNativeRingModule() ? "1" : "0");
        AmberServiceManager.reportEvent(BaseApplication.getApplication(), "user_setup_ringbackmusic", map);
        if (!receiveMGBResult) {
            handleResult();
        }
    }

    /**
     * A non-Boolean result keeps the previous flag. For example, with the default true and a
     * non-Boolean payload, handleResult still runs.
     */
    @Subscribe(code = 4407L, thread = EventThread.MAIN_THREAD)
    public void receiveMGBResult(RobotActionResult rxBusPayBean) {
        Object object = rxBusPayBean.getResult();
        if (object instanceof Boolean) {
            receiveMGBResult = (boolean) object;
        }
        if (receiveMGBResult) {
            handleResult();
        }
    }

    /**
     * @param isSettingSuccess 是否设置成功
     */
    @Subscribe(code = 1610612773L, thread = EventThread.MAIN_THREAD)
    public void onMGBValueChange(Boolean isSettingSuccess) {
        // Only records the flag for the next setSettingRing or receiveMGBResult event; nothing
        // else happens here.
        receiveMGBResult = isSettingSuccess;
    }

    /**
     * diy彩铃支付成功
     */
    @Subscribe(code = 1008752L, thread = EventThread.MAIN_THREAD)
    public void orderDiyRingSuccess(String isSuccess) {
        // Switches the view to the ordered image; the string payload is not read.
        mView.changeOrderImage(true);
    }

    /**
     * Posts both bus events before finishing, so listeners get them while this activity is still
     * open.
     */
    private void handleResult() {
        RxBus.getInstance().post(20000004L, "");
        RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_GO_SEARCH_RING, Integer.valueOf(3));
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMain(TypeEvent event) {
        if (orderRingCheck != null && event != null) {
            switch (event.type) {
                case 4392:
                    ArrayMap<String, String> map = (ArrayMap) event.getData();
                    String transactionId = map.get("transaction_id");
                    orderRingCheck.orderRing(transactionId);
                    break;
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMain(String event) {
        if (event != null && event.equals("stop")) {
        }
    }

    /**
     * The resource-info chain always starts, while the ordered-state query runs alongside it only
     * for a logged-in user with a product id.
     */
    @Override
    public void loadData() {
        resourceInfo(mProductId, mResourceType);
        if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(mProductId)) {
            loadIsOrdered(mProductId);
        }
    }

    @SuppressLint("CheckResult")
    private void loadIsOrdered(final String rbtContentId) {
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mediaType", "0");
                params.put("rbtContentId", rbtContentId);
                params.put("targetMsisdn", UserServiceManager.getPhoneNumber());
                return params;
            }
        };
        GetRequest getRequest = NetLoader.get(BizzNet.getUrlHostPd() + RingLibRingUrlConstant.URL_GET_RING_IS_ORDERED).addDataModule(SearchRingBean.class);
        getRequest.addParams(netParam).execute(SearchRingBean.class).
                subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SearchRingBean>() {
            @Override
            public void accept(SearchRingBean searchRingBean) throws Exception {
                // Only code "000000" means ordered; "111111" and any other code both clear the
                // flag, for example "999999" gives false.
                if (TextUtils.equals("000000", searchRingBean.getCode())) {
                    mIsOrdered = true;
                } else if (TextUtils.equals("111111", searchRingBean.getCode())) {
                    mIsOrdered = false;
                } else {
                    mIsOrdered = false;
                }
                mView.changeOrderImage(mIsOrdered);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // errors leave the order state unchanged
            }
        });
    }

    private void loadCardData() {
        UniversalPageConverter universalPageConverter = new UniversalPageConverter();
        NetHeader netHeader = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ua", BizzSettingParameter.LOCAL_PARAM_UA);
                headers.put("channel", ConfigSettingParameter.CONSTANT_CHANNEL_VALUE);
                headers.put("uid",UserServiceManager.getUserUid());
                return headers;
            }
        };
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                params.put("copyrightId", mCopyrightId);
                params.put("contentId", mProductId);
                params.put("resourceType", mResourceType);
                return params;
            }
        };
        RingVoiceOrderUILoader loader = new RingVoiceOrderUILoader(BaseApplication.getApplication(), this, universalPageConverter, netHeader, netParam);
        loader.loadData(mLifeCycle);
    }

    /**
     * With both ids present it fetches resource info again; otherwise it only reruns the biz and
     * collection checks on the existing data.
     */
    private void loadRingData(String productId, String resourceType) {
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(resourceType)) {
            resourceInfo(productId, resourceType);
        } else if (data != null) {
            checkBiz();
        }
    }

    /**
     * First step of loading. It stores the response and its first item's ids, sets the gift icon
     * for the type, and then starts the card page.
     */
    public void resourceInfo(String productId, String resourceType) {
        // When checkNetWork returns 999 the request is skipped and the view is left unchanged.
        if (NetUtil.checkNetWork() == 999) {
            return;
        }
        GetRequest getRequest = NetLoader.get(MiGuURL.getResourceInfo());
        // Tags the request with this presenter so it can be found again by that tag.
        getRequest.tag(this);
        getRequest.params("resourceId", productId).params("resourceType", resourceType).
                addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()));
        getRequest.execute(new SimpleCallBack<SongResourceInfoResponse>() {
            @Override
            public void onSuccess(SongResourceInfoResponse dataResponse) {
                // An empty resource list ends the chain: the card page is never loaded, so `data`
                // stays null and the action methods show error toasts.
                if (dataResponse.getResource() == null || dataResponse.getResource().size() == 0) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.showEmpty();
                            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.crbt_get_detail_error));
                        }
                    });
                } else {
                    dataResult = dataResponse;
                    // Only the first resource item is used; any further items are ignored here and
                    // in doResult.
                    SongItem songItem = dataResponse.getResource().get(0);
                    mCopyrightId = songItem.getCopyrightId();
                    mResourceType = songItem.getResourceType();
                    // DIY rings get the 32-size gift icon tinted with the boundary-line skin
                    // colour; every other type gets the 44-size icon with the light-text colour.
                    if (TextUtils.equals(mResourceType, DIY_RING_VOICE_TYPE)) {
                        Drawable drawable = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_32_co2, "skin_MGBoundaryLineColor");
                        mView.setGiftIcon(drawable);
                    } else {
                        Drawable drawable = SkinChangeUtil.transform(mActivity, R.drawable.icon_gift_44, "skin_MGLightTextColor");
                        mView.setGiftIcon(drawable);
                    }
                    loadCardData();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only shows a toast; the chain stops and `data` is not built.
                Util.toastErrorInfo(e);
            }
        });
    }

    /**
     * Copies the first resource item into a GsonColumnInfo, the shape the child views and order
     * helpers take, then posts it at once.
     */
    private void doResult(SongResourceInfoResponse dataResponse) {
        GsonColumnInfo item = new GsonColumnInfo();
        SongItem songItem = dataResponse.getResource().get(0);
        item.setTags(songItem.getTags());
        item.setCopyrightId(songItem.getCopyrightId());
        item.setOpNumItem(songItem.getOpNumItem());
        item.setSinger(songItem.getSinger());
        // Appending an empty string turns whatever getCopyright returns into text.
        item.setCopyright(songItem.getCopyright() + "");
        item.setPrice(songItem.getPrice());
        item.setTip(songItem.getTip());
        item.setRelatedSongs(songItem.getRelatedSongs());
        item.setSongName(songItem.getSongName());
        item.setSongId(songItem.getSongId());
        item.setContentId(songItem.getContentId());
        item.setResourceType(songItem.getResourceType());
        item.setImgItems(songItem.getImgItems());
        // An owner-less item shown to a logged-in user takes the user's nickname. For example, an
        // empty owner with user "Ann" logged in gives owner "Ann"; when logged out it stays empty.
        if (TextUtils.isEmpty(songItem.getOwner()) && UserServiceManager.isLoginSuccess()) {
            item.setOwner(UserServiceManager.getNickName());
        } else {
            item.setOwner(songItem.getOwner());
        }
        item.setValidTime(songItem.getValidTime());
        item.setPlayUrl(songItem.getPlayUrl());
        item.setAudioUrl(songItem.getAudioUrl());
        data = item;
        sendDataToItem();
    }

    /**
     * 彩铃数据传到子界面
     */
    @Override
    public void sendDataToItem() {
        if (data != null) {
            RxBus.getInstance().post(1610612786L, data);
        }
    }

    @Override
    public void stopRingMusic() {
        if (data != null) {
            RxBus.getInstance().post(data);
        }
    }

    /**
     * Starts the gift check only when `data` exists, but the collections chain at the end runs in
     * either case.
     */
    private void checkBiz() {
        if (data != null) {
        orderRingNet = new OrderRingNet(mActivity, new RingCallback() {
            @Override
            public void onSearchRingCallBack(GsonRingResponse result) {

            }

            @Override
            public void onUserCallBack(SearchFriendRingResponse.UserInfo result) {

            }

            @Override
            public void onBizCallBack(DownloadBizBean result) {
                // DIY ("R") data and empty biz lists skip the update, so isHaveNoGiveBiz keeps its
                // previous value.
                if (result != null && result.getBizs() != null && !result.getBizs().isEmpty()
                        && !(data != null && !TextUtils.isEmpty(data.getResourceType()) && data.getResourceType().equals("R"))) {
                    boolean isGiveBiz = false;
                    for (BizsBean bean : result.getBizs()) {
                        // Any biz of type "30" counts as gift support. For example, types
                        // ["10","30"] give isGiveBiz true, so isHaveNoGiveBiz becomes false.
                        if (bean.getBizType().equals("30")) {
                            isGiveBiz = true;
                        }
                    }
                    if (isGiveBiz) {
                        isHaveNoGiveBiz = false;
                    } else {
                        isHaveNoGiveBiz = true;
                    }
                }
            }

            @Override
            public void onError() {

            }
        });
        orderRingNet.initRequestParams(data);
        }
        // First of two chained queries: ordinary rings ("0") here, then checkCollectRingData
        // requests DIY rings ("R").
        getCollections( RING_VOICE, RING_VOICE_TYPE);
    }

    /**
     * Requests only the first page of up to 50 collected items of the given OPType and resource
     * type.
     */
    private void getCollections(final String OPType,final String resourceType) {
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("pageNo", "1");
                params.put("pageSize", String.valueOf(50));
                params.put("type", "1");
                params.put("OPType", OPType);
                params.put("resourceType", resourceType);
                return params;
            }
        };
        BuildRequest buildRequest = NetLoader.getInstance().buildRequest(MiGuURL.getCOLLECTIONS()).
                addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()));
        SimpleCallBack<RingSaveResponse> callBack = new SimpleCallBack<RingSaveResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished(boolean isEmpty) {

            }

            @Override
            public void onSuccess(RingSaveResponse result) {
                // The resource type sent with the request picks the parser, so one callback serves
                // both steps of the chain.
                if (TextUtils.equals(resourceType, RING_VOICE_TYPE)) {
                    checkCollectRingData(result);
                } else {
                    checkCollectDiyRingData(result);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On failure the parser still runs with null, so a failed ordinary-ring query
                // still moves on to the DIY query.
                if (TextUtils.equals(resourceType, RING_VOICE_TYPE)) {
                    checkCollectRingData(null);
                } else {
                    checkCollectDiyRingData(null);
                }
            }
        };
        buildRequest.addParams(netParam).addCallBack(callBack).request();
    }

    /**
     * 解析收藏数据
     */
    private void checkCollectRingData(RingSaveResponse ringResponse) {
        if (ringResponse != null && ringResponse.getCollections() != null && UserServiceManager.isLoginSuccess()) {
            List<GsonColumnInfo> dataList = ringResponse.getCollections();
            for (GsonColumnInfo item : dataList) {
                if (!TextUtils.isEmpty(item.getContentId()) && (UserServiceManager.getSaveRingIds() != null
                        && !UserServiceManager.getSaveRingIds().contains(item.getContentId()))) {
                    UserServiceManager.getSaveRingIds().add(item.getContentId());
                }
            }
            setCollectData();
        }
        getCollections("03", "R");
    }

    /**
     * Final step of the chain: it merges DIY ids, checking login for each item, and starts no
     * further request.
     */
    private void checkCollectDiyRingData(RingSaveResponse ringResponse) {
        if (ringResponse != null && ringResponse.getCollections() != null) {
            List<GsonColumnInfo> dataList = ringResponse.getCollections();
            for (GsonColumnInfo item : dataList) {
                if (!TextUtils.isEmpty(item.getContentId()) && UserServiceManager.isLoginSuccess()
                        && (UserServiceManager.getSaveRingIds() != null && !UserServiceManager.getSaveRingIds().contains(item.getContentId()))) {
                    UserServiceManager.getSaveRingIds().add(item.getContentId());
                }
            }
            setCollectData();
        }
    }

    /**
     * Only ever sets isSaved to true; it becomes false again only through handler message 45 after
     * a delete.
     */
    private void setCollectData() {
        if (UserServiceManager.isLoginSuccess() && UserServiceManager.getSaveRingIds().contains(data.getContentId())) {
            isSaved = true;
            changeSaveStatus();
        }
    }

    /**
     * Set by loadIsOrdered; while true, orderRingVoice does nothing.
     */
    private boolean mIsOrdered;

    @Override
    public void orderRingVoice() {
        if (!mIsOrdered) {
            if (!NetUtil.networkAvailable()) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            } else {
                if (RingtoneOrderHelper.checkLoginAndPhone()) {
                    if (data != null && !TextUtils.isEmpty(data.getCopyrightId()) && !TextUtils.isEmpty(data.getContentId()) && !TextUtils.isEmpty(data.getResourceType())) {
                        new RingBusinessLogic(data.getContentId(), data.getCopyrightId(),
                                data.getResourceType()).startOrder("5");
                    } else {
                        MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_data_error_tips));
                    }
                }
            }
        }
    }

    @Override
    public void continueOrderCrbt() {
        if (data != null && !TextUtils.isEmpty(data.getCopyrightId()) && !TextUtils.isEmpty(data.getContentId()) && !TextUtils.isEmpty(data.getResourceType())) {
            orderRingCheck = new OrderRingCheck(mActivity, mFragmentManager,TextUtils.isEmpty(mActivityId)?mLogId:mActivityId);
            orderRingCheck.initData(data.getSongName(),
                    data.getResourceType(),
                    data.getCopyrightId(),
                    data.getContentId(),
                    data.getValidTime());
            orderRingCheck.setCopyRight("", "");
            if (amberSearchCommonBean != null) {
                orderRingCheck.setAmberSearchCommonBean(amberSearchCommonBean);
            }
            orderRingCheck.orderRing("");
        } else {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_data_error_tips));
        }
    }

    @Override
    public void continueNextPayOrderCrbt(String params) {
        if (data != null && !TextUtils.isEmpty(params) && !TextUtils.isEmpty(data.getCopyrightId()) && !TextUtils.isEmpty(data.getContentId())
                && !TextUtils.isEmpty(data.getResourceType())) {
            MiguProgressDialogUtil.getInstance().dismiss();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("businessType", "0");
                jsonObject.put("resourceType", "0");
                jsonObject.put("copyrightId", data.getCopyrightId());
                jsonObject.put("contentName", data.getSongName());
                jsonObject.put("contentId", data.getContentId());
                jsonObject.put("validTime", data.getValidTime());
                jsonObject.put("params", params);
                UserServiceManager.doPayByPhone(null, mActivity, "0", jsonObject.toString());
            } catch (Exception e) {
                // A JSON failure is only printed, so no payment is started and no toast is shown.
                ThrowableExtension.printStackTrace(e);
            }
        } else {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_data_error_tips));
        }
    }

    @Override
    public void shareRingVoice() {
        if (data != null && !TextUtils.isEmpty(data.getCopyrightId())
                && !TextUtils.isEmpty(data.getContentId()) && !TextUtils.isEmpty(data.getResourceType())) {
            Bundle bundle = new Bundle();
            ShareContent shareContent = new ShareContent();
            if (data.getResourceType().equals("0")) {
                shareContent.setLogId(mLogId);
                shareContent.setQqwxFriendTitle("分享彩铃 | " + data.getSongName());
                shareContent.setQqwxFriendContent("By - " + data.getSinger());
                shareContent.setQqwxSpaceTitle("分享彩铃 | " + data.getSongName() + "-" + data.getSinger());
                shareContent.setQqwxSpaceContent("By - " + data.getSinger());
                shareContent.setWbTitle(data.getSongName());
                shareContent.setWbContent(data.getSinger());
                shareContent.setCopyDescription("发现一个还不错的彩铃：" + data.getSinger() + " - " + data.getSongName());
                shareContent.setWbDescription("发现一个还不错的彩铃：" + data.getSinger() + " - " + data.getSongName());
                shareContent.setTargetUserName(data.getSinger());
                shareContent.setWbTips("快来听听吧~");
                shareContent.setDescription("分享悦音彩铃“" + data.getSongName() + "”");
                shareContent.setContentName(data.getSongName());
                shareContent.setOwnerName(data.getSinger());
                shareContent.setTitle(data.getSongName());
            } else {
                shareContent.setLogId(mLogId);
                shareContent.setQqwxFriendTitle("分享DIY彩铃 | " + data.getSongName());
                shareContent.setQqwxFriendContent("By - " + data.getOwner());
                shareContent.setQqwxSpaceTitle("分享DIY彩铃 | " + data.getSongName());
                shareContent.setQqwxSpaceContent("By - " + data.getOwner());
                shareContent.setWbTitle(data.getSongName());
                shareContent.setWbContent("by：" + data.getOwner());
                shareContent.setCopyDescription("分享彩铃：" + data.getOwner() + " 制作的DIY彩铃  " + data.getSongName());
                shareContent.setWbDescription("分享彩铃：" + data.getOwner() + " 制作的DIY彩铃  " + data.getSongName());
                shareContent.setWbTips("快来听听吧~");
                shareContent.setTargetUserName(data.getOwner());
                shareContent.setDescription("分享悦音彩铃“" + data.getSongName() + "”");
                shareContent.setContentName(data.getSongName());
                shareContent.setOwnerName(data.getOwner());
                shareContent.setTitle(data.getSongName());
            }
            bundle.putParcelable("mShareContent",
                    shareContent);
            bundle.putBoolean("iscopytext", true);
            bundle.putString("share_type", "彩铃");
            bundle.putString("share_name", shareContent.getTitle());
            shareContent.setType(ShareTypeEnum.MUSIC);
            // Scans every image and keeps the last one whose size type is "01"; if none matches,
            // no image URL is set.
            if (data.getImgItems() != null && data.getImgItems().size() > 0) {
                for (int i = 0; i < data.getImgItems().size(); i++) {
                    if (data.getImgItems().get(i).getImgSizeType().equals("01")) {
                        shareContent.setHttpImageUrl(data.getImgItems().get(i).getImg());
                    }
                }
            }
            shareContent.setResourceId(data.getContentId()+"");
            shareContent.setShareContentType(data.getResourceType());
            String channelID = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
            String copyrightId = data.getCopyrightId();
            Map<String, String> params = new HashMap<>();
            params.put("copyrightId", copyrightId);
            params.put("contentId", data.getContentId());
            params.put("resourceType", data.getResourceType());
            // netType becomes "01" when the current network type is 1002 and "00" for any other
            // value.
            if (NetUtil.getCurrentNetType() == 1002) {
                params.put("netType", "01");
            } else {
                params.put("netType", "00");
            }
            params.put("toneFlag", "PQ");
            params.put("t", String.valueOf(SignatureUtil.getTimestamp()));
            params.put("k", SignatureUtil.getSignature(copyrightId, channelID));
            shareContent.setParams(params);
            UserServiceManager.goToSharePage(mActivity, bundle);
        } else {
            MiguToast.showFailNotice("异常彩铃无法分享");
        }
    }

    @Override
    public void likeRingVoice() {
        if (UserServiceManager.checkIsLogin()) {
            if (data != null && !TextUtils.isEmpty(data.getContentId()) && !TextUtils.isEmpty(data.getResourceType())) {
                if (isSaved) {
                    collectRingNet.deleteCollections(RING_VOICE, data.getResourceType(), data.getContentId(), -1);
                } else {
                    collectRingNet.addCollections(RING_VOICE, data.getResourceType(), data.getContentId(), data.getSongName(), "", -1);
                }
            } else {
                MiguToast.showFailNotice("异常彩铃无法收藏");
            }
        }
    }

    private void changeSaveStatus() {
        mView.changeSaveStatus(isSaved);
    }

    private void setSongCollectionState(boolean isSaved) {
        if (isSaved) {
            mView.setSongCollectionState();
        }
    }

    @Override
    public void giveRingToOther() {
        if (!android.text.TextUtils.equals(mResourceType, DIY_RING_VOICE_TYPE) && (!TextUtils.isEmpty(mProductId) || !TextUtils.isEmpty(mCopyrightId))) {
            if (!NetUtil.networkAvailable()) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            } else {
                if (isHaveNoGiveBiz) {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), "该彩铃很快将支持赠送，敬请期待~");
                } else {
                    stopRingMusic();
                    Bundle bundle = new Bundle();
                    bundle.putString("titleName", "赠送彩铃");
                    bundle.putString("productId", mProductId);
                    bundle.putString("copyrightId", mCopyrightId);
                    bundle.putString("resourceType", mResourceType);
                    bundle.putString("logId", mLogId);
                    bundle.putSerializable("object", data);
                    RingServiceManager.routeToPage(mActivity, "ring/local/ring/give", "", REQUEST_CODE, false, bundle);
                }
            }
        } else {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.str_ring_diy_cannot_gift);
        }
    }

    public void orderRingMonth() {
        // Acts only for a logged-in user with a bound phone. Type "0" shows a dialog for member
        // levels "3" and "5" and the VVip dialog for any other level; a CMCC ring user opens the
        // monthly web page; "2" gets a toast; and "-1" or any other type does nothing.
        if (UserServiceManager.checkIsLogin() && UserServiceManager.checkIsBindPhone()) {
            if (UserServiceManager.getBandPhoneType().equals("0")) {
                if (TextUtils.equals(UserServiceManager.getMemberLevel(), "3")
                        || TextUtils.equals(UserServiceManager.getMemberLevel(), "5")) {
                    if (mActivity != null && !mActivity.isFinishing()) {
                        com.zendarel.bizz_v2.dialog.MiguDialogUtil.showDialogWithOneChoice(mActivity, null, BaseApplication.getApplication().getString(R.string.tips_no_open_ring_to_call_phone), null, "知道了");
                    }
                } else {
                    MiguDialogUtil.showVVipDialog(mActivity);
                }
            } else if (UserServiceManager.checkIsCMCCRingUser(UserServiceManager.getBandPhoneType())) {
                startWeb("开通彩铃包月", "app/v2/controller/order/vip-cailing.shtml");
            } else if (UserServiceManager.getBandPhoneType().equals("2")) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.non_china_mobile));
            } else if (UserServiceManager.getBandPhoneType().equals("-1")) {
            }
        }
    }

    private void startWeb(String title, String url) {
        // Opens the browser route with the mini player hidden and request code 0.
        Bundle result = new Bundle();
        result.putString("title", title);
        result.putString("url", url);
        result.putBoolean("SHOWMINIPALYER", false);
        RingServiceManager.routeToPage(mActivity, "browser", null, 0, false, result);
    }
}
