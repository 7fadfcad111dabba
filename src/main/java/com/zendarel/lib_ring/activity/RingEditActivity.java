/*
 * The DIY entry panel is a translucent page over the previous one. It turns off the mini player
 * and the container transitions in both directions.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingEditDelegate;

import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;

/**
 * 铃音DIY入口（底部弹出的选择面板：音频 / 视频 的录制、上传、拾取）
 */
@Route(path = "crbt-diy")
public class RingEditActivity extends UIContainerActivity<RingEditDelegate> {

    /**
     * RingEditDelegate puts RingEditFragment, built from the intent extras, in the container.
     */
    @Override
    protected Class<RingEditDelegate> getContentViewClass() {
        return RingEditDelegate.class;
    }

    @Override
    protected void setupTheme() {
        // 面板下方露出上一个页面，窗口需透明
        setTheme(R.style.MainTranslucent_Ring);
    }

    @Override
    protected void setArguments(RingEditDelegate delegate) {
        super.setArguments(delegate);
        // The panel runs its own enter and exit animations, so the container's slide is off.
        mShowMiniPlayer = false;
        mAnimationIn = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the zero resource ids replace the default exit transition
        // and only the panel's own animation shows.
        overridePendingTransition(0, 0);
    }
}
