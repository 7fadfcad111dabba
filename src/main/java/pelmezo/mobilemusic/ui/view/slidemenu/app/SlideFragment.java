/*
 * Fires OnShowComplete once per fragment instance, on its first resume; the back, key and hide
 * hooks do nothing until a subclass overrides them.
 */
package pelmezo.mobilemusic.ui.view.slidemenu.app;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.zendarel.rx.lifecycle.BaseLifecycleFragment;

/**
 * 页面内容 Fragment 的基类：视图第一次显示后回调一次 OnShowComplete()，返回键先交给 onBackPressed()。
 */
public class SlideFragment extends BaseLifecycleFragment {

    /**
     * Set before the callback is queued and never cleared, so later resumes of the same instance
     * do not fire it again.
     */
    private boolean mShowCompleted;

    @Override
    public void onResume() {
        super.onResume();
        // 首次 onResume 时视图已挂上窗口，等它画出来后再通知
        if (!mShowCompleted) {
            mShowCompleted = true;
            Runnable showComplete = new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached or destroyed before the posted runnable runs;
                    // in that case the callback is skipped.
                    if (isAdded() && !isDestroyed()) {
                        OnShowComplete();
                    }
                }
            };
            View view = getView();
            if (view != null) {
                // Posting to the view defers the callback to a later pass of the view's message
                // queue instead of running it during resume.
                view.post(showComplete);
            } else {
                // With no view there is nothing to post to, so the callback runs at once, still
                // subject to the check above.
                showComplete.run();
            }
        }
    }

    /**
     * 页面显示完成，只调用一次；子类在这里开始加载数据。
     */
    public void OnShowComplete() {
    }

    /**
     * 页面隐藏完成。
     */
    public void OnHideComplete() {
    }

    /**
     * @return true 表示已处理返回键
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * @return true 表示已处理按键
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void setReturnResult(Activity activity, int resultCode, Intent data) {
        // A null activity is ignored.
        if (activity != null) {
            activity.setResult(resultCode, data);
        }
    }
}
