/*
 * Hosts a RingEditFragment built by newInstance from the launching activity's intent extras,
 * placed into the content container with a replace transaction.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.renascence.ui.fragment.RingEditFragment;

public class RingEditDelegate extends FragmentUIContainerDelegate {

   /**
    * Null until initWidget has run, so getContentFragment returns null before that.
    */
   Fragment mFragment;

   @Override
   public void initWidget() {
      FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The extras go to the factory method rather than setArguments directly.
      mFragment = RingEditFragment.newInstance(getActivity().getIntent().getExtras());
      transaction.replace(getContentContainerId(), mFragment);
      transaction.commit();
   }

   @Override
   public Fragment getContentFragment() {
      return mFragment;
   }
}
