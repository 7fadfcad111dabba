/*
 * Places a WonderfulTopicDetailFragment in the content container, giving it the activity's intent
 * extras as arguments, and returns it from getContentFragment after initWidget has run.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.WonderfulTopicDetailFragment;

public class SplendidSpecialPicDelegate extends FragmentUIContainerDelegate {
    /**
     * Null until initWidget creates the fragment.
     */
    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentTransaction ft = ((AppCompatActivity) getActivity())
                .getSupportFragmentManager().beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new WonderfulTopicDetailFragment();
        mFragment.setArguments(bundle);
        // replace removes any fragment already in the container before adding this one, and commit
        // schedules the change rather than applying it at once.
        ft.replace(getContentContainerId(), mFragment);
        ft.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }

}
