/*
 * Hosts VideoRingMaterialDelegate without the mini player and turns item clicks into RxBus events.
 * OnItemClick posts the chosen URL under EVENT_CODE_MATERIAL_BEGIN_TO_DOWNLOAD for any subscriber
 * to that code.
 */
package com.zendarel.lib_ring.activity;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingMaterialDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

@Route(path = "ring/local/ring/video-ring-material")
public class VideoRingMaterialActivity extends
        UIContainerActivity<VideoRingMaterialDelegate> {

    @Override
    protected Class getContentViewClass() {
        return VideoRingMaterialDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void setArguments(VideoRingMaterialDelegate delegate) {
        // Only mShowMiniPlayer is set; the base setArguments is not called.
        mShowMiniPlayer = false;
    }

    public void OnItemClick(String url){
        // The URL is posted unchanged, null or empty included.
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_MATERIAL_BEGIN_TO_DOWNLOAD,url);
    }
}
