/*
 * Connects the views of an inflated layout to the fields of a VideoRingUploadFragment, then later
 * clears them. The constructor looks up each view by resource id and casts it to the field's type,
 * then stores the fragment as target. unbind nulls the same fields and the target, so each binding
 * can be unbound once, and a second call throws.
 */
package com.zendarel.lib_ring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendarel.lib_ring.R;

public class VideoRingUploadFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields were filled; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private VideoRingUploadFragment target;

    @UiThread
    public VideoRingUploadFragment_ViewBinding(VideoRingUploadFragment videoRingUploadFragment, View view) {
        this.target = videoRingUploadFragment;
        // Each lookup passes a text naming the field, so the error for a missing or wrongly typed
        // view says which field failed; if a lookup throws, the fields assigned before it stay
        // set.
        videoRingUploadFragment.uploadEdit = Utils.findRequiredViewAsType(view, R.id.edt, "field 'uploadEdit'", EditText.class);
        videoRingUploadFragment.publicLayout = Utils.findRequiredViewAsType(view, R.id.ll_local, "field 'publicLayout'", LinearLayout.class);
        videoRingUploadFragment.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        videoRingUploadFragment.cancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'cancel'", TextView.class);
        videoRingUploadFragment.ok = Utils.findRequiredViewAsType(view, R.id.tv_do, "field 'ok'", TextView.class);
        videoRingUploadFragment.inputLayout = Utils.findRequiredViewAsType(view, R.id.upload_ll_1, "field 'inputLayout'", LinearLayout.class);
        videoRingUploadFragment.uploadingLayout = Utils.findRequiredViewAsType(view, R.id.upload_ll_2, "field 'uploadingLayout'", LinearLayout.class);
        videoRingUploadFragment.uploadingProgress = Utils.findRequiredViewAsType(view, R.id.upload_video_ring_uploading_progress, "field 'uploadingProgress'", TextView.class);
        videoRingUploadFragment.uploadingTitle = Utils.findRequiredViewAsType(view, R.id.upload_video_ring_uploading_title, "field 'uploadingTitle'", TextView.class);
        videoRingUploadFragment.uploadingCancel = Utils.findRequiredViewAsType(view, R.id.upload_video_ring_uploading_cancel, "field 'uploadingCancel'", TextView.class);
        videoRingUploadFragment.finishLayout = Utils.findRequiredViewAsType(view, R.id.upload_ll_3, "field 'finishLayout'", LinearLayout.class);
        videoRingUploadFragment.finishCancel = Utils.findRequiredViewAsType(view, R.id.upload_video_ring_uploading_finish_cancel, "field 'finishCancel'", TextView.class);
        // The root view must be a RelativeLayout in the layout, or this lookup fails like the
        // others.
        videoRingUploadFragment.dialogRootLayout = Utils.findRequiredViewAsType(view, R.id.dialog_root_layout, "field 'dialogRootLayout'", RelativeLayout.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so these fields are still
     * cleared.
     */
    @CallSuper
    public void unbind() {
        VideoRingUploadFragment videoRingUploadFragment = this.target;
        // A null target means unbind already ran; throwing stops a second call from passing
        // unnoticed.
        if (videoRingUploadFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped first, so the binding no longer refers to the fragment even while
        // the fields are being cleared.
        this.target = null;
        // The thirteen fields cleared here are exactly those assigned in the constructor; a field
        // added there must also be nulled here, or the fragment keeps a reference to that view.
        videoRingUploadFragment.uploadEdit = null;
        videoRingUploadFragment.publicLayout = null;
        videoRingUploadFragment.checkBox = null;
        videoRingUploadFragment.cancel = null;
        videoRingUploadFragment.ok = null;
        videoRingUploadFragment.inputLayout = null;
        videoRingUploadFragment.uploadingLayout = null;
        videoRingUploadFragment.uploadingProgress = null;
        videoRingUploadFragment.uploadingTitle = null;
        videoRingUploadFragment.uploadingCancel = null;
        videoRingUploadFragment.finishLayout = null;
        videoRingUploadFragment.finishCancel = null;
        videoRingUploadFragment.dialogRootLayout = null;
    }
}
