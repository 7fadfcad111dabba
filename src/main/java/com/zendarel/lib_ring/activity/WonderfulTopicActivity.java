/*
 * 精彩铃音专辑页面: reads a data type (default "1") and a column id (default "") from the intent. The
 * column id keys a report helper, and the data type goes to both the presenter and the delegate.
 * The presenter is registered with RxBus in onCreate and removed in onDestroy, right after the
 * helper reports.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.WonderfulTopicPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.WonderfulTopicDelegate;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.utils.LogUtils;

/**
 * 精彩铃音专辑页面
 *
 */
@Route(path = "wonderful-topic-home")
public class WonderfulTopicActivity extends UIContainerActivity<WonderfulTopicDelegate> {
    private WonderfulTopicPresenter mPresenter;
    /**
     * Stays "1" when the intent carries no extras.
     */
    private String dataType = "1";
    private String columnId = "";
    private RingReportHelper mRingReportHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getString with a default returns "1" or "" when the key is missing, so neither field
            // ends up null.
            dataType = getIntent().getExtras().getString("type", "1");
            columnId = getIntent().getExtras().getString("columnId", "");
        }
        // Logs the column id at error level under the "topicdev" tag.
        LogUtils.e("topicdev","columnId:"+columnId);
        // Uses the column id as the report key. It is "" when none was passed.
        mRingReportHelper = new RingReportHelper(columnId);
        mPresenter = new WonderfulTopicPresenter(this, this, mCustomDelegate, dataType);
        mCustomDelegate.setPresenter(mPresenter);
        // The delegate receives the same data type as the presenter, so both work from one value.
        mCustomDelegate.setDataType(dataType);
        RxBus.getInstance().init(mPresenter);
    }


    @Override
    protected void onDestroy() {
        // Reports before the delegate and the base class are destroyed. It relies on onCreate
        // having created the helper.
        mRingReportHelper.reportCurrent();
        mCustomDelegate.onDestroy();
        RxBus.getInstance().destroy(mPresenter);
        super.onDestroy();
        mPresenter = null;
    }

    @Override
    protected void setArguments(WonderfulTopicDelegate delegate) {
        // Unlike the VIP screen, this override keeps the base setup and then turns off the mini
        // player.
        super.setArguments(delegate);
        mShowMiniPlayer = false;
    }

    @Override
    protected Class getContentViewClass() {
        return WonderfulTopicDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }
}
