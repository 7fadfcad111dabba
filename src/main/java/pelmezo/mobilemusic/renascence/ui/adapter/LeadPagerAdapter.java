package pelmezo.mobilemusic.renascence.ui.adapter;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the guide-page pager adapters; the page views come from the subclass.
 */
public abstract class LeadPagerAdapter extends PagerAdapter {
}
