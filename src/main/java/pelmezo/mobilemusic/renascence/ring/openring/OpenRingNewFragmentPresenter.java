/*
 * Loads the ring-opening page data for one ring type, binds it to the view and picks which layout
 * state to show, then starts the matching ordering flow when the user opens a function. It also
 * reacts to RxBus events that report how ordering or payment ended. The `dataType` parsed at
 * construction drives both the request parameter and the fallback branch in `openFunction`.
 * `mPageSource` decides whether a success posts an `OpenRingEvent` and closes the activity or
 * shows a dialog in place. `receiveMGBResult` and `hasReceiveMGGift` are set by bus subscribers
 * and later decide whether the activity is finished.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import pelmezo.mobilemusic.bean.CrbtSuccessDialogBean;
import pelmezo.mobilemusic.bean.OpenRingNewBean;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.util.AnalyticsReporter;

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
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.event.PayFinishRxEvent;
import com.zendarel.user.event.UserRxEvent;
import com.zendarel.utils.LogUtils;
import com.robot.core.router.RobotActionResult;

import java.util.HashMap;
import java.util.Map;

public class OpenRingNewFragmentPresenter implements OpenRingNewFragmentContract.Presenter {

    private Activity mActivity;
    private OpenRingNewFragmentContract.View mView;
    /**
     * Stays 0 when the constructor gets a null type, and 0 matches no case in the `openFunction`
     * switch.
     */
    private int dataType;
    private String funcType;
    /**
     * Makes the loading layout appear only on the first request; later reloads keep the current
     * layout until they finish.
     */
    private boolean isFirstIn;
    private String mPageSource;
    /**
     * Last non-null response from `onSuccess`; `onFinished` reads it to decide whether the page
     * has content.
     */
    private OpenRingNewBean mOpenRingNewBean;
    /**
     * Payment result code that shows the waiting tip instead of the failure tip in `onPayFinish`.
     */
    private static final String OPEN_WAIT_CODE = "000001";
    //MGB弹窗的结果，为true时关闭订购页或DIY页
    private boolean receiveMGBResult = true;
    //是否接收到了咪咕礼包消息
    private boolean hasReceiveMGGift;

    OpenRingNewFragmentPresenter(Activity activity, OpenRingNewFragmentContract.View view, String type, String pageSource) {
        mActivity = activity;
        mView = view;
        if (type != null) {
            // `Integer.parseInt` throws `NumberFormatException` for a non-numeric type string, so
            // construction fails rather than defaulting.
            dataType = Integer.parseInt(type);
        }
        isFirstIn = true;
        mPageSource = pageSource;
    }

    @Override
    public void loadData() {
        // Reuses the type given at construction, so a plain reload always asks for the same ring
        // type.
        loadData(dataType);
    }

    @Override
    public void loadData(int type) {

        // Example: with type 1 the request carries `showRbt=1` and a fixed `monthType=0`.
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("showRbt", String.valueOf(type));
                hashMap.put("monthType", "0");
                return hashMap;
            }
        };
        // `CacheMode.NO_CACHE` makes each call go to the network, so a reload after ordering sees
        // the new state.
        NetLoader.getInstance().buildRequest(BizzNet
                .getUrlHostC() + ((UrlPaths.RingTemplateUrls)null).getMonthlyIndex())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        return RingServiceManager.getDefaultMapHeaders();
                    }
                })
                .addParams(netParam)
                .cacheMode(CacheMode.NO_CACHE)
                .addCallBack(new SimpleCallBack<OpenRingNewBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the first request switches to layout state 2; the flag is cleared
                        // so later requests skip this.
                        if (isFirstIn) {
                            mView.showEmptyLayout(2);
                            isFirstIn = false;
                        }
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {
                        super.onFinished(isSuccess);
                        // A failed request maps to state 1 when there is no network and to state 6
                        // otherwise, the same as in `onError`.
                        if (!isSuccess) {
                            if(!NetUtil.networkAvailable()){
                                mView.showEmptyLayout(1);
                            }else{
                                mView.showEmptyLayout(6);
                            }
                        } else {
                            // The page counts as having content only when at least one of `crbt`,
                            // `vrbt` or `vrbtFoundaMember` is present; an empty response body
                            // falls through to the network check.
                            if (mOpenRingNewBean != null && mOpenRingNewBean.getRemoteData() != null && (mOpenRingNewBean.getRemoteData().getCrbt() != null
                                    || mOpenRingNewBean.getRemoteData().getVrbt() != null || mOpenRingNewBean.getRemoteData().getVrbtFoundaMember() != null)) {
                                mView.showEmptyLayout(4);
                            } else if (!NetUtil.networkAvailable()) {
                                mView.showEmptyLayout(1);
                            } else {
                                mView.showEmptyLayout(3);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        if (!NetUtil.networkAvailable()) {
                            mView.showEmptyLayout(1);
                        } else {
                            mView.showEmptyLayout(6);
                        }
                    }

                    @Override
                    public void onSuccess(OpenRingNewBean response) {
                        // A null response is ignored, so the earlier bean and bound view stay in
                        // place.
                        if (response != null) {
                            mOpenRingNewBean = response;
                            mView.bindData(response);

                        }
                    }
                }).request();


    }

    @Override
    public void openFunction(OpenRingNewBean.RemoteData.DetailData dataBean) {
        // A null `dataBean` does nothing; otherwise `funcType` is always overwritten here.
        if (dataBean != null) {
            String price = dataBean.getPrice();
            funcType = dataBean.getFuncType();
            // With no server `funcType`, the page's own `dataType` picks the flow and is stored as
            // a string. For example, `dataType` 2 gives `funcType` "2" and starts a ring order
            // with "1" plus the gift flag.
            if (TextUtils.isEmpty(funcType)) {
                funcType = String.valueOf(dataType);
                switch (dataType) {
                    case 1:
                        openVideoRingFunction(price, dataBean.getDialogTitle(), dataBean.getDialogDesc());
                        break;
                    case 2:
                        RingtoneOrderHelper.startRingOrderWithOptions("1", mActivity, price,
                                hasReceiveMGGift, dataBean.getDialogTitle(), dataBean.getDialogDesc());
                        break;
                    case 3:
                        openVideoRingBasicMemberFunction();
                        break;
                    default:
                        break;
                }
            } else {
                // A server-given `funcType` is handed to the helper unchanged, with the gift flag
                // always passed as false.
                RingtoneOrderHelper.dispatchOrderType(mActivity, funcType, price, false, dataBean.getDialogTitle(), dataBean.getDialogDesc());
            }
        }
    }

    /**
     * 视频彩铃的开通方式分两类：有价格的走产品直订，无价格的走视频彩铃订购页
     */
    private void openVideoRingFunction(String price, String title, String desc) {
        // Example: price "9.9" parses above 0 and opens the pay dialog, while an empty string or
        // "0" goes to the ringtone-opening path. A non-numeric price throws inside the try and
        // neither path runs.
        try {
            if (!TextUtils.isEmpty(price) && Float.valueOf(price) > 0) {
                RingtoneOrderHelper.showPayDialog(mActivity, price, title, desc);
            } else {
                RingtoneOrderHelper.openRingtone(true, "2", mActivity);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 开通视频彩铃基础会员包
     */
    private void openVideoRingBasicMemberFunction() {
        // Pays with the fixed product code "25" and a fixed package name.
        RingtoneOrderHelper.payByPhone(mActivity, "25", "视频彩铃基础会员包");
    }


    /**
     * Code 20000010 is also posted by `showCrbtFinishDialogMsg` after a success. Values other than
     * "1" and "2" are ignored.
     */
    @Subscribe(code = 20000010L, thread = EventThread.MAIN_THREAD)
    public void openVideoRingtone(String ringFuncType) {
        if (TextUtils.equals("2", ringFuncType)) {//2为视频彩铃
            onVideoFunctionOpenSuccess();
        } else if (TextUtils.equals("1", ringFuncType)) {//1为基础彩铃
            onBasicRingFunctionOpenSuccess();
        }
    }

    /**
     * 基础彩铃开通成功后
     */
    private void onBasicRingFunctionOpenSuccess() {
        LogUtils.e("ring", "基础彩铃开通成功");
        // Only moves the bind type from "0" to "1"; any other stored value is left as it is.
        if (TextUtils.equals(UserServiceManager.getBandPhoneType(), "0")) {
            UserServiceManager.setBandPhoneType("1");
        }
        // From the audio order page, success is broadcast, and the activity closes here only if
        // the last MGB result was false. From other pages, a toast is shown and the button state
        // is updated instead.
        if ("AUDIO_RINGTONE_ORDER".equals(mPageSource)) {
            RxBus.getInstance().post(new OpenRingEvent("OPEN_BASIC_RINGTONE_SUCCESS"));
            if(!receiveMGBResult){
                mActivity.finish();
            }
        } else {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.basic_ring_open_success_quick_set);
            mView.openSuccessBtnStatus();
        }
    }

    //会员开通成功后
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onPayResult(UserRxEvent event) {
        // Only member-request events react; the page closes when the dialog button is tapped,
        // unless a gift message was received.
        if (event != null && TextUtils.equals("request_member", event.getType())) {
            mView.openSuccessBtnStatus();
            showRbtFinishDialog(2, true, BaseApplication.getApplication().getResources().getString(R.string.vrbt_open_success));
            AnalyticsReporter.reportUserOrder("7", "");
        }
    }

    @Subscribe
    public void onPayFinish(PayFinishRxEvent payFinishRxEvent) {
        if(payFinishRxEvent != null) {
            // "0000" and "S001" show nothing, `OPEN_WAIT_CODE` shows the waiting tip, and any
            // other code shows the failure tip.
            switch (payFinishRxEvent.getCode()) {
                case "0000":
                case "S001":
                    break;
                case OPEN_WAIT_CODE:
                    showOpenVideoFailResultDialog(BaseApplication.getApplication()
                            .getString(R.string.video_open_basic_vip_wait_dialog_tips));
                    break;
                default:
                    showOpenVideoFailResultDialog(BaseApplication.getApplication()
                            .getString(R.string.video_open_basic_vip_fail_dialog_tips));
                    break;
            }
        }
    }

    private void showOpenVideoFailResultDialog(String msg){
        // Skipped when the activity is gone or finishing. The work is posted to the UI thread
        // because this subscription does not ask for the main thread, unlike the others.
        if(mActivity != null && !mActivity.isFinishing()) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RingtoneOrderHelper.showOpenFailDialog(mActivity, msg);
                }
            });
        }
    }

    /**
     * 视频彩铃开通成功后
     */
    private void onVideoFunctionOpenSuccess() {
        LogUtils.e("ring", "视频彩铃开通成功");
        // Sets the bind type to "3" whatever its previous value.
        UserServiceManager.setBandPhoneType("3");
        // The video order page broadcasts success and closes only after a false MGB result. The
        // DIY page broadcasts and always closes. Any other page shows the success dialog only when
        // `dataType` is 1.
        if ("VIDEO_RINGTONE_ORDER".equals(mPageSource)) {
            RxBus.getInstance().post(new OpenRingEvent("OPEN_VIDEO_RINGTONE_SUCCESS"));
            if(!receiveMGBResult){
                mActivity.finish();
            }
        } else if ("VIDEO_RINGTONE_DIY".equals(mPageSource)) {
            RxBus.getInstance().post(new OpenRingEvent("OPEN_VIDEO_RINGTONE_SUCCESS"));
            mActivity.finish();
        } else {
            if (dataType == 1) {
                mView.openSuccessBtnStatus();
                showRbtFinishDialog(2, true, BaseApplication.getApplication().getString(R.string.video_open_success_dialog_tips));
            }
        }
    }

    //接收MGB弹窗的结果，从订购页或DIY页进入且结果为true时关闭页面
    @Subscribe(code = 4407L, thread = EventThread.MAIN_THREAD)
    public void receiveMGBResult(RobotActionResult result) {
        // A non-Boolean result leaves the previous value in place, and only that stored value is
        // then checked.
        Object object = result.getResult();
        if (object instanceof Boolean) {
            receiveMGBResult = (Boolean) object;
        }
        // Only these three sources close on a true result; `VIDEO_RINGTONE_DIY` is not among them.
        if ("AUDIO_RINGTONE_ORDER".equals(mPageSource)
                || "VIDEO_RINGTONE_ORDER".equals(mPageSource)
                || "AUDIO_RINGTONE_DIY".equals(mPageSource)) {
            if (receiveMGBResult) {
                mActivity.finish();
            }
        }
    }

    @Subscribe(code = 4409L, thread = EventThread.MAIN_THREAD)
    public void showCrbtFinishDialogMsg(CrbtSuccessDialogBean result) {
        if (result != null) {
            // A success re-posts the function type on 20000010, so `openVideoRingtone` runs the
            // matching success path before the dialog appears.
            if (result.isHasCrbtOpenSuccess()) {
                RxBus.getInstance().post(20000010L, result.getFunctionType());
            }
            // Success uses the fixed success text. A failure uses the server message, or the
            // default failure text when that message is empty.
            String msg = result.isHasCrbtOpenSuccess() ? BaseApplication.getApplication().getResources().getString(R.string.crbt_open_success) :
                    TextUtils.isEmpty(result.getResultMsg()) ? BaseApplication.getApplication().getResources().getString(R.string.crbt_open_fail) : result.getResultMsg();
            showRbtFinishDialog(1, result.isHasCrbtOpenSuccess(), msg);
        }
    }

    @Subscribe(code = 4409L, thread = EventThread.MAIN_THREAD)
    public void onMiguIconGiftMsg(Boolean hasReceiveMiguGift) {
        Log.e("ring", "ReceiveMiguGiftMessage=" + hasReceiveMiguGift);
        // Read later by case 2 of `openFunction` and by the dialog button, where true keeps the
        // page open.
        hasReceiveMGGift = hasReceiveMiguGift;
    }

    /**
     * The dialog closes the page only when `isClosePage` is true and no gift message has arrived.
     * It is not shown when the activity is null or finishing.
     */
    private void showRbtFinishDialog(int type, boolean isClosePage, String resultMsg) {
        if (mActivity != null && !mActivity.isFinishing()) {
            IEvent event = new IEvent() {
                @Override
                public void Event(Dialog dialog, EventHelper helper) {
                    helper.setText(dialog, R.id.tv_describe, resultMsg);
                    helper.setOnCilckListener(dialog, R.id.tv_do, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            dialog.dismiss();
                            // When a gift was received, the page stays open after the dialog is
                            // dismissed.
                            if (!hasReceiveMGGift) {
                                if(isClosePage) {
                                    mActivity.finish();
                                }
                            }
                        }
                    });
                }
            };
            MiguDialogBuilder miguDialogBuilder = new MiguDialogBuilder(mActivity, R.style.liuliang_dialog);
            Dialog dialog;

            miguDialogBuilder.setContentView(R.layout.migu_one_choice_dialog_open_crbt_success_or_fail);
            // Tapping outside dismisses the dialog without running the button listener, so the
            // page is never finished that way.
            miguDialogBuilder.setCanceledOnTouchOutside(true);
            miguDialogBuilder.setListener(event);
            dialog = miguDialogBuilder.create();
            dialog.show();
        }

    }
}
