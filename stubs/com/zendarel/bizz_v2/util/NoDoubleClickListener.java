package com.zendarel.bizz_v2.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the maker's click helper (not served): a click listener that passes a tap on to
 * {@link #onNoDoubleClick(View)} only when the previous one passed at least the given time ago.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private final int mDelayMs;
    private long mLastClickTime;

    public NoDoubleClickListener(int delayMs) {
        mDelayMs = delayMs;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (mLastClickTime == 0 || now - mLastClickTime >= mDelayMs) {
            mLastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
