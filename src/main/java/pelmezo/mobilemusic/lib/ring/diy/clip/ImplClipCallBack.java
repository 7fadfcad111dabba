/*
 * Supplies the host app's side of the clip-video engine callback; TsgManager creates one of these
 * for each callback it attaches to the engine. Recording results go to the local-video upload
 * helper. Co-recording results go to a preview page. Video selection is gated on login and a bound
 * phone number, and material requests are routed to a picker page. Each navigation goes through
 * RingServiceManager.routeToPage with a route string and a request code, and images are loaded
 * with Glide.
 */
package pelmezo.mobilemusic.lib.ring.diy.clip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.util.RingUtils;

import com.bumptech.glide.Glide;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.user.UserServiceManager;

public class ImplClipCallBack implements IVideoRingCallBack {

    /**
     * Bundle key under which requestSource passes the previous source id to the material page; it
     * is public and not final, so other code can read it or reassign it.
     */
    public static String OLD_SOURCE_ID_KEY = "OLD_SOURCE_ID_KEY";

    @Override
    public boolean themeIsDark() {
        return false;
    }

    @Override
    public int toolbarThemeColor() {
        return 0;
    }

    @Override
    public boolean recordCompleted(Activity activity, String path) {
        RingUtils.uploadLocalVideo(activity, path, null, false, false, true, true);
        return false;
    }

    @Override
    public boolean coRecordCompleted(Activity activity, String path) {
        Bundle bundle = new Bundle();
        bundle.putString(BizzIntentKey.BUNDLE_URL, path);
        // 5101: request code of the clip video page
        RingServiceManager.routeToPage(activity, "ring/local/video/crbt-preview", "", 5101, false, bundle);
        return false;
    }

    @Override
    public boolean selectVideoClick(Activity activity) {
        // The engine is released first, which sets TsgManager's release flag so that a later
        // initTsgSdk call attaches a fresh callback instead of leaving the old one.
        TsgManager.releaseSdk();
        // Login is checked before the phone number, so an unbound user is sent to login first and
        // to phone binding only after logging in; all three branches return true.
        if (UserServiceManager.isLoginSuccess()) {
            if (StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())) {
                Bundle bundle = new Bundle();
                // activityId is stored explicitly as null rather than being left out of the
                // bundle.
                bundle.putString("activityId", null);
                RingServiceManager.routeToPage(activity, "video-crbt-upload", "", 5101, false, bundle);
            } else {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.please_bind_phone);
                UserServiceManager.startBindPhone();
            }
        } else {
            MiguToast.showNomalNotice(activity, R.string.please_login);
            UserServiceManager.startLogin();
        }
        return true;
    }

    @Override
    public void requestSource(int type, Activity activity, String id, int request_code) {
        // 202: cross-bundle video cut request
        if (type == 202) {
            Bundle bundle = new Bundle();
            bundle.putString(OLD_SOURCE_ID_KEY, id);
            RingServiceManager.routeToPage(activity, "ring/local/ring/video-ring-material", "", request_code, false, bundle);
        }
    }

    @Override
    public void displayImage(Context context, String path, ImageView iv) {
        // Loading is skipped for a null or empty path or a missing view, so the view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(path) && iv != null) {
            Glide.with(context)
              .load(path)
              .into(iv);
        }
    }
}
