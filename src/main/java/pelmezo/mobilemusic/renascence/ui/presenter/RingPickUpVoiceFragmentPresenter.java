/*
 * Downloads a video, extracts its audio track into an AAC file and lets the user preview that
 * audio before handing it on to editing. Download and conversion callbacks, plus MediaPlayer
 * duration and position updates, become numbered Messages through sendHandler and are handled on
 * the main-looper WeakHandler, which updates the view. The MediaPlayer, its progress Runnable,
 * isPlaying and beforeCurrent are shared by the click handlers, an executor task and the handler
 * ticks. destroy pauses and releases playback and deletes both the video and the audio file before
 * clearing the URL.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.renascence.ui.construct.RingPickUResultConstruct;
import pelmezo.mobilemusic.util.RingFileUtil;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.VrbtDownloader;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.io.File;
import java.net.SocketException;

public class RingPickUpVoiceFragmentPresenter implements RingPickUResultConstruct.Presenter {

    private Activity mActivity;
    private RingPickUResultConstruct.View mView;
    private int type;
    private VrbtDownloader downloadUtils;
    private String fileName = "";
    private String downUrl;
    private MediaPlayer mediaPlayer;
    /**
     * Output target for audio extraction. After a successful conversion it is replaced by the
     * converted file's absolute path, and deleteVoiceFile deletes whatever it holds.
     */
    private String audioFilePath = RingFileUtil.getRecordDir() + "VoiceFromVideo.aac";
    private boolean isPlaying = false;
    private Runnable runnable;
    /**
     * Duration in milliseconds, read in startMusic. beforeCurrent holds the position from the
     * previous one-second tick and is used to spot a stalled player near the end.
     */
    private int musicLenght = 0;
    private int beforeCurrent = 0;

    /**
     * Codes 1 to 3 match the video presenter's download codes, except that code 2 here carries the
     * extracted audio path. Code 4 carries the duration, sets it as the progress maximum and
     * switches the play button on. Code 5 carries a playback position.
     */
    private WeakHandler mHandler = new WeakHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.arg1) {
                case 1:
                    if (msg.obj != null) {
                        int progress = (int) msg.obj;
                        LogUtil.d("zhongxin", "down-progress=" + progress);
                        mView.loadProgressView(progress);
                    }
                    break;
                case 2:
                    if (msg.obj != null) {
                        String path = (String) msg.obj;
                        mView.loadSuccessView(path);
                    }
                    break;
                case 3:
                    Exception e = (Exception) msg.obj;
                    if (e != null && e instanceof SocketException) {
                        LogUtil.d("zhongxin", "down-fail----" + e.getMessage());
                        mView.loadStatusView(true);
                    } else {
                        mView.loadStatusView(false);
                    }
                    break;
                case 4:
                    if (msg.obj != null) {
                        int lengthDuration = (int) msg.obj;
                        mView.setPlayProgressMax(lengthDuration);
                        LogUtil.d("zhongxin", "mediaPlayer-lengthDuration-" + lengthDuration);
                        mView.setPlayBtnView(true);
                    }
                    break;
                case 5:
                    if (msg.obj != null) {
                        int progress = (int) msg.obj;
                        LogUtil.d("zhongxin", "mediaPlayer-progress-" + progress);
                        mView.setPlayProgressValue(progress);
                    }
                    break;
            }
        }
    };


    public RingPickUpVoiceFragmentPresenter(Activity activity, RingPickUResultConstruct.View v, ILifeCycle lifeCycle, int type) {
        mActivity = activity;
        mView = v;
        this.type = type;

    }


    @Override
    public void reLoadData() {
        loadData(downUrl);
    }

    @Override
    public void loadData(String Url) {
        downUrl = Url;
        LogUtil.e("zhongxin", "download---" + downUrl);
        if (TextUtils.isEmpty(Url)) {
            mView.loadStatusView(false);
        } else if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
            mView.loadStatusView(false);
        } else {
            if (!mView.getDownStatus()) {
                mView.loadStatusView(true);
            }
            if (downloadUtils == null) {
                downloadUtils = new VrbtDownloader();
            }
            downloadUtils.download(Url, fileName, new VrbtDownloader.DownloadListener() {

                @Override
                public void onProgress(int progress) {
                    sendHandler(1, progress, 0);
                }

                @Override
                public void onCompleted(String s) {
                    getAudioFromVideoPath(s);
                }

                @Override
                public void onError(Exception e, String s) {
                    sendHandler(3, e, 0);
                }
            });
        }
    }


    @Override
    public void cancleDown() {
        if (downloadUtils != null) {
            downloadUtils.cancelDownloads();
        }
    }

    @Override
    public void destroy() {
        voicePausePlay();
        playRelease();
        deleteDownData();
        cancleDown();
        downUrl = "";
        if (downloadUtils != null) {
            downloadUtils = null;
        }
    }

    @Override
    public void deleteDownData() {
        deleteVideoFile();
        deleteVoiceFile();
    }

    /**
     * 删除下载的视频文件
     */
    private void deleteVideoFile() {
        if (!TextUtils.isEmpty(downUrl)) {
            String path = VrbtDownloader.buildFilePath(downUrl, fileName);
            VrbtDownloader.deleteCache(path);
        }
    }

    /**
     * 删除音频文件
     */
    private void deleteVoiceFile() {
        if (!TextUtils.isEmpty(audioFilePath)) {
            VrbtDownloader.deleteCache(audioFilePath);
        }
    }


    private void sendHandler(int type, Object object, long time) {
        if (mHandler != null) {
            Message m = new Message();
            m.arg1 = type;
            if (object != null) {
                m.obj = object;
            }
            mHandler.sendMessageDelayed(m, time <= 0 ? 0 : time);
        }
    }

    /**
     * 从视频中提取音频文件
     *
     * @param musicPath
     */
    private void getAudioFromVideoPath(String musicPath) {
        boolean isExis = RingUtils.isRingFileExists(musicPath, true);
        if (isExis) {
            String path = RingFileUtil.getRecordDir();
            //创建保存路径
            File f = new File(path);
            if (!f.exists()) {
                f.mkdirs();
            }
            mView.showFullLoading();
            IConvertCallback c = new IConvertCallback() {
                @Override
                public void onSuccess(File convertedFile) {
                    boolean isExist = RingUtils.isRingFileExists(convertedFile.getAbsolutePath(), true);
                    if (isExist) {
                        audioFilePath = convertedFile.getAbsolutePath();
                        sendHandler(2, audioFilePath, 0);
                    } else {
                        Log.e("zhantao", "转换失败");
                        sendHandler(3, null, 0);
                    }
                    Log.e("zhantao", "转换成功：" + convertedFile.getAbsolutePath());
                    mView.hideFullLoading();
                }

                @Override
                public void onFailure(Exception error) {
                    // Oops! Something went wrong
                    Log.e("zhantao", "转换失败");
                    mView.hideFullLoading();
                    sendHandler(3, null, 0);
                }
            };
            RingUtils.extractAudioFromVideo(musicPath, audioFilePath, c);
        }
    }

    @Override
    public void jumpToMade(String path, String title) {
        boolean isExis = RingUtils.isRingFileExists(path, true);
        if (isExis) {
            //删除视频文件
            deleteVideoFile();
            Song song = new Song();
            song.setLocalPath(path);
            song.setSongName(title);
            RingUtils.openRingDroid(mActivity, "", song, false);
        }
    }


    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String o) {
        if (mView.getDownStatus()) {
            return;
        }
        if (NetUtil.networkAvailable()) {
            reLoadData();
        } else {
            cancleDown();
            sendHandler(3, null, 800);//延迟800ms发送失败状态
        }
    }

    @Subscribe(code = 1008739L, thread = EventThread.MAIN_THREAD)
    public void networkChangedWifi(String o) {
        networkChangedMobilenet(o);
    }

    @Subscribe(code = 1008740L, thread = EventThread.MAIN_THREAD)
    public void networkNoNet(String o) {
        networkChangedMobilenet(o);
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VOICE_RING_UPLOAD_FINISH, thread = EventThread.MAIN_THREAD)
    public void uploadSuc(Boolean suc) {
        if (suc) {
            if (Utils.isUIAlive(mActivity)) {
                mActivity.finish();
            }
        }
    }


    //播放按钮
    @Override
    public void playVoicePathClick(String ringPath) {
        if (!RingUtils.isRingFileExists(ringPath, true)) {
            playRelease();
            return;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            voicePausePlay();
        } else {
            preparePlayRing(ringPath);
        }
    }

    /**
     * 播放声音
     *
     * @param music_path
     */
    public void preparePlayRing(String music_path) {
        boolean isExist = RingUtils.isRingFileExists(music_path, true);
        if (!isExist) {
            playRelease();
            return;
        }
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    playRelease();
                    if (mediaPlayer != null) {
                        new ReleaseThread(mediaPlayer).start();
                        mediaPlayer = null;
                    }

                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(music_path);
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            try {
                                startMusic();
                            } catch (Throwable e) {
                                ThrowableExtension.printStackTrace(e);
                            }
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            LogUtil.d("zhongxin", "MediaPlayer--onCompletion");
                            mediaPlayer.pause();
                            removeRunnable();
                            isPlaying = false;
                            mView.setPlayBtnView(false);
                        }
                    });
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        });
    }

    /**
     * Clears a player's listeners and releases it on its own thread.
     */
    private static class ReleaseThread extends Thread {
        private MediaPlayer mReleasePlayer = null;

        public ReleaseThread(MediaPlayer player) {

            mReleasePlayer = player;
        }

        @Override
        public void run() {
            if (mReleasePlayer != null) {
                mReleasePlayer.setOnPreparedListener(null);
                mReleasePlayer.setOnErrorListener(null);
                mReleasePlayer.setOnCompletionListener(null);
                mReleasePlayer.release();
                mReleasePlayer = null;
            }
        }
    }

    /**
     * Starts playback and posts the duration as code 4. If the player is then playing, it
     * schedules a position tick one second later.
     */
    private void startMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(false);
            playStart();
            musicLenght = mediaPlayer.getDuration();
            sendHandler(4, Integer.valueOf(musicLenght), 0);
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Each tick posts the current position as code 5 and reschedules itself while
                    // playing. If reading the position throws, beforeCurrent + 1 is used so the
                    // tick is not mistaken for a stall. Example: with a 30000 ms track, a position
                    // stuck at 29500 on two ticks is above 28000, so 30000 is posted and the
                    // player is released. A position of 30000 or more also releases it.
                    if (mediaPlayer != null) {
                        int tempCurrent;
                        try {
                            tempCurrent = mediaPlayer.getCurrentPosition();
                        } catch (Exception e) {
                            tempCurrent = beforeCurrent + 1;
                        }
                        //位置未变化且接近结尾时视为播放结束
                        if (tempCurrent == beforeCurrent && tempCurrent > musicLenght - 2000) {
                            sendHandler(5, Integer.valueOf(musicLenght), 0);
                        } else {
                            sendHandler(5, Integer.valueOf(tempCurrent), 0);
                        }
                        if ((tempCurrent == beforeCurrent && tempCurrent > musicLenght - 2000) || tempCurrent >= musicLenght) {
                            playRelease();
                            mediaPlayer = null;
                        }
                        LogUtil.d("zhongxin", "runnable----" + tempCurrent);
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            beforeCurrent = tempCurrent;
                            mHandler.postDelayed(runnable, 1000);
                        } else {
                            playStart();
                        }
                    }
                }
            };
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mHandler.postDelayed(runnable, 1000);
            }
        }
    }


    /**
     * Pauses the app's own music playback through MusicActionHelper before starting this preview.
     * Failures are printed, and isPlaying then stays unchanged.
     */
    private void playStart() {
        if (mediaPlayer != null) {
            try {
                MusicActionHelper.pausePlayback();
                mediaPlayer.start();
                isPlaying = true;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }


    //暂停播放
    @Override
    public void voicePausePlay() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                isPlaying = false;
                mView.setPlayBtnView(isPlaying);
                mediaPlayer.pause();
                removeRunnable();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 释放音频资源
     */
    private void playRelease() {
        beforeCurrent = 0;
        mView.setPlayBtnView(false);
        removeRunnable();
        try {
            if (mediaPlayer != null) {
                isPlaying = false;
                // The field is nulled here once the player is released.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 移除播放进度回调
     */
    private void removeRunnable() {
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

}
