package com.zendarel.imgloader.glidewrapper;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zendarel.imgloader.MiguTransform;

/**
 * Stand-in for the maker's image loader library (not served): adapts a {@link MiguTransform} to
 * a Glide 3 bitmap transformation.
 */
public class GlideTransformation extends BitmapTransformation {

    private final MiguTransform mTransform;

    public GlideTransformation(Context context, MiguTransform transform) {
        super(context);
        mTransform = transform;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return mTransform.transform(toTransform, outWidth, outHeight);
    }

    @Override
    public String getId() {
        return "GlideTransformation:" + mTransform.getId();
    }
}
