/*
 * A fragment pager whose constructor takes titles before fragments.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Tab pages of prebuilt fragments; title i labels fragment i.
 */
public class ConcertContentPagerAdapter extends FragmentAdapter {

    public ConcertContentPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        // Reorders the arguments, because FragmentAdapter takes fragments first and titles second.
        super(fm, fragments, titles);
    }
}
