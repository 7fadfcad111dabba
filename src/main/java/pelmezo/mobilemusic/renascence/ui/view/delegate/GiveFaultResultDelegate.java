/*
 * Screen delegate that places a GiveFaultResultFragment into the content container when its
 * widgets are set up, forwarding the hosting activity's intent extras as the fragment's arguments.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.friendring.GiveFaultResultFragment;

public class GiveFaultResultDelegate extends FragmentUIContainerDelegate {
    private Fragment mFragment;

    @Override
    public void initWidget() {
        // The cast requires the hosting activity to be an AppCompatActivity, or a
        // ClassCastException follows.
        FragmentManager fm = ((AppCompatActivity)getActivity()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new GiveFaultResultFragment();
        // The extras are passed as they are; an intent without extras gives the fragment null
        // arguments.
        mFragment.setArguments(bundle);
        ft.replace(getContentContainerId(), mFragment);
        ft.commit();
    }

    @Override
    public Fragment getContentFragment() {
        // Stays null until initWidget has created the fragment.
        return mFragment;
    }

}
