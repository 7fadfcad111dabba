/*
 * Hosts a video-ringtone screen whose view delegate does most of the work, while the fragment ties
 * the shared MGVideoPlayerManager singleton to its lifecycle and relays RxBus events to the
 * delegate. The fragment registers with RxBus in onCreate and is removed in onDestroy, which
 * bounds when its @Subscribe methods are registered. Playback is paused on stop and restarted on
 * resume unless the manager's mClickPause flag is set, and onDestroy clears that flag and releases
 * the player. upLoadVideoRingInfo also adds a comment fragment into a container whose id comes
 * from this fragment's arguments.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.view.delegate.NewVideoRingDelegate;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;

import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.utils.LogUtils;

public class NewVideoRingFragment extends BaseMvpFragment<NewVideoRingDelegate> {

    @Override
    protected Class<NewVideoRingDelegate> getDelegateClass() {
        return NewVideoRingDelegate.class;
    }

    /**
     * The bundle becomes the arguments and should carry an int under "id", which
     * upLoadVideoRingInfo later uses as the container id for the comment fragment.
     */
    public static NewVideoRingFragment newInstance(Bundle bundle){
        NewVideoRingFragment newVideoRingFragment=new NewVideoRingFragment();
        newVideoRingFragment.setArguments(bundle);
        return newVideoRingFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment's @Subscribe methods with RxBus, paired with the destroy call in
        // onDestroy.
        RxBus.getInstance().init(this);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onPause does nothing extra, so video only pauses once the fragment is fully stopped, not
        // while it is merely paused and still visible.
        onPlayPause();
    }

    private void onPlayPause() {
        // Calls pause only when a current player exists and is playing, so stopping an idle or
        // already paused screen issues no pause.
        if (MGVideoPlayerManager.instance().getCurrentVideoPlayer() != null
                && MGVideoPlayerManager.instance().getCurrentVideoPlayer().isPlaying()) {
            MGVideoPlayerManager.instance().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MGVideoPlayerManager mgVideoPlayerManager=MGVideoPlayerManager.instance();
        // When mClickPause is false and a player exists, resuming is allowed and playback
        // restarts; when mClickPause is true the video stays paused on return.
        if (!mgVideoPlayerManager.mClickPause && mgVideoPlayerManager.getCurrentVideoPlayer() != null) {
            mgVideoPlayerManager.setmCanResumePlaying(true);
            mgVideoPlayerManager.restart();
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order is delegate first, then the bus registration, then the shared player
        // state, with super.onDestroy last.
        if(mViewDelegate!=null){
            mViewDelegate.onDestroy();
        }
        RxBus.getInstance().destroy(this);
        // Resets the flag on the singleton so a later screen using the same manager does not start
        // out in this screen's paused state.
        MGVideoPlayerManager.instance().mClickPause=false;
        MGVideoPlayerManager.instance().releaseVideoPlayer();
        super.onDestroy();
    }

    /**
     * Fragment has no back-press callback of its own, so the host must call this; it only forwards
     * to the delegate's upReportInfo.
     */
    public void onBackPressed(){
        if(mViewDelegate!=null){
            mViewDelegate.upReportInfo(2);
        }
    }


    /**
     * A null bundle is ignored. A bundle without contentId only calls setB(false). One with
     * contentId calls setB(true) and adds a VideoRingCommentFragment built from that same bundle
     * into the container named by the "id" argument. commitAllowingStateLoss lets the add go
     * through even after the activity has saved its state.
     */
    @Subscribe(code = 1610612800L, thread = EventThread.MAIN_THREAD)
    private void upLoadVideoRingInfo(Bundle bundle){
        if(bundle!=null){
            if (!bundle.containsKey("contentId")) {
                mViewDelegate.setB(false);
            }else{
                mViewDelegate.setB(true);
                VideoRingCommentFragment videoRingCommentFragment=VideoRingCommentFragment.newInstance(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().add(getArguments().getInt("id"),videoRingCommentFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The collect handlers forward the event with a flag: true here, false in the next one. Null
     * events are dropped.
     */
    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void onUpDateCollectStatus(RingEventObject eventObject) {
        if (mViewDelegate != null && eventObject != null) {
            mViewDelegate.notify(eventObject, true);
        }
    }


    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void onUpDateUnCollectStatus(RingEventObject eventObject) {
        if (mViewDelegate != null && eventObject != null) {
            mViewDelegate.notify(eventObject, false);
        }
    }


    /**
     * This overload takes a String on a different event code, and empty or null strings never
     * reach notify.
     */
    @Subscribe(code = -1610612736L, thread = EventThread.MAIN_THREAD)
    public void onUpDateUnCollectStatus(String str) {
        if (mViewDelegate != null && !TextUtils.isEmpty(str)) {
            mViewDelegate.notify(str);
        }
    }

    /**
     * The string payload is not read; any login event makes the delegate call getOrder.
     */
    @Subscribe(code = 4353L, thread = EventThread.MAIN_THREAD)
    private void upDataWithLogin(String str){
        LogUtils.d("VideoRingLog","upDataWithLogin UI_MSG_USER_LOGIN_SUCESS");
        if(mViewDelegate!=null){
            mViewDelegate.getOrder();
        }
    }

    /**
     * 切换成移动流量的时候的消息处理
     */
    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String str) {
        // Acts only when a network is available, so a change that leaves no connection does not
        // call changeNetToPlay.
        if (NetUtil.networkAvailable()) {
            if(mViewDelegate!=null){
                mViewDelegate.changeNetToPlay();
            }
        }
    }
}
