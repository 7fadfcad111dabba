/*
 * Gathers the view building that every card holder uses, so sizes, text styling, cover loading and
 * action routing behave the same across rows. All members are static and none of them keep state.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pelmezo.mobilemusic.launch.RingServiceManager;

import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;

/**
 * Small helpers shared by the card view holders: sizes, text views, cover images and opening a
 * card's action URL.
 */
public final class CardViews {

    private CardViews() {
    }

    public static int dp(Context context, float dp) {
        // Rounds halves up: 13dp at density 1.5 is 19.5 + 0.5 = 20.0, cast to 20.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static TextView text(Context context, float sp, int color, int maxLines) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setMaxLines(maxLines);
        // Text beyond maxLines is cut with an ellipsis at the end.
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    public static ImageView image(Context context) {
        ImageView view = new ImageView(context);
        // CENTER_CROP fills the view's bounds and crops the picture instead of leaving bars.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    /** Loads a cover, showing the ring cover placeholder while loading or on failure. */
    public static void loadImage(Activity activity, String url, ImageView view) {
        MiguImgLoader.with(activity).load(url).placeholder(R.drawable.bitmapcover_ringtone)
                .error(R.drawable.bitmapcover_ringtone).centerCrop().into(view);
    }

    /** Shows text, or hides the view when there is none. */
    public static void setText(TextView view, String text) {
        view.setText(text);
        // Both null and empty text set GONE, so the view also gives up its layout space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Opens a card's action URL through the router; an empty URL does nothing. */
    public static void open(Activity activity, String actionUrl) {
        if (!TextUtils.isEmpty(actionUrl)) {
            RingServiceManager.routeToPage(activity, actionUrl, "", 0, false, null);
        }
    }
}
