package com.zendarel.skin;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zendarel.bizz_v2.BaseApplication;

/**
 * Stand-in for the maker's skin library (not served). Only the default skin exists: its colours
 * and drawables are the app's own resources (a skin name given with a resource id only names it
 * in other skins), views inflated from the app's layouts already carry them, and no skin change
 * ever happens.
 */
public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private final ResourceManager mResourceManager = new ResourceManager();

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the current skin on the view (and its children). Views take the default skin from the
     * layouts they come from, so nothing is left to change.
     */
    public void applySkin(View view, boolean applyChildren) {
    }

    public ResourceManager getResourceManager() {
        return mResourceManager;
    }

    /** A handler that an activity informs of its lifecycle, to follow skin changes. */
    public static IActivitySkinEventHandler newActivitySkinEventHandler() {
        return new ActivitySkinEventHandler();
    }

    /** Colours and drawables of the current skin. */
    public static class ResourceManager {

        public int getColor(int colorRes, String name) {
            return ContextCompat.getColor(BaseApplication.getApplication(), colorRes);
        }

        public Drawable getDrawable(int drawableRes) {
            return ContextCompat.getDrawable(BaseApplication.getApplication(), drawableRes);
        }

        public Drawable getDrawable(int drawableRes, String name) {
            return getDrawable(drawableRes);
        }
    }

    private static class ActivitySkinEventHandler implements IActivitySkinEventHandler {
        private int mWindowBackgroundResource;
        private boolean mNeedDelegateViewCreate;
        private Activity mActivity;

        /** How a skin change would reach the activity; with no skin change it changes nothing. */
        @Override
        public IActivitySkinEventHandler setSwitchSkinImmediately(boolean switchSkinImmediately) {
            return this;
        }

        /** Whether the activity follows skin changes; with no skin change it changes nothing. */
        @Override
        public IActivitySkinEventHandler setSupportSkinChange(boolean supportSkinChange) {
            return this;
        }

        @Override
        public IActivitySkinEventHandler setWindowBackgroundResource(int resId) {
            mWindowBackgroundResource = resId;
            return this;
        }

        @Override
        public IActivitySkinEventHandler setNeedDelegateViewCreate(boolean needDelegateViewCreate) {
            mNeedDelegateViewCreate = needDelegateViewCreate;
            return this;
        }

        /** Gives the activity's window the background set by setWindowBackgroundResource. */
        @Override
        public void onCreate(Activity activity) {
            mActivity = activity;
            if (mWindowBackgroundResource != 0) {
                activity.getWindow().setBackgroundDrawableResource(mWindowBackgroundResource);
            }
        }

        /** Puts the skin on the activity's views once they exist, when asked to. */
        @Override
        public void onViewCreated() {
            if (mNeedDelegateViewCreate && mActivity != null) {
                getInstance().applySkin(mActivity.getWindow().getDecorView(), true);
            }
        }

        @Override
        public void onStart() {
        }

        /**
         * A skin change while the activity was in the background would be applied here; with
         * the default skin alone there is none.
         */
        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
            mActivity = null;
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
        }
    }
}
