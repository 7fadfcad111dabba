/*
 * Butter Knife binder that fills the delegate's RecyclerView field from the source view and clears
 * it on unbind.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class MyAudioRingNotDelegate_ViewBinding implements Unbinder {
  private MyAudioRingNotDelegate target;

  @UiThread
  public MyAudioRingNotDelegate_ViewBinding(MyAudioRingNotDelegate target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or names a view that is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_audio_ring_not_cmcc_view_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAudioRingNotDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mRecyclerView = null;
  }
}
