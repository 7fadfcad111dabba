/*
 * Binds a RingPickUpVoiceFragmentDelegate to its inflated layout. The constructor looks up each
 * required view in the source tree and stores it in the matching target field. For the retry,
 * make-voice and play views it also installs a click listener that passes each click to the
 * agent's onClick hook and then to the target's handler. It keeps its own references to those
 * three clickable views so that unbind can detach their listeners. unbind may run once, after the
 * constructor: it nulls the target's view fields and the listeners, and a second call throws.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelmezo.mobilemusic.ui.view.MyDownProgressBar;
import pelmezo.mobilemusic.ui.view.RingProgressBar;

import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class RingPickUpVoiceFragmentDelegate_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses the null value to detect a repeated call.
     */
    private RingPickUpVoiceFragmentDelegate target;
    private View         viewRetryLoad;
    private View         viewMadeVoice;
    private View         viewPlay;

    @UiThread
    public RingPickUpVoiceFragmentDelegate_ViewBinding(RingPickUpVoiceFragmentDelegate target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the
        // description text, when the id is absent or the view has the wrong class, so a layout
        // mismatch fails here at bind time.
        target.mRingDes = Utils.findRequiredViewAsType(source, R.id.tv_ring_des, "field 'mRingDes'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_retry_load_btn, "field 'mRetryLoad' and method 'onRetryLoadClick'");
        target.mRetryLoad = Utils.castView(view, R.id.tv_retry_load_btn, "field 'mRetryLoad'", TextView.class);
        this.viewRetryLoad = view;
        // A debouncing listener ignores rapid repeat clicks. The anonymous class captures the
        // constructor's target parameter, so it keeps the delegate reachable until unbind removes
        // it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onRetryLoadClick(v);
            }
        });
        View childView = Utils.findRequiredView(source, R.id.tv_made_voice_btn, "field 'mMadeVoiceBtn' and method 'onMadeBtnClick'");
        target.mMadeVoiceBtn = Utils.castView(childView, R.id.tv_made_voice_btn, "field 'mMadeVoiceBtn'", TextView.class);
        this.viewMadeVoice = childView;
        childView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onMadeBtnClick(v);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mProgressBar'", MyDownProgressBar.class);
        target.mRingBg = Utils.findRequiredViewAsType(source, R.id.iv_ring_bg, "field 'mRingBg'", ImageView.class);
        // Reusing the local loses nothing, because the make-voice view is already held in
        // viewMadeVoice.
        childView = Utils.findRequiredView(source, R.id.img_ring_play, "field 'mPlayButtion' and method 'onPlayClick'");
        target.mPlayButtion = Utils.castView(childView, R.id.img_ring_play, "field 'mPlayButtion'", ImageView.class);
        this.viewPlay = childView;
        childView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onPlayClick(v);
            }
        });
        target.mRingProgressBar = Utils.findRequiredViewAsType(source, R.id.bar_ring_play, "field 'mRingProgressBar'", RingProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RingPickUpVoiceFragmentDelegate target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before anything else means any later call hits the check above.
        this.target = null;
        target.mRingDes = null;
        target.mRetryLoad = null;
        target.mMadeVoiceBtn = null;
        target.mProgressBar = null;
        target.mRingBg = null;
        target.mPlayButtion = null;
        target.mRingProgressBar = null;
        // Removing the listeners drops the captured target reference that each listener still
        // holds, even after this.target is null.
        this.viewRetryLoad.setOnClickListener(null);
        this.viewRetryLoad = null;
        this.viewMadeVoice.setOnClickListener(null);
        this.viewMadeVoice = null;
        this.viewPlay.setOnClickListener(null);
        this.viewPlay = null;
    }
}
