/*
 * Drives a voice-recording screen: a tap on the record control requests microphone permission,
 * probes the microphone, runs a countdown from 3 on a pool thread that posts to the handler, and
 * then starts the wave recorder, the chronometer and audio focus together. recordState decides
 * what taps and the back key do, and downCount is shared between the countdown thread and the
 * handler. Recording ends through clickStop (a tap, the 300-second chronometer tick, or the
 * recorder's limit callback) or through interruptStop (permanent audio focus loss). Both go on
 * only for clips of at least 7 seconds, read from the chronometer text, and then either return a
 * result intent to the caller or route to another page with the temp MP3 path.
 */
package pelmezo.mobilemusic.ui.music_lib.ringset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.view.widget.MyChronometer;
import pelmezo.mobilemusic.ui.permission.BasePermissionSlideFragment;
import pelmezo.mobilemusic.ui.permission.PermissionCallback;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.RingFileUtil;
import pelmezo.mobilemusic.util.AppConstants;
import pelmezo.mobilemusic.widget.WaveLineView.WaveMp3Recorder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.navigation.CustomTitleBar;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.io.File;

public class RecordEditFragment extends BasePermissionSlideFragment implements OnClickListener {

    private WaveMp3Recorder waveSfv;
    private CustomTitleBar mTitleBar;
    private View line;
    private TextView ready_to_go, record_state_tv;
    private ImageView record_state;
    private MyChronometer chronometer;

    /**
     * IDLE allows starting, PREPARING covers the countdown (taps on the record control do nothing
     * then), and RECORDING allows stopping and makes back ask for confirmation.
     */
    enum recordStateEnum {
        RECORD_STATE_IDLE, RECORD_STATE_PREPARING, RECORD_STATE_RECORDING, RECORD_STATE_FINISHED
    }

    private recordStateEnum recordState;
    /**
     * Set from the fragment arguments; when true, a finished recording is returned to the calling
     * activity as a result instead of opening another page.
     */
    private boolean isOpenFromChange = false;
    private Dialog commonAlertDialg;

    /**
     * Countdown value shown before recording, written by both the pool thread and the handler; -1
     * marks the countdown as ended so the worker loop exits.
     */
    private int downCount = 3;

    private static final int START_RECORDING_MSG = 0;
    private static final int START_RECORDING_FINISHED = 1;
    public static final int SAVE_RECORD_FINISHED = 2;
    /**
     * Of the message codes above, this handler only reacts to START_RECORDING_MSG. It shows the
     * current countdown and starts recording once it reads 0.
     */
    private WeakHandler handler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_RECORDING_MSG:
                    // The value is read when the message is handled, not when it was sent, so it
                    // shows whatever the pool thread has decremented it to by then.
                    ready_to_go.setText(downCount + "");
                    if (downCount == 0) {
                        // Setting -1 stops the worker loop: after its next sleep it decrements to
                        // -2 and its while (downCount >= 0) check fails.
                        downCount = -1;
                        record_state.setImageResource(R.drawable.diy_icon_stop);
                        ready_to_go.setVisibility(View.GONE);
                        recordState = recordStateEnum.RECORD_STATE_RECORDING;
                        if (waveSfv != null) {
                            waveSfv.setVisibility(View.VISIBLE);
                        }
                        // The chronometer base is reset here, so its text counts from 0:00 at the
                        // moment recording starts; getChronometerSeconds relies on this for the
                        // 7-second and 300-second checks.
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        chronometer.setVisibility(View.VISIBLE);
                        chronometer.start();
                        record();
                        record_state_tv.setText("点击完成录音");
                    }

                    break;
            }
        }
    };
    private OnAudioFocusChangeListener mAudioFocusListener = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ring_diy_record_edit_fragment, container, false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downCount = 3;
        recordState = recordStateEnum.RECORD_STATE_IDLE;
        mTitleBar = (CustomTitleBar) view.findViewById(R.id.skin_custom_bar);
        mTitleBar.setTitleTxt("录音");
        // The divider shows only when the stored skin name equals "default"; a null or empty name
        // gives false without calling equals.
        mTitleBar.setmDividerVisibility((TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        mTitleBar.setBackActionOnClickListener(this);

        waveSfv = (WaveMp3Recorder) view.findViewById(R.id.wavesfv);
        waveSfv.setOnRecordStateChangeListener(new WaveMp3Recorder.OnRecordStateChangeListener() {
            @Override
            public void onStartRecord() {

            }

            @Override
            public void onStopRecord(File recordFile, boolean isFromUser) {

            }

            @Override
            public void onClickStopRecord() {
                // The recorder reports its own maximum length here; this shows the limit notice
                // and goes through the same clickStop path as a user tap.
                MiguToast.showNomalNotice(BaseApplication.getApplication(), "录制超过最大录音时长，已帮您自动结束录制，最大时长为5分钟");
                clickStop();
            }
        });
        line = view.findViewById(R.id.line);
        record_state = (ImageView) view.findViewById(R.id.record_state);
        ready_to_go = (TextView) view.findViewById(R.id.ready_to_go);
        record_state_tv = (TextView) view.findViewById(R.id.record_state_tv);
        chronometer = (MyChronometer) view.findViewById(R.id.chronometer);
        chronometer.setOnChronometerTickListener(new MyChronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(MyChronometer chronometer) {
                // Stops at exactly 300 seconds by chronometer text, e.g. "05:00" parses to 5*60+0
                // = 300.
                if (getChronometerSeconds(chronometer) == 5 * 60) {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), "录制超过最大录音时长，已帮您自动结束录制，最大时长为5分钟");
                    clickStop();
                }
            }
        });

        Bundle bundle = getArguments();
        if (null != bundle) {
            // Defaults to false when the key is absent or no arguments were given.
            isOpenFromChange = bundle.getBoolean("OPEN_SELECT_SONGS_FRAGMENT_FLAG", false);
        }
        initListeners();
        // The confirm action stops the recorder and finishes the activity, discarding the
        // recording; it is shown only while recordState is RECORDING.
        commonAlertDialg = MiguDialogUtil.getDialogWithTwoChoice(getActivity(), "悦音温馨提示", "确认放弃正在制作的铃声？", null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (commonAlertDialg != null) {
                    commonAlertDialg.dismiss();
                }
                stop();
                getActivity().finish();
            }
        }, null, null);
    }

    private void initListeners() {
        record_state.setOnClickListener(this);
        record_state_tv.setOnClickListener(this);
        // The listener must exist before recording starts, because gainAudioFocus and
        // releaseAudioFocus do nothing while it is null.
        createAudioFocusEvent();
    }

    /**
     * 获取麦克风使用权:成功-true，失败-false
     */
    public synchronized static boolean isVoicePermission() {
        // Probes the microphone by opening a 22050 Hz mono 16-bit AudioRecord with its minimum
        // buffer size and starting it. A recorder that stays STOPPED, or any exception, gives
        // false. The finally block releases the last recorder on every path, including the early
        // return.
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                            AudioFormat.ENCODING_PCM_16BIT));
            record.startRecording();
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                return false;
            }
            record.release();
            // A second recorder is opened and started; its state is read but not checked, so only
            // an exception here can turn the result to false.
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(22050,
                            AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT));
            record.startRecording();
            record.getRecordingState();
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
        return true;
    }

    private void checkAudio() {
        // Permission is asked through the base class handler; a grant still needs a passing probe,
        // and a failed probe leaves the screen IDLE with no change shown.
        mPermissionUIHandler.requestMicPermission(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                if (isVoicePermission()) {
                    // Reset to 3 so each attempt counts 3, 2, 1, 0 at about one-second steps
                    // before the handler starts recording.
                    downCount = 3;
                    ready_to_go.setVisibility(View.VISIBLE);
                    record_state_tv.setText("准备开始录音");
                    record_state.setImageResource(R.drawable.diy_icon_preparerecord);
                    recordState = recordStateEnum.RECORD_STATE_PREPARING;
                    BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Runs off the main thread and only posts messages; all view changes
                            // happen in the handler. The null check lets onDestroy stop further
                            // posts by clearing handler.
                            while (downCount >= 0) {
                                try {
                                    if (handler != null)
                                        handler.sendEmptyMessage(START_RECORDING_MSG);
                                    Thread.sleep(1000);
                                    downCount--;
                                } catch (Exception e) {
                                    ThrowableExtension.printStackTrace(e);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, boolean always) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.refuse_mic);
                // A denial ends the whole activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        UEMAgent.onClick(v);
        int id = v.getId();
        if (id == com.zendarel.design.R.id.custom_title_back) {
            if (recordState == recordStateEnum.RECORD_STATE_RECORDING) {
                // Back while recording asks for confirmation; in any other state, including
                // PREPARING, it finishes at once.
                commonAlertDialg.show();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.record_state_tv || id == R.id.record_state) {
            // Music playback is paused before any start or stop attempt so it does not compete
            // with the microphone.
            if (MusicActionHelper.isPlaying()) {
                MusicActionHelper.pause();
            }
            if (recordState == recordStateEnum.RECORD_STATE_IDLE) {
                checkAudio();
            } else if (recordState == recordStateEnum.RECORD_STATE_RECORDING) {
                clickStop();
            }

        } else if (id == R.id.tv_cancel) {
            if (commonAlertDialg != null) {
                commonAlertDialg.dismiss();
            }
        } else if (id == R.id.tv_do) {
            if (commonAlertDialg != null) {
                commonAlertDialg.dismiss();
            }
            stop();
            getActivity().finish();
        }
    }

    /**
     * Called on permanent audio focus loss. Unlike clickStop, it always stops and resets to IDLE.
     * It hands the clip on only when it reached 7 seconds; a shorter clip is left behind, and a
     * new recording can then be started.
     */
    private void interruptStop() {
        chronometer.stop();
        downCount = -1;
        ready_to_go.setVisibility(View.GONE);
        record_state_tv.setText("点击开始录音");
        record_state.setImageResource(R.drawable.diy_icon_vioce);
        recordState = recordStateEnum.RECORD_STATE_IDLE;
        stop();
        // The chronometer is already stopped here, so its text still holds the final length used
        // for the check and passed on as "times".
        if (getChronometerSeconds(chronometer) >= 7) {
            if (isOpenFromChange) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("songPath", RingFileUtil.getTempRingMp3Path());
                bundle.putString("times", chronometer.getText().toString());
                bundle.putBoolean("SHOWMINIPALYER", false);
                bundle.putBoolean("RECORD_JUMP", true);
                resultIntent.putExtras(bundle);
                setReturnResult(getActivity(), Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            } else {
                // Focus is abandoned before routing away, and clearing the listener makes any
                // later gain or release call do nothing.
                releaseAudioFocus();
                mAudioFocusListener = null;
                Bundle bundle = new Bundle();
                bundle.putString(BizzSettingParameter.AUDIOTYPE, AppConstants.RECORD_AUDIO_TYPE);
                bundle.putString(BizzSettingParameter.SONGPATH, RingFileUtil.getTempRingMp3Path());
                bundle.putString(BizzSettingParameter.TIMES, chronometer.getText().toString());
                bundle.putBoolean("RECORD_JUMP", true);
                RingServiceManager.routeToPage(getActivity(), "ring/local/ring/ringdroid", null, 0, false,
                        bundle);
                // The activity is finished one second after routing, and only if the fragment is
                // still attached by then.
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                }, 1000);
            }
        }
        // Runs after every interruption, whether or not the clip was handed on, restoring the idle
        // look: the line shows and the chronometer and wave hide.
        chronometer.setVisibility(View.INVISIBLE);
        line.setVisibility(View.VISIBLE);
        if (waveSfv != null) {
            waveSfv.setVisibility(View.INVISIBLE);
        }
    }

    private void clickStop() {
        // Under 7 seconds the tap is refused with a notice, and recording, the chronometer and
        // RECORDING state all continue; e.g. text "0:05" gives 5 and is rejected.
        if (getChronometerSeconds(chronometer) < 7) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "录音时长需要大于7s噢");
        } else {
            chronometer.stop();
            downCount = -1;
            ready_to_go.setVisibility(View.GONE);
            record_state_tv.setText("点击开始录音");
            record_state.setImageResource(R.drawable.diy_icon_vioce);
            recordState = recordStateEnum.RECORD_STATE_IDLE;
            stop();
            // Either return path carries the same temp MP3 path and chronometer text, under
            // different keys for each receiver.
            if (isOpenFromChange) {
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("songPath", RingFileUtil.getTempRingMp3Path());
                bundle.putString("times", chronometer.getText().toString());
                bundle.putBoolean("SHOWMINIPALYER", false);
                bundle.putBoolean("RECORD_JUMP", true);
                resultIntent.putExtras(bundle);
                setReturnResult(getActivity(), Activity.RESULT_OK, resultIntent);
                getActivity().finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(BizzSettingParameter.AUDIOTYPE, AppConstants.RECORD_AUDIO_TYPE);
                bundle.putString(BizzSettingParameter.SONGPATH, RingFileUtil.getTempRingMp3Path());
                bundle.putString(BizzSettingParameter.TIMES, chronometer.getText().toString());
                bundle.putBoolean("RECORD_JUMP", true);
                RingServiceManager.routeToPage(getActivity(), "ring/local/ring/ringdroid", null, 0, false, bundle);
                new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Parses the chronometer text into seconds by its length. 7 characters is H:MM:SS, e.g.
     * "1:02:03" gives 3600+120+3 = 3723. 5 or 4 characters is MM:SS or M:SS, e.g. "05:00" gives
     * 300. Any other length returns 0, and non-numeric parts would throw NumberFormatException.
     */
    public int getChronometerSeconds(MyChronometer cmt) {
        int times = 0;
        String[] textArray = cmt.getText().toString().split(":");
        if (cmt.getText().toString().length() == 7) {
            times = Integer.parseInt(textArray[0]) * 60 * 60 + Integer.parseInt(textArray[1]) * 60
                    + Integer.parseInt(textArray[2]);
        } else if (cmt.getText().toString().length() == 5 || cmt.getText().toString().length() == 4) {
            times = Integer.parseInt(textArray[0]) * 60 + Integer.parseInt(textArray[1]);
        }

        return times;
    }

    /**
     * 録制声音并显示
     */
    private void record() {
        // Audio focus is requested just before the recorder starts, so the focus listener can end
        // this recording on a permanent loss.
        line.setVisibility(View.GONE);
        if (waveSfv != null) {
            gainAudioFocus();
            waveSfv.startRecord();
        }
    }

    /**
     * 释放资源,结束录音
     */
    private void stop() {
        // Stops only the recorder; UI state, the chronometer and audio focus are left to the
        // callers.
        if (waveSfv != null) {
            waveSfv.stopRecord();
        }
    }

    private void createAudioFocusEvent() {
        mAudioFocusListener = new OnAudioFocusChangeListener() {

            @Override
            public void onAudioFocusChange(int focusChange) {
                // Only a permanent loss reacts: it abandons focus and ends the recording through
                // interruptStop. Transient losses and all gains are ignored, so recording goes on.
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS:
                        releaseAudioFocus();
                        interruptStop();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        break;
                }
            }
        };
    }

    /**
     * Both callbacks are empty, so a running instance counts down without any effect.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long milInfuture, long countDownInterval) {
            super(milInfuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

        }
    }

    private void releaseAudioFocus() {
        if (mAudioFocusListener != null) {
            AudioManager am = (AudioManager) BaseApplication.getApplication().getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                am.abandonAudioFocus(mAudioFocusListener);
            }
        }
    }

    private void gainAudioFocus() {
        if (mAudioFocusListener != null) {
            AudioManager am = (AudioManager) BaseApplication.getApplication().getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                // Requests long-term focus on the music stream; the result of the request is not
                // checked.
                am.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The recorder is stopped before the reference is cleared, so a recording still running
        // when the fragment is destroyed is ended too.
        if (waveSfv != null) {
            waveSfv.stopRecord();
            waveSfv = null;
        }
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
        releaseAudioFocus();
        mAudioFocusListener = null;

        // The chronometer is not null-checked, so this relies on onViewCreated having run.
        if (chronometer.ismRunning()) {
            chronometer.stop();
        }
        // Clearing the handler makes a still-running countdown thread skip its posts, so no view
        // is touched after destroy.
        handler = null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key while the confirmation dialog is shown.
            if (recordState == recordStateEnum.RECORD_STATE_RECORDING) {
                commonAlertDialg.show();
                result = true;
            } else {
                // The activity is finished before the key is passed to the superclass, whose
                // result is returned.
                getActivity().finish();
                result = super.onKeyUp(keyCode, event);
            }
        } else {
            result = super.onKeyUp(keyCode, event);
        }

        return result;
    }
}
