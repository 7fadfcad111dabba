package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;

import java.util.Locale;

/**
 * 页面通用工具：错误提示、状态栏颜色、关闭页面、时间格式、收起键盘。
 */
public class Util {

    /**
     * 网络/接口错误提示：服务端返回的错误显示其信息，连不上服务器或其他异常显示网络错误。
     */
    public static void toastErrorInfo(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        String message = null;
        if (throwable instanceof ApiException && ((ApiException) throwable).getCode() != ApiException.NO_NETWORK) {
            message = throwable.getMessage();
        }
        if (TextUtils.isEmpty(message)) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
        } else {
            MiguToast.showFailNotice(BaseApplication.getApplication(), message);
        }
    }

    /**
     * 状态栏使用当前皮肤的标题栏颜色。
     */
    public static void setupStatusBarColor(Activity activity) {
        setStatusBarColor(activity, SkinManager.getInstance().getResourceManager()
                .getColor(R.color.skin_main_top_bar, "skin_main_top_bar"));
    }

    /**
     * 订购页的状态栏：白色。
     */
    public static void setupStatusBarColorToOrder(Activity activity) {
        setStatusBarColor(activity, Color.WHITE);
    }

    private static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 关闭当前页面（等同返回）。
     */
    public static void popupFramgmet(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 毫秒转为 "mm:ss"，如 75000 -> "01:15"。
     */
    public static String makeTimeString(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
