package pelmezo.mobilemusic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;

/**
 * 应用设置（与宿主共用的 SharedPreferences）：当前皮肤。
 */
public class MiguSharedPreferences {

    private static final String SP_NAME = "MobileMusic42";
    private static final String KEY_PURE_SKIN_USE_NAME = "pure_skin_use_name";
    private static final String KEY_SKIN_NAME = "skin_name";

    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 当前纯色皮肤名，"default" 为默认皮肤。
     */
    public static String getPureSkinUseName() {
        return prefs().getString(KEY_PURE_SKIN_USE_NAME, "default");
    }

    public static String getSkinName() {
        return prefs().getString(KEY_SKIN_NAME, BizzSettingParameter.mDefaultSkinName);
    }
}
