/*
 * At creation, builds a MyDiyVideoRingPresenter with type 1 around MyDiyVideoRingDelegate and
 * hands it to the delegate. Coming back from other screens with certain request or result codes
 * makes the presenter reload.
 */
package com.zendarel.lib_ring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.MyDiyVideoRingDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

@Route(path = "diy-video-crbt-mgr")
public class MyDiyVideoRingActivity extends UIContainerActivity<MyDiyVideoRingDelegate> {

    private MyDiyVideoRingPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(toString());
        // The last argument, 1, is the type; MyDiyVideoRingManagerActivity passes the type read
        // from its intent instead.
        mPresenter = new MyDiyVideoRingPresenter(this, mCustomDelegate, this,1);
        if (mCustomDelegate != null) {
            mCustomDelegate.setPresenter(mPresenter);
        }
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected Class<MyDiyVideoRingDelegate> getContentViewClass() {
        return MyDiyVideoRingDelegate.class;
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before super.onDestroy runs, then the activity is removed from
        // RxBus.
        mCustomDelegate.onDestroy();
        super.onDestroy();
        RxBus.getInstance().destroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when resultCode is 228 or requestCode is 2271 or 5101. For example, requestCode
        // 5101 reloads whatever result it carries, including a cancel, while requestCode 100
        // reloads only with resultCode 228.
        if (resultCode == 228 || requestCode == 2271 || requestCode == 5101) {
            if (mPresenter != null) {
                mPresenter.loadData();
            }
        }
    }
}
