/*
 * Connects RingPickUpStepDelegate to its layout. The constructor finds each bound view by id in
 * source, stores it in the delegate, and attaches debounced click listeners that call onEmptyClick
 * and onCloseBtnClick. unbind undoes this once, nulling the fields and removing both listeners.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class RingPickUpStepDelegate_ViewBinding implements Unbinder {
  private RingPickUpStepDelegate target;

  /**
   * Kept so unbind can remove its listener; it is the same view object as target.empty.
   */
  private View emptyView;

  private View closeBackView;

  @UiThread
  public RingPickUpStepDelegate_ViewBinding(final RingPickUpStepDelegate target, View source) {
    this.target = target;

    View view;
    // empty_view is both a field and a click target, so it is looked up once, cast to EmptyLayout
    // for the field, and also given the listener.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty' and method 'onEmptyClick'");
    target.empty = Utils.castView(view, R.id.empty_view, "field 'empty'", EmptyLayout.class);
    emptyView = view;
    // Debouncing drops a repeated tap in the same frame, so one retry is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.onEmptyClick(v);
      }
    });
    // Each lookup throws if the id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_idol_information_station, "field 'recyclerView'", RecyclerView.class);
    target.mRlTitleRootView = Utils.findRequiredViewAsType(source, R.id.rl_titlebar_content, "field 'mRlTitleRootView'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_txt, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close_back, "method 'onCloseBtnClick'");
    closeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UEMAgent.onClick(v);
        target.onCloseBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingPickUpStepDelegate target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.recyclerView = null;
    target.mRlTitleRootView = null;
    target.mTitleText = null;

    // Listeners are removed from both saved views so they stop referencing target.
    emptyView.setOnClickListener(null);
    emptyView = null;
    closeBackView.setOnClickListener(null);
    closeBackView = null;
  }
}
