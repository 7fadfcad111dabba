/*
 * Adds nothing to the support Toolbar. The three constructors pass straight through, so the bar
 * can be created in code or inflated from XML, with or without a default style attribute.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The tool bar of the voice ring order page; a support Toolbar the layout configures.
 */
public class CustomToolBar extends Toolbar {

    public CustomToolBar(Context context) {
        super(context);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
