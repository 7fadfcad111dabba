/*
 * Hosts a FriendsRingFragment. initWidget creates it, hands it the launching intent's extras as
 * arguments and swaps it into the content container. getContentFragment returns that instance, or
 * null before initWidget.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.FriendsRingFragment;

public class RingSetTitleDelegate extends FragmentUIContainerDelegate {

    private Fragment mFragment;

    @Override
    public void initWidget() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        FragmentTransaction transaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new FriendsRingFragment();
        // If the intent carries no extras, getExtras returns null and the fragment is given null
        // arguments.
        mFragment.setArguments(bundle);
        transaction.replace(getContentContainerId(), mFragment);
        transaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
