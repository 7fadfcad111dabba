/*
 * Hosts the ring search screen. initWidget places a new RingSearchFragment, built from the
 * launching intent's extras, into the content container, and getContentFragment returns that
 * fragment, which is null until initWidget runs.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.search.RingSearchFragment;

public class RingSearchActivityDelegate extends FragmentUIContainerDelegate {
    private Fragment fragment;

    @Override
    public void initWidget() {
        FragmentManager supportFragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        fragment = RingSearchFragment.newInstance(getActivity().getIntent().getExtras());
        transaction.replace(getContentContainerId(), fragment);
        // commit only schedules the replace, so the fragment is attached some time after this call
        // returns.
        transaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return fragment;
    }
}
