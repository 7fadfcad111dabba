package com.zendarel.auto_test_by_desc;

import android.support.v4.app.DialogFragment;

/**
 * Stand-in for the maker's UI test support library (not served): a plain dialog fragment base
 * class; the automated UI tests it serves are not part of this build.
 */
public class AutoTestDialogFragment extends DialogFragment {
}
