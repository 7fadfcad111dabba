/*
 * Connects WonderfulTopicDelegate's fields to its views and routes taps on the empty view to
 * `onEmptyClick`. The constructor resolves the empty view once and uses it both for the field and
 * for a debounced click listener. That listener reports the click to `UEMAgent` first and then
 * calls the delegate. `unbind` may run once; it nulls the fields, removes the listener and throws
 * if called again.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class WonderfulTopicDelegate_ViewBinding implements Unbinder {
    private WonderfulTopicDelegate target;

    /**
     * Kept so that `unbind` can detach the click listener from the same view.
     */
    private View emptyView;

    @UiThread
    public WonderfulTopicDelegate_ViewBinding(final WonderfulTopicDelegate target, View source) {
        this.target = target;

        // One lookup serves both the field and the click binding, so the error text names both.
        View view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty' and method 'onEmptyClick'");
        target.empty = Utils.castView(view, R.id.empty_view, "field 'empty'",EmptyLayout.class);
        emptyView = view;
        // `DebouncingOnClickListener` drops repeat clicks that arrive before it re-enables itself,
        // so rapid taps do not start several loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                // The click is reported before the delegate handles it.
                UEMAgent.onClick(clickedView);
                target.onEmptyClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_idol_information_station, "field 'recyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mTitleBar'", SkinCustomTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WonderfulTopicDelegate target = this.target;
        // A null `target` means `unbind` already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty = null;
        target.recyclerView = null;
        target.mTitleBar = null;

        // Removing the listener ends the view's hold on the anonymous listener, which holds the
        // delegate.
        emptyView.setOnClickListener(null);
        emptyView = null;
    }
}
