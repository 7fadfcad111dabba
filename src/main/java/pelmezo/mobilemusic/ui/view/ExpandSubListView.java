/*
 * Replaces the height measure spec so the list reports the total height of all its rows instead of
 * a scrolling window.
 */
package pelmezo.mobilemusic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for use inside a scrolling parent: it measures all its rows and takes their full
 * height, so the parent does the scrolling.
 */
public class ExpandSubListView extends ListView {

    public ExpandSubListView(Context context) {
        super(context);
    }

    public ExpandSubListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandSubListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can carry, with AT_MOST, makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced and the width spec passes through unchanged; the size
        // is shifted right by two because a measure spec keeps its mode in the top two bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
