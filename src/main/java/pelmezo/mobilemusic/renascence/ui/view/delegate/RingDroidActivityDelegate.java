/*
 * Hosts a RingdroidEditFragmentNew: initWidget creates it, passes it the launching activity's
 * intent extras, and puts it into the content container with a replace transaction.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ringdroid.RingdroidEditFragmentNew;

public class RingDroidActivityDelegate extends FragmentUIContainerDelegate {
    /**
     * Null until initWidget has run.
     */
    private Fragment fragment;

    @Override
    public void initWidget() {
        FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment = new RingdroidEditFragmentNew();
        // The activity's intent extras become the fragment's arguments; an intent without extras
        // passes null.
        fragment.setArguments(getActivity().getIntent().getExtras());
        transaction.replace(getContentContainerId(), fragment);
        transaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return fragment;
    }

}
