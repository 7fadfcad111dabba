package pelmezo.mobilemusic.renascence.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Tab pages of prebuilt fragments; title i labels fragment i.
 */
public class ConcertContentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> mTitles;
    private final List<? extends Fragment> mFragments;

    public ConcertContentPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
