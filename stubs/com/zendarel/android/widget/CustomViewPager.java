package com.zendarel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for the maker's Android widget library (not served): a ViewPager whose taking over of
 * touch gestures (to swipe pages) can be switched off, by the page state
 * ({@link #canInterceptTouchEvent}) and for the current gesture ({@link #setInterceptTouchEvent});
 * it takes them over only while both allow it.
 */
public class CustomViewPager extends ViewPager {

    private boolean mCanIntercept = true;
    private boolean mInterceptTouchEvent = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void canInterceptTouchEvent(boolean canIntercept) {
        mCanIntercept = canIntercept;
    }

    public void setInterceptTouchEvent(boolean intercept) {
        mInterceptTouchEvent = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCanIntercept && mInterceptTouchEvent && super.onInterceptTouchEvent(ev);
    }
}
