/*
 * Binds three views from an inflated source view into fields of a WonderfulTopicDetailDelegate,
 * and sends clicks on the empty layout to the target's onEmptyClick after reporting them to
 * UEMAgent. unbind undoes this exactly once: it nulls the fields, detaches the click listener and
 * clears the target, so a second call throws.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import pelmezo.mobilemusic.ui.view.SkinMarqueeTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class WonderfulTopicDetailDelegate_ViewBinding implements Unbinder {
  private WonderfulTopicDetailDelegate target;

  /**
   * Held only so unbind can detach the click listener it set on the empty layout.
   */
  private View emptyView;

  @UiThread
  public WonderfulTopicDetailDelegate_ViewBinding(final WonderfulTopicDetailDelegate target, View source) {
    this.target = target;

    View view;
    // The same view serves as the mEmptyLayout field and as the click source, so one lookup feeds
    // both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onEmptyClick'");
    target.mEmptyLayout = butterknife.internal.Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.onEmptyClick(v);
      }
    });
    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.marqueeTitleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.skin_marquee_bar, "field 'marqueeTitleBar'", SkinMarqueeTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulTopicDetailDelegate target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of writing
    // into a delegate that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mRecyclerView = null;
    target.marqueeTitleBar = null;

    emptyView.setOnClickListener(null);
    emptyView = null;
  }
}
