/*
 * Copies request headers into a fresh map for analytics context.
 */
package pelmezo.mobilemusic.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志上报的公共上下文
 */
public class ContextHeaderUtil {

    /**
     * The analytics context made from request headers: every header that has a value.
     */
    public static Map<String, String> buildContextHeaders(Map<String, String> headers) {
        Map<String, String> context = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // TextUtils.isEmpty is true for null and for "", so entries with a missing key or
                // value are dropped; a null headers map yields an empty map.
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    context.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return context;
    }
}
