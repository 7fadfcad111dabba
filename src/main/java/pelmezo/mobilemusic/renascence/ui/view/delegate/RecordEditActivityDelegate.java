/*
 * Places a RecordEditFragment in the container id supplied by the base delegate. initWidget
 * creates the fragment and commits the replace. getContentFragment hands back that same instance,
 * and returns null until initWidget has run.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.ringset.RecordEditFragment;

public class RecordEditActivityDelegate extends FragmentUIContainerDelegate {
    private Fragment mFragment;

    @Override
    public void initWidget() {
        FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        mFragment = new RecordEditFragment();
        ft.replace(getContentContainerId(), mFragment);
        ft.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
