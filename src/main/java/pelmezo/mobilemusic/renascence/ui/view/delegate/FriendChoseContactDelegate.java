/*
 * Hosts the friend contact chooser. On initWidget it swaps a FriendChoseContactFragment into the
 * content container and passes it the launching intent's extras as arguments. getContentFragment
 * returns that instance, or null before initWidget runs.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.friendring.FriendChoseContactFragment;

public class FriendChoseContactDelegate extends FragmentUIContainerDelegate {

    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new FriendChoseContactFragment();
        // The extras may be null when the intent has none, and the fragment then gets no
        // arguments.
        mFragment.setArguments(bundle);
        fragmentTransaction.replace(getContentContainerId(), mFragment);
        fragmentTransaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
