/*
 * Binds the views of a CrbtStitchDelegate layout into the target's fields and wires four of them
 * to its onViewClicked handler, then undoes both in unbind. The constructor looks each view up by
 * id in the source view and fails at once if a view is missing or of the wrong type. It keeps the
 * four clickable views in its own fields so that unbind can detach their listeners. The target
 * reference serves as the bound flag: the constructor sets it and unbind clears it first. The
 * constructor is marked to run on the UI thread, and unbind may be called only once.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.meicam.sdk.NvsLiveWindow;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class CrbtStitchDelegate_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a second call.
     */
    private CrbtStitchDelegate target;
    /**
     * Held only so unbind can remove the listener set in the constructor; the same is true of the
     * three fields below.
     */
    private View backClickView;
    private View effectClickView;
    private View recordClickView;
    private View switchClickView;

    @UiThread
    public CrbtStitchDelegate_ViewBinding(final CrbtStitchDelegate target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException naming the quoted field when the id is
        // absent, so a layout missing any of these ids fails at bind time rather than later
        // through a null field.
        target.mCompileLayout = butterknife.internal.Utils.findRequiredView(source, R.id.compileLayout, "field 'mCompileLayout'");
        target.mLiveWindow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.livewindow, "field 'mLiveWindow'", NvsLiveWindow.class);
        target.mSampleWindow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.samplewindow, "field 'mSampleWindow'", PlayerView.class);
        target.mCaptureLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.capturelayout, "field 'mCaptureLayout'", LinearLayout.class);
        // Fetched once as a plain View and then cast, because the same view both fills mBtnBack
        // and receives the click listener.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = butterknife.internal.Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        this.backClickView = view;
        // Each click goes first to UEMAgent.onClick and then to target.onViewClicked with the
        // clicked view; the debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onViewClicked(v);
            }
        });
        View view2 = butterknife.internal.Utils.findRequiredView(source, R.id.btn_effect, "field 'mEffect' and method 'onViewClicked'");
        target.mEffect = butterknife.internal.Utils.castView(view2, R.id.btn_effect, "field 'mEffect'", Button.class);
        this.effectClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onViewClicked(v);
            }
        });
        // All four listeners call the same onViewClicked and pass the view itself, which is how
        // the target can tell the buttons apart.
        View view3 = butterknife.internal.Utils.findRequiredView(source, R.id.btn_switch, "field 'mSwtich' and method 'onViewClicked'");
        target.mSwtich = butterknife.internal.Utils.castView(view3, R.id.btn_switch, "field 'mSwtich'", Button.class);
        this.switchClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onViewClicked(v);
            }
        });
        target.mShootingTimeTxt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.shootingtimetxt, "field 'mShootingTimeTxt'", TextView.class);
        target.mTotalTimeTxt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.totaltimetxt, "field 'mTotalTimeTxt'", TextView.class);
        // The whole record_layout is the click target; mRecordImageView below is bound without a
        // listener.
        View view4 = butterknife.internal.Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout' and method 'onViewClicked'");
        target.mRecordLayout = butterknife.internal.Utils.castView(view4, R.id.record_layout, "field 'mRecordLayout'", RelativeLayout.class);
        this.recordClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onViewClicked(v);
            }
        });
        target.mRecordImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.record_imageview, "field 'mRecordImageView'", ImageView.class);
        target.mLoadingTxt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tx_loading, "field 'mLoadingTxt'", TextView.class);
        target.topLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_top_crbt_layout, "field 'topLayout'", RelativeLayout.class);
        target.mProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mProgress'", SeekBar.class);
    }

    @CallSuper
    public void unbind() {
        // Copied to a local so the target's fields can still be cleared after this.target is
        // nulled.
        CrbtStitchDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;
        // Nulling these fields means the delegate no longer holds references into the bound view
        // tree.
        target.mCompileLayout = null;
        target.mLiveWindow = null;
        target.mSampleWindow = null;
        target.mCaptureLayout = null;
        target.mBtnBack = null;
        target.mEffect = null;
        target.mSwtich = null;
        target.mShootingTimeTxt = null;
        target.mTotalTimeTxt = null;
        target.mRecordLayout = null;
        target.mRecordImageView = null;
        target.mLoadingTxt = null;
        target.topLayout = null;
        target.mProgress = null;
        // Listeners are removed too, because each anonymous listener captures target, so the view
        // would otherwise keep the delegate reachable.
        this.backClickView.setOnClickListener(null);
        this.backClickView = null;
        this.effectClickView.setOnClickListener(null);
        this.effectClickView = null;
        this.switchClickView.setOnClickListener(null);
        this.switchClickView = null;
        this.recordClickView.setOnClickListener(null);
        this.recordClickView = null;
    }
}
