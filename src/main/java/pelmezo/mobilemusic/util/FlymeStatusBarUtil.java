/*
 * Sets or clears the system's dark status-bar icon bit through reflection on window attribute
 * fields.
 */
package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 魅族 Flyme 系统的状态栏文字颜色：通过窗口参数的 meizuFlags 设置深色/浅色图标。
 */
public class FlymeStatusBarUtil {

    /**
     * @param light true 为深色文字（浅色状态栏），false 为浅色文字
     * @return 是否设置成功（非 Flyme 系统返回 false）
     */
    public static boolean setStatusBarLight(Activity activity, boolean light) {
        if (activity == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // These fields exist only on that system; elsewhere getDeclaredField throws
            // NoSuchFieldException, which the catch below turns into false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag is a static field, so it is read with a null instance; the flags value is
            // read from this window's parameters.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the one bit changes and all other flags are kept: light ORs it in, otherwise it
            // is masked out.
            value = light ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // Writing the parameters back makes the window apply the changed flags.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
