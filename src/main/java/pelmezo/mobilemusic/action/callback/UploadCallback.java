/*
 * Defines how an upload reports back to its caller: a call before sending, repeated progress
 * calls, then success with the parsed LocalMvCutUploadResult or the Exception that stopped it.
 */
package pelmezo.mobilemusic.action.callback;

import pelmezo.mobilemusic.bean.LocalMvCutUploadResult;

/**
 * 文件上传的回调, on the main thread: uploadBefore, upProgress (bytes sent, total bytes, fraction
 * 0..1, bytes per second) while sending, then uploadSuccess with the server's answer or
 * uploadError.
 */
public interface UploadCallback {

    void uploadBefore();

    void uploadSuccess(LocalMvCutUploadResult uploadResult);

    void uploadError(Exception e);

    void upProgress(long currentSize, long totalSize, float progress, long networkSpeed);
}
