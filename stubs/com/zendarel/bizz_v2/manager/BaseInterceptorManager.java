package com.zendarel.bizz_v2.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zendarel.user.UserServiceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's business library (not served): the network interceptor every request
 * carries. It tells the server who asks: the signed-in user's headers "uid" and "msisdn" (phone
 * number), each only when known.
 */
public class BaseInterceptorManager {
    public static Interceptor createInterceptor(Context context) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                String uid = UserServiceManager.getUid();
                String msisdn = UserServiceManager.getPhoneNumber();
                if (!TextUtils.isEmpty(uid)) {
                    builder.header("uid", uid);
                }
                if (!TextUtils.isEmpty(msisdn)) {
                    builder.header("msisdn", msisdn);
                }
                return chain.proceed(builder.build());
            }
        };
    }
}
