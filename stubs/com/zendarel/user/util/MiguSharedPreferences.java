package com.zendarel.user.util;

import android.content.Context;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;

/**
 * Stand-in for the maker's sign-in library (not served): the user's saved settings, in the
 * shared preferences file "migu_user".
 */
public class MiguSharedPreferences {
    private static final String FILE = "migu_user";

    /** The skin the user picked (key "skin_name"); the default skin's name when none was saved. */
    public static String getSkinName() {
        return BaseApplication.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .getString("skin_name", BizzSettingParameter.mDefaultSkinName);
    }
}
