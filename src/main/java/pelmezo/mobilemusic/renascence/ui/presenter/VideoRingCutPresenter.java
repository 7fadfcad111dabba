/*
 * Lets the user pick a segment of a local video and save it as a clip of 7 to 45 seconds, using
 * the Meicam streaming SDK. The constructor registers compile callbacks and an RxBus listener.
 * loadData then builds a one-clip timeline, the thumbnail editor and a draggable time span, and
 * must run before any seek, playback or compile, because m_timeline is null until then. Span drags
 * update m_trimIn and m_trimOut and the displayed duration. saveVideo picks an output path and
 * compiles the selected range, and the compile callbacks report progress, success or cancellation
 * to the view. destroyVideo and then releaseVideoPlayer tear the playback state down.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.controller.AudioFocusController;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingCutConstruct;
import pelmezo.mobilemusic.renascence.ui.view.delegate.VideoRingCutDelegate;

import com.google.gson.Gson;
import com.meicam.edit.timelineeditor.NvsTimelineTimeSpan;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz.loder.UploadCheckLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.MiguRingUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoRingCutPresenter implements VideoRingCutConstruct.Presenter {

    private static final String TAG = "VideoRingCutPresenter";
    private String m_compilePath;
    private Activity mActivity;
    private NvsStreamingContext m_streamingContext;
    private VideoRingCutConstruct.View mView;
    /**
     * Stays null until createTimeline runs; setSeekBarMax, formatTimeStrWithUs and every seek read
     * it.
     */
    private NvsTimeline m_timeline = null;
    private NvsVideoTrack m_videoTrack;
    private NvsVideoClip curClip;

    /**
     * Trim points in microseconds, relative to the editor's scroll offset; compiling and seeking
     * add mView.getScrollTimeStamp() to them.
     */
    private long m_trimIn;
    private long m_trimOut;
    /**
     * Upper limit of the selection: 45 seconds expressed in microseconds (45,000,000).
     */
    private static final long TOTAL_TRIM_OUT = 45 * 1000000L;
    private String mVideoUrl;
    private AudioFocusController mAudioFocusListener;
    /**
     * Set by onCompileFailed, then read and reset in onCompileCompleted so the view can tell a
     * failure from a cancel.
     */
    private boolean m_compileFailed = false;


    private NvsTimelineTimeSpan m_timelineTimeSpan;
    private static final int TOTAL_CLIP_COUNT = 45;
    private String concertId;
    /**
     * Last trim-in timestamp from a drag; changePanScan seeks back to it.
     */
    private long m_currentTimeStamp;

    /**
     * Throttles the duration-limit toast: it is cleared when a toast shows and set again by
     * runnable 2 seconds later, so repeated drags show at most one toast per 2 seconds.
     */
    private boolean isCanTips = true;
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.e("ringcut", "showNomalNotice");
            isCanTips = true;
        }
    };
    /**
     * Listener registered with RxBus in the constructor and unregistered in destroyVideo.
     */
    private Object mRxBusEventListener = new Object() {
        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
        public void onCallStateChange(CommonFocusState focusState) {
            // Ignores focus events from other activities by matching the hash code that the
            // AudioFocusController was created with.
            if (focusState != null && focusState.getActivityHashCode() == mActivity.hashCode()) {
                if (focusState.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    //外部电话打开
                    stopEngine();
                }
            }
        }

        @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_MOVE, thread = EventThread.MAIN_THREAD)
        public void setPanScan(Boolean ch) {
            // The Boolean is passed through, but changePanScan only re-seeks to the last trim-in
            // position.
            changePanScan(ch);
        }


    };

    /**
     * Wires the SDK callbacks before any timeline exists, so a compile started later reports
     * through them.
     */
    public VideoRingCutPresenter(Activity mContext, VideoRingCutConstruct.View mVideoRingCutView, String videoPath) {
        mActivity = mContext;
        mView = mVideoRingCutView;

        mVideoUrl = videoPath;
        m_streamingContext = NvsStreamingContext.getInstance();
        m_streamingContext.setCompileCallback2(new NvsStreamingContext.CompileCallback2() {
            @Override
            public void onCompileCompleted(NvsTimeline timeline, boolean result) {
                LogUtils.e("ringcut", "setCompileCallback2:" + result);
                // A true result or a failed compile is handled as a cancel: the partial output file
                // is removed and the view is told "cancelCompile", or "compileFailed" after a
                // failure. Otherwise it is a completed save.
                if (result || m_compileFailed) {
                    String flag = m_compileFailed ? "compileFailed" : "cancelCompile";
                    m_compileFailed = false;
                    File file = new File(m_compilePath);
                    LogUtils.e("ringcut", "file.exists():" + file.exists());
                    if (file.exists()) {
                        file.delete();
                    }
                    mView.uploadCanceled(flag);
                } else {
                    mView.onSaveVideoBack();
                }

            }
        });

        // onCompileFailed only raises m_compileFailed; deleting the output and notifying the view
        // happen in the CompileCallback2 completion above.
        m_streamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {

            @Override
            public void onCompileProgress(NvsTimeline nvsTimeline, int i) {
                //传递数据：EventTagCode： EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING, "progress:" + i);
                // The view receives the percentage as text, e.g. 42 becomes "42%".
                mView.uploadSaveProgress(i + "%");
                LogUtils.e("ringcut", "setCompileCallback onCompileProgress");
            }

            @Override
            public void onCompileFinished(NvsTimeline nvsTimeline) {
                LogUtils.e("ringcut", "setCompileCallback onCompileFinished");
            }

            @Override
            public void onCompileFailed(NvsTimeline nvsTimeline) {
                LogUtils.e("ringcut", "setCompileCallback onCompileFailed");
                m_compileFailed = true;
            }
        });
        // Starts with a 0 to 45 second window; initSequenceView replaces m_trimOut with the clip's
        // real trim-out and addTimeSpan clamps it back to 45 seconds.
        m_trimIn = 0;
        m_currentTimeStamp = 0;
        m_trimOut = TOTAL_TRIM_OUT;
        mAudioFocusListener = new AudioFocusController(mContext, mContext.hashCode());
        RxBus.getInstance().init(mRxBusEventListener);
    }


    @Override
    public void setSeekBarMax() {
        // The seek bar works in milliseconds: trim 2,000,000 to 32,000,000 µs gives a maximum of
        // 30,000.
        mView.setSeekBarDuration((int) ((m_trimOut - m_trimIn) / 1000));
        LogUtil.e("ringcut", "SeekBar max:" + (int) ((m_trimOut - m_trimIn) / 1000));
        LogUtil.e("ringcut", "m_timeline.getDuration():" + m_timeline.getDuration());
    }

    public NvsTimelineTimeSpan getM_timelineTimeSpan() {
        return m_timelineTimeSpan;
    }

    //获取数据
    @Override
    public void loadData() {
        // Order matters: the sequence view needs the track and clip from createTimeline, and
        // addTimeSpan needs the m_trimOut read from that clip. isInit true keeps the limit toast
        // from showing on first load.
        createTimeline(mVideoUrl);
        initSequenceView(mVideoUrl);
        addTimeSpan();
        updateTrimDuration(m_trimIn, m_trimOut, true);
    }

    private void createTimeline(String videoFilePath) {
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        // Fixed 800x600 edit resolution with square pixels, 30 fps and 48 kHz stereo audio.
        videoEditRes.imageWidth = 800;
        videoEditRes.imageHeight = 600;
        videoEditRes.imagePAR = new NvsRational(1, 1);

        NvsRational videoFps = new NvsRational(30, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 48000;
        audioEditRes.channelCount = 2;
        m_timeline = m_streamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        m_streamingContext.connectTimelineWithLiveWindow(m_timeline, mView.getLiveWindow());
        // Both playback callbacks are the view cast to VideoRingCutDelegate, so the view passed in
        // must be of that type or these casts throw ClassCastException.
        m_streamingContext.setPlaybackCallback((VideoRingCutDelegate) mView);
        m_streamingContext.setPlaybackCallback2((VideoRingCutDelegate) mView);
        m_videoTrack = m_timeline.appendVideoTrack();
        //新建视频片段
        m_videoTrack.appendClip(videoFilePath);

        // The initial label uses the full video length, which formatTimeStrWithUs clamps into 7 to
        // 45 seconds.
        mView.setCutTime(formatTimeStrWithUs(m_timeline.getDuration(), true));
        // The end marker is the video length, capped at 45 seconds.
        if (m_timeline.getDuration() <= TOTAL_TRIM_OUT) {
            mView.setEndTime(m_timeline.getDuration());
        } else {
            mView.setEndTime(TOTAL_TRIM_OUT);
        }
        LogUtils.e("ringcut", "getDuration:" + m_timeline.getDuration());
    }

    /**
     * 添加进度条上的视频缩略图
     *
     * @param filePath
     */
    private void initSequenceView(String filePath) {
        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> thumbnailSequenceDescArray = new ArrayList<>();
        if (m_videoTrack != null) {
            // The timeline holds one clip, appended in createTimeline, so index 0 is the whole
            // video.
            curClip = m_videoTrack.getClipByIndex(0);
        }
        if (curClip != null) {
            mView.getLiveWindow().setmNvsVideoClip(curClip);
            // Seeking to 0 shows the first frame in the live window before playback.
            seekTimeline(0, NvsStreamingContext.STREAMING_ENGINE_SEEK_FLAG_SHOW_CAPTION_POSTER);
            m_trimOut = curClip.getTrimOut();
            NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc desc = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
            desc.mediaFilePath = filePath;
            desc.trimIn = curClip.getTrimIn();
            desc.trimOut = curClip.getTrimOut();
            desc.inPoint = curClip.getInPoint();
            desc.outPoint = curClip.getOutPoint();
            desc.stillImageHint = false;
            thumbnailSequenceDescArray.add(desc);

            // The editor receives one thumbnail descriptor covering the whole clip, plus the
            // timeline duration.
            mView.getNvsTimelineEditor().initTimelineEditor(thumbnailSequenceDescArray, m_timeline.getDuration());

            curClip.appendBuiltinFx("Transform 2D");
        } else {
            // If no clip could be read, shows a failure toast and closes the activity.
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.video_error));
            mActivity.finish();
        }
    }

    /**
     * 添加根据视频时长动态添加游标TimeSpan
     */
    private void addTimeSpan() {
        // A 60-second video gets a span of 0 to 45,000,000 µs; shorter videos keep their full
        // length.
        if (m_trimOut > TOTAL_TRIM_OUT) {
            m_trimOut = TOTAL_TRIM_OUT;
        }
        m_timelineTimeSpan = mView.getNvsTimelineEditor().addTimeSpan(m_trimIn, m_trimOut);

        setSeekBarMax();
        if (null != m_timelineTimeSpan) {
            // Trim-in drag: hides the seek bar, stores the new start in m_trimIn and
            // m_currentTimeStamp, and previews the frame at scroll offset plus timestamp.
            m_timelineTimeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimInChangeListener() {
                @Override
                public void onChange(long timeStamp, boolean isDragEnd) {
                    if (mView.getSeekBarVisible() == View.VISIBLE) {
                        mView.setSeekBarVisible(View.INVISIBLE);
                    }
                    //移动位置得到移动到哪个点的数据
                    LogUtil.e("timeStamp-----", timeStamp + "------" + isDragEnd);
                    m_trimIn = timeStamp;
                    m_currentTimeStamp = timeStamp;
                    mView.setFisrstPlayPosition(mView.getScrollTimeStamp() + timeStamp);
                    // isInit false lets formatTimeStrWithUs show the 7 or 45 second limit toast
                    // during drags.
                    updateTrimDuration(timeStamp, m_trimOut, false);
                    setSeekBarMax();
                    seekTimeline(mView.getScrollTimeStamp() + timeStamp, NvsStreamingContext.STREAMING_ENGINE_SEEK_FLAG_SHOW_CAPTION_POSTER);
                }
            });
            // Trim-out drag: previews the frame at the new end and, when the drag is released,
            // seeks back to the selection start.
            m_timelineTimeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimOutChangeListener() {
                @Override
                public void onChange(long timeStamp, boolean isDragEnd) {
                    LogUtil.e("timeStamp-onChange----", timeStamp + "------" + isDragEnd);
                    if (mView.getSeekBarVisible() == View.VISIBLE) {
                        mView.setSeekBarVisible(View.INVISIBLE);
                    }
                    // Uses the new timestamp directly, because m_trimOut is only assigned on the
                    // next line.
                    updateTrimDuration(m_trimIn, timeStamp, false);
                    m_trimOut = timeStamp;
                    mView.setEndTime(m_trimOut + mView.getScrollTimeStamp());
                    setSeekBarMax();
                    seekTimeline(mView.getScrollTimeStamp() + timeStamp, NvsStreamingContext.STREAMING_ENGINE_SEEK_FLAG_SHOW_CAPTION_POSTER);
                    if (isDragEnd) {
                        seekTimeline(m_trimIn + mView.getScrollTimeStamp(), NvsStreamingContext.STREAMING_ENGINE_SEEK_FLAG_SHOW_CAPTION_POSTER);
                    }
                }
            });
        }
    }

    /**
     * 更新剪切时长
     */
    private void updateTrimDuration(long trimInDuration, long trimOutDuration, boolean isInit) {
        LogUtil.e("ringcut", "trimInDuration:" + trimInDuration + " trimOutDuration：" + trimOutDuration);
        mView.setCutTime(formatTimeStrWithUs(trimOutDuration - trimInDuration, isInit));
    }

    /**
     * 更新视频位置
     *
     * @param timestamp
     */
    @Override
    public void seekTimeline(long timestamp, int seekShowMode) {
        m_streamingContext.seekTimeline(m_timeline, timestamp, 1, seekShowMode);
        LogUtil.e("ringcut", "seekTimeline:" + timestamp);
    }

    /**
     * Overload that seeks to m_trimIn without adding the scroll offset.
     */
    public void seekTimeline(int seekShowMode) {
        m_streamingContext.seekTimeline(m_timeline, m_trimIn, 1, seekShowMode);
        LogUtil.e("ringcut", "seekTimeline");
    }


    /**
     * Converts microseconds to whole seconds by truncation. It adds one second only when the
     * fraction is above 0.5 and the rounded value equals the timeline length in whole seconds.
     * Example: 44,700,000 µs on a 45,300,000 µs timeline rounds to 45 and matches, giving 45. On a
     * 44,900,000 µs timeline it does not match and stays 44.
     */
    private String formatTimeStrWithUs(long us, boolean isInit) {
        int totalSec = (int) (us / 1000000);
        double temp = (us % 1000000) / 1000000.0 + 0.5;

        if (temp > 1) {
            totalSec += (int) ((us + 500000) / 1000000) == (int) (m_timeline.getDuration() / 1000000) ? 1 : 0;
        }
        // Clamps into 7 to 45 seconds, so a 3.2-second selection is shown as 00:07.
        if (totalSec < 7) {
            totalSec = 7;
        } else if (totalSec > 45) {
            totalSec = 45;
        }
        // For user drags, hitting either bound shows the same tip resource, subject to the
        // isCanTips throttle.
        if (!isInit) {
            if (totalSec <= 7) {
                if (isCanTips) {
                    isCanTips = false;
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.video_ring_tips_max_time);
                    handler.postDelayed(runnable, 2000L);
                }
            } else if (totalSec >= 45) {
                if (isCanTips) {
                    isCanTips = false;
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.video_ring_tips_max_time);
                    handler.postDelayed(runnable, 2000L);
                }
            }
        }
        // After the clamp, totalSec is at most 45, so hour is 0 and the result takes the "mm:ss"
        // form, e.g. "00:30".
        int second = totalSec % 60;
        int minute = (totalSec % 3600) / 60;
        int hour = totalSec / 3600;
        String timeStr = "";
        if (hour > 0) {
            timeStr = String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            timeStr = String.format("%02d:%02d", minute, second);
        }
        return timeStr;
    }


    @Override
    public boolean getStreamingEngineState() {
        // compileVideo uses this check to stop playback before compiling.
        return m_streamingContext.getStreamingEngineState() == 3;
    }

    @Override
    public void startEngine() {
        // Playback resumes from the current position and runs to the timeline's end, not to
        // m_trimOut.
        long startTime = m_streamingContext.getTimelineCurrentPosition(m_timeline);
        LogUtil.e("ringcut", "startTime:" + startTime);
        mView.updateSeekBar(startTime);
        m_streamingContext.playbackTimeline(m_timeline, startTime,
                m_timeline.getDuration(), 1, true, 0);

        // Audio focus is requested after playback starts; destroyVideo abandons it.
        mAudioFocusListener.requestFocus();
    }

    @Override
    public void stopEngine() {
        LogUtils.e("ringcut", "presenter stopEngine");
        // The null check covers calls made after releaseVideoPlayer has cleared
        // m_streamingContext.
        if (m_streamingContext != null) {
            m_streamingContext.stop();
        }
    }

    /**
     * Unregisters the RxBus listener, so audio-focus and move events stop reaching this presenter.
     */
    public void destroyVideo() {
        mAudioFocusListener.abandonFocus();
        RxBus.getInstance().destroy(mRxBusEventListener);
    }

    public void releaseVideoPlayer() {
        //释放视频播放器资源
        if (null != m_streamingContext) {
            // Other methods use m_streamingContext without a null check, except stopEngine, so
            // this must be the last call on the presenter.
            m_streamingContext.removeTimeline(m_timeline);
            m_streamingContext = null;
        }
        NvsStreamingContext.close();
    }

    @Override
    public void saveVideo(String fileName) {
        //获取文件保存路径
        getStorageFilePath(fileName);
        //合成并保存
        compileVideo();
    }

    public synchronized void changePanScan(boolean ch) {
        // Seeks to the stored trim-in position without the scroll offset, using seek flag 0.
        seekTimeline(m_currentTimeStamp, 0);
    }

    public void compileVideo() {
        if (getStreamingEngineState()) {
            stopEngine();
        }
        // Compiles an absolute range: with a 10-second scroll offset and trim 2 to 32 seconds, it
        // writes 12 to 42 seconds to m_compilePath. The result arrives in the compile callbacks
        // set in the constructor.
        m_streamingContext.compileTimeline(m_timeline, m_trimIn + mView.getScrollTimeStamp(), m_trimOut + mView.getScrollTimeStamp(), m_compilePath, 2, 1, 0);
    }

    /**
     * 合成裁剪成功
     */
    public void videoSaveSuccess() {
        // Subscribers receive the output path first, then the finish flag; onlySaveSuccess sends a
        // marker string instead of the path.
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING, m_compilePath);
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH, true);
    }


    public void onlySaveSuccess() {
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING, "onlySaveSuccess");
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_UPLOAD_SAVE_FINISH, true);
    }

    /**
     * 初始化文件路径
     *
     * @param fileName
     */
    public void getStorageFilePath(String fileName) {
        //视频合成输出路径
        File storageDir = new File(MiguRingUtils.getVideoRingTempPath());
        // mkdirs is attempted only when the directory is missing; on failure, only a log line is
        // written.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            Log.d(TAG, "Failed to make Compile directory");
        } else {
            File videoFile = new File(storageDir, fileName);
            // Removes an earlier file with the same name so the compile writes a fresh output.
            if (videoFile.exists()) {
                videoFile.delete();
            }
            m_compilePath = videoFile.getAbsolutePath();
        }
    }

    /**
     * 检查视频彩铃名称是否合规
     *
     * @param ringName
     */
    @Override
    public void checkVideoRingName(final String ringName, final boolean isClick) {

        // The request carries the app's shared headers and a single rbtName parameter holding the
        // proposed name.
        NetHeader netHeader = new NetHeader() {
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }

        };
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> map = new HashMap<>();
                map.put("rbtName", ringName);
                return map;
            }
        };

        // Errors are ignored here; onFinished re-enables clicking whether or not the check
        // succeeded.
        new UploadCheckLoader(mActivity, netHeader, netParam, new SimpleCallBack<NetResult>() {


            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(final NetResult netResult) {
                if (netResult != null) {
                    LogUtil.e("ringcut", "videoRingCheckBean:" + new Gson().toJson(netResult));
                    // View calls and toasts are posted to the UI thread.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code "000000" accepts the name and passes it to the view; any other
                            // code shows the sensitive-words toast instead.
                            if (TextUtils.equals("000000", netResult.getCode())) {
                                mView.checkVideoFinish(netResult.getCode(), isClick);
                            } else {
                                MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.commnent_contains_sensitive_words_and_symbol);
                            }
                        }
                    });
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinished(boolean isSuccess) {
                mView.setEnableClick();
            }

        }).load(null);
    }

    @Override
    public String getCompileVideoPath() {
        return m_compilePath;
    }

    @Override
    public String getOldVideoName() {
        // Returns the file name up to its first dot, cut to 20 characters, e.g. "holiday.clip.mp4"
        // gives "holiday". The result is empty if the file does not exist.
        File file = new File(mVideoUrl);
        String path = "";
        if (file.exists()) {
            String[] nameParts = file.getName().split("\\.");
            if (nameParts.length > 0) {
                path = nameParts[0];
            }
            if (path.length() > 20) {
                path = path.substring(0, 20);
            }
        }
        return path;
    }

    @Override
    public long getTrimIn() {
        return m_trimIn;
    }

    @Override
    public long getTrimOut() {
        return m_trimOut;
    }


}
