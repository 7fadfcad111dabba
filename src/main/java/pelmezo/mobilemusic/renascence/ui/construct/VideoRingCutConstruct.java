/*
 * Defines the presenter and view contract for a video-ring cut screen. The presenter controls the
 * streaming engine and timeline (seeking, trim in and out, start and stop) and handles the name
 * check, compile path and saving. The view exposes the LiveWindow, timeline editor and thumbnail
 * sequence, and receives seek bar, cut time, upload progress and upload result updates. Only the
 * method signatures live here; implementations supply the behaviour.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.meicam.edit.LiveWindow;
import com.meicam.edit.timelineeditor.NvsTimelineEditor;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface VideoRingCutConstruct {

    interface Presenter extends BasePresenter {
        void loadData();//加载数据

        void setSeekBarMax();

        /**
         * Both the timestamp and the state are passed through as given, with no range stated by
         * the contract.
         */
        void seekTimeline(long timeStamp, int state);

        void stopEngine();

        void startEngine();

        boolean getStreamingEngineState();

        long getTrimIn();

        long getTrimOut();

        /**
         * The isUpload flag here matches the one View.checkVideoFinish receives alongside the
         * path.
         */
        void checkVideoRingName(String name, boolean isUpload);

        String getCompileVideoPath();

        void saveVideo(String videoUrl);

        String getOldVideoName();
    }

    interface View extends BaseView<Presenter> {
        void showView();//展示数据

        LiveWindow getLiveWindow();

        int getSeekBarVisible();

        void setSeekBarVisible(int visible);

        void updateSeekBar(long stamp);

        void setSeekBarDuration(int duration);

        void setEnableClick();

        void setFisrstPlayPosition(long stamp);

        void setEndTime(long endTime);

        long getScrollTimeStamp();

        void startEngine();

        void stopEngine();

        void setCutTime(String cutTime);

        NvsTimelineEditor getNvsTimelineEditor();

        NvsMultiThumbnailSequenceView getThumbnailSequenceView();

        void checkVideoFinish(String path, boolean isUpload);

        void onSaveVideoBack();

        void uploadCanceled(String msg);

        void uploadSaveProgress(String progress);

        void dealWithUpload(boolean isSaveOk);

        /**
         * The view decides how clickability is shown, and the contract says nothing about when the
         * presenter calls this.
         */
        void setUploadBtnClickable(boolean clickable);

        void setUploadRing(UploadLocalVideoEntity crbtVideoEntity);

        void onStart();//原Activity生命周期方法

        void onDestroy();//原Activity生命周期方法
    }
}
