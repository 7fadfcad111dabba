/*
 * Hosts OpenRingNewFragment in the delegate's content container. initWidget creates it with the
 * activity intent's extras as arguments, and getContentFragment returns it, giving null until
 * initWidget has run.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;

public class OpenRingNewDelegate extends FragmentUIContainerDelegate {

    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentTransaction transaction = ( (AppCompatActivity) getActivity() ).getSupportFragmentManager().beginTransaction();
        Bundle param = getActivity().getIntent().getExtras();
        mFragment = new OpenRingNewFragment();
        mFragment.setArguments(param);
        transaction.replace(getContentContainerId(), mFragment);
        transaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }

}
