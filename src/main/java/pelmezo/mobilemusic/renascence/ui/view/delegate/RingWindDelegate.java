/*
 * Shows a RingWindFragment inside this delegate's content container, passing it the launching
 * activity's intent extras as arguments, and hands that fragment back from getContentFragment once
 * initWidget has committed the transaction.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.RingWindFragment;

/**
 * Desc: 铃声风向标
 */

public class RingWindDelegate extends FragmentUIContainerDelegate {


    /**
     * Null until initWidget runs; each call to initWidget replaces it with a new fragment.
     */
    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new RingWindFragment();
        mFragment.setArguments(bundle);
        ft.replace(getContentContainerId(), mFragment);
        ft.commit();

    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
