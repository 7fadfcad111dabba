package com.zendarel.auto_test_by_desc;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the maker's UI test support library (not served): a plain dialog base class; the
 * automated UI tests it serves are not part of this build.
 */
public class AutoTestDialog extends Dialog {

    public AutoTestDialog(Context context) {
        super(context);
    }

    public AutoTestDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
