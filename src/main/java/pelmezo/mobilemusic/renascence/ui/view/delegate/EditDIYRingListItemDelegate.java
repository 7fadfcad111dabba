/*
 * Hosts the DIY ring list item editor. On initWidget it builds an EditDIYRingListItemFragment from
 * the launching intent's extras and swaps it into the content container. getContentFragment
 * returns that fragment, which is null before initWidget runs.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.EditDIYRingListItemFragment;

public class EditDIYRingListItemDelegate extends FragmentUIContainerDelegate {

    Fragment mFragment;


    @Override
    public void initWidget() {
        FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // getExtras returns null when the intent carries no extras, so newInstance may receive
        // null.
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = EditDIYRingListItemFragment.newInstance(bundle);
        fragmentTransaction.replace(getContentContainerId(), mFragment);
        // commit is asynchronous, so the fragment attaches later even though mFragment is set at
        // once.
        fragmentTransaction.commit();

    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
