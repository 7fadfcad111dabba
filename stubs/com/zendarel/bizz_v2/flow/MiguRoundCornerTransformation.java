package com.zendarel.bizz_v2.flow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zendarel.imgloader.MiguTransform;

/**
 * Stand-in for the maker's card flow library (not served): rounds an image's corners (radius in
 * pixels), inset from every edge by margin pixels. A Glide 3 bitmap transformation, usable as an
 * image loader transform too.
 */
public class MiguRoundCornerTransformation extends BitmapTransformation implements MiguTransform {

    /** Which corners are rounded. */
    public enum CornerType {
        ALL
    }

    private final Bitmap.Config mConfig;
    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public MiguRoundCornerTransformation(Context context, Bitmap.Config config, int radius, int margin,
                                         CornerType cornerType) {
        super(context);
        mConfig = config;
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return transform(toTransform, outWidth, outHeight);
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, mConfig);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(mMargin, mMargin, width - mMargin, height - mMargin);
        new Canvas(result).drawRoundRect(rect, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "MiguRoundCornerTransformation(radius=" + mRadius + ", margin=" + mMargin
                + ", cornerType=" + mCornerType + ")";
    }
}
