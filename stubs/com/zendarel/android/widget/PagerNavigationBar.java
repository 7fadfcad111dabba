package com.zendarel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's Android widget library (not served): a row of tabs, one per page of a
 * ViewPager (titled by the adapter's page titles), with an indicator under the selected tab. A tap
 * on a tab shows its page; swiping the pager moves the selection.
 * <ul>
 * <li>indicator scroll model on: the indicator follows the finger between tabs; off: it jumps
 * when the page is selected.</li>
 * <li>indicator show model on: the indicator is as wide as the tab; off: it has the set
 * indicator width, centred under the tab.</li>
 * <li>line: a line along the bottom of the bar; dividers: thin lines between tabs.</li>
 * </ul>
 */
public class PagerNavigationBar extends HorizontalScrollView {

    private final LinearLayout mTabs;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private android.support.v4.view.ViewPager mPager;
    private int mSelected;
    private int mScrollPosition;
    private float mScrollOffset;
    private boolean mShouldExpand;
    private int mTextColor = Color.DKGRAY;
    private int mSelectedTextColor = Color.BLACK;
    private int mIndicatorColor = Color.BLACK;
    private int mIndicatorHeight;
    private int mIndicatorWidth;
    private boolean mIndicatorScrollModel = true;
    private boolean mIndicatorShowModel = true;
    private int mLineHeight;
    private int mLineColor = 0x1A000000;
    private int mDividerColor = Color.TRANSPARENT;

    public PagerNavigationBar(Context context) {
        this(context, null);
    }

    public PagerNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mLineHeight = dp(1);
    }

    public void setViewPager(android.support.v4.view.ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mScrollPosition = position;
                mScrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab);
        }
        applyTabLayout();
        mScrollPosition = pager.getCurrentItem();
        mScrollOffset = 0;
        select(pager.getCurrentItem());
    }

    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        applyTabLayout();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        updateTabColors();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        updateTabColors();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int height) {
        mIndicatorHeight = height;
        invalidate();
    }

    public void setIndicatorWidth(int width) {
        mIndicatorWidth = width;
        invalidate();
    }

    public void setIndicatorScrollModel(boolean followScroll) {
        mIndicatorScrollModel = followScroll;
        invalidate();
    }

    public void setIndicatorShowModel(boolean tabWide) {
        mIndicatorShowModel = tabWide;
        invalidate();
    }

    public void setLineHeight(int height) {
        mLineHeight = height;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    private void select(int position) {
        mSelected = position;
        updateTabColors();
        View tab = mTabs.getChildAt(position);
        if (tab != null && !mShouldExpand) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    private void applyTabLayout() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            LinearLayout.LayoutParams params = mShouldExpand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTabs.getChildAt(i).setLayoutParams(params);
        }
    }

    private void updateTabColors() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == mSelected ? mSelectedTextColor : mTextColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int count = mTabs.getChildCount();
        if (mDividerColor != Color.TRANSPARENT) {
            mPaint.setColor(mDividerColor);
            int padding = height / 4;
            for (int i = 0; i < count - 1; i++) {
                View tab = mTabs.getChildAt(i);
                canvas.drawRect(tab.getRight(), padding, tab.getRight() + 1, height - padding, mPaint);
            }
        }
        if (mLineHeight > 0) {
            mPaint.setColor(mLineColor);
            canvas.drawRect(0, height - mLineHeight, mTabs.getWidth(), height, mPaint);
        }
        View tab = mTabs.getChildAt(mIndicatorScrollModel ? mScrollPosition : mSelected);
        if (tab == null || mIndicatorHeight <= 0) {
            return;
        }
        float left = indicatorLeft(tab);
        float right = indicatorRight(tab);
        View next = mTabs.getChildAt(mScrollPosition + 1);
        if (mIndicatorScrollModel && mScrollOffset > 0f && next != null) {
            left += (indicatorLeft(next) - left) * mScrollOffset;
            right += (indicatorRight(next) - right) * mScrollOffset;
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
    }

    private float indicatorLeft(View tab) {
        if (mIndicatorShowModel || mIndicatorWidth <= 0) {
            return tab.getLeft();
        }
        return tab.getLeft() + (tab.getWidth() - mIndicatorWidth) / 2f;
    }

    private float indicatorRight(View tab) {
        if (mIndicatorShowModel || mIndicatorWidth <= 0) {
            return tab.getRight();
        }
        return tab.getLeft() + (tab.getWidth() + mIndicatorWidth) / 2f;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
