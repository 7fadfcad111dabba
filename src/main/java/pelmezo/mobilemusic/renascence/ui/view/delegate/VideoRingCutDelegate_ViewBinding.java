/*
 * Binds the views of a VideoRingCutDelegate layout into the target's fields and routes clicks on
 * five views to the target's onClick, then reverses both in unbind. Every view is found by id in
 * the source and checked for type, so a missing or mismatched view fails during construction. The
 * five clickable views are kept in this object's own fields because unbind needs them to remove
 * the listeners. One of them, video_ring_onlysave_btn, has no field on the target at all. The
 * target field marks whether the bindings are live, and unbind is valid only once.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.meicam.edit.LiveWindow;
import com.meicam.edit.timelineeditor.NvsTimelineEditor;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class VideoRingCutDelegate_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private VideoRingCutDelegate target;
    /**
     * These views received a click listener and are held here only for unbind; the target never
     * sees these fields.
     */
    private View localSetBtnClickView;
    private View noticeClickView;
    private View onlySaveClickView;
    private View playBtnClickView;
    private View setBtnClickView;

    @UiThread
    public VideoRingCutDelegate_ViewBinding(final VideoRingCutDelegate target, View source) {
        this.target = target;
        // The type check throws if the view with this id is not a LiveWindow, and the same applies
        // to NvsTimelineEditor on the next line.
        target.mLiveWindow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_livewindow, "field 'mLiveWindow'", LiveWindow.class);
        target.mNvsTimelineEditor = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_nvstimelineeditor, "field 'mNvsTimelineEditor'", NvsTimelineEditor.class);
        target.mTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_time, "field 'mTime'", TextView.class);
        // The play image is both a field and a click source, so it is fetched once as a View and
        // cast afterward.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.video_ring_play_iv, "field 'mPlayBtnImg' and method 'onClick'");
        target.mPlayBtnImg = butterknife.internal.Utils.castView(view, R.id.video_ring_play_iv, "field 'mPlayBtnImg'", ImageView.class);
        this.playBtnClickView = view;
        // Each click is passed to UEMAgent.onClick and then to target.onClick; the debouncing
        // listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onClick(v);
            }
        });
        target.titleBack = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_cut_title_back, "field 'titleBack'", ImageView.class);
        // titleBack, title_90 and title_4 are bound as image views with no listener here, so this
        // binding does not route clicks on them.
        target.title_90 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_cut_title_90, "field 'title_90'", ImageView.class);
        target.title_4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_cut_title_4, "field 'title_4'", ImageView.class);
        // The notice is a LinearLayout used as a click target, so a tap anywhere inside the layout
        // reaches target.onClick.
        View view2 = butterknife.internal.Utils.findRequiredView(source, R.id.video_ring_notice, "field 'noticeLayout' and method 'onClick'");
        target.noticeLayout = butterknife.internal.Utils.castView(view2, R.id.video_ring_notice, "field 'noticeLayout'", LinearLayout.class);
        this.noticeClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onClick(v);
            }
        });
        target.mSeekBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edit_seekbar, "field 'mSeekBar'", SeekBar.class);
        target.video_ring_set_llt = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_ring_set_llt, "field 'video_ring_set_llt'", LinearLayout.class);
        // mv_video_ring_set_btn and local_video_ring_set_btn come from different ids but share the
        // same onClick handler, which receives the clicked view to tell them apart.
        View view3 = butterknife.internal.Utils.findRequiredView(source, R.id.mv_video_ring_set_btn, "field 'mv_video_ring_set_btn' and method 'onClick'");
        target.mv_video_ring_set_btn = butterknife.internal.Utils.castView(view3, R.id.mv_video_ring_set_btn, "field 'mv_video_ring_set_btn'", Button.class);
        this.setBtnClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onClick(v);
            }
        });
        View view4 = butterknife.internal.Utils.findRequiredView(source, R.id.video_ring_set_btn, "field 'local_video_ring_set_btn' and method 'onClick'");
        target.local_video_ring_set_btn = butterknife.internal.Utils.castView(view4, R.id.video_ring_set_btn, "field 'local_video_ring_set_btn'", Button.class);
        this.localSetBtnClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onClick(v);
            }
        });
        target.rl_top = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // Bound for its click only: the description names just the method and no target field
        // receives this view, so onlySaveClickView is its only reference here.
        View view5 = butterknife.internal.Utils.findRequiredView(source, R.id.video_ring_onlysave_btn, "method 'onClick'");
        this.onlySaveClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                UEMAgent.onClick(v);
                target.onClick(v);
            }
        });
    }

    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null.
        VideoRingCutDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeat call throws at the check above instead of clearing twice.
        this.target = null;
        target.mLiveWindow = null;
        target.mNvsTimelineEditor = null;
        target.mTime = null;
        target.mPlayBtnImg = null;
        target.titleBack = null;
        target.title_90 = null;
        target.title_4 = null;
        target.noticeLayout = null;
        target.mSeekBar = null;
        target.video_ring_set_llt = null;
        target.mv_video_ring_set_btn = null;
        target.local_video_ring_set_btn = null;
        target.rl_top = null;
        // All five stored views are detached, including the onlysave button, because each
        // anonymous listener captures target and would keep it reachable from the view.
        this.playBtnClickView.setOnClickListener(null);
        this.playBtnClickView = null;
        this.noticeClickView.setOnClickListener(null);
        this.noticeClickView = null;
        this.setBtnClickView.setOnClickListener(null);
        this.setBtnClickView = null;
        this.localSetBtnClickView.setOnClickListener(null);
        this.localSetBtnClickView = null;
        this.onlySaveClickView.setOnClickListener(null);
        this.onlySaveClickView = null;
    }
}
