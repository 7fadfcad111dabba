/*
 * A base activity whose view comes from a delegate class chosen by the subclass. The container
 * keeps that delegate in mCustomDelegate and sends back presses and activity results to its
 * content fragment. Subclasses shape it through setupTheme, setArguments and the two flags, whose
 * values must be settled before onCreate and finish read them.
 */
package pelmezo.mobilemusic.renascence.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.view.delegate.FragmentUIContainerDelegate;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;

import com.zendarel.lib_ring.R;
import com.zendarel.mvp.presenter.BaseMvpActivity;
import com.zendarel.skin.SkinManager;

/**
 * 页面容器 Activity：视图由 getContentViewClass() 指定的 delegate 提供。
 * onCreate 顺序：setupTheme、setNavigationBarColor、创建 delegate 并显示、setArguments、进入动画、handleStatusFont。
 */
public abstract class UIContainerActivity<D extends FragmentUIContainerDelegate> extends BaseMvpActivity<D> {

    /** 与 mViewDelegate 是同一个对象 */
    protected D mCustomDelegate;
    /** 是否使用右侧滑入/滑出动画 */
    protected boolean mAnimationIn = true;
    /** 是否显示宿主的迷你播放器 */
    protected boolean mShowMiniPlayer = true;

    /**
     * The subclass names its delegate class here, and getDelegateClass hands it to the base
     * activity.
     */
    protected abstract Class<D> getContentViewClass();

    @Override
    protected Class<D> getDelegateClass() {
        return getContentViewClass();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and navigation bar colour are set before super.onCreate, so they are in place
        // before the base class creates the delegate and its views.
        setupTheme();
        setNavigationBarColor();
        super.onCreate(savedInstanceState);
        // Copied after super.onCreate because the base class fills mViewDelegate there; read any
        // earlier, it would be null.
        mCustomDelegate = mViewDelegate;
        setArguments(mCustomDelegate);
        // Read after setArguments, so a subclass that clears mAnimationIn there also skips the
        // entry slide.
        if (mAnimationIn) {
            overridePendingTransition(R.anim.in_from_right, R.anim.stay);
        }
        handleStatusFont();
    }

    /**
     * 读取页面参数，子类可在这里修改 mAnimationIn / mShowMiniPlayer。
     */
    protected void setArguments(D delegate) {
        if (getIntent() != null) {
            // The flag keeps its current value when the extra is absent, so a default set earlier
            // by a subclass survives.
            mShowMiniPlayer = getIntent().getBooleanExtra("show_mini_player", mShowMiniPlayer);
        }
    }

    /**
     * An empty hook that runs before super.onCreate, so an override cannot use the delegate, which
     * does not exist yet.
     */
    protected void setupTheme() {
    }

    /**
     * 按状态栏颜色的深浅设置状态栏文字颜色。
     */
    protected void handleStatusFont() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = getWindow().getStatusBarColor();
            // Perceived brightness uses weights of 299, 587 and 114 out of 1000. White
            // (255,255,255) gives 255 and sets dark icons, while pure red (255,0,0) gives 76 and
            // keeps light icons. A fully transparent colour always gets light icons.
            boolean light = Color.alpha(color) > 0
                    && (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 >= 160;
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    protected void setNavigationBarColor() {
        // Skipped below Lollipop, where the window has no navigation bar colour call. The colour
        // is looked up in the current skin by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(SkinManager.getInstance().getResourceManager()
                    .getColor(R.color.skin_navigation_bar_dark, "skin_navigation_bar_dark"));
        }
    }

    /** A result of a request the activity made for its content fragment goes on to the fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = mCustomDelegate == null ? null : mCustomDelegate.getContentFragment();
        // Requests started from a fragment carry its index in the upper 16 bits, and
        // FragmentActivity already delivers those. Only plain codes are forwarded here, so no
        // result arrives twice: 0x10001 >> 16 is 1 and is skipped, while 5 >> 16 is 0 and is
        // forwarded.
        if (fragment != null && (requestCode >> 16) == 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // 内容是 SlideFragment 时先交给它处理
        if (mCustomDelegate != null) {
            Fragment fragment = mCustomDelegate.getContentFragment();
            // The SlideFragment gets the first say; when its onBackPressed returns true, the press
            // is consumed and the activity stays open.
            if (fragment instanceof SlideFragment && ((SlideFragment) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow super.finish to replace the exit animation, and
        // it uses the same flag as the entry.
        super.finish();
        if (mAnimationIn) {
            overridePendingTransition(0, R.anim.out_from_right);
        }
    }

    /**
     * 直接关闭页面，不带容器的退出动画。
     */
    public void finishSelf() {
        // Calls the base finish directly, skipping the override above, so no container exit
        // transition is set.
        super.finish();
    }
}
