package com.zendarel.view.widget.softinput;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for the maker's view library (not served): a ScrollView around a form that, when the
 * soft keyboard makes it shorter, scrolls the focused input back into sight.
 */
public class CustomInputScrollView extends ScrollView {

    public CustomInputScrollView(Context context) {
        super(context);
    }

    public CustomInputScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh > 0 && h < oldh) {
            post(new Runnable() {
                @Override
                public void run() {
                    View focused = findFocus();
                    if (focused != null) {
                        Rect rect = new Rect();
                        focused.getDrawingRect(rect);
                        offsetDescendantRectToMyCoords(focused, rect);
                        smoothScrollBy(0, computeScrollDeltaToGetChildRectOnScreen(rect));
                    }
                }
            });
        }
    }
}
