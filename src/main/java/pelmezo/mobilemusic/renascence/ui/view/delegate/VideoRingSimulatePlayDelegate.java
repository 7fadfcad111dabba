/*
 * Plays one video in a hosted player fragment and closes the activity when the back or hang-up
 * button is tapped. initWidget adds the player fragment once and records the setup time.
 * videoUrlPath uses that time to hold playback until at least one second after setup, then hands
 * the URL to preparePlayer. setUpInfo stores the content details that handleExitOption checks
 * before it reports an analytics event on exit. destroy drops the player reference, and the null
 * checks make later player calls do nothing.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.construct.VideoRingSimulatePlayConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingSimulatePlayPresenter;
import pelmezo.mobilemusic.renascence.ui.view.mvc.controller.VideoRingMarchPlayerView;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.videoplayer.videocrbt.VideoCrbt;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.uem.amberio.UEMAgent;

public class VideoRingSimulatePlayDelegate extends FragmentUIContainerDelegate implements View.OnClickListener,VideoRingSimulatePlayConstruct.View {
    @BindView(R2.id.video_ring_simulate_player)
    FrameLayout playerLayout;
    @BindView(R2.id.video_ring_simulate_play_top)
    RelativeLayout topLayout;
    @BindView(R2.id.custom_title_back_img)
    ImageView mBackIv;
    @BindView(R2.id.iv_hangup)
    ImageView mHandUpIv;
    private VideoRingMarchPlayerView playerView;
    private String logId;
    private long startTime;
    private String contentId;
    private String resourceType;

    private long mDelayTime;

    @Override
    public int getRootLayoutId() {
        return R.layout.video_ring_simulate_play_view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), topLayout);
        mBackIv.setOnClickListener(this);
        mHandUpIv.setOnClickListener(this);
        // The fragment is added only once. commitAllowingStateLoss lets the add go through even if
        // the activity has already saved its state.
        if(playerView ==null){
            playerView = new VideoRingMarchPlayerView();
            ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction().add(R.id.video_ring_simulate_player,playerView).commitAllowingStateLoss();
        }
        // videoUrlPath reads this setup timestamp to make playback wait until one second after
        // setup.
        mDelayTime = System.currentTimeMillis();
    }

    private void handleExitOption() {
        // The event is reported only after setUpInfo has supplied a non-empty id and type and a
        // non-zero start time. The activity is finished either way.
        if(!TextUtils.isEmpty(contentId)&&!TextUtils.isEmpty(logId)&&!TextUtils.isEmpty(resourceType)&&startTime!=0) {
            AnalyticsReporter.reportOldDownloadVideo(2,contentId,startTime);
        }
        getActivity().finish();
    }

    @Override
    public void showView() {

    }

    @Override
    public void showErrorToast(String message) {
        MiguToast.showFailNotice(message);
        if(playerView !=null) {
            playerView.stop();
        }
    }

    @Override
    public void videoUrlPath(String url,String contentId) {
        long now = System.currentTimeMillis();
        // An empty content id is replaced by the current time in milliseconds as a string, so the
        // player always gets a non-empty id.
        if(TextUtils.isEmpty(contentId)){
            contentId=now+"";
        }
        // For example, if the URL arrives 300 ms after setup, the task is posted with a 700 ms
        // delay, so playback starts at the 1000 ms mark. At 1000 ms or later, playback starts at
        // once. new Handler() uses the looper of the calling thread.
        if((now-mDelayTime)<1000){
            // The anonymous Runnable can only capture effectively final locals, and the contentId
            // parameter was reassigned above, so a final copy is needed.
            final String finalContentId = contentId;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  preparePlayer(url,finalContentId);
                }
            },1000-(now-mDelayTime));
        }else{
            preparePlayer(url, contentId);
        }

    }

    @Override
    public void setUpInfo(long startTime, String resId, String resType) {
            // logId is only checked for emptiness in handleExitOption.
            logId= Utils.createLogId("spcldg",resId);
            contentId=resId;
            resourceType=resType;
            this.startTime=startTime;

    }

    private void preparePlayer(String url, String contentId) {
        // An empty URL does nothing.
        if (!TextUtils.isEmpty(url)){
            // The network check applies only to URLs starting with "http", which covers https too.
            // Other paths play without a connection. When the network is down, only a toast is
            // shown.
            if((url.startsWith("http"))&&!NetUtil.networkAvailable()){
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.current_net_work_can_not_use));
            }else{
                if(playerView!=null) {
                    // The URL is wrapped in a VideoCrbt whose other constructor values are empty
                    // or zero.
                    VideoCrbt videoCrbt = new VideoCrbt("",0, "", url);
                    videoCrbt.setContentId(contentId);
                    playerView.startPlay(videoCrbt);
                }
            }
        }
    }

    @Override
    public void setPresenter(VideoRingSimulatePlayConstruct.Presenter presenter) {
        // The presenter is not stored. Loading starts only when it is the concrete presenter type.
        if(presenter instanceof VideoRingSimulatePlayPresenter){
            ((VideoRingSimulatePlayPresenter)presenter).loadData();
        }
    }

    public void destroy(){
        playerView =null;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so either one ends the screen through
        // handleExitOption.
        UEMAgent.onClick(v);
        handleExitOption();
    }
}
