package com.zendarel.uem.amberio;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

/**
 * Stand-in for the maker's user-experience monitoring agent (not served): the hooks the app calls
 * on taps and fragment changes record nothing. {@link #performClick(View)} still performs the click
 * it stands for.
 */
public class UEMAgent {

    public static void onClick(View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void addRecyclerViewClick(Object viewHolder) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    /** Performs a click on the view, as {@link View#performClick()} does. */
    public static boolean performClick(View view) {
        return view.performClick();
    }
}
