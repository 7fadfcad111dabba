/*
 * Shows a one-button notice about a video ring with no song and forwards both the button tap and
 * the back key to the CloseDialogInterface passed in. The constructor sets up the layout and texts
 * once.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.zendarel.auto_test_by_desc.AutoTestDialog;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.VideoRingCutActivity;
import com.zendarel.uem.amberio.UEMAgent;

public class DiyVideoNoSongDialog extends AutoTestDialog {
    private VideoRingCutActivity.CloseDialogInterface closeDialogInterface;

    public DiyVideoNoSongDialog(@NonNull Context context, VideoRingCutActivity.CloseDialogInterface closeDialogInterface) {
        super(context);
        this.closeDialogInterface = closeDialogInterface;
        initView(context);
    }

    private void initView(Context context) {
        // Window features must be requested before setContentView below, or the request fails.
        requestWindowFeature(1);
        View view = View.inflate(context, R.layout.migu_one_choice_dialog, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.videoring_nosong_tips_title);
        ((TextView) view.findViewById(R.id.tv_describe)).setText(context.getString(R.string.videoring_nosong_tips_content));
        TextView do_btn = (TextView) view.findViewById(R.id.tv_do);
        do_btn.setText(R.string.known);
        do_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Only OK() is called; the dialog does not dismiss itself here, so closing it is
                // left to the callback.
                DiyVideoNoSongDialog.this.closeDialogInterface.OK();
            }
        });
        // A color of 0 has zero alpha, so the window background is transparent and only the
        // inflated layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(view);
        setCancelable(true);
        // The back key still cancels the dialog, but a tap outside it does not.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // super cancels the dialog because it is cancelable, and OK() then runs as it does for a
        // button tap; the interface is never null-checked, so a null one fails only here or on the
        // tap.
        super.onBackPressed();
        this.closeDialogInterface.OK();
    }
}
