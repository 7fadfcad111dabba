package com.zendarel.bizz_v2.widget;

import android.content.Context;
import android.widget.Toast;

import com.zendarel.bizz_v2.BaseApplication;

/** Stand-in for the maker's toast widget (not served): a plain short Toast for each kind of notice. */
public class MiguToast {
    public static void showFailNotice(String msg) {
        show(BaseApplication.getApplication(), msg);
    }

    public static void showFailNotice(Context context, String msg) {
        show(context, msg);
    }

    public static void showFailNotice(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showNomalNotice(Context context, String msg) {
        show(context, msg);
    }

    public static void showNomalNotice(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showSuccessNotice(Context context, String msg) {
        show(context, msg);
    }

    public static void showSuccessNotice(Context context, int resId) {
        show(context, context.getString(resId));
    }

    private static void show(Context context, CharSequence msg) {
        Context ctx = context != null ? context : BaseApplication.getApplication();
        if (ctx != null && msg != null) {
            Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
