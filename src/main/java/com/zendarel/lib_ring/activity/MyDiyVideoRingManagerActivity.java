/*
 * Settings screen for the video ring area. It reads a type from the intent (default 1) and passes
 * it, along with a presenter built with that type, to MyDiyVideoRingManagerDelegate. It opens
 * without an entry animation, and finish closes it without a transition after setting result code
 * 2271.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyDiyVideoRingManagerDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

/**
 * 视频彩铃个人专区 跳转的设置页面
 */
@Route(path = "ring-diy-video-ring-manager")
public class MyDiyVideoRingManagerActivity extends UIContainerActivity<MyDiyVideoRingManagerDelegate> {
    /**
     * Keeps 1 when the intent lacks the "type" extra.
     */
    private int type = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
        }
        // After setPresenter only the delegate holds the presenter; the activity keeps no
        // reference to it.
        MyDiyVideoRingPresenter mPresenter=new MyDiyVideoRingPresenter(this, mCustomDelegate, this,type);
        mCustomDelegate.setType(type);
        mCustomDelegate.setPresenter(mPresenter);
    }


    @Override
    protected void setArguments(final MyDiyVideoRingManagerDelegate videoRingDelegate) {
        super.setArguments(videoRingDelegate);
        mAnimationIn = false;

    }


    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }


    @Override
    protected Class<MyDiyVideoRingManagerDelegate> getContentViewClass() {
        return MyDiyVideoRingManagerDelegate.class;
    }


    @Override
    public void finish() {
        // setResult must come before super.finish so the caller receives 2271 in onActivityResult.
        setResult(2271);
        super.finish();
        overridePendingTransition(0, 0);

    }
}
