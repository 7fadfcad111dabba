/*
 * Binds a RingVoiceOrderFragmentDelegate to its inflated layout. The constructor assigns the
 * delegate's view fields from the source tree. It also puts click listeners on the back, empty,
 * gift and share views that pass each click to the agent's onClick hook and then call
 * finishFragment, onEmptyClick, giveRingVoice or shareRingVoice. Those four views are kept here so
 * unbind can remove their listeners. unbind clears the delegate's sixteen view fields and these
 * references, and it may be called only once.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.renascence.ui.view.widget.CustomToolBar;

import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class RingVoiceOrderFragmentDelegate_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which lets a second unbind call be detected.
     */
    private RingVoiceOrderFragmentDelegate target;
    private View         viewBack;
    private View         viewEmpty;
    private View         viewGift;
    private View         viewShare;

    @UiThread
    public RingVoiceOrderFragmentDelegate_ViewBinding(RingVoiceOrderFragmentDelegate target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException, quoting its description, if the id is
        // missing or the view has another class, so a changed layout fails during binding.
        target.imgRingBackground = Utils.findRequiredViewAsType(source, R.id.img_ring_background, "field 'imgRingBackground'", ImageView.class);
        target.imgRingBackgroundMask = Utils.findRequiredViewAsType(source, R.id.img_ring_background_mask, "field 'imgRingBackgroundMask'", ImageView.class);
        target.imgRingBackgroundBottom = Utils.findRequiredViewAsType(source, R.id.img_ring_background_bottom, "field 'imgRingBackgroundBottom'", ImageView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        // The description names both the field and the method because this view supplies both.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'finishFragment'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        this.viewBack = view;
        // The debouncing listener drops rapid repeat clicks. The anonymous class captures the
        // constructor's target parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.finishFragment();
            }
        });
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", CustomToolBar.class);
        target.rlvRingVoiceOrder = Utils.findRequiredViewAsType(source, R.id.rlv_ring_voice_order, "field 'rlvRingVoiceOrder'", RecyclerView.class);
        // The local is reused; the back view is already held in viewBack.
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onEmptyClick'");
        target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        this.viewEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onEmptyClick();
            }
        });
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", CoordinatorLayout.class);
        target.ivRingVoiceLike = Utils.findRequiredViewAsType(source, R.id.iv_ring_voice_like, "field 'ivRingVoiceLike'", ImageView.class);
        target.ivRingVoiceLikeAnim1 = Utils.findRequiredViewAsType(source, R.id.iv_ring_voice_like_anim_1, "field 'ivRingVoiceLikeAnim1'", ImageView.class);
        target.ivRingVoiceLikeAnim2 = Utils.findRequiredViewAsType(source, R.id.iv_ring_voice_like_anim_2, "field 'ivRingVoiceLikeAnim2'", ImageView.class);
        View childView = Utils.findRequiredView(source, R.id.iv_ring_voice_gift, "field 'ivRingVoiceGift' and method 'giveRingVoice'");
        target.ivRingVoiceGift = Utils.castView(childView, R.id.iv_ring_voice_gift, "field 'ivRingVoiceGift'", ImageView.class);
        this.viewGift = childView;
        childView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.giveRingVoice();
            }
        });
        target.ivRingVoiceOrder = Utils.findRequiredViewAsType(source, R.id.iv_ring_voice_order, "field 'ivRingVoiceOrder'", TextView.class);
        // No type is passed because the field is declared as a plain View.
        target.rlRingVoiceOrderBottomBar = Utils.findRequiredView(source, R.id.rl_ring_voice_order_bottom_bar, "field 'rlRingVoiceOrderBottomBar'");
        // The share icon has a click handler but no field, so viewShare is the only reference to
        // it kept here.
        View ivRingVoiceShare = Utils.findRequiredView(source, R.id.iv_ring_voice_share, "method 'shareRingVoice'");
        this.viewShare = ivRingVoiceShare;
        ivRingVoiceShare.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.shareRingVoice();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RingVoiceOrderFragmentDelegate target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first makes any later unbind call throw at the check above.
        this.target = null;
        target.imgRingBackground = null;
        target.imgRingBackgroundMask = null;
        target.imgRingBackgroundBottom = null;
        target.appBar = null;
        target.back = null;
        target.txTitle = null;
        target.toolBar = null;
        target.rlvRingVoiceOrder = null;
        target.emptyView = null;
        target.dataLayout = null;
        target.ivRingVoiceLike = null;
        target.ivRingVoiceLikeAnim1 = null;
        target.ivRingVoiceLikeAnim2 = null;
        target.ivRingVoiceGift = null;
        target.ivRingVoiceOrder = null;
        target.rlRingVoiceOrderBottomBar = null;
        // Each listener still holds the captured target, so removing the listeners stops these
        // views from keeping the delegate reachable.
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
        this.viewEmpty.setOnClickListener(null);
        this.viewEmpty = null;
        this.viewGift.setOnClickListener(null);
        this.viewGift = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
    }
}
