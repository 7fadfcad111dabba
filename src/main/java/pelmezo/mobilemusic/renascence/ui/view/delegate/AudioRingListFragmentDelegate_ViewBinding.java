/*
 * Connects AudioRingListFragmentDelegate's annotated fields and click methods to views inside a
 * source view, and undoes this in unbind. Click listeners report to UEMAgent and then call the
 * delegate's emptyClick or managerClick.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class AudioRingListFragmentDelegate_ViewBinding implements Unbinder {
    private AudioRingListFragmentDelegate target;

    private View emptyView;
    private View managerBtnView;

    /**
     * Each required lookup throws if its id is missing from the source view or has the wrong type.
     * The description string names the field or method in that error.
     */
    @UiThread
    public AudioRingListFragmentDelegate_ViewBinding(final AudioRingListFragmentDelegate target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_audio_ring_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // empty_view is both a field and a click target, so the raw view is also kept in emptyView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'emptyClick'");
        target.mEmptyView = Utils.castView(view, R.id.empty_view, "field 'mEmptyView'", EmptyLayout.class);
        emptyView = view;
        // DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.emptyClick();
            }
        });
        target.mRingEmtyView = Utils.findRequiredViewAsType(source, R.id.ring_empty_layout, "field 'mRingEmtyView'", LinearLayout.class);
        target.mGoSearchRingButton = Utils.findRequiredViewAsType(source, R.id.btn_go_search_ring, "field 'mGoSearchRingButton'", Button.class);

        target.managerLL = Utils.findRequiredViewAsType(source, R.id.ring_manager_ll, "field 'managerLL'", LinearLayout.class);
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvRingTips = Utils.findRequiredViewAsType(source, R.id.ring_tips, "field 'tvRingTips'", TextView.class);
        // The manager button has no field, only a listener, so its view is kept solely in
        // managerBtnView.
        view = Utils.findRequiredView(source, R.id.ring_manager_btn, "method 'managerClick'");
        managerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.managerClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioRingListFragmentDelegate target = this.target;
        // A second unbind throws, because target is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mRingEmtyView = null;
        target.mGoSearchRingButton = null;
        target.managerLL = null;
        target.tvCurrentNum = null;
        target.tvRingTips = null;

        // The listeners are removed so the views no longer reference the delegate.
        emptyView.setOnClickListener(null);
        emptyView = null;
        managerBtnView.setOnClickListener(null);
        managerBtnView = null;
    }
}
