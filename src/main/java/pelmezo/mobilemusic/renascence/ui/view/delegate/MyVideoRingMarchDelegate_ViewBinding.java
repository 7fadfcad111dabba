/*
 * Fills the delegate's view fields with views looked up by id in the inflated source view. The
 * lookups are the required kind, so a missing id or a wrong view class fails at bind time instead
 * of later. It also routes the management button's clicks, after reporting them to UEMAgent, to
 * the delegate's managerClick. unbind clears every bound field and the click listener, and it may
 * be called only once.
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

public class MyVideoRingMarchDelegate_ViewBinding implements Unbinder {
    private MyVideoRingMarchDelegate target;
    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View managerBtnView;
    @UiThread
    public MyVideoRingMarchDelegate_ViewBinding(final MyVideoRingMarchDelegate target, View source) {
        this.target = target;
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.my_video_ring_march_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyView= Utils.findRequiredViewAsType(source, R.id.my_video_ring_march_empty, "field 'emptyView'", EmptyLayout.class);
        target.mRingEmtyView= Utils.findRequiredViewAsType(source, R.id.ll_video_ring_empty_layout, "field 'mRingEmtyView'", LinearLayout.class);
        target.mGoSearchRingButton= Utils.findRequiredViewAsType(source, R.id.btn_go_search_video_ring, "field 'mGoSearchRingButton'", Button.class);
        target.managerLL = Utils.findRequiredViewAsType(source, R.id.ring_manager_ll, "field 'managerLL'", LinearLayout.class);
        target.tvCurrentNum = Utils.findRequiredViewAsType(source,R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvRingTips = Utils.findRequiredViewAsType(source, R.id.ring_tips, "field 'tvRingTips'", TextView.class);
        managerBtnView = Utils.findRequiredView(source, R.id.ring_manager_btn, "method 'managerClick'");
        // A debouncing listener drops a click that arrives while one is still being dispatched, so
        // rapid double taps call managerClick once.
        managerBtnView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                UEMAgent.onClick(p0);
                target.managerClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        MyVideoRingMarchDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.mRingEmtyView = null;
        target.mGoSearchRingButton = null;
        target.managerLL = null;
        target.tvCurrentNum = null;
        target.tvRingTips = null;

        managerBtnView.setOnClickListener(null);
        managerBtnView = null;
    }
}
