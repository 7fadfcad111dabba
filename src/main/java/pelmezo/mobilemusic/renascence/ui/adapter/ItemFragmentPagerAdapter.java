/*
 * A FragmentAdapter with the same argument order and no added behaviour; count, items and titles
 * all come from the base class.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of prebuilt fragments with their tab titles; fragment i goes with title i.
 */
public class ItemFragmentPagerAdapter extends FragmentAdapter {

    public ItemFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
