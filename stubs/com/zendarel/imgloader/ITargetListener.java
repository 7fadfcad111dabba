package com.zendarel.imgloader;

/**
 * Stand-in for the maker's image loader library (not served): receives a loaded image instead of
 * an ImageView.
 */
public interface ITargetListener<T> {

    void onSuccess(T resource);

    void onError(ImgException e);
}
