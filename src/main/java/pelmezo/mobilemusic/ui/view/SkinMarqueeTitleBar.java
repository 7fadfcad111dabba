/*
 * Turns the inherited title TextView into a marquee and adds accessors for its text and
 * visibility.
 */
package pelmezo.mobilemusic.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A {@link SkinCustomTitleBar} whose title scrolls sideways (marquee) when it is too long.
 */
public class SkinMarqueeTitleBar extends SkinCustomTitleBar {

    public SkinMarqueeTitleBar(Context context) {
        this(context, null);
    }

    public SkinMarqueeTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The marquee only scrolls while the TextView is selected, hence setSelected(true); a
        // repeat limit of -1 makes it scroll without end.
        mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mTitle.setMarqueeRepeatLimit(-1);
        mTitle.setSelected(true);
    }

    public CharSequence getTitleTxt() {
        return mTitle.getText();
    }

    /** visibility is a View visibility: VISIBLE, INVISIBLE or GONE. */
    public void setTitleTxtVisible(int visibility) {
        mTitle.setVisibility(visibility);
    }

    /**
     * Forwards to the superclass's setmDividerVisibility.
     */
    public void setmDividerVisbility(boolean visible) {
        setmDividerVisibility(visible);
    }
}
