/*
 * Drives an open-ringtone page and the flows that open ringtone functions from it. loadData
 * fetches a page through RingLoader, keeps only results with code "000000", and hands the
 * converted groups, top bar and header cards to the view; failures become numbered empty-layout
 * states. Button clicks arrive as OpenRingEvent over RxBus and branch into basic, monthly audio,
 * video or SMS flows. Basic opening first queries an order mode, and an enabled switch posts an
 * RxBus code that this class itself subscribes to, leading to openRingtone. Success events then
 * choose between a toast with a delayed reload and finishing the activity, based on mPageSource,
 * mType and the shared receiveMGBResult flag.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import pelmezo.mobilemusic.bean.OrderRingConstant;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.converter.CheckUserConverter;
import pelmezo.mobilemusic.renascence.converter.VideoRingtoneCodeConverter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.AnalyticsReporter;

import com.google.gson.Gson;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.entity.OpenVideoRingtoneResponse;
import com.zendarel.bizz.entity.QueryVoLTEStatusResponse;
import com.zendarel.bizz.entity.VideoRingOrderModeBean;
import com.zendarel.bizz.loder.CheckUserLoader;
import com.zendarel.bizz.loder.OpenVideoRingtoneLoader;
import com.zendarel.bizz.loder.QueryVoLTEStatusLoader;
import com.zendarel.bizz.loder.VideoRingOrderModeLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.mvp.presenter.BaseMvpActivity;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.utils.LogUtils;
import com.robot.core.router.RobotActionResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OpenRingFragmentPresenter implements OpenRingFragmentContract.Presenter {

    //用户是否收到了MGB的回调
    private boolean receiveMGBResult = true;
    /**
     * Selects the toast text after a success, and decides whether the monthly flow offers a dialog
     * (any value but 4) or only a toast (4).
     */
    private int mType;
    private BaseMvpActivity mActivity;
    private OpenRingFragmentContract.View mView;
    /**
     * Compared against fixed source strings. For a matching source, a success is relayed as an
     * OpenRingEvent and may finish the activity instead of reloading the page.
     */
    private String mPageSource;
    private String mActivityId;

    OpenRingFragmentPresenter(BaseMvpActivity activity, OpenRingFragmentContract.View view, int type, String pageSource, String activityId) {
        this.mActivity = activity;
        this.mView = view;
        this.mType = type;
        this.mPageSource = pageSource;
        this.mActivityId = activityId;
        // The activity id is stored statically on RingtoneOrderHelper and also kept in
        // mActivityId, which the phone-payment JSON built here reads.
        RingtoneOrderHelper.setActivityId(activityId);
    }

    @Override
    public void loadData() {
        LogUtils.e("ring", "初始化数据开始>>>>>>>>>");
        RingLoader.load(mActivity, mType)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // State 2 is shown as soon as the request is subscribed, before any result
                        // arrives.
                        mView.showEmptyLayout(2);
                    }
                })
                .filter(new Predicate<UniversalPageResult>() {
                    @Override
                    public boolean test(UniversalPageResult result) throws Exception {
                        // A result that is null or has any code but "000000" shows state 5 and is
                        // dropped, so the success consumer below only ever sees successful
                        // results.
                        if (result != null && "000000".equals(result.getCode())) {
                            return true;
                        }
                        mView.showEmptyLayout(5);
                        return false;
                    }
                })
                .subscribe(new Consumer<UniversalPageResult>() {
                    @Override
                    public void accept(UniversalPageResult result) throws Exception {
                        UniversalPageConverter converter = new UniversalPageConverter();
                        UIRecommendationPage page = converter.convert(result);
                        LogUtils.e("ring", "初始化数据结果：" + new Gson().toJson(page));
                        if (page != null && page.getData() != null && page.getData().size() > 0) {
                            mView.hideEmptyLayout();
                            mView.onSuccess(page.getData());
                        } else {
                            // A successful response with no groups still shows the empty state 5.
                            // The top bar and header below are applied regardless of that.
                            mView.showEmptyLayout(5);
                        }
                        if (page != null && page.getTopBar() != null) {
                            mView.setTitleBar(page.getTopBar());
                        }
                        if (page != null && page.getHeader() != null) {
                            UIGroup uiLine = null;
                            UIGroup uiTips = null;
                            List<UIGroup> data = page.getHeader().getData();
                            // Header mapping: with one group it becomes the line; with two, the
                            // line and then the tips. Any other size, 0 or 3 and up, passes null
                            // for both, which clears them.
                            int size = data.size();
                            if (size == 1) {
                                uiLine = data.get(0);
                            } else if (size == 2) {
                                uiLine = data.get(0);
                                uiTips = data.get(1);
                            }
                            mView.setLine(uiLine != null ? uiLine.getUICard() : null);
                            mView.setTips(uiTips != null ? uiTips.getUICard() : null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are split on connectivity: no network gives state 1, and any
                        // other failure gives state 6.
                        if (!NetUtil.networkAvailable()) {
                            mView.showEmptyLayout(1);
                        } else {
                            mView.showEmptyLayout(6);
                        }
                    }
                });
    }

    /**
     * Each message reloads the page on the main looper. The success handlers send what=1 with a
     * 500 ms delay, so the reload comes after the success toast.
     */
    private WeakHandler mHandler = new WeakHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadData();
        }
    };

    /**
     * Kept as a field because the dialog's click listeners are created before
     * getDialogWithTwoChoice returns, and they reach the dialog through this reference.
     */
    private Dialog dialog;

    @Subscribe
    public void onOpenRingEvent(OpenRingEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getType())) {
            Activity currentActivity = BaseApplication.getApplication().getTopActivity();
            String type = event.getType();
            // Only the presenter whose activity is on top acts, so presenters of activities
            // further down the stack ignore the event.
            if (currentActivity != null && currentActivity == mActivity) {
                switch (type) {
                    case "open-basic-ringtone":
                        openBasicRing();
                        break;
                    case "open-audio-ringtone-month":
                        checkUserType();
                        break;
                    case "open-video-ringtone":
                        // The payload is cast to String. Missing data becomes "0", which takes the
                        // free path in openVideoRing.
                        String payPrice = event.getData() != null ? (String) event.getData() : "0";
                        openVideoRing(payPrice);
                        break;
                    case "send-sms":
                        sendSMS(event.getData());
                        break;
                    default:
                        // Any unrecognised type is passed on as a route target for the current
                        // activity.
                        RingServiceManager.routeToAllPage(currentActivity, type, "", 0, false, false, null);
                }
            }

        }

    }

    private void sendSMS(Object data) {
        // Only a Map payload is used. Its "tel" entry becomes the smsto: address and its "content"
        // entry becomes the prefilled body for the system SMS composer.
        if (data != null & data instanceof Map) {
            Map<String, String> buttonData = (Map<String, String>) data;
            String tel = buttonData.get("tel");
            String content = buttonData.get("content");
            Uri smsToUri = Uri.parse("smsto:" + tel);
            Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            mIntent.putExtra("sms_body", content);
            mActivity.startActivity(mIntent);
        }
    }


    /*
     * 检测用户类型后开通包月音频彩铃
     */
    private void checkUserType() {
        // Nothing happens without a login. The request is also skipped when the phone number is
        // empty.
        if (UserServiceManager.isLoginSuccess()) {
            CheckUserLoader<CheckUserResult> checkUserLoader = new CheckUserLoader<>(BaseApplication.getApplication(), UserServiceManager.getPhoneNumber(), new SimpleCallBack<CheckUserResult>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(CheckUserResult response) {
                    String toneStatus = "";
                    String isVrbtProvince = "";
                    // Only the first user info is read. With none, toneStatus stays "" (not "-1"),
                    // so the band type is set to "" and isVrbtProvince falls back to "-1".
                    if (response != null && response.getUserInfos() != null && response.getUserInfos().size() > 0) {
                        toneStatus = response.getUserInfos().get(0).getToneStatus();
                        isVrbtProvince = response.getUserInfos().get(0).getIsVrbtProvince();
                    }

                    //用户类型不为-1的时候修改
                    if (!TextUtils.equals(toneStatus, "-1")) {
                        if (UserServiceManager.isLoginSuccess()) {
                            UserServiceManager.setBandPhoneType(toneStatus);
                            UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvince) ? "-1" : isVrbtProvince);
                        }
                    }
                    // Both success and error continue to the monthly flow, so a failed check falls
                    // back to whatever band type is already stored.
                    openAudioRingForMonth();

                }

                @Override
                public void onError(ApiException throwable) {
                    openAudioRingForMonth();
                }

                @Override
                public void onFinished(boolean done) {

                }
            }, new CheckUserConverter());
            if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
                checkUserLoader.loadData(null);
            }
        }
    }

    /*
     * 开通包月音频彩铃
     */
    private void openAudioRingForMonth() {
        // Band type "2" ends with a failure toast. Types "0", "5" and "6" need basic ringback
        // first, and any other type goes straight to phone payment with business type "12".
        if (UserServiceManager.isLoginSuccess() && TextUtils.equals("2", UserServiceManager.getBandPhoneType())) {
            MiguToast.showFailNotice(mActivity, R.string.audio_ring_month_support_cmcc);
        } else if (UserServiceManager.isLoginSuccess()
                && (TextUtils.equals("0", UserServiceManager.getBandPhoneType())
                || TextUtils.equals("5", UserServiceManager.getBandPhoneType())
                || TextUtils.equals("6", UserServiceManager.getBandPhoneType()))) {
            if (mType == 4) {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_open_basic_ring_function_first);
            } else {
                dialog = MiguDialogUtil.getDialogWithTwoChoice(mActivity, BaseApplication.getApplication().getString(R.string.dialog_title),
                        BaseApplication.getApplication().getString(R.string.no_open_basic_ring_function),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UEMAgent.onClick(v);
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 3);
                                // The confirm button opens the ringtone-open page with type 3 in
                                // the bundle, then closes the dialog.
                                RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", "", 0, false, bundle);
                                dialog.dismiss();
                            }
                        }, BaseApplication.getApplication().getString(R.string.dialog_cancel),
                        BaseApplication.getApplication().getString(R.string.my_video_ring_to_open));
                dialog.show();
            }
        } else {
            try {
                // The optional activityId is added only when non-empty. JSON errors are caught and
                // printed, so payment is then skipped silently.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("businessType", "12");
                jsonObject.put("contentName", BaseApplication.getApplication().getString(R.string.open_ring_month));
                if (!TextUtils.isEmpty(mActivityId)) {
                    jsonObject.put("activityId", mActivityId);
                }
                UserServiceManager.doPayByPhone(null, mActivity, "12", jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * 开通视频彩铃
     */
    private void openVideoRing(String payPrice) {
        try {
            // When the preconditions fail, nothing is shown.
            boolean flag = RingtoneOrderHelper.checkRingOrderPreconditions();
            if (flag) {
                // Float.valueOf throws on a non-numeric price, and that exception is caught and
                // ends the method. For example, "0" opens the ringtone directly and "5" shows the
                // pay dialog.
                float price = Float.valueOf(payPrice);
                if (price > 0) {
                    RingtoneOrderHelper.showPayDialog(mActivity, payPrice, true, "", "");
                }
                else {
                    RingtoneOrderHelper.openVideoRingtone(mActivity);
                }
            }
        } catch (Exception e) {
            return;
        }

    }

    /*
     * 开通基础彩铃
     */
    private void openBasicRing() {
        // Basic ringback uses order mode "1", which maps to business type "1" in getRingOrderMode.
        getRingOrderMode("1");
    }

    /**
     * 查询用户的VoLTE状态信息
     */
    private void getVoLTEStatus() {
        // VoLTE states "2", "0" and "-2" continue to order mode "23". States "1" and "-1" get
        // their own toasts, and any other state, or a missing info list, gets the generic
        // content-error toast.
        QueryVoLTEStatusLoader queryVoLTEStatusLoader = new QueryVoLTEStatusLoader(BaseApplication.getApplication(), new SimpleCallBack<QueryVoLTEStatusResponse>() {

            @Override
            public void onStart() {
                // The progress dialog is shown here and dismissed both in onFinished and in
                // onError.
                MiguProgressDialogUtil.getInstance().show(mActivity);

            }

            @Override
            public void onSuccess(QueryVoLTEStatusResponse response) {
                if (null != response && TextUtils.equals(response.getCode(),
                        "000000")) {
                    if (null != response.getVoLTEInfos() && response.getVoLTEInfos().size() > 0 && null != response.getVoLTEInfos().get(0)) {
                        QueryVoLTEStatusResponse.VoLTEInfo info = response.getVoLTEInfos().get(0);
                        if (TextUtils.equals(info.getVoLTEStauts(), "2")
                                || TextUtils.equals(info.getVoLTEStauts(), "0")
                                || TextUtils.equals(info.getVoLTEStauts(), "-2")) {
                            getRingOrderMode("23");
                        } else if (TextUtils.equals(info.getVoLTEStauts(), "1")) {//VoLTE开通中
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.open_video_ringtone_error_open_VoLTE);
                        } else if (TextUtils.equals(info.getVoLTEStauts(), "-1")) {
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.open_video_ringtone_error_phone);
                        } else {
                            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.shortmv_contenterror_tips);
                        }
                    } else {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.shortmv_contenterror_tips);
                    }
                } else {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.shortmv_contenterror_tips);
                }
            }

            @Override
            public void onFinished(boolean done) {
                MiguProgressDialogUtil.getInstance().dismiss();
            }

            @Override
            public void onError(ApiException throwable) {
                MiguProgressDialogUtil.getInstance().dismiss();
                Util.toastErrorInfo(throwable);
            }
        });
        queryVoLTEStatusLoader.loadData(null);
    }

    /**
     * 根据订购模式获取彩铃开通信息
     */
    private void getRingOrderMode(final String orderMode) {
        // Maps the order mode to a display name and business type: "23" gives "2", "1" gives "1",
        // and any other mode leaves both empty.
        final String bizName;
        String businessType = "";
        if (TextUtils.equals("23", orderMode)) {
            bizName = BaseApplication.getApplication().getString(R.string.open_video_ring_function);
            businessType = "2";
        } else if (TextUtils.equals("1", orderMode)) {
            bizName = BaseApplication.getApplication().getString(R.string.open_ring_function);
            businessType = "1";
        } else {
            bizName = "";
        }

        VideoRingOrderModeLoader videoRingOrderModeLoader = new VideoRingOrderModeLoader(BaseApplication.getApplication(), businessType, new SimpleCallBack<VideoRingOrderModeBean>() {

            @Override
            public void onStart() {
                MiguProgressDialogUtil.getInstance().show(mActivity);
            }

            @Override
            public void onSuccess(VideoRingOrderModeBean response) {
                MiguProgressDialogUtil.getInstance().dismiss();
                if (null != response && TextUtils.equals(response.getCode(),
                        "000000") && null != response.getData() && response.getData().getSwitchStatus() == 1) {
                    // When the switch status is 1, the function can be opened directly. The posted
                    // code reaches openVoiceRingtone or openVideoRingtone below, carrying "" as
                    // the product id.
                    OrderRingConstant.sRingFunctionFlag = true;
                    if (TextUtils.equals("23", orderMode)) {
                        //开通视频彩铃功能
                        RxBus.getInstance().post(1610612794L, "");
                    } else if (TextUtils.equals("1", orderMode)) {
                        //开通基础彩铃功能
                        RxBus.getInstance().post(1610612795L, "");
                    }
                } else {
                    // Otherwise the user is sent to phone payment, with the order mode as business
                    // type. For example, "1" is sent with the open_ring_function name.
                    OrderRingConstant.sRingFunctionFlag = false;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("businessType", orderMode);
                        jsonObject.put("contentName", bizName);
                        if (!TextUtils.isEmpty(mActivityId)) {
                            jsonObject.put("activityId", mActivityId);
                        }
                        UserServiceManager.doPayByPhone(null, mActivity, orderMode, jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished(boolean done) {
            }

            @Override
            public void onError(ApiException throwable) {
                // The dialog shown in onStart is closed here on error and in onSuccess on success;
                // onFinished leaves it open.
                MiguProgressDialogUtil.getInstance().dismiss();
                Util.toastErrorInfo(throwable);
            }
        });
        videoRingOrderModeLoader.loadData(null);
    }

    @Subscribe(code = 1610612795L, thread = EventThread.MAIN_THREAD)
    public void openVoiceRingtone(String resource) {
        // The posted resource becomes the product id passed to openRingtone, with function type
        // "1". The video handler below is the same with type "2".
        openRingtone(resource, "1");
    }

    @Subscribe(code = 1610612794L, thread = EventThread.MAIN_THREAD)
    public void openVideoRingtone(String resource) {
        openRingtone(resource, "2");
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_TYPEEVENT, thread = EventThread.MAIN_THREAD)
    public void onMessage(TypeEvent message) {
        // Only the three type codes below are handled, and every other TypeEvent is ignored.
        switch (message.type) {
            //开通音频彩铃包月成功
            case 4391:
                LogUtils.e("ring", BaseApplication.getApplication().getString(R.string.open_voice_ring_month_success));
                // For the audio order and DIY sources, the success is relayed as an event instead
                // of a toast. Any other source gets a toast chosen by mType and a reload 500 ms
                // later.
                if ("AUDIO_RINGTONE_ORDER".equals(mPageSource) || "AUDIO_RINGTONE_DIY".equals(mPageSource)) {
                    RxBus.getInstance().post(new OpenRingEvent("OPEN_AUDIO_RINGTONE_SUCCESS"));
                    if (!receiveMGBResult) {
                        mActivity.finish();
                    }
                } else {
                    if (mType == 2) {
                        MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.basic_ring_open_success_dialog);
                    } else {
                        MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.open_ring_month_success);
                    }
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }
                return;
            //开通基础彩铃功能成功
            case 4401:
                onBasicRingFunctionOpenSuccess();
                return;
            //开通视频彩铃功能成功
            case 4405:
                onVideoFunctionOpenSuccess();
                return;
        }
    }

    @Subscribe(code = 4407L, thread = EventThread.MAIN_THREAD)
    public void receiveMGBResult(RobotActionResult result) {
        // A non-Boolean result leaves the flag unchanged. For the three order sources, a true flag
        // finishes here; a false flag leaves finishing to the success handlers.
        Object data = result.getResult();
        if (data instanceof Boolean) {
            receiveMGBResult = (Boolean) data;
        }
        if ("AUDIO_RINGTONE_ORDER".equals(mPageSource)
                || "VIDEO_RINGTONE_ORDER".equals(mPageSource)
                || "AUDIO_RINGTONE_DIY".equals(mPageSource)) {
            if (receiveMGBResult) {
                mActivity.finish();
            }
        }
    }

    //开通基础彩铃功能成功
    private void onBasicRingFunctionOpenSuccess() {
        LogUtils.e("ring", "基础彩铃开通成功");
        // A band type of "0" is promoted to "1", and any other value is left unchanged.
        if (TextUtils.equals(UserServiceManager.getBandPhoneType(), "0")) {
            UserServiceManager.setBandPhoneType("1");
        }
        if ("AUDIO_RINGTONE_ORDER".equals(mPageSource)) {
            RxBus.getInstance().post(new OpenRingEvent("OPEN_BASIC_RINGTONE_SUCCESS"));
            if (!receiveMGBResult) {
                mActivity.finish();
            }
        } else {
            // Toast text depends on mType: 1 and 3 each have their own text, and any other value
            // uses the generic success text.
            if (mType == 1) {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.video_ring_open_success_with_one_step);
            } else if (mType == 3) {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.basic_ring_open_success_quick_set);
            } else {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.ring_open_success);
            }
            mHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    //开通视频彩铃功能成功
    private void onVideoFunctionOpenSuccess() {
        // Dismisses the shared progress dialog without a reference, unlike openRingtone, which
        // dismisses its own dialog instance.
        MiguProgressDialogUtil.getInstance().dismiss();
        LogUtils.e("ring", "视频彩铃开通成功");
        // The band type is set to "3" unconditionally, whatever it was before.
        UserServiceManager.setBandPhoneType("3");
        if ("VIDEO_RINGTONE_ORDER".equals(mPageSource)) {
            RxBus.getInstance().post(new OpenRingEvent("OPEN_VIDEO_RINGTONE_SUCCESS"));
            if (!receiveMGBResult) {
                mActivity.finish();
            }
        } else {
            if (mType == 1) {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.video_ring_open_success_dialog);
            } else {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.video_ring_open_success);
            }
            // The video DIY source relays the event and finishes at once, regardless of
            // receiveMGBResult. Other sources reload, and for mType 1 they also call the helper's
            // dialog with the success tips.
            if ("VIDEO_RINGTONE_DIY".equals(mPageSource)) {
                RxBus.getInstance().post(new OpenRingEvent("OPEN_VIDEO_RINGTONE_SUCCESS"));
                mActivity.finish();
            } else {
                mHandler.sendEmptyMessageDelayed(1, 500);

                if (mType == 1) {
                    RingtoneOrderHelper.showDialogAndFinish(mActivity, BaseApplication.getApplication().getString(R.string.video_open_success_dialog_tips), true);
                }
            }
        }
    }

    /**
     * 开通彩铃
     *
     * @param functionType 开通类型   1：基础彩铃 2：视频彩铃
     */
    public void openRingtone(String productId, final String functionType) {
        // The dialog is shown before the loader is built, which is why onStart is empty. It is
        // dismissed in onFinished through this captured reference.
        final Dialog progressDialog = MiguProgressDialogUtil.getInstance().show(mActivity);
        OpenVideoRingtoneLoader openVideoRingtoneLoader = new OpenVideoRingtoneLoader<>(BaseApplication.getApplication(), productId, functionType, new SimpleCallBack<OpenVideoRingtoneResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OpenVideoRingtoneResponse response) {
                // On "000000", function type "2" runs the video success path and reports "3", and
                // "1" runs the basic path and reports "2". Any other type does nothing.
                if (response != null && TextUtils.equals(response.getCode(), "000000")) {
                    if (TextUtils.equals("2", functionType)) {
                        onVideoFunctionOpenSuccess();
                        AnalyticsReporter.reportUserOrderOther("3", "");
                    } else if (TextUtils.equals("1", functionType)) {
                        onBasicRingFunctionOpenSuccess();
                        AnalyticsReporter.reportUserOrderOther("2", "");
                    }
                } else {
                    if (response != null) {
                        // A failure shows the server's info text, or the system_fail text when
                        // there is no response.
                        MiguToast.showFailNotice(response.getInfo());
                    } else {
                        MiguToast.showFailNotice(mActivity, R.string.system_fail);
                    }
                }
            }

            @Override
            public void onFinished(boolean done) {
                MiguProgressDialogUtil.getInstance().dismiss(progressDialog);
            }

            @Override
            public void onError(ApiException throwable) {
                Util.toastErrorInfo(throwable);
            }
        }, mActivityId, new VideoRingtoneCodeConverter());
        openVideoRingtoneLoader.loadData(null);
    }
}
