package com.zendarel.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.robot.core.router.RobotActionResult;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.user.event.PayFinishRxEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's sign-in and billing library (not served). It holds one current user:
 * uid, phone number, nickname, band-phone type (the ring status, see {@link Util}), VRBT-province
 * flag and the ids of the rings the user saved. The host logs a user in with
 * {@link #setCurrentUser} and out with {@link #logOut}; there is no sign-in, bind-phone or share
 * page, so {@link #startLogin}, {@link #startBindPhone} and {@link #goToSharePage} only log.
 * <p>
 * Billing is not rebuilt: the user is unpaid and no member. {@link #doPayByPhone} answers "not
 * paid" and every membership question "no", unless a test's own call to {@link #setPaid} or
 * {@link #setMembership} said otherwise.
 */
public class UserServiceManager {
    private static final String TAG = "UserServiceManager";
    /** RxBus code of a payment's result, a RobotActionResult whose result is a Boolean (paid). */
    private static final long CODE_PAY_RESULT = 4407L;

    private static String uid;
    private static String phoneNumber = "";
    private static String nickName = "";
    private static String bandPhoneType = "-1";
    private static String isVrbtProvince = "-1";
    private static final List<String> saveRingIds = new ArrayList<>();
    private static List<Object> services;

    private static boolean paid;
    private static String memberLevel = "";
    private static boolean monthlyUser;
    private static boolean ringMonthlyUser;
    private static boolean threeYuanUser;

    /**
     * Logs this user in (host and tests). Phone and nickname may be empty; an empty band-phone type
     * is unknown ("-1"). The saved ring ids, services and membership of an earlier user are cleared.
     */
    public static void setCurrentUser(String uid, String phone, String nickName, String bandPhoneType) {
        clear();
        UserServiceManager.uid = uid;
        phoneNumber = phone == null ? "" : phone;
        UserServiceManager.nickName = nickName == null ? "" : nickName;
        setBandPhoneType(bandPhoneType);
    }

    /** Logs the current user out; the flags are those of the sign-in library's call and not used. */
    public static void logOut(boolean clearData, boolean notify) {
        clear();
    }

    private static void clear() {
        uid = null;
        phoneNumber = "";
        nickName = "";
        bandPhoneType = "-1";
        isVrbtProvince = "-1";
        saveRingIds.clear();
        services = null;
        paid = false;
        memberLevel = "";
        monthlyUser = false;
        ringMonthlyUser = false;
        threeYuanUser = false;
    }

    /** For tests only: makes {@link #doPayByPhone} answer paid (true) or not paid (false). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * For tests only: the current user's membership. memberLevel "3" or "5" is a VIP level, "" none;
     * monthly, ringMonthly and threeYuan answer the matching is*User question.
     */
    public static void setMembership(String level, boolean monthly, boolean ringMonthly, boolean threeYuan) {
        memberLevel = level == null ? "" : level;
        monthlyUser = monthly;
        ringMonthlyUser = ringMonthly;
        threeYuanUser = threeYuan;
    }

    public static boolean isLoginSuccess() {
        return !TextUtils.isEmpty(uid);
    }

    /** Whether a user is signed in; when not, the sign-in is started. */
    public static boolean checkIsLogin() {
        return Util.checkIsLogin(true);
    }

    /**
     * Whether the signed-in user has a phone number; when not, binding (or first signing in) is
     * started.
     */
    public static boolean checkIsBindPhone() {
        if (!checkIsLogin()) {
            return false;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            startBindPhone();
            return false;
        }
        return true;
    }

    public static String getUid() {
        return uid;
    }

    public static String getUserUid() {
        return uid;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static String getNickName() {
        return nickName;
    }

    public static String getBandPhoneType() {
        return bandPhoneType;
    }

    /** A null type is stored as unknown ("-1"). */
    public static void setBandPhoneType(String type) {
        bandPhoneType = type == null ? "-1" : type;
    }

    public static String getIsVrbtProvince() {
        return isVrbtProvince;
    }

    public static void setIsVrbtProvince(String vrbtProvince) {
        isVrbtProvince = vrbtProvince;
    }

    /** The ids of the rings the user saved; callers add to and read this list. Never null. */
    public static List<String> getSaveRingIds() {
        return saveRingIds;
    }

    /** Keeps the user's services as the server listed them. */
    public static void setServices(List<Object> userServices) {
        services = userServices;
    }

    public static boolean checkIsCMCCRingUser(String type) {
        return Util.checkIsCMCCRingUser(type);
    }

    public static boolean checkIsCMCCVideoRingUser(String type) {
        return Util.checkIsCMCCVideoRingUser(type);
    }

    /** The VIP level ("3" and "5" are VIP); "" when the user is no member. */
    public static String getMemberLevel() {
        return memberLevel;
    }

    public static boolean isMonthlyUser() {
        return monthlyUser;
    }

    /** Whether the user has the monthly ring package; callers pass no services (null). */
    public static boolean isRingMonthlyUser(Object userServices) {
        return ringMonthlyUser;
    }

    /** Whether the user has the three-yuan package; callers pass no services (null). */
    public static boolean isThreeYuanUser(Object userServices) {
        return threeYuanUser;
    }

    /** There is no sign-in page in the stand-in. */
    public static void startLogin() {
        Log.i(TAG, "startLogin: no sign-in page in the stand-in");
    }

    /** There is no bind-phone page in the stand-in. */
    public static void startBindPhone() {
        Log.i(TAG, "startBindPhone: no bind-phone page in the stand-in");
    }

    /** There is no share page in the stand-in. */
    public static void goToSharePage(Context context, Bundle args) {
        Log.i(TAG, "goToSharePage: no share page in the stand-in");
    }

    /**
     * Pays bizType by phone bill. The result comes later on the main thread, the way callers wait
     * for it: RxBus code 4407 with a RobotActionResult whose result is Boolean paid, then a
     * {@link PayFinishRxEvent} ("0000" paid, "1001" not paid). Not paid unless a test called
     * {@link #setPaid}(true). The handler is not used. Not paid, the host's pay page first tells
     * the user so on the activity (toast "支付未完成").
     */
    public static void doPayByPhone(Handler handler, final Activity activity, String bizType, String json) {
        final boolean isPaid = paid;
        Log.i(TAG, "doPayByPhone " + bizType + " " + json + ": " + (isPaid ? "paid" : "not paid"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isPaid && activity != null && !activity.isFinishing()) {
                    Toast.makeText(activity, "支付未完成", Toast.LENGTH_SHORT).show();
                }
                RxBus.getInstance().post(CODE_PAY_RESULT, new RobotActionResult.Builder()
                        .code(isPaid ? 0 : 1).msg(isPaid ? "paid" : "not paid").result(isPaid).build());
                RxBus.getInstance().post(new PayFinishRxEvent(isPaid ? "0000" : "1001"));
            }
        });
    }
}
