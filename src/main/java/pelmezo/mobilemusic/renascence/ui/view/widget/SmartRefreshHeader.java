/*
 * Supplies the pull-to-refresh header view as a centred image with 12dp padding above and below.
 * The layout's onRefreshing call swaps the still picture for a frame animation and starts it, and
 * onFinish puts the still picture back.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.zendarel.lib_ring.R;

/**
 * Pull-to-refresh header of the app's refresh layouts: the still refresh image while pulling,
 * the refresh frame animation while refreshing (the same pictures as the SpringView header).
 */
public class SmartRefreshHeader extends FrameLayout implements RefreshHeader {

    private final ImageView mImage;

    public SmartRefreshHeader(Context context) {
        super(context);
        // Converts 12dp to pixels by screen density; at density 3 this gives 36px above and below
        // the image.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mImage = new ImageView(context);
        mImage.setImageResource(R.drawable.refresh_head_1);
        addView(mImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
    }

    @Override
    public void onRefreshing() {
        // The cast requires this resource to inflate to an AnimationDrawable; start runs the
        // frames.
        mImage.setImageResource(R.drawable.refresh_header_anim);
        ((AnimationDrawable) mImage.getDrawable()).start();
    }

    @Override
    public void onFinish() {
        // Setting the still picture takes the animated drawable out of the view, so the next pull
        // starts on the first image again.
        mImage.setImageResource(R.drawable.refresh_head_1);
    }
}
