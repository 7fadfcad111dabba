/*
 * Puts a ProxyDrawable background on the tab strip in place of the stock indicator. The
 * constructor reads tabIndicatorColor from TabLayout's styled attributes, using the design
 * library's default TabLayout style. It then routes that colour through the overridden setter. The
 * setter zeroes the built-in indicator height and installs a new ProxyDrawable, built from the
 * strip, the fixed length and the colour. Every later colour change replaces the strip's
 * background the same way.
 */
package pelmezo.mobilemusic.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.view.widget.ProxyDrawable;

/**
 * TabLayout whose selected-tab indicator has a fixed length instead of the tab's width: its tab
 * strip gets a {@link ProxyDrawable} background in the indicator colour, and the strip's own
 * indicator is hidden. Pages may set their own ProxyDrawable on the strip (child 0) to change
 * the colour.
 */
public class FixedLengthIndicatorTabLayout extends TabLayout {

    /** Indicator length in pixels. */
    private static final int INDICATOR_LENGTH = 40;

    /**
     * Adds nothing to TabLayout.OnTabSelectedListener; it only gives the type a name under this
     * class.
     */
    public interface TabSelectedListener extends TabLayout.OnTabSelectedListener {
    }

    public FixedLengthIndicatorTabLayout(Context context) {
        this(context, null);
    }

    public FixedLengthIndicatorTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedLengthIndicatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, android.support.design.R.styleable.TabLayout,
                defStyleAttr, android.support.design.R.style.Widget_Design_TabLayout);
        // Falls back to 0 when neither the layout nor the default style sets a colour.
        int color = a.getColor(android.support.design.R.styleable.TabLayout_tabIndicatorColor, 0);
        a.recycle();
        setSelectedTabIndicatorColor(color);
    }

    @Override
    public void setSelectedTabIndicatorColor(int color) {
        // A zero height keeps TabLayout from drawing its own indicator over the drawable.
        super.setSelectedTabIndicatorHeight(0);
        // Assumes the tab strip is the layout's first child and already exists when this runs.
        View strip = getChildAt(0);
        strip.setBackgroundDrawable(new ProxyDrawable(strip, INDICATOR_LENGTH, color));
    }
}
