/*
 * Downloads a file over HTTP with OkHttp into the video ring directory and resumes interrupted
 * downloads. download() cancels any call on this instance's client, works out the local path and
 * reads the byte count saved under the url in RingPreferences. It then either reports completion
 * at once or sends a Range request. The response callback writes the body at the right offset and
 * saves the running count after each chunk. A fresh download presizes the file to the full length,
 * so the file's length later stands for the total size. Listener calls made before the request
 * come on the caller's thread, and later ones on OkHttp's background threads.
 */
package pelmezo.mobilemusic.util;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz_v2.util.LogUtil;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VrbtDownloader {

    /**
     * One client per instance, so cancelDownloads reaches every call started here.
     */
    private OkHttpClient httpClient;
    /**
     * Reused by every download; each request replaces the url and all headers.
     */
    private Request.Builder requestBuilder;

    /**
     * 30-second connect, read and write timeouts and no automatic retry, so a dropped connection
     * reaches the listener as onError.
     */
    public VrbtDownloader() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();

        requestBuilder = new Request.Builder();
    }

    /**
     * 取消下载
     */
    public void cancelDownloads() {
        if (null != httpClient) {
            Dispatcher dispatcher = httpClient.dispatcher();
            // Stops both queued and running calls; their failure then arrives through onFailure or
            // as a read error in onResponse, and either way becomes onError.
            dispatcher.cancelAll();
        }
    }

    /**
     * 获取数据
     *
     * @param url      下载url
     * @param fileName 文件名，为空时取url中的文件名
     * @param listener 下载结果回调
     */
    public void download(final String url, String fileName, final DownloadListener listener) {

        // An empty url returns without any listener call.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Any earlier download on this instance is cancelled, so only the latest one keeps
        // running.
        cancelDownloads();

        final String mFilePath = buildFilePath(url, fileName);
        final long offset;
        int progress = 0;
        File file = new File(mFilePath);
        long downloadBytes = 0;
        long contentLength = 0;

        // The saved count is used only when the file exists; otherwise the download starts at 0.
        offset = getDownloadedBytes(mFilePath, url);
        downloadBytes = offset;

        // A fresh download presizes the file, so its length is taken as the total: 512000 saved of
        // 2048000 gives progress 25, and equal values report 100 and complete with no request.
        if (file.exists() && file.length() > 0) {
            contentLength = file.length();
            progress = (int) (100 * downloadBytes / contentLength);

            if (downloadBytes == contentLength) {
                LogUtil.e("VRBTDownloadUtils", "download-completed-----");
                if (listener != null) {
                    listener.onProgress(100);
                    listener.onCompleted(mFilePath);
                }
                return;
            }
        }

        if (listener != null){
            listener.onProgress(progress);
        }

        File lastFile = new File(mFilePath);
        String seekPosition = "-";

        // An empty file (a failed first try) has no end to give: "bytes=0-0" would fetch one byte.
        if (lastFile.length() > 0) {
            seekPosition += lastFile.length();
        } else {
            try {
                lastFile.createNewFile();
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        // E.g. offset 512000 with a file length of 2048000 gives "bytes=512000-2048000"; an empty
        // file gives the open-ended "bytes=0-".
        String rangeStart = "bytes=" + Long.toString(offset) + seekPosition;
        Headers.Builder builder = new Headers.Builder();
        builder.add("Range", rangeStart);

        Request reuest = requestBuilder.url(url).get().headers(builder.build()).build();
        httpClient.newCall(reuest).enqueue(
                new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.e("VRBTDownloadUtils", "onError-111-" + e.getMessage());
                        if (listener != null)
                            listener.onError(e, e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {

                        InputStream is = null;
                        RandomAccessFile savedFile = null;
                        long downloadedBytes = offset;
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                ResponseBody responseBody = response.body();

                                byte[] buf = new byte[2048];
                                long all = responseBody.contentLength();
                                is = responseBody.byteStream();

                                String path = RingFileUtil.getVideoRingDir(true);

                                File mpFile = new File(mFilePath);
                                File fileDir = new File(path);
                                if (!fileDir.exists()) {
                                    fileDir.mkdirs();
                                }

                                savedFile = new RandomAccessFile(mpFile, "rw");
                                // 206 means the server honoured the range; any other success
                                // status carries the whole body, so writing and counting restart
                                // at 0.
                                long start = response.code() == 206 ? offset : 0;
                                downloadedBytes = start;
                                if (start == 0) {
                                    // Only a download that receives the full body presizes the file
                                    // to the response length. A resumed one keeps its existing size.
                                    savedFile.setLength(Math.max(all, 0));
                                }

                                // A partial response is written from the saved offset, so earlier
                                // bytes are kept; a full body is written from the start.
                                savedFile.seek(start);

                                int curPoint = 0;
                                int len = 0;
                                while ((len = is.read(buf)) != -1) {
                                    savedFile.write(buf, 0, len);

                                    downloadedBytes += len;

                                    long length = downloadedBytes; // 当前下载进度
                                    // The count is saved after every chunk of at most 2048 bytes,
                                    // so a later download resumes from the last written byte.
                                    RingPreferences.getInstance().putLong(url, length);

                                    // Percent is taken against the file length, e.g. 1024000 of
                                    // 2048000 gives 50, and is reported only when it is above 0
                                    // and has changed.
                                    int percent = (int) ((100 * length)/savedFile.length());
                                    if (percent > 0 && percent != curPoint){
                                        LogUtil.e("VRBTDownloadUtils", "onProgress---" + percent + "%");
                                        curPoint = percent;
                                        if (null != listener) {
                                            listener.onProgress(percent);
                                        }
                                    }
                                }

                                LogUtil.e("VRBTDownloadUtils", "onCompleted-path=" + mpFile.getAbsolutePath());
                                if (listener != null) {
                                    listener.onCompleted(mpFile.getAbsolutePath());
                                }
                            } else {
                                // A non-success status or a missing body gives onError with a null
                                // exception and an empty message.
                                if (listener != null) {
                                    listener.onError(null, "");
                                }
                            }

                        } catch (Exception e) {
                            LogUtil.e("VRBTDownloadUtils", "Exception-222-" + e.getMessage());
                            if (listener != null) {
                                listener.onError(e, e.getMessage());
                            }
                        } finally {
                            try {
                                if (null != savedFile) {
                                    savedFile.close();
                                }
                                if (null != is) {
                                    is.close();
                                }
                            } catch (Exception e) {
                                // A close failure also reports onError, even when onCompleted has
                                // already been sent.
                                if (listener != null) {
                                    listener.onError(e, e.getMessage());
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * Returns the text after the last "/", including any query string, e.g. ".../clip.mp4" gives
     * "clip.mp4"; a url with no "/" gives "".
     */
    public static String getFileNameFromUrl(String url) {

        String fileName = "";

        if (!TextUtils.isEmpty(url)) {
            if (url.contains("/")) {
                fileName = url.substring(url.lastIndexOf("/") + 1);
            }
        }

        return fileName;
    }

    /**
     * Returns the count saved for the url only when the file at the path exists, so a deleted file
     * restarts from 0 even though the saved count remains.
     */
    private static long getDownloadedBytes(String mPath, String vrbtUrl) {
        long downloadBytes = 0;
        File file = new File(mPath);

        if (file.exists()) {
            downloadBytes = RingPreferences.getInstance().getLong(vrbtUrl, 0);
        }
        return downloadBytes;
    }

    /**
     * Deletes only the local file; the saved count stays, but getDownloadedBytes ignores it once
     * the file is gone.
     */
    public static void deleteCache(String path) {
        RingFileUtil.deleteFile(path);
    }

    /**
     * 拼接下载文件的本地路径
     *
     * @param url      下载url
     * @param fileName 文件名，为空时取url中的文件名
     * @return 本地文件路径
     */
    public static String buildFilePath(@NonNull String url, String fileName) {
        String filePath = RingFileUtil.getVideoRingDir(true);
        // The file name is appended straight to the directory string, with no separator added.
        filePath += (TextUtils.isEmpty(fileName)? getFileNameFromUrl(url): fileName);
        return filePath;
    }

    /**
     * onProgress gets 0 to 100, onCompleted the absolute file path, and onError may get a null
     * exception for an unsuccessful response.
     */
    public interface DownloadListener {
        void onProgress(int percent);

        void onCompleted(String target);

        void onError(Exception e, String errorMsg);
    }
}
