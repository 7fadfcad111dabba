package pelmezo.mobilemusic.action.upload;

/**
 * 文件上传的回调, the same as {@link pelmezo.mobilemusic.action.callback.UploadCallback} (the DIY
 * ring page imports it from here).
 */
public interface UploadCallback extends pelmezo.mobilemusic.action.callback.UploadCallback {
}
