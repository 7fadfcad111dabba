package com.zendarel.cache.request;

import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.callback.UploadProgressCallback;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in for the maker's network library (not served): a POST of the params as a form, or an
 * upload of a given body (params then go in the query) that reports its progress.
 */
public class PostRequest extends BaseRequest {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest addParams(NetParam netParam) {
        addNetParam(netParam);
        return this;
    }

    public PostRequest addHeaders(NetHeader netHeader) {
        addNetHeader(netHeader);
        return this;
    }

    public PostRequest addNetworkInterceptor(Interceptor interceptor) {
        addInterceptor(interceptor);
        return this;
    }

    public PostRequest addDataModule(Class<?> dataModule) {
        this.dataModule = dataModule;
        return this;
    }

    public PostRequest requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /** The stand-in keeps no cache: every mode goes to the network. */
    public PostRequest cacheMode(CacheMode cacheMode) {
        return this;
    }

    public PostRequest addRxLifeCycle(ILifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
        return this;
    }

    /** Sends the body given to requestBody, else the params as a form. */
    public Disposable execute(SimpleCallBack<?> callBack) {
        return send("POST", body, callBack);
    }

    /** Uploads the body; upProgress comes on the main thread, at most every 100 ms and once at the end with progress 1. */
    public void requestBody(final RequestBody body, final UploadProgressCallback<?> callBack) {
        final long start = System.currentTimeMillis();
        RequestBody counting = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    private long written;
                    private long lastReport;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 100 || written == total) {
                            lastReport = now;
                            final long current = written;
                            final long speed = current * 1000 / Math.max(1, now - start);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.upProgress(current, total, total > 0 ? (float) current / total : 0f, speed);
                                }
                            });
                        }
                    }
                });
                body.writeTo(counted);
                counted.flush();
            }
        };
        send("POST", counting, callBack);
    }
}
