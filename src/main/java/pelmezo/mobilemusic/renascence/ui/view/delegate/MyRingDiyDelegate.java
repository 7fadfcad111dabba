/*
 * Fills the activity's content container with a MyRingDIYFragmentNew that receives the activity
 * intent's extras as its arguments, and hands that fragment back through getContentFragment.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.MyRingDIYFragmentNew;

public class MyRingDiyDelegate extends FragmentUIContainerDelegate {

    /**
     * Stays null until initWidget runs, so getContentFragment returns null before then.
     */
    private Fragment mFragment = null;

    @Override
    public void initWidget() {
        FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction mFragmentTran = fragmentManager.beginTransaction();
        // This is null when the intent carries no extras, and the fragment then gets no arguments.
        Bundle mBundle = getActivity().getIntent().getExtras();
        mFragment = new MyRingDIYFragmentNew();
        mFragment.setArguments(mBundle);
        mFragmentTran.replace(getContentContainerId(), mFragment);
        // commit only schedules the replace, so the fragment's views do not exist yet when this
        // method returns.
        mFragmentTran.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }

}
