package pelmezo.mobilemusic.util;

import com.zendarel.bizanalytics.BizAnalytics;
import com.zendarel.utils.LogUtils;

/**
 * 日志id上报回调
 */
public class UploadLogIdManager implements BizAnalytics.OnUploadInterface {
    private static final UploadLogIdManager INSTANCE = new UploadLogIdManager();

    public static UploadLogIdManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onUpload(String eventName) {
        LogUtils.i("UploadLogIdManager", "uploaded " + eventName);
    }
}
