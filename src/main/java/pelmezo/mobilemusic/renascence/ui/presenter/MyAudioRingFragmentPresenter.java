/*
 * Builds the flat row list for the user's ring page and hands it to the view: a head row, a
 * current-ring section, an idle-ring section, a collected-ring section and an optional text block.
 * Every build starts with addHeadLayout, which clears all lists, then runs as a chain of
 * asynchronous steps: the ring query (skipped when the bound phone type is "0"), a collection
 * request for resource type "0", a second one for "R", the more-info request, and finally
 * showData. Each section shows at most three items inline. The rest wait in a per-section list,
 * and a template 213 control row lets handleNetData splice them in or out at its stored index. Bus
 * subscribers pause playback and rerun loadData(true) when rings are deleted, uncollected or set.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.bean.musiclibgson.RingSaveResponse;
import pelmezo.mobilemusic.renascence.converter.AudioRingDetailConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.construct.MyAudioRingFragmentConstruct;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.bizz.entity.MyAudioRingMoreInfoResult;
import com.zendarel.bizz.entity.MyAudioRingResult;
import com.zendarel.bizz.loder.MyAudioRingLoader;
import com.zendarel.bizz.loder.MyAudioRingMoreInfoLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.BuildRequest;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAudioRingFragmentPresenter implements MyAudioRingFragmentConstruct.Presenter {
    private
    @NonNull
    MyAudioRingFragmentConstruct.View mView;
    private AudioRingDetailConverter mConverter;
    /**
     * Bound to the view as-is; rebuilt from an empty list on every load.
     */
    private List<UIAudioRingBean> dataList;//当前数据列表
    /**
     * These three lists hold only the fourth and later items of their section (ringType 1, 2 and
     * 3) for handleNetData to insert or remove.
     */
    private List<UIAudioRingBean> settingDataList;//当前铃声实际数据列表
    private List<UIAudioRingBean> idleDataList;//闲置铃声实际数据列表
    private List<UIAudioRingBean> collectDataList;//收藏铃声实际数据列表
    /**
     * Gathers rows from both collection requests, "0" first and then "R", before
     * addCollectRingData splits them, so its size is the collected total.
     */
    private List<UIAudioRingBean> collectTempList;//收藏铃声临时数据列表

    /**
     * Only the view is kept; the activity and lifecycle arguments are not stored.
     */
    public MyAudioRingFragmentPresenter(Activity mActivity, MyAudioRingFragmentConstruct.View view,
                                        ILifeCycle lifeCycle) {
        mView = view;
        mConverter = new AudioRingDetailConverter();
        dataList = new ArrayList<>();
        settingDataList = new ArrayList<>();
        idleDataList = new ArrayList<>();
        collectDataList = new ArrayList<>();
        collectTempList = new ArrayList<>();
    }

    @Override
    public void loadData(final boolean isUpdate) {
        // When not logged in or with no bind type, nothing is loaded and the view keeps whatever
        // it last showed.
        if (!UserServiceManager.isLoginSuccess() || TextUtils.isEmpty(UserServiceManager.getBandPhoneType())) {
            return;
        }
        // Type "0" skips the ring query and shows both ring sections as empty placeholders; every
        // other value queries the server.
        switch (UserServiceManager.getBandPhoneType()) {
            case "0":
                loadDataWithoutRing(isUpdate);
                break;
            default:
                loadDataWithRing(isUpdate);
                break;
        }

    }

    /**
     * 未绑定手机号/在绑定手机号但是没有彩铃的情况
     */
    private void loadDataWithoutRing(boolean isUpdate) {
        // These headers get no ring count, unlike the error path, and the chain goes straight on
        // to collections.
        addHeadLayout();

        UIAudioRingBean settingBean = new UIAudioRingBean();
        settingBean.setTemplate(210);
        settingBean.setRingTypeName("当前彩铃");
        settingBean.setNoRing(true);
        dataList.add(settingBean);
        UIAudioRingBean idleBean = new UIAudioRingBean();
        idleBean.setTemplate(210);
        idleBean.setHavingLine(true);
        idleBean.setRingTypeName("闲置彩铃");
        idleBean.setNoRing(true);
        dataList.add(idleBean);
        getCollections("03", "0");
    }

    /**
     * 绑定手机号并且开通了彩铃功能
     */
    private synchronized void loadDataWithRing(final boolean isUpdate) {
        final MyAudioRingLoader<UIMyRingBean> myAudioRingLoader = new MyAudioRingLoader<>(BaseApplication.getApplication(), mConverter,
                new SimpleCallBack<MyAudioRingResult>() {
                    @Override
                    public void onStart() {
                        // A refresh (isUpdate) keeps the current rows on screen instead of
                        // switching the view to empty-layout state 2.
                        if (!isUpdate) {
                            mView.showEmptyLayout(2);
                        }
                    }

                    @Override
                    public void onFinished(boolean isFromCache) {
                        // Only a network-backed finish is handled. With no connectivity on a first
                        // load the view shows state 1; in every other case checkRingDataForError
                        // rebuilds the list with both ring sections marked as data errors and
                        // continues the chain.
                        if (!isFromCache) {
                            if (!isUpdate) {
                                if (!NetUtil.networkAvailable()) {
                                    mView.showEmptyLayout(1);
                                } else {
                                    checkRingDataForError();
                                }
                            } else {
                                checkRingDataForError();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(MyAudioRingResult info) {
                        // A null result adds no rows here.
                        if (info != null) {
                            UIMyRingBean uiMyRingBean = mConverter.convertResult(info);
                            checkData(uiMyRingBean);
                        }
                    }

                    @Override
                    public void onError(ApiException throwable) {
                    }
                });
        myAudioRingLoader.setNetParam(new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<>();
                map.put("queryType", "1");
                return map;
            }
        });
        myAudioRingLoader.loadData(null);
    }

    /**
     * 检测网络请求数据失败时的情况
     */
    private void checkRingDataForError() {
        // Clearing first discards any rows already built, so the headers below replace rather than
        // append.
        addHeadLayout();

        UIAudioRingBean settingBean = new UIAudioRingBean();
        settingBean.setTemplate(210);
        settingBean.setRingTypeName("当前彩铃");
        settingBean.setRingNum("0");
        settingBean.setNoRing(true);
        settingBean.setDataError(true);
        dataList.add(settingBean);
        UIAudioRingBean idleBean = new UIAudioRingBean();
        idleBean.setTemplate(210);
        idleBean.setHavingLine(true);
        idleBean.setRingTypeName("闲置彩铃");
        idleBean.setRingNum("0");
        idleBean.setNoRing(true);
        idleBean.setDataError(true);
        dataList.add(idleBean);
        getCollections("03", "0");
    }

    /**
     * 检测当前铃声与闲置铃声数据
     */
    private void checkData(UIMyRingBean uiMyRingBean) {
        addHeadLayout();

        UIAudioRingBean settingBean = new UIAudioRingBean();
        settingBean.setTemplate(210);
        settingBean.setRingTypeName("当前彩铃");
        if (uiMyRingBean.getSettingCount() != null) {
            settingBean.setRingNum(uiMyRingBean.getSettingCount());
        }
        // A null or empty list marks the header as having no rings; the count is copied
        // separately, so a server count can sit beside noRing.
        if (uiMyRingBean.getSettingList() == null
                || uiMyRingBean.getSettingList() != null && uiMyRingBean.getSettingList().size() == 0) {
            settingBean.setNoRing(true);
        }
        dataList.add(settingBean);
        if (uiMyRingBean.getSettingList() != null) {
            // One to three items go inline, and the last is flagged as the section's last row.
            // With four or more, indexes 0-2 go inline, the rest go into settingDataList, and a
            // control row follows. For example, with five rings dataList becomes head, header, s0,
            // s1, s2 (size 5), so the control row stores position 5 and size 5 while s3 and s4
            // wait in settingDataList.
            if (uiMyRingBean.getSettingList().size() > 0 && uiMyRingBean.getSettingList().size() < 4) {
                dataList.addAll(uiMyRingBean.getSettingList());
                dataList.get(dataList.size() - 1).setLastItem(true);
            } else if (uiMyRingBean.getSettingList().size() > 3) {
                for (int i = 0; i < uiMyRingBean.getSettingList().size(); i++) {
                    if (i < 3) {
                        dataList.add(uiMyRingBean.getSettingList().get(i));
                    } else {
                        settingDataList.add(uiMyRingBean.getSettingList().get(i));
                    }
                }
                setControlData(uiMyRingBean.getSettingList().size(), 1);
            }
        }

        UIAudioRingBean idleBean = new UIAudioRingBean();
        idleBean.setTemplate(210);
        idleBean.setHavingLine(true);
        idleBean.setRingTypeName("闲置彩铃");
        if (uiMyRingBean.getIdleCount() != null) {
            idleBean.setRingNum(uiMyRingBean.getIdleCount());
        }
        if (uiMyRingBean.getIdleList() == null
                || uiMyRingBean.getIdleList() != null && uiMyRingBean.getIdleList().size() == 0) {
            idleBean.setNoRing(true);
        }
        dataList.add(idleBean);
        // Same split as the current section, with the overflow in idleDataList and a control row
        // of ringType 2.
        if (uiMyRingBean.getIdleList() != null) {
            if (uiMyRingBean.getIdleList().size() > 0 && uiMyRingBean.getIdleList().size() < 4) {
                dataList.addAll(uiMyRingBean.getIdleList());
                dataList.get(dataList.size() - 1).setLastItem(true);
            } else if (uiMyRingBean.getIdleList().size() > 3) {
                for (int i = 0; i < uiMyRingBean.getIdleList().size(); i++) {
                    if (i < 3) {
                        dataList.add(uiMyRingBean.getIdleList().get(i));
                    } else {
                        idleDataList.add(uiMyRingBean.getIdleList().get(i));
                    }
                }
                setControlData(uiMyRingBean.getIdleList().size(), 2);
            }
        }
        // Collections load only after both ring sections are in place, so the collected section
        // always follows them in dataList.
        getCollections("03", "0");
    }

    /**
     * 获取更多说明
     */
    private void loadMoreInfo() {
        MyAudioRingMoreInfoLoader<MyAudioRingMoreInfoResult> myAudioRingMoreInfoLoader
                = new MyAudioRingMoreInfoLoader(BaseApplication.getApplication(), mConverter,
                new SimpleCallBack<MyAudioRingMoreInfoResult>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinished(boolean b) {
                    }

                    @Override
                    public void onSuccess(MyAudioRingMoreInfoResult info) {
                        addInfo(info);
                    }

                    // A failed more-info request still ends in showData, so the rows built so far
                    // are displayed.
                    @Override
                    public void onError(ApiException throwable) {
                        showData();
                    }
                });
        myAudioRingMoreInfoLoader.setNetParam(new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<>();
                map.put("type", "1");
                return map;
            }
        });
        myAudioRingMoreInfoLoader.loadData(null);
    }

    /**
     * 添加更多说明
     */
    private void addInfo(MyAudioRingMoreInfoResult result) {
        // With non-empty text, two rows are appended: a header whose ring number is the marker
        // "more", and a template 214 row carrying the text. Empty text appends nothing but still
        // shows the list.
        if (result != null) {
            if (!TextUtils.isEmpty(result.getData())) {
                UIAudioRingBean otherBean = new UIAudioRingBean();
                otherBean.setTemplate(210);
                otherBean.setHavingLine(true);
                otherBean.setRingTypeName("更多说明");
                otherBean.setRingNum("more");
                dataList.add(otherBean);

                UIAudioRingBean textBean = new UIAudioRingBean();
                textBean.setTemplate(214);
                textBean.setRingTypeName(result.getData());
                dataList.add(textBean);
            }
            showData();
        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Final step of a build: binds the full row list, switches the view to state 4 and closes
        // the shared progress dialog.
        mView.bindData(dataList);
        mView.showEmptyLayout(4);
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    /**
     * 点击头部图标的数据设置
     *
     * @param size     铃声数量
     * @param ringType 铃声类型
     */
    private void setControlData(int size, int ringType) {
        // controlPosition is dataList.size() before the add, which is both the control row's own
        // index and the index where hidden items are later inserted. dataListSize is the section's
        // total count, not the hidden count.
        UIAudioRingBean bean = new UIAudioRingBean();
        bean.setTemplate(213);
        bean.setControlPosition(dataList.size());
        bean.setDataListSize(size);
        bean.setRingType(ringType);
        dataList.add(bean);
    }

    /**
     * 收藏铃声的数据赋值
     */
    private void setCollectData(RingSaveResponse ringResponse, int size) {
        // Walks the first size collections in response order and appends each as a template 212
        // row of ringType 3.
        for (int i = 0; i < size; i++) {
            GsonColumnInfo ringInfo = ringResponse.getCollections().get(i);
            UIAudioRingBean bean = new UIAudioRingBean();
            bean.setTemplate(212);
            bean.setRingType(3);
            bean.setValidateDate(ringInfo.getValidTime());
            bean.setAuthor(ringInfo.getSinger());
            bean.setCopyrightId(ringInfo.getCopyrightId());
            bean.setResourceType(ringInfo.getResourceType());
            bean.setRbtName(ringInfo.getSongName());
            bean.setPlayUrlPath(ringInfo.getAudioUrl());
            bean.setContentId(ringInfo.getContentId());
            bean.setStatus(ringInfo.getStatus());
            bean.setVipType(ringInfo.getVipType());
            // Resource type "0" maps to isDiy "0" and "R" to "1"; any other type leaves isDiy
            // unset.
            if (bean.getResourceType().equals("0")) {
                bean.setIsDiy("0");
            } else if (bean.getResourceType().equals("R")) {
                bean.setIsDiy("1");
            }
            // The cover is the first non-empty image of size type "01", falling back to "02" and
            // then "03"; if none is found it stays empty.
            if (ringInfo.getImgItems() != null && !ringInfo.getImgItems().isEmpty()) {
                String img = getImgeFromType(ringInfo.getImgItems(), "01");
                if (TextUtils.isEmpty(img)) {
                    img = getImgeFromType(ringInfo.getImgItems(), "02");
                }
                if (TextUtils.isEmpty(img)) {
                    img = getImgeFromType(ringInfo.getImgItems(), "03");
                }
                bean.setCoverImg(img);
            }
            collectTempList.add(bean);
        }
    }

    /**
     * 获取图像
     */
    private String getImgeFromType(List<ImgItem> itemsList, String type) {
        // An empty list and no match both yield an empty string, so callers test with
        // TextUtils.isEmpty. An empty type is treated as "01".
        if (!(itemsList != null && itemsList.size() > 0)) {
            return "";
        }
        if (TextUtils.isEmpty(type)) {
            type = "01";
        }
        for (ImgItem item : itemsList) {

            // The first matching item wins; later items of the same size type are ignored.
            if (item.getImg() != null && !TextUtils.isEmpty(item.getImg())
                    && TextUtils.equals(item.getImgSizeType(), type)) {
                return item.getImg();
            }
        }
        return "";
    }

    /**
     * 从网络获取收藏铃声
     */
    private void getCollections(final String OPType, final String resourceType) {
        // Requests one page of up to 50 collections through the shared interceptor. OPType and
        // resourceType come from the caller, and resourceType also decides which step runs next.
        BuildRequest request = NetLoader.getInstance().buildRequest(MiGuURL.getCOLLECTIONS())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("pageNo", String.valueOf(1));
                        map.put("pageSize", String.valueOf(50));
                        map.put("type", "1");
                        map.put("OPType", OPType);
                        map.put("resourceType", resourceType);
                        return map;
                    }
                });
        request.addCallBack(new SimpleCallBack<RingSaveResponse>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished(boolean fromCache) {

            }

            @Override
            public void onSuccess(RingSaveResponse ringResponse) {
                // The "0" request continues to the "R" request; the "R" request ends the
                // collection phase.
                if (TextUtils.equals(resourceType, "0")) {
                    checkCollectRingData(ringResponse);
                } else {
                    checkCollectDiyRingData(ringResponse);
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed "0" request is treated as an empty response, so the "R" request still
                // runs. A failed "R" request builds the section flagged as a data error.
                if (TextUtils.equals(resourceType, "0")) {
                    checkCollectRingData(null);
                } else {
                    addCollectRingData(true);
                }
            }
        }).request();
    }

    /**
     * 检测收藏的DIY彩铃
     */
    private void checkCollectDiyRingData(RingSaveResponse ringResponse) {
        // A non-empty content id is added to the user's saved-ring ids only while logged in and
        // only if not already present, so repeated loads add no duplicates.
        if (ringResponse != null && ringResponse.getCollections() != null) {
            for (GsonColumnInfo info : ringResponse.getCollections()) {
                if (!TextUtils.isEmpty(info.getContentId())
                        && UserServiceManager.isLoginSuccess()
                        && !UserServiceManager.getSaveRingIds().contains(info.getContentId())) {
                    UserServiceManager.getSaveRingIds().add(info.getContentId());
                }
            }
            setCollectData(ringResponse, ringResponse.getCollections().size());
        }
        addCollectRingData(false);
    }

    /**
     * 添加收藏铃声数据
     */
    private void addCollectRingData(boolean isDataError) {
        // The count is the total from both collection requests.
        UIAudioRingBean collectBean = new UIAudioRingBean();
        collectBean.setTemplate(210);
        collectBean.setHavingLine(true);
        collectBean.setRingTypeName("收藏彩铃");
        collectBean.setRingNum(String.valueOf(collectTempList.size()));
        // The error flag shows only when nothing was collected, so items from the "0" request
        // still display after an "R" failure.
        if (collectTempList.size() == 0) {
            collectBean.setNoRing(true);
            if (isDataError) {
                collectBean.setDataError(true);
            }
        }
        dataList.add(collectBean);
        // Items are listed unless this is an error with nothing collected. The last item is
        // flagged whatever the total; indexes 0-2 go inline and the rest go into collectDataList.
        // With five items three show, two wait, and a control row of size 5 and ringType 3
        // follows.
        if (!isDataError || collectTempList.size() > 0) {
            int size = collectTempList.size();
            for (int i = 0; i < size; i++) {
                if (i == size - 1) {
                    collectTempList.get(i).setLastItem(true);
                }
                if (i < 3) {
                    dataList.add(collectTempList.get(i));
                } else {
                    collectDataList.add(collectTempList.get(i));
                }
            }
            if (size > 3) {
                setControlData(collectTempList.size(), 3);
            }
        }
        // The more-info request runs next whether or not the collections failed.
        loadMoreInfo();
    }

    /**
     * 检测收藏的普通彩铃
     */
    private void checkCollectRingData(RingSaveResponse ringResponse) {
        // Same saved-id bookkeeping as checkCollectDiyRingData. A null response adds no rows, but
        // the "R" request still follows.
        if (ringResponse != null && ringResponse.getCollections() != null) {
            for (GsonColumnInfo info : ringResponse.getCollections()) {
                if (!TextUtils.isEmpty(info.getContentId())
                        && UserServiceManager.isLoginSuccess()
                        && !UserServiceManager.getSaveRingIds().contains(info.getContentId())) {
                    UserServiceManager.getSaveRingIds().add(info.getContentId());
                }
            }
            setCollectData(ringResponse, ringResponse.getCollections().size());
        }
        getCollections("03", "R");
    }

    /**
     * Expands or collapses a section from its control row. ringType picks the overflow list: 1
     * current, 2 idle, 3 collected, anything else an empty list. Every overflow item is stopped
     * and collapsed first, and the view is paused if one was playing.
     */
    @Subscribe(code = 1610612778L, thread = EventThread.MAIN_THREAD)
    public void handleNetData(final UIAudioRingBean entity) {
        if (dataList == null) {
            return;
        }
        List<UIAudioRingBean> list = null;
        switch (entity.getRingType()) {
            case 1:
                list = settingDataList;
                break;
            case 2:
                list = idleDataList;
                break;
            case 3:
                list = collectDataList;
                break;
            default:
                list = new ArrayList<>();
                break;
        }
        for (UIAudioRingBean bean : list) {
            if (bean.getMusicStatus() == GsonContent.MusicStatus.playing) {
                mView.pause();
            }
            bean.setItemShowMore(false);
            bean.setMusicStatus(GsonContent.MusicStatus.stoped);
        }
        // isListHide means the items are hidden, so they are inserted at the control row's stored
        // index, pushing the control row down; otherwise the same objects are removed. For
        // example, a control row at 5 with two hidden items: they land at 5 and 6, and the control
        // row moves to 7.
        if (entity.isListHide()) {
            dataList.addAll(entity.getControlPosition(), list);
        } else {
            dataList.removeAll(list);
        }
        // Later control rows shift after an insert or removal, so all their positions are
        // recomputed before rebinding.
        upDateControlPosition();
        mView.bindData(dataList);
    }

    /**
     * Stores each template 213 row's current index in that row. The search stops after the third,
     * since at most one control row per section is built, and lists of three rows or fewer are
     * left alone.
     */
    private void upDateControlPosition() {
        if (dataList != null && dataList.size() > 3) {
            int count = 0;
            UIAudioRingBean entity;
            for (int i = 0; i < dataList.size(); i++) {
                entity = dataList.get(i);
                if (entity != null && entity.getTemplate() == 213) {
                    entity.setControlPosition(i);
                    count++;
                    if (count > 2) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * 添加头部布局
     */
    private void addHeadLayout() {
        // All overflow and temporary lists are cleared together with dataList, so stale hidden
        // items cannot be spliced into a new build.
        dataList.clear();
        settingDataList.clear();
        idleDataList.clear();
        collectDataList.clear();
        collectTempList.clear();

        UIAudioRingBean headBean = new UIAudioRingBean();
        headBean.setTemplate(211);
        dataList.add(headBean);
    }

    @Subscribe(code = 1610612790L, thread = EventThread.MAIN_THREAD)
    public void deleteRing(String message) {
        // Stops any playback, then rebuilds the whole list as a refresh, so the loading state is
        // not shown.
        mView.pause();
        loadData(true);
    }

    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject event) {
        // Uncollecting changes the collected section, so the list is rebuilt the same way.
        mView.pause();
        loadData(true);
    }

    @Subscribe(code = 1610612783L, thread = EventThread.MAIN_THREAD)
    public void setSettingRing(String message) {
        mView.pause();
        loadData(true);
    }

    @Subscribe(code = 1610612782L, thread = EventThread.MAIN_THREAD)
    public void setIdleRing(String message) {
        mView.pause();
        loadData(true);
    }

    @Subscribe(code = 1610612770L, thread = EventThread.MAIN_THREAD)
    public void pauseRing(String message) {
        mView.pause();
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String msg) {
        // Playback resumes only if a connection is available when the event arrives.
        if (NetUtil.networkAvailable()) {
            mView.replayAudio();
        }
    }

}
