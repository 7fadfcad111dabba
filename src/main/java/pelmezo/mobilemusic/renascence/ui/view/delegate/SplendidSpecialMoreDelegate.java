/*
 * Places a SplendidSpecialMoreFragment in the content container with the activity's intent extras
 * as its arguments, and returns it from getContentFragment after initWidget.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.SplendidSpecialMoreFragment;

public class SplendidSpecialMoreDelegate extends FragmentUIContainerDelegate {
    
    /**
     * Stays null until initWidget runs, so getContentFragment returns null before then.
     */
    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentTransaction ft = ((AppCompatActivity) getActivity())
                .getSupportFragmentManager().beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new SplendidSpecialMoreFragment();
        // Arguments are attached before the transaction adds the fragment; the extras are null
        // when the intent carried none.
        mFragment.setArguments(bundle);
        ft.replace(getContentContainerId(), mFragment);
        ft.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }

}
