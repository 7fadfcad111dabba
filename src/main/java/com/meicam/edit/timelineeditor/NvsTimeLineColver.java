/*
 * Shows two cover views at the left and right edges of a timeline and lets callers resize each
 * one. The constructor inflates both covers into this layout, and each change method then sets one
 * cover's width in pixels and logs the value.
 */
package com.meicam.edit.timelineeditor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zendarel.lib_ring.R;

/**
 * description： 两侧黑色遮罩
 */

public class NvsTimeLineColver extends RelativeLayout {
    private View leftCover, rightCover;

    public NvsTimeLineColver(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views, so the lookups below search this
        // layout.
        View conter = LayoutInflater.from(context).inflate(R.layout.timecover, this);
        //关联xml中的组件
        leftCover = conter.findViewById(R.id.left_cover);
        rightCover = conter.findViewById(R.id.right_cover);

    }

    /**
     * Reusing the existing LayoutParams and setting them back makes the view lay out again. The
     * values -1 and -2 would be read as MATCH_PARENT and WRAP_CONTENT.
     */
    public void changeLeftCoverWidth(int originLeft) {
        ViewGroup.LayoutParams layoutParams = leftCover.getLayoutParams();
        layoutParams.width = originLeft;
        leftCover.setLayoutParams(layoutParams);
        Log.e("timecover", "colver originLeft:" + originLeft);
    }

    public void changeRightCoverWidth(int originRight) {
        ViewGroup.LayoutParams rightLayoutParams = rightCover.getLayoutParams();
        rightLayoutParams.width = originRight;
        rightCover.setLayoutParams(rightLayoutParams);
        Log.e("timecover", "colver originRight:" + originRight);
    }
}
