/*
 * An upload page whose resume, pause and destroy pass through to the delegate, while keeping
 * balanced the two bus registrations made in onCreate. In onDestroy the delegate is torn down
 * before it leaves EventBus. The presenter leaves RxBus even when the delegate is null, and
 * mPresenter is cleared only after super.onDestroy.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.UploadVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.UploadVideoRingDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传本地视频制作视频彩铃
 */
@Route(path = "video-crbt-upload")
public class UploadVideoRingActivity extends UIContainerActivity<UploadVideoRingDelegate> {

    private UploadVideoRingPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter hands itself to the delegate and starts the balance load and the local
        // video scan in its constructor.
        mPresenter = new UploadVideoRingPresenter(this, this, mCustomDelegate);
        // The presenter listens for OpenRingEvent on the bus; the delegate for pay results on
        // EventBus. Both are released in onDestroy.
        RxBus.getInstance().init(mPresenter);
        // EventBus register expects the delegate to declare subscriber methods, and the library
        // throws when it has none.
        EventBus.getDefault().register(mCustomDelegate);
    }

    @Override
    protected void setArguments(UploadVideoRingDelegate delegate) {
        super.setArguments(delegate);
        // Set after super.setArguments, so this false is the value left in place.
        mShowMiniPlayer = false;
    }

    @Override
    protected Class<UploadVideoRingDelegate> getContentViewClass() {
        return UploadVideoRingDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCustomDelegate != null) {
            mCustomDelegate.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCustomDelegate != null) {
            mCustomDelegate.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mCustomDelegate != null) {
            mCustomDelegate.onDestroy();
            EventBus.getDefault().unregister(mCustomDelegate);
        }
        // This sits outside the delegate check and runs before mPresenter is cleared, because
        // destroy needs the same presenter object that init received.
        RxBus.getInstance().destroy(mPresenter);
        super.onDestroy();
        mPresenter = null;
    }
}
