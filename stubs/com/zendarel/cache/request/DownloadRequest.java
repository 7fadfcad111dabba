package com.zendarel.cache.request;

import com.zendarel.cache.callback.DownloadProgressCallBack;
import com.zendarel.cache.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the maker's network library (not served): a GET whose body is saved as the file
 * saveName in the folder savePath, reporting progress on the main thread. Disposing the returned
 * Disposable cancels it and silences the callback.
 */
public class DownloadRequest extends BaseRequest {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    public Disposable execute(final DownloadProgressCallBack<?> callBack) {
        final Call[] call = new Call[1];
        final Disposable disposable = Disposables.fromAction(new Action() {
            @Override
            public void run() {
                if (call[0] != null) {
                    call[0].cancel();
                }
            }
        });
        onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        try {
            call[0] = client().newCall(buildRequest("GET", null));
        } catch (ApiException e) {
            fail(callBack, disposable, e);
            return disposable;
        }
        call[0].enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    fail(callBack, disposable, networkError(e));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        read(response, null);
                    }
                    final String path = save(response.body(), callBack, disposable);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!disposable.isDisposed()) {
                                callBack.onComplete(path);
                            }
                        }
                    });
                } catch (ApiException e) {
                    fail(callBack, disposable, e);
                } catch (IOException e) {
                    if (!c.isCanceled()) {
                        fail(callBack, disposable, networkError(e));
                    }
                } finally {
                    response.close();
                }
            }
        });
        return disposable;
    }

    private String save(ResponseBody body, final DownloadProgressCallBack<?> callBack, Disposable disposable) throws IOException {
        final File file = new File(savePath, saveName);
        final long length = body.contentLength();
        long read = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1 && !disposable.isDisposed()) {
                out.write(buffer, 0, n);
                read += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    progress(callBack, disposable, read, length, false);
                }
            }
        } finally {
            out.close();
        }
        progress(callBack, disposable, read, length < 0 ? read : length, true);
        return file.getAbsolutePath();
    }

    private static void progress(final DownloadProgressCallBack<?> callBack, final Disposable disposable,
                                 final long read, final long length, final boolean done) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!disposable.isDisposed()) {
                    callBack.update(read, length, done);
                }
            }
        });
    }

    private static void fail(final DownloadProgressCallBack<?> callBack, final Disposable disposable, final ApiException e) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!disposable.isDisposed()) {
                    callBack.onError(e);
                }
            }
        });
    }
}
