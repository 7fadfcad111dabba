/*
 * Fetches one of three ring lists (setting, idle or collection, chosen by the numeric type string
 * given to the constructor), turns the response into UIAudioRingBean rows held in dataList, and
 * hands that list to the view. Both request paths share the same start and finish handling: only
 * the first request puts the view into state 2, and onFinished picks an empty, error or content
 * layout from the outcome, the network state and whether dataList has rows. Methods marked
 * @Subscribe remove single rows by index, reload the list, or resume playback when the network
 * returns, and every change to the list posts its new size. After a non-empty setting or idle
 * load, or on a later tab change, a user check runs and may show a dialog; once the dialog has
 * been shown, no further checks start.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.musiclibgson.CollectionAudioRingResult;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.RingSaveResponse;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.AudioRingDetailConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.construct.AudioRingListFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.view.delegate.AudioRingListFragmentDelegate;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.entity.MyAudioRingResult;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioRingListFragmentPresenter implements AudioRingListFragmentConstruct.Presenter {
    /**
     * Set by the constructor: 1 selects the setting list, 2 the idle list and 3 the collection
     * list; a null type string leaves 0, which builds no URL in loadData and falls through to the
     * setting/idle request with an empty url.
     */
    private int dataType;
    /**
     * Becomes true only after the dialog is actually shown; while it is false, each non-empty
     * setting or idle load and each tab change starts a new user check.
     */
    private boolean hasShowedDialog;
    /**
     * Set once updateUI binds at least one row and never reset; collection loads never set it, so
     * changeTab runs the user check only after a setting or idle list has had data.
     */
    private boolean hasDataLoadFinish;
    /**
     * The one list instance the view is bound to; loads clear and refill it in place, and the
     * removal handlers shrink it by index, so the view and the tab count always see this same
     * object.
     */
    private List<UIAudioRingBean> dataList;

    @NonNull
    private AudioRingListFragmentConstruct.View mView;
    private Activity mActivity;

    private AudioRingDetailConverter mConverter;
    private RingUserChecker mRingStatusCheck;
    /**
     * Starts true so that only the first request's onStart switches the view to state 2; later
     * reloads keep the current layout until onFinished replaces it.
     */
    private boolean isFirstIn;

    /**
     * strDataType is parsed as a decimal int, so a non-numeric string throws NumberFormatException
     * while the presenter is being built.
     */
    public AudioRingListFragmentPresenter(Activity activity, AudioRingListFragmentConstruct.View view, ILifeCycle iLifeCycle, String strDataType) {
        mView = view;
        mConverter = new AudioRingDetailConverter();
        dataList = new ArrayList<>();
        mActivity = activity;
        if (strDataType != null) {
            dataType = Integer.parseInt(strDataType);
        }
        isFirstIn = true;
    }

    /**
     * Builds the URL and query parameters for the current dataType and sends the request. Example:
     * dataType 3 uses the C host collection path with pageNo 1 and pageSize 1000, so a single
     * request fetches up to 1000 collected rings; types 1 and 2 send only mediaType 1.
     */
    @Override
    public void loadData(boolean isEnable) {
        String url = "";
        HashMap<String, String> netMap = new HashMap<String, String>();
        switch (dataType) {
            case 1:
                url = UrlPaths.getPdHost() + ((UrlPaths.RingTemplateUrls) null).getSettingRingList();
                netMap.put("mediaType", "1");
                break;
            case 2:
                url = UrlPaths.getPdHost() + ((UrlPaths.RingTemplateUrls) null).getIdleRingList();
                netMap.put("mediaType", "1");
                break;
            case 3:
                url = UrlPaths.getCHost() + ((UrlPaths.RingTemplateUrls) null).getCollectionRingList();
                netMap.put("resourceType", "0");
                netMap.put("type", "1");
                netMap.put("OPType", "03");
                netMap.put("pageNo", "1");
                netMap.put("pageSize", "1000");
                break;
            default:
                break;
        }
        final HashMap<String, String> finalNetMap = netMap;
        if (dataType == 3) {//收藏数据
            loadCollectionRingData(url, finalNetMap);
        } else {
            // 设置和闲置
            loadSettingOrIdleRingData(url, finalNetMap);
        }
    }

    /**
     * Collection request with caching off, so every call goes to the network; onSuccess only
     * refills dataList, and onFinished then chooses the layout from what dataList holds.
     */
    private void loadCollectionRingData(String url, final HashMap<String, String> netMap) {
        NetLoader.getInstance()
                .buildRequest(url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addHeaders(RingServiceManager.getCardHeaderParams("6.6.2", false, null))
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        Map<String, String> header = MusicActionHelper.getHeaderParams();
                        return header;
                    }
                })
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        // Returns a new copy on each call, so the request gets its own map rather
                        // than the one built in loadData.
                        return new HashMap<String, String>(netMap);
                    }
                })
                .cacheMode(CacheMode.NO_CACHE)
                .addCallBack(new SimpleCallBack<CollectionAudioRingResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isFirstIn) {
                            mView.showEmptyLayout(2);
                            isFirstIn = false;
                        }
                    }

                    @Override
                    public void onFinished(boolean success) {
                        super.onFinished(success);
                        // Failure shows state 1 when no network is available and state 6
                        // otherwise; success with no rows shows state 1 if the network has dropped
                        // since, else the ring empty layout, and success with rows shows state 4.
                        // A failed request does not clear dataList, so any previous rows stay in
                        // it.
                        if (!success) {
                            if (!NetUtil.networkAvailable()) {
                                mView.showEmptyLayout(1);
                            } else {
                                mView.showEmptyLayout(6);
                            }
                        } else {
                            if (dataList == null || dataList.isEmpty()) {
                                if (!NetUtil.networkAvailable()) {
                                    mView.showEmptyLayout(1);
                                } else {
                                    mView.showRingEmptyLayout();
                                }
                            } else {
                                mView.showEmptyLayout(4);
                            }
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(CollectionAudioRingResult collectionAudioRingResult) {
                        // A null result or null data leaves dataList as it was, so onFinished
                        // judges emptiness from the previous load's rows.
                        if (collectionAudioRingResult != null && collectionAudioRingResult.getData() != null) {
                            checkCollectRingData(collectionAudioRingResult.getData());
                        }
                    }
                })
                .request();
    }

    /**
     * Same pipeline as the collection request, but the response goes through mConverter into a
     * UIMyRingBean, and updateUI keeps only the sublist that matches dataType.
     */
    private void loadSettingOrIdleRingData(String url, final HashMap<String, String> finalNetMap) {
        NetLoader.getInstance()
                .buildRequest(url)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        Map<String, String> header = MusicActionHelper.getHeaderParams();
                        return header;
                    }
                })
                .addHeaders(RingServiceManager.getCardHeaderParams("6.6.2", false, null))
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        return new HashMap<String, String>(finalNetMap);
                    }
                })
                .cacheMode(CacheMode.NO_CACHE)
                .addCallBack(new SimpleCallBack<MyAudioRingResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isFirstIn) {
                            mView.showEmptyLayout(2);
                            isFirstIn = false;
                        }
                    }

                    @Override
                    public void onFinished(boolean success) {
                        super.onFinished(success);
                        if (!success) {
                            if (!NetUtil.networkAvailable()) {
                                mView.showEmptyLayout(1);
                            } else {
                                mView.showEmptyLayout(6);
                            }
                        } else {
                            if (dataList == null || dataList.isEmpty()) {
                                if (!NetUtil.networkAvailable()) {
                                    mView.showEmptyLayout(1);
                                } else {
                                    mView.showRingEmptyLayout();
                                }
                            } else {
                                mView.showEmptyLayout(4);
                            }
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(MyAudioRingResult myAudioRingResult) {
                        // A null result leaves dataList and the view untouched; onFinished still
                        // runs and decides the layout from the old rows.
                        if (myAudioRingResult != null) {
                            UIMyRingBean uiMyRingBean = mConverter.convertResult(myAudioRingResult);
                            updateUI(uiMyRingBean);
                        }
                    }
                })
                .request();
    }

    /**
     * While a user is logged in, adds each non-empty contentId that is not yet in
     * UserServiceManager's saved ring ids, so that set covers every collected ring; this method
     * adds ids and never removes them. Example: collections with ids A, A and B, with A already
     * saved, add only B.
     */
    private void checkCollectRingData(RingSaveResponse data) {
        if (data != null && data.getCollections() != null) {
            List<GsonColumnInfo> ringList = data.getCollections();
            for (GsonColumnInfo ringInfo : ringList) {
                if (!TextUtils.isEmpty(ringInfo.getContentId())
                        && UserServiceManager.isLoginSuccess()
                        && !UserServiceManager.getSaveRingIds().contains(ringInfo.getContentId())) {
                    UserServiceManager.getSaveRingIds().add(ringInfo.getContentId());
                }
            }
            // The size is read once here, and setCollectData indexes the same collection list up
            // to it.
            int collectSize = data.getCollections().size();
            setCollectData(data, collectSize);
        }
    }

    /**
     * Rebuilds dataList from the collection in server order, tagging each row with template 212
     * and ring type 3, then binds it, posts the size and dismisses the progress dialog. It never
     * sets hasDataLoadFinish, so the collection list does not trigger the user check.
     */
    private void setCollectData(RingSaveResponse ringUrlSaveResponse, int collectSize) {
        if (dataList != null) {
            dataList.clear();
        }
        for (int i = 0; i < collectSize; i++) {
            GsonColumnInfo columnInfo = (GsonColumnInfo) ringUrlSaveResponse.getCollections().get(i);
            UIAudioRingBean item = new UIAudioRingBean();
            item.setTemplate(212);
            item.setRingType(3);
            item.setValidateDate(columnInfo.getValidTime());
            item.setAuthor(columnInfo.getSinger());
            item.setCopyrightId(columnInfo.getCopyrightId());
            item.setResourceType(columnInfo.getResourceType());
            item.setRbtName(columnInfo.getSongName());
            item.setPlayUrlPath(columnInfo.getAudioUrl());
            item.setContentId(columnInfo.getContentId());
            item.setStatus(columnInfo.getStatus());
            item.setVipType(columnInfo.getVipType());
            // Resource type "0" maps to isDiy "0" and "R" to "1"; any other value leaves isDiy
            // unset on the new row.
            if (item.getResourceType().equals("0")) {
                item.setIsDiy("0");
            } else if (item.getResourceType().equals("R")) {
                item.setIsDiy("1");
            }
            // The cover falls back through size types 01, 02 and 03. Example: images typed only 02
            // and 03 give the 02 image, and no match sets an empty cover. With no images at all,
            // setCoverImg is never called.
            String bigPngUrl = "";
            if (columnInfo.getImgItems() != null && !columnInfo.getImgItems().isEmpty()) {
                bigPngUrl = getImgeFromType(columnInfo.getImgItems(), "01");
                if (TextUtils.isEmpty(bigPngUrl)) {
                    bigPngUrl = getImgeFromType(columnInfo.getImgItems(), "02");
                }
                if (TextUtils.isEmpty(bigPngUrl)) {
                    bigPngUrl = getImgeFromType(columnInfo.getImgItems(), "03");
                }
                item.setCoverImg(bigPngUrl);
            }
            dataList.add(item);
        }
        mView.bindData(dataList);
        // Listeners on EVENT_CODE_SET_AUDIO_TAB_NUM receive the row count after every change to dataList: loads,
        // removals and reloads.
        RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_SET_AUDIO_TAB_NUM, dataList.size());
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    /**
     * Returns the first image, in list order, whose URL is non-empty and whose size type equals
     * the requested one; an empty requested type is treated as "01", and a null or empty list or
     * no match gives "".
     */
    private String getImgeFromType(List<ImgItem> resource, String bigImage) {
        if (resource != null && resource.size() > 0) {
            if (TextUtils.isEmpty(bigImage)) {
                bigImage = "01";
            }
            for (ImgItem imgItem : resource) {
                if (imgItem.getImg() != null && !TextUtils.isEmpty(imgItem.getImg()) && TextUtils.equals(imgItem.getImgSizeType(), bigImage)) {
                    return imgItem.getImg();
                }
            }
        }
        return "";
    }

    /**
     * Clears the list, then copies in only the sublist for the current dataType, so a null or
     * empty sublist, or any type other than 1 or 2, binds an empty list. The user check runs only
     * when rows were loaded and the dialog has not yet been shown.
     */
    private void updateUI(UIMyRingBean uiMyRingBean) {
        dataList.clear();
        switch (dataType) {
            case 1:
                if (uiMyRingBean.getSettingList() != null && uiMyRingBean.getSettingList().size() > 0)
                    dataList.addAll(uiMyRingBean.getSettingList());
                break;
            case 2:
                if (uiMyRingBean.getIdleList() != null && uiMyRingBean.getIdleList().size() > 0)
                    dataList.addAll(uiMyRingBean.getIdleList());
                break;
            default:
                break;
        }

        mView.bindData(dataList);
        if (dataList.size() > 0) {
            hasDataLoadFinish = true;
            if (!hasShowedDialog) {
                checkUserPermission();
            }
        }
        RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_SET_AUDIO_TAB_NUM, dataList.size());
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    /**
     * Pauses playback, then removes the row at the decimal index in num and rebinds. Example: "2"
     * on five rows leaves four and posts 4. A non-numeric or out-of-range index is caught and
     * logged, leaving the list and tab count unchanged, but the pause still happens.
     */
    @Subscribe(code = 1610612790L, thread = EventThread.MAIN_THREAD)
    public void deleteRing(String num) {
        mView.pause();
        try {
            int position = Integer.parseInt(num);
            dataList.remove(position);
            mView.bindData(dataList);
            RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_SET_AUDIO_TAB_NUM, dataList.size());
        } catch (Exception e) {
            LogUtil.e("set_setting", "设为当前彩铃:e=" + e.getMessage());
        }
    }

    /**
     * The event payload is not read; the whole list for the current type is fetched again, which
     * replaces dataList on success.
     */
    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject object) {
        mView.pause();
        loadData(true);
    }

    /**
     * Same index-based removal as deleteRing, so a bad index is logged and the list stays
     * unchanged.
     */
    @Subscribe(code = 1610612783L, thread = EventThread.MAIN_THREAD)
    public void setSettingRing(String num) {
        mView.pause();
        try {
            int position = Integer.parseInt(num);
            dataList.remove(position);
            mView.bindData(dataList);
            RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_SET_AUDIO_TAB_NUM, dataList.size());
        } catch (Exception e) {
            LogUtil.e("set_setting", "设为当前彩铃:e=" + e.getMessage());
        }
    }

    /**
     * Same index-based removal as deleteRing, logged under the idle tag.
     */
    @Subscribe(code = 1610612782L, thread = EventThread.MAIN_THREAD)
    public void setIdleRing(String num) {
        mView.pause();
        try {
            int position = Integer.parseInt(num);
            dataList.remove(position);
            mView.bindData(dataList);
            RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_SET_AUDIO_TAB_NUM, dataList.size());
        } catch (Exception e) {
            LogUtil.e("set_idle", "设为闲置彩铃:e=" + e.getMessage());
        }
    }

    /**
     * The position is not read; this retries the user check whenever rows have loaded and no
     * dialog has been shown yet, for example after an earlier check ended in a network error.
     */
    @Subscribe(code = 20000002L, thread = EventThread.MAIN_THREAD)
    public void changeTab(String position) {
        if (!hasShowedDialog && hasDataLoadFinish) {
            checkUserPermission();
        }
    }

    @Subscribe(code = 20000013L, thread = EventThread.MAIN_THREAD)
    public void managerSuccessUpdata(String requestTag) {
        // Only the tag "1" triggers a reload; any other tag, including null, which
        // TextUtils.equals handles, is ignored.
        if (TextUtils.equals(requestTag, "1")) {
            loadData(true);
        }
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String useless) {
        // Resumes playback through the view only when a network is available at the time of the
        // event.
        if (NetUtil.networkAvailable()) {
            mView.rePlayWithNet();
        }
    }


    /**
     * Creates one checker on first use and reuses it for later checks. The dialog is shown only
     * when isCMCCUser is true and isCMCCRingUser is false. Every other result, and any network
     * error, leaves hasShowedDialog false, so a later load or tab change checks again.
     */
    private void checkUserPermission() {
        if (mRingStatusCheck == null) {
            mRingStatusCheck = new RingUserChecker();
        }
        mRingStatusCheck.checkUser(new RingUserChecker.CheckUserCallback() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetSuccess() {
                if (mRingStatusCheck.isCMCCUser()) {
                    // 移动用户
                    if (!mRingStatusCheck.isCMCCRingUser()) {
                        // 非彩铃用户
                        mView.showDialog();
                        hasShowedDialog = true;
                    }
                }
            }

            @Override
            public void onNetError(CheckUserResult response) {
            }
        },"");

    }
}
