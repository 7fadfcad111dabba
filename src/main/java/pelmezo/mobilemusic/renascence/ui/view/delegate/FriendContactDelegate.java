/*
 * Hosts the friend contact list. On initWidget it swaps a fresh FriendContactFragment into the
 * content container without passing it any intent extras. getContentFragment returns that
 * instance, or null before initWidget has run.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.friendring.FriendContactFragment;

public class FriendContactDelegate extends FragmentUIContainerDelegate {

    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mFragment = new FriendContactFragment();
        fragmentTransaction.replace(getContentContainerId(), mFragment);
        // commit is asynchronous, so the fragment is attached later.
        fragmentTransaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
