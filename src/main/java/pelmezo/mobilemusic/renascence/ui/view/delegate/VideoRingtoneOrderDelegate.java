/*
 * Runs the video ringtone order screen. It hosts an embedded player fragment, shows the title,
 * price, listen count and summary supplied by the presenter, and turns taps on the order button,
 * comment label and collect area into order, comment-page and collect or uncollect requests. The
 * presenter is injected through setPresenter and loads content; its results come back through the
 * view callbacks, which store the order bean and update the widgets. RxBus subscriptions,
 * registered in initWidget and released in onDestroy, react to login, membership, collect,
 * playback-state and payment events, mostly by reloading content or refreshing the collect icon.
 * Flags such as isToLogin, isToCollect and isOrderRingTone carry intent across these asynchronous
 * steps; for example, a collect that waited for login is finished in onLoginStatus.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.RingBusinessBean;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.bean.VideoRingUpLoadBean;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.Price;
import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingtoneOrderConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingtoneOrderPresenter;
import pelmezo.mobilemusic.ui.common.OrderRingCheck;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.VideoRingUtils;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.videoplayer.videocrbt.CrbtOrderlFragment;
import pelmezo.mobilemusic.videoplayer.videocrbt.VideoCrbt;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.util.ImageUtils;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.utils.LogUtils;

/**
 * Acts both as the presenter's view contract and as its own click listener. The BindView fields
 * below are filled by ButterKnife from the layout given by getRootLayoutId, so they cannot be used
 * before binding.
 */
public class VideoRingtoneOrderDelegate extends FragmentUIContainerDelegate implements View.OnClickListener, VideoRingtoneOrderConstruct.View {
    public static final int VIDEO_RING_BACK = 1;
    /**
     * Set only through setPresenter. onResume, addComment, showVideoRingtoneInfo, the 1012 event
     * and the empty-layout retry call it without a null check, so it must be injected before any
     * content loads.
     */
    private VideoRingtoneOrderPresenter mPresenter;
    @BindView(R2.id.line_snap_video)
    FrameLayout forPlayView;
    @BindView(R2.id.expiration_date)
    TextView expirationDate;
    @BindView(R2.id.rl_play_area_video_ring_tone)
    View videoRingToneRl;
    @BindView(R2.id.video_ring_tone_detail_desc_ll)
    LinearLayout desc;
    @BindView(R2.id.song_name)
    TextView songName;
    @BindView(R2.id.singer_name)
    TextView singerName;
    @BindView(R2.id.price_sign)
    TextView priceSign;
    @BindView(R2.id.vip_price)
    TextView vipPrice;
    @BindView(R2.id.video_ring_tone_order_tv)
    TextView mOrderVideoRingtoneTv;
    @BindView(R2.id.original_price)
    TextView mOrigrialPrice;
    @BindView(R2.id.monthly_vip_icon)
    ImageView monthlyVipIcon;
    @BindView(R2.id.listen_icon)
    ImageView listenIcon;
    @BindView(R2.id.listen_num)
    TextView listenNun;
    @BindView(R2.id.price_name)
    TextView mPriceName;
    @BindView(R2.id.collect_fl)
    FrameLayout mCollectFl;
    @BindView(R2.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R2.id.collect_btn)
    ImageView mCollectBtn;
    @BindView(R2.id.video_ring_tone_comment_tv)
    TextView tvComment;
    @BindView(R2.id.fl_collect)
    FrameLayout flComment;
    @BindView(R2.id.collect_anim1)
    ImageView mCollectAnim1;
    @BindView(R2.id.collect_anim2)
    ImageView mCollectAnim2;
    @BindView(R2.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R2.id.empty_layout)
    EmptyLayout mEmptyLayout;
    /**
     * Passed to OrderRingCheck.videoRingOrder when an order starts; set by setViewLifeCycle.
     */
    private ILifeCycle lifeCycle;
    /**
     * Toggle used by orderTacticsResult and orderEvent. A call that finds it false sets it true
     * and starts ordering; a call that finds it true only resets it.
     */
    private boolean isOrderRingTone = false;
    /**
     * Set when the login page is opened, either by the jump-login event or by a collect that needs
     * login; onResume consumes it to reload content once login has succeeded.
     */
    private boolean isToLogin;
    private boolean isOnCilck = false;
    /**
     * Timestamp of the last recorded playback start, sent by upInfo and reset after each report.
     */
    private long startTime;
    /**
     * True between a recorded start (states 2 or 3) and the next report, so each start is reported
     * at most once.
     */
    private boolean isAlreadyUp;
    /**
     * Created in initWidget and cleared in onDestroy; showOrNotKeyBoard posts its delayed keyboard
     * task through it, so it only works between those two calls.
     */
    private WeakHandler handler;
    /**
     * Once true, scrollToCommentArea ignores every further scroll request. It is set either by the
     * show-keyboard intent extra or by the first scroll.
     */
    private boolean isShowKeyBoardOrNo = false;
    /**
     * Read from the launching intent in showOrNotKeyBoard; scrolling to comments only happens when
     * it is true.
     */
    private boolean isCommentBtnAction = false;
    /**
     * Null until the presenter calls setOrderBean; ordering, sharing, collecting and price loading
     * all return early or show an error while it is null.
     */
    private VideoRingtoneOrderBean mOrderBean;
    /**
     * Built lazily by getOrderRingCheck from the bean present at that moment and then reused.
     */
    private OrderRingCheck orderRingCheck;
    private boolean isToCollect = false;
    private CrbtOrderlFragment playerView;
    private String resId;
    /**
     * When non-empty, used instead of a generated log id as the source passed to OrderRingCheck.
     * It only takes effect if it is set before the checker is first built.
     */
    private String mActivityId = "";
    /**
     * Raised by every refreshPrice call and lowered again in orderEvent.
     */
    private boolean isPriceRefresh = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_video_ringtone_order;
    }

    @Override
    public void onPause() {
        if (playerView != null) {
        }
    }

    /**
     * Drops the RxBus registration made in initWidget, so no subscribed handler runs on this
     * delegate afterwards.
     */
    @Override
    public void onDestroy() {
        if (mOrderBean != null) {
            mOrderBean = null;
        }
        if (orderRingCheck != null) {
            orderRingCheck = null;
        }
        RxBus.getInstance().destroy(this);
        if (handler!=null) {
            handler = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Remembers the login jump so onResume reloads content when the user returns logged in.
     */
    @Subscribe(code = 1610612792L, thread = EventThread.MAIN_THREAD)
    public void onIsJumpLogin(String bundle) {
        isToLogin = true;
        isOnCilck = false;

    }

    /**
     * A membership change can alter both the price shown and the order state, so both are
     * reloaded.
     */
    @Subscribe(code = 4355L, thread = EventThread.MAIN_THREAD)
    public void onMemberUpdate(String bundle) {
        // 刷新价格,刷新订购状态
        if (mPresenter != null) {
            mPresenter.loadContent();
            mPresenter.checkState();
        }
    }

    /**
     * Scrolls only when the screen was opened from a comment button and no scroll or keyboard has
     * happened yet; because scrollToCommentPosition sets isShowKeyBoardOrNo, at most one scroll
     * results.
     */
    @Subscribe(code = 1610612788L, thread = EventThread.MAIN_THREAD)
    public void scrollToCommentArea(Boolean scroll) {
        if (scroll && !isShowKeyBoardOrNo) {
            if (isCommentBtnAction) {
                scrollToCommentPosition();
            }
        }
    }

    @Subscribe(code = 20000005L, thread = EventThread.MAIN_THREAD)
    public void nextOperate(RingBusinessBean ringBusinessBean) {
        if (ringBusinessBean != null) {
            String message = ringBusinessBean.getMessage();
            if (message != null && message.startsWith("exampleapp://")) {
                videoFragmentStopPlay();
            }
        }
    }

    @Subscribe(code = 4353L, thread = EventThread.MAIN_THREAD)
    public void onLoginStatus(String code) {
        getPriceOrTactics(false, false);
        // 查询收藏状态
        reFreshCollectStatus(true);
        if (isToCollect) {
            toDoCollect();
        }
    }


    /**
     * Both collect and uncollect events lead to the same refresh, which reads the saved-ring list
     * rather than the event's direction.
     */
    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void onUpDateCollectStatus(RingEventObject ringEventObject) {
        onUpDateUnCollectStatus(ringEventObject);
    }

    /**
     * Only events whose resource type is "M" refresh the icon.
     */
    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void onUpDateUnCollectStatus(RingEventObject ringEventObject) {
        //更新收藏状态
        if (ringEventObject != null && TextUtils.equals(ringEventObject.getResourceType(), "M")) {
            reFreshCollectStatus(true);
        }
    }

    @Subscribe(code = 1610612789L, thread = EventThread.MAIN_THREAD)
    public void onGetCollectDataToUpDateStatus(String type) {
        if (TextUtils.equals("M", type)) {
            reFreshCollectStatus(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode) {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Stops the player and shows empty layout type 6, which showEmptyLayout replaces with type 1
     * when checkNetWork returns 999.
     */
    @Override
    public void showErrorToast(String msg) {
        MiguToast.showFailNotice(msg);
        if (playerView != null) playerView.onStop();
        showEmptyLayout(6);
    }

    @Override
    public void showToast() {
        MiguToast.showSuccessNotice(BaseApplication.getApplication(), "视频彩铃功能已成功开通，可以设置视频彩铃啦！");
    }

    /**
     * The ordered-button text set here also serves as state: onClick compares the button text with
     * the same string to refuse a second order.
     */
    @Override
    public void setOrder() {
        mOrderVideoRingtoneTv.setText(BaseApplication.getApplication().getString(R.string.video_ring_ordered_btn_tips));
        mOrderVideoRingtoneTv.setTextColor(SkinChangeUtil.getSkinColor(BaseApplication.getApplication(), "skin_color_already_set_text"));
        mOrderVideoRingtoneTv.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_btn_bg_redius_gradient_has_order, "skin_btn_bg_redius_gradient_has_order"));
    }

    /**
     * Registers with RxBus, wires the click listeners, adds the player fragment, shows the loading
     * empty layout, and installs the scroll and skin handlers. findViewById-style ids used here
     * must exist in the inflated layout.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        RxBus.getInstance().init(this);
        isOnCilck = false;
        mOrderVideoRingtoneTv.setTextColor(0xFFFFFFFF);
        mOrderVideoRingtoneTv.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_btn_bg_redius_gradient, "skin_btn_bg_redius_gradient"));
        mOrderVideoRingtoneTv.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        mCollectFl.setOnClickListener(this);
        skinChange();
        if (UserServiceManager.isLoginSuccess()) {
            UserServiceManager.getBandPhoneType();
        }
        // 判断省份支持
        if (UserServiceManager.isLoginSuccess()) {
            UserServiceManager.getIsVrbtProvince();
        }

        // Must be created before showOrNotKeyBoard runs, since that method posts through it.
        handler = new WeakHandler();
        playerView = new CrbtOrderlFragment();
        Bundle datas = new Bundle();
        // The fragment starts with an empty url; the real address arrives later through playVideo.
        VideoCrbt videoCrbt = new VideoCrbt("", 0, "", "");
        datas.putSerializable("data", videoCrbt);
        playerView.setArguments(datas);
        ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction().add(R.id.video_ring_tone_player_view, playerView).commitAllowingStateLoss();
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), forPlayView);
        // Type 2 is shown until content or an error replaces it.
        showEmptyLayout(2);
        // A tap on the empty layout retries both the content load and the state check.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                mPresenter.loadContent();
                mPresenter.checkState();
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int scrollViewMeasuredHeight = v.getMeasuredHeight();
                int contentViewMeasuredHeight = v.getChildAt(0).getMeasuredHeight();
                // Bottom is reached when scrollY equals content height minus viewport height; for
                // example, content 2400 px in a 1600 px viewport fires at scrollY 800.
                if (scrollY == (contentViewMeasuredHeight - scrollViewMeasuredHeight)) {
                    LogUtils.d("ringtone", "BOTTOM SCROLL");
                    RingServiceManager.postCommentPageEvent(1);
                }
            }
        });
        // Posted so it runs after the current layout pass, when the view has the size
        // getCropkinAllPage crops the page background to.
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = SkinChangeUtil.getSkinDrawable(R.drawable.skin_bg_all_pages);
                scrollview.setBackground(ImageUtils.getCropkinAllPage(scrollview, drawable));
            }
        });
        videoRingToneRl.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = SkinChangeUtil.getSkinDrawable(R.drawable.skin_bg_all_pages);
                videoRingToneRl.setBackground(ImageUtils.getCropkinAllPage(videoRingToneRl, drawable));
            }
        });
        // Runs last so that every view set up above gets the current skin.
        SkinManager.getInstance().applySkin(mRootView,true);
    }

    private void skinChange() {
    }

    /**
     * Clearing isToCollect first makes any manual tap a fresh action rather than the completion of
     * a deferred collect.
     */
    @Override
    public void onClick(View view) {
        UEMAgent.onClick(view);
        isToCollect = false;
        int i = view.getId();
        // Checks run in order: network, already ordered, login and phone, bean present. Only when
        // all pass does RingBusinessLogic start the order with channel "6".
        if (i == R.id.video_ring_tone_order_tv) {  // 订购按钮点击
            if (NetUtil.checkNetWork() == 999) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.net_error));
                return;
            }
            // An order button that already shows the ordered text only repeats that text as a
            // notice.
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                if (TextUtils.equals(BaseApplication.getApplication().getString(R.string.video_ring_ordered_btn_tips), text)) {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.video_ring_ordered_btn_tips));
                    return;
                }
            }

            // 判断是否该进入订购流程
            boolean enterOrder = RingtoneOrderHelper.checkLoginAndPhone();
            // When RingtoneOrderHelper refuses to enter the order flow, playback is paused and
            // nothing else happens.
            if (!enterOrder) {
                videoFragmentStopPlay();
                return;
            }
            if (mOrderBean == null) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_data_error_tips));
                return;
            }
            RingBusinessLogic logic = new RingBusinessLogic(mOrderBean.getContentId(), mOrderBean.getCopyrightId(), mOrderBean.getResourceType());
            logic.startOrder("6");
        } else if (i == R.id.video_ring_tone_comment_tv) {  // 评论点击
            RingServiceManager.postCommentPageEvent(3);
            isOnCilck = false;
        } else if (i == R.id.fl_collect) {
            toDoCollect();
            isOnCilck = false;
        }
    }

    /**
     * Pauses rather than stops, so playback can resume from the same position.
     */
    private void videoFragmentStopPlay() {
        if (playerView != null) {
            LogUtil.d("UploadResource", "videoFragmentStopPlay");
            playerView.playerPause();
        }
    }

    /**
     * Does nothing until both the presenter and the bean exist; the two flags are passed to the
     * presenter unchanged along with the bean's ids.
     */
    private void getPriceOrTactics(boolean isOrder, boolean isClick) {
        if (mPresenter != null && mOrderBean != null)
            mPresenter.loadSalePriceOrOrderTactics(isOrder, isClick, mOrderBean.getContentId(), mOrderBean.getCopyrightId(), mOrderBean.getResourceType());
    }

    /**
     * Copies the bean's display fields into a UICard for sharing; a tap before the bean loads does
     * nothing.
     */
    @OnClick(R2.id.song_name_tv)
    public void onShareClick(View v) {
        if (mOrderBean != null) {
            UICard uiCard = new UICard();
            uiCard.setTitle(mOrderBean.getTitle());
            uiCard.setResourceType(mOrderBean.getResourceType());
            uiCard.setContentId(mOrderBean.getContentId());
            uiCard.setCopyrightId(mOrderBean.getCopyrightId());
            uiCard.setSubTitle(mOrderBean.getSubTitle());
            uiCard.setImageUrl(mOrderBean.getImageUrl());
            uiCard.setImgItems(mOrderBean.getImgs());
            VideoRingUtils.shareVideoRing(getActivity(), uiCard);
        }
    }

    /**
     * A ring counts as collected when the user's saved ring ids contain the bean's contentId. The
     * animation plays only for the collected state, and while logged out or without a bean the
     * icon is left unchanged.
     */
    private void reFreshCollectStatus(boolean isAnim) {
        if (UserServiceManager.isLoginSuccess() && mOrderBean != null) {
            if (UserServiceManager.getSaveRingIds().contains(mOrderBean.getContentId())) {   // 已收藏
                mCollectBtn.setImageResource(R.drawable.musicplayer_icon_like_s_36);
                if (isAnim) collectionAnim();
            } else {  //未收藏
                mCollectBtn.setImageDrawable(SkinChangeUtil.transform(getActivity(), R.drawable.musicplayer_icon_like_n_36, "skin_MGSubIconColor"));
                mCollectAnim1.setVisibility(View.GONE);
                mCollectAnim2.setVisibility(View.GONE);
            }
        }
    }

    // 收藏动画
    private void collectionAnim() {
        // Two ripple copies run from the same animation resource, the second offset by 100 ms, so
        // the second ends last; hiding both when it ends clears the first one as well.
        mCollectAnim1.setVisibility(View.VISIBLE);
        mCollectAnim2.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
        mCollectAnim1.startAnimation(animation);

        Animation animation2 = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
        animation2.setStartOffset(100);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCollectAnim1.setVisibility(View.GONE);
                mCollectAnim2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCollectAnim2.startAnimation(animation2);
    }

    /**
     * Checks network, then login, then bean. When logged out it only records the pending collect
     * and the login jump, and onLoginStatus later calls this again to finish.
     */
    private void toDoCollect() {
        if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            return;
        }
        if (!UserServiceManager.checkIsLogin()) {
            isToCollect = true;
            isToLogin = true;
            return;
        }
        if (mOrderBean == null) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.tips_ring_collect_errorring);
            return;
        }
        // Uncollects only a ring that is already saved and not being collected after login; every
        // other case adds it, for example a deferred collect of a saved ring.
        if (UserServiceManager.getSaveRingIds().contains(mOrderBean.getContentId()) && !isToCollect) {   // 取消收藏
            VideoRingUtils.unCollectVideoRing(getActivity(), mOrderBean.getResourceType(), mOrderBean.getContentId());
        } else {   //添加收藏
            VideoRingUtils.collectVideoRing(getActivity(), mOrderBean.getCopyrightId(), mOrderBean.getResourceType(), mOrderBean.getContentId(), mOrderBean.getTitle());
        }
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_TYPEEVENT, thread = EventThread.MAIN_THREAD)
    public void onMessage(TypeEvent event) {
        if (event == null) {
            return;
        }

        // 4406 carries a payment callback whose data is an ArrayMap holding "transaction_id",
        // which is handed to the order checker; getOrderRingCheck builds the checker if needed and
        // returns null without a bean.
        switch (event.type) {
            case 4406:
                if (getOrderRingCheck() != null) {
                    ArrayMap<String, String> data = (ArrayMap<String, String>) event.getData();
                    String transactionId = data.get("transaction_id");
                    orderRingCheck.orderRing(transactionId);
                    LogUtil.e("VideoRingOrder", "order pay back:" + transactionId);
                }
                break;
            case 1012:
                String isCmccPhoneNew = UserServiceManager.getBandPhoneType();
                if (UserServiceManager.isLoginSuccess()) {
                    UserServiceManager.getIsVrbtProvince();
                }
                // Reloads the non-order price for resource type "M" unless the bound phone type is
                // "2".
                if (!TextUtils.equals("2", isCmccPhoneNew) && mOrderBean != null) {
                    // 价格
                    mPresenter.loadSalePriceOrOrderTactics(false, false, mOrderBean.getContentId(), mOrderBean.getCopyrightId(), "M");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the ordered state immediately, then reloads content through loadContent(false) and
     * rechecks the order state.
     */
    @Subscribe(code = 1008752L, thread = EventThread.MAIN_THREAD)
    public void orderDiyRingSuccess(String success) {
        setOrder();
        isOnCilck = false;
        if (mPresenter != null) {
            mPresenter.loadContent(false);
            mPresenter.checkState();
        }
    }

    /**
     * The comment area is added before the bean is stored; addComment reads the resource id from
     * the presenter, not from the bean.
     */
    @Override
    public void setOrderBean(VideoRingtoneOrderBean orderBean) {
        addComment();
        mOrderBean = orderBean;
    }

    private void addComment() {
        Bundle bundle = new Bundle();
        int contentType = 3; // 视频彩铃
        bundle.putInt("contentType", contentType);
        bundle.putString(BizzSettingParameter.BUNDLE_RESOURCE_TYPE, "M");
        bundle.putBoolean(BizzSettingParameter.BUNDLE_TYPE, false);
        // The same presenter resource id is passed as both the resource id and the columnId.
        bundle.putString(BizzSettingParameter.BUNDLE_RESOURCE_ID, mPresenter.getResourceId());
        bundle.putString("columnId", mPresenter.getResourceId());
        bundle.putString(BizzSettingParameter.BUNDLE_PAGE_SOURCE, "videoRingToneOrder");
        MusicActionHelper.addCommentFragment((FragmentActivity) getActivity(), bundle, R.id.video_ring_comment);
    }

    /**
     * Branches on the bound phone type. "2" shows a not-supported notice; "1" or "0" opens the
     * monthly page; "-1" shows the progress dialog and rechecks state, and the checkUserState
     * callbacks dismiss that dialog; any other value fetches order tactics when
     * checkIsCMCCVideoRingUser accepts it.
     */
    private void orderEvent() {
        if (isPriceRefresh) {
            isPriceRefresh = false;
        }
        // Resetting the toggle here means the inner toggle further down always takes the branch
        // that requests tactics.
        isOrderRingTone = false;
        RxBus.getInstance().post(RingLibRxBusConstant.CRBTDETAIL_SELF_SETTING, true);

        if (UserServiceManager.isLoginSuccess()) {
            if (mOrderBean == null) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.video_ring_info_error);
                return;
            }
            if (TextUtils.equals(mOrderBean.getCopyright(), "0")) { // 不可订购
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.video_ringtone_expire);
                return;
            }
            if (StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())) {  //已绑定手机号
                String isVrbtProvince = UserServiceManager.getBandPhoneType();
                // A null phone type becomes an empty string, which matches none of the listed
                // codes and falls to the last branch.
                isVrbtProvince = isVrbtProvince == null ? "" : isVrbtProvince;
                if (TextUtils.equals("2", isVrbtProvince)) {
                    MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.video_ring_support_cmcc);
                } else if (TextUtils.equals("1", isVrbtProvince) || TextUtils.equals("0", isVrbtProvince)) {  // 开通视频彩铃
                    goToOpenVrbtPage();
                } else if (TextUtils.equals("-1", isVrbtProvince)) {
                    MiguProgressDialogUtil.getInstance().show(getActivity());
                    if (mPresenter != null) {
                        mPresenter.checkState();
                    }
                } else {  //已开通视频彩铃
                    if (UserServiceManager.checkIsCMCCVideoRingUser(isVrbtProvince)) {
                        if (isOrderRingTone) {
                            isOrderRingTone = false;
                        } else {
                            isOrderRingTone = true;
                            getPriceOrTactics(true, true);
                        }
                    }
                }
            } else {  //未绑定手机号
                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_bind_phone);
                UserServiceManager.startBindPhone();
            }
        } else {  //登陆
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_login);
            UserServiceManager.startLogin();
        }
    }

    /**
     * Builds the checker once from the current bean's title, ids and publish time. Later bean
     * changes do not rebuild it, and it returns null while there is no bean.
     */
    private OrderRingCheck getOrderRingCheck() {
        if (mOrderBean != null) {
            // Generated from the bean's contentId; it is used only when mActivityId is empty.
            String pSrcTplt = Utils.createLogId("spcldg", mOrderBean.getContentId());
            if (orderRingCheck == null) {
                orderRingCheck = new OrderRingCheck(getActivity(), ((FragmentActivity) getActivity()).getSupportFragmentManager(),
                        mOrderBean.getTitle(), mOrderBean.getResourceType(), mOrderBean.getCopyrightId(), mOrderBean.getContentId(),
                                                       !TextUtils.isEmpty(mActivityId) ? mActivityId : pSrcTplt, mOrderBean.getPublishTime());
            }
            return orderRingCheck;
        }
        return null;
    }

    // 策略
    @Override
    public void orderTacticsResult(Price price) {
        // When the price's canUse is "1", an order starts through the checker, subject to the
        // isOrderRingTone toggle: the first usable result orders, a second only resets the toggle.
        // Any other result, including a null price, asks the presenter to open the video ringtone
        // function instead.
        if (price != null && TextUtils.equals(price.canUse, "1")) {
            if (getOrderRingCheck() != null) {
                orderRingCheck.setmSummary(mOrderBean.getDesc());
                if (isOrderRingTone) {
                    isOrderRingTone = false;
                } else {
                    isOrderRingTone = true;
                    orderRingCheck.videoRingOrder("", lifeCycle);
                }
            }
        } else {
            if (mPresenter != null) {
                mPresenter.oderVideoRingFunction();
            }
        }
    }

    // 订购
    public void orderRingFunc() {
        // Unlike orderTacticsResult, this orders whenever a checker can be built, without
        // consulting the toggle.
        if (getOrderRingCheck() != null) {
            orderRingCheck.setmSummary(mOrderBean.getDesc());
            orderRingCheck.videoRingOrder("", lifeCycle);
        }
    }

    /**
     * Opens the monthly index page with showRbt "1" and monthType "3" in its bundle.
     */
    private void goToOpenVrbtPage() {
        Bundle bundle = new Bundle();
        bundle.putString("showRbt", "1");
        bundle.putString("monthType", "3");
        RingServiceManager.routeToPage(getActivity(), "rbt-monthly-index", "", 0, false, bundle);
    }

    /**
     * A softdowncnt of -1 hides the listen icon and count; any other value is shown as plain
     * digits.
     */
    @Override
    public void showVideoRingtoneInfo(String songNameStr, String singerNameStr, String originalPriceStr, String expirationDateStr,
                                      String summaryStr, String priceStr, int softdowncnt, boolean isCmccMonthly) {
        songName.setText(songNameStr);
        singerName.setText(singerNameStr);
        expirationDate.setText(getActivity().getString(R.string.expiration_date) + " " + expirationDateStr);
        mPriceName.setText(priceStr);
        monthlyVipIcon.setVisibility(isCmccMonthly ? View.VISIBLE : View.GONE);
        mOrigrialPrice.setText(originalPriceStr);
        // 听过数
        if (softdowncnt == -1) {
            listenIcon.setVisibility(View.GONE);
            listenNun.setVisibility(View.GONE);
        } else {
            listenIcon.setVisibility(View.VISIBLE);
            listenNun.setVisibility(View.VISIBLE);
            listenNun.setText(softdowncnt + "");
        }
        // After the texts are set, the summary is shown, the order state is rechecked and the
        // collect icon is refreshed without animation.
        showSummary(summaryStr);
        // 加载订购状态
        mPresenter.checkState();
        // 查询收藏状态
        reFreshCollectStatus(false);
    }

    //  刷新价格
    @Override
    public void refreshPrice(Price price) {
        // Both price and its vipPrice must be non-null here, since vipPrice is compared and then
        // read with startsWith.
        isPriceRefresh = true;
        // A vipPrice of "-1" shows only the original price, 30sp, red and not struck through. Any
        // other value shows it struck through, 14sp, grey, with a yen sign, beside the vipPrice.
        if (!TextUtils.equals("-1", price.vipPrice)) {
            // setFlags replaces the paint's whole flag set, and setFlags(0) in the other branch
            // clears it again, removing the strike.
            mOrigrialPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mOrigrialPrice.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
            mOrigrialPrice.setTextSize(14);
            mOrigrialPrice.setText("¥" + price.originPrice);

            vipPrice.setVisibility(View.VISIBLE);
            // Adds a leading zero, so ".5" is shown as "0.5".
            if (price.vipPrice.startsWith(".")) {
                vipPrice.setText("0" + price.vipPrice);
            } else {
                vipPrice.setText(price.vipPrice);
            }
        } else {
            mOrigrialPrice.getPaint().setFlags(0);
            mOrigrialPrice.setTextColor(getActivity().getResources().getColor(R.color.color_FB2F2F));
            mOrigrialPrice.setTextSize(30);
            vipPrice.setVisibility(View.GONE);
            mOrigrialPrice.setText(price.originPrice);
        }
        if (isPriceRefresh && isOnCilck) {
        }
    }

    /**
     * An empty summary returns early and leaves any earlier summary view in place; otherwise the
     * old views are removed so only one summary view remains.
     */
    private void showSummary(String summaryStr) {
        if (TextUtils.isEmpty(summaryStr) || desc == null) {
            return;
        }
        desc.removeAllViews();
        TextView tvInstruction = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_instructions_item, null);
        tvInstruction.setTextSize(14);
        tvInstruction.setTextColor(SkinChangeUtil.getSkinColor(getActivity(), "skin_MGLightTextColor"));
        // Adds 24 px of extra spacing between lines, with the line-height multiplier kept at 1.
        tvInstruction.setLineSpacing(24, 1);
        // Strips every backslash character; for example, "a\b" becomes "ab".
        tvInstruction.setText(summaryStr.replace("\\", ""));
        desc.addView(tvInstruction);
    }

    /**
     * Needs playerView from initWidget. An empty url shows a notice, the error layout and stops
     * the player; otherwise playback starts with the bean's contentId attached when the bean
     * exists.
     */
    @Override
    public void playVideo(String url) {
        VideoCrbt videoCrbt = new VideoCrbt("", 0, "", url);
        if (mOrderBean != null) {
            videoCrbt.setContentId(mOrderBean.getContentId());
        }
        if (TextUtils.isEmpty(url)) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "获取视频地址失败");
            showEmptyLayout(6);
            playerView.onStop();
        } else {
            playerView.startPlay(videoCrbt);
        }
    }

    /**
     * Casts to the concrete presenter, so passing any other implementation throws
     * ClassCastException.
     */
    @Override
    public void setPresenter(VideoRingtoneOrderConstruct.Presenter presenter) {
        mPresenter = (VideoRingtoneOrderPresenter) presenter;
    }

    public void setViewLifeCycle(ILifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    /**
     * Reads the launching intent. Only when both the comment-button flag and the show-keyboard
     * flag are true does it post comment page event 3 and open the keyboard 500 ms later. It also
     * sets isShowKeyBoardOrNo, which blocks scrollToCommentArea.
     */
    public void showOrNotKeyBoard() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(BizzIntentKey.BUNDLE_COMMENT_BTN_ACTION)) {
                isCommentBtnAction = bundle.getBoolean(BizzIntentKey.BUNDLE_COMMENT_BTN_ACTION, false);
            }

            if (isCommentBtnAction) {
                if (bundle.containsKey(BizzIntentKey.BUNDLE_COMMENT_SHOW_KEYBOARD)) {
                    isShowKeyBoardOrNo = bundle.getBoolean(BizzIntentKey.BUNDLE_COMMENT_SHOW_KEYBOARD, false);
                    if (isShowKeyBoardOrNo) {
                        RingServiceManager.postCommentPageEvent(3);
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                showSoftInputMethod();
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    private void showSoftInputMethod() {
        if (tvComment != null) {
            KeyBoardUtils.showSoftKeyborad(tvComment);
        }
    }

    /**
     * smoothScrollBy is relative to the current offset, and the distance is mLlGroup's bottom
     * within its parent; for example, with a bottom of 900 px and scrollY 0 the view scrolls to
     * 900.
     */
    private void scrollToCommentPosition() {
        if (scrollview != null) {
            isShowKeyBoardOrNo = true;
            scrollview.smoothScrollBy(0, mLlGroup.getBottom());
        }
    }

    @Override
    public void checkUserStateFailed() {
        // When checkNetWork returns 999, the toast is skipped.
        if (NetUtil.checkNetWork() != 999) {
            MiguToast.showFailNotice("查询彩铃功能失败");
        }
        // Closes the progress dialog opened by orderEvent for phone type "-1".
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    @Override
    public void checkUserStateSuccess(CheckUserResult checkUserResult) {
        // Defaults apply when there are no user infos: phone type "-1" and empty province, so "-1"
        // is stored for both.
        String isCmccPhoneNew = "-1";
        String isVrbtProvinceNew = "";
        if (checkUserResult != null && checkUserResult.getUserInfos() != null &&
                checkUserResult.getUserInfos().size() > 0) {
            CheckUserResult.UserInfo checkUserInfo = checkUserResult.getUserInfos().get(0);
            isCmccPhoneNew = checkUserInfo.getToneStatus();
            isVrbtProvinceNew = checkUserInfo.getIsVrbtProvince();
        }
        // Only the first user info is read. A null or empty tone status stores nothing; an empty
        // province is stored as "-1". For example, tone "1" with province "" stores "1" and "-1".
        if (!TextUtils.isEmpty(isCmccPhoneNew)) {
            UserServiceManager.setBandPhoneType(isCmccPhoneNew);
            UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvinceNew) ? "-1" : isVrbtProvinceNew);
            try {
                if (isOnCilck) {
                    if (isPriceRefresh) {
                    }
                }
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        // The dialog is dismissed whether or not anything was stored.
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    /**
     * A checkNetWork result of 999 overrides the requested type with 1; the image is turned off in
     * both cases.
     */
    @Override
    public void showEmptyLayout(int type) {
        if (NetUtil.checkNetWork() == 999) {
            mEmptyLayout.setHasImg(false);
            mEmptyLayout.setErrorType(1);
        } else {
            mEmptyLayout.setHasImg(false);
            mEmptyLayout.setErrorType(type);
        }
    }

    /**
     * After a login started from this screen, content reloads once; otherwise it reloads only when
     * no bean has loaded yet and the network is available.
     */
    @Override
    public void onResume() {
        if (isToLogin && UserServiceManager.isLoginSuccess()) {
            isToLogin = false;
            mPresenter.loadContent();
        } else {
            if (mOrderBean == null && NetUtil.networkAvailable()) {
                mPresenter.loadContent();
            }
        }
    }

    @Override
    public void onStop() {
    }



    /**
     * Ignores events without a resource id. States 2 and 3 record the start time and arm
     * reporting. States 1 and 4 then report status 2, and state 7 reports status 10, each only
     * while armed. For example, state 2 at t=1000 followed by state 4 at t=6000 reports (2,
     * contentId, 1000), disarms, and resets startTime to 6000.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD, thread = EventThread.MAIN_THREAD)
    private void upLoadVideoRingInfo(VideoRingUpLoadBean upLoadBean) {
        if (upLoadBean == null || TextUtils.isEmpty(upLoadBean.getResourceId())) {
            return;
        }
        resId = upLoadBean.getResourceId();
        switch (upLoadBean.getState()) {
            case 1:
                if (isAlreadyUp) {
                    upInfo(2);
                }
                break;
            case 4:
                // 上报彩铃播放状态
                if (isAlreadyUp) {
                    upInfo(2);
                }
                break;
            case 2:
            case 3:
                // 记录开始播放彩铃的时间
                startTime = System.currentTimeMillis();
                isAlreadyUp = true;
                break;
            case 7:
                if (isAlreadyUp) {
                    upInfo(10);
                }
                break;
        }
    }

    /**
     * Sends the bean's contentId, or "" when there is no bean, with the recorded start time, then
     * disarms so repeated stop states report nothing until the next start.
     */
    private void upInfo(int playStatus) {
        AnalyticsReporter.reportOldDownloadVideo(playStatus, mOrderBean != null ? mOrderBean.getContentId() : "", startTime);
        isAlreadyUp = false;
        startTime = System.currentTimeMillis();
    }

    /**
     * 设置活动id
     *
     * @param activityId
     */
    public void setActivityId(String activityId) {
        // Only affects OrderRingCheck if set before getOrderRingCheck first builds the checker.
        mActivityId = activityId;
    }
}
