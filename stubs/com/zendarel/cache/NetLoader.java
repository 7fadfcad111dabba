package com.zendarel.cache;

import com.zendarel.cache.request.BuildRequest;
import com.zendarel.cache.request.DeleteRequest;
import com.zendarel.cache.request.DownloadRequest;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.cache.request.PostRequest;

/**
 * Stand-in for the maker's network library (not served): the entry point that makes requests, sent
 * with OkHttp, parsed with Gson and answered on the main thread. A URL is a host plus a path; the
 * instance made by baseUrl(host) puts that host before the paths given to buildRequest(path).
 */
public class NetLoader {
    private static final NetLoader INSTANCE = new NetLoader(null);
    private final String host;

    private NetLoader(String host) {
        this.host = host;
    }

    public static NetLoader getInstance() {
        return INSTANCE;
    }

    /** A loader whose one-argument buildRequest puts host before the path. */
    public NetLoader baseUrl(String host) {
        return new NetLoader(host);
    }

    public <T> BuildRequest<T> buildRequest(String url) {
        return new BuildRequest<>(host == null ? url : host + url);
    }

    public static <T> BuildRequest<T> buildRequest(String host, String path) {
        return new BuildRequest<>(host + path);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DeleteRequest delete(String url) {
        return new DeleteRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
