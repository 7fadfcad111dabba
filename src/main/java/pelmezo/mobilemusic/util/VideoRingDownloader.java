/*
 * Downloads a video from a remote address into a local directory through NetLoader, and reports
 * the outcome two ways: to the DownloadCallback passed in and as an UploadLocalVideoEntity posted
 * on RxBus under EVENT_CODE_VIDEO_RING_MATERIAL_DOWNLOAD_STATE. getInstance builds a new object on
 * every call, so each caller gets its own downloader, disposable and callback. Starting a download
 * disposes of that instance's previous one first. The static deleteFile helper is separate from
 * the download flow.
 */
package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.text.TextUtils;

import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz_v2.util.FileUtils;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.DownloadProgressCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class VideoRingDownloader {
    /**
     * Handle of the running download; cancelDownload disposes of it and downloadVideoToPath
     * replaces it.
     */
    private Disposable disposable;
    /**
     * The listener methods read this field when they fire, not when the download starts, so events
     * go to the callback set by the most recent downloadVideoToPath call.
     */
    private DownloadCallback callback;
    public static String downloadTag = "VideoRingDownloadUtils";

    public static VideoRingDownloader getInstance() {
        return new VideoRingDownloader();
    }

    /**
     * Same as the other overload, but saves into RingFileUtil.getVideoRingDir(true).
     */
    public void downloadVideo(Activity mActivity, String savePath, long duration, String saveName, DownloadCallback callback) {
        downloadVideoToPath(mActivity, savePath, duration, saveName, callback, RingFileUtil.getVideoRingDir(true));
    }

    public void downloadVideo(Activity mActivity, String savePath, long duration, String saveName, DownloadCallback callback, String saveFilePath) {
        downloadVideoToPath(mActivity, savePath, duration, saveName, callback, saveFilePath);
    }

    /**
     * savePath is the source handed to NetLoader.downLoad, and saveFilePath is the target
     * directory; duration is not used by the download itself and is only copied into the success
     * event.
     */
    public void downloadVideoToPath(Activity mActivity, String savePath, final long duration, final String saveName, DownloadCallback callback, final String saveFilePath) {
        // The callback is stored before the old download is disposed of, so any event the old
        // listener still delivers reaches the new callback.
        this.callback = callback;
        cancelDownload();
        disposable = NetLoader.downLoad(savePath).tag(downloadTag).savePath(saveFilePath).saveName(saveName).execute(new DownloadProgressCallBack<String>() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                LogUtil.e("devuser", "update bytesRead:" + bytesRead + " contentLength:" + contentLength + " done:" + done);
                if (VideoRingDownloader.this.callback != null) {
                    VideoRingDownloader.this.callback.update(bytesRead, contentLength, done);
                }
            }

            @Override
            public void onStart() {
                // The target directory is created, with any missing parents, when the download
                // starts, so the file can be written into it.
                if (!new File(saveFilePath).exists()) {
                    new File(saveFilePath).mkdirs();
                }
            }

            @Override
            public void onComplete(String path) {
                // Success is decided by whether a file exists at the returned path. Both branches
                // post the same event code and differ only in the uploaded flag; the failure
                // entity carries no path or duration.
                UploadLocalVideoEntity video = new UploadLocalVideoEntity();
                if (new File(path).exists()) {
                    LogUtil.e("devuser", "onComplete success:" + path);
                    video.setUploaded(true);
                    video.setFilePath(path);
                    video.setDuration(duration);
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL_DOWNLOAD_STATE, video);
                    if (VideoRingDownloader.this.callback != null) {
                        VideoRingDownloader.this.callback.complete(path);
                    }

                } else {
                    video.setUploaded(false);
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL_DOWNLOAD_STATE, video);
                    if (VideoRingDownloader.this.callback != null) {
                        VideoRingDownloader.this.callback.downloadFail(path);
                    }
                    LogUtil.e("devuser", "onComplete failt:" + path);
                }
            }

            @Override
            public void onError(ApiException e) {
                // On a network error the callback is told first, then the error is passed to
                // Util.toastErrorInfo, and last a failure entity is posted on RxBus.
                if (VideoRingDownloader.this.callback != null) {
                    VideoRingDownloader.this.callback.downloadError(e);
                }
                Util.toastErrorInfo(e);
                UploadLocalVideoEntity video = new UploadLocalVideoEntity();
                video.setUploaded(false);
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_MATERIAL_DOWNLOAD_STATE, video);
            }
        });
    }

    public static void deleteFile(String filePath) {
        LogUtil.e("devuser", "deleteFile:" + filePath);
        // A null or empty path is skipped, so FileUtils.deleteFile only gets a non-empty path.
        if (!TextUtils.isEmpty(filePath)) {
            FileUtils.deleteFile(filePath);
        }
    }

    public void cancelDownload() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface DownloadCallback {
        void update(long bytesRead, long contentLength, boolean done);

        void complete(String path);

        void downloadFail(String path);

        void downloadError(Exception e);
    }
}
