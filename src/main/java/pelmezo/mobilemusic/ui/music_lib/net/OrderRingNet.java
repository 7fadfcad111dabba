/*
 * Fetches a ring list, which can be for a friend number, from one of two endpoints and passes the
 * result to the RingCallback given at construction. Both methods deliver a GsonRingResponse, so
 * the callback handles one type whichever endpoint is used. On a request error the callback's
 * onError runs first, and then the error is shown as a toast.
 */
package pelmezo.mobilemusic.ui.music_lib.net;

import android.app.Activity;

import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonRingResponse;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.bizz.entity.MyAudioRingResult;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;

import java.util.HashMap;
import java.util.Map;

public class OrderRingNet {
    private Activity mActivity;
    private RingCallback mCallback;
    private GsonColumnInfo data = null;

    public OrderRingNet(Activity context, RingCallback callback) {
        mActivity = context;
        mCallback = callback;
    }

    public void initRequestParams(GsonColumnInfo column) {
        data = column;
    }

    /**
     * Queries the older ring-list URL; the friend number is sent only when it is not empty.
     */
    public void getMyRingList(final String friendMsisdn) {

        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // For a null or empty number this returns null instead of a map, so no
                // friendMsisdn value is supplied.
                Map<String, String> map = null;
                if (StringUtils.isNotEmpty(friendMsisdn)) {
                    map = new HashMap<>();
                    map.put("friendMsisdn", friendMsisdn);
                }
                return map;
            }
        };

        // The request is tagged with this object, so the loader links it to this instance.
        GetRequest getRequest = NetLoader.get(MiGuURL.getQueryRinglist())
                .tag(this)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addParams(netParam);
        getRequest.execute(new SimpleCallBack<GsonRingResponse>() {
            @Override
            public void onSuccess(GsonRingResponse response) {
                // A null reply calls neither onSearchRingCallBack nor onError, so the caller gets
                // no signal.
                if (null != response)
                    mCallback.onSearchRingCallBack(response);
            }

            @Override
            public void onError(ApiException e) {
                mCallback.onError();
                Util.toastErrorInfo(e);
            }
        });
    }

    /**
     * Queries the newer ring-library URL; friendMsisdn is always sent, even when empty, together
     * with queryType "1".
     */
    public void getMyRingListNew(String friendMsisdn) {

        GetRequest getRequest = NetLoader.get(BizzNet.getUrlHostPdNew() + RingLibRingUrlConstant.URL_QUERY_RING_LIB)
                .tag(this)
                .params("friendMsisdn", friendMsisdn)
                .params("queryType", "1")
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()));
        getRequest.execute(new SimpleCallBack<MyAudioRingResult>() {
            @Override
            public void onSuccess(MyAudioRingResult response) {
                if (null != response) {
                    // The newer MyAudioRingResult is wrapped through setNewData, so callers of
                    // onSearchRingCallBack receive the same type as from getMyRingList.
                    GsonRingResponse gsonRingResponse = new GsonRingResponse();
                    gsonRingResponse.setNewData(response);
                    mCallback.onSearchRingCallBack(gsonRingResponse);
                }
            }

            @Override
            public void onError(ApiException e) {
                mCallback.onError();
                Util.toastErrorInfo(e);
            }
        });
    }
}
