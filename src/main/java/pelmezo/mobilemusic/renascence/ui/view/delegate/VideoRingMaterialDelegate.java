/*
 * Places a VideoRingMaterialFragment, built by its newInstance factory from the activity's intent
 * extras, in the content container, and returns it from getContentFragment after initWidget.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.VideoRingMaterialFragment;

/**
 * 视讯彩铃素材
 */

public class VideoRingMaterialDelegate extends FragmentUIContainerDelegate {

    /**
     * Package-private and null until initWidget creates the fragment.
     */
    Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentTransaction ft = ((AppCompatActivity) getActivity())
                .getSupportFragmentManager().beginTransaction();
        mFragment = VideoRingMaterialFragment.newInstance(getActivity().getIntent().getExtras());
        ft.replace(getContentContainerId(), mFragment);
        ft.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
