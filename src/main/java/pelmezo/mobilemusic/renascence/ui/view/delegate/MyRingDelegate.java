/*
 * Hosts the ring page: initWidget puts a new MyRingNewFragment into the delegate's content
 * container and passes it the launching intent's extras as arguments.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.MyRingNewFragment;

public class MyRingDelegate extends FragmentUIContainerDelegate {

    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentManager manager = ((AppCompatActivity)getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();

        mFragment = new MyRingNewFragment();
        mFragment.setArguments(bundle);
        transaction.replace(getContentContainerId(),mFragment);
        // commit schedules the replacement rather than running it immediately, so the fragment may
        // not be attached yet when this returns.
        transaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
