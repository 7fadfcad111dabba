package com.zendarel.design.navigation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.design.R;

/**
 * Stand-in for the maker's design library (not served): a page's title bar, built in code. A back
 * button on the left (id custom_title_back), the title in the middle (custom_title_txt), an
 * optional text button on the right (custom_title_right_txt inside custom_title_right_rl, whose
 * click listener gets the right area) and a divider along the bottom.
 */
public class CustomTitleBar extends RelativeLayout {
    private final ImageView mBack;
    private final TextView mTitle;
    private final LinearLayout mRightLayout;
    private final TextView mRightTxt;
    private final View mDivider;
    private OnClickListener mRightListener;
    private boolean mRightTxtClickable = true;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int textColor = Color.parseColor("#1e1e1e");

        mBack = new ImageView(context);
        mBack.setId(R.id.custom_title_back);
        mBack.setScaleType(ImageView.ScaleType.CENTER);
        mBack.setImageResource(R.drawable.skin_icon_back_co2);
        LayoutParams backLp = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        backLp.addRule(ALIGN_PARENT_LEFT);
        addView(mBack, backLp);

        mTitle = new TextView(context);
        mTitle.setId(R.id.custom_title_txt);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTextColor(textColor);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTitle.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleLp.addRule(CENTER_HORIZONTAL);
        titleLp.leftMargin = dp(56);
        titleLp.rightMargin = dp(56);
        addView(mTitle, titleLp);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setId(R.id.custom_title_right_rl);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setPadding(dp(12), 0, dp(12), 0);
        mRightTxt = new TextView(context);
        mRightTxt.setId(R.id.custom_title_right_txt);
        mRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTxt.setTextColor(textColor);
        mRightTxt.setVisibility(GONE);
        mRightLayout.addView(mRightTxt);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightLp);
        mRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightTxtClickable && mRightListener != null) {
                    mRightListener.onClick(v);
                }
            }
        });

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        LayoutParams dividerLp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerLp);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleTxt(String title) {
        mTitle.setText(title);
    }

    public void setTitleTxtColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setBackImgSrc(int resId) {
        mBack.setImageResource(resId);
    }

    public void setBackActionOnClickListener(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setmDividerVisibility(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTxt(String text) {
        mRightTxt.setText(text);
    }

    public void setRightTxtVisibility(boolean visible) {
        mRightTxt.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTxtOnClickListener(OnClickListener listener) {
        mRightListener = listener;
    }

    /** Whether a tap on the right text reaches its listener; a text that cannot be tapped is dimmed. */
    public void setmRightTxtIsClickable(boolean clickable) {
        mRightTxtClickable = clickable;
        mRightTxt.setAlpha(clickable ? 1f : 0.4f);
    }

    /** Drops the click listeners, which usually point back at the page. */
    public void release() {
        mBack.setOnClickListener(null);
        mRightListener = null;
    }
}
