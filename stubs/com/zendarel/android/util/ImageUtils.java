package com.zendarel.android.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the maker's Android utility library (not served): image helpers.
 */
public class ImageUtils {

    /**
     * Cuts out of a whole-page (screen sized) skin background the part that lies behind the view,
     * so that the view's own background lines up with the page's. Needs the view laid out; a view
     * of no size gets the drawable back unchanged.
     */
    public static Drawable getCropkinAllPage(View view, Drawable pageDrawable) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (pageDrawable == null || width <= 0 || height <= 0) {
            return pageDrawable;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = view.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-location[0], -location[1]);
        Drawable page = pageDrawable.getConstantState() != null
                ? pageDrawable.getConstantState().newDrawable(view.getResources()).mutate() : pageDrawable;
        page.setBounds(0, 0, Math.max(screenWidth, location[0] + width),
                Math.max(screenHeight, location[1] + height));
        page.draw(canvas);
        return new BitmapDrawable(view.getResources(), bitmap);
    }
}
