/*
 * Binds the tab delegate's empty view and RecyclerView from an inflated layout and routes
 * debounced empty-view clicks through UEMAgent.onClick to onEmptyClick. unbind clears both fields
 * and the listener, and throws if it is called twice.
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

public class NewAudioRingTabDelegate_ViewBinding implements Unbinder {
  private NewAudioRingTabDelegate target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View emptyView;

  @UiThread
  public NewAudioRingTabDelegate_ViewBinding(final NewAudioRingTabDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onEmptyClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        UEMAgent.onClick(clickedView);
        target.onEmptyClick(clickedView);
      }
    });
    // Throws if the layout has no recyclerView id or if that view isn't a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAudioRingTabDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeat call fails the check above.
    this.target = null;

    target.mEmptyLayout = null;
    target.mRecyclerView = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
