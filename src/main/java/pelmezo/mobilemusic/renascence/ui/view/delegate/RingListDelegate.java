/*
 * Fills the container's content area with a RingListFragment and passes it the host activity's
 * intent extras as its arguments. getContentFragment hands out the fragment made in initWidget.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.RingListFragment;

/***
 * 功能描述：普通铃声列表
 */
public class RingListDelegate extends FragmentUIContainerDelegate {
    /**
     * Null until initWidget runs, and getContentFragment returns that null.
     */
    private Fragment mFragment;

    @Override
    public void initWidget() {
        // The cast assumes the host is an AppCompatActivity; any other activity makes it throw
        // ClassCastException.
        FragmentTransaction transaction = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        // getExtras returns null when the intent has no extras, and the fragment then gets null
        // arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = new RingListFragment();
        mFragment.setArguments(bundle);
        // replace removes any fragment already in the container, so calling initWidget again swaps
        // in a new list fragment.
        transaction.replace(getContentContainerId(), mFragment);
        // commit is carried out asynchronously, so the fragment is not yet attached when
        // initWidget returns.
        transaction.commit();
    }

    @Override
    public Fragment getContentFragment() {
        return mFragment;
    }
}
