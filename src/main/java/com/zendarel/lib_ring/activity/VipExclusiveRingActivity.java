/*
 * Shows the VIP exclusive ring list and keeps it in sync through RxBus events. The activity
 * registers itself on the bus, so its four subscriber methods run on the main thread. Collect and
 * uncollect events refresh the list, a card update event stores the latest card, and a network
 * event marks that card and refreshes. A report helper created with a fixed code reports once, on
 * destroy, before the activity leaves the bus.
 */
package com.zendarel.lib_ring.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.presenter.VipExclusiveRingPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VipExclusiveRingDelegate;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingReportHelper;

import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

@Route(path = "crbt-vip-exclusive")
public class VipExclusiveRingActivity extends UIContainerActivity<VipExclusiveRingDelegate> {

    private VipExclusiveRingPresenter presenter;
    private UICard currentUiCard;
    private RingReportHelper mReportHelper ;
    @Override
    protected Class<VipExclusiveRingDelegate> getContentViewClass() {
        return VipExclusiveRingDelegate.class;
    }

    @Override
    protected void setArguments(VipExclusiveRingDelegate delegate) {
        // Only switches off the inherited mini player flag for this screen.
        mShowMiniPlayer = false;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity's @Subscribe methods on the bus. They are unregistered in
        // onDestroy.
        RxBus.getInstance().init(this);
        presenter = new VipExclusiveRingPresenter(this, mCustomDelegate);
        mCustomDelegate.setPresenter(presenter);
        // The report helper is tagged with a fixed code and reports through reportCurrent in
        // onDestroy.
        mReportHelper = new RingReportHelper("clhyzx200002");
    }

    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void collectRing(RingEventObject mRingEventObject) {
        if (mCustomDelegate != null) {
            mCustomDelegate.notifyDataSetChanged();
        }
    }

    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject mRingEventObject) {
        if (mCustomDelegate != null) {
            mCustomDelegate.notifyDataSetChanged();
        }
    }
    /**
     * 更新铃音item数据
     *
     * @param event 更新铃音item数据
     */
    @Subscribe(code = 1610612799L, thread = EventThread.MAIN_THREAD)
    public void updateRingItem(UICard event) {
        // Keeps only the most recent card. Each event replaces the previous one, and the reference
        // is cleared in onDestroy.
        currentUiCard =event;
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String event) {
        // Nothing changes unless a network is available, a delegate exists and a card has been
        // stored. In that case the card is flagged with setHasNote(true) before the redraw.
        if (NetUtil.networkAvailable()) {
            if (mCustomDelegate != null) {
                if(currentUiCard!=null) {
                    currentUiCard.setHasNote(true);
                    mCustomDelegate.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first. Reporting, clearing references, the music action release and
        // bus unregistration follow.
        super.onDestroy();
        if (mReportHelper != null) {
            mReportHelper.reportCurrent();
            mReportHelper = null;
        }
        presenter = null;
        currentUiCard = null;
        MusicActionHelper.release();
        RxBus.getInstance().destroy(this);
    }
}
