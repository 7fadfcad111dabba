/*
 * Builds request headers for log-id uploads from the host's default header map.
 */
package pelmezo.mobilemusic.net.okhttputil;

import pelmezo.mobilemusic.launch.RingServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求公共参数
 */
public class HttpUtil {

    /**
     * The headers that go with an uploaded log id: the app's default request headers, which the host
     * answers; none when it has none.
     */
    public static Map<String, String> getUpLoadLogidHeaders() {
        // A new map is built on each call, so a caller can add headers without touching the
        // defaults map. A null default map gives an empty one.
        Map<String, String> headers = new HashMap<>();
        Map<String, String> defaults = RingServiceManager.getDefaultMapHeaders();
        if (defaults != null) {
            headers.putAll(defaults);
        }
        return headers;
    }
}
