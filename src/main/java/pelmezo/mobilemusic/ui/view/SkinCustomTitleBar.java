/*
 * Looks up the superclass's own child views, colours them from the skin manager, then adds three
 * extra controls that start hidden. Pages switch them on through the paired src, visibility and
 * listener setters. Both extra left-side controls are anchored directly left of the right area.
 */
package pelmezo.mobilemusic.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.design.navigation.CustomTitleBar;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;

/**
 * The design library's title bar in the current skin's colours, with the extra buttons the ring
 * pages use: an icon left of the right area, a "cut" icon with text, and an icon inside the right
 * area before its text. The back button, title and right area keep the library's ids
 * (custom_title_back, custom_title_txt, custom_title_right_rl, custom_title_right_txt).
 */
public class SkinCustomTitleBar extends CustomTitleBar {

    protected final ImageView mBack;
    protected final TextView mTitle;
    private final TextView mRightTxt;
    private final ImageView mRightSearchFileImg;
    private final ImageView mRightImgLeft;
    private final LinearLayout mCutLayout;
    private final ImageView mCutImg;
    private final TextView mCutTxt;

    public SkinCustomTitleBar(Context context) {
        this(context, null);
    }

    public SkinCustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These lookups rely on the superclass constructor having already added views with these
        // ids, and the casts assume their view types.
        mBack = (ImageView) findViewById(com.zendarel.design.R.id.custom_title_back);
        mTitle = (TextView) findViewById(com.zendarel.design.R.id.custom_title_txt);
        mRightTxt = (TextView) findViewById(com.zendarel.design.R.id.custom_title_right_txt);
        LinearLayout rightLayout = (LinearLayout) findViewById(com.zendarel.design.R.id.custom_title_right_rl);
        // The colour is requested by both resource id and resource name, so the skin manager can
        // resolve it for the active skin.
        int textColor = SkinManager.getInstance().getResourceManager()
                .getColor(R.color.skin_color_text_navibar, "skin_color_text_navibar");
        mTitle.setTextColor(textColor);
        mRightTxt.setTextColor(textColor);
        mBack.setImageDrawable(SkinChangeUtil.transform(getResources(), R.drawable.skin_icon_back_co2,
                R.color.skin_color_icon_navibar, "skin_color_icon_navibar"));
        // The skin's top-bar colour is applied only when no background came from the layout or
        // style, so a background set in XML takes precedence.
        if (getBackground() == null) {
            setBackgroundColor(SkinManager.getInstance().getResourceManager()
                    .getColor(R.color.skin_main_top_bar, "skin_main_top_bar"));
        }

        mRightSearchFileImg = new ImageView(context);
        mRightSearchFileImg.setVisibility(GONE);
        // Index 0 puts this icon first in the right area, ahead of the right text.
        rightLayout.addView(mRightSearchFileImg, 0);

        mRightImgLeft = new ImageView(context);
        mRightImgLeft.setScaleType(ImageView.ScaleType.CENTER);
        mRightImgLeft.setVisibility(GONE);
        // A fixed 40dp width at full bar height, with the icon centred and not scaled because of
        // ScaleType.CENTER.
        LayoutParams imgLp = new LayoutParams(dip(40), LayoutParams.MATCH_PARENT);
        // Anchored to the right area's id, the same anchor the cut layout uses below, so the two
        // occupy the same spot.
        imgLp.addRule(LEFT_OF, com.zendarel.design.R.id.custom_title_right_rl);
        addView(mRightImgLeft, imgLp);

        mCutLayout = new LinearLayout(context);
        mCutLayout.setGravity(Gravity.CENTER_VERTICAL);
        mCutLayout.setPadding(dip(12), 0, dip(12), 0);
        // Horizontal padding of 12dp on each side widens the tap area around the icon and text;
        // the layout stays hidden until setCutLayoutVisibility(true).
        mCutLayout.setVisibility(GONE);
        mCutImg = new ImageView(context);
        mCutLayout.addView(mCutImg);
        mCutTxt = new TextView(context);
        mCutTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The cut text uses the same skin navigation-bar text colour as the title and the right
        // text.
        mCutTxt.setTextColor(textColor);
        mCutLayout.addView(mCutTxt);
        LayoutParams cutLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        cutLp.addRule(LEFT_OF, com.zendarel.design.R.id.custom_title_right_rl);
        addView(mCutLayout, cutLp);
    }

    private int dip(float dp) {
        // Converts dp to pixels, rounded to the nearest pixel: 12dp at density 2.75 gives 33 + 0.5
        // = 33.5, which truncates to 33.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setmTitleTxtId(int resId) {
        mTitle.setText(resId);
    }

    public void setBackImageResource(int resId) {
        mBack.setImageResource(resId);
    }

    public void setBackImgDrawable(Drawable drawable) {
        mBack.setImageDrawable(drawable);
    }

    /**
     * Overrides whatever background the constructor chose, including the skin top-bar colour.
     */
    public void setTitleBarBackGroudColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * Replaces the background outright, so any colour set earlier is lost.
     */
    public void setTitleBarBackImg(Drawable drawable) {
        setBackground(drawable);
    }

    public void setRightTxtColor(int color) {
        mRightTxt.setTextColor(color);
    }

    public void setmRightSearchFileImgSrc(int resId) {
        mRightSearchFileImg.setImageResource(resId);
    }

    public void setmRightSearchFileImgVisibility(boolean visible) {
        mRightSearchFileImg.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightImgLeftSrc(int resId) {
        mRightImgLeft.setImageResource(resId);
    }

    public void setRightImgLeftDrawzble(Drawable drawable) {
        mRightImgLeft.setImageDrawable(drawable);
    }

    public void setRightImgLeftVisibility(boolean visible) {
        mRightImgLeft.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightImgLeftOnClickListener(OnClickListener listener) {
        mRightImgLeft.setOnClickListener(listener);
    }

    public void setCutImgSrc(int resId) {
        mCutImg.setImageResource(resId);
    }

    public void setmCutTxt(String text) {
        mCutTxt.setText(text);
    }

    public void setCutLayoutVisibility(boolean visible) {
        mCutLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCutLayoutListener(OnClickListener listener) {
        mCutLayout.setOnClickListener(listener);
    }

    /** Fades the bar's content (not its background), as a collapsing header scrolls. */
    public void setChildAlpha(float alpha) {
        // Alpha is set on every direct child, including the controls added in the constructor,
        // while the bar's own background keeps full opacity.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(alpha);
        }
    }

    @Override
    public void release() {
        // Also clears the click listeners on the two added controls, so the bar stops holding
        // references to them.
        super.release();
        mRightImgLeft.setOnClickListener(null);
        mCutLayout.setOnClickListener(null);
    }
}
