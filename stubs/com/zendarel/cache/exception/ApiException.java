package com.zendarel.cache.exception;

/**
 * Stand-in for the maker's network library (not served): a failed request. The code is the HTTP
 * status of a non-2xx answer, {@link #NO_NETWORK} when the server could not be reached (no network,
 * no or bad server address, I/O failure) and {@link #PARSE_ERROR} when the answer did not parse.
 * {@link #toString()} gives the body the server sent ("" when there was none), which callers parse.
 */
public class ApiException extends Exception {
    public static final int NO_NETWORK = 1009;
    public static final int PARSE_ERROR = 1001;

    private final int code;
    private final String body;

    public ApiException(int code, String message, String body) {
        super(message);
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    /** The server's answer when there was one, else the message. */
    public String getDetailMessage() {
        return body == null || body.isEmpty() ? getMessage() : body;
    }

    @Override
    public String toString() {
        return body == null ? "" : body;
    }
}
