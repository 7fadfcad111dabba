/*
 * Drives a video ringtone order page. loadContent fetches order details for the resource id and,
 * at the same time, asks whether that id is already ordered. With the details it fills the view,
 * may start playback and, for eligible logged-in users, loads the sale price. checkState and
 * loadSalePriceOrOrderTactics can also be called on their own, and oderVideoRingFunction starts
 * ordering through RingBusinessLogic. mNetHeader, built once from the constructor's logId, goes
 * with the order-detail and price requests.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.bean.searchbean.SearchRingBean;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.renascence.converter.CheckUserConverter;
import pelmezo.mobilemusic.renascence.converter.PriceConverter;
import pelmezo.mobilemusic.renascence.data.entity.Price;
import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderBean;
import pelmezo.mobilemusic.renascence.ring.openring.OpenRingEvent;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingtoneOrderConstruct;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.loder.CheckUserLoader;
import com.zendarel.bizz.loder.SalePriceLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.BuildRequest;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.user.UserServiceManager;
import com.zendarel.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VideoRingtoneOrderPresenter implements VideoRingtoneOrderConstruct.Presenter {

    private Activity mActivity;
    private VideoRingtoneOrderConstruct.View mView;

    /**
     * 加载周期
     */
    private ILifeCycle mLifeCycle;
    /**
     * Content id from the constructor; when it is empty, loadContent shows empty state 3 and sends
     * no request.
     */
    private String mResourceId;
    /**
     * Holds the latest price response whose code was 000000; failed responses leave it unchanged.
     */
    private Price mPrice;

    /**
     * Created on the first oderVideoRingFunction call and reused afterwards.
     */
    private RingBusinessLogic ringBusinessLogic;
    /**
     * Adds only a logId header, whose value is captured from the constructor argument.
     */
    private NetHeader mNetHeader;
    /**
     * Address given by the caller; when non-empty it is played instead of the action URL from the
     * order response.
     */
    private String playUrl;

    public String getResourceId() {
        return mResourceId;
    }


    public VideoRingtoneOrderPresenter(Activity activity, VideoRingtoneOrderConstruct.View view, ILifeCycle lifeCycle, String mContentId, String playUrl, String logId) {

        this.mActivity = activity;
        this.mView = view;
        this.mLifeCycle = lifeCycle;
        this.mResourceId = mContentId;
        this.mNetHeader = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                HashMap<String, String> map = new HashMap<>();
                map.put("logId", logId);
                return map;
            }
        };
        this.playUrl = playUrl;
        LogUtils.e("ringdebug", "VideoRingtoneOrderPresenter playUrl:" + playUrl);
    }

    /**
     * Event-bus handler: only the type OPEN_VIDEO_RINGTONE_SUCCESS shows the toast, and any other
     * type is ignored.
     */
    @Subscribe
    public void onOpenSuccess(OpenRingEvent event) {
        if ("OPEN_VIDEO_RINGTONE_SUCCESS".equals(event.getType())) {
            mView.showToast();
        }

    }

    /**
     * Default entry point, which loads the content and starts playback.
     */
    @Override
    public void loadContent() {
        loadContent(true);
    }

    @Override
    public void loadContent(final boolean isRePlay) {
        // Empty-layout codes used here are 1 for no network, 3 for a missing resource id, 4 while
        // loading and after data arrives, and 6 when the request fails.
        if (!NetUtil.networkAvailable()) {
            mView.showEmptyLayout(1);
        } else {
            if (TextUtils.isEmpty(mResourceId)) {
                mView.showEmptyLayout(3);
            } else {
                mView.showEmptyLayout(4);
                // Order details are requested with no cache, tied to mLifeCycle, with the logId
                // header and the common network interceptor.
                NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(), RingLibRingUrlConstant.URL_VIDEO_TONE_ORDE_RING)
                        .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                        .addHeaders(mNetHeader)
                        .addRxLifeCycle(mLifeCycle)
                        .cacheMode(CacheMode.NO_CACHE)
                        .addParams(new NetParam() {
                            @Override
                            public Map<String, String> generateParams() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("resourceType", "M");
                                map.put("resourceId", mResourceId);
                                return map;
                            }
                        })
                        .addCallBack(new SimpleCallBack<VideoRingtoneOrderBean>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFinished(boolean isFromCache) {

                            }

                            @Override
                            public void onSuccess(final VideoRingtoneOrderBean orderBean) {
                                if (orderBean != null) {
                                    // Handed to the view on the callback's thread, before the
                                    // UI-thread block below runs.
                                    mView.setOrderBean(orderBean);
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mView.showEmptyLayout(4);

                                            LogUtils.e("ringdebug", "libraryType:" + orderBean.getLibraryType());
                                            // Library type 1 marks a sound item; any other value,
                                            // including empty or null, leaves isSound false.
                                            String libtype = orderBean.getLibraryType();
                                            boolean isSound = false;
                                            if (!TextUtils.isEmpty(libtype)) {
                                                if (TextUtils.equals("1",libtype)){
                                                    isSound = true;
                                                }
                                            }
                                            mView.showVideoRingtoneInfo(orderBean.getTitle(), orderBean.getSubTitle(),
                                                    orderBean.getOriginPrice(), orderBean.getPublishTime(), orderBean.getDesc(), orderBean.getPriceName(), orderBean.getNum(),isSound);

                                            // Playback happens only on a replay request; the
                                            // caller's playUrl wins, so the response's action URL
                                            // is played only when playUrl is empty.
                                            if (isRePlay) {
                                                if (TextUtils.isEmpty(playUrl)) {
                                                    playVideo(orderBean.getActionUrl());
                                                } else {
                                                    playVideo(playUrl);
                                                }
                                            }
                                            // The price is loaded only when the bound phone type
                                            // is not -1, the user is logged in and the type is not
                                            // 2; type 1 with a login loads it. Both flags are
                                            // false, so the view's price is refreshed and no
                                            // failure tips appear.
                                            String type = UserServiceManager.getBandPhoneType();
                                            if (!TextUtils.equals("-1", type)) {
                                                if (UserServiceManager.isLoginSuccess()) {
                                                    if (!TextUtils.equals("2", type)) {
                                                        loadSalePriceOrOrderTactics(false, false, orderBean.getContentId(), orderBean.getCopyrightId(), orderBean.getResourceType());

                                                    }
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mView.showErrorToast("获取视频地址失败");
                                        }
                                    });
                                }
                            }

                            // Any API error replaces the page with empty state 6 and shows no
                            // toast.
                            @Override
                            public void onError(final ApiException throwable) {
                                //显示出错界面
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.showEmptyLayout(6);
                                    }
                                });
                            }
                        }).request();

                // Issued right after the detail request without waiting for it, so the ordered
                // state may reach the view before or after the details.
                loadIsOrdered(mResourceId);
            }
        }
    }


    /**
     * The test is contains, not a prefix, so any string holding http passes; empty, null and other
     * strings get the error toast.
     */
    private void playVideo(String playUrl) {
        if (!TextUtils.isEmpty(playUrl)) {
            LogUtils.e("ringdebug", "playUrl:" + playUrl);
            if (playUrl.contains("http")) {
                mView.playVideo(playUrl);
            } else {
                mView.showErrorToast("获取播放地址失败");
            }
        } else {
            mView.showErrorToast("获取播放地址失败");
        }
    }


    @Override
    public void checkState() {
        //检查用户状态
        if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
            CheckUserConverter converter = new CheckUserConverter();
            // Success and failure both reach the view on the UI thread, through
            // checkUserStateSuccess or checkUserStateFailed.
            new CheckUserLoader(BaseApplication.getApplication(), UserServiceManager.getPhoneNumber(), new SimpleCallBack<CheckUserResult>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinished(boolean isFromCache) {

                }

                @Override
                public void onSuccess(final CheckUserResult result) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.checkUserStateSuccess(result);
                        }
                    });
                }

                @Override
                public void onError(ApiException throwable) {

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.checkUserStateFailed();
                        }
                    });
                }
            }, converter).loadNewCheck();
        }
    }

    /**
     * isTactics chooses which view method gets a good price: orderTacticsResult when true,
     * refreshPrice when false. isShowTips only controls feedback on failure.
     */
    public void loadSalePriceOrOrderTactics(final boolean isTactics, final boolean isShowTips, String contentId, String copyrightId, String resourceType) {
        //获取订购价格
        SalePriceLoader<Price> loader = new SalePriceLoader<>(BaseApplication.getApplication(), contentId, copyrightId, resourceType, new SimpleCallBack<Price>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished(boolean isFromCache) {

            }

            @Override
            public void onSuccess(final Price price) {
                // A price counts as good only with code 000000, and mPrice is updated before the
                // view call is posted.
                if (price != null && TextUtils.equals(price.code, "000000")) {
                    mPrice = price;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isTactics) {
                                mView.orderTacticsResult(price);
                            } else {
                                mView.refreshPrice(price);
                            }
                        }
                    });

                } else {
                    // A response that is not good shows price.info only when tips are wanted; a
                    // null response is silent either way.
                    if (isShowTips && price != null) {
                        MiguToast.showFailNotice(price.info);
                    }
                }
            }

            @Override
            public void onError(ApiException throwable) {
                // Request errors are shown through Util only when isShowTips is true.
                if (isShowTips) {
                    Util.toastErrorInfo(throwable);
                }
            }
        }, new PriceConverter(), mNetHeader);
        loader.loadData(mLifeCycle);
    }

    /**
     * 判断当前音乐链接是否已经订购
     */
    private void loadIsOrdered(final String rbtContentId) {

        // Query parameters are media type 1, the content id as rbtContentId and the user's phone
        // number as targetMsisdn.
        NetParam mNetParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map map = new HashMap();
                map.put("mediaType", "1");
                map.put("rbtContentId", rbtContentId);
                map.put("targetMsisdn", UserServiceManager.getPhoneNumber());
                return map;
            }
        };
        // Runs on the io scheduler and delivers on the main thread, so onNext can call the view
        // directly. Only code 000000 marks the item as ordered, and errors or other codes leave
        // the view unchanged.
        NetLoader.get(BizzNet.getUrlHostPd() + RingLibRingUrlConstant.URL_GET_RING_IS_ORDERED)
                .addDataModule(SearchRingBean.class)
                .addParams(mNetParam)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(SearchRingBean.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchRingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchRingBean searchRingBean) {
                        if (TextUtils.equals("000000", searchRingBean.getCode())) {
                            mView.setOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 订购视频铃音功能
     */
    @Override
    public void oderVideoRingFunction() {
        // RingBusinessLogic is created once on first use, and every call orders with type 6.
        if (ringBusinessLogic == null) {
            ringBusinessLogic = new RingBusinessLogic();
        }
        ringBusinessLogic.orderRing("6");
    }
}
