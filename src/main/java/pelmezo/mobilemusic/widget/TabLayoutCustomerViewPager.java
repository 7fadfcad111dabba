package pelmezo.mobilemusic.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager under a tab layout on the audio ring page; a plain support ViewPager.
 */
public class TabLayoutCustomerViewPager extends ViewPager {

    public TabLayoutCustomerViewPager(Context context) {
        super(context);
    }

    public TabLayoutCustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
