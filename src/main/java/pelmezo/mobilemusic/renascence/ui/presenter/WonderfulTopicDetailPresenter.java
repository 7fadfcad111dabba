/*
 * Loads one topic's recommendation page for a column id, fills in its like and comment counts, and
 * shows it on the view, also reacting to bus events that change collect state. loadData builds a
 * column-scoped request on a lazily created loader that reports back to this presenter's own
 * callback methods. On success, onSuccess starts a second request, queryLikeNum, whose result
 * reSetThumbNumToCard writes into the matching cards before showView is called on the UI thread.
 * The columnId field is the state shared between loadData and that follow-up query.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.UserCommentBean;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.construct.WonderfulTopicDetailConstruct;

import com.zendarel.bizz.loder.WonderfulTopicDetailLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.util.HashMap;
import java.util.Map;

public class WonderfulTopicDetailPresenter extends SimpleCallBack<UIRecommendationPage> implements
        WonderfulTopicDetailConstruct.Presenter {
    /**
     * Lifecycle handed to every request so the loader and the count query are bound to it.
     */
    private ILifeCycle mLifeCycle;
    private Activity mActivity;
    @NonNull
    private WonderfulTopicDetailConstruct.View mView;
    private WonderfulTopicDetailLoader mLoader;
    private static final String COLUMNID_KEY = "columnId";
    /**
     * Set by loadData and read in onSuccess to pick the column whose counts are queried; stays
     * empty until loadData runs.
     */
    private String columnId = "";
    /**
     * Last card received through updateRingItem, later marked by networkChangedMobilenet.
     */
    private UICard currentUiCard;

    public WonderfulTopicDetailPresenter(Activity activity, WonderfulTopicDetailConstruct.View view,
            ILifeCycle lifeCycle) {
        this.mActivity = activity;
        this.mLifeCycle = lifeCycle;
        this.mView = view;
    }

    @Override
    public void loadData(String extrParam) {
        // The loader is created on first use, so loadData works whatever the order of calls.
        if (mLoader == null) {
            initNetData();
        }

        // A final local is captured by the anonymous NetParam, so the request keeps the id passed
        // in here even if the field changes later.
        final String columnId = extrParam;
        this.columnId = extrParam;
        NetParam param = new NetParam() {

            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                params.put(COLUMNID_KEY, columnId);
                return params;
            }
        };
        mLoader.setParam(param);
        mLoader.loadData(mLifeCycle);
    }

    @Override
    public void nextPageLoadData(String nextPageUrl) {
        if (mLoader == null) {
            initNetData();
        }
        // A null or empty next-page URL means no request is made.
        if (!TextUtils.isEmpty(nextPageUrl)) {
            mLoader.loadNextPage(mLifeCycle, nextPageUrl);
        }
    }

    /**
     * 根据资源ID查询点赞和评论数
     * 
     * @param columnId
     */
    private void queryLikeNum(final String columnId, final UIRecommendationPage uiRecommendationPage) {
        // With no column id no count request is sent.
        if (TextUtils.isEmpty(columnId)) {
            return;
        }

        // Holds the like count text at index 0 and the comment count at index 1, shared between
        // the callback methods; an array is used because the anonymous callback can only write to
        // captured locals through a final reference.
        final String[] thumbNumStr = {"", ""};

        NetLoader.getInstance().buildRequest(MiGuURL.queryOPNumItemsAction()).addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication())).addRxLifeCycle(mLifeCycle).addParams(new NetParam() {

            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put(BizzSettingParameter.BUNDLE_NEED_ALL, "0");
                params.put(BizzSettingParameter.BUNDLE_ID, columnId);
                params.put(BizzSettingParameter.BUNDLE_RESOURCE_TYPE, "2024");
                return params;
            }
        }).addCallBack(new SimpleCallBack<UserCommentBean>() {

            @Override
            public void onStart() {
                // Reset before each request, so a failed or empty response leaves both counts
                // empty.
                thumbNumStr[0] = "";
                thumbNumStr[1] = "";
            }

            @Override
            public void onFinished(boolean isSucess) {
                // Runs with whatever onSuccess stored, or the empty strings from onStart, so the
                // page is still handed to the view when no counts came back.
                reSetThumbNumToCard(uiRecommendationPage, thumbNumStr[0], thumbNumStr[1]);
            }

            @Override
            public void onSuccess(UserCommentBean data) {
                // Counts are taken only from a response with code "000000" and at least one entry,
                // and only the first entry is read.
                if (data != null && TextUtils.equals(data.getCode(), "000000") && data.getUserOpNums() != null && !data.getUserOpNums().isEmpty()) {
                    if (data.getUserOpNums().get(0).getOpNumItem() != null) {
                        thumbNumStr[0] = data.getUserOpNums().get(0).getOpNumItem().getThumbNumStr();
                        thumbNumStr[1] = String.valueOf(data.getUserOpNums().get(0).getOpNumItem().getCommentNum());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }

        }).request();
    }

    private void reSetThumbNumToCard(final UIRecommendationPage uiRecommendationPage, final String realLikeNum, final String realCommentNum) {
        // With no page or no groups the card updates are skipped, but the page is still passed to
        // showView below.
        if (uiRecommendationPage != null && uiRecommendationPage.getData() != null && !uiRecommendationPage.getData().isEmpty()) {

            // An empty count leaves the card title as the server sent it.
            if (!TextUtils.isEmpty(realLikeNum)) {
                for (UIGroup uiGroup : uiRecommendationPage.getData()) {
                    // The contains check is a cheap filter before the full URI parse in
                    // isRingActionUrl.
                    if (uiGroup.getUICard() == null || TextUtils.isEmpty(uiGroup.getUICard().getActionUrl()) || !uiGroup.getUICard().getActionUrl().contains("collect")) {
                        continue;
                    }
                    if (isRingActionUrl(uiGroup.getUICard().getActionUrl(), "collect")) {
                        // Only the first matching card gets the like count, since the loop breaks
                        // here.
                        uiGroup.getUICard().setTitle(realLikeNum);
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(realCommentNum)) {
                for (UIGroup uiGroup : uiRecommendationPage.getData()) {
                    if (uiGroup.getUICard() == null || TextUtils.isEmpty(uiGroup.getUICard().getActionUrl()) || !uiGroup.getUICard().getActionUrl().contains("comment-list")) {
                        continue;
                    }
                    if (isRingActionUrl(uiGroup.getUICard().getActionUrl(), "comment-list")) {
                        uiGroup.getUICard().setTitle(realCommentNum);
                        break;
                    }
                }
            }
        }

        // Posted to the UI thread because this runs from the count request's callback.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mView.showView(uiRecommendationPage);
            }
        });
    }

    public static boolean isRingActionUrl(final String actionUrl, final String matchHost) {
        if (!TextUtils.isEmpty(actionUrl)) {
            Uri uri = Uri.parse(actionUrl);
            if (uri != null && TextUtils.equals(matchHost, uri.getHost())) {
                String rType = uri.getQueryParameter("resourceType");
                if ("2024".equals(rType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes this presenter as the loader's callback, so its onStart, onSuccess and onError
     * receive the page results; every request carries the "ua" header.
     */
    private void initNetData() {
        UniversalPageConverter converter = new UniversalPageConverter();
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ua", BizzSettingParameter.LOCAL_PARAM_UA);
                return headers;
            }
        };

        mLoader = new WonderfulTopicDetailLoader<UIRecommendationPage>(BaseApplication.getApplication(), this,
                converter);
        mLoader.setHeader(header);
    }

    @Override
    public void onStart() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.showLoading();
            }
        });
    }

    @Override
    public void onFinished(boolean isCache) {

    }

    @Override
    public void onSuccess(final UIRecommendationPage uiRecommendationPage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null page shows empty state 5; a code other than "000000" shows state 6;
                // otherwise the counts are queried before the page is shown.
                if (uiRecommendationPage == null) {
                    mView.showEmpty(5);
                } else {
                    if (uiRecommendationPage.getCode().equals("000000")) {
                        queryLikeNum(columnId, uiRecommendationPage);
                    } else {
                        mView.showEmpty(6);
                    }
                }
            }
        });
    }

    @Override
    public void onError(ApiException e) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty state 5 is shown when no network is available, and state 6 for any other
                // failure.
                if (!NetUtil.networkAvailable()) {
                    mView.showEmpty(5);
                } else {
                    mView.showEmpty(6);
                }
            }
        });
    }

    @Subscribe(code = 1008753L, thread = EventThread.MAIN_THREAD)
    public void freshCollectionState(String str) {
        if (mView != null) {
            // Refreshes collect data, then notifies the adapter with -1.
            mView.freshCollectData(true);
            mView.notifyAdapter(-1);
        }
    }

    @Subscribe(code = 1008715L, thread = EventThread.MAIN_THREAD)
    public void onCollectSuccessStatus(Integer position) {
        if (mView != null) {
            // Adds 1 to the like count at the given position and plays the like animation there;
            // the un-collect handler below does the same with -1.
            mView.updateLikeNum(position, 1);
            mView.startLikeAnimation(position);
        }
    }

    @Subscribe(code = 1008718L, thread = EventThread.MAIN_THREAD)
    public void onUnCollectSuccessStatus(Integer position) {
        mView.updateLikeNum(position, -1);
        mView.startLikeAnimation(position);
    }

    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void collectRing(RingEventObject object) {
        if (object == null) {
            mView.notifyAdapter(-1);
        } else {
            int position = object.getPosition();
            // Only a non-negative position is passed through; a null event or a negative position
            // notifies with -1.
            if (position >= 0) {
                mView.notifyAdapter(position);
            } else {
                mView.notifyAdapter(-1);
            }
        }
    }

    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject object) {
        // Handles the un-collect event the same way as the collect event.
        collectRing(object);
    }

    @Subscribe(code = 1610612799L, thread = EventThread.MAIN_THREAD)
    public void updateRingItem(UICard uiCard) {
        this.currentUiCard = uiCard;
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String str) {
        // Acts only when the network is available and a card was stored by updateRingItem.
        if (NetUtil.networkAvailable()) {
            if (mView != null) {
                if (currentUiCard != null) {
                    currentUiCard.setHasNote(true);
                    mView.notifyAdapter(-1);
                }
            }
        }
    }
}
