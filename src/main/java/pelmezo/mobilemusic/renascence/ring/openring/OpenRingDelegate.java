/*
 * Hosts an OpenRingFragment in the container's content area, hands it the activity intent's extras
 * as its arguments, and reports that fragment as the content fragment.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;

public class OpenRingDelegate extends FragmentUIContainerDelegate {

    private Fragment mFragment;

    /**
     * Extras are null when the intent carries none, and the fragment then gets null arguments.
     * commit only schedules the replace, so the fragment's views exist after the transaction runs,
     * not on return. getContentFragment returns null before this runs.
     */
    @Override public void initWidget() {
        FragmentTransaction fragmentTransaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        //创建相应的fragment
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new OpenRingFragment();
        mFragment.setArguments(bundle);
        //替换相应的fragment
        fragmentTransaction.replace(getContentContainerId(), mFragment);
        fragmentTransaction.commit();
    }

    @Override public Fragment getContentFragment() {
        return mFragment;
    }

}
