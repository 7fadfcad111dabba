/*
 * A pull-to-refresh header with a single image. The image shows a still frame, switches to a frame
 * animation while a refresh runs and goes back to the still frame when the refresh ends. The other
 * drag callbacks do nothing.
 */
package pelmezo.mobilemusic.ui.music_lib.friendring;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelmezo.mobilemusic.ui.view.springview.BaseHeader;

import com.zendarel.lib_ring.R;

public class SpringViewHeader extends BaseHeader {

    private ImageView progressBar;

    /**
     * The context argument is not stored.
     */
    public SpringViewHeader(Activity context) {
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Because attachToRoot is true, the header is added straight into viewGroup and the
        // returned view is viewGroup itself, which the lookup below searches.
        View view = inflater.inflate(R.layout.springview_header, viewGroup, true);
        progressBar = (ImageView) view.findViewById(R.id.pull_to_refresh_progress);
        progressBar.setImageResource(R.drawable.refresh_head_1);
        return null;
    }

    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public void onDropAnim(View rootView, int dy) {

    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {

    }

    @Override
    public void onStartAnim() {
        // Needs getView to have run first, because progressBar is set only there. The cast needs
        // refresh_header_anim to be a frame-animation drawable.
        progressBar.setImageResource(R.drawable.refresh_header_anim);
        AnimationDrawable mFrameAnimation = (AnimationDrawable) progressBar.getDrawable();
        mFrameAnimation.start();
    }

    @Override
    public void onFinishAnim() {
        // Putting the still image back replaces the running animation drawable in the view.
        progressBar.setImageResource(R.drawable.refresh_head_1);
    }
}
