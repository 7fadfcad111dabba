/*
 * Reads and writes ring module settings in one private SharedPreferences file. The static
 * getString and putString look the file up on each call and work without the singleton. The
 * instance methods use the static prefs that getInstance sets, so getInstance must run before any
 * of them. Writes go through commit, which writes synchronously and returns whether the write
 * succeeded.
 */
package pelmezo.mobilemusic.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.APKInfoUtil;

/**
 * 描述：SharedPreferences 管理类，使用单例模式
 */
public class RingPreferences {
    private static SharedPreferences prefs;
    private final static String MOBILE_MUSIC_SP_NAME = "MobileMusic42";
    private static RingPreferences instance;
    /**
     * 彩铃module需要使用的字段
     */
    private String ringModuleKey = "MobileMusic42_RingModule_" + APKInfoUtil.getVersion(BaseApplication.getApplication());

    private RingPreferences() {

    }

    /**
     * 获取指定的preference值
     *
     * @param key          指定字段
     * @param defaultValue 默认值
     */
    public static String getString(String key, String defaultValue) {
        SharedPreferences prefs = BaseApplication.getApplication().getSharedPreferences(MOBILE_MUSIC_SP_NAME, Context
                .MODE_PRIVATE);
        return prefs.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = BaseApplication.getApplication().getSharedPreferences(MOBILE_MUSIC_SP_NAME, Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit blocks until the write finishes. Its result is dropped here, unlike putLong and
        // putBoolean, which return it.
        editor.commit();
    }

    /**
     * 使用单例模式获取对象
     */
    public static RingPreferences getInstance() {
        // Both prefs and instance are tested. The outer test skips the lock once they are set, and
        // the inner test stops a second thread from building them again.
        if (prefs == null || instance == null) {
            synchronized (RingPreferences.class) {
                if (prefs == null || instance == null) {
                    instance = new RingPreferences();
                    prefs = BaseApplication.getApplication().getSharedPreferences(MOBILE_MUSIC_SP_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }


    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public String getStringPref(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 设置当前版本的彩铃模块标记
     */
    public void setVersionedFlag(boolean isShow) {
        putBoolean(ringModuleKey, isShow);
    }

    /**
     * 标识，是否需要显示 换彩铃成功提示
     */
    public void setChangeSuccessTips(boolean isShow) {
        putBoolean("isShowChangeSuccessTips", isShow);
    }

    public boolean isChangeSuccessTips() {
        return (getBoolean("isShowChangeSuccessTips", false));
    }

    public String getRbtPickUpInfo() {
        return getStringPref("rbtPickUpInfo", "");
    }

    public void setRedPoint(int ringTabIndex, boolean isShow) {
        putBoolean(getRedPointKey(ringTabIndex), isShow);
    }

    public boolean isRedPoint(int ringTabIndex) {
        return getBoolean(getRedPointKey(ringTabIndex), false);
    }

    /**
     * Tabs 1 to 3 map to their own keys. Any other index gives the empty key, so all such tabs
     * share one entry.
     */
    private String getRedPointKey(int ringTabIndex) {
        String key = "";
        switch (ringTabIndex) {
            case 1:
                key = "rbtVideoRedPoint";
                break;
            case 2:
                key = "rbtVoiceRedPoint";
                break;
            case 3:
                key = "rbtVideoRecordRedPoint";
                break;
        }
        return key;
    }
}
