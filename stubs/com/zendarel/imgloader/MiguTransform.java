package com.zendarel.imgloader;

import android.graphics.Bitmap;

/**
 * Stand-in for the maker's image loader library (not served): a change applied to a loaded
 * bitmap, kept free of Glide; {@link com.zendarel.imgloader.glidewrapper.GlideTransformation}
 * hands it to Glide.
 */
public interface MiguTransform {

    /**
     * Returns the changed bitmap (a new one, or toTransform itself when nothing changes).
     * outWidth and outHeight are the size the image is shown at.
     */
    Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);

    /** A key that tells this transform and its settings apart in Glide's caches. */
    String getId();
}
