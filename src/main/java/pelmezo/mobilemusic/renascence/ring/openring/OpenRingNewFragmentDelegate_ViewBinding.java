/*
 * Connects the delegate's annotated fields and click handlers to the inflated layout. The
 * constructor looks up every required view in source, casts it and stores it in the delegate's
 * fields. The open button and the empty layout also get debouncing click listeners, which record
 * the click with UEMAgent and then call openFunction or onEmptyClick. unbind reverses all of this
 * and may be called only once.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.design.navigation.CustomTitleBar;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class OpenRingNewFragmentDelegate_ViewBinding implements Unbinder {
    /**
     * Delegate being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private OpenRingNewFragmentDelegate target;

    /**
     * view2131493950 keeps the open button and view2131493462 keeps the empty layout. This lets
     * unbind detach their listeners after the delegate's fields are cleared.
     */
    private View view2131493950;
    private View view2131493462;

    @UiThread
    public OpenRingNewFragmentDelegate_ViewBinding(final OpenRingNewFragmentDelegate target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the field if the view is
        // missing, so the layout must contain every bound id.
        target.mCustomBar = Utils.findRequiredViewAsType(source, R.id.skin_custom_bar, "field 'mCustomBar'", CustomTitleBar.class);
        // The open button is fetched as a plain View first. That one reference can then be cast
        // into the field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'openFunction'");
        target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
        view2131493950 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap calls openFunction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                UEMAgent.onClick(view);
                target.openFunction();
            }
        });
        target.tv_ring_type = Utils.findRequiredViewAsType(source, R.id.tv_ring_type, "field 'tv_ring_type'", TextView.class);
        target.tv_ring_notice = Utils.findRequiredViewAsType(source, R.id.tv_ring_notice, "field 'tv_ring_notice'", TextView.class);
        target.tv_ring_price = Utils.findRequiredViewAsType(source, R.id.tv_ring_price, "field 'tv_ring_price'", TextView.class);
        target.tv_ring_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_ring_price_unit, "field 'tv_ring_price_unit'", TextView.class);
        target.tv_open_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_open_notice_title, "field 'tv_open_notice_title'", TextView.class);
        target.tv_open_notice_content = Utils.findRequiredViewAsType(source, R.id.tv_open_notice_content, "field 'tv_open_notice_content'", TextView.class);
        target.tv_permission_title = Utils.findRequiredViewAsType(source, R.id.tv_permission_title, "field 'tv_permission_title'", TextView.class);
        target.tv_permission_content = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tv_permission_content'", TextView.class);
        target.iv_open_ring_new = Utils.findRequiredViewAsType(source, R.id.iv_ring_open_new, "field 'iv_open_ring_new'", ImageView.class);
        target.ll_ring_price = Utils.findRequiredViewAsType(source, R.id.ll_ring_price, "field 'll_ring_price'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.open_empty_view_new, "field 'mEmptyLayout' and method 'onEmptyClick'");
        target.mEmptyLayout = Utils.castView(view, R.id.open_empty_view_new, "field 'mEmptyLayout'", EmptyLayout.class);
        view2131493462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                UEMAgent.onClick(view);
                target.onEmptyClick();
            }
        });
        target.tvTongQuanTips = Utils.findRequiredViewAsType(source, R.id.tv_tong_quan_tips, "field 'tvTongQuanTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenRingNewFragmentDelegate target = this.target;
        // A second unbind fails at once instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomBar = null;
        target.tv_open = null;
        target.tv_ring_type = null;
        target.tv_ring_notice = null;
        target.tv_ring_price = null;
        target.tv_ring_price_unit = null;
        target.tv_open_notice_title = null;
        target.tv_open_notice_content = null;
        target.tv_permission_title = null;
        target.tv_permission_content = null;
        target.iv_open_ring_new = null;
        target.ll_ring_price = null;
        target.mEmptyLayout = null;
        target.tvTongQuanTips = null;

        // The listeners are removed so the views no longer hold the delegate through these
        // anonymous listeners.
        view2131493950.setOnClickListener(null);
        view2131493950 = null;
        view2131493462.setOnClickListener(null);
        view2131493462 = null;
    }
}
