package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.os.Bundle;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.user.UserServiceManager;

/**
 * 我的铃音列表中的“赠送”：检查登录与网络后打开彩铃赠送页。
 */
public class RingGiftChecker {

    /**
     * @return true 表示已打开赠送页（调用方据此暂停试听）
     */
    public static boolean startGift(UIAudioRingBean item) {
        if (item == null || !UserServiceManager.checkIsLogin()) {
            return false;
        }
        if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            return false;
        }
        Activity activity = BaseApplication.getApplication().getTopActivity();
        if (activity == null) {
            return false;
        }
        Bundle args = new Bundle();
        args.putString("titleName", "赠送彩铃");
        args.putString("productId", item.getContentId());
        args.putString("copyrightId", item.getCopyrightId());
        args.putString("resourceType", item.getResourceType());
        RingServiceManager.routeToPage(activity, "ring/local/ring/give", "", 0, false, args);
        return true;
    }

    public static boolean canSendGift(UIAudioRingBean item) {
        return startGift(item);
    }

    public static boolean giftRing(UIAudioRingBean item) {
        return startGift(item);
    }
}
