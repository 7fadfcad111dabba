/*
 * Hosts the ring-edit dialog: it binds to its layout, forwards taps on the entry rows to a
 * RingEditConstruct.Presenter, and takes the presenter's callbacks to fill in, show or hide those
 * rows and start or end their animations. setPresenter, setBundleArg, setRingMainPage and
 * showMergeDiy store state that later calls read. initWidget, checkShowType, cancel and the click
 * handlers all use mPresenter without checking it, so setPresenter must have received a non-null
 * presenter first. isShowPickUpAudio is set by showAudioPickUpView and then decides what the audio
 * pick-up row does when tapped and whether onResume refreshes its red point.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.bean.RingEditChoiceBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.construct.RingEditConstruct;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.util.RingPreferences;

import com.google.common.base.Preconditions;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

public class RingEditFragmentDelegate extends FragmentUIContainerDelegate implements RingEditConstruct.View {
    private boolean isShowPickUpVideo = false;
    /**
     * True only after showAudioPickUpView got a bean whose entry is to be shown; false otherwise,
     * including before any bean arrives.
     */
    private boolean isShowPickUpAudio = false;
    private RingEditConstruct.Presenter mPresenter;
    /**
     * Set by setRingMainPage before checkShowType runs; it picks which of the two close buttons is
     * shown and animated.
     */
    private boolean isRingMainPage = false;
    /**
     * Arguments passed in through setBundleArg; may stay null, and getActivityId allows for that.
     */
    private Bundle mBundleArg;
    @BindView(R.id.ll_audio_diy)
    LinearLayout fl_audio_ring;
    @BindView(R.id.ll_video_diy)
    LinearLayout fl_video_ring;
    @BindView(R.id.cancel_btn)
    ImageView cancel_btn;
    @BindView(R.id.cancel_btn_right)
    ImageView cancel_btn_right;
    @BindView(R.id.iv_record_video)
    ImageView iv_record_video;
    @BindView(R.id.tv_record_video_title)
    TextView tv_record_video_title;
    @BindView(R.id.tv_record_video_des)
    TextView tv_record_video_des;
    @BindView(R.id.iv_audio_pick_up)
    ImageView iv_audio_pick_up;
    @BindView(R.id.tv_audio_pick_up_title)
    TextView tv_audio_pick_up_title;
    @BindView(R.id.tv_audio_pick_up_des)
    TextView tv_audio_pick_up_des;
    @BindView(R.id.ll_pick_video)
    RelativeLayout ll_pick_video;
    @BindView(R.id.ll_edit_video_record)
    RelativeLayout ll_edit_video_record;
    @BindView(R.id.rl_video_merge)
    RelativeLayout rl_video_merge;
    @BindView(R.id.tv_video_merge_info)
    TextView tv_video_merge_info;
    @BindView(R.id.top_empty_view)
    View top_empty_view;
    /*铃声编辑弹窗*/
    @BindView(R.id.ring_edit_dialog_layout)
    View ring_edit_dialog_layout;
    /**
     * Read once by showViewWithMerge during initWidget, so showMergeDiy has to be called before
     * initWidget to affect the merge row.
     */
    private boolean isShowMergeDiy;
    private RingProgressBar mRingProgressBar;
    private Dialog mTsgPluginInstallDialog;
    @BindView(R.id.view_video_point)
    View view_video_point;
    @BindView(R.id.view_voice_point)
    View view_voice_point;
    @BindView(R.id.view_video_record_point)
    View view_video_record_point;

    @OnClick(R.id.ll_audio_upload)
    void audioUpload() {
        mPresenter.audioUpload();
    }

    @OnClick(R.id.ll_audio_pick_up)
    void audioPickUp() {
        // The same row has two roles: with a server-supplied pick-up entry it opens pick-up with
        // id 2, which is the audio id also used by showRedPoint; without one it falls back to
        // plain audio recording.
        if (isShowPickUpAudio) {
            mPresenter.rbtPickUp(2);
        } else {
            mPresenter.audioRecord();
        }
    }

    @OnClick(R.id.ll_pick_video)
    void videoPickUp() {
        mPresenter.rbtPickUp(1);
    }

    @OnClick(R.id.ll_edit_video_record)
    void videoRecord() {
        mPresenter.videoRecord();
    }

    @OnClick(R.id.rl_video_upload)
    void videoUpload() {
        mPresenter.videoUpload();
    }

    @OnClick(R.id.rl_video_merge)
    void videoMerge() {
        // Does not go through the presenter; the activity id may be null when no arguments were
        // set or they lack "activityId".
        RingServiceManager.recordVideo(getActivity(), getActivityId());
    }

    private String getActivityId() {
        // Returns null when setBundleArg was never called or got null, and also when the bundle
        // has no "activityId" key.
        return mBundleArg == null ? null : mBundleArg.getString("activityId");
    }

    @OnClick({R.id.cancel_btn, R.id.top_empty_view, R.id.cancel_btn_right})
    void cancel() {
        // The three close targets (top empty area, left and right buttons) all end up here and
        // stop the animations of both entry panels and both close buttons, whichever of them is
        // currently visible.
        mPresenter.endAudioAnimation(fl_audio_ring);
        mPresenter.endVideoAnimation(fl_video_ring);
        mPresenter.endCloseBtnAnimation(cancel_btn);
        mPresenter.endCloseRightBtnAnimation(cancel_btn_right);
    }

    public void setPageBackground() {

    }

    public int getRootLayoutId() {
        return R.layout.ring_edit_dialog_l;
    }

    @Override
    public void initWidget() {
        // Posts true on the bus before the entries are filled in.
        RxBus.getInstance().post(RingLibRxBusConstant.CRBT_SELF_SETTING, true);
        LogUtil.e("ringdebug", "initWidget");
        // The presenter is asked to supply the pick-up entry data; how and when it answers is up
        // to the presenter.
        mPresenter.setPickUpEntryInfo();
        // Applies the merge flag set earlier through showMergeDiy.
        showViewWithMerge();
    }

    public void setRingMainPage(boolean ringMainPage) {
        isRingMainPage = ringMainPage;
    }

    @Override
    public void bindData(final String message) {
        LogUtil.e("ringdebug", "bindData");
        // The message may arrive off the main thread, so the view update is posted to the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // TextUtils.isEmpty treats null and "" alike, so either one hides the info text
                // instead of showing an empty line.
                if (!TextUtils.isEmpty(message)) {
                    tv_video_merge_info.setText(message);
                    tv_video_merge_info.setVisibility(View.VISIBLE);
                } else {
                    tv_video_merge_info.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void checkShowType(int isDouYin) {
        LogUtil.e("ringdebug", "checkShowType");
        // 1 shows only the video panel, 2 shows only the audio panel, and any other value, for
        // example 0, shows both.
        if (isDouYin == 1) {
            fl_video_ring.setVisibility(View.VISIBLE);
            fl_audio_ring.setVisibility(View.GONE);
        } else if (isDouYin == 2) {

            fl_video_ring.setVisibility(View.GONE);
            fl_audio_ring.setVisibility(View.VISIBLE);
        } else {
            fl_video_ring.setVisibility(View.VISIBLE);
            fl_audio_ring.setVisibility(View.VISIBLE);
        }
        // Both animations start whatever the visibility chosen above, so a hidden panel is
        // animated too.
        mPresenter.startVideoAnimation(fl_video_ring);
        mPresenter.startAudioAnimation(fl_audio_ring);
        // The main ring page uses the right-hand close button and the other hosts use the left
        // one; only the visible one gets its entry animation.
        if (isRingMainPage) {
            cancel_btn.setVisibility(View.GONE);
            cancel_btn_right.setVisibility(View.VISIBLE);
            mPresenter.startRightCloseBtnAnimation(cancel_btn_right);
        } else {
            cancel_btn.setVisibility(View.VISIBLE);
            cancel_btn_right.setVisibility(View.GONE);
            mPresenter.startCloseBtnAnimation(cancel_btn);
        }
    }

    @Override
    public void setPresenter(RingEditConstruct.Presenter presenter) {
        // A null presenter is ignored, which leaves any earlier presenter in place.
        if (presenter != null) {
            mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    @Override
    public void showVideoPickUpView(RingEditChoiceBean.DataBean.DiyEntryInfoBean pickupVideoBean) {
        // A null bean and a bean with isShowEntry false both hide the whole video pick-up row.
        if (pickupVideoBean != null && pickupVideoBean.isShowEntry()) {
            // The image is loaded with the application context; if the remote icon fails, the
            // bundled drawable is shown.
            MiguImgLoader.with(BaseApplication.getApplication())
                    .load(pickupVideoBean.getIcon())
                    .error(R.drawable.icon_diy_douyin)
                    .into(iv_record_video);
            tv_record_video_title.setText(pickupVideoBean.getTitle());
            tv_record_video_des.setText(pickupVideoBean.getDescription());
            tv_record_video_des.setVisibility(View.VISIBLE);
            // Operate id 1 selects the video point in showRedPoint.
            showRedPoint(1);
            ll_pick_video.setVisibility(View.VISIBLE);
        } else {
            ll_pick_video.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAudioPickUpView(RingEditChoiceBean.DataBean.DiyEntryInfoBean audioBean) {
        // A missing bean or a hidden entry makes the row fall back to the local "record" title and
        // voice icon, and clears isShowPickUpAudio so a tap starts recording.
        if (audioBean != null && audioBean.isShowEntry()) {
            isShowPickUpAudio = true;

            MiguImgLoader.with(BaseApplication.getApplication())
                    .load(audioBean.getIcon())
                    .error(R.drawable.icon_diy_icon_uploadmusic)
                    .into(iv_audio_pick_up);

            tv_audio_pick_up_title.setText(audioBean.getTitle());
            tv_audio_pick_up_des.setText(audioBean.getDescription());
            tv_audio_pick_up_des.setVisibility(View.VISIBLE);
            showRedPoint(2);
        } else {
            // Only the title is reset here; the description is hidden below rather than cleared.
            tv_audio_pick_up_title.setText(BaseApplication.getApplication().getString(R.string.ring_edit_record));
            MiguImgLoader.with(BaseApplication.getApplication())
                    .load(R.drawable.icon_diy_voice)
                    .error(R.drawable.icon_diy_voice)
                    .into(iv_audio_pick_up);
            isShowPickUpAudio = false;
            tv_audio_pick_up_des.setVisibility(View.GONE);
            // The red point is hidden directly here instead of going through showRedPoint.
            view_voice_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBundleArg(Bundle args) {
        mBundleArg = args;
    }

    /**
     * 视频铃声相关的入口内部显示红点
     */
    private void showRedPoint(final int operateId) {
        // the video and voice points stay hidden whatever the stored flag says
        if (operateId == 1) {
            view_video_point.setVisibility(RingPreferences.getInstance().isRedPoint(1) ? View.GONE : View.GONE);
        } else if (operateId == 2) {
            view_voice_point.setVisibility(RingPreferences.getInstance().isRedPoint(2) ? View.GONE : View.GONE);
        } else if (operateId == 3) {
            // Unlike ids 1 and 2, the record point follows the stored flag: visible while
            // isRedPoint(3) is false, hidden once it is true.
            view_video_record_point.setVisibility(RingPreferences.getInstance().isRedPoint(3) ? View.GONE : View.VISIBLE);
        }
    }

    public void onResume() {
        // Red points are refreshed on resume so that a stored flag changed on another screen is
        // shown on return.
        if (isShowPickUpVideo) {
            showRedPoint(1);
        }
        if (isShowPickUpAudio) {
            showRedPoint(2);
        }
        // The view is null before binding and after unbinding, so the check keeps onResume from
        // failing then; the record point is refreshed only while the record row is visible.
        if (ll_edit_video_record != null) {
            if (ll_edit_video_record.getVisibility() == View.VISIBLE) {
                showRedPoint(3);
            }
        }
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_TSG_PLUGIN_INSTALL_SUCCESS,
            thread = EventThread.MAIN_THREAD)
    public void handTsgPluginInstallSuccessEvent(String info) {
        LogUtil.e("ringdebug", "handTsgPluginInstallSuccessEvent");
    }


    @Subscribe(code = RingLibRxBusConstant.EVENT_TSG_PLUGIN_INSTALL_PROGRESS,
            thread = EventThread.MAIN_THREAD)
    public void handTsgPluginInstallProgressEvent(String progress) {
        LogUtil.e("ringdebug", "handTsgPluginInstallProgressEvent");
    }

    public void showMergeDiy(boolean showMergeDiy) {
        isShowMergeDiy = showMergeDiy;
    }

    private void showViewWithMerge() {
        // The merge row is shown or hidden only here, in initWidget; a later change of the flag is
        // not applied until initWidget runs again.
        if (isShowMergeDiy) {
            rl_video_merge.setVisibility(View.VISIBLE);
        } else {
            rl_video_merge.setVisibility(View.GONE);
        }
    }
}
