/*
 * Hosts the ring voice order screen. initWidget builds a RingVoiceOrderFragment from the launching
 * intent's extras, replaces the content container with it and commits. getContentFragment returns
 * the fragment it created, which is null until initWidget has run.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.RingVoiceOrderFragment;

public class RingVoiceOrderActivityDelegate extends FragmentUIContainerDelegate{

	Fragment mFragment;
	@Override
	public void initWidget() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Bundle bundle = getActivity().getIntent().getExtras();
        mFragment = RingVoiceOrderFragment.newInstance(bundle);
        // replace removes any fragment already in the container, so calling initWidget again
        // leaves only the newest fragment.
        transaction.replace(getContentContainerId(), mFragment);
        transaction.commit();
	}

	@Override
	public Fragment getContentFragment() {
		return mFragment;
	}
}
