package com.zendarel.bizz_v2.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the maker's empty/state view (not served): covers a list while it loads, fails or
 * has nothing to show. Error types: 1 no network, 2 loading (a spinner), 3 no data, 4 hidden
 * (gone, the content shows), 5 load failed (or empty) with an optional message, 6 server error.
 * Outside loading, a tap goes to the listener given to {@link #setOnLayoutClickListener}, so the
 * page can retry. The views are built in code.
 */
public class EmptyLayout extends FrameLayout {
    private static final int NETWORK_ERROR = 1;
    private static final int NETWORK_LOADING = 2;
    private static final int NODATA = 3;
    private static final int HIDE_LAYOUT = 4;
    private static final int LOAD_FAILED = 5;
    private static final int SERVER_ERROR = 6;

    private final LinearLayout mContent;
    private final ImageView mImg;
    private final ProgressBar mProgress;
    private final TextView mText;
    private OnClickListener mLayoutClickListener;
    private boolean mHasImg = true;
    private boolean mImgSet;
    private int mErrorType = HIDE_LAYOUT;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setGravity(Gravity.CENTER);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mImg = new ImageView(context);
        mImg.setVisibility(GONE);
        mContent.addView(mImg, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        int size = (int) (36 * density);
        mContent.addView(mProgress, new LinearLayout.LayoutParams(size, size));

        mText = new TextView(context);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLp.topMargin = (int) (12 * density);
        mContent.addView(mText, textLp);

        mContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorType != NETWORK_LOADING && mLayoutClickListener != null) {
                    mLayoutClickListener.onClick(EmptyLayout.this);
                }
            }
        });
        mContent.setClickable(false);
    }

    public void setErrorType(int type) {
        setErrorType(type, null);
    }

    /** Shows the state of the given type; a non-empty msg replaces the type's own text. */
    public void setErrorType(int type, String msg) {
        mErrorType = type;
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        String text;
        switch (type) {
            case NETWORK_ERROR:
                text = "网络不可用，点击屏幕重试";
                break;
            case NETWORK_LOADING:
                text = "正在加载...";
                break;
            case NODATA:
                text = "暂无数据";
                break;
            case SERVER_ERROR:
                text = "服务器开小差了，点击屏幕重试";
                break;
            case LOAD_FAILED:
            default:
                text = "加载失败，点击屏幕重试";
                break;
        }
        mText.setText(TextUtils.isEmpty(msg) ? text : msg);
        showLoadingIndicator();
        mContent.setClickable(type != NETWORK_LOADING && mLayoutClickListener != null);
        setVisibility(VISIBLE);
    }

    /** Hides the layout, as type 4 does. */
    public void dismiss() {
        setErrorType(HIDE_LAYOUT);
    }

    /** Told of a tap on the layout in any state but loading; the clicked view is this layout. */
    public void setOnLayoutClickListener(OnClickListener listener) {
        mLayoutClickListener = listener;
        mContent.setClickable(listener != null && mErrorType != NETWORK_LOADING);
    }

    /** Whether the image given by {@link #setImg} may show; without it loading shows the spinner. */
    public void setHasImg(boolean hasImg) {
        mHasImg = hasImg;
        showLoadingIndicator();
    }

    /** The image shown while loading, in place of the spinner (e.g. one for a dark background). */
    public void setImg(int resId) {
        mImg.setImageResource(resId);
        mImgSet = resId != 0;
        showLoadingIndicator();
    }

    private void showLoadingIndicator() {
        boolean loading = mErrorType == NETWORK_LOADING;
        boolean img = mHasImg && mImgSet;
        mImg.setVisibility(loading && img ? VISIBLE : GONE);
        mProgress.setVisibility(loading && !img ? VISIBLE : GONE);
    }
}
