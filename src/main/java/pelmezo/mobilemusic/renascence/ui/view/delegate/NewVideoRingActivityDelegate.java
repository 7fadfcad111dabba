/*
 * Places a NewVideoRingFragment in the activity's content container when initWidget runs. The
 * activity must be an AppCompatActivity, or the cast throws. The fragment's arguments are the
 * intent extras, or an empty Bundle, plus the container id under "id". getContentFragment returns
 * null until initWidget runs.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.NewVideoRingFragment;

public class NewVideoRingActivityDelegate extends FragmentUIContainerDelegate {
	private Fragment mFragment;

	@Override
	public void initWidget() {
		FragmentTransaction fts =
				((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
		Bundle bundle = getActivity().getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putInt("id",getContentContainerId());
		mFragment = NewVideoRingFragment.newInstance(bundle);
		fts.replace(getContentContainerId(), mFragment);
		fts.commit();
	}

	@Override
	public Fragment getContentFragment() {
		return mFragment;
	}
}
