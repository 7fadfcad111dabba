package com.zendarel.imgloader.glidewrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.zendarel.imgloader.MiguTransform;

/**
 * Stand-in for the maker's image loader library (not served): tints an image in one colour,
 * keeping its shape (its alpha).
 */
public class SetColorTransform implements MiguTransform {

    private final int mColor;

    public SetColorTransform(Context context, int color) {
        mColor = color;
    }

    @Override
    public Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(mColor, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        return "SetColorTransform:" + mColor;
    }
}
