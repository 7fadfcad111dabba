/*
 * Hosts the recommendation list with a VideoRingRecommendDelegate. Its VideoRingRecommendPresenter
 * is built from the "url" extra and a title taken from the "textName" extra.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingRecommendPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingRecommendDelegate;
import pelmezo.mobilemusic.util.Util;

import com.zendarel.router.facade.annotation.Route;

@Route(path = "video-crbt-list")
public class VideoRingRecommendActivity extends UIContainerActivity<VideoRingRecommendDelegate> {
    private VideoRingRecommendPresenter presenter;
    /**
     * Stays empty when the textName extra is absent.
     */
    String titleName = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the launch intent carries no "url" extra; it is passed to the presenter
        // as is.
        String url = getIntent().getStringExtra("url");
        if(getIntent().getStringExtra("textName")!=null){
            String textName = getIntent().getStringExtra("textName");
            // If textName contains the fixed marker string anywhere, the title becomes just the
            // marker. For example, the marker followed by any suffix gives the marker alone.
            // Otherwise the whole textName is used.
            if(textName.contains("\u7cbe\u5f69\u63a8\u8350")){
                titleName = "\u7cbe\u5f69\u63a8\u8350";
            }else {
                titleName = textName;
            }
        }
        presenter = new VideoRingRecommendPresenter(this,this,mCustomDelegate,url,titleName);
        mCustomDelegate.setPresenter(presenter);
    }

    @Override
    protected Class<VideoRingRecommendDelegate> getContentViewClass() {
        return VideoRingRecommendDelegate.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    protected void setArguments(VideoRingRecommendDelegate delegate) {
        super.setArguments(delegate);
        // Set after the base setArguments, so this value is the one that stays.
        mShowMiniPlayer = false;

    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
