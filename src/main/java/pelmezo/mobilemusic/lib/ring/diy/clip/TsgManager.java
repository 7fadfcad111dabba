/*
 * Loads the clip-video plugin through the Atlas framework, creates its engine by reflection and
 * keeps it in static fields with a release flag. initTsgSdk is the entry point. With no engine
 * yet, it restores the plugin bundle. If the bundle is missing or in state 1, it only launches the
 * plugin's EmptyActivity; otherwise initTsgVideoClipSdk starts the bundle, instantiates
 * VideoClipSdk, initialises it and attaches an ImplClipCallBack. Once an engine exists, later
 * calls only reattach a callback, and only after releaseSdk has flagged it as released.
 */
package pelmezo.mobilemusic.lib.ring.diy.clip;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.core.atlas.framework.BundleImpl;
import android.core.atlas.framework.Framework;
import android.core.atlas.runtime.RuntimeVariables;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;

import com.zendarel.bizz_v2.util.LogUtil;

public class TsgManager {

    private static final String TSG_PLUGIN_NAME = "cn.zendarel.tsg.clip.video";

    /**
     * The most recently restored plugin bundle; both initTsgSdk and initTsgVideoClipSdk overwrite
     * it.
     */
    private static BundleImpl bundle;

    /**
     * Null until initTsgVideoClipSdk succeeds; releaseSdk never clears it, so every later
     * initTsgSdk call takes the reattach branch.
     */
    private static IVideoRingEngine TSG_SDK_ENGINE = null;

    /**
     * Starts true, becomes false after a successful init, and returns to true on releaseSdk.
     */
    private static boolean mIsSdkInReleaseState = true;

    public static final int BASE_TSG_PERMISSION_CODE_CO = 1000;

    public static final int BASE_TSG_PERMISSION_CODE_VIDEO_RECORD = 1001;

    public static boolean isSdkInReleaseState() {
        return mIsSdkInReleaseState;
    }

    public static String getTsgPluginName() {
        return TSG_PLUGIN_NAME;
    }

    public static void initTsgSdk(final Activity context) {
        if (null == TSG_SDK_ENGINE) {
            try {
                //加载插件
                bundle = Framework.restoreFromExistedBundle(TSG_PLUGIN_NAME);
            } catch (Exception e) {
                e.printStackTrace();
                // A restore failure returns silently and leaves the engine null, so the next call
                // tries again.
                return;
            }
            LogUtil.e("zhantao", "initTsgVideoClipSdk frome initTsgSdk function");
            // state 1: uninstalled
            if (bundle == null || bundle.getState() == 1) {
                //只安装插件
                installTsgPlugin(context);
                LogUtil.e("zhantao", "installTsgPlugin");
            } else {
                //安装插件并且初始化sdk
                try {
                    initTsgVideoClipSdk(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Only the callback is set here; init is not called again on the released engine.
            if (mIsSdkInReleaseState) {
                TSG_SDK_ENGINE.setVideoRingCallBack(initCallBack());
            }
        }
    }

    private static void installTsgPlugin(Activity context) {
        Intent intent = new Intent();
        // NEW_TASK is added because startActivity is called on the activity passed in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName(context.getPackageName(), "cn.zendarel.tsg.clip.video.app.EmptyActivity"));
        intent.putExtra("startActivity", false);
        context.startActivity(intent);
        LogUtil.e("zhantao", "start EmptyActivity");
    }

    //加载插件并且初始化sdk
    public static void initTsgVideoClipSdk(final Activity context) throws ClassNotFoundException, IllegalAccessException, InstantiationException {

        try {
            LogUtil.e("zhantao", "get bundle before");
            // The bundle is restored again even when initTsgSdk just did so, which lets this
            // public method be called on its own.
            bundle = Framework.restoreFromExistedBundle(TSG_PLUGIN_NAME);
            LogUtil.e("zhantao", "get bundle after");
        } catch (Exception e) {
            LogUtil.e("zhantao", "get bundle exception");
            e.printStackTrace();
            return;
        }
        // state 1: uninstalled
        if (bundle == null || bundle.getState() == 1) {
            LogUtil.e("zhantao", "bundle is null");
        } else {
            bundle.startBundle();
            LogUtil.e("zhantao", "已安装插件：bundle startBundle");
            // The class comes from the delegate class loader and is cast to IVideoRingEngine.
            // Class-loading and instantiation exceptions propagate to the caller, and initTsgSdk
            // catches them.
            Class clazz = RuntimeVariables.delegateClassLoader.loadClass("cn.zendarel.tsg.clip.video.VideoClipSdk");
            LogUtil.e("zhantao", "loadClass VideoClipSdk after");
            TSG_SDK_ENGINE = (IVideoRingEngine) clazz.newInstance();

            // init runs before the callback is set, and the release flag is cleared only after
            // both calls return.
            TSG_SDK_ENGINE.init(context);
            TSG_SDK_ENGINE.setVideoRingCallBack(initCallBack());
            mIsSdkInReleaseState = false;
        }
    }

    private static IVideoRingCallBack initCallBack() {
        // A new callback instance is created on each call, so each attach or reattach gets its own
        // object.
        IVideoRingCallBack callback = new ImplClipCallBack();
        return callback;
    }

    public static IVideoRingEngine getTsgSdkEngine() {
        return TSG_SDK_ENGINE;
    }

    public static void releaseSdk() {
        // Does nothing when no engine was ever created; the engine reference is kept, so only the
        // flag marks it as released.
        if (TSG_SDK_ENGINE != null) {
            TSG_SDK_ENGINE.release();
            mIsSdkInReleaseState = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(AppCompatActivity activity, int requestCode) {
        // Runtime permissions exist only from API 23, so nothing is requested on older versions.
        // All four permissions are asked for in one request, and the result arrives at the
        // activity under requestCode.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, requestCode);
        }
    }

}
