/*
 * Assigns the three @BindView fields of SearchRingAudioFragment by view id and nulls them on
 * unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package pelmezo.mobilemusic.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRingAudioFragment_ViewBinding implements Unbinder {
  private SearchRingAudioFragment target;

  @UiThread
  public SearchRingAudioFragment_ViewBinding(SearchRingAudioFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_result_audio_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_ring_audio_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRingAudioFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_view = null;
  }
}
