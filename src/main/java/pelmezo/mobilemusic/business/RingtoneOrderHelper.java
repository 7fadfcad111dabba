/*
 * Drives the ordering of audio and video ring services. Entry points pick a path by business or
 * order type, may ask the user to confirm or pay in a two-choice dialog, query whether the one-key
 * function is switched on, and then either send the open request or hand over to phone payment.
 * Results come back as toasts, one-choice dialogs and RxBus events, and a video success can finish
 * the calling activity. Two static fields are shared by all calls: a progress dialog used when a
 * caller asks for its own progress text, and an activity id that setActivityId stores for later
 * open and pay requests. Other requests share the MiguProgressDialogUtil singleton, so a request
 * chained from another callback relies on that one instance being shown and dismissed in turn.
 */
package pelmezo.mobilemusic.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.CrbtSuccessDialogBean;
import pelmezo.mobilemusic.bean.OrderRingConstant;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.VideoRingtoneCodeConverter;
import pelmezo.mobilemusic.ui.dialog.TimeProgressDialog;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz.entity.OpenVideoRingtoneResponse;
import com.zendarel.bizz.entity.QueryVoLTEStatusResponse;
import com.zendarel.bizz.entity.VideoRingOrderModeBean;
import com.zendarel.bizz.loder.OpenVideoRingtoneLoader;
import com.zendarel.bizz.loder.QueryVoLTEStatusLoader;
import com.zendarel.bizz.loder.VideoRingOrderModeLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.entity.BaseVO;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.RingBusinessActivity;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class RingtoneOrderHelper {
    /**
     * Set by showProgress and cleared by dismissProgress. Only one dialog is tracked, so showing
     * another replaces the reference.
     */
    private static TimeProgressDialog progressDialog;
    /**
     * Null until setActivityId runs, then kept for every later call. queryOrderModeAndOpen adds it
     * to the pay content only when it is non-empty, while executeOpenVideoRingtone passes it to
     * the open loader as it is.
     */
    private static String activityId;

    private static void showProgress(Activity activity, String message) {
        progressDialog = TimeProgressDialog.builder(activity);
        // An empty or null message keeps the builder's default progress text.
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setProgressText(message);
        }
        progressDialog.show();
    }

    private static void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field makes the repeated calls in executeOpenVideoRingtone's callbacks
            // harmless.
            progressDialog = null;
        }
    }

    public static void startRingOrder(String businessType, Activity activity, String contentName) {
        // Passes needCheckVoLTE false, which startRingOrderWithOptions turns into checkVoLTE true,
        // and no custom title or content.
        startRingOrderWithOptions(businessType, activity, contentName, false, "", "");
    }

    public static void startRingOrderWithOptions(String businessType, Activity activity, String contentName, boolean needCheckVoLTE, String dialogText, String dialogContent) {
        // Business type "1" first shows the audio confirm dialog, and any other type goes straight
        // to the order-mode query. needCheckVoLTE is passed on negated, so false becomes
        // checkVoLTE true.
        if ("1".equals(businessType)) {
            showAudioRingConfirm(businessType, activity, contentName, !needCheckVoLTE, dialogText, dialogContent);
        } else {
            queryOrderModeAndOpen(businessType, activity, !needCheckVoLTE);
        }
    }

    private static void showAudioRingConfirm(String businessType, Activity activity, String contentName, boolean checkVoLTE, String dialogText, String dialogContent) {
        // Skips the dialog when there is no live activity to host it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (contentName == null) {
            contentName = "";
        }
        // Custom content wins. Otherwise the open_audio_ring template is filled with the name, and
        // a null name has already become "" so the placeholder gets an empty string.
        String dialogMessage = TextUtils.isEmpty(dialogContent) ? String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.open_audio_ring), TextUtils.isEmpty(contentName) ? "" : contentName) : dialogContent;
        // There is no cancel listener, so cancelling just closes the dialog and only confirm goes
        // on to query the order mode.
        showTwoChoiceDialog(activity, TextUtils.isEmpty(dialogText) ? BaseApplication.getApplication().getString(R.string.migu_tip) : dialogText, dialogMessage, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                queryOrderModeAndOpen(businessType, activity, checkVoLTE);
            }
        });
    }

    public static void showTwoChoiceDialog(Activity activity, final String dialogText, final String dialogContent, final View.OnClickListener cancelListener, final View.OnClickListener confirmListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IEvent event = new IEvent() {
            @Override
            public void Event(final Dialog dialog, EventHelper helper) {
                // An empty title hides the title view, so the dialog shows only the content.
                helper.setVisible(dialog, R.id.tv_title, !TextUtils.isEmpty(dialogText));
                helper.setText(dialog, R.id.tv_title, dialogText);
                helper.setText(dialog, R.id.tv_content, dialogContent);
                ((TextView) helper.findView(dialog, R.id.tv_content)).setMovementMethod(ScrollingMovementMethod.getInstance());
                helper.setOnCilckListener(dialog, R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UEMAgent.onClick(view);
                        // The dialog is dismissed before the listener runs. A null listener makes
                        // the button just close the dialog.
                        dialog.dismiss();
                        if (cancelListener != null) {
                            cancelListener.onClick(view);
                        }
                    }
                });
                helper.setOnCilckListener(dialog, R.id.tv_do, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UEMAgent.onClick(view);
                        dialog.dismiss();
                        if (confirmListener != null) {
                            confirmListener.onClick(view);
                        }
                    }
                });
            }
        };
        // Touching outside the dialog cancels it without running either listener.
        new MiguDialogBuilder(activity, R.style.liuliang_dialog)
                .setContentView(R.layout.migu_two_choice_scoll_dialog)
                .setCanceledOnTouchOutside(true)
                .setListener(event)
                .create()
                .show();
    }

    public static void openVideoRingtone(Activity activity) {
        // Checks VoLTE status before any video open request is sent.
        checkVoLTEStatus(activity);
    }

    private static void checkVoLTEStatus(final Activity activity) {
        new QueryVoLTEStatusLoader(BaseApplication.getApplication(), new SimpleCallBack<QueryVoLTEStatusResponse>() {
            @Override
            public void onStart() {
                MiguProgressDialogUtil.getInstance().show(activity);
            }

            @Override
            public void onFinished(boolean isSuccess) {
                MiguProgressDialogUtil.getInstance().dismiss();
            }

            @Override
            public void onSuccess(QueryVoLTEStatusResponse data) {
                // Only the first VoLTE info entry is looked at. A missing body, a code other than
                // "000000" or an empty list ends in the generic content-error toast.
                if (data != null && TextUtils.equals(data.getCode(), "000000") && data.getVoLTEInfos() != null
                        && data.getVoLTEInfos().size() > 0 && data.getVoLTEInfos().get(0) != null) {
                    QueryVoLTEStatusResponse.VoLTEInfo info = data.getVoLTEInfos().get(0);
                    // Statuses "2", "0" and "-2" open the video ring (order type "2") with the
                    // helper's own progress dialog. "1" and "-1" each get their own error toast,
                    // and any other value gets the generic one.
                    if (TextUtils.equals(info.getVoLTEStauts(), "2") || TextUtils.equals(info.getVoLTEStauts(), "0") || TextUtils.equals(info.getVoLTEStauts(), "-2")) {
                        openRingtone(true, "2", activity);
                    } else if (TextUtils.equals(info.getVoLTEStauts(), "1")) {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.open_video_ringtone_error_open_VoLTE);
                    } else if (TextUtils.equals(info.getVoLTEStauts(), "-1")) {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.open_video_ringtone_error_phone);
                    } else {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.shortmv_contenterror_tips);
                    }
                } else {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.shortmv_contenterror_tips);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Dismisses here as well, so the shared dialog closes on an error whether or not
                // onFinished follows.
                MiguProgressDialogUtil.getInstance().dismiss();
                Util.toastErrorInfo(e);
            }
        }).loadData(null);
    }

    private static void queryOrderModeAndOpen(final String businessType, final Activity activity, final boolean checkVoLTE) {
        // Maps the business type to a function name and order type. "23" gives the video function
        // and order type "2", and "1" gives the audio function and "1"; any other type leaves both
        // empty. The loader then asks whether the one-key function is switched on for that order
        // type.
        String currentFunctionName = "";
        String orderType = "";
        if (TextUtils.equals("23", businessType)) {
            currentFunctionName = BaseApplication.getApplication().getString(R.string.open_video_ring_function);
            orderType = "2";
        } else if (TextUtils.equals("1", businessType)) {
            currentFunctionName = BaseApplication.getApplication().getString(R.string.open_ring_function);
            orderType = "1";
        }
        // Copied into a final local so the callback can read it.
        final String functionName = currentFunctionName;
        new VideoRingOrderModeLoader(BaseApplication.getApplication(), orderType, new SimpleCallBack<VideoRingOrderModeBean>() {
            @Override
            public void onStart() {
                MiguProgressDialogUtil.getInstance().show(activity);
            }

            @Override
            public void onFinished(boolean isSuccess) {
                // On success the dialog is left to onSuccess. The open request started from onSuccess
                // dismisses the same shared instance in its own onFinished.
                if (!isSuccess) {
                    MiguProgressDialogUtil.getInstance().dismiss();
                }
            }

            @Override
            public void onSuccess(VideoRingOrderModeBean data) {
                // Switch status 1 in a "000000" response means the function is on, and the ring
                // opens directly. Anything else, including a null body, sends the user to phone
                // payment instead.
                if (data != null && TextUtils.equals(data.getCode(), "000000") && data.getData() != null
                        && data.getData().getSwitchStatus() == 1) {
                    // Records in a shared static flag whether the last query found the function
                    // switched on.
                    OrderRingConstant.sRingFunctionFlag = true;
                    if (TextUtils.equals("23", businessType)) {
                        // Resolves to the String overload, so contentName is "" and showDialog is
                        // false.
                        openRingtone("", "2", activity);
                    } else if (TextUtils.equals("1", businessType)) {
                        // Audio goes to the open request with order type "1", and checkVoLTE is
                        // passed through as the last argument.
                        executeOpenVideoRingtone(false, "", "", "1", activity, checkVoLTE);
                    } else {
                        // No request follows for other types, so the dialog that onFinished left
                        // open is closed here.
                        MiguProgressDialogUtil.getInstance().dismiss();
                    }
                } else {
                    OrderRingConstant.sRingFunctionFlag = false;
                    MiguProgressDialogUtil.getInstance().dismiss();
                    try {
                        // The payment content is JSON such as
                        // {"businessType":"1","contentName":<audio function name>}, plus
                        // activityId when it is set. If building it or paying throws, the
                        // exception is only printed.
                        JSONObject contentObj = new JSONObject();
                        contentObj.put("businessType", businessType);
                        contentObj.put("contentName", functionName);
                        if (!TextUtils.isEmpty(activityId)) {
                            contentObj.put("activityId", activityId);
                        }
                        UserServiceManager.doPayByPhone(null, activity, businessType, contentObj.toString());
                    } catch (Exception e) { ThrowableExtension.printStackTrace(e);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Dismisses directly instead of depending on the flag that onFinished receives.
                MiguProgressDialogUtil.getInstance().dismiss();
                Util.toastErrorInfo(e);
            }
        }).loadData(null);
    }

    /**
     * The three overloads fill in defaults for executeOpenVideoRingtone: no custom progress text
     * and a VoLTE flag of false. Only this overload passes a content name.
     */
    public static void openRingtone(String contentName, String orderType, Activity activity) {
        executeOpenVideoRingtone(false, "", contentName, orderType, activity, false);
    }

    public static void openRingtone(boolean showDialog, String orderType, Activity activity) {
        executeOpenVideoRingtone(showDialog, "", "", orderType, activity, false);
    }

    public static void openRingtone(boolean showDialog, String message, String orderType, Activity activity) {
        executeOpenVideoRingtone(showDialog, message, "", orderType, activity, false);
    }

    /**
     * Sends the open request for an order type: "2" takes the video branches and anything else
     * takes the audio ones. showDialog picks the progress UI. True uses the helper's own dialog
     * with message, and false uses the shared MiguProgressDialogUtil instance.
     */
    public static void executeOpenVideoRingtone(final boolean showDialog, final String message, final String contentName, final String orderType, final Activity activity, final boolean vCheckVoLTE) {
        new OpenVideoRingtoneLoader<>(BaseApplication.getApplication(), contentName, orderType,
                new SimpleCallBack<OpenVideoRingtoneResponse>() {
                    @Override
                    public void onStart() {
                        if (showDialog) {
                            showProgress(activity, message);
                        } else {
                            MiguProgressDialogUtil.getInstance().show(activity);
                        }
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {
                        if (showDialog) {
                            dismissProgress();
                        } else {
                            MiguProgressDialogUtil.getInstance().dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(OpenVideoRingtoneResponse data) {
                        // Success requires a non-null body with code "000000".
                        if (data != null && TextUtils.equals(data.getCode(), "000000")) {
                            if (TextUtils.equals("2", orderType)) {
                                AnalyticsReporter.reportUserOrderOther("3", "");
                                // A missing data block is treated like an isTimeout other than
                                // "0": the activity may be notified and a result dialog is shown.
                                // An isTimeout of "0" instead sets the bound phone type to "3" and
                                // posts event 20000010 with no dialog.
                                if (data.getData() == null || !TextUtils.equals("0", data.getData().getIsTimeout())) {
                                    // In this branch, event 20000010 is posted only when the
                                    // caller is a RingBusinessActivity.
                                    if (activity instanceof RingBusinessActivity) {
                                        RxBus.getInstance().post(20000010L, orderType);
                                    }
                                    // The server's timeout message is preferred, otherwise the
                                    // built-in success text is used. The activity is finished
                                    // after the dialog closes.
                                    String tips = data.getData() != null && !TextUtils.isEmpty(data.getData().getTimeoutMsg()) ? data.getData().getTimeoutMsg() : BaseApplication.getApplication().getString(R.string.video_open_success_dialog_tips);
                                    showDialogAndFinish(activity, tips, true);
                                } else {
                                    UserServiceManager.setBandPhoneType("3");
                                    RxBus.getInstance().post(20000010L, orderType);
                                }
                            } else {
                                AnalyticsReporter.reportUserOrderOther("2", "");
                                // A bound phone type of "0" is raised to "1" after an audio open,
                                // and other values are left as they are.
                                if (TextUtils.equals(UserServiceManager.getBandPhoneType(), "0")) {
                                    UserServiceManager.setBandPhoneType("1");
                                }
                                // Audio results go out as a CrbtSuccessDialogBean on event 4409
                                // instead of as a dialog shown here.
                                CrbtSuccessDialogBean bean = new CrbtSuccessDialogBean();
                                bean.setFunctionType(orderType);
                                bean.setHasCrbtOpenSuccess(true);
                                bean.setResultMsg("");
                                RxBus.getInstance().post(4409L, bean);
                            }
                        } else {
                            if (TextUtils.equals("2", orderType)) {
                                // A video failure prefers the server's info text and keeps the
                                // activity open.
                                String failMessage = data != null && !TextUtils.isEmpty(data.getInfo()) ? data.getInfo() : BaseApplication.getApplication().getString(R.string.video_open_fail_dialog_tips);
                                showDialogAndFinish(activity, failMessage, false);
                            } else {
                                CrbtSuccessDialogBean bean = new CrbtSuccessDialogBean();
                                bean.setFunctionType(orderType);
                                bean.setHasCrbtOpenSuccess(false);
                                // A null body gives an empty result message.
                                bean.setResultMsg(data != null ? data.getInfo() : "");
                                RxBus.getInstance().post(4409L, bean);
                            }
                        }
                        // dismissProgress ignores a dialog already cleared in onFinished, so the
                        // order of the two callbacks does not matter.
                        if (showDialog) {
                            dismissProgress();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (showDialog) {
                            dismissProgress();
                        }
                        Util.toastErrorInfo(e);
                        // Only video orders get a failure dialog. Audio errors show just the
                        // toast.
                        if (TextUtils.equals("2", orderType)) {
                            showDialogAndFinish(activity, BaseApplication.getApplication().getString(R.string.video_open_fail_dialog_tips), false);
                        }
                    }
                }, activityId, new VideoRingtoneCodeConverter()).loadData(null);
    }

    public static void startRingOrderByType(Activity activity, String orderType, String contentName, boolean needCheckVoLTE) {
        // Passes no custom dialog title or content.
        dispatchOrderType(activity, orderType, contentName, needCheckVoLTE, "", "");
    }

    public static void dispatchOrderType(Activity activity, String orderType, String contentName, boolean needCheckVoLTE, String dialogText, String dialogContent) {
        // An empty or null type does nothing, and unknown types fall through the switch default.
        if (TextUtils.isEmpty(orderType)) {
            return;
        }
        switch (orderType) {
            // Checks the one-key function status before opening the video ring. contentName is
            // passed on as the price.
            case "1":
                checkOrderStatusAndOpen(activity, contentName, needCheckVoLTE, dialogText, dialogContent);
                break;
            case "2":
                // Runs the audio confirm flow with needCheckVoLTE false, which becomes checkVoLTE
                // true.
                startRingOrderWithOptions("1", activity, contentName, false, dialogText, dialogContent);
                break;
            case "3":
                // Pays by phone with a fixed business type and content name.
                payByPhone(activity, "25", "开通视频彩铃基础会员包");
                break;
            default:
                break;
        }
    }

    private static void checkOrderStatusAndOpen(final Activity activity, final String price, final boolean vCheckVoLTE, final String dialogText, final String dialogContent) {
        // Queries the one-key function status, then chooses between the ring-open page, the pay
        // dialog and a direct video open.
        new RingUserChecker().queryOneKeyFunc(new RingUserChecker.OneKeyFuncCallback() {
            @Override
            public void onNetStart() {
            }

            @Override
            public void onNetSuccess(String ringtoneStatus) {
                // Status "1" counts as ordered. Any other value, including null, does not.
                boolean ordered = TextUtils.equals(ringtoneStatus, "1");
                // An unordered status redirects to the ring-open page only when VoLTE checking was
                // requested. Otherwise an unordered user still goes on by price.
                if (vCheckVoLTE && !ordered) {
                    openRingOpenPage(activity);
                } else {
                    float priceValue = 0.0F;
                    try {
                        // An empty or unparsable price counts as 0. For example, "6" gives 6.0 and
                        // the pay dialog, while "abc" or "" opens directly with the helper's
                        // progress dialog.
                        priceValue = TextUtils.isEmpty(price) ? 0.0F : Float.parseFloat(price);
                    } catch (Exception ignored) {
                    }
                    if (priceValue > 0.0F) {
                        showPayDialog(activity, price, dialogText, dialogContent);
                    } else {
                        openRingtone(true, "2", activity);
                    }
                }
            }
        });
    }

    public static void payByPhone(Activity activity, String businessType, String contentName) {
        // If building the JSON throws, the exception is printed and no payment starts.
        try {
            JSONObject contentObj = new JSONObject();
            contentObj.put("businessType", businessType);
            contentObj.put("contentName", contentName);
            UserServiceManager.doPayByPhone(null, activity, businessType, contentObj.toString());
        } catch (Exception e) { ThrowableExtension.printStackTrace(e);
        }
    }

    public static void showPayDialog(Activity activity, String price) {
        // Both short overloads pass vCheckVoLTE false, so confirming opens the ring straight away.
        showPayDialog(activity, price, false, "", "");
    }

    public static void showPayDialog(Activity activity, String price, String dialogText, String dialogContent) {
        showPayDialog(activity, price, false, dialogText, dialogContent);
    }

    public static void showPayDialog(final Activity activity, final String price, final boolean vCheckVoLTE, final String dialogText, final String dialogContent) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Builds the dialog on the activity's UI thread, whichever thread calls this.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = TextUtils.isEmpty(dialogText) ? BaseApplication.getApplication().getString(R.string.migu_tip) : dialogText;
                // Custom content wins. Otherwise the price is formatted into the pay tips string.
                String message = TextUtils.isEmpty(dialogContent) ? String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.video_open_pay_dialog_tips), price) : dialogContent;
                showTwoChoiceDialog(activity, title, message, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UEMAgent.onClick(view);
                        // With vCheckVoLTE the VoLTE status is checked first. Otherwise the video
                        // ring opens with the helper's progress dialog and the in-progress text.
                        if (vCheckVoLTE) {
                            checkVoLTEStatus(activity);
                        } else {
                            openRingtone(true, BaseApplication.getApplication().getString(R.string.video_audio_ring_open_ing2), "2", activity);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows a one-choice message and, when finishActivity is true, finishes the activity 500 ms
     * after the dialog is dismissed. A RingBusinessActivity is never finished here.
     */
    public static void showDialogAndFinish(final Activity activity, final String message, final boolean finishActivity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MiguDialogUtil.showDialogWithOneChoice(activity, "", message, null, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The flag and the activity type are checked when the delay ends,
                                // not when the dialog is shown.
                                if (finishActivity && !(activity instanceof RingBusinessActivity)) {
                                    activity.finish();
                                }
                            }
                        }, 500L);
                    }
                });
            }
        });
    }

    public static void openRingOpenPage(Activity activity) {
        // Opens the ring-open route with type 1 and this video order named as the page source.
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("pageSource", "VIDEO_RINGTONE_ORDER");
        RingServiceManager.routeToPage(activity, "ringtone-open", null, 0, false, extras);
    }

    public static boolean checkRingOrderPreconditions() {
        // Checks run in order and stop at the first failure: network, login, bound phone, then
        // carrier. Each failure shows a toast, and the login and phone-binding failures also start
        // those flows. The result is true only when the bound phone type is non-null and passes
        // checkIsCMCCUser.
        boolean result = false;
        if (!NetUtil.networkAvailable()) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.net_error);
        } else if (!UserServiceManager.isLoginSuccess()) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_login);
            UserServiceManager.startLogin();
        } else if (TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_bind_phone);
            UserServiceManager.startBindPhone();
        } else if (UserServiceManager.getBandPhoneType() != null
                && com.zendarel.user.Util.checkIsCMCCUser(UserServiceManager.getBandPhoneType())) {
            result = true;
        } else {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.video_ring_support_cmcc);
        }
        return result;
    }

    public static boolean checkLoginAndPhone() {
        // Runs the same first three checks as checkRingOrderPreconditions but without the carrier
        // check.
        boolean result = false;
        if (!NetUtil.networkAvailable()) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.net_error);
        } else if (!UserServiceManager.isLoginSuccess()) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_login);
            UserServiceManager.startLogin();
        } else if (TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_bind_phone);
            UserServiceManager.startBindPhone();
        } else {
            result = true;
        }
        return result;
    }

    public static void orderMonthlyRing(final String price, final Activity activity) {
        // Posts a monthly order with the price as the amount and fixed operation, item, pay-type
        // and source values.
        NetLoader.getInstance().post(MiGuURL.getOrderServiceMonthly())
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("oprCode", "01");
                        params.put("amount", price);
                        params.put("itemId", "24");
                        params.put("payType", "01");
                        params.put("from", "0");
                        return params;
                    }
                })
                .addDataModule(BaseVO.class)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<BaseVO>() {
                    @Override
                    public void onStart() {
                        MiguProgressDialogUtil.getInstance().show(activity);
                    }

                    @Override
                    public void onFinished(boolean isSuccess) {
                        MiguProgressDialogUtil.getInstance().dismiss();
                    }

                    @Override
                    public void onSuccess(BaseVO data) {
                        // Success posts event 20000011 with a fixed text. Anything else shows the
                        // open-fail dialog.
                        if (data != null && "000000".equals(data.getCode())) {
                            AnalyticsReporter.reportUserOrder("4", "");
                            RxBus.getInstance().post(20000011L, "成功");
                        } else {
                            showOpenFailDialog(activity, "彩铃包月开通失败。");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network availability at the time of the error decides between a
                        // server-error toast and a network-error toast.
                        if (NetUtil.networkAvailable()) {
                            MiguToast.showFailNotice("服务器开小差了，请稍后再试！");
                        } else {
                            MiguToast.showFailNotice("网络异常，请稍后重试~");
                        }
                    }
                });
    }

    public static void showOpenFailDialog(Activity activity, String message) {
        // The message is formatted into the rbt_open_fail template.
        MiguDialogUtil.showDialogWithOneChoice(activity, null,
                String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.rbt_open_fail), message),
                null, "确定");
    }

    public static void setActivityId(String id) {
        // The id stays for every later open and pay request until it is replaced. Null or empty
        // stops it from being added to the pay content.
        activityId = id;
    }

    /**
     * Step one of the monthly page for the DIY audio ring: the same confirm-then-open flow as
     * startRingOrder, with the price shown in the confirmation.
     */
    public static void orderRingMonthly(String businessType, Activity activity, String contentName) {
        // Goes through startRingOrder, so needCheckVoLTE is false and the order-mode step gets
        // checkVoLTE true.
        startRingOrder(businessType, activity, contentName);
    }

    /**
     * Network, login, bound phone and carrier checks before an order, as in
     * checkRingOrderPreconditions.
     */
    public static boolean isOrderAllowed() {
        return checkRingOrderPreconditions();
    }

    /**
     * Pays for a member package by phone; businessType "25" is the basic video ring package.
     */
    public static void openMemberPackage(Activity activity, String businessType, String contentName) {
        payByPhone(activity, businessType, contentName);
    }

    /**
     * Orders by the server's funcType ("1" video, "2" audio, "3" member package).
     */
    public static void orderByFuncType(Activity activity, String funcType, String price, boolean needCheckVoLTE) {
        // funcType becomes the order type and price becomes the content name. dispatchOrderType
        // parses that value as a price only for "1".
        startRingOrderByType(activity, funcType, price, needCheckVoLTE);
    }

    /**
     * One-key function is on and the video ring has a price: the pay dialog comes first.
     */
    public static void orderWithPrice(Activity activity, String price) {
        // Uses the overload with no custom texts and no VoLTE check.
        showPayDialog(activity, price);
    }

    /**
     * One-key function is on and the video ring is free: it opens at once.
     */
    public static void orderWithoutPrice(boolean showDialog, String orderType, Activity activity) {
        openRingtone(showDialog, orderType, activity);
    }

    /**
     * One-key function is off: the ring-open page takes over.
     */
    public static void handleNotOrdered(Activity activity) {
        // This is the same route that checkOrderStatusAndOpen takes for an unordered user when
        // VoLTE checking was requested.
        openRingOpenPage(activity);
    }
}
