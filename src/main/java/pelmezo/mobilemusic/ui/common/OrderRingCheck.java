/*
 * Runs the flow for ordering a caller ringtone for the current user, or giving one to a friend,
 * from a screen that holds an Activity. checkUserInfos is the entry point: it checks login and
 * ringtone-service status over the network, then either orders the ring directly, opens a payment
 * step, or (when a friend phone is set) checks the friend's number, fetches the business options
 * and shows a gift price dialog. The song, resource type, ids, friend phone, tip and validity live
 * in fields. Constructors, initData and the setters must fill them before the flow starts. Network
 * callbacks post integer codes to a main-looper WeakHandler, whose switch runs the next step.
 * Server result codes are turned into toasts, dialogs or page routes.
 */
package pelmezo.mobilemusic.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.GiveRingResponse;
import pelmezo.mobilemusic.bean.PresentResultResponse;
import pelmezo.mobilemusic.bean.RingOrderCheckBean;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.bean.musiclibgson.BizsBean;
import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.bean.musiclibgson.DataSendObject;
import pelmezo.mobilemusic.bean.musiclibgson.DownloadBizBean;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.bean.searchbean.AmberSearchCommonBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.music_lib.net.CollectRingNet;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.Util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz.loder.NormalRingGivePresentCheckLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.entity.BaseVO;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.bean.httpresponse.GetUserServiceSand;
import com.zendarel.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRingCheck {
    /**
     * Resource type for DIY rings. Wherever it is tested, it selects the open-service page with
     * type 4 and the DIY page source, and in handler case 14 it skips the gift check and orders
     * straight away.
     */
    public static final String DIY_RING_TYPE = "R";
    /**
     * Sent as the resourceType field of the pay JSON for both self purchases (download_biz) and
     * paid gifts (RING_GIVE_PAY), whatever resourceType the ring itself has.
     */
    private final String RING_VOICE_TYPE = "0";
    private final String RING_VIDEO_TYPE = "1";
    /**
     * What codes for mWeakHandler: DOWNLOAD_BIZ runs download_biz, RING_GIVE_PAY starts a paid
     * gift, TYPE_GIVE_RESULT opens the gift-result page, RING_GIVE_FREE_PAY sends the gift without
     * payment. The handler also uses the bare codes 14, 16 and 17.
     */
    public static final int DOWNLOAD_BIZ = 60;
    public static final int TYPE_GIVE_RESULT = 62;
    public static final int RING_GIVE_PAY = 61;
    public static final int RING_GIVE_FREE_PAY = 63;
    private String songName;
    /**
     * Resource type of the ring being ordered. The value "M" selects the video-ringtone branches
     * (video success and failure texts, the video open dialog); every other value is treated as an
     * audio ring.
     */
    private String resourceType;
    private String copyrightId;
    private String contentId;
    private String logId;
    private String mSummary;
    private Activity mActivity;
    /**
     * Friend's number for a gift. When non-empty, handler case 14 runs presentCheck and
     * download_biz looks only for gift offers; when empty, the ring is ordered for the current
     * user.
     */
    private String friendPhone;
    private String friendPhoneStatus;
    /**
     * Validity passed into the pay JSON of cases 17, RING_GIVE_PAY and self purchases; the
     * four-argument initData sets it to "".
     */
    private String validTime;
    /**
     * Outcome of the latest ring-user status check, written by checkIsRingUser and
     * checkIsRingUserNew.
     */
    private boolean isRingUser = false;
    /**
     * Most recently built dialog. The click listeners dismiss through this field, so building
     * another dialog before a click replaces what they dismiss.
     */
    private Dialog dialog;
    private AmberSearchCommonBean amberSearchCommonBean;
    private FragmentManager fragmentManager = null;
    private OrderRingCheckCallBack orderCheckCallBack;
    private String copyRight;
    private String tip;

    /**
     * Code 302003 gets its own "ring or ring box missing" toast only while this count equals 1. In
     * every other case it falls through to the generic failure message.
     */
    private int orderRingFaultCount = 0;

    /**
     * Maps null and "" to "". It is used for the UA and version values put into the gift pay JSON,
     * so those keys carry a string instead of null.
     */
    public String getNonNullString(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Callback for the video order request sent by videoRingOrder. It dismisses the shared
     * progress dialog and turns the response code into a success path or a user-visible failure.
     */
    public class OrderRingCheckCallBack extends SimpleCallBack<BaseVO> {

        @Override
        public void onStart() {


        }

        /**
         * Dismisses the progress dialog when the request finishes, whatever the success flag says.
         */
        @Override
        public void onFinished(boolean success) {
            Log.i("", "");
            MiguProgressDialogUtil.getInstance().dismiss();
        }

        @Override
        public void onSuccess(BaseVO rbtOrderRingBean) {
            // The dialog is dismissed here only when the Activity is still alive, so a finished
            // screen is not touched.
            if (mActivity != null && !mActivity.isFinishing()) {
                MiguProgressDialogUtil.getInstance().dismiss();
            }
            String code = rbtOrderRingBean.getCode();
            // The code is parsed as an integer, so "0" and "000000" both count as success.
            // orderRing instead compares the text with "000000".
            if (Integer.valueOf(code) == 0) {
                AnalyticsReporter.reportUserOrderOther("6", "");
                if (TextUtils.equals(OrderRingCheck.this.resourceType, "M")) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication()
                            , "订购视频彩铃成功");
                    //埋点上报
                    AnalyticsReporter.reportRingSetup("02", contentId);
                }
                // Audio rings are passed to CollectRingNet.baseset with the content id and type.
                // Video rings post the RxBus event 1008752 in this branch, and the event is posted
                // again just below for every success.
                if (!TextUtils.equals(OrderRingCheck.this.resourceType, "M")) {
                    CollectRingNet collectRingNet = new CollectRingNet(mActivity);
                    collectRingNet.baseset(contentId, resourceType, false, -1);
                } else {
                    RxBus.getInstance().post(1008752L, "");
                }
                RxBus.getInstance().post(1008752L, "");

            } else {
                // Same code-to-message mapping as dealWithErrorCode, minus the check for network
                // error code 1009, because this callback has no exception at hand.
                String condeInfo = rbtOrderRingBean.getCode();
                if (TextUtils.equals(condeInfo, "303023")) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(),
                            "您的个人铃音库已满，请清理铃音库空间后再行订购");
                } else if (TextUtils.equals(condeInfo, "302011")) {
                    MiguDialogUtil.showDialogWithOneChoice(mActivity,
                            "彩铃订购未成功！", "您已经订购过该彩铃，无需重复订购。", null, null);
                } else if (TextUtils.equals(condeInfo, "301001")) {
                    // Code 301001 sends audio rings to the open-service page (type 4 for DIY, 3
                    // otherwise). Video rings get a two-button dialog whose confirm posts handler
                    // code 16 to open the video-ringtone page.
                    if (!TextUtils.equals(OrderRingCheck.this.resourceType, "M")) {
                        Bundle bundle = new Bundle();
                        if (OrderRingCheck.this.resourceType.equals(DIY_RING_TYPE)) {
                            bundle.putInt("type", 4);
                            bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");

                        } else {
                            bundle.putInt("type", 3);
                            bundle.putString("pageSource", "AUDIO_RINGTONE_ORDER");

                        }
                        RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", null, 0, false, bundle);
                    } else {
                        dialog = MiguDialogUtil.showDialogWithTwoChoice(mActivity,
                                null, "您还未开通视频彩铃功能，是否前往开通？", null, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        UEMAgent.onClick(v);
                                        mWeakHandler.sendEmptyMessage(16);
                                        dialog.dismiss();

                                    }
                                }, null, "去开通");
                    }
                } else if (TextUtils.equals(condeInfo, "302003") && orderRingFaultCount == 1) {
                    // Shown only when orderRingFaultCount is 1. Otherwise 302003 takes the generic
                    // branch below.
                    MiguToast.showFailNotice("该铃音或铃音盒不存在");

                } else {
                    // Generic failure: with no server info the toast names video or audio by
                    // resourceType. With info, that text is appended to the retry message.
                    if (TextUtils.isEmpty(rbtOrderRingBean.getInfo())) {
                        MiguToast.showFailNotice(TextUtils.equals(OrderRingCheck.this.resourceType, "M") ? "订购视频彩铃失败" : "订购彩铃失败");
                    } else {
                        MiguToast.showFailNotice("彩铃订购失败，请稍后再试，失败原因：" + rbtOrderRingBean.getInfo());
                    }

                }
            }
            // Posted after every handled response, success or failure, so listeners on this event
            // refresh whatever the outcome.
            RxBus.getInstance().post(RingLibRxBusConstant.CRBTDETAIL_SELF_SETTING, false);

        }

        @Override
        public void onError(ApiException commonExptionEntity) {
            // Errors are only logged here; no toast is shown to the user.
            Log.i("", "");

        }
    }

    /**
     * Drives the flow step by step. It is built on the main looper, so each case runs on the UI
     * thread whichever thread sent the message, and can show dialogs and route pages directly.
     */
    private WeakHandler mWeakHandler = new WeakHandler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 14:
                    // Case 14 is the "go ahead and order" step. DIY rings are ordered at once with
                    // an empty transactionId. Other rings show progress, then run the friend check
                    // for a gift or jump to DOWNLOAD_BIZ for a self order.
                    if (resourceType.equals(DIY_RING_TYPE)) {
                        orderRing("");
                    } else {
                        MiguProgressDialogUtil.getInstance().show(mActivity);
                        if (StringUtils.isNotEmpty(friendPhone)) {
                            presentCheck();
                        } else {
                            mWeakHandler.sendEmptyMessage(60);
                        }
                    }
                    break;
                case 16:
                    // Resetting the band type to "-1" means the next checkIsRingUser takes its
                    // "-1" branch and re-queries the status, so a user who opens video ringtones
                    // on the routed page is checked again.
                    UserServiceManager.setBandPhoneType("-1");
                    Bundle bundle = new Bundle();
                    bundle.putString("summary", mSummary);
                    RingServiceManager.routeToPage(mActivity, "ring/local/ring/open-video-ringtone", "", 0, false, bundle);
                    break;
                case 17:
                    // Case 17 starts a phone-bill payment with businessType "1" and the current
                    // validTime, passing no handler.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("businessType", "1");
                        jsonObject.put("contentName", "开通彩铃功能");
                        jsonObject.put("validTime", validTime);
                        UserServiceManager.doPayByPhone(null, mActivity, "1", jsonObject.toString());
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;

                case DOWNLOAD_BIZ:
                    if (StringUtils.isNotEmpty(resourceType)
                            && StringUtils.isNotEmpty(copyrightId)
                            && StringUtils.isNotEmpty(contentId)) {
                        download_biz();
                    } else {
                        MiguToast.showFailNotice("查询策略参数丢失");
                        MiguProgressDialogUtil.getInstance().dismiss();
                    }
                    break;

                case RING_GIVE_PAY:
                    // The bundle comes from popUpGiveDialog under "bizParams". When it is absent,
                    // params stays "" and is still sent.
                    Bundle bundle2 = msg.getData();
                    String params = "";
                    if (bundle2 != null && bundle2.containsKey("bizParams")) {
                        params = bundle2.getString("bizParams", "");
                    }
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("businessType", "7");
                        jsonObject.put("resourceType", RING_VOICE_TYPE);
                        jsonObject.put("copyrightId", copyrightId);
                        jsonObject.put("contentName", songName);
                        jsonObject.put("contentId", contentId);
                        jsonObject.put("validTime", validTime);
                        jsonObject.put("ua", getNonNullString(BizzSettingParameter.LOCAL_PARAM_UA));
                        jsonObject.put("version", getNonNullString(BizzSettingParameter.LOCAL_PARAM_VERSION));
                        jsonObject.put("receiverUid", RingServiceManager.getCurrentSendCailingPhone());
                        jsonObject.put("autoSet", "1");
                        jsonObject.put("receiverUserType", "00");
                        jsonObject.put("params", params);
                        // Unlike the other pay calls in this class, this one hands over the
                        // handler itself. The receiver is the current send target from
                        // RingServiceManager, and autoSet is "1".
                        UserServiceManager.doPayByPhone(mWeakHandler.getHandler(), mActivity, "7", jsonObject.toString());
                    } catch (Exception e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    break;

                case RING_GIVE_FREE_PAY:
                    // The free gift goes through giveRing with an empty transactionId and the
                    // nickName and message fields. Nothing happens when no friend phone is set.
                    if (!TextUtils.isEmpty(friendPhone)) {
                        giveRing("", friendPhone, nickName, message);
                    }
                    break;

                case TYPE_GIVE_RESULT: {
                    // Wraps the chosen contacts in a DataSendObject and routes to the gift-result
                    // page with the sessionId from the last giveRing response, hiding the mini
                    // player.
                    DataSendObject infoData = new DataSendObject();
                    infoData.setmCMCCUserDatas(chosedData);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("sessionId", sessionId);
                    if (infoData != null) {
                        bundle1.putSerializable("resultObject", infoData);
                    }
                    bundle1.putBoolean("SHOWMINIPALYER", false);
                    RingServiceManager.routeToPage(mActivity, "ring/local/ring/give-fault", "", 0, false, bundle1);

                }
                break;
            }
        }
    };

    public void setCopyRight(String copyRight, String tip) {
        this.copyRight = copyRight;
        this.tip = tip;
    }

    /**
     * Fills every content field except validTime, which stays null until initData or the longer
     * constructor sets it.
     */
    public OrderRingCheck(Activity activity, FragmentManager fragmentManager, String songName, String resourceType, String copyrightId, String contentId,
                          String logId) {
        this.mActivity = activity;
        this.fragmentManager = fragmentManager;
        this.songName = songName;
        this.resourceType = resourceType;
        this.copyrightId = copyrightId;
        this.contentId = contentId;
        this.logId = logId;
    }


    public OrderRingCheck(Activity activity, FragmentManager fragmentManager, String songName, String resourceType, String copyrightId, String contentId,
                          String logId, String validTime) {
        this.mActivity = activity;
        this.fragmentManager = fragmentManager;
        this.songName = songName;
        this.resourceType = resourceType;
        this.copyrightId = copyrightId;
        this.contentId = contentId;
        this.logId = logId;
        this.validTime = validTime;
    }

    /**
     * Sets only the Activity, manager and logId. initData must be called before checkUserInfos,
     * since the status check reads resourceType with equals and would fail on null.
     */
    public OrderRingCheck(Activity activity, FragmentManager fragmentManager, String logId) {
        this.mActivity = activity;
        this.fragmentManager = fragmentManager;
        this.logId = logId;
    }

    public void setAmberSearchCommonBean(AmberSearchCommonBean amberSearchCommonBean) {
        this.amberSearchCommonBean = amberSearchCommonBean;
    }

    public void setmSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    public void initData(String songName, String resourceType, String copyrightId, String contentId) {
        // Delegates with an empty validTime, so pay JSON built later carries "" for it.
        initData(songName, resourceType, copyrightId, contentId, "");
    }

    public void initData(String songName, String resourceType, String copyrightId, String contentId, String validTime) {
        this.songName = songName;
        this.resourceType = resourceType;
        this.copyrightId = copyrightId;
        this.contentId = contentId;
        this.validTime = validTime;
    }

    public void checkUserInfos(String friendPhone) {
        this.friendPhone = friendPhone;
        if (TextUtils.equals(copyRight, "0")) {
            MiguToast.showFailNotice("该彩铃已过期，不能订购");

        } else if (checkIsLogin()) {//检测是否登录
            try {
                checkIsRingUser();
            } catch (Exception e) {
                // Any exception thrown while building the status request is printed and swallowed,
                // so the caller gets no signal that the flow did not start.
                ThrowableExtension.printStackTrace(e);
            }
        }
    }


    public void setGiveFriendsNumData(String friendPhone, String friendPhoneStatus) {
        this.friendPhone = friendPhone;
        this.friendPhoneStatus = friendPhoneStatus;
    }


    private boolean checkIsLogin() {
        // Returns true when logged in. Otherwise it shows a login prompt, opens the login flow and
        // returns false.
        if (UserServiceManager.isLoginSuccess()) {//检测是否登录
            return true;
        } else {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "请先登录");
            UserServiceManager.startLogin();
            return false;
        }
    }


    /**
     * 检查当前用户是否拥有彩铃
     */
    private void checkIsRingUser() {

        // Fetches the user's monthly-service status, stores any returned services, then decides on
        // the UI thread from the stored band phone type. The progress dialog is shown only after
        // the response arrives.
        NetLoader.getInstance().baseUrl(BizzNet.getUrlHostPd())
                .buildRequest(RingLibRingUrlConstant.URL_RING_MONTHLYSERVICE_STATUS)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addRxLifeCycle(null)
                .addCallBack(new SimpleCallBack<GetUserServiceSand>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinished(boolean success) {


                    }

                    @Override
                    public void onSuccess(GetUserServiceSand monthlyResult) {
                        // A null or empty service list leaves the previously stored services
                        // unchanged.
                        if (monthlyResult != null && monthlyResult.getUserServices() != null
                                && !monthlyResult.getUserServices().isEmpty()) {
                            UserServiceManager.setServices(monthlyResult.getUserServices());
                        }
                        // The rest touches dialogs and pages, so it is moved to the Activity's UI
                        // thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                // Progress is shown only while the screen is alive, but later
                                // branches call dismiss either way.
                                if (Utils.isUIAlive(mActivity)) {
                                    MiguProgressDialogUtil.getInstance().show(mActivity);
                                }
                                if (UserServiceManager.isLoginSuccess()) {
                                    if (StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())) {
                                        if (!TextUtils.isEmpty(UserServiceManager.getBandPhoneType())) {
                                            // Band types "0", "5" and "6" go straight to the
                                            // no-ringtone branch. Any other non-empty type is
                                            // first tested with the ring-user check in
                                            // UserServiceManager.
                                            if (!UserServiceManager.getBandPhoneType().equals("0") && !TextUtils.equals("5", UserServiceManager.getBandPhoneType())
                                                    && !TextUtils.equals("6", UserServiceManager.getBandPhoneType())
                                                    ) {
                                                if (UserServiceManager.checkIsCMCCRingUser
                                                        (UserServiceManager.getBandPhoneType())) {
                                                    MiguProgressDialogUtil.getInstance().dismiss();

                                                    // Confirmed ring user: the dialog is closed before
                                                    // any confirm prompt or the case-14 order step.
                                                    isRingUser = true;

                                                    if (resourceType.equals(DIY_RING_TYPE)) {//DIY彩铃
                                                        // DIY rings also need monthly or vitality
                                                        // membership. A ring user with neither is sent to
                                                        // the DIY open-service page instead of ordering.
                                                        if (!checkIsMonthlyUser() && !checkIsVitalityUser()) {//并且不是包月用户
                                                            Bundle bundle = new Bundle();
                                                            bundle.putInt("type", 4);
                                                            bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");
                                                            RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", null, 0, false, bundle);
                                                        } else {
                                                            // With no tip the order starts at once. With a tip
                                                            // the user confirms first, and only the confirm
                                                            // button posts case 14.
                                                            if (TextUtils.isEmpty(tip)) {
                                                                mWeakHandler.sendEmptyMessage(14);
                                                            } else {
                                                                dialog = MiguDialogUtil.showDialogWithTwoChoice(mActivity,
                                                                        null, tip, null, new View.OnClickListener() {

                                                                            @Override
                                                                            public void onClick(View v) {
                                                                                UEMAgent.onClick(v);
                                                                                mWeakHandler.
                                                                                        sendEmptyMessage(14);
                                                                                dialog.dismiss();

                                                                            }
                                                                        }, "取消订购", "继续订购");
                                                            }
                                                        }

                                                    } else {
                                                        // Non-DIY rings: same confirm-or-proceed rule as the
                                                        // DIY branch, without the membership test.
                                                        if (TextUtils.isEmpty(tip)) {
                                                            mWeakHandler.sendEmptyMessage(14);
                                                        } else {
                                                            dialog = MiguDialogUtil.showDialogWithTwoChoice(mActivity,
                                                                    null, tip, null, new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            UEMAgent.onClick(v);
                                                                            mWeakHandler.
                                                                                    sendEmptyMessage(14);
                                                                            dialog.dismiss();
                                                                        }
                                                                    }, "取消订购", "继续订购");
                                                        }
                                                    }
                                                } else if (UserServiceManager.getBandPhoneType().
                                                        equals("2")) {
                                                    // Band type "2" ends the flow with a
                                                    // not-supported-number toast.
                                                    MiguToast.showFailNotice(BaseApplication.getApplication().
                                                            getString(R.string.non_china_mobile));
                                                    isRingUser = false;

                                                    MiguProgressDialogUtil.getInstance().dismiss();
                                                } else if (UserServiceManager.getBandPhoneType().equals("-1")) {
                                                    // Band type "-1" means the status is unknown. The
                                                    // tone status is fetched again with isContinue true,
                                                    // which stores the new type and re-runs this method.
                                                    // The progress dialog stays up meanwhile.
                                                    getRingUserInfoList(UserServiceManager.getPhoneNumber(), true);
                                                    isRingUser = false;

                                                } else {
                                                    // Any other type that fails the ring-user test just
                                                    // closes the progress dialog.
                                                    isRingUser = false;
                                                    MiguProgressDialogUtil.getInstance().dismiss();
                                                }
                                            } else {//没有彩铃

                                                // Band types "0", "5" and "6" land here: the user
                                                // has no ringtone service.
                                                isRingUser = false;
                                                MiguProgressDialogUtil.getInstance().dismiss();

                                                // Member levels 3 and 5 get an information dialog.
                                                // Every other level is routed to the open-service
                                                // page (type 4 for DIY, 3 otherwise).
                                                if (!TextUtils.equals(UserServiceManager.getMemberLevel(), "3") && !TextUtils.equals(UserServiceManager.getMemberLevel(), "5")){
                                                    Bundle bundle = new Bundle();
                                                    if (resourceType.equals(OrderRingCheck.DIY_RING_TYPE)) {
                                                        bundle.putInt("type", 4);
                                                        bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");

                                                    } else {
                                                        bundle.putInt("type", 3);
                                                        bundle.putString("pageSource", "AUDIO_RINGTONE_ORDER");

                                                    }
                                                    RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", null, 0, false, bundle);
                                                }else {
                                                    MiguDialogUtil.showDialogWithOneChoice(mActivity, null,
                                                            BaseApplication.getApplication().getString(R.string.tips_no_open_ring_to_call_phone),
                                                            null, "知道了"
                                                    );
                                                }
                                                // After the prompt, the tone status is refreshed in
                                                // the background with isContinue false, so the
                                                // stored band type is updated without restarting the
                                                // flow.
                                                getRingUserInfoList(UserServiceManager.getPhoneNumber(), false);
                                            }
                                        } else {
                                            // An empty band type stops the flow quietly, with no
                                            // message.
                                            isRingUser = false;
                                            MiguProgressDialogUtil.getInstance().dismiss();
                                        }
                                    } else {
                                        // A logged-in user without a phone number is asked to bind
                                        // one.
                                        isRingUser = false;
                                        MiguProgressDialogUtil.getInstance().dismiss();
                                        UserServiceManager.checkIsBindPhone();
                                    }
                                } else {
                                    // Login lapsed between the request and the response: show the
                                    // not-logged-in text and open login.
                                    MiguToast.showFailNotice(BaseApplication.getApplication()
                                            .getResources().getString(R.string.ac_no_login_filter_dynamic));
                                    UserServiceManager.startLogin();
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(ApiException commonExptionEntity) {
                        // A failed status request only shows the load-error toast. No progress
                        // dialog is open on this path yet.
                        MiguToast.showFailNotice(BaseApplication.getApplication()
                                .getString(R.string.error_view_load_error_click_to_refresh));
                    }

                }).request();

    }

    /**
     * Other status check that asks the order-check endpoint and switches on its result code
     * instead of the band phone type. The request runs on the io scheduler and its result is
     * delivered on the main thread.
     */
    @SuppressLint("CheckResult")
    private void checkIsRingUserNew() {
        MiguProgressDialogUtil.getInstance().show(mActivity);

        // Without a phone number the user is marked as no ring user, the dialog is closed and
        // phone binding is requested.
        if (TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
            this.isRingUser = false;
            MiguProgressDialogUtil.getInstance().dismiss();
            UserServiceManager.checkIsBindPhone();
        }
        // Parameters are built when the request asks for them, so they read resourceType,
        // contentId, phone and member level at that time.
        NetParam getParams = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mediaType", "0");
                params.put("resourceType", resourceType);
                params.put("rbtContentId", contentId);
                params.put("targetMsisdn", UserServiceManager.getPhoneNumber());
                params.put("memberLevel", UserServiceManager.getMemberLevel());
                return params;
            }
        };


        NetLoader.get(BizzNet.getUrlHostPd() + RingLibRingUrlConstant.URL_GET_RING_ORDER_CHECK)
                .addDataModule(RingOrderCheckBean.class)
                .addParams(getParams)
                .execute(RingOrderCheckBean.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RingOrderCheckBean>() {
                    @Override
                    public void accept(RingOrderCheckBean result) {
                        // Reset first, so only code "000000" leaves isRingUser true.
                        isRingUser = false;
                        Bundle bundle = null;
                        switch (result.getCode()) {
                            // "000000" goes straight on to the order step (case 14) without the
                            // tip confirmation that checkIsRingUser uses.
                            case "000000":
                                isRingUser = true;
                                mWeakHandler.sendEmptyMessage(14);
                                MiguProgressDialogUtil.getInstance().dismiss();
                                break;
                            case "111111":
                                MiguProgressDialogUtil.getInstance().dismiss();
                                break;
                            // "222222" shows the not-supported-number toast; "111111" and "555555"
                            // only close the progress dialog.
                            case "222222":
                                MiguToast.showFailNotice(BaseApplication.getApplication().
                                        getString(R.string.non_china_mobile));
                                MiguProgressDialogUtil.getInstance().dismiss();
                                break;
                            // "333333" routes to the open-service page with type 4 for DIY rings
                            // and 3 otherwise. "444444" always uses the DIY type 4.
                            case "333333":
                                bundle = new Bundle();
                                if (resourceType.equals(OrderRingCheck.DIY_RING_TYPE)) {
                                    bundle.putInt("type", 4);
                                    bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");

                                } else {
                                    bundle.putInt("type", 3);
                                    bundle.putString("pageSource", "AUDIO_RINGTONE_ORDER");

                                }
                                RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", null, 0, false, bundle);
                                MiguProgressDialogUtil.getInstance().dismiss();
                                break;
                            case "444444":
                                bundle = new Bundle();
                                bundle.putInt("type", 4);
                                bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");
                                RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", null, 0, false, bundle);
                                MiguProgressDialogUtil.getInstance().dismiss();
                                break;
                            case "555555":
                                MiguProgressDialogUtil.getInstance().dismiss();
                                break;
                            case "999999":
                                MiguToast.showFailNotice(BaseApplication.getApplication()
                                        .getString(R.string.error_view_load_error_click_to_refresh));
                                MiguProgressDialogUtil.getInstance().dismiss();
                                break;
                            default:
                                // Any other code falls back to the tone-status query with
                                // isContinue true, which re-runs checkIsRingUser. The progress
                                // dialog stays open until that path closes it.
                                getRingUserInfoList(UserServiceManager.getPhoneNumber(), true);
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Request errors are swallowed, and the progress dialog shown at the start is
                    // not closed here.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * Both membership checks require a login first, so a logged-out user counts as neither monthly
     * nor vitality.
     */
    private boolean checkIsMonthlyUser() {
        return UserServiceManager.isLoginSuccess() && UserServiceManager.isMonthlyUser();
    }

    private boolean checkIsVitalityUser() {
        return UserServiceManager.isLoginSuccess() && UserServiceManager.isThreeYuanUser(null);
    }


    /**
     * 检查通讯录成员是不是咪咕用户
     */
    private void getRingUserInfoList(String friendPhone, final boolean isContinue) {
        // Queries the tone status of the given number. The first returned user's status becomes
        // the stored band phone type, and the vrbt-province flag is stored as "-1" when empty.
        // With isContinue true the status check runs again. An empty status or an empty list
        // changes nothing and does not continue.
        NetLoader.get(MiGuURL.getQueryCheckringuser())
                .tag(this)
                .params("mobiles", friendPhone)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<SearchFriendRingResponse>() {
                    @Override
                    public void onSuccess(SearchFriendRingResponse result) {
                        if (result != null && result.getUserInfos() != null
                                && result.getUserInfos().size() > 0) {
                            String toneStatus = result.getUserInfos().get(0).getToneStatus();
                            String isVrbtProvince = result.getUserInfos().get(0).getIsVrbtProvince();
                            if (!TextUtils.isEmpty(toneStatus)) {
                                UserServiceManager.setBandPhoneType(toneStatus);
                                UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvince) ? "-1" : isVrbtProvince);
                                if (isContinue) {
                                    try {
                                        checkIsRingUser();
                                    } catch (Exception e) {
                                        ThrowableExtension.printStackTrace(e);
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                        // Only a continuing query closes the progress dialog and shows the error;
                        // a background refresh fails silently.
                        if (isContinue) {
                            MiguProgressDialogUtil.getInstance().dismiss();

                            Util.toastErrorInfo(e);

                        }
                    }
                });

    }

    public void download_biz() {
        // Asks the download-biz endpoint (area "0") which business offers the content has. Gift
        // mode looks for bizType "30"; self mode orders or pays for each other offer. The progress
        // dialog from case 14 is closed as soon as a response arrives.
        NetLoader.get(MiGuURL.getDownloadBiz())
                .tag(this)
                .params("resourceType", resourceType)
                .params("copyrightId", copyrightId)
                .params("contentId", contentId)
                .params("area", "0")
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<DownloadBizBean>() {
                    @Override
                    public void onSuccess(DownloadBizBean dataResponse) {
                        MiguProgressDialogUtil.getInstance().dismiss();
                        if (dataResponse != null && dataResponse.getBizs() != null) {
                            // Gift mode: each offer of type "30" opens its own gift dialog. When
                            // none exists, the user is told gifting is not yet supported.
                            if (StringUtils.isNotEmpty(friendPhone)) {
                                boolean isExist = false;
                                for (BizsBean bizsBean : dataResponse.getBizs()) {
                                    if (bizsBean.getBizType().equals("30")) {
                                        isExist = true;
                                        popUpGiveDialog(bizsBean);
                                    }
                                }
                                if (!isExist) {
                                    MiguToast.showNomalNotice(BaseApplication.getApplication(), "该彩铃很快将支持赠送，敬请期待~");
                                }
                            } else {
                                // Self mode walks every offer. Type "28" needs a digital album
                                // first, "30" is skipped, and each remaining offer is ordered or
                                // paid according to its price.
                                for (BizsBean bizsBean : dataResponse.getBizs()) {
                                    if (bizsBean.getBizType().equals("28")) {
                                        MiguToast
                                                .showNomalNotice(BaseApplication.getApplication(),
                                                        "该彩铃需购买数字专辑后订购");
                                    } else if (bizsBean.getBizType().equals("30") || bizsBean.getBizType().equals("28")) {
                                        // 赠送彩铃业务和赠送专辑业务于此处不做订购处理

                                    } else {

                                        // A zero price posts RxBus event 1610612773 with false,
                                        // then orders straight away. A positive price opens a
                                        // phone-bill payment with businessType "0" and that
                                        // offer's params. A negative price does nothing.
                                        if (bizsBean.getPrice() == 0) {
                                            //无付费商品直接订
                                            RxBus.getInstance().post(1610612773L, false);
                                            orderRing("");
                                        } else if (bizsBean.getPrice() > 0) {
                                            try {
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("businessType", "0");
                                                jsonObject.put("resourceType", RING_VOICE_TYPE);
                                                jsonObject.put("copyrightId", copyrightId);
                                                jsonObject.put("contentName", songName);
                                                jsonObject.put("contentId", contentId);
                                                jsonObject.put("validTime", validTime);
                                                jsonObject.put("params", bizsBean.getParams());
                                                UserServiceManager.doPayByPhone(null, mActivity, "0", jsonObject.toString());
                                            } catch (Exception e) {
                                                ThrowableExtension.printStackTrace(e);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the dialog is closed and the error is shown through
                        // Util.toastErrorInfo.
                        MiguProgressDialogUtil.getInstance().dismiss();
                        Util.toastErrorInfo(e);
                    }
                });
    }

    /**
     * Sends the video-ringtone purchase for the current content with the given transactionId. The
     * result is handled by OrderRingCheckCallBack and the request is bound to the given lifecycle.
     * Nothing is sent once the Activity is finishing.
     */
    public void videoRingOrder(final String transactionId, ILifeCycle lifeCycle) {
        if (mActivity != null && !mActivity.isFinishing()) {
            MiguProgressDialogUtil.getInstance().show(mActivity);
            OrderRingCheckCallBack videoRingCheckCallBack = new OrderRingCheckCallBack();
            NetParam getParams = new NetParam() {
                @Override
                public Map<String, String> generateParams() {
                    // The common parameters may be null; a fresh map is used then. The content
                    // fields and transactionId are added to whichever map is used.
                    Map<String, String> params = MusicActionHelper.getCommonParams();
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("resourceType", resourceType);
                    params.put("copyrightId", copyrightId);
                    params.put("contentId", contentId);
                    params.put("contentName", songName);
                    params.put("transactionId", transactionId);
                    return params;
                }
            };

            // Headers start from the same common parameters plus logId, so the common values
            // travel as both query parameters and headers.
            NetHeader netHeader = new NetHeader() {
                @Override
                public Map<String, String> generateHeaders() {
                    Map<String, String> params = MusicActionHelper.getCommonParams();
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("logId", logId);
                    return params;
                }
            };

            NetLoader.getInstance()
                    .buildRequest(BizzNet.getUrlHostPd(), RingLibRingUrlConstant.URL_RBT_BUY_VIDEO_RING)
                    .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                    .addCallBack(videoRingCheckCallBack)
                    .addParams(getParams)
                    .addHeaders(netHeader)
                    .addRxLifeCycle(lifeCycle)
                    .request();
        }
    }

    public void orderRing(final String transactionId) {
        // Nothing is sent once the Activity is gone, since both callbacks show UI on it.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        LogUtils.e("ringlog", "resourceType:" + resourceType);
        // The returned dialog is kept so the callbacks dismiss this exact instance rather than
        // whatever the singleton holds later.
        final Dialog progressDialog = MiguProgressDialogUtil.getInstance().show(mActivity);
        NetLoader.get(MiGuURL.getQueryOrderring())
                .tag(this)
                .params("resourceType", resourceType)
                .params("copyrightId", copyrightId)
                .params("contentId", contentId)
                .params("contentName", songName)
                .params("transactionId", transactionId)
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        Map<String, String> params = new HashMap<>();
                        params.put("logId", logId);
                        return params;
                    }
                })
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<BaseVO>() {
                    @Override
                    public void onSuccess(BaseVO dataResponse) {
                        // Success here means the code text is exactly "000000". A "0" code goes to
                        // dealWithErrorCode.
                        if (TextUtils.equals("000000", dataResponse.getCode())) {
                            // Audio success reports order type "5" and is passed to
                            // CollectRingNet. Video success reports "6", shows the video success
                            // toast, posts a TypeEvent 1008752 on EventBus and closes the progress
                            // dialog.
                            if (!TextUtils.equals("M", resourceType)) {
                                AnalyticsReporter.reportUserOrderOther("5", "");
                                CollectRingNet collectRingNet = new CollectRingNet(mActivity);
                                collectRingNet.baseset(contentId, resourceType, false, -1);
                            } else {
                                AnalyticsReporter.reportUserOrderOther("6", "");
                                MiguToast.showSuccessNotice(BaseApplication.getApplication()
                                        , "订购视频彩铃成功");
                                TypeEvent e = new TypeEvent();
                                e.type = 1008752;
                                org.greenrobot.eventbus.EventBus.getDefault().post(e);

                                if (mActivity != null && !mActivity.isFinishing()) {
                                    MiguProgressDialogUtil.getInstance().dismiss(progressDialog);
                                }
                            }
                            // RxBus event 1008752 is posted for both audio and video success,
                            // after the branch above.
                            RxBus.getInstance().post(1008752L, "");
                        } else {
                            if (mActivity != null && !mActivity.isFinishing()) {
                                MiguProgressDialogUtil.getInstance().dismiss(progressDialog);
                            }
                            // Server-side failures are closed out and mapped without an exception,
                            // so the network-error branch of dealWithErrorCode cannot apply.
                            dealWithErrorCode(dataResponse.getCode(), dataResponse.getInfo(), null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Transport failures carry the server JSON in the exception message. For
                        // example, a message {"code":"302011","info":"x"} yields code "302011" and
                        // shows the already-ordered dialog.
                        MiguProgressDialogUtil.getInstance().dismiss(progressDialog);
                        String errorMsg = "";
                        if (e == null) {
                            errorMsg = "";
                        } else {
                            errorMsg = e.getMessage();
                        }
                        String code = "";
                        String info = "";
                        // An empty message shows nothing. A message that is not JSON leaves code
                        // and info "", so only the 1009 check or the generic failure toast can
                        // apply.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            try {
                                JSONObject jsonObject = new JSONObject(errorMsg);
                                code = jsonObject.optString("code");
                                info = jsonObject.optString("info");
                            } catch (JSONException e1) {
                                ThrowableExtension.printStackTrace(e1);
                            }

                            dealWithErrorCode(code, info, e);
                        }
                    }
                });
    }

    /**
     * Maps an order failure to UI. Known codes are checked first, then network error code 1009
     * from the exception, then the generic toast. Example: code "", info "", no exception and
     * resourceType "M" gives the video-order failure toast.
     */
    private void dealWithErrorCode(String code, String info, ApiException e) {
        // Code 303023 (personal ring library full) is shown through the success-style notice, not
        // the failure toast.
        if (TextUtils.equals(code, "303023")) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(),
                    "您的个人铃音库已满，请清理铃音库空间后再行订购");
        } else if (TextUtils.equals(code, "302011")) {
            MiguDialogUtil.showDialogWithOneChoice(mActivity, "彩铃订购未成功！",
                    "您已经订购过该彩铃，无需重复订购。", null, null);
        } else if (TextUtils.equals(code, "301001")) {
            // Code 301001 means the service is not open: audio rings route to the open page, video
            // rings ask to open video ringtones through handler code 16.
            if (!TextUtils.equals("M", resourceType)) {
                Bundle bundle = new Bundle();
                if (resourceType.equals(DIY_RING_TYPE)) {
                    bundle.putInt("type", 4);
                    bundle.putString("pageSource", "AUDIO_RINGTONE_DIY");

                } else {
                    bundle.putInt("type", 3);
                    bundle.putString("pageSource", "AUDIO_RINGTONE_ORDER");
                }
                RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", null, 0, false, bundle);
            } else {
                dialog = MiguDialogUtil.showDialogWithTwoChoice(mActivity,
                        null, "您还未开通视频彩铃功能，是否前往开通？", null, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                mWeakHandler.sendEmptyMessage(16);
                                dialog.dismiss();
                            }
                        }, null, "去开通");
            }
        } else if (TextUtils.equals(code, "302003") && orderRingFaultCount == 1) {
            MiguToast.showFailNotice("该铃音或铃音盒不存在");
        } else if (e != null && e.getCode() == 1009) {
            // Reached only with an exception whose code is 1009 and none of the known server
            // codes.
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
        } else {
            // With no info the text depends only on resourceType; otherwise info is appended to
            // the retry message.
            if (TextUtils.isEmpty(info)) {
                MiguToast.showFailNotice(TextUtils.equals("M", resourceType) ? "订购视频彩铃失败" : "订购彩铃失败");
            } else {
                MiguToast.showFailNotice("彩铃订购失败，请稍后再试，失败原因：" + info);

            }
        }
    }

    /**
     * Sends the gift of the current content to the given numbers. An empty nickname falls back to
     * a no-nickname string resource and an empty message to "". The progress dialog shown here is
     * closed in both callbacks.
     */
    public void giveRing(String transactionId, final String memberNums, String
            nickName, String message) {
        MiguProgressDialogUtil.getInstance().show(mActivity);
        NetLoader.get(MiGuURL.getQueryPresenttone())
                .tag(this)
                .params("copyrightId", copyrightId)
                .params("contentId", contentId)
                .params("mobiles", memberNums)
                .params("nickName", TextUtils.isEmpty(nickName) ?
                        BaseApplication.getApplication().getString(R.string.no_nickname_user) :
                        nickName)
                .params("message", TextUtils.isEmpty(message) ? "" : message)
                .params("transactionId", transactionId)
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        Map<String, String> params = new HashMap<>();
                        params.put("logId", logId);
                        return params;
                    }
                })
                .addNetworkInterceptor(BaseInterceptorManager
                        .createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<GiveRingResponse>() {
                    @Override
                    public void onSuccess(GiveRingResponse dataResponse) {
                        MiguProgressDialogUtil.getInstance().dismiss();
                        if (dataResponse != null) {
                            // The sessionId is stored from any non-null response, even a failed
                            // one, for the history query and the result page.
                            sessionId = dataResponse.getSessionId();
                            if (TextUtils.equals(dataResponse.getCode(), "000000")) {
                                LogUtil.e("ringlog", "givering onSuccess:" + dataResponse.getCode() + " error:" + dataResponse.getInfo());
                                // A fail count of exactly "0" means every gift went through:
                                // success toast plus TypeEvent 341 on RxBus. Any other value,
                                // empty included, goes to the result handling.
                                if (TextUtils.equals(dataResponse.getFailNum(), "0")) {
                                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), "彩铃赠送成功");
                                    TypeEvent event = new TypeEvent();
                                    event.type = 341;
                                    RxBus.getInstance().post(event);
                                } else {
                                    //赠送结果弹窗
                                    if (TextUtils.isEmpty(dataResponse.getSuccessNum())) {
                                        // Empty counts become "0" so the result handler parses a
                                        // number. An empty fail count thus means no failures, and
                                        // no history is fetched.
                                        dataResponse.setSuccessNum("0");
                                    }
                                    if (TextUtils.isEmpty(dataResponse.getFailNum())) {
                                        dataResponse.setFailNum("0");
                                    }
                                    popUpGiveResultDialog(dataResponse.getFailNum(),
                                            dataResponse.getSuccessNum());
                                }
                            } else {
                                // A non-success code shows the server info, or a server-exception
                                // text when info is empty.
                                MiguToast.showFailNotice(TextUtils.isEmpty(dataResponse.getInfo()) ? "服务器异常" : dataResponse.getInfo());
                            }
                        } else {
                            MiguToast.showFailNotice("彩铃赠送异常");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Logs the code, message and detail before showing the error, so gift
                        // failures can be traced in the log.
                        LogUtil.e("ringlog", "givering onError:" + e.getCode() + " error:" + e
                                .getMessage() + " detail:" + e.getDetailMessage());
                        MiguProgressDialogUtil.getInstance().dismiss();
                        Util.toastErrorInfo(e);
                    }
                });

    }

    /**
     * nickName and message are sent by the free-gift step. sessionId starts as "" so
     * queryPresentHistory fails fast before any gift response. chosedData is wrapped for the
     * gift-result page.
     */
    private String nickName;
    private String message;
    private String sessionId = "";
    private List<ContactBean> chosedData = null;


    /**
     * Builds and shows the gift price dialog for one biz offer. The confirm button posts
     * RING_GIVE_FREE_PAY for a zero price or RING_GIVE_PAY otherwise, each carrying the offer's
     * params under "bizParams".
     */
    private void popUpGiveDialog(final BizsBean bizsBean) {
        // Prices arrive in cents: getPrice 200 gives 2.0, so the text reads "...话费支付：2.0元".
        final float price = 1 * (bizsBean.getPrice() / 100.0F);
        String ss = "您将为1位好友赠送彩铃\n话费支付：" + price + "元";
        // Everything after the full-width colon is the amount. The text before it is drawn dark
        // and the amount red, so the colon must stay in the text.
        int start = ss.indexOf("：") + 1;
        int end = ss.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ss);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mActivity.getResources().
                        getColor(R.color.color_1e1e1e)),
                0, start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The inclusive end lets text appended at the end of the amount keep the red colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The dialog is only built here, not shown. The describe text view is filled in before the
        // explicit show call below.
        dialog = MiguDialogUtil.getDialogWithTwoChoice(mActivity, "赠送提示", null, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        // A free offer uses the free-gift message and label. Any other price goes
                        // through phone-bill payment.
                        if (price == 0) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("bizParams", bizsBean.getParams());
                            msg.setData(bundle);
                            msg.what = RING_GIVE_FREE_PAY;
                            mWeakHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("bizParams", bizsBean.getParams());
                            msg.setData(bundle);
                            msg.what = RING_GIVE_PAY;
                            mWeakHandler.sendMessage(msg);
                        }
                        dialog.dismiss();
                    }
                }, "取消", price == 0 ? "免费赠送" : "确认支付");
        // The describe view id is resolved by name in the com.zendarel.bizz_v2 package.
        TextView describe = (TextView) dialog.findViewById(RingUtils.getResourceId(mActivity, R.id.tv_describe, "tv_describe",
                "id", "com.zendarel.bizz_v2"));
        // Sets the coloured price text on the describe view found above.
        describe.setText(spannableStringBuilder);
        dialog.show();
    }

    public void popUpGiveDialog(final String bizParams, float originPrice) {
        // Public variant for callers that already have the offer params and a price in cents. It
        // does nothing once the Activity is finishing.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Cents to yuan: 0.01 is a double, so the product is computed in double and then narrowed.
        // For example, originPrice 150 gives 1.5.
        final float price = (float) (originPrice * 0.01 * 1);
        String msgParam = BaseApplication.getApplication().getString(R.string.give_friends_ring_dialog_tips);
        // The tip resource is formatted with a count of 1 and the price, using the Chinese locale
        // for number formatting. It must contain the full-width colon for the colour split below.
        String ss = String.format(Locale.CHINA, msgParam, 1, price);
        int start = ss.indexOf("：") + 1;
        int end = ss.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ss);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mActivity.getResources().
                        getColor(R.color.color_1e1e1e)),
                0, start,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED),
                start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        dialog = MiguDialogUtil.getDialogWithTwoChoice(mActivity, "赠送提示", null, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        // Here any price at or below zero counts as free, while the button label
                        // still tests for exactly zero.
                        if (price <= 0) {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("bizParams", bizParams);
                            msg.setData(bundle);
                            msg.what = RING_GIVE_FREE_PAY;
                            mWeakHandler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("bizParams", bizParams);
                            msg.setData(bundle);
                            msg.what = RING_GIVE_PAY;
                            mWeakHandler.sendMessage(msg);
                        }
                        dialog.dismiss();
                    }
                }, "取消", price == 0 ? "免费赠送" : "确认支付");
        TextView describe = (TextView) dialog.findViewById(RingUtils.getResourceId(mActivity, R.id.tv_describe, "tv_describe",
                "id", "com.zendarel.bizz_v2"));
        // Sets the coloured price text on the describe view and then shows the dialog.
        describe.setText(spannableStringBuilder);
        dialog.show();

    }

    /**
     * Decides from the gift counts whether to explain a failure. The success count is not read.
     */
    private void popUpGiveResultDialog(String failNum, String successNum) {
        int fail = 0;
        try {
            // A non-numeric count is treated as 0, so no history is fetched.
            fail = Integer.valueOf(failNum);
        } catch (Exception e) {
            fail = 0;
        }
        // Only a positive fail count queries the gift history for the reason.
        if (fail > 0) {//有赠送部分失败
            queryPresentHistory();
        }
    }


    private void queryPresentHistory() {
        // Without a session from giveRing there is nothing to query, so a generic failure toast is
        // shown.
        if (TextUtils.isEmpty(sessionId)) {
            MiguToast.showFailNotice("彩铃赠送失败");
            return;
        }
        // Fetches the gift history for the stored session and explains the first record's failure.
        NetLoader.get(MiGuURL.getQueryPresenthistory())
                .tag(this)
                .params("sessionId", sessionId)
                .addNetworkInterceptor(BaseInterceptorManager
                        .createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<PresentResultResponse>() {
                    @Override
                    public void onSuccess(PresentResultResponse dataResponse) {
                        // An empty or missing history list shows nothing.
                        if (dataResponse.getPresentHistories() != null && dataResponse.getPresentHistories().size() > 0) {
                            // Only the first record is read. Code 303023 means the recipient's
                            // library is full and 302011 that they already own the ring.
                            String failCode = dataResponse.getPresentHistories().get(0).getReturnCode();
                            if (TextUtils.equals("303023", failCode)) {
                                MiguToast.showFailNotice("对方铃音库已满，无法赠送");
                            } else if (TextUtils.equals("302011", failCode)) {
                                MiguToast.showFailNotice("对方已拥有该彩铃，无法赠送");
                            } else {
                                // Other codes show the summary after a tip string resource. With
                                // no summary the code is shown in brackets: code "X" gives
                                // "彩铃赠送失败[X]".
                                String des = dataResponse.getPresentHistories().get(0).getSummary();
                                MiguToast.showFailNotice(TextUtils.isEmpty(des) ? ("彩铃赠送失败[" + failCode + "]") :
                                        BaseApplication.getApplication().
                                                getString(R.string.tips_ring_give_errorring_tip) + des);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        MiguToast.showFailNotice("网络连接失败");
                    }
                });
    }

    /**
     * 检查好友是否拥用彩铃
     */
    private void presentCheck() {
        // Checks whether the friend's number can receive this ring, sending the friend as
        // targetMsisdn with media type "0". Only "000000" goes on to DOWNLOAD_BIZ. Every other
        // code, and every error, closes the progress dialog from case 14.
        new NormalRingGivePresentCheckLoader<>(mActivity, new SimpleCallBack() {

            @Override
            public void onError(ApiException errorInfo) {
                MiguProgressDialogUtil.getInstance().dismiss();

            }

            @Override
            public void onSuccess(Object netResult) {
                // The loader returns an untyped object. Its toString text is parsed by Gson into
                // NetResult, so that text must be the response JSON.
                Gson gson = new Gson();
                NetResult result = gson.fromJson(netResult.toString(), NetResult.class);
                switch (result.getCode()) {
                    // On success the progress dialog stays open; download_biz closes it when its
                    // own response arrives.
                    case "000000":
                        mWeakHandler.sendEmptyMessage(DOWNLOAD_BIZ);
                        break;
                    // Each refusal code has its own toast: province without the resource,
                    // non-mobile number, audio or video service not opened, ring already owned.
                    case "111111":
                        MiguProgressDialogUtil.getInstance().dismiss();
                        MiguToast.showFailNotice("对方所在省份暂无该彩铃资源，无法赠送");
                        break;
                    case "222222":
                        MiguProgressDialogUtil.getInstance().dismiss();
                        MiguToast.showFailNotice("对方手机号不是移动号码，无法赠送");
                        break;
                    case "333333":
                        MiguProgressDialogUtil.getInstance().dismiss();
                        MiguToast.showFailNotice("对方尚未开通音频彩铃功能，无法赠送");
                        break;
                    case "444444":
                        MiguProgressDialogUtil.getInstance().dismiss();
                        MiguToast.showFailNotice("对方尚未开通视频彩铃功能，无法赠送");
                        break;
                    case "555555":
                        MiguProgressDialogUtil.getInstance().dismiss();
                        MiguToast.showFailNotice("对方已拥有该彩铃，无法赠送");
                        break;
                    // Any unlisted code shows an unknown-error toast.
                    default:
                        MiguProgressDialogUtil.getInstance().dismiss();
                        MiguToast.showFailNotice("未知异常");
                        break;
                }
            }
        }, new NetParam() {
            // Built when the loader asks for it, so resourceType, contentId and friendPhone are
            // read at request time.
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mediaType", "0");
                params.put("resourceType", resourceType);
                params.put("rbtContentId", contentId);
                params.put("targetMsisdn", friendPhone);
                params.put("memberLevel", UserServiceManager.getMemberLevel());
                return params;
            }
        }).loadData(null);

    }

}
