/*
 * Butter Knife binder that finds the delegate's RecyclerView and empty layout, and makes the empty
 * layout's clicks call emptyClick. unbind clears the fields and detaches that listener, and a
 * second unbind throws.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class MyAudioRingFragmentDelegate_ViewBinding implements Unbinder {
  private MyAudioRingFragmentDelegate target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View emptyView;

  @UiThread
  public MyAudioRingFragmentDelegate_ViewBinding(final MyAudioRingFragmentDelegate target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_audio_ring_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'emptyClick'");
    target.mEmptyView = Utils.castView(view, R.id.empty_view, "field 'mEmptyView'", EmptyLayout.class);
    emptyView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid taps trigger one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is reported to UEMAgent before it is forwarded to the delegate.
        UEMAgent.onClick(p0);
        target.emptyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAudioRingFragmentDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;

    // Removing the listener stops the view from keeping the delegate alive through the anonymous
    // class.
    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
