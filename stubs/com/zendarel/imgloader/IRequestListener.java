package com.zendarel.imgloader;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the maker's image loader library (not served): told when a load that also goes
 * into an ImageView succeeds or fails.
 */
public interface IRequestListener {

    void onSuccess(Drawable drawable);

    void onError(ImgException e);
}
