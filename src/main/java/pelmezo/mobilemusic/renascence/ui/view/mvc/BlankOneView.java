/*
 * A plain View that draws only its background, sized and coloured by bindData from the card's
 * style.
 */
package pelmezo.mobilemusic.renascence.ui.view.mvc;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIStyle;

/**
 * A blank card: an empty strip whose height (pixels) and background colour come from the card's
 * style, used as a divider or as space at the end of a list.
 */
public class BlankOneView extends View {

    public BlankOneView(Context context) {
        super(context);
    }

    public BlankOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies the style of card; what the style leaves out keeps its current value. parent (the
     * group above, may be null) is not used.
     */
    public void bindData(UICard card, UIGroup parent) {
        UIStyle style = card != null ? card.getStyle() : null;
        if (style == null) {
            return;
        }
        // A height of 0 or less keeps the current layout height, for example one set in XML.
        if (style.getHeight() > 0) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // A view that is not yet attached may have no params. A full-width set is then made,
            // and the style height is written into whichever set is used.
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, style.getHeight());
            }
            lp.height = style.getHeight();
            // setLayoutParams requests a new layout, so the changed height takes effect.
            setLayoutParams(lp);
        }
        // A null or empty colour string keeps the current background.
        if (!TextUtils.isEmpty(style.getBackgroundColor())) {
            setBackgroundColor(Color.parseColor(style.getBackgroundColor()));
        }
    }
}
