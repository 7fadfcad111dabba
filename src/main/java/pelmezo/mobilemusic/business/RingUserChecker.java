/*
 * Runs the ring-service user checks over the network. checkUser validates the user and caches its
 * result, queryMonthlyStatus refreshes the monthly services stored in UserServiceManager, and
 * queryOneKeyFunc fetches the one-key function value into a static field. Each request starts only
 * when UserServiceManager reports a bound phone and the network is available. Otherwise no
 * callback is invoked at all, and at most a toast is shown. A null response or a failed call
 * reaches CheckUserCallback.onNetError as a locally built result with code "999999". The is*User
 * queries read the first user info of the last successful checkUser, so they return false until
 * one succeeds.
 */
package pelmezo.mobilemusic.business;

import android.text.TextUtils;

import pelmezo.mobilemusic.bean.CheckOneKeyFunBean;
import pelmezo.mobilemusic.renascence.converter.CheckUserConverter;

import com.google.gson.Gson;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.loder.CheckUserLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.Util;
import com.zendarel.user.bean.httpresponse.GetUserServiceSand;
import com.zendarel.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class RingUserChecker {
    /**
     * Only a checkUser response with code "000000" sets this. A failed check keeps the earlier
     * value, so the is*User methods can still reflect a previous successful check.
     */
    private CheckUserResult checkUserResult;
    /**
     * Static, so it is shared by all instances. Each successful one-key query overwrites it with
     * the returned data.
     */
    private static String oneKeyFunc;

    public interface CheckUserCallback {
        void onNetStart();

        void onNetError(CheckUserResult checkUserResult);

        void onNetSuccess();
    }

    public interface OneKeyFuncCallback {
        void onNetStart();

        void onNetSuccess(String onekeyfunc_status);
    }

    /**
     * Uses showToast true, so calling this while offline shows the network-error toast.
     */
    public void checkUser(final CheckUserCallback callback, String phoneNumber) {
        checkUser(callback, phoneNumber, true);
    }

    public void checkUser(final CheckUserCallback callback, String phoneNumber, boolean showToast) {
        // 只有用户已经登录了并且绑定了手机号，才会去执行用户校验接口
        if (UserServiceManager.checkIsBindPhone()) {

            boolean networkAvailable = NetUtil.networkAvailable();

            if (networkAvailable) {

                // A null or empty phoneNumber falls back to the bound number, because
                // TextUtils.isEmpty treats null as empty.
                new CheckUserLoader(BaseApplication.getApplication(), TextUtils.isEmpty(phoneNumber) ? UserServiceManager.getPhoneNumber() : phoneNumber, new SimpleCallBack<CheckUserResult>() {
                    @Override
                    public void onStart() {
                        if (callback != null)
                            callback.onNetStart();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            CheckUserResult checkUserResult = new CheckUserResult();
                            checkUserResult.setInfo(e.getMessage());
                            // The failure is reported under code "999999", with the exception
                            // message as the info.
                            checkUserResult.setCode("999999");
                            callback.onNetError(checkUserResult);
                        }
                    }

                    @Override
                    public void onSuccess(CheckUserResult checkUserResult) {

                        // Only "000000" counts as success. A non-null result with any other code
                        // goes to onNetError unchanged, keeping the server's code and info.
                        if (checkUserResult != null && TextUtils.equals(checkUserResult.getCode(), "000000")) {

                            RingUserChecker.this.checkUserResult = checkUserResult;
                            // The result is cached and saved before onNetSuccess runs, so the
                            // callback can already read isCMCCUser and the UserServiceManager
                            // values.
                            saveUserTypeInfo(RingUserChecker.this.checkUserResult);
                            LogUtils.e("ringdebug", "CheckUserResult:" + new Gson().toJson(checkUserResult));

                            if (callback != null) {
                                callback.onNetSuccess();
                            }
                        } else {
                            if (callback != null) {
                                // A null response is replaced by a "999999" result with empty
                                // info, so onNetError receives a non-null object here.
                                if (checkUserResult == null) {
                                    checkUserResult = new CheckUserResult();
                                    checkUserResult.setInfo("");
                                    checkUserResult.setCode("999999");
                                }
                                callback.onNetError(checkUserResult);
                            }
                        }
                    }

                }, new CheckUserConverter()).loadNewCheck();
            } else {
                // Offline, the callback gets neither onNetStart nor an error, so a caller waiting
                // for completion hears nothing.
                if (showToast) {
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error_fullcreen));
                }
            }

        }
    }

    /**
     * Unlike checkUser, this always shows the toast when offline and has no way to turn it off. A
     * bound phone is required in the same way.
     */
    public void queryMonthlyStatus(final CheckUserCallback callback) {
        if (UserServiceManager.checkIsBindPhone()) {
            boolean networkAvailable = NetUtil.networkAvailable();
            if (!networkAvailable) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.net_error_fullcreen));
            } else {
                NetLoader.getInstance()
                        .baseUrl(BizzNet.getUrlHostPd())
                        .buildRequest(RingLibRingUrlConstant.URL_RING_MONTHLYSERVICE_STATUS)
                        .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                        .addRxLifeCycle(null)
                        .addCallBack(new SimpleCallBack<GetUserServiceSand>() {
                            @Override
                            public void onStart() {
                                if (callback != null) {
                                    callback.onNetStart();
                                }
                            }

                            @Override
                            public void onFinished(boolean success) {

                            }

                            @Override
                            public void onSuccess(GetUserServiceSand monthlyResult) {
                                if (monthlyResult != null && TextUtils.equals(monthlyResult.getCode(), "000000")) {
                                    // A null or empty service list keeps the services already
                                    // stored, yet still counts as success and calls onNetSuccess.
                                    if (monthlyResult.getUserServices() != null && !monthlyResult.getUserServices().isEmpty()) {
                                        UserServiceManager.setServices(monthlyResult.getUserServices());
                                    }
                                    if (callback != null) {
                                        callback.onNetSuccess();
                                    }
                                } else {
                                    if (callback != null) {
                                        // 此处状态码手造
                                        CheckUserResult checkUserResult = new CheckUserResult();
                                        checkUserResult.setInfo("");
                                        checkUserResult.setCode("999999");
                                        callback.onNetError(checkUserResult);
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException throwable) {
                                if (callback != null) {
                                    // 此处状态码手造
                                    CheckUserResult checkUserResult = new CheckUserResult();
                                    // Prefixing "" turns a null exception message into the text
                                    // "null", where checkUser stores getMessage() as it is.
                                    checkUserResult.setInfo("" + throwable.getMessage());
                                    checkUserResult.setCode("999999");
                                    callback.onNetError(checkUserResult);
                                }
                            }
                        }).request();
            }
        }

    }

    public boolean isCMCCVideoRingUser() {
        // Only the first user info is read. A missing result, a null or empty list, or a null
        // first entry gives false.
        if (checkUserResult != null && checkUserResult.getUserInfos() != null && checkUserResult.getUserInfos().size() > 0 && checkUserResult.getUserInfos().get(0) != null)
            return Util.checkIsCMCCVideoRingUser(checkUserResult.getUserInfos().get(0).getToneStatus());
        return false;
    }

    public boolean isCMCCRingUser() {
        if (checkUserResult != null && checkUserResult.getUserInfos() != null && checkUserResult.getUserInfos().size() > 0 && checkUserResult.getUserInfos().get(0) != null)
            return Util.checkIsCMCCRingUser(checkUserResult.getUserInfos().get(0).getToneStatus());
        return false;
    }

    public boolean isCMCCUser() {
        if (checkUserResult != null && checkUserResult.getUserInfos() != null && checkUserResult.getUserInfos().size() > 0 && checkUserResult.getUserInfos().get(0) != null)
            return Util.checkIsCMCCUser(checkUserResult.getUserInfos().get(0).getToneStatus());
        return false;
    }

    /**
     * Operator (China Mobile) user, read from the last successful check as isCMCCUser.
     */
    public boolean isOperatorUser() {
        return isCMCCUser();
    }

    /**
     * Ring-function user, read from the last successful check as isCMCCRingUser.
     */
    public boolean isRingUser() {
        return isCMCCRingUser();
    }

    /**
     * 缓存用户类型到 UserServiceManager
     */
    private void saveUserTypeInfo(CheckUserResult checkUserResult) {
        if (checkUserResult == null)
            return;
        LogUtil.d("NewRingMainActivity", "setUserTypeInfo");
        // These default to "", so a response without user infos gives toneStatus "". That is not
        // "-1", so a logged-in user then gets band phone type "" and VRBT province "-1".
        String toneStatus = "";
        String isVrbtProvince = "";
        if (checkUserResult.getUserInfos() != null && checkUserResult.getUserInfos().size() > 0) {
            toneStatus = checkUserResult.getUserInfos().get(0).getToneStatus();
            isVrbtProvince = checkUserResult.getUserInfos().get(0).getIsVrbtProvince();
        }

        // 只处理登录成功的情况
        if (!TextUtils.equals(toneStatus, "-1") && UserServiceManager.isLoginSuccess()) {
            LogUtil.d("NewRingMainActivity", "setBandPhoneType：" + toneStatus);
            UserServiceManager.setBandPhoneType(toneStatus);

            // An empty province flag is stored as "-1".
            UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvince) ? "-1" : isVrbtProvince);
        }
    }

    /**
     * Queries the one-key function status; the same request and callback as queryOneKeyFunc.
     */
    public void checkOneKeyFunction(final OneKeyFuncCallback callback) {
        queryOneKeyFunc(callback);
    }

    public void queryOneKeyFunc(final OneKeyFuncCallback callback) {
        if (UserServiceManager.checkIsBindPhone()) {
            boolean networkAvailable = NetUtil.networkAvailable();
            if (networkAvailable) {
                // These fixed parameters select the one-key function entry in the runtime
                // ringbacktone group.
                NetParam netParam = new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("stage", "runtime");
                        params.put("group", "ringbacktone");
                        params.put("key", "one_key_func");
                        return params;
                    }
                };
                // This request goes to the C host, unlike the monthly-status request, which uses
                // the Pd host.
                NetLoader.getInstance()
                        .baseUrl(BizzNet.getUrlHostC())
                        .buildRequest(RingLibRingUrlConstant.URL_RING_ONE_KEY_VRBT_FUNC_STATUS)
                        .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                        .addRxLifeCycle(null)
                        .addParams(netParam)
                        .addCallBack(new SimpleCallBack<CheckOneKeyFunBean>() {
                            @Override
                            public void onStart() {
                                if (callback != null)
                                    callback.onNetStart();
                            }

                            @Override
                            public void onFinished(boolean success) {

                            }

                            @Override
                            public void onSuccess(CheckOneKeyFunBean result) {
                                if (result != null && TextUtils.equals(result.getCode(), "000000")) {
                                    // The static cache is updated before the callback, so it is
                                    // current when onNetSuccess runs.
                                    oneKeyFunc = result.getData();
                                    if (callback != null)
                                        callback.onNetSuccess(result.getData());
                                } else {
                                    // On a non-success code the callback gets no completion call
                                    // after onNetStart. At most a toast shows the server's info.
                                    if (result != null && !TextUtils.isEmpty(result.info)) {
                                        MiguToast.showFailNotice(result.info);
                                    }
                                }
                            }

                            @Override
                            public void onError(ApiException throwable) {
                                // A failed request only shows the exception message as a toast,
                                // and shows nothing if the message is empty. The callback is not
                                // notified.
                                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                                    MiguToast.showFailNotice(throwable.getMessage());
                                }
                            }
                        }).request();
            }
        }
    }
}
