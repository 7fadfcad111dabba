/*
 * Decides whether the current user may go on with a video ringtone action and reports the outcome
 * through CheckVideoRingCallback. authenticate needs a login and a bound phone number. If either
 * is missing, it shows a toast, starts the login or bind flow and calls checkFailed. Otherwise it
 * has CheckUserLoader check the phone number; a load error calls checkFailed, and a result goes to
 * afterCheckRing. afterCheckRing stores the tone status and province flag in UserServiceManager,
 * then picks one outcome from the stored status.
 */
package pelmezo.mobilemusic.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.CheckUserConverter;

import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.loder.CheckUserLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.user.UserServiceManager;

public class VideoRingAuthUtil {
    public static void authenticate(Activity mActivity, CheckVideoRingCallback callback) {
        if(UserServiceManager.isLoginSuccess()) {
            //判断是否绑定手机号码
            if(StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())) {
                //检测号码是否符合条件
                CheckUserLoader loader = new CheckUserLoader(mActivity, UserServiceManager.getPhoneNumber(),
                        new SimpleCallBack<CheckUserResult>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onFinished(boolean b) {
                            }

                            @Override
                            public void onSuccess(CheckUserResult result) {
                                afterCheckRing(mActivity, result, callback);
                            }

                            @Override
                            public void onError(ApiException throwable) {

                                callback.checkFailed();
                            }
                        },
                        new CheckUserConverter());
                // The result arrives through the anonymous callback above, whose empty onStart and
                // onFinished mean no loading indicator is shown here.
                loader.loadNewCheck();
            } else {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_bind_phone);
                UserServiceManager.startBindPhone();
                callback.checkFailed();
            }
        } else {
            // Without a login the callback is notified first, and only then is the login page
            // launched.
            callback.checkFailed();
            MiguToast.showNomalNotice(BaseApplication.getApplication(),R.string.please_login);
            UserServiceManager.startLogin();
        }
    }

    /**
     * Only the first user-info entry is read. With a null result or an empty list the defaults
     * stand: tone status "-1", and a province flag of "" that is stored as "-1".
     */
    private static void afterCheckRing(Activity mActivity, CheckUserResult result, CheckVideoRingCallback callback) {
        String isVrbtProvince = "";
        String toneStatus = "-1";
        if (result != null && result.getUserInfos() != null && result.getUserInfos().size() > 0) {
            toneStatus =  result.getUserInfos().get(0).getToneStatus();
            isVrbtProvince =  result.getUserInfos().get(0).getIsVrbtProvince();
        }
        UserServiceManager.setBandPhoneType(toneStatus);
        UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvince)? "-1" : isVrbtProvince);
        // The branches below test the status as read back from UserServiceManager, not the local
        // value.
        toneStatus = UserServiceManager.getBandPhoneType();
        if (TextUtils.equals("2", toneStatus)) {
            //非中国移动手机号码
            MiguToast.showFailNotice(BaseApplication.getApplication(),R.string.non_china_mobile);
            if (callback != null) {
                callback.checkFailed();
            }
        } else if(TextUtils.equals("1", toneStatus)||TextUtils.equals("0", toneStatus)){
            //跳转彩铃开通页
            Bundle bundlePhoneNumber = new Bundle();
            bundlePhoneNumber.putInt("type", 1);
            bundlePhoneNumber.putString("pageSource", "VIDEO_RINGTONE_DIY");
            // Statuses "1" and "0" open the ringtone-open page but still report checkFailed, so
            // the caller does not carry on with its action.
            RingServiceManager.routeToPage(mActivity, "mgmusic://ringtone-open", "",
                    0, false, bundlePhoneNumber);
            if (callback != null) {
                callback.checkFailed();
            }
        }else if (UserServiceManager.checkIsCMCCVideoRingUser(toneStatus)){
            if (callback != null) {
                callback.afterCheck();
            }
        } else {
            // Remaining statuses fail. The unsupported-province toast appears only when the stored
            // flag is not "1", for example the "-1" default stored after an empty result.
            if (!TextUtils.equals("1",UserServiceManager.getIsVrbtProvince())) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_ring_no_support_p));

            }
            if (callback != null) {
                callback.checkFailed();
            }
        }
    }

    /**
     * Outcome of authenticate: afterCheck when the user may proceed, checkFailed for a missing
     * login or phone, a load error or a rejected status.
     */
    public static interface CheckVideoRingCallback {
        void afterCheck();
        void  checkFailed();
    }
}
