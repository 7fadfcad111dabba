package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingSimulatePlayPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingSimulatePlayDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;

@Route(path = "ring/local/ring/video_ring_simulate")
public class VideoRingSimulatePlayActivity extends UIContainerActivity<VideoRingSimulatePlayDelegate> {

    /**
     * All three ids start as empty strings, so a missing extra leaves "" rather than null for the
     * presenter.
     */
    private String contentId = "";
    private String playUrlPath = "";
    private String copyrightId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is showing, so playback is not cut
        // off by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getIntent().getStringExtra("contentId") != null) {
            contentId = getIntent().getStringExtra("contentId");
        }
        if (getIntent().getStringExtra("playUrlPath") != null) {
            playUrlPath = getIntent().getStringExtra("playUrlPath");
            copyrightId = getIntent().getStringExtra("copyrightId");
        }

        VideoRingSimulatePlayPresenter presenter = new VideoRingSimulatePlayPresenter(this, this, mCustomDelegate);
        // Example: with no "playUrlPath" extra, playUrlPath stays "" and only the content id
        // reaches the presenter through setContentId.
        if (!TextUtils.isEmpty(playUrlPath)) {
            presenter.setPlayUrlPath(playUrlPath, copyrightId, contentId);
        } else {
            presenter.setContentId(contentId);
        }
        // The presenter is built with the delegate even when it is null, but it is attached to the
        // delegate only when one exists.
        if (mCustomDelegate != null) {
            mCustomDelegate.setPresenter(presenter);
        }
    }

    @Override
    protected Class<VideoRingSimulatePlayDelegate> getContentViewClass() {
        return VideoRingSimulatePlayDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
        mAnimationIn = false;
    }


    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition right after finishing, using the stay and from_top
        // animations.
        overridePendingTransition(R.anim.stay, R.anim.from_top);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCustomDelegate != null) {
            // Runs after the base class teardown and only when a delegate was created.
            mCustomDelegate.destroy();
        }
    }

}
