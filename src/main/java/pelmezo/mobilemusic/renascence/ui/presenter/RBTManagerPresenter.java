/*
 * Lists a user's ringtones of one media type in either the in-use or the idle state, and runs
 * batch actions on them: set idle, set in use and delete. loadData picks the endpoint and query
 * parameters from pageType, fetches the list, converts it according to dataType and binds it to
 * the view. The three public batch methods all go through doFreeOrUsedOrDel, which picks an
 * endpoint. requestSetOrDel then posts a JSON body, reports per-item results, and either prunes
 * the view's current list or schedules a full reload. A server reply counts as successful only
 * when its code is "000000".
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.bean.RBTManagerDoResult;
import pelmezo.mobilemusic.bean.RBTManagerItem;
import pelmezo.mobilemusic.renascence.converter.AudioRingDetailConverter;
import pelmezo.mobilemusic.renascence.converter.AudioRingListConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.construct.RBTManagerConstruct;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.AnalyticsReporter;

import com.google.gson.Gson;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz.entity.MyAudioRingResult;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 彩铃（音频、视频）设置/取消设置/删除
 */
public class RBTManagerPresenter implements RBTManagerConstruct.Presenter {

    private Activity mActivity;
    private ILifeCycle mILifeCycle;
    private RBTManagerConstruct.View mView;
    private int pageType;// 列表类型：1 已设置，2 闲置
    /**
     * dataType also chooses the converter. A value of 1 uses AudioRingDetailConverter with a list
     * picked by pageType, 2 uses AudioRingListConverter with the full list, and any other value
     * binds null. dataType also goes into the RxBus payload and picks the analytics code.
     */
    private int dataType;// 媒体类型，作为 mediaType 参数请求


    public RBTManagerPresenter(Activity mActivity, RBTManagerConstruct.View mView,
                               ILifeCycle mILifeCycle, int pageType, int dataType) {
        this.mActivity = mActivity;
        this.mILifeCycle = mILifeCycle;
        this.mView = mView;
        this.pageType = pageType;
        this.dataType = dataType;
    }

    @Override
    public void loadData(final boolean isShowDialog) {
        // Offline handling depends on the mode. With isShowDialog true the user gets a
        // network-error toast and the current list stays as it is. Otherwise the empty view is
        // shown with code 1.
        if (!NetUtil.networkAvailable()) {
            if (isShowDialog) {
                mView.showResultToast(false,
                        BaseApplication.getApplication().getString(R.string.network_error_content_no));
            } else {
                mView.showEmptyView(1);
            }
            return;
        }
        // Both branches send status ("1" for set, "0" for idle) plus mediaType as the decimal
        // string of dataType. For example, dataType 2 gives mediaType "2".
        String urlRequest = "";
        HashMap<String, String> paramsMap = new HashMap<>();
        switch (pageType) {
            case 1://已设置
                urlRequest = UrlPaths.getPdHost() +
                        UrlPaths.RingTemplateUrls.getSettingRingList();
                paramsMap.put("status", "1");
                paramsMap.put("mediaType", dataType + "");
                break;
            case 2://闲置
                urlRequest = UrlPaths.getPdHost() +
                        UrlPaths.RingTemplateUrls.getIdleRingList();
                paramsMap.put("status", "0");
                paramsMap.put("mediaType", dataType + "");
                break;
        }
        // A pageType other than 1 or 2 leaves urlRequest empty, so nothing is requested.
        if (!TextUtils.isEmpty(urlRequest)) {
            loadRBTDataFromService(isShowDialog, urlRequest, paramsMap);
        }
    }

    /**
     * The no-argument form is quiet mode: there is no loading overlay, and a failed response code
     * falls back to an empty view instead of leaving the list alone.
     */
    @Override
    public void loadData() {
        loadData(false);
    }

    /**
     * 加载已设置或闲置铃音
     *
     * @param urlRequest url
     * @param netMap     参数
     */
    private void loadRBTDataFromService(final boolean isShowDialog,
                                        final String urlRequest,
                                        final HashMap<String, String> netMap) {
        // Uses NO_CACHE so the list reflects the server's current state. The full-screen overlay
        // is shown in onStart and hidden in onFinished and onError, but only when isShowDialog is
        // true.
        NetLoader
                .getInstance()
                .buildRequest(urlRequest)
                //设置公共请求拦截
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addParams(new NetParam() {
                    //一次性添加多个参数
                    @Override
                    public Map<String, String> generateParams() {
                        // Copies netMap each time params are generated, so the request gets its
                        // own map.
                        return new HashMap<>(netMap);
                    }
                })
                .cacheMode(CacheMode.NO_CACHE)
                .addCallBack(new SimpleCallBack<MyAudioRingResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isShowDialog) {
                            mView.showFullLoading("");
                        }
                    }

                    @Override
                    public void onFinished(boolean isFromCache) {
                        super.onFinished(isFromCache);
                        if (isShowDialog) {
                            mView.hideFullLoading();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isShowDialog) {
                            mView.hideFullLoading();
                        }
                        Util.toastErrorInfo(e);
                    }

                    @Override
                    public void onSuccess(MyAudioRingResult myAudioRingResult) {
                        // A null result or any code other than "000000" goes to the else branch.
                        if (null != myAudioRingResult &&
                                TextUtils.equals(myAudioRingResult.getCode(), "000000")) {
                            List<UIAudioRingBean> listAudioRing = null;
                            // listAudioRing stays null when the converter returns null or dataType
                            // is neither 1 nor 2, and bindData then receives null.
                            if (dataType == 1) {
                                AudioRingDetailConverter converter = new AudioRingDetailConverter();
                                UIMyRingBean uiMyRingBea = converter.convertResult(myAudioRingResult);
                                if (null != uiMyRingBea) {
                                    if (pageType == 1) {
                                        listAudioRing = uiMyRingBea.getSettingList();
                                    } else if (pageType == 2) {
                                        listAudioRing = uiMyRingBea.getIdleList();
                                    }
                                }
                            } else if (dataType == 2) {
                                AudioRingListConverter converter = new AudioRingListConverter();
                                UIMyRingBean uiMyRingBea = converter.convertResult(myAudioRingResult);
                                if (null != uiMyRingBea) {
                                    listAudioRing = uiMyRingBea.getAllBeanList();
                                }
                            }
                            mView.bindData(listAudioRing);
                        } else {
                            // The server's info text is shown only when present; a failure without
                            // info shows no toast.
                            if (null != myAudioRingResult && !TextUtils.isEmpty(myAudioRingResult.getInfo())) {
                                mView.showResultToast(false, myAudioRingResult.getInfo());
                            }
                            // In quiet mode the empty-view code depends on what is already
                            // displayed. No items while offline gives 1, no items while online
                            // gives 6, and items already listed gives 4. In dialog mode the view
                            // is left unchanged.
                            if (!isShowDialog) {
                                if (null == mView.getListData() || mView.getListData().isEmpty()) {
                                    if (!NetUtil.networkAvailable()) {//无网络
                                        mView.showEmptyView(1);
                                    } else {
                                        mView.showEmptyView(6);
                                    }
                                } else {
                                    mView.showEmptyView(4);
                                }
                            }
                        }
                    }
                })
                .request();
    }

    /**
     * Sets the given items idle with operation 1; setUsedRBTData uses 2 and delRBTData uses 3.
     * doFreeOrUsedOrDel maps each code to its batch endpoint.
     */
    public void setFreeRBTData(List<RBTManagerItem> listData) {
        doFreeOrUsedOrDel(1, listData);
    }

    public void setUsedRBTData(List<RBTManagerItem> listData) {
        doFreeOrUsedOrDel(2, listData);
    }

    public void delRBTData(List<RBTManagerItem> listData) {
        doFreeOrUsedOrDel(3, listData);
    }

    /**
     * The offline check runs before the empty-list check. So an empty selection while offline
     * still shows the network toast, while an empty or null list online does nothing at all.
     */
    private void doFreeOrUsedOrDel(int operateType, List<RBTManagerItem> listData) {
        if (!NetUtil.networkAvailable()) {//无网络
            mView.showResultToast(false,
                    BaseApplication.getApplication().getString(R.string.network_error_content_no));
            return;
        }
        if (null == listData || listData.isEmpty()) {
            return;
        }
        String url = "";
        switch (operateType) {
            case 1://设为闲置
                url = UrlPaths.getPdNewHost()
                        + UrlPaths.RingTemplateUrls.getRbtBatchBaseFree();
                break;
            case 2://设为使用中
                url = UrlPaths.getPdNewHost()
                        + UrlPaths.RingTemplateUrls.getRbtBatchBaseSet();
                break;
            case 3://删除
                url = UrlPaths.getPdNewHost()
                        + UrlPaths.RingTemplateUrls.getRbtBatchDelTone();
                break;
        }
        // An unknown operateType leaves url empty, and the call is dropped without any message.
        if (!TextUtils.isEmpty(url)) {
            requestSetOrDel(operateType, url, listData);
        }
    }

    private void requestSetOrDel(final int operateType, String url, List<RBTManagerItem> listData) {
        if (null == listData || listData.isEmpty()) {
            return;
        }
        // The overlay is shown before serialising, so every exit below must hide it. The
        // empty-JSON branch does this directly; the request does it in onFinished or onError.
        mView.showFullLoading(BaseApplication.getApplication().getString(R.string.operate_full_tips));
        RBTManagerList rbtManagerList = new RBTManagerList();
        rbtManagerList.setListData(listData);
        Gson gson = new Gson();
        // Gson writes the wrapper with its single field name as the JSON key, e.g.
        // {"listData":[...]}. The switch below renames that key for each endpoint: operateType 1
        // sends {"baseDelList":[...]}, 2 sends baseSetList, and 3 sends delToneList.
        String paramsJson = gson.toJson(rbtManagerList);
        if (TextUtils.isEmpty(paramsJson)) {
            mView.hideFullLoading();
            mView.showResultToast(false,
                    BaseApplication.getApplication().getString(R.string.quest_pams_error));
            return;
        }
        switch (operateType) {
            case 1://设为闲置
                paramsJson = paramsJson.replace("listData", "baseDelList");
                break;
            case 2://设为使用中
                paramsJson = paramsJson.replace("listData", "baseSetList");
                break;
            case 3://删除
                paramsJson = paramsJson.replace("listData", "delToneList");
                break;
        }
        // The body is sent as UTF-8 JSON and the response is parsed into RBTManagerDoResult.
        // addRxLifeCycle ties the request to mLifeCycle.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsJson);
        NetLoader
                .post(url)
                .requestBody(body)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addDataModule(RBTManagerDoResult.class)
                .cacheMode(CacheMode.NO_CACHE)
                .addRxLifeCycle(mILifeCycle)
                .execute(new SimpleCallBack<RBTManagerDoResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFinished(boolean isFromCache) {
                        super.onFinished(isFromCache);
                        mView.hideFullLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.hideFullLoading();
                        Util.toastErrorInfo(e);
                    }

                    @Override
                    public void onSuccess(RBTManagerDoResult resData) {
                        if (null != resData &&
                                TextUtils.equals(resData.getCode(), "000000")) {
                            // When the server returns per-item results, each entry whose respCode
                            // isn't "000000" counts as a failure. For example, 5 entries with 2
                            // failures on a delete format the result tip with 3, "删除", 2, "删除";
                            // with no failures a plain success toast is shown. The view's list is
                            // then pruned locally instead of reloaded.
                            if (null != resData.getData() && !resData.getData().isEmpty()) {
                                int errorNum = 0;
                                for (RBTManagerDoResult.BaseRespBean resBean : resData.getData()) {
                                    if (!TextUtils.equals(resBean.getRespCode(), "000000")) {
                                        errorNum++;
                                    }
                                }
                                if (errorNum > 0) {
                                    mView.showResultToast(true,
                                            String.format(Locale.CHINA,
                                                    BaseApplication.getApplication().getString(R.string.manager_rbt_quest_result_tips),
                                                    (resData.getData().size() - errorNum),
                                                    operateType == 3 ? "删除" : "设置",
                                                    errorNum,
                                                    operateType == 3 ? "删除" : "设置"
                                            ));
                                } else {
                                    mView.showResultToast(true,
                                            operateType == 3 ? "删除成功" : "设置成功");
                                }
                                upDataLocalData(resData.getData());
                            } else {
                                // With no per-item results the whole call is taken as successful,
                                // and the list is fetched again after a short delay instead of
                                // being edited locally.
                                mView.showResultToast(true,
                                        operateType == 3 ? "删除成功" : "设置成功");
                                reLoadData();
                            }
                            // Runs after any successful response code, whichever branch ran above.
                            // It posts an event carrying dataType as a string and reports an
                            // analytics action whose code depends on whether dataType is 1.
                            RxBus.getInstance().post(20000013L, dataType + "");
                            AnalyticsReporter.reportUserSettingAction(dataType == 1 ? "5" : "6");
                        } else {
                            // A failed code shows the server's info if present, otherwise a
                            // generic failure text for delete or set.
                            mView.showResultToast(false, (null != resData && !TextUtils.isEmpty(resData.getInfo())) ?
                                    resData.getInfo() : (operateType == 3 ? "删除失败" : "设置失败"));
                        }
                    }
                });
    }

    /**
     * Waits 300 ms on a WeakHandler, then reloads in dialog mode, so the reload shows the loading
     * overlay and reports a bad response code as a toast.
     */
    private void reLoadData() {
        WeakHandler weakHandler = new WeakHandler();
        weakHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadData(true);
            }
        }, 300);
    }

    /**
     * 刷新本地数据
     */
    private void upDataLocalData(List<RBTManagerDoResult.BaseRespBean> getDatas) {
        if (null == getDatas || getDatas.isEmpty()) {
            return;
        }
        // Removes entries from the list object the view returns from getListData. A null or empty
        // local list returns early, skipping the view reset below.
        List<UIAudioRingBean> localData = mView.getListData();
        if (null == localData || localData.isEmpty()) {
            return;
        }
        // Only successful entries remove items, and each removes at most the first local item with
        // a matching contentId. Failed items stay in the list, and any duplicate local items after
        // the first match are kept.
        for (RBTManagerDoResult.BaseRespBean resBean : getDatas) {
            if (null != resBean && TextUtils.equals(resBean.getRespCode(), "000000")) {
                Iterator<UIAudioRingBean> iterator = localData.iterator();
                while (iterator.hasNext()) {
                    UIAudioRingBean item = iterator.next();
                    if (TextUtils.equals(resBean.getContentId(), item.getContentId())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // After pruning, the view's state is reset. A list that still has items is refreshed with
        // adapterChanged(-1), and an emptied list is rebound with null.
        mView.reSetViewStatus();
        if (!localData.isEmpty()) {
            mView.adapterChanged(-1);
        } else {
            mView.bindData(null);
        }
    }

    /**
     * Request wrapper that requestSetOrDel serialises with Gson. Its field name is the JSON key
     * that gets replaced per operation, so renaming the field would stop that replacement from
     * matching.
     */
    public class RBTManagerList {

        /**
         * 基本的请求对象
         */
        private List<RBTManagerItem> listData;

        public List<RBTManagerItem> getListData() {
            return listData;
        }

        public void setListData(List<RBTManagerItem> listData) {
            this.listData = listData;
        }

    }

}
