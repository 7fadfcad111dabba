/*
 * Hosts a RingDIYSelectSongFragment: initWidget puts a new instance into the content container
 * through a replace transaction, and getContentFragment returns that instance.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import pelmezo.mobilemusic.ui.music_lib.ringset.RingDIYSelectSongFragment;

public class RingDIYSelectSongActivityDelegate extends FragmentUIContainerDelegate {
   /**
    * Null until initWidget has run, so getContentFragment returns null before that.
    */
   private Fragment mFragment;

   @Override
   public void initWidget() {
      FragmentManager fragmentManager = ((AppCompatActivity)this.getActivity()).getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      this.mFragment = new RingDIYSelectSongFragment();
      // replace removes whatever fragment the container already holds before adding this one.
      transaction.replace(this.getContentContainerId(), this.mFragment);
      transaction.commit();
   }

   @Override
   public Fragment getContentFragment() {
      return this.mFragment;
   }
}
