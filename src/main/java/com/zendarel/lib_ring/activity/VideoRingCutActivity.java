/*
 * Hosts the screen that cuts a local video for use as a video ring, with the work done by
 * VideoRingCutDelegate and VideoRingCutPresenter. onCreate starts an NvsStreamingContext and reads
 * the source from the "file" extra. That extra is a plain path when "isMvCut" is set and a
 * serialized UploadLocalVideoEntity otherwise; in the second case, a video with no audio stream
 * triggers a dialog. With a file, the presenter is built and wired to the delegate. Without one,
 * the activity shows an error and finishes. Resume starts the engine and pause stops it. onDestroy
 * releases the player only when "isRelease" allows it.
 */
package com.zendarel.lib_ring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import pelmezo.mobilemusic.renascence.ui.activity.UIContainerActivity;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingCutConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingCutPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingCutDelegate;
import pelmezo.mobilemusic.ui.dialog.DiyVideoNoSongDialog;
import pelmezo.mobilemusic.util.Util;

import com.meicam.sdk.NvsStreamingContext;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;

@Route(path = "video-ring-cut")
public class VideoRingCutActivity extends UIContainerActivity<VideoRingCutDelegate> {
    /**
     * Created only when a file was found, which is why the lifecycle methods check it for null.
     */
    private VideoRingCutPresenter mPresenter;

    private final String licencePath = "assets:/meishesdk.lic";
    /**
     * Initialised before super.onCreate. It may be null, and the audio check below is then
     * skipped.
     */
    private NvsStreamingContext m_streamingContext;
    private UploadLocalVideoEntity file;
    private DiyVideoNoSongDialog nosongDialog;
    /**
     * Defaults to true. When the "isRelease" extra is false, onDestroy skips releaseVideoPlayer
     * but still calls destroyVideo.
     */
    private boolean isreleasePlay = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        m_streamingContext = NvsStreamingContext.init(this, licencePath);
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(this);
        Intent intent = getIntent();
        // The same "file" key is read as a String when isMvCut is true and as a Serializable
        // otherwise.
        boolean isMvCut = intent.getBooleanExtra("isMvCut", false);
        isreleasePlay = intent.getBooleanExtra("isRelease", true);
        if (isMvCut) {
            file = new UploadLocalVideoEntity();
            file.setPath(intent.getStringExtra("file"));
        } else {
            if (intent.hasExtra("file") && intent.getSerializableExtra("file") != null) {
                file = (UploadLocalVideoEntity) intent.getSerializableExtra("file");//上个activity穿过来的文件
            }
            try {
                // The dialog appears only when file info is available and reports no audio
                // streams. For example, a count of 0 shows the dialog and a count of 1 does not.
                // An exception here only shows a toast, and setup continues with the file.
                if (file != null && m_streamingContext != null && !TextUtils.isEmpty(file.getPath()) && (m_streamingContext.getAVFileInfo(file.getPath()) != null)
                        && (m_streamingContext.getAVFileInfo(file.getPath()).getAudioStreamCount() <= 0)) {
                    // show() does not block, so the setup below still runs. The activity closes
                    // only when the dialog calls OK.
                    nosongDialog = new DiyVideoNoSongDialog(VideoRingCutActivity.this, new CloseDialogInterface() {

                        @Override
                        public void OK() {
                            finish();
                        }
                    });

                    nosongDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                MiguToast.showNomalNotice(BaseApplication.getApplication(),R.string.crbt_edit_fileerror);
            }
        }
        // Only the serialized path can leave file null here. The isMvCut branch always creates an
        // entity, even when its path is null.
        if (file == null) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_down_url_error));
            finish();
        } else {
            String path = file.getPath();
            // The delegate doubles as the presenter's view, and both the presenter and the live
            // window below get the same path.
            mPresenter = new VideoRingCutPresenter(this, (VideoRingCutConstruct.View) mCustomDelegate, path);
            mCustomDelegate.setPresenter(mPresenter);
            mCustomDelegate.setUploadRing(file);
            mPresenter.loadData();
            mCustomDelegate.setSeekBarLayout(0, 0);
            mCustomDelegate.getLiveWindow().setmPath(path);
        }
    }



    @Override
    protected void onResume() {
        //初始化引擎每次resume 都要初始化
        if (mCustomDelegate != null) {
            // startEngine runs before onResume here, and onPause mirrors this by stopping the
            // engine before the delegate pauses.
            mCustomDelegate.startEngine();
            mCustomDelegate.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mCustomDelegate != null) {
            mCustomDelegate.stopEngine();
            mCustomDelegate.onPause();
        }
        super.onPause();
    }

    @Override
    protected Class<VideoRingCutDelegate> getContentViewClass() {
        return VideoRingCutDelegate.class;
    }

    @Override
    protected void setupTheme() {
        Util.setupStatusBarColor(this);
    }

    @Override
    protected void onDestroy() {
        if (nosongDialog != null && nosongDialog.isShowing()) {      //防止android.view.WindowLeaked错误
            nosongDialog.dismiss();
        }

        RxBus.getInstance().destroy(this);
        if (mPresenter != null) {
            // With "isRelease" false, the player is kept, and destroyVideo still runs.
            if (isreleasePlay) {
                mPresenter.releaseVideoPlayer();
            }
            mPresenter.destroyVideo();
        }
        if (mCustomDelegate != null) {
            mCustomDelegate.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mCustomDelegate != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the back key goes to the delegate, and its return value decides whether the
                // key is consumed. Other keys, or any key when there is no delegate, fall through
                // to super.
                return mCustomDelegate.onKeyDown(keyCode);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // The transition is overridden on every finish, including the dialog's OK and the error
        // path.
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.from_top);
    }

    /**
     * Passed to DiyVideoNoSongDialog. The implementation in onCreate finishes the activity.
     */
    public interface CloseDialogInterface {
        void OK();
    }


}
