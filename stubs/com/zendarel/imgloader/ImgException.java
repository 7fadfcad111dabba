package com.zendarel.imgloader;

/**
 * Stand-in for the maker's image loader library (not served): a failed image load, wrapping the
 * cause Glide reported (which may be null).
 */
public class ImgException extends Exception {

    public ImgException(Throwable cause) {
        super(cause == null ? "image load failed" : cause.getMessage(), cause);
    }
}
