/*
 * Refreshes the logged-in user's ringtone state and monthly-service status, then asks the view to
 * recheck its ring features. loadData starts two independent requests, and only when a network is
 * available and the user is logged in. Each success calls setRingUserResult with its own result
 * and null for the other, so the two updates are applied separately, in whichever order they
 * arrive. After each update, setRingUserResult writes into UserServiceManager and posts
 * checkRingFunction to the UI thread. A login bus event tells the view that login has returned.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.ui.construct.MyRingNewFragmentConstruct;

import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.APKInfoUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.bean.httpresponse.GetUserServiceSand;

import java.util.HashMap;
import java.util.Map;

public class MyRingNewFragmentPresenter implements MyRingNewFragmentConstruct.Presenter {
    private Activity mActivity;
    private ILifeCycle mLifCycle;
    @NonNull
    private MyRingNewFragmentConstruct.View mView;

    public MyRingNewFragmentPresenter(Activity activity, MyRingNewFragmentConstruct.View myRingNewFragment, ILifeCycle lifeCycle) {
        mActivity = activity;
        mLifCycle = lifeCycle;
        this.mView = myRingNewFragment;
    }

    @Override
    public void loadData() {
        if (NetUtil.networkAvailable() && UserServiceManager.isLoginSuccess()) {
            getRingUserResultData();
            getMonthlyServiceData();
        }
    }

    /**
     * 获取彩铃信息
     */
    private void getRingUserResultData() {

        // Sends the logged-in user's phone number as the "mobiles" parameter.
        NetParam dataParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<>();
                map.put("mobiles", UserServiceManager.getPhoneNumber());
                return map;
            }
        };
        // Adds the app version and the UA string as request headers.
        NetHeader netHeader = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("version", APKInfoUtil.getVersion(BaseApplication.getApplication()));
                headers.put("ua", BizzSettingParameter.LOCAL_PARAM_UA);
                return headers;
            }
        };
        NetLoader.getInstance().baseUrl(BizzNet.getUrlHostPd())
                .buildRequest(RingLibRingUrlConstant.URL_CHECK_USER_STATE_NEW)
                .addParams(dataParam)
                .addHeaders(netHeader)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addRxLifeCycle(mLifCycle)
                .addCallBack(new SimpleCallBack<CheckUserResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinished(boolean isSuccess) {

                    }

                    @Override
                    public void onSuccess(CheckUserResult res) {
                        setRingUserResult(res, null);
                    }

                    // Failures are dropped: neither the global user state nor the view is updated,
                    // and checkRingFunction is not called.
                    @Override
                    public void onError(ApiException e) {

                    }
                }).request();
    }


    /**
     * 获取包月业务状态
     */
    private void getMonthlyServiceData() {
        NetLoader.getInstance().baseUrl(BizzNet.getUrlHostPd())
                .buildRequest(RingLibRingUrlConstant.URL_RING_MONTHLYSERVICE_STATUS)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(mActivity))
                .addRxLifeCycle(mLifCycle)
                .addCallBack(new SimpleCallBack<GetUserServiceSand>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinished(boolean isSuccess) {

                    }

                    @Override
                    public void onSuccess(GetUserServiceSand res) {
                        setRingUserResult(null, res);
                    }

                    // As with the user-state request, a failure leaves the stored services and the
                    // view unchanged.
                    @Override
                    public void onError(ApiException e) {

                    }
                })
                .request();
    }


    /**
     * 保存彩铃用户状态与包月业务结果,并刷新彩铃功能
     *
     * @param data 彩铃用户状态返回数据
     * @param data1 包月业务返回数据
     */
    private void setRingUserResult(CheckUserResult data, GetUserServiceSand data1) {
        // Only the first user info entry is read; a null or empty list leaves the stored tone
        // status unchanged.
        if (data != null && data.getUserInfos() != null && !data.getUserInfos().isEmpty() && data.getUserInfos().get(0) != null) {
            String bPhoneType = data.getUserInfos().get(0).getToneStatus();
            String isVrbtProvince = data.getUserInfos().get(0).getIsVrbtProvince();
            // 赋值全局变量
            if (UserServiceManager.isLoginSuccess()) {
                UserServiceManager.setBandPhoneType(bPhoneType);
                // An empty province flag is stored as "-1".
                UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(isVrbtProvince) ? "-1" : isVrbtProvince);
            }

        }
        if (data1 != null && data1.getUserServices() != null && !data1.getUserServices().isEmpty()) {

            if (UserServiceManager.isLoginSuccess()) {
                UserServiceManager.setServices(data1.getUserServices());
            }
        }

        // The view check runs on the UI thread after every response, even when neither argument
        // carried usable data.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.checkRingFunction();
            }
        });
    }

    /**
     * Bus code 4353 is the login event.
     */
    @Subscribe(code = 4353L, thread = EventThread.MAIN_THREAD)
    public void onLoginIn(String msg) {
        mView.loginBack();
    }

}
