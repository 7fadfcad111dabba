package pelmezo.mobilemusic.ringdroid;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.action.callback.UploadCallback;
import pelmezo.mobilemusic.bean.LocalMvCutUploadResult;
import pelmezo.mobilemusic.bean.LocalRing;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.scantask.MediaOperateAsyncTask;
import pelmezo.mobilemusic.soundfile.CheapSoundFile;
import pelmezo.mobilemusic.ui.view.rangeseekbar.RangSeekBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.AppConstants;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.RingFileUtil;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.Util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lzy.okgo.OkGo;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.entity.NetResult;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz.loder.UploadCheckLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.design.navigation.CustomTitleBar;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.bean.httpresponse.GetUserServiceSand;
import com.zendarel.user.util.FileUtils;
import com.zendarel.utils.LogUtils;
import com.unison.miguring.manufacture.convert.ConvertManager;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * A fragment for editing a ringtone.
 */
public class RingdroidEditFragmentNew extends SlideFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MarkerView.MarkerListener, WaveformView.WaveformListener {

  /**
   * Content type of the request body that uploadRing builds from the ringtone file.
   */
  private static final MediaType octetStreamType = MediaType.parse("application/octet-stream");
  /**
   * The flow dialogs, the network events and the upload dialog's cancel button pass this value to
   * OkGo's cancelTag; the upload itself is started with this value plus "=" and the activity id as
   * its tag.
   */
  private static String uploadTag = "ringUpload";
  /**
   * True while loading is wanted: the loading dialog's cancel clears it, the progress listener
   * returns it to CheapSoundFile, and if it is false once decoding ends the worker finishes the
   * activity instead of posting onSoundLoaded.
   */
  private boolean isLoading;
  private ProgressDialog progressDialog;
  private CheapSoundFile soundFile;
  private File audioFile;
  private String songPath;
  private String songTitle;
  private String fileExtension;
  /**
   * getDurationPixels of the loaded sound minus 10; initSelection compares it against second
   * counts such as 45 to decide where the first selection goes.
   */
  private double durationPixels;
  private Dialog flowDialog;
  private Song song;
  /**
   * Duration text from the "times" argument, shown in songDurationText only when no Song was
   * passed.
   */
  private String timeSpec = "";
  private String songName;

  //
  // UI for when audio is loaded
  //
  private WaveformView  waveformView;
  /**
   * Each marker has a second "Top" view; every handler treats both views of a pair as the same
   * marker, and updateViews moves them together.
   */
  private MarkerView    startMarker, startMarkerTop;
  private MarkerView    endMarker, endMarkerTop;
  /**
   * The marker last dragged; updateViews places the time label and the nudge buttons at it, and
   * onAdjustMarker uses it to choose which edge to move.
   */
  private MarkerView    selectedMarker;
  private TextView      selectedLengthText;
  private boolean       isTouching;
  private boolean isRecordJump;
  private boolean isSongDiy = false;
  /**
   * Stays -1 until a save starts; typeLocal (set-ring and order buttons) leads to the login and
   * subscription checks, typeRing (save button) leads to the naming dialog.
   */
  private int saveMode = -1;
  private CheckBox      fadeIn3sBox, fadeIn5sBox, fadeOut3sBox, fadeOut5sBox;
  /**
   * BASS effect handle of the current fade-in envelope on bassChannel; 0 means no fade-in, and
   * hasEffects adds it to the other handles.
   */
  int fadeInFx;
  private Handler       mainHandler;
  private boolean isPlaying;
  private MediaPlayer mediaPlayer;
  /**
   * Read from preferences on a background thread before the MediaPlayer is prepared; only when
   * true does playFromPosition try to play just the byte slice of the range.
   */
  private boolean seekableSupport;
  private float touchDownX;
  /**
   * Scroll offset at touch down; waveformTouchMove adds the finger travel to it.
   */
  private int touchStartOffset;
  /**
   * Marker positions at touch down; markerTouchMove adds the drag distance to these rather than to
   * the live values, so each move event is computed from the start of the drag.
   */
  private int startAtTouch;
  private int endAtTouch;
  private long touchDownTime;
  private float density;
  /**
   * Corrections subtracted from the start marker x and added to the end marker x in updateViews;
   * initViews sets both to 0.
   */
  private int startMarkerInset;
  private int endMarkerInset;
  private RangSeekBar rangeSeekBar;
  private ImageView playPauseButton;
  private boolean isPlaybackStarted;
  /**
   * Holds the WAV that applyEffectsAndConvert adds envelopes to and saves as the effect WAV.
   */
  private BassAudioFile wavEncoder;
  /**
   * Title the save was started with; convertMp3 builds the final MP3 name from it.
   */
  private String rawName;
  /**
   * Set by the save button; while true, uiHandler code 11 is redirected to code 2, which opens the
   * naming dialog or the set-ring checks depending on saveMode.
   */
  private boolean isSaving;
  private RelativeLayout adjustLayout;
  private ImageView adjustLeft,adjustRight;
  private TextView songDurationText;
  /**
   * Previous marker positions, reset to -1 on init and load and copied from startPos and endPos by
   * updateLengthTask.
   */
  private int           prevStart;
  private int           prevEnd;
  private ImageButton zoomInButton, zoomOutButton;
  private TextView setTimeText;
  private SeekBar volumeSeekBar;
  private Dialog abandonDialog;
  private Activity act;
  /**
   * True while a marker is moved by key events; waveformDraw does not chase targetOffset while it
   * is set, and key-up or focus clears it.
   */
  private boolean       isKeyAdjusting;
  /**
   * Measured waveform width; offsets are clamped so half of it never extends past maxPosition.
   */
  private int           viewWidth;
  /**
   * Largest valid waveform position at the current zoom, from waveformView.maxPos; clampPosition
   * keeps markers within 0..maxPosition and zooming re-reads it.
   */
  private int           maxPosition;
  /**
   * Selection bounds in waveform pixels; the marker handlers keep startPos at or below endPos, and
   * they are turned into milliseconds, seconds or frames through waveformView when playing or
   * saving.
   */
  private int           startPos;
  private int endPos;
  private boolean startMarkerVisible;
  private boolean endMarkerVisible;
  /**
   * offset is the current scroll position and targetOffset the position it eases toward; each
   * updateViews call moves offset about a tenth of the gap.
   */
  private int           offset;
  private int           targetOffset;
  /**
   * Fling speed that updateViews spends and decays step by step; nonzero means a fling is still
   * running.
   */
  private int           flingVelocity;
  /**
   * Current preview range in milliseconds, plus the slice start that MediaPlayer positions count
   * from when only the range was loaded.
   */
  private int   playRangeStartMs;
  private int   playOffsetMs;
  private int   playRangeEndMs;
  int fadeOutFx;
  private String outputPath;
  private MediaOperateAsyncTask mediaTask;
  private int themeColor;
  private Dialog nameDialog;
  private Dialog uploadDialog;
  private TextView progressText;
  private Dialog reRecordDialog;
  int volumeFx;
  /**
   * Handle of the BASS tempo stream opened by loadBassStream; the preview fades and the volume
   * envelope are attached to it, and playbackTask reads its position.
   */
  int bassChannel;
  /**
   * Selection length in seconds, recomputed every 100 ms by updateLengthTask and used by the fade
   * checks and as the end node of the saved fade-out envelope.
   */
  double selectedSeconds;
  /**
   * Set right after a click applied a fade so the next matching playbackTask tick does not rebuild
   * it; that tick clears the flag.
   */
  boolean skipFadeInCheck;
  boolean skipFadeOutCheck;
  /**
   * hasEffects counts any entry here as an active effect even when every effect handle is 0.
   */
  SparseArray<Object> pendingEffects;
  /**
   * Effect handles and marker positions at the last save; checkAndSave compares them with the
   * current values and skips saving when nothing changed.
   */
  int savedFadeInFx;
  int savedFadeOutFx;
  int savedVolumeFx;
  int savedStart;
  int savedEnd;
  /**
   * BASS playback position in milliseconds, written by playbackTask and used by updateViews for
   * the playhead when effects play.
   */
  int playedMs;
  private CustomTitleBar titleBar;
  /**
   * Time of the last loading progress update, so the dialog is refreshed at most every 100 ms.
   */
  private long lastProgressTime;
  private String savedFilePath = "";
  /**
   * uiHandler codes for unsupported files; loadSong sends them when an IOException's message is
   * "100", "101" or "102".
   */
  private int unsupportedFileCode = 100;
  private int unsupportedTypeCode = 101;
  private int unsupportedMp3Code = 102;
  /**
   * Set by prepareBass; while false, startPlayback and pausePlayback return at once and hasEffects
   * reports false.
   */
  private boolean bassReady = false;
  /**
   * Playback gain from 0 to 1, set from the volume bar's 0..100 progress divided by 100; every
   * envelope uses it as its full level.
   */
  float volume = 0.5f;
  /**
   * Fade lengths in seconds picked by the checkboxes, 3 or 5; fadeOutSeconds starts at 5 before
   * any box is ticked, which also drives playbackTask's fade-out point.
   */
  private int fadeInSeconds = 0;
  private int fadeOutSeconds = 5;
  /**
   * uiHandler code that shows the source-file progress message after the effect WAV is written.
   */
  int msgHandleSource = 222;
  /**
   * Whole seconds of the selection as shown; the save and set-ring buttons require 7..45 and the
   * fade boxes require at least 10.
   */
  private int displayedSeconds = 0;
  /**
   * While it is empty, checkAndSave saves even when nothing changed since the last save.
   */
  String tempName = "";
  private Point screenSize = new Point();
  /**
   * Tells the shared tv_do confirm button whether it confirms leaving the editor (true) or
   * re-recording (false).
   */
  private boolean isAbandoning = false;
  /**
   * Audio type from the arguments; showNameDialog keeps its suggested name only when this is "1",
   * and uploadRing sends it.
   */
  private String audioType = "";
  /**
   * Start frame and end frame of the last save, derived from startPos and endPos.
   */
  private int saveStart = 0;
  private int saveEnd = 0;
  private boolean isSettingDenied = false;
  /**
   * isUploading is true while a request runs and isUploadDone after success; the flow handler and
   * network events restart an upload only when both are false.
   */
  private boolean isUploading = false;
  private boolean isUploadDone = false;
  /**
   * File being uploaded and its size in whole KB, sent as sizeOfAttachment.
   */
  private File uploadFile = null;
  private long uploadSizeKb = 0L;
  /**
   * Name, auto-order flag and path of the ring to upload, kept so the flow dialog and network
   * events can restart the same upload.
   */
  private String ringName = "";
  private String autoOrder = "";
  private String ringPath = "";
  /**
   * Time of the first mobile-network event, -1 before any.
   */
  private long lastMobileEventTime = -1;
  private String ringNote = "";
  /**
   * Guards the naming dialog's confirm button against a second tap while a check runs; every
   * rejection path and onUploadChecked clear it.
   */
  private boolean isNameDialogBusy = false;

  /**
   * Runs every 100 ms while a BASS preview plays, switching fade envelopes on and off from the
   * channel position.
   */
  Runnable playbackTask = new Runnable() {
    @Override
    public void run() {
      // The channel position in bytes is turned into seconds and then milliseconds to compare with
      // the end marker.
      double seconds = BASS.BASS_ChannelBytes2Seconds(bassChannel, BASS.BASS_ChannelGetPosition(bassChannel, 0));
      playedMs = (int) (seconds * 1000);
      int endMs = waveformView.pixelsToMillisecs(endPos);
      if (playedMs >= endMs) {
        // Once playback reaches the end marker the fade-out is removed so it does not carry into
        // the next play.
        BASS.BASS_ChannelRemoveFX(bassChannel, fadeOutFx);
      } else if (playedMs < 199) {
        // playback is back at the start, apply the fade in again
        if (fadeInFx != 0 && !skipFadeInCheck) {
          // Below 199 ms playback counts as restarted, so the fade-in envelope is rebuilt from
          // silence.
          applyFadeIn();
        }
        skipFadeInCheck = false;
      } else if (playedMs / 1000 == endMs / 1000 - fadeOutSeconds) {
        // the fade out section has been reached
        if (fadeOutFx != 0 && !skipFadeOutCheck) {
          // Compares whole seconds: with the end marker at 40000 ms and fadeOutSeconds 5, the
          // fade-out is rebuilt on each tick while playedMs is 35000..35999, except one tick right
          // after a click set skipFadeOutCheck.
          applyFadeOut(true);
        }
        skipFadeOutCheck = false;
      }
      // Reschedules itself on uiHandler; pausePlayback and onDestroy remove it.
      uiHandler.postDelayed(playbackTask, 100);
    }
  };
  /**
   * Values for saveMode.
   */
  final int typeLocal = 0;
  final int typeRing = 1;
  /**
   * Recomputes the selection length every 100 ms on mainHandler and shows it in whole seconds; it
   * runs from initViews until onDestroyView removes it.
   */
  private Runnable updateLengthTask = new Runnable() {
    @Override
    public void run() {
      try {
        if(startPos != prevStart){
          prevStart = startPos;
        }
        if(endPos != prevEnd){
          prevEnd = endPos;
        }
        // A reversed or empty selection counts as 0 seconds.
        selectedSeconds = positionToSeconds(endPos-startPos > 0 ? (endPos-startPos):0);
        // formatSeconds appends .5 to the whole seconds, so a 12.7 s selection becomes 12, then
        // "12.5", then 12 again after parsing and truncation.
        displayedSeconds = (int)Double.parseDouble(formatSeconds(((int) selectedSeconds)));
        Resources resources = BaseApplication.getApplication().getResources();
        if(displayedSeconds < 10){
          selectedLengthText.setText(displayedSeconds +"s");
          if(displayedSeconds == 0){
          }
        }else{
          if(displayedSeconds > 45){
            new ForegroundColorSpan(resources.getColor(R.color.color_6d6d6d));
            new ForegroundColorSpan(themeColor);
            String max = displayedSeconds + "s";
            selectedLengthText.setText((max));
          }else{
            selectedLengthText.setText(displayedSeconds + "s");
          }
        }
        // The repost happens only after a successful update, so an exception caught below ends the
        // loop.
        mainHandler.postDelayed(updateLengthTask, 100);
      }catch (Exception e){
        ThrowableExtension.printStackTrace(e);
      }
    }
  };
  /**
   * Save kinds for saveRingFile; checkAndSave passes saveTypeSend, which writes straight into the
   * ring directory when no effects are active.
   */
  int saveTypeLocal = 1;
  int saveTypeUpload = 2;
  int saveTypeSend = 3;

  /**
   * Main-thread handler that receives results from loading, file conversions and media tasks by
   * message code and moves the save flow on.
   */
  final WeakHandler uiHandler = new WeakHandler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == unsupportedFileCode) {
        showToast(R.string.ringdroid_file_error_notsupport, 0);
      } else if (msg.what == unsupportedTypeCode) {
        showToast(R.string.ringdroid_file_error_notsupport, 0);
      } else if (msg.what == unsupportedMp3Code) {
        showToast(R.string.ringdroid_file_error_notsuppor_mp3, 0);
      } else if (msg.what == 10) {
        // Code 10 reports the MP3-to-WAV conversion; status 0 means the WAV at the temp path can
        // be loaded for the effects pass.
        if (msg.getData().getInt("status") == 0) {
          wavEncoder = new BassAudioFile();
          wavEncoder.load(RingFileUtil.getTempWavPath());
          applyEffectsAndConvert();
        } else {
          dismissProgress();
          showFailToast(getString(R.string.convert_wav_fail_cant_save));
        }
      } else if (msg.what == 11) {
        // Code 11 ends the effects pass; unless the save button started it, the saved file goes to
        // the login and subscription checks for typeLocal or to a media task otherwise.
        if(!isSaving){
          if (progressDialog != null) {
            // Once the activity is gone nothing is dismissed or started.
            if (getActivity() == null || getActivity().isFinishing()) {
              return;
            }
            progressDialog.dismiss();
          }
          if (savedFilePath != null && !"".equals(savedFilePath)) {
            if (saveMode == typeLocal) {
              if (checkLogin()) {
                queryMonthlyStatus();
              }
            } else {
              startMediaOperation(1, savedFilePath, false, null, true);
            }
          }
        }else {
          // A save-button save is handed to code 2, which dismisses the progress and opens the
          // naming dialog.
          uiHandler.sendEmptyMessage(2);
        }
      } else if (msg.what == msgHandleSource) {
        showProgressMessage(getString(R.string.effect_tip_handle_source_file));
      }
      // Code 11001 carries the result of setting the ringtone in its "operate_succ" flag; it sits
      // outside the chain above, but no earlier code equals it.
      if (msg.what == 11001) {
        dismissProgress();
        Bundle bundle = msg.getData();
        if (bundle != null) {
          if (bundle.getBoolean("operate_succ")) {
            MiguToast.showSuccessNotice(BaseApplication.getApplication(),"来电铃声 设置成功");
          } else {
            if (!isSettingDenied) {
              MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.str_no_setting_right);
            }else{
              MiguToast.showFailNotice("来电铃声 设置失败");
            }
          }
        }
      } else if (msg.what == 2) {
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
        if(saveMode == typeLocal){
          if (checkLogin()) {
            queryMonthlyStatus();
          }
        }else{
          showNameDialog(savedFilePath, songName, false, false);
        }
      } else if (msg.what == 5) {
        // Code 5 only resets the play button image.
        playPauseButton.setImageResource(R.drawable.diy_icon_record_play);
      }
    }
  };

  /**
   * Handles the flow-warning choices: code 8 cancels a running upload and code 9 restarts it from
   * zero.
   */
  private WeakHandler flowHandler = new WeakHandler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 8:     //取消
          // Cancels only while a warning is still required and the upload has not finished.
          if (RingServiceManager.isNeedFlowWarning() && !isUploadDone) {
            OkGo.getInstance().cancelTag(uploadTag);
          }
          break;
        case 9:
          // A restart needs no running and no finished request, so repeated taps do not start a
          // second upload.
          if (!isUploading && !isUploadDone) {
            LogUtil.e("zhantao", "重新上传");
            OkGo.getInstance().cancelTag(uploadTag);
            if (progressText != null) {
              progressText.setText("0");
            }
            startUpload();
          }
          break;
        default:
          break;
      }
      // Falls through to the base handler after every code.
      super.handleMessage(msg);
    }
  };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Registers for RxBus codes and EventBus strings; onDestroy releases both.
    super.onCreate(savedInstanceState);
    RxBus.getInstance().init(this);
    EventBus.getDefault().register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.ringdroid_editoractivity_new, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Pauses the app's music player so it does not sound over the preview.
    if (MusicActionHelper.isMusicPlaying()) {
      MusicActionHelper.pauseMusic();
    }
    initViews(view);
    endMarkerVisible = true;
    // The path "record" means there is no file to load, so the waveform stays empty.
    if (songPath != null&&!songPath.equals("record")) {
      loadSong();
    }
    // Theme colour read from the current skin after the views are bound.
    themeColor = SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Keeps the host activity for callbacks that may run after the fragment is detached, such as
    // the subscription query.
    if (act == null) {
      act = getActivity();
    }
  }

  /**
   * Reads the arguments, starts the length loop and binds every control; soundFile is cleared so
   * the waveform has nothing until onSoundLoaded.
   */
  private void initViews(View view) {
    getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);

    mediaPlayer = null;
    isPlaying = false;
    Bundle extras = getArguments();
    if (extras != null) {
      // A Song's local path takes precedence over the "songPath" string argument.
      audioType = extras.getString(BizzSettingParameter.AUDIOTYPE, AppConstants.DEFAULT_AUDIO_TYPE);
      song = extras.getParcelable(BizzSettingParameter.BUNDLE_SONG);
      this.isRecordJump = extras.getBoolean("RECORD_JUMP");
      this.isSongDiy = extras.getBoolean("SONG_DIY_JUMP");
      this.timeSpec = extras.getString("times");
      if (song != null) {
        songPath = song.getLocalPath();
      } else {
        songPath = extras.getString("songPath");
      }
      if (song != null && !TextUtils.isEmpty(song.getSongName())) {
        songName = song.getSongName();
      } else if(StringUtils.isNotEmpty(songPath)) {
        // Without a song name the file name minus its extension is used, e.g. "/music/My Song.mp3"
        // gives "My Song".
        songName = songPath.substring(songPath.lastIndexOf("/") + 1, songPath.lastIndexOf("."));
      }
    }

    // -1 marks the previous marker positions as unknown.
    prevStart = -1;
    prevEnd = -1;
    pendingEffects = new SparseArray<>();
    soundFile = null;
    isKeyAdjusting = false;

    mainHandler = new Handler();
    // The length loop starts before any sound is loaded; positionToSeconds returns 0 until the
    // waveform is initialized.
    mainHandler.postDelayed(updateLengthTask, 100);
    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    density = metrics.density;
    startMarkerInset = 0;
    endMarkerInset = 0;
    // UI initialization
    titleBar = (CustomTitleBar) view.findViewById(R.id.skin_custom_bar);
    titleBar.setBackImgSrc(com.zendarel.design.R.drawable.skin_icon_back_co2);
    // The back arrow opens the abandon dialog; the fragment is both button listener, so the
    // dialog's tv_cancel and tv_do clicks arrive in onClick with isAbandoning set.
    titleBar.setBackActionOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        UEMAgent.onClick(view);
        if(getActivity() != null){
          isAbandoning = true;
          if(abandonDialog == null){
            abandonDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), getString(R.string.migu_tip), getString(R.string.ring_tip_confirm_abandonment), RingdroidEditFragmentNew.this, RingdroidEditFragmentNew.this, null, null);
          }else{
            abandonDialog.show();
          }
        }
      }
    });
    volumeSeekBar = ((SeekBar) view.findViewById(R.id.sb_player_progress_sound));
    volumeSeekBar.setOnSeekBarChangeListener(this);
    // 50 matches the initial volume of 0.5.
    volumeSeekBar.setProgress(50);
    titleBar.setRightTxtOnClickListener(this);
    zoomInButton = ((ImageButton)view.findViewById(R.id.zoom_in));
    zoomInButton.setOnClickListener(this);
    zoomOutButton = ((ImageButton)view.findViewById(R.id.zoom_out));
    zoomOutButton.setOnClickListener(this);
    setTimeText =  ((TextView) view.findViewById(R.id.set_time));
    ((TextView) view.findViewById(R.id.set_ring_layout)).setOnClickListener(this);
    ((TextView) view.findViewById(R.id.tv_save_ring)).setOnClickListener(this);
    fadeIn3sBox = (CheckBox) view.findViewById(R.id.fade_in_3s);
    fadeIn3sBox.setOnClickListener(this);
    fadeIn3sBox.setChecked(false);
    fadeIn5sBox = (CheckBox) view.findViewById(R.id.fade_in_5s);
    fadeIn5sBox.setOnClickListener(this);
    fadeIn5sBox.setChecked(false);
    fadeOut3sBox = (CheckBox) view.findViewById(R.id.fade_out_3s);
    fadeOut3sBox.setOnClickListener(this);
    fadeOut3sBox.setChecked(false);
    fadeOut5sBox = (CheckBox) view.findViewById(R.id.fade_out_5s);
    fadeOut5sBox.setOnClickListener(this);
    fadeOut5sBox.setChecked(false);
    selectedLengthText = (TextView) view.findViewById(R.id.current_select_length);
    playPauseButton = (ImageView) view.findViewById(R.id.play_pause_btn);
    playPauseButton.setOnClickListener(this);
    adjustLayout = (RelativeLayout) view.findViewById(R.id.adjust_layout);
    adjustLeft = (ImageView) view.findViewById(R.id.adjust_left);
    adjustLeft.setOnClickListener(this);
    adjustRight = (ImageView) view.findViewById(R.id.adjust_right);
    adjustRight.setOnClickListener(this);
    rangeSeekBar = (RangSeekBar) view.findViewById(R.id.rangBar);
    songDurationText = ((TextView)view.findViewById(R.id.song_duration));
    waveformView = (WaveformView) view.findViewById(R.id.waveform);
    waveformView.setListener(this);
    // Read before layout, so it can be 0 here; waveformDraw re-reads it on every draw.
    viewWidth = waveformView.getMeasuredWidth();
    startMarker = (MarkerView) view.findViewById(R.id.startmarker);
    startMarker.setListener(this);
    // Markers start fully opaque; updateViews sets alpha 0 when a marker scrolls off the left
    // edge.
    startMarker.setAlpha(255);
    startMarker.setFocusable(true);
    startMarker.setFocusableInTouchMode(true);
    startMarker.setOnClickListener(null);
    startMarkerTop = (MarkerView) view.findViewById(R.id.startmarker_top);
    startMarkerTop.setListener(this);
    startMarkerTop.setAlpha(255);
    startMarkerTop.setFocusable(true);
    startMarkerTop.setFocusableInTouchMode(true);
    startMarkerTop.setOnClickListener(null);
    startMarkerVisible = true;

    endMarker = (MarkerView) view.findViewById(R.id.endmarker);
    endMarker.setListener(this);
    endMarker.setAlpha(255);
    endMarker.setFocusable(true);
    endMarker.setFocusableInTouchMode(true);
    endMarker.setOnClickListener(null);
    endMarkerTop = (MarkerView) view.findViewById(R.id.endmarker_top);
    endMarkerTop.setListener(this);
    endMarkerTop.setAlpha(255);
    endMarkerTop.setFocusable(true);
    endMarkerTop.setFocusableInTouchMode(true);
    endMarkerTop.setOnClickListener(null);

    maxPosition = 0;
    if (soundFile != null) {
      waveformView.setSoundFile(soundFile);
      waveformView.setDensity(density);
      maxPosition = waveformView.maxPos();
    }
    updateViews();
    // Coming from the recorder, the title bar's right text offers re-recording, which onClick
    // handles.
    if(isRecordJump){
      titleBar.setTitleTxt(getString(R.string.record));
      selectedLengthText.setText("00:00");
      titleBar.setmRightTxtIsClickable(true);
      titleBar.setRightTxt(getString(R.string.re_record));
      titleBar.setRightTxtVisibility(true);
    }else {
      titleBar.setTitleTxt(getString(R.string.song_clip));
    }
  }

  @Override
  public void OnShowComplete() {
    super.OnShowComplete();
  }

  @Override
  public void OnHideComplete() {
    super.OnHideComplete();
  }

  // WaveformListener
  @Override
  public void waveformDraw() {
    // Keeps calling updateViews from each draw while something still moves: the offset easing
    // toward its target (unless a key is held on a marker), playback, or a fling.
    viewWidth = waveformView.getMeasuredWidth();
    if (targetOffset != offset && !isKeyAdjusting) {
      updateViews();
    } else if (isPlaying) {
      updateViews();
    } else if (flingVelocity != 0) {
      updateViews();
    }
  }
  @Override
  public void waveformTouchStart(float x) {
    // Remembers where the touch began so a drag scrolls relative to it and a short touch can count
    // as a tap.
    isTouching = true;
    touchDownX = x;
    touchStartOffset = offset;
    flingVelocity = 0;
    touchDownTime = System.currentTimeMillis();
  }
  @Override
  public void waveformTouchMove(float x) {
    // Dragging left scrolls forward: from offset 100 with the finger down at 300 and now at 250,
    // the offset becomes 150, clamped to 0..maxPosition.
    offset = clampPosition((int) (touchStartOffset + (touchDownX - x)));
    updateViews();
  }
  @Override
  public void waveformTouchEnd() {
    try{
      isTouching = false;
      // The view stops easing from wherever it is now.
      targetOffset = offset;
      //判断点击事件
      if(System.currentTimeMillis() - touchDownTime < 300){
        //处理播放逻辑
        int playPos = waveformView.pixelsToMillisecs((int) (touchDownX + offset));
        // A touch shorter than 300 ms is a tap; the tapped pixel is touchDownX plus offset, turned
        // into milliseconds and checked against the selection range.
        playRangeStartMs = waveformView.pixelsToMillisecs(startPos);
        playRangeEndMs = waveformView.pixelsToMillisecs(endPos);
        boolean inRange = playPos >= playRangeStartMs && playPos < playRangeEndMs;
        //播放时点击
        if (isPlaying) {
          // While playing, a tap inside the selection seeks there and a tap outside stops
          // playback.
          if (inRange) {
            isPlaybackStarted = true;
            if(hasEffects()){
              // BASS seeks by whole seconds because the milliseconds are divided as an int.
              BASS.BASS_ChannelSetPosition(bassChannel, BASS.BASS_ChannelSeconds2Bytes(bassChannel, waveformView.pixelsToMillisecs((int) (touchDownX + offset)) / 1000), 0);
            }else{
              // MediaPlayer positions count from playOffsetMs when only the range was loaded.
              mediaPlayer.seekTo(playPos - playOffsetMs);
            }
          } else {
            stopPlayback();
          }
        } else{
          // When stopped, a tap inside the selection plays through BASS if effects are on;
          // otherwise playFromPosition picks the range from where the tap lands.
          if(hasEffects() && inRange) {
            isPlaybackStarted = true;
            startPlayback((int) (touchDownX + offset));
          }else {
            isPlaybackStarted = false;
            playFromPosition((int) (touchDownX + offset));
          }
        }
      }
    }catch (IllegalStateException e){
      // MediaPlayer calls in the wrong state throw IllegalStateException; it is logged and the tap
      // ignored.
      ThrowableExtension.printStackTrace(e);
    }
  }

  @Override
  public void waveformFling(float x) {
    isTouching = false;
    targetOffset = offset;
    // The velocity is negated so a leftward swipe scrolls forward; updateViews then spends and
    // decays it.
    flingVelocity = (int)(-x);
    updateViews();
  }
  @Override
  public void markerDraw() {
  }
  @Override
  public void markerTouchStart(MarkerView marker, float x) {
    isTouching = true;
    touchDownX = x;
    // Move events are computed from these starting positions.
    startAtTouch = startPos;
    endAtTouch = endPos;
  }

  @Override
  public void markerTouchMove(MarkerView marker, float x) {
    float delta = x - touchDownX;
    // Finger travel divided by the view's getPosPercent, plus offset, is added to the position at
    // touch down.
    float deltaTime = (float)(delta / (waveformView.getPosPercent())+ offset);
    setTimeText.setVisibility(View.VISIBLE);
    selectedMarker = marker;
    if(selectedMarker == startMarker || (selectedMarker == startMarkerTop)){
      startPos = clampPosition((int) (deltaTime + startAtTouch));
      // The start may meet the end but not pass it; the end is held at or above the start the same
      // way below.
      if(startPos >= endPos){
        startPos = endPos;
      }
    }else {
      endPos = clampPosition((int) (deltaTime + endAtTouch));
      if(endPos < startPos){
        endPos = startPos;
      }
    }
    // Redraws on each move so markers and the length label follow the finger.
    updateViews();
  }

  @Override
  public void markerTouchEnd(MarkerView marker) {
    isTouching = false;
    if (marker == startMarker || (marker == startMarkerTop)) {
      // Releasing any marker sets the scroll goal to the beginning, stops playback and hides the
      // time label.
      onStartMarkerReleased();
    } else {
      onEndMarkerReleased();
    }
    stopPlayback();
    setTimeText.setVisibility(View.GONE);
  }

  @Override
  public void markerLeft(MarkerView marker, int velocity) {
    // Key moves set isKeyAdjusting so waveformDraw does not fight them; markerKeyUp and
    // markerFocus clear it.
    isKeyAdjusting = true;
    if (marker == startMarker || (marker == startMarkerTop)) {
      int saveStart = startPos;
      // Moving the start left shifts the end by the same amount: start 100, end 300, velocity 5
      // gives 95 and 295; if the start clamps at 0 from 2, the end moves only 2.
      startPos = clampPosition(startPos - velocity);
      endPos = clampPosition(endPos - (saveStart - startPos));
      onStartMarkerReleased();
    }
    if (marker == endMarker || (marker == endMarkerTop)) {
      // When both markers coincide, moving the end left carries the start with it so the end stays
      // at or above the start.
      if (endPos == startPos) {
        startPos = clampPosition(startPos - velocity);
        endPos = startPos;
      } else {
        endPos = clampPosition(endPos - velocity);
      }
      onEndMarkerReleased();
    }
    updateViews();
  }

  @Override
  public void markerRight(MarkerView marker, int velocity) {
    isKeyAdjusting = true;
    if (marker == startMarker || (marker == startMarkerTop)) {
      int saveStart = startPos;
      // Moving the start right drags the end along, each capped at maxPosition: start 100, end
      // 300, velocity 5 gives 105 and 305.
      startPos += velocity;
      if (startPos > maxPosition)
        startPos = maxPosition;
      endPos += (startPos - saveStart);
      if (endPos > maxPosition)
        endPos = maxPosition;
      onStartMarkerReleased();
    }
    if (marker == endMarker || (marker == endMarkerTop)) {
      endPos += velocity;
      if (endPos > maxPosition)
        endPos = maxPosition;
      onEndMarkerReleased();
    }
    updateViews();
  }

  @Override
  public void markerEnter(MarkerView marker) {
  }

  @Override
  public void markerKeyUp() {
    // Key release lets waveformDraw ease the offset again.
    isKeyAdjusting = false;
    updateViews();
  }

  @Override
  public void markerFocus(MarkerView marker) {
    isKeyAdjusting = false;
    if (marker == startMarker || (marker == startMarkerTop)) {
      // The focused pair is raised above the other pair so it stays reachable where they overlap.
      startMarker.bringToFront();
      startMarkerTop.bringToFront();
      onStartMarkerFocused();
    } else {
      endMarker.bringToFront();
      endMarkerTop.bringToFront();
      onEndMarkerFocused();
    }
    if (isAdded()) {
      // A second refresh 100 ms later, only while attached, lets the layout settle first.
      mainHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          updateViews();
        }
      }, 100);
    }
  }

  /**
   * Starts two independent jobs on the application executor, one preparing the MediaPlayer for
   * plain previews and one decoding the file into the CheapSoundFile; nothing orders them against
   * each other.
   */
  private void loadSong() {
    audioFile = new File(songPath);
    fileExtension = extensionOf(songPath);
    SongInfo songInfo = new SongInfo(getActivity(), songPath);
    songTitle = songInfo.title;
    String songArtist = songInfo.artist;
    String songAlbum = songInfo.album;
    int durationSeconds = songInfo.durationSeconds;
    String songDuration = songInfo.duration;
    // The title bar shows the song name, or "title - artist" from the file's metadata, except when
    // coming from the recorder.
    String displayName = songTitle;
    if (songArtist != null && songArtist.length() > 0) {
      displayName += " - " + songArtist;
    }
    if (!this.isRecordJump) {
      if (song != null && !TextUtils.isEmpty(song.getSongName())) {
        titleBar.setTitleTxt(song.getSongName());
      } else if(StringUtils.isNotEmpty(displayName)) {
        titleBar.setTitleTxt(displayName);
      }
    }

    lastProgressTime = System.currentTimeMillis();
    // Horizontal progress dialog for decoding; cancelling it clears isLoading.
    isLoading = true;
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setProgressDrawable(getResources().getDrawable(R.drawable.download_rocessbar_color));
    progressDialog.setTitle("加载中...");
    progressDialog.setCancelable(true);
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        isLoading = false;
      }
    });
    progressDialog.show();

    final CheapSoundFile.ProgressListener listener = new CheapSoundFile.ProgressListener() {
      @Override
      public boolean reportProgress(double fractionComplete) {
        long now = System.currentTimeMillis();
        // Updates at most every 100 ms; a fraction of 0.4 on a max of 100 shows 40.
        if (now - lastProgressTime > 100) {
          progressDialog.setProgress((int) (progressDialog.getMax() * fractionComplete));
          lastProgressTime = now;
        }
        // Returning isLoading lets CheapSoundFile see a cancel.
        return isLoading;
      }
    };

    seekableSupport = false;
    BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
      @Override
      public void run() {
        if (getActivity() != null && getActivity().getPreferences(Context.MODE_PRIVATE) != null) {
          // Preferences are read only while the fragment has an activity.
          seekableSupport = PrefsHelper.isSeekableSupported(getActivity().getPreferences(Context.MODE_PRIVATE));
        }
        try {
          MediaPlayer player = new MediaPlayer();
          player.setDataSource(audioFile.getAbsolutePath());
          player.setAudioStreamType(AudioManager.STREAM_MUSIC);
          player.prepare();
          // mediaPlayer stays null until prepare succeeds, and playFromPosition starts nothing
          // while it is null.
          mediaPlayer = player;
        } catch (IOException e) {
          final Runnable runnable = new Runnable() {
            @Override
            public void run() {
            }
          };
          // On failure only an empty task is posted, so plain previews stay unavailable.
          mainHandler.post(runnable);
        }
      }
    });
    // load the sound file in the background
    BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
      @Override
      public void run() {
        try {
          soundFile = null;
          soundFile = CheapSoundFile.create(audioFile.getAbsolutePath(), listener);
          soundFile.getDuration();
          // Decoding reports progress through the listener above.
          durationPixels = soundFile.getDurationPixels() - 10d;
          if (soundFile == null) {
            progressDialog.dismiss();
            String[] components = audioFile.getName().toLowerCase().split("\\.");
            String errorMessage;
            if (components.length < 2) {
              errorMessage = getString(R.string.no_extension_name);
            } else {
              errorMessage = getString(R.string.nonsupport) + " " + components[components.length - 1];
            }
            final Runnable runnable = new Runnable() {
              @Override
              public void run() {
                showFailToast(getString(R.string.nonsupport_file));
              }
            };
            mainHandler.post(runnable);
            if (soundFile != null) {
              waveformView.setSoundFile(soundFile);
              waveformView.setDensity(density);
              maxPosition = waveformView.maxPos();
            }
            return;
          }
        } catch (Exception e) {
          ThrowableExtension.printStackTrace(e);
          progressDialog.dismiss();
          ThrowableExtension.printStackTrace(e);
          // IOException messages "100", "101" and "102" pick the matching unsupported-file toast
          // through uiHandler; other exceptions post a generic one.
          if (e instanceof IOException) {
            String message = e.getMessage();
            if ("100".equals(message)) {
              uiHandler.sendEmptyMessage(unsupportedFileCode);
            } else if ("101".equals(message)) {
              uiHandler.sendEmptyMessage(unsupportedTypeCode);
            } else if ("102".equals(message)) {
              uiHandler.sendEmptyMessage(unsupportedMp3Code);
            }
          } else {
            final Runnable runnable = new Runnable() {
              @Override
              public void run() {
                showToast(R.string.ringdroid_file_error_notsupport, 0);
              }
            };
            mainHandler.post(runnable);
          }
          return;
        }
        progressDialog.dismiss();
        // A cancelled load finishes the activity; otherwise the main thread sets up the waveform.
        if (isLoading) {
          final Runnable runnable = new Runnable() {
            @Override
            public void run() {
              onSoundLoaded();
            }
          };
          mainHandler.post(runnable);
        } else {
          getActivity().finish();
        }
      }
    });
  }

  /**
   * Opens the BASS stream for the given file and marks BASS as ready.
   */
  private void prepareBass(String songPath) {
    // Opens the stream unless BASS is already ready, then sets bassReady whether or not the open
    // worked; hasEffects and BASS playback depend on this flag.
    loadBassStream(songPath);
    bassReady = true;
  }

  private void loadBassStream(String songPath) {
    // Does nothing once BASS is ready or when there is no path.
    if(bassReady || songPath == null)
      return;
    BASS.BASS_SetConfig(9, 1);
    // Initializes BASS on the default device at 44100 Hz; on failure a toast is shown and
    // bassChannel is left as it was.
    if (!BASS.BASS_Init(-1, 44100, 0)) {
      showToast(R.string.effect_error_device_notsupport, 1);
    } else {
      // Frees any previous channel before opening a new one.
      BASS_FX.BASS_FX_BPM_Free(bassChannel);
      if (!BASS.BASS_StreamFree(bassChannel)) {
        BASS.BASS_MusicFree(bassChannel);
      }
      // Tries the file as a stream first and as a module second; 0 from both means unsupported.
      bassChannel = BASS.BASS_StreamCreateFile(songPath, 0, 0, 2228224);
      if (bassChannel == 0) {
        bassChannel = BASS.BASS_MusicLoad(songPath, 0, 0, 2228736, 0);
      }
      if (bassChannel == 0) {
        showToast(R.string.effect_error_file_notsupport, 1);
      } else {
        // Wraps the decoded channel in a BASS_FX tempo channel, and bassChannel refers to the
        // wrapper from then on.
        bassChannel = BASS_FX.BASS_FX_TempoCreate(bassChannel, 65536);
        if (bassChannel == 0) {
          showToast(R.string.effect_error_file_notsupport, 1);
          BASS.BASS_StreamFree(bassChannel);
        }
      }
    }
  }

  /**
   * BASS preview from a pixel position; called while the channel is playing it pauses instead.
   */
  private synchronized void startPlayback(int playFromPos){
    if(!bassReady){
      return;
    }
    LogUtil.d("mPlayer--bass" ,"222---"+playFromPos);
    playPauseButton.setImageResource(R.drawable.diy_lyrics_pause);
    isPlaybackStarted = true;
    // 1 is BASS's playing state.
    if (1 != BASS.BASS_ChannelIsActive(bassChannel)) {
      try {
        BASS.BASS_ChannelSetPosition(bassChannel, BASS.BASS_ChannelSeconds2Bytes(bassChannel, waveformView.pixelsToMillisecs(playFromPos) / 1000), 0);
      }catch (Exception e ){
        ThrowableExtension.printStackTrace(e);
      }
      // MediaPlayer is paused so the two players do not sound together.
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      }
      // The fade-in is rebuilt at each start, and skipFadeInCheck keeps playbackTask from
      // rebuilding it again on its next tick below 199 ms.
      if(fadeInFx != 0){
        applyFadeIn();
      }
      skipFadeInCheck = true;
      BASS.BASS_ChannelPlay(bassChannel,false);
      playedMs = playFromPos - playOffsetMs;
      // Starts the 100 ms position loop.
      uiHandler.post(playbackTask);
      isPlaying = true;
      // The range end depends on where playback starts: before the start marker it plays up to the
      // start, past the end marker it plays to the end of the file, otherwise up to the end
      // marker.
      playRangeStartMs = waveformView.pixelsToMillisecs(startPos);
      if (playFromPos < startPos) {
        playRangeEndMs = waveformView.pixelsToMillisecs(startPos);
      } else if (playFromPos > endPos) {
        playRangeEndMs = waveformView.pixelsToMillisecs(maxPosition);
      } else {
        playRangeEndMs = waveformView.pixelsToMillisecs(endPos);
      }
      playOffsetMs = 0;
      updateViews();
      playPauseButton.setImageResource(R.drawable.diy_lyrics_pause);
    }else {
      pausePlayback();
    }
  }

  /**
   * Returns before BASS is ready; otherwise hides the playhead, stops the position loop and pauses
   * a playing channel.
   */
  private synchronized void pausePlayback() {
    if (!bassReady) {
      return;
    }
    playPauseButton.setImageResource(R.drawable.diy_icon_record_play);
    waveformView.setPlayback(-1);
    uiHandler.removeCallbacks(playbackTask);
    if (1 == BASS.BASS_ChannelIsActive(bassChannel)) {
      BASS.BASS_ChannelPause(bassChannel);
      isPlaying = false;
    }
  }

  /**
   * Restarts from the start marker, through MediaPlayer when no effects are active and through
   * BASS otherwise.
   */
  private void replaySelection(){
    if(!hasEffects()){
      pausePlayback();
      playFromPosition(startPos);
    }else{
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      }
      startPlayback(startPos);
    }
  }

  /**
   * Same as replaySelection but from a given position, used to preview the fade-out end.
   */
  private void replayFrom(int pos){
    if(!hasEffects()){
      pausePlayback();
      playFromPosition(pos);
    }else{
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      }
      startPlayback(pos);
    }
  }

  /**
   * Effects count only once BASS is ready; then any nonzero fade or volume handle, or any pending
   * entry, sends previews through BASS and saves through the effects pass.
   */
  private boolean hasEffects() {
    if (bassReady && (fadeInFx + fadeOutFx + volumeFx != 0 || pendingEffects.size() > 0)) {
      return true;
    }
    return false;
  }

  void showToast(int msg, int duration) {
    // The duration argument is ignored and every message is shown as a failure notice.
    MiguToast.showFailNotice(BaseApplication.getApplication().getString(msg));
  }

  /**
   * Runs on the main thread after decoding; resets scrolling and playback state, picks the first
   * selection and opens the BASS stream.
   */
  private void onSoundLoaded() {
    waveformView.setSoundFile(soundFile);
    maxPosition = waveformView.maxPos();
    prevStart = -1;
    prevEnd = -1;
    isTouching = false;
    offset = 0;
    targetOffset = 0;
    flingVelocity = 0;
    isPlaying = false;
    initSelection();
    // The default end can exceed a short file, so it is clamped.
    if (endPos > maxPosition) {
      endPos = maxPosition;
    }
    updateViews();
    // Opens the stream without setting bassReady, so previews stay on MediaPlayer until a fade box
    // or the volume bar calls prepareBass.
    loadBassStream(songPath);
    // Applies the bar's current level to the new channel.
    applyVolumeLevel(volumeSeekBar.getProgress());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Leaving the screen stops both players and resets the button.
    isPlaying = false;
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
    playPauseButton.setImageResource(R.drawable.diy_icon_record_play);
    pausePlayback();
  }


  /**
   * Central refresh: advances the playhead, the fling and the offset easing one step, then places
   * markers, range bar and labels from startPos, endPos and offset.
   */
  private synchronized void updateViews() {
    try{
      if (!isPlaying) {
        playPauseButton.setImageResource(R.drawable.diy_icon_record_play);
      } else {
        if (mediaPlayer != null) {
          // Playhead time is the BASS position when effects play, else the MediaPlayer position,
          // plus playOffsetMs for slice playback.
          int now = (hasEffects() && isPlaybackStarted ? playedMs : mediaPlayer.getCurrentPosition()) + playOffsetMs;
          if (isPlaybackStarted) {
            if (now > startPos) {
              int frame = waveformView.millisecsToPixels(now);
              waveformView.setPlayback(frame);
            }
          } else {
            int frame = waveformView.millisecsToPixels(now);
            waveformView.setPlayback(frame);
          }
          // During playback the scroll goal is pinned to the beginning.
          setOffsetGoalNoUpdate(0);
          // Stops once the playhead reaches the range end chosen when playback began.
          if (now >= playRangeEndMs) {
            stopPlayback();
          }
        }
      }
      if (!isTouching) {
        if (flingVelocity != 0) {
          float f = flingVelocity;
          // Each step moves a thirtieth of the velocity and slows it by 80: 500 moves 16 and
          // leaves 420, and so on until it is within ±80, when it becomes 0.
          int offsetDelta = flingVelocity / 30;
          if (flingVelocity > 80) {
            flingVelocity -= 80;
          } else if (flingVelocity < -80) {
            flingVelocity += 80;
          } else {
            flingVelocity = 0;
          }
          offset += offsetDelta;
          // The fling stops when half a view would pass maxPosition or the offset would go
          // negative.
          if (offset + viewWidth / 2 > maxPosition) {
            offset = maxPosition - viewWidth / 2;
            flingVelocity = 0;
          }
          if (offset < 0) {
            offset = 0;
            flingVelocity = 0;
          }
          targetOffset = offset;
        } else {
          int offsetDelta = targetOffset - offset;
          // Eases toward targetOffset: a gap of 55 moves 5, a gap of 7 moves 1, a gap of -30 moves
          // -3.
          offset += (offsetDelta > 10 ? offsetDelta / 10 : offsetDelta > 0 ? 1 : offsetDelta < -10 ? offsetDelta / 10 : offsetDelta < 0 ? -1 : 0);
        }
      }
      waveformView.setParameters(startPos, endPos, offset);
      waveformView.invalidate();
      startMarker.setContentDescription("Start Marker " + formatMarkerTime(startPos));
      startMarkerTop.setContentDescription("Start Marker " + formatMarkerTime(startPos));
      endMarker.setContentDescription("End Marker " + formatMarkerTime(endPos));
      endMarkerTop.setContentDescription("End Marker " + formatMarkerTime(endPos));
      // Screen x of the start marker: its position minus the offset, scaled by getPosPercent,
      // minus the inset and half the marker width.
      int startX = (int) ((startPos - offset) * waveformView.getPosPercent() - startMarkerInset - startMarker.getWidth() / 2);
      // A start marker scrolled off the left turns transparent and is pinned at x 0; a posted task
      // shows it again once it is back in view.
      if (startX + startMarker.getWidth() / 2 >= 0) {
        if (!startMarkerVisible) {
          mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              startMarkerVisible = true;
              startMarker.setAlpha(255);
              startMarkerTop.setAlpha(255);
            }
          }, 0);
        }
      } else {
        if (startMarkerVisible) {
          // The start marker needs to be hidden
          startMarker.setAlpha(0);
          startMarkerTop.setAlpha(0);
          startMarkerVisible = false;
        }
        startX = 0;
      }
      // The end marker follows the same rule, but the inset is added and its full width is used
      // for the visibility test.
      int endX = (int) ((endPos - offset) * waveformView.getPosPercent() - endMarker.getWidth() / 2 + endMarkerInset);
      if (endX + endMarker.getWidth() >= 0) {
        if (!endMarkerVisible) {
          mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
              endMarkerVisible = true;
              endMarker.setAlpha(255);
              endMarkerTop.setAlpha(255);
            }
          }, 0);
        }
      } else {
        if (endMarkerVisible) {
          endMarker.setAlpha(0);
          endMarkerTop.setAlpha(0);
          endMarkerVisible = false;
        }
      }
      // Both marker pairs and the range bar ends are shifted right by 10 dp.
      startMarker.setX(startX + DisplayUtil.dpToPx(BaseApplication.getApplication().getResources(), 10));
      startMarkerTop.setX(startX + DisplayUtil.dpToPx(BaseApplication.getApplication().getResources(), 10));
      endMarker.setX(endX + DisplayUtil.dpToPx(BaseApplication.getApplication().getResources(), 10));
      endMarkerTop.setX(endX + DisplayUtil.dpToPx(BaseApplication.getApplication().getResources(), 10));
      rangeSeekBar.setStartPos((int) (startX+DisplayUtil.dpToPx(BaseApplication.getApplication().getResources(), 10)));
      rangeSeekBar.setEndPos((int)(endX+DisplayUtil.dpToPx(BaseApplication.getApplication().getResources(), 10)));
      rangeSeekBar.invalidate();
      if (song != null) {
        songDurationText.setText(song.getTimes());
      } else if (StringUtils.isNotEmpty(timeSpec)){
        songDurationText.setText(timeSpec);
      }
      double marrtTime = 0;
      // The floating time label follows the last dragged marker and shows its time through
      // formatTime.
      if(selectedMarker == startMarker || (selectedMarker == startMarkerTop)){
        marrtTime = positionToSeconds(startPos);
        adjustLayout.setX(startX);
        setTimeText.setX(startX+((int) DisplayUtil.dpToPx(getResources(), 10)));
      }else {
        marrtTime = positionToSeconds(endPos);
        adjustLayout.setX(endX);
        setTimeText.setX(endX+((int) DisplayUtil.dpToPx(getResources(), 10)));
      }
      setTimeText.setText(formatTime((int)marrtTime));
      // Zoom buttons switch images when the view cannot zoom further.
      if(waveformView.canZoomIn()){
        zoomInButton.setImageResource(R.drawable.wave_zoom_in);
      }else {
        zoomInButton.setImageResource(R.drawable.icon_narrow_h_60);
      }
      if(waveformView.canZoomOut()){
        zoomOutButton.setImageResource(R.drawable.wave_zoom_out);
      }else {
        zoomOutButton.setImageResource(R.drawable.icon_enlarge_h_60);
      }
    }catch (Exception e){
      // Any failure during the refresh is logged and that frame is skipped.
      ThrowableExtension.printStackTrace(e);
    }
  }
  /**
   * Formats whole seconds: 0 or less gives "00:00", 75 gives "01:15", 3725 gives "01:02:05", and
   * 100 hours or more gives "99:59:59".
   */
  public static String formatTime(int sec){
    String timeString;
    if (sec <= 0) {
      timeString = "00:00";
    } else {
      int min = sec / 60;
      if (min < 60) {
        sec = sec % 60;
        timeString = padTwoDigits(min) + ":" + padTwoDigits(sec);
      } else {
        int hour = min / 60;
        if (hour > 99) {
          timeString = "99:59:59";
        } else {
          min = min % 60;
          sec = sec - hour * 3600 - min * 60;
          timeString = padTwoDigits(hour) + ":" + padTwoDigits(min) + ":" + padTwoDigits(sec);
        }
      }
    }
    return timeString;
  }
  public static String padTwoDigits(int sec) {
    // Pads 0..9 with a leading zero; other values, negatives included, are returned unchanged.
    if (sec >= 0 && sec < 10) {
      return "0" + Integer.toString(sec);
    } else {
      return "" + sec;
    }
  }

  private void initSelection(){
    // For a song over 45 s the start sits 22.5 s before the middle, e.g. 200 s gives 77.5 s;
    // shorter songs start at half the screen width minus 22.5 s worth of pixels, clamped at 0.
    int maxSecondSize = waveformView.getDurationMs()/1000;
    if(maxSecondSize > 45){
      startPos = waveformView.secondsToPixels((maxSecondSize/2 - 22.5));
    }else{
      startPos = (screenSize.x/2-waveformView.secondsToPixels(22.5));
    }
    if(startPos < 0){
      startPos =0;
    }
    double startTime = waveformView.pixelsToSeconds(startPos);
    // A start at or beyond durationPixels is pulled back to half of durationPixels.
    if(startTime >= durationPixels){
      startPos = waveformView.secondsToPixels(durationPixels - (durationPixels/2));
    }
    if(startPos < 0){
      startPos =0;
    }
    if(durationPixels > 45){
      if(maxSecondSize>45){
        // For long songs the end sits 45.5 s after the start; with 200 s that is 123 s.
        int outTime = waveformView.millisecsToPixels(45500);
        endPos =waveformView.secondsToPixels((maxSecondSize/2 - 22.5)) + outTime;
      }else{
        endPos = (waveformView.secondsToPixels(45.0)+screenSize.x/2-waveformView.secondsToPixels(23.5));
      }
      // When less than 45 s remain between the start and durationPixels plus 10, the start moves
      // to 45.5 s before that point.
      if(durationPixels+ 10 - startTime < 45){
        startPos = waveformView.secondsToPixels((durationPixels+ 10 - 45.5));
      }
    }else{
      // For durationPixels of 45 or less the selection is 0 to 45.5 s, and onSoundLoaded clamps
      // the end to the file.
      endPos = (waveformView.secondsToPixels(45.5));
      startPos = 0;
    }
    selectedSeconds = positionToSeconds(endPos-startPos > 0 ? (endPos - startPos) : 0);
  }

  /**
   * Keeps a position within 0..maxPosition.
   */
  private int clampPosition(int pos) {
    if (pos < 0) {
      return 0;
    }
    if (pos > maxPosition) {
      return maxPosition;
    }
    return pos;
  }

  private void onStartMarkerReleased() {
    // Every marker release or focus sets the scroll goal to the beginning; release also redraws.
    setOffsetGoal(0);
  }

  private void onStartMarkerFocused() {
    setOffsetGoalNoUpdate(0);
  }

  private void onEndMarkerReleased() {
    setOffsetGoal(0);
  }

  private void onEndMarkerFocused() {
    setOffsetGoalNoUpdate(0);
  }

  private void setOffsetGoal(int newStart) {
    setOffsetGoalNoUpdate(newStart);
    updateViews();
  }

  private void setOffsetGoalNoUpdate(int newOffset) {
    // Ignored while a finger is down; otherwise the goal is clamped so half a view never passes
    // maxPosition and it never goes below 0, e.g. maxPosition 1000 and width 600 cap it at 700.
    if (!isTouching) {
      targetOffset = newOffset;
      // Try to avoid flinging the view off the end
      if (targetOffset + viewWidth / 2 > maxPosition)
        targetOffset = maxPosition - viewWidth / 2;
      if (targetOffset < 0)
        targetOffset = 0;
    }
  }

  private String formatMarkerTime(int pos) {
    // Marker time for the accessibility description, through formatSeconds.
    return formatSeconds((int) positionToSeconds(pos));
  }

  private double positionToSeconds(int pos) {
    // Returns 0 until the waveform has a sound file.
    if (waveformView != null && waveformView.isInitialized()) {
      return waveformView.pixelsToSeconds(pos);
    }
    return 0;
  }

  private String formatSeconds(int seconds) {
    // With an int argument the fraction part is 0, so the result is the seconds plus 0.5 as text,
    // e.g. 12 gives "12.5".
    int decimalPointAfter = (int) ((seconds - seconds) * 100 + 0.5);
    if (decimalPointAfter >= 100) {
      seconds++;
      decimalPointAfter -= 100;
      if (decimalPointAfter < 10) {
        decimalPointAfter *= 10;
      }
    }
    if (decimalPointAfter < 10) {
      return "" + (seconds + 0.5);
    }
    return "" + (seconds + 0.5);
  }

  public synchronized void stopPlayback() {
    // Stops both players and resets the playhead and button; pausePlayback returns at once before
    // BASS is ready.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
    pausePlayback();
    waveformView.setPlayback(-1);
    isPlaying = false;
    if (isPlaying) {
      playPauseButton.setImageResource(R.drawable.diy_lyrics_pause);
    } else {
      playPauseButton.setImageResource(R.drawable.diy_icon_record_play);
    }
  }

  private synchronized void playFromPosition(int startPlayPos) {
    // Toggles plain playback: a call while playing stops instead.
    if (isPlaying) {
      stopPlayback();
    } else if (mediaPlayer != null) {
      LogUtil.d("mPlayer" ,"111---"+startPlayPos);
      playPauseButton.setImageResource(R.drawable.diy_lyrics_pause);
      try {
        // Same range rule as startPlayback: before the selection it plays up to its start, after
        // it to the end of the file, otherwise up to the end marker.
        playRangeStartMs = waveformView.pixelsToMillisecs(startPlayPos);
        if (startPlayPos < startPos) {
          playRangeEndMs = waveformView.pixelsToMillisecs(startPos);
        } else if (startPlayPos > endPos) {
          playRangeEndMs = waveformView.pixelsToMillisecs(maxPosition);
        } else {
          playRangeEndMs = waveformView.pixelsToMillisecs(endPos);
        }
        playOffsetMs = 0;
        // Millisecond bounds become frames and then byte offsets in the file; a negative offset
        // means that frame cannot be sought to.
        int startFrame = waveformView.secondsToFrames(playRangeStartMs * 0.001);
        int endFrame = waveformView.secondsToFrames(playRangeEndMs * 0.001);
        int startByte = soundFile.getSeekableFrameOffset(startFrame);
        int endByte = soundFile.getSeekableFrameOffset(endFrame);
        FileInputStream input = null;
        // With seeking supported, only the bytes of the range go to MediaPlayer and playOffsetMs
        // holds the range start, because positions then count from the slice.
        if (seekableSupport && startByte >= 0 && endByte >= 0) {
          try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            input = new FileInputStream(audioFile.getAbsolutePath());
            mediaPlayer.setDataSource(input.getFD(), startByte, endByte - startByte);
            mediaPlayer.prepare();
            playOffsetMs = playRangeStartMs;
          } catch (Exception e) {
            // fall back to playing the whole file
            mediaPlayer.reset();
            // If slice playback fails, the whole file is loaded and the offset returns to 0.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioFile.getAbsolutePath());
            mediaPlayer.prepare();
            playOffsetMs = 0;
          } finally {
            // The stream is closed after setDataSource and prepare, whether they succeeded or not.
            if (input != null)
              input.close();
          }
        }

        // On completion playback stops and the button resets.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public synchronized void onCompletion(MediaPlayer mp) {
            stopPlayback();
            playPauseButton.setImageResource(R.drawable.diy_icon_record_play);
          }
        });

        isPlaying = true;
        // Whole-file playback must seek to the range start; slice playback already begins there.
        if (playOffsetMs == 0) {
          mediaPlayer.seekTo(playRangeStartMs);
        }
        mediaPlayer.start();
        updateViews();
      } catch (Exception e) {
        // Any failure shows a playback error toast.
        showPlayError(e, getString(R.string.error_in_playing));
      }
    }
  }
  private void showPlayError(Exception e, CharSequence text) {
    // Only the text is shown; the exception is not used.
    MiguToast.showFailNotice(text.toString());
  }

  private void processEffects(String songPath) {
    // Runs only with effects: an MP3 is converted to the temp WAV and uiHandler code 10 continues,
    // a WAV is loaded directly, and other extensions stay as written.
    if (hasEffects()) {
      if (songPath.endsWith("mp3")) {
        ConvertManager.getInstance().mp3ToWav(songPath, RingFileUtil.getTempWavPath(), uiHandler);
      } else if (songPath.endsWith("wav")) {
        wavEncoder = new BassAudioFile();
        wavEncoder.load(songPath);
        applyEffectsAndConvert();
      }
    }
  }

  private void dismissProgress() {
    // Skips the dismiss while the activity is finishing.
    if (!getActivity().isFinishing()) {
      progressDialog.dismiss();
    }
  }

  private void showProgressDialog(RingdroidEditFragmentNew ringdroidEditActivity, String message, boolean isCancel) {
    // Replaces any dialog with a spinner; cancelling it clears the saved snapshot so the next
    // checkAndSave saves again, cancels conversion and deletes the temp files on the executor.
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    progressDialog.setMessage(message);
    progressDialog.setIndeterminate(true);
    progressDialog.setCancelable(isCancel);
    progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        savedFadeInFx = 0;
        savedFadeOutFx = 0;
        savedVolumeFx = 0;
        savedStart = 0;
        savedEnd = 0;
        ConvertManager.getInstance().cancel();
        BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
          @Override
          public void run() {
            RingFileUtil.deleteTempWav();
            RingFileUtil.deleteTempSource();
            RingFileUtil.deleteTempEffectWav();
          }
        });
      }
    });
    progressDialog.show();
  }
  private void showProgressMessage(String message) {
    // Updates the message of a showing dialog or opens a new cancellable one.
    if (!getActivity().isFinishing()) {
      if (progressDialog != null) {
        progressDialog.setCanceledOnTouchOutside(false);
      }
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.setMessage(message);
      } else {
        showProgressDialog(this, message, true);
      }
    }
  }

  /**
   * Adds the same envelopes used in preview to the WAV channel, then on the executor saves the
   * effect WAV, deletes the other temp files and converts to MP3.
   */
  private void applyEffectsAndConvert() {

    int dst = wavEncoder.getChannel();
    showProgressMessage(getString(R.string.effect_tip_handle_source_file));
    BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
      @Override
      public void run() {
        // The constant-volume envelope is used only without a fade-in, since the fade-in envelope
        // already ends at the chosen volume.
        if (volumeFx != 0 && fadeInFx == 0) {
          BASS_FX.BASS_BFX_ENV_NODE pNodes1 = new BASS_FX.BASS_BFX_ENV_NODE();
          pNodes1.pos = 0;
          pNodes1.val = volume;
          BASS_FX.BASS_BFX_ENV_NODE[] nodes = new BASS_FX.BASS_BFX_ENV_NODE[] { pNodes1 };

          BASS_FX.BASS_BFX_VOLUME_ENV params = new BASS_FX.BASS_BFX_VOLUME_ENV();
          params.lChannel = -1;
          params.lNodeCount = nodes.length;
          params.pNodes = nodes;
          params.bFollow = false;
          BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(dst, 65554, -1), params);
        }
        if (fadeInFx != 0) {
          BASS_FX.BASS_BFX_ENV_NODE pNodes1 = new BASS_FX.BASS_BFX_ENV_NODE();
          pNodes1.pos = 0;
          pNodes1.val = 0;
          BASS_FX.BASS_BFX_ENV_NODE pNodes2 = new BASS_FX.BASS_BFX_ENV_NODE();
          // Fade-in rises from silence to the volume over fadeInSeconds.
          pNodes2.pos = fadeInSeconds;
          pNodes2.val = volume;
          BASS_FX.BASS_BFX_ENV_NODE[] nodes = new BASS_FX.BASS_BFX_ENV_NODE[] { pNodes1, pNodes2 };

          BASS_FX.BASS_BFX_VOLUME_ENV params = new BASS_FX.BASS_BFX_VOLUME_ENV();
          params.lChannel = -1;
          params.lNodeCount = nodes.length;
          params.pNodes = nodes;
          params.bFollow = false;
          BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(dst, 65554, -1), params);
        }
        // Fade-out holds the volume until fadeOutSeconds before the end, then falls to 0: a 30 s
        // clip with 5 s gives nodes at 0, 25 and 30 s.
        if (fadeOutFx != 0) {
          BASS_FX.BASS_BFX_ENV_NODE pNodes1 = new BASS_FX.BASS_BFX_ENV_NODE();
          pNodes1.pos = 0;
          pNodes1.val = volume;
          BASS_FX.BASS_BFX_ENV_NODE pNodes2 = new BASS_FX.BASS_BFX_ENV_NODE();
          pNodes2.pos = selectedSeconds - fadeOutSeconds;
          pNodes2.val = volume;
          BASS_FX.BASS_BFX_ENV_NODE pNodes3 = new BASS_FX.BASS_BFX_ENV_NODE();
          pNodes3.pos = selectedSeconds;
          pNodes3.val = 0;
          BASS_FX.BASS_BFX_ENV_NODE[] nodes = new BASS_FX.BASS_BFX_ENV_NODE[] { pNodes1, pNodes2, pNodes3 };

          BASS_FX.BASS_BFX_VOLUME_ENV params = new BASS_FX.BASS_BFX_VOLUME_ENV();
          params.lChannel = -1;
          params.lNodeCount = nodes.length;
          params.pNodes = nodes;
          params.bFollow = false;
          BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(dst, 65554, -1), params);
        }
        // Everything stays on one background thread, so the MP3 conversion starts only after the
        // WAV is written.
        wavEncoder.save(RingFileUtil.getTempEffectWavPath());
        uiHandler.sendEmptyMessage(msgHandleSource);
        RingFileUtil.deleteTempSource();
        RingFileUtil.deleteTempWav();
        convertMp3();
      }
    });
  }

  public void convertMp3() {
    ConvertManager cv = ConvertManager.getInstance();
    // The MP3 is named from the save title, and uiHandler receives the conversion result.
    savedFilePath = buildFilePath(rawName, ".mp3");
    cv.wavToMp3(RingFileUtil.getTempEffectWavPath(), savedFilePath, uiHandler);
  }

  private void showFailToast(String notSupport) {
    MiguToast.showFailNotice(notSupport);
  }

  // AdjustMarker
  public void onAdjustMarker(int viewId, MarkerView selectedEdge) {
    // Nudges an edge by half a second; a selection other than the start marker, including none
    // yet, moves the end.
    if (selectedMarker == startMarker) {
      if (viewId == R.id.adjust_left) {
        startPos = clampPosition(startPos - waveformView.secondsToPixels(0.5d));
      } else {
        startPos = clampPosition(startPos + waveformView.secondsToPixels(0.5d));
      }
      // Places the nudge buttons near the start, disabling the left one when there is no room to
      // its left.
      if (startPos - adjustLayout.getWidth()/4 < 0) {
        adjustLayout.setX(startPos);
        adjustLeft.setClickable(false);
      } else {
        adjustLeft.setClickable(true);
        adjustLayout.setX(startPos - adjustLayout.getWidth() / 4);
      }
    } else {
      if (viewId == R.id.adjust_left) {
        endPos = clampPosition(endPos - waveformView.secondsToPixels(0.5d));
      } else {
        endPos = clampPosition(endPos + waveformView.secondsToPixels(0.5d));
      }
      // Near the right screen edge the buttons stick to the edge and the right one is disabled.
      if (endPos - adjustLayout.getWidth() / 2 > DisplayUtil.getScreenWidth(BaseApplication.getApplication().getResources()) - adjustLayout.getWidth()) {
        adjustLayout.setX(DisplayUtil.getScreenWidth(BaseApplication.getApplication().getResources()) - adjustLayout.getWidth());
        adjustRight.setClickable(false);
      } else {
        adjustRight.setClickable(true);
        adjustLayout.setX(endPos - adjustLayout.getWidth() / 2);
      }
      // The end is not allowed below the start.
      if (endPos < startPos) {
        endPos = startPos;
      }
    }
    updateViews();
  }


  @Override
  public void onClick(View v) {
    // One dispatcher for every clickable view, including the buttons of dialogs this fragment
    // listens to.
    UEMAgent.onClick(v);
    FragmentActivity act = getActivity();
    int id = v.getId();
    // btn_left opens the same abandon dialog as the back arrow.
    if (id == R.id.btn_left) {
      if(act != null){
        isAbandoning = true;
        if(abandonDialog == null){
          abandonDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), getString(R.string.migu_tip), getString(R.string.diy_ring_confirm_abandonment), RingdroidEditFragmentNew.this, RingdroidEditFragmentNew.this, null, null);
        }else{
          abandonDialog.show();
        }
      }
    } else if (id == R.id.zoom_in) {
      // Zooming rescales pixel positions, so start, end, max and offset are re-read from the view.
      waveformView.zoomIn();
      startPos = waveformView.getStart();
      endPos = waveformView.getEnd();
      maxPosition = waveformView.maxPos();
      offset = waveformView.getOffset();
      targetOffset = offset;
      updateViews();
    } else if (id == R.id.zoom_out) {
      waveformView.zoomOut();
      startPos = waveformView.getStart();
      endPos = waveformView.getEnd();
      maxPosition = waveformView.maxPos();
      offset = waveformView.getOffset();
      targetOffset = offset;
      updateViews();
    } else if (id == R.id.adjust_left) {
      onAdjustMarker(R.id.adjust_left, selectedMarker);
    } else if (id == R.id.adjust_right) {
      onAdjustMarker(R.id.adjust_right, selectedMarker);
    } else if (id == R.id.play_pause_btn) {
      // Shows the image for the state the toggle leads to, then restarts the selection.
      if (isPlaying) {
        playPauseButton.setImageResource(R.drawable.diy_icon_record_play);
      } else {
        playPauseButton.setImageResource(R.drawable.diy_lyrics_pause);
      }
      MusicActionHelper.pauseMusic();
      replaySelection();
    } else if (id == R.id.set_ring_layout) {
      // The ring must be 7 to 45 whole seconds, and a fast double tap is ignored.
      if(displayedSeconds< 7){
        MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getResources().getString(R.string.str_edit_ring_sorroy_7s_to_45s));
      }else if(displayedSeconds > 45){
        MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getResources().getString(R.string.str_edit_ring_sorroy_7s_to_45s));
      }else {
        if(!Utils.isFastDoubleClick()){
          onSetRingClicked();
        }
      }
    } else if (id == R.id.tv_save_ring) {
      if (displayedSeconds < 7) {
        MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getResources().getString(R.string.str_edit_ring_sorroy_7s_to_45s));
      } else if (displayedSeconds > 45) {
        MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getResources().getString(R.string.str_edit_ring_sorroy_7s_to_45s));
      } else {
        // The save button marks a save-button save, so the result ends in the naming dialog.
        isSaving = true;
        saveMode = typeRing;
        checkAndSave(1, true);
      }
    } else if (id == R.id.fade_in_3s || id == R.id.fade_in_5s) {
      // Fades need at least 10 displayed seconds and 3 selected seconds; BASS is prepared before
      // the effect is built.
      if (displayedSeconds < 10) {
        MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.str_edit_ring_sorroy_less_10s));
        fadeIn3sBox.setChecked(false);
        fadeIn5sBox.setChecked(false);
      } else {
        if (MusicActionHelper.isMusicPlaying()) {
          MusicActionHelper.pauseMusic();
        }
        if(!isPlaying){
          playPauseButton.setImageResource(R.drawable.diy_lyrics_pause);
        }
        if(selectedSeconds < 3){
          fadeIn3sBox.setChecked(false);
          fadeIn5sBox.setChecked(false);
          MiguToast.showFailNotice(getString(R.string.too_short));
        }else{
          prepareBass(songPath);
          onFadeInChecked(v);
        }
      }
    } else if (id == R.id.fade_out_3s || id == R.id.fade_out_5s) {
      if (displayedSeconds < 10) {
        MiguToast.showFailNotice(BaseApplication.getApplication().getResources().getString(R.string.str_edit_ring_sorroy_less_10s));
        fadeOut3sBox.setChecked(false);
        fadeOut5sBox.setChecked(false);
      } else {
        if (MusicActionHelper.isMusicPlaying()) {
          MusicActionHelper.pauseMusic();
        }
        if(!isPlaying){
          playPauseButton.setImageResource(R.drawable.diy_lyrics_pause);
        }
        if(selectedSeconds < 3){
          fadeOut3sBox.setChecked(false);
          fadeOut5sBox.setChecked(false);
          MiguToast.showFailNotice(getString(R.string.too_short));
        }else{
          prepareBass(songPath);
          onFadeOutChecked(v);
        }
      }
    } else if (id == R.id.cancel_btn) {
      // nothing to do
    } else if (id == R.id.order_btn) {
      // Opens the order page in the in-app browser; saveMode typeLocal sends a later save result
      // to the subscription checks.
      saveMode = typeLocal;
      openBrowser("开通彩铃包月", "app/v2/controller/order/vip-cailing.shtml");
    } else if (id == com.zendarel.design.R.id.custom_title_right_txt || id == com.zendarel.design.R.id.custom_title_right_rl) {
      if(act != null){
        isAbandoning = false;
        if(reRecordDialog == null){
          reRecordDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), getString(R.string.migu_tip), getString(R.string.confirm_re_record), null, RingdroidEditFragmentNew.this, null, null);
        }else{
          reRecordDialog.show();
        }
      }
    } else if (id == R.id.tv_cancel) {
      if(abandonDialog != null)abandonDialog.dismiss();
    } else if (id == R.id.tv_do) {
      if(isAbandoning){
        if(abandonDialog != null)abandonDialog.dismiss();
        Util.popupFramgmet(getActivity());
      }else{
        if(abandonDialog != null){
          abandonDialog.dismiss();
        }
        if(reRecordDialog != null){
          reRecordDialog.dismiss();
        }
        if(!hasEffects()){
          if(mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.pause();
          }
        }else {
          pausePlayback();
        }
        if(isRecordJump){
          Bundle bundle = new Bundle();
          bundle.putBoolean("SHOWMINIPALYER",false);
          bundle.putBoolean("OPEN_SELECT_SONGS_FRAGMENT_FLAG",true);
          RingServiceManager.routeToPage(getActivity(), "ring/local/ring/recordring", "", 1, false, bundle);
          Util.popupFramgmet(getActivity());
        }else{
          Bundle bundle = new Bundle();
          bundle.putBoolean("SHOWMINIPALYER",false);
          bundle.putBoolean("OPEN_SELECT_SONGS_FRAGMENT_FLAG",true);
          RingServiceManager.routeToPage(getActivity(),"ring/local/ring/ringdiyselect","",0,false,bundle);
        }
      }
    }
  }

  /**
   * The 3 s box gives 3 seconds and the 5 s box 5; the other box is unchecked so one length is
   * active.
   */
  public void onFadeInChecked(View v) {
    int currentSeconds;
    if (v.getId() == R.id.fade_in_3s) {
      currentSeconds = 1;
    } else {
      currentSeconds = 0;
    }
    if (((CheckBox) v).isChecked()) {
      fadeInSeconds = currentSeconds != 0 ? 3 : 5;
      // A warning appears when both fades together exceed the selection, but the fade is still
      // applied.
      if(fadeOutSeconds + fadeInSeconds > selectedSeconds){
        showFailToast(getString(R.string.too_short));
      }
      applyFadeIn();
      if (fadeOutFx != 0) {
        // The fade-out is removed while the fade-in is previewed from just after the start marker.
        BASS.BASS_ChannelRemoveFX(bassChannel, fadeOutFx);
      }
      BASS.BASS_ChannelSetPosition(bassChannel, 0, 0);
      (currentSeconds != 0 ? fadeIn5sBox: fadeIn3sBox).setChecked(false);
      skipFadeInCheck = true;
      stopPlayback();
      startPlayback(startPos + 1);
    } else {
      // Unchecking removes the fade-in; startPlayback pauses a playing channel, so when the first
      // replay pauses, the second starts it again.
      BASS.BASS_ChannelRemoveFX(bassChannel, fadeInFx);
      fadeInFx = 0;
      replaySelection();
      if (!isPlaying) {
        replaySelection();
      }
    }
  }

  /**
   * Replaces any earlier fade-in with a two-node envelope from silence to the volume over
   * fadeInSeconds and keeps the new handle.
   */
  void applyFadeIn() {
    BASS.BASS_ChannelRemoveFX(bassChannel, fadeInFx);
    BASS_FX.BASS_BFX_ENV_NODE pNodes1 = new BASS_FX.BASS_BFX_ENV_NODE();
    pNodes1.pos = 0;
    pNodes1.val = 0;
    BASS_FX.BASS_BFX_ENV_NODE pNodes2 = new BASS_FX.BASS_BFX_ENV_NODE();
    pNodes2.pos = fadeInSeconds;
    pNodes2.val = volume;

    BASS_FX.BASS_BFX_ENV_NODE[] nodes = new BASS_FX.BASS_BFX_ENV_NODE[] { pNodes1, pNodes2 };

    BASS_FX.BASS_BFX_VOLUME_ENV params = new BASS_FX.BASS_BFX_VOLUME_ENV();
    params.lChannel = -1;
    params.lNodeCount = nodes.length;
    params.pNodes = nodes;
    params.bFollow = false;
    fadeInFx = BASS.BASS_ChannelSetFX(bassChannel, 65554, -1);
    BASS.BASS_FXSetParameters(fadeInFx, params);
  }

  /**
   * The 3 s box builds the envelope with false and the 5 s box with true, then the last 5 s of the
   * selection are previewed.
   */
  public void onFadeOutChecked(View v) {
    int currentSeconds;
    if (v.getId() == R.id.fade_out_3s) {
      currentSeconds = 1;
    } else {
      currentSeconds = 0;
    }
    if (((CheckBox) v).isChecked()) {
      fadeOutSeconds = currentSeconds != 0 ? 3 : 5;
      if(fadeOutSeconds + fadeInSeconds > selectedSeconds){
        showFailToast(getString(R.string.too_short));
      }
      if(currentSeconds != 0){
        applyFadeOut(false);
      }else{
        applyFadeOut(true);
      }
      (currentSeconds != 0 ? fadeOut5sBox: fadeOut3sBox).setChecked(false);
      skipFadeOutCheck = true;
      stopPlayback();
      // A selection of 3 s previews from its start; the fade-out effect is removed again 6 s after
      // the preview begins.
      if(selectedSeconds <= 3){
        startPlayback(startPos);
      }else{
        startPlayback(endPos - waveformView.secondsToPixels(5d));
      }
      uiHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          BASS.BASS_ChannelRemoveFX(bassChannel, fadeOutFx);
        }
      }, 6000L);
    } else {
      // Unchecking removes the fade-out and replays the last 5 s, a second time if the first call
      // paused.
      BASS.BASS_ChannelRemoveFX(bassChannel, fadeOutFx);
      fadeOutFx = 0;
      replayFrom(endPos - waveformView.secondsToPixels(5d));
      if (!isPlaying) {
        replayFrom(endPos - waveformView.secondsToPixels(5d));
      }
    }
  }

  /**
   * Replaces any earlier fade-out with a two-node envelope starting at the volume; over
   * fadeOutSeconds it goes to 0 with true and to 1 with false.
   */
  void applyFadeOut(boolean isType) {
    BASS.BASS_ChannelRemoveFX(bassChannel, fadeOutFx);
    BASS_FX.BASS_BFX_ENV_NODE pNodes1 = new BASS_FX.BASS_BFX_ENV_NODE();
    pNodes1.pos = 0;
    pNodes1.val = volume;
    BASS_FX.BASS_BFX_ENV_NODE pNodes2 = new BASS_FX.BASS_BFX_ENV_NODE();
    pNodes2.pos = fadeOutSeconds;
    if(isType){
      pNodes2.val = 0;
    }else{
      pNodes2.val = 1;
    }
    BASS_FX.BASS_BFX_ENV_NODE[] nodes = new BASS_FX.BASS_BFX_ENV_NODE[] { pNodes1, pNodes2};

    BASS_FX.BASS_BFX_VOLUME_ENV params = new BASS_FX.BASS_BFX_VOLUME_ENV();
    params.lChannel = -1;
    params.lNodeCount = nodes.length;
    params.pNodes = nodes;
    params.bFollow = false;
    fadeOutFx = BASS.BASS_ChannelSetFX(bassChannel, 65554, -1);
    BASS.BASS_FXSetParameters(fadeOutFx, params);
  }

  public static String extensionOf(String filename) {
    // Returns the text from the last dot, dot included, e.g. "a.mp3" gives ".mp3"; no dot or null
    // gives "".
    if (filename != null) {
      if (filename.lastIndexOf('.') != -1) return filename.substring(filename.lastIndexOf('.'), filename.length());
    }
    return "";
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // While dragging only the thumb icon changes: 0 shows muted, 100 full, other values normal.
    if(progress == 0){
      volumeSeekBar.setThumb(getResources().getDrawable(R.drawable.musicplayer_icon_volume_off));
    }else if(progress == 100){
      volumeSeekBar.setThumb(getResources().getDrawable(R.drawable.musicplayer_icon_volume_max));
    }else{
      volumeSeekBar.setThumb(getResources().getDrawable(R.drawable.musicplayer_icon_volume));
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    UEMAgent.onStopTrackingTouch(this, seekBar);
    final int progress = seekBar.getProgress();
    // The volume is applied on release, after BASS is prepared.
    if (seekBar.getId() == R.id.sb_player_progress_sound) {
      prepareBass(songPath);
      LogUtils.e("zhantao", "progress:" + progress);
      applyVolumeLevel(progress);
    }
  }

  private void applyVolumeLevel(final int volumeLevel){
    // Turns 0..100 into 0..1 and restarts a running preview so the new envelope is heard.
    float newVolume = (float) volumeLevel / 100;
    setVolume(newVolume);
    LogUtils.e("zhantao", "newVolume:" + newVolume);
    if(isPlaying){
      if(volumeFx != 0){
        stopPlayback();
        startPlayback(startPos);
      }else{
        replaySelection();
      }
    }
  }

  void setVolume(float vol) {
    // Any level but 1 becomes a one-node constant envelope; exactly 1 removes it, stores 1 as the
    // handle, which hasEffects still counts, and replays the selection.
    volume = vol;
    if(volume != 1f){
      BASS.BASS_ChannelRemoveFX(bassChannel, volumeFx);
      BASS_FX.BASS_BFX_ENV_NODE pNodes1 = new BASS_FX.BASS_BFX_ENV_NODE();
      pNodes1.pos = 0;
      pNodes1.val = volume;
      BASS_FX.BASS_BFX_ENV_NODE[] nodes = new BASS_FX.BASS_BFX_ENV_NODE[] { pNodes1 };

      BASS_FX.BASS_BFX_VOLUME_ENV params = new BASS_FX.BASS_BFX_VOLUME_ENV();
      params.lChannel = -1;
      params.lNodeCount = nodes.length;
      params.pNodes = nodes;
      params.bFollow = false;
      volumeFx = BASS.BASS_ChannelSetFX(bassChannel, 65554, -1);
      BASS.BASS_FXSetParameters(volumeFx, params);
      LogUtils.e("zhantao", "changeVolume:" + volume);
    }else {
      BASS.BASS_ChannelRemoveFX(bassChannel, volumeFx);
      volumeFx =1;
      replaySelection();
    }
  }

  @Override
  public void onDestroy() {
    // Releases the bus registrations, deletes temp files on the executor, stops the players and
    // frees BASS; a song made just for this edit is deleted.
    super.onDestroy();
    RxBus.getInstance().destroy(this);
    EventBus.getDefault().unregister(this);
    BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
      @Override
      public void run() {
        RingFileUtil.deleteTempWav();
        RingFileUtil.deleteTempSource();
        RingFileUtil.deleteTempEffectWav();
      }
    });
    getActivity();
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
      mediaPlayer = null;
    }
    uiHandler.removeCallbacks(playbackTask);
    BASS.BASS_Free();
    if(isSongDiy && !TextUtils.isEmpty(songPath)){
      FileUtils.deleteFile(songPath);
    }
  }

  // saves only when the effects or the selection changed since the last save
  private void checkAndSave(int sel, boolean copyAndDelete) {
    // sel and copyAndDelete pass unchanged to saveRingFile.
    if (savedFadeInFx != fadeInFx || savedFadeOutFx != fadeOutFx
            || savedVolumeFx != volumeFx || savedStart != startPos
            || savedEnd != endPos || "".equals(tempName)) {
      savedFadeInFx = fadeInFx;
      savedFadeOutFx = fadeOutFx;
      savedVolumeFx = volumeFx;
      savedStart = startPos;
      savedEnd = endPos;
      saveRingFile(songTitle, saveTypeSend, sel, copyAndDelete);
    }
  }

  /**
   * Writes the selected frames to a new file on the executor, then continues into the effects
   * pass, a media task or uiHandler code 2.
   */
  private void saveRingFile(String title, int type, final int sel, final boolean copyAndDelete) {
    // Without effects the clip is written straight under the ring directory with a name built from
    // the title; with effects it goes to RingFileUtil's ring path for processing.
    rawName = title;
    if (!hasEffects() && type != saveTypeLocal && type != saveTypeUpload) {
      outputPath = buildFilePath(rawName, fileExtension);
    } else {
      outputPath = RingFileUtil.buildRingPath(fileExtension);
    }

    savedFilePath = outputPath;
    if (outputPath == null) {
      showPlayError(new Exception(), "无法找到专属文件名");
    } else {
      final String outPath = outputPath;

      // Marker positions become seconds and then frames in the sound file; negative frames are
      // raised to 0.
      double startTime = waveformView.pixelsToSeconds(startPos);
      double endTime = waveformView.pixelsToSeconds(endPos);

      saveStart = waveformView.secondsToFrames(startTime);
      if (saveStart < 0) {
        saveStart = 0;
      }
      saveEnd = waveformView.secondsToFrames(endTime);
      if (saveEnd < 0) {
        saveEnd = 0;
      }
      int durationMs = (int) (endTime - startTime + 0.5);
      durationMs = durationMs * 1000;

      if (soundFile != null) {
        if (type != saveTypeLocal && type != saveTypeUpload) {
          // Refuses an empty clip and one longer than 45 s before writing.
          int saveTime = (int) soundFile.getSaveFileDuration(saveStart, saveEnd - saveStart);
          if (saveTime * 1000 <= 0){
            MiguToast.showNomalNotice(BaseApplication.getApplication(), "请先截取一段音乐后设为铃声");
            return;
          }
          if (saveTime * 1000 > 45000) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.crbt_diy_duration_max48);
            return;
          }
        }
        // Nothing is written once the fragment has no activity.
        if (getActivity() == null) {
          return;
        }
        BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
          @Override
          public void run() {
            File outFile = new File(outputPath);
            try {
              // A start at frame 0 is written from frame 10.
              if (saveStart == 0) {
                saveStart = 10;
              }
              if (!outFile.exists()) {
                outFile.createNewFile();
              }
              LogUtil.e("yinrui", "RingDroid mSoundFile.WriteFile before, file exist = " + outFile.exists());
              // Writes the selected frames, then reads the new file back through CheapSoundFile;
              // an exception in either step ends the save.
              soundFile.WriteFile(outFile, saveStart, saveEnd - saveStart);
              LogUtil.e("yinrui", "RingDroid :mSoundFile.WriteFile later, file exist = " + outFile.exists());
              CheapSoundFile.ProgressListener listener = new CheapSoundFile.ProgressListener() {
                public boolean reportProgress(double frac) {
                  return true;
                }
              };
              LogUtil.e("yinrui", "RingDroid CheapSoundFile.create before, file exist = " + outFile.exists());
              CheapSoundFile.create(outputPath, listener);
              LogUtil.e("yinrui", "RingDroid :CheapSoundFile.create later, file exist = " + outFile.exists());
            } catch (final Exception e) {
              final CharSequence msg;
              // An unknown host, a full disk and other failures map to three different toasts
              // posted to the main thread.
              if (e instanceof UnknownHostException) {
                msg = getString(R.string.check_network);
              } else if ("No space left on device".equals(e.getMessage())) {
                msg = getString(R.string.Insufficient_storage_space);
              } else {
                msg = getString(R.string.error);
              }
              final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                  showFailToast(msg.toString());
                }
              };
              mainHandler.post(runnable);

              return;
            }

            // With effects the file continues into processEffects on the main thread; with
            // copyAndDelete false a media task uses it directly; otherwise code 2 opens the naming
            // dialog or the set-ring checks.
            if (hasEffects()) {
              final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                  showProgressMessage(getString(R.string.effect_tip_handle_source_file));
                  processEffects(outputPath);
                }
              };
              mainHandler.post(runnable);
            } else if (!copyAndDelete) {
              if (savedFilePath != null && !"".equals(savedFilePath)) {
                startMediaOperation(sel, savedFilePath, false, null, true);
              }
            } else {
              uiHandler.sendEmptyMessage(2);
            }
          }
        });
      }
    }
  }

  private String buildFilePath(CharSequence fileName, String fileExtension) {
    // Falls back to "/sdcard/" when the ring directory cannot be made; the name keeps only letters
    // and digits, e.g. "My Song (Live)" becomes "MySongLive".
    String outPutDir = RingFileUtil.getRingDir();
    File outPutFile = new File(outPutDir);
    outPutFile.mkdirs();
    if (!outPutFile.isDirectory()) {
      outPutDir = "/sdcard/";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < fileName.length(); ++i) {
      if (Character.isLetterOrDigit(fileName.charAt(i))) {
        sb.append(fileName.charAt(i));
      }
    }
    String result = outPutDir + sb + fileExtension;
    return result;
  }

  /**
   * Suggests a name from the song name, lets the user edit it, checks it on the server and passes
   * the outcome to onUploadChecked; isCheck true means the file is to be uploaded and isManual
   * true skips the suggestion rules.
   */
  private void showNameDialog(final String savePath, String songName, final Boolean isCheck, boolean isManual) {
    final String saveDir = savePath.substring(0, savePath.lastIndexOf("/"));
    final String extension = savePath.substring(savePath.lastIndexOf("."), savePath.length());
    // The suggestion drops spaces and everything from the first "(" to the last ")", and a name
    // over 20 characters is cut to 19.
    String newName = songName.replace(" ", "").replaceAll("\\(.*\\)", "");
    if (newName.length() > 20) {
      newName = newName.substring(0, 19);
    }
    if (!isManual) {
      //根据此时规则名称，则名称可能含有特殊格式，重新计算。
      int cnNameLenth = (newName + BaseApplication.getApplication().getResources().getString(R.string.str_ring_diy_save_filename_ring_tag)).length();
      String shortName;
      // The name plus tag is kept near 20 characters: an 18-character name with a 4-character tag
      // totals 22, 2 over, so the name is cut to 15 characters.
      if (cnNameLenth > 20) {
        int beginIndex = newName.length();
        int overLenth = cnNameLenth - 20;
        shortName = newName.substring(0, beginIndex - overLenth - 1);
      } else {
        shortName = newName;
      }
      String ringDiy = shortName + BaseApplication.getApplication().getResources().getString(R.string.str_ring_diy_save_filename_ring_tag);
      String newPath = saveDir + "/" + ringDiy + extension;
      File exist = new File(newPath);
      if (exist.exists()) {
        // When the tagged name already exists, numbers 1 to 9999 are tried with the second tag
        // until a free file name is found.
        for (int i = 1; i < 10000; i++) {
          //根据此时规则名称，则名称可能含有特殊格式，重新计算。
          cnNameLenth = (newName + BaseApplication.getApplication().getResources().getString(R.string.str_ring_diy_save_filename_ring_tag_1) + i).length();
          if (cnNameLenth > 20) {
            int beginIndex = newName.length();
            int overLenth = cnNameLenth - 20;
            shortName = newName.substring(0, beginIndex - overLenth - 1);
          } else {
            shortName = newName;
          }
          ringDiy = shortName + BaseApplication.getApplication().getResources().getString(R.string.str_ring_diy_save_filename_ring_tag_1) + i;
          newPath = saveDir + "/" + ringDiy + extension;
          File renamed = new File(newPath);
          if (!renamed.exists()) {
            break;
          }
        }
      }
      newName = ringDiy;
    }
    // The suggestion is cleared unless the audio type is "1" and the name passes validateRingName.
    if (!"1".equals(audioType) || !RingUtils.validateRingName(newName, !isCheck)){
      newName = "";
    }
    nameDialog = MiguDialogUtil.showDialogWithTwoChoiceAndEdit(getContext(), BaseApplication.getApplication().getString(R.string.input_diy_ring_name),
            newName, BaseApplication.getApplication().getString(R.string.less_characters),
            new InputFilter[]{new InputFilter.LengthFilter(20)}, null,
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                UEMAgent.onClick(v);
                // Each rejection below clears the busy flag so the user can try again.
                if(nameDialog != null&&!isNameDialogBusy) {
                  isNameDialogBusy = true;
                  final EditText editText = (EditText) nameDialog.findViewById(R.id.edt);
                  String input = editText.getText().toString().trim();
                  if (StringUtils.isEmpty(input)) {
                    isNameDialogBusy = false;
                  } else {
                    input = input.replace(" ", "");
                    if (input.contains(" ")) {
                      MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_error);
                      isNameDialogBusy = false;
                    } else if (input.length() > 20) {
                      MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.str_ring_diy_save_filename_too_long);
                      isNameDialogBusy = false;
                    } else if (!RingUtils.validateRingName(input, !isCheck)) {
                      isNameDialogBusy = false;
                    } else if (!NetUtil.networkAvailable()) {
                      MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.network_error_content_no);
                      isNameDialogBusy = false;
                    } else if (StringUtils.isNotEmpty(savePath)) {
                      // The file is renamed within its directory, keeping its extension; an
                      // existing target name is refused.
                      final File oldFile = new File(savePath);
                      final File newFile = new File(saveDir + "/" + input + extension);
                      final String dest = newFile.getPath();
                      if (newFile.exists()) {
                        if (!isCheck) {
                          MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getResources().getString(R.string.str_ring_diy_file_exist));
                        } else {
                          MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.duplication_of_name));
                        }
                        isNameDialogBusy = false;
                      } else {
                        nameDialog.dismiss();
                        MiguProgressDialogUtil.getInstance().show(getActivity());
                        final String finalInput = input;
                        NetHeader netHeader = new NetHeader() {
                          @Override
                          public Map<String, String> generateHeaders() {
                            return MusicActionHelper.getHeaders();
                          }
                        };
                        NetParam netParam = new NetParam() {
                          @Override
                          public Map<String, String> generateParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("rbtName", finalInput);
                            return params;
                          }
                        };

                        // The name is checked on the server as rbtName; the result is handled on
                        // the UI thread only while an activity exists.
                        new UploadCheckLoader(getContext(), netHeader, netParam, new SimpleCallBack<NetResult>() {
                          @Override
                          public void onError(ApiException e) {
                            // A failed check shows a notice and frees the dialog.
                            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.verification_failed));
                            isNameDialogBusy = false;
                            MiguProgressDialogUtil.getInstance().dismiss();
                          }

                          @Override
                          public void onSuccess(final NetResult result) {
                            LogUtil.e("zhantao", "UploadCheckLoader onSuccess");
                            if (result != null) {
                              Activity a = getActivity();
                              if (a != null) {
                                a.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                    onUploadChecked(isCheck, result, oldFile, editText, newFile, savePath, finalInput, dest);
                                  }
                                });
                              }
                            }
                          }
                        }).load(null);
                      }
                    }
                  }
                }
              }
            }, BaseApplication.getApplication().getString(R.string.dialog_cancel), BaseApplication.getApplication().getString(R.string.confirm));
    ((EditText) nameDialog.findViewById(R.id.edt)).setSingleLine(true);
    ((EditText) nameDialog.findViewById(R.id.edt)).setHintTextColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.color_999999));
    ((EditText) nameDialog.findViewById(R.id.edt)).setImeOptions(EditorInfo.IME_ACTION_DONE);
    ((EditText) nameDialog.findViewById(R.id.edt)).setSingleLine(true);
    // An empty suggestion starts the confirm button grey.
    if(TextUtils.isEmpty(newName)) {
      ((TextView) nameDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_e2e2e2));
    }
    ((EditText) nameDialog.findViewById(R.id.edt)).addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Confirm is coloured and clickable only while the trimmed text is not empty.
        if(s.toString().trim().length()>0){
          ((TextView) nameDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication
                  .getApplication().getResources().getColor(R.color.color_1e1e1e));
          nameDialog.findViewById(R.id.tv_do).setClickable(true);
        }else {
          ((TextView) nameDialog.findViewById(R.id.tv_do)).setTextColor(BaseApplication
                  .getApplication().getResources().getColor(R.color.color_e2e2e2));
          nameDialog.findViewById(R.id.tv_do).setClickable(false);
        }
      }
    });
  }

  /**
   * 重命名文件结果
   *
   * @param isCheck
   * @param result   校验结果
   * @param oldFile  原始录制文件
   * @param editText 文件名输入框
   * @param newFile  文件路径下新文件
   * @param savePath 原始录制文件绝对路径
   * @param input    用户自定义文件名
   * @param dest     新文件路径
   */
  private void onUploadChecked(boolean isCheck, NetResult result, File oldFile, EditText editText, File newFile, String savePath, String input, String dest) {
    MiguProgressDialogUtil.getInstance().dismiss();
    // "000000" means the name passed: the file is renamed, then a plain save is recorded locally
    // and an upload save starts the upload.
    if (TextUtils.equals("000000", result.getCode())) {
      if (oldFile.exists()) {
        KeyBoardUtils.HideKeyboard(editText);
        if (oldFile.renameTo(newFile)) {
          if (!isCheck) {
            // A plain save stops playback, closes the editor and records the ring in the local
            // list.
            if (isPlaying) {
              stopPlayback();
            }
            Util.popupFramgmet(getActivity());
            if(UserServiceManager.isLoginSuccess()
                    && StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())){
              // Logged-in users with a phone number whose band type is not "2" are sent to the
              // my-DIY-ring page after saving.
              if(!UserServiceManager.getBandPhoneType().equals("2")){
                MiguToast.showSuccessNotice(BaseApplication.getApplication(),R.string.save_success);
                RxBus.getInstance().post(339L, "0");
                Bundle bundle = new Bundle();
                bundle.putString("index","1");
                RingServiceManager.routeToPage(getActivity(), "crbt-my-diy-ring", "", 0, false, bundle);
              }else {
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication()
                        .getString(R.string.ring_save_success));
              }
            }else {
              MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.ring_save_success));
            }
            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VOICE_RING_UPLOAD_FINISH, Boolean.valueOf(true));
            LocalRing localRing = new LocalRing(dest, input, song==null?"":song.singer);
            MusicActionHelper.saveLocalRing(getActivity(), localRing);
          }
        } else {
          MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.save_failed);
        }
      } else {
        MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.save_failed);
      }
      nameDialog.dismiss();
      if(isCheck){
        // For uploads the ring name, path and auto-order are kept and the network check runs; 999
        // from checkNetWork is treated as no network.
        int netType = NetUtil.checkNetWork();
        if (netType != 999) {
          ringName = input;
          autoOrder = AppConstants.UPLOAD_AUTO_ORDER;
          ringPath = dest;
          checkNetworkAndUpload();
          nameDialog.dismiss();
        } else if (NetUtil.checkNetWork() == 999) {
          MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
          RxBus.getInstance().post(339L, "0");
        }
      }
    }else if("999999".equals(result.getCode())){
      // "999999" shows the server's info text and "300102" the sensitive-content notice, and the
      // dialog stays open for a new name.
      MiguToast.showFailNotice(result.getInfo());
    }else if("300102".equals(result.getCode())){
      MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.commnent_contains_sensitive_words_and_symbol);
    }
    // Every result frees the confirm button.
    isNameDialogBusy = false;
  }

  private void checkNetworkAndUpload(){
    // For network types 1000, 1001 and 1003 with the flow warning and its tips enabled, a dialog
    // asks first, its continue and free-flow buttons sending 9 and cancel sending 8; otherwise the
    // upload starts directly.
    int netType = NetUtil.checkNetWork();
    if (netType == 1000 || netType == 1001 || netType == 1003) {
      if(RingServiceManager.isNeedFlowWarning() && RingServiceManager.getFlowTipsIsOpen()){
        flowDialog = pelmezo.mobilemusic.ui.dialog.MiguDialogUtil.showFlowDialog(getContext(), 1012, true, "");
        if (flowDialog != null) {
          View continueBtn = flowDialog.findViewById(RingUtils.getResourceId(getActivity(), R.id.gprs_warm_continue, "gprs_warm_continue", "id",
                  "pelmezo.mobilemusic"));
          if (continueBtn != null) {
            continueBtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                UEMAgent.onClick(view);
                if (flowHandler != null) {
                  flowHandler.sendEmptyMessage(9);
                }
                // Continuing turns the warning off for later uploads.
                RingServiceManager.setFlowWarning(false);
                RingServiceManager.upFlowAlertPressed(1);
                flowDialog.dismiss();
              }
            });
          }

          //取消上传
          flowDialog.findViewById(RingUtils.getResourceId(getActivity(), R.id.gprs_warm_cancel, "gprs_warm_cancel", "id",
                  "pelmezo.mobilemusic")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              UEMAgent.onClick(view);
              if (flowHandler != null) {
                flowHandler.sendEmptyMessage(8);
              }
              RingServiceManager.upFlowAlertPressed(4);
              flowDialog.dismiss();
            }
          });

          flowDialog.findViewById(RingUtils.getResourceId(getActivity(), R.id.gprs_warm_free_flow, "gprs_warm_free_flow", "id",
                  "pelmezo.mobilemusic")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              UEMAgent.onClick(view);
              if (flowHandler != null) {
                flowHandler.sendEmptyMessage(9);
              }
              // The free-flow choice turns the tips off.
              RingServiceManager.setFlowTipsIsOpen(false);
              RingServiceManager.upFlowAlertPressed(2);
              flowDialog.dismiss();
            }
          });

        }
      }else{
        startUpload();
      }
    }else{
      startUpload();
    }
  }

  private void startUpload() {
    // Needs a ring path; shows a progress dialog whose cancel button cancels by uploadTag and
    // clears isUploading.
    if(StringUtils.isNotEmpty(ringPath)){
      isUploading = true;
      isUploadDone = false;
      uploadDialog = MiguDialogUtil.showDialogWithOneChoiceProgress(getContext(), getString(R.string.uploading), "0", new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          UEMAgent.onClick(v);
          OkGo.getInstance().cancelTag(uploadTag);
          isUploading = false;
          uploadDialog.dismiss();
        }
      },"取消");
      // The percentage text lives in the dialog's describe view.
      progressText = (TextView) uploadDialog.findViewById(RingUtils.getResourceId(getActivity(), R.id.tv_describe, "tv_describe", "id",
              "com.zendarel.bizz_v2"));
      uploadFile = new File(ringPath);
      // The size is sent in whole KB, e.g. 2560000 bytes gives 2500.
      uploadSizeKb = uploadFile.length() / 1024;
      uploadRing(ringName,autoOrder,audioType);
    }else{
      MiguToast.showFailNotice("铃声地址错误");
    }
  }

  /**
   * Builds the upload query and posts the file; empty audio type and auto-order fall back to their
   * defaults.
   */
  private void uploadRing(String toneName, String autoOrder, String audioType) {

    if (audioType == null || audioType.equals("")) {
      audioType = AppConstants.DEFAULT_AUDIO_TYPE;
    }

    if (autoOrder == null || autoOrder.equals("")) {
      autoOrder = AppConstants.DEFAULT_AUTO_ORDER;
    }
    List<String> mSupportFileType = new ArrayList<String>();
    Collections.addAll(mSupportFileType, AppConstants.SUPPORTED_FILE_TYPES);
    String name = uploadFile.getName();
    String fileType = null;
    if (name.contains(".")) {
      String[] split = name.split("\\.");
      if (split.length > 0) {
        // The type is the text after the last dot, lower-cased, and only the first two supported
        // types are uploaded.
        fileType = split[split.length - 1].toLowerCase();
        try {
          // The tone name is URL-encoded as UTF-8 for the query string; the nickname and activity
          // id are appended as they are.
          toneName = URLEncoder.encode(toneName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          ThrowableExtension.printStackTrace(e);
        }
        if (!fileType.equals(AppConstants.SUPPORTED_FILE_TYPES[0]) && !fileType.equals(AppConstants.SUPPORTED_FILE_TYPES[1])) {
          MiguToast.showNomalNotice(BaseApplication.getApplication(), "只支持mp3和wav类型的歌曲");
        } else {
          RequestBody body = RequestBody.create(octetStreamType, uploadFile);
          StringBuilder sb = new StringBuilder();
          sb.append("?ua=");
          sb.append(BizzSettingParameter.LOCAL_PARAM_UA);
          sb.append("&version=");
          sb.append(BizzSettingParameter.LOCAL_PARAM_VERSION);
          sb.append("&nickName=");
          if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName())) {
            sb.append(UserServiceManager.getNickName());
          } else {
            sb.append("");
          }
          // The activity id comes from the host activity's intent and is added only when present.
          Bundle mBundle = getActivity().getIntent().getExtras();
          String activityId = "";
          if (mBundle != null) {
            activityId = mBundle.getString("activityId");
            LogUtil.d("yinrui", "audio upload, activityId = " + activityId);
            if (!TextUtils.isEmpty(activityId)) {
              sb.append("&activityId=");
              sb.append(activityId);
            }
          }
          sb.append("&toneName=");
          sb.append(toneName);
          sb.append("&autoOrder=");
          sb.append(autoOrder);

          sb.append("&fileType=");
          sb.append(fileType);
          sb.append("&audioType=");
          sb.append(audioType);
          sb.append("&startPositionOfAttachment=");
          sb.append("0");
          sb.append("&sizeOfAttachment=");
          sb.append(uploadSizeKb);
          sb.append("K");
          AnalyticsReporter.reportEvent("1");
          // The file is posted as the raw body to the upload URL plus the query string; the
          // callback drives the dialog and the routing.
          MusicActionHelper.uploadFile(MiGuURL.getQueryUploaddiy() + sb.toString(), uploadTag + "=" + activityId, body, new UploadCallback() {
            @Override
            public void uploadBefore() {
              if (isAdded() && progressText != null) {
                progressText.setText("0");
              }
            }

            @Override
            public void uploadSuccess(LocalMvCutUploadResult result) {
              LogUtil.e("yinrui", "upload success " + result);
              // Callbacks act only while attached; success deletes the local file, notifies
              // listeners and opens the my-DIY-ring page.
              if (isAdded()) {
                if (isPlaying) {
                  stopPlayback();
                }
                isUploadDone = true;
                isUploading = false;
                if (Utils.isUIAlive(getActivity()) && uploadDialog != null) {
                  uploadDialog.dismiss();
                }
                if (uploadFile != null && uploadFile.exists()) {
                  uploadFile.delete();
                }
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.upload_success));
                RxBus.getInstance().post(339L, "0");
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VOICE_RING_UPLOAD_FINISH, Boolean.valueOf(true));
                Bundle bundle = new Bundle();
                bundle.putString("index","1");
                RingServiceManager.routeToPage(getActivity(), "crbt-my-diy-ring", "", 0, false, bundle);
                Util.popupFramgmet(getActivity());
              }
            }

            @Override
            public void uploadError(Exception e) {
              if (isAdded()) {
                isUploading = false;
                if (uploadDialog != null) {
                  uploadDialog.dismiss();
                }
                Util.toastErrorInfo(e);
                String code = "";
                // The error message is parsed as JSON to read a code; a message that is not JSON
                // leaves it empty.
                if(e != null && !TextUtils.isEmpty(e.getMessage())){
                  try{
                    String error = "" + e.getMessage();
                    if(!TextUtils.isEmpty(error)) {
                      JSONObject errorJsonObject = new JSONObject(error);
                      code = errorJsonObject.optString("code");
                    }
                  }catch(Exception exception){
                    ThrowableExtension.printStackTrace(exception);
                  }
                }
                // Code 300102 reopens the naming dialog in manual mode so the user edits the name;
                // other errors keep the file and route to the my-DIY-ring page.
                if (!TextUtils.isEmpty(code) && "300102".equals(code)) {
                  MiguToast.showFailNotice("彩铃名称中存在敏感内容，请修改");
                  //铃音名称检测
                  showNameDialog(ringPath, ringName, true, true);
                } else {
                  MiguToast.showFailNotice("铃音上传失败，已将铃音保存到本地，您可以重新上传");
                  RxBus.getInstance().post(339L, "0");
                  RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VOICE_RING_UPLOAD_FINISH, Boolean.valueOf(true));
                  Bundle bundle = new Bundle();
                  bundle.putString("index","1");
                  RingServiceManager.routeToPage(getActivity(), "crbt-my-diy-ring", "", 0, false, bundle);
                  Util.popupFramgmet(getActivity());
                }
              }
            }

            @Override
            public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
              if (isAdded()) {
                LogUtil.e("progress" + currentSize + "----" + totalSize + "----" + progress);
                // Progress percent: 512 of 2048 bytes gives 25; 100 is not shown.
                int mProgress = Math.round(100L * currentSize / totalSize);
                if (progressText != null && mProgress != 100) {
                  progressText.setText("" + mProgress);
                }
              }
            }
          });
        }
      }
    }
  }



  @Subscribe(code = 1008739L,thread = EventThread.MAIN_THREAD)
  public void networkChangedWifi(String update){
    // On this network event, an open upload dialog with no running or finished upload restarts the
    // upload from 0.
    if (uploadDialog != null && uploadDialog.isShowing() && !isUploading && !isUploadDone) {
      OkGo.getInstance().cancelTag(uploadTag);
      if (progressText != null) {
        progressText.setText("0");
      }
      startUpload();
    }
  }

  @Subscribe(code = 20000009L,thread = EventThread.MAIN_THREAD)
  public void ringUpload(String upload){
    // Bus request to name and upload the last saved file.
    showNameDialog(savedFilePath, songName, true, false);
  }

  @Subscribe(code = 1008738L,thread = EventThread.MAIN_THREAD)
  public void networkChangedMobilenet(String update){
    // ignore repeated mobile network events within 1.5 seconds
    if(lastMobileEventTime == -1){
      // The time is stored only for the first event; later events within 1.5 s of it return here.
      lastMobileEventTime = System.currentTimeMillis();
    }else{
      if(System.currentTimeMillis() - lastMobileEventTime <= 1500){
        return;
      }
    }
    if(uploadDialog != null){
      // With the flow warning on, an open upload dialog gets a re-upload prompt; without it, a
      // stalled upload restarts.
      if (uploadDialog.isShowing() && RingServiceManager.isNeedFlowWarning()) {
        flowDialog = MiguDialogUtil.getDialogWithTwoChoice(getContext(), getString(R.string.traffic_tip),
                getString(R.string.need_re_upload), new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    UEMAgent.onClick(v);
                    flowHandler.sendEmptyMessage(8);
                    flowDialog.dismiss();
                  }
                }, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    UEMAgent.onClick(v);
                    RingServiceManager.setFlowWarning(false);
                    flowHandler.sendEmptyMessage(9);
                    flowDialog.dismiss();
                  }
                }, getString(R.string.cancle_upload), getString(R.string.re_upload));
      }
      else if(uploadDialog.isShowing() && !RingServiceManager.isNeedFlowWarning() && !isUploading && !isUploadDone){
        OkGo.getInstance().cancelTag(uploadTag);
        if (progressText != null) {
          progressText.setText("0");
        }
        startUpload();
      }
    }
  }
  private void startMediaOperation(int operate,String path,boolean needDelete,String needDealValue, boolean showProgress){
    // Operation 276 needs no existing file; other operations refuse a missing path with a notice.
    if(!TextUtils.isEmpty(path) && 276 != operate){
      File toneFile = new File(path);
      if((toneFile == null) || !toneFile.exists()){
        MiguToast.showFailNotice(BaseApplication.getApplication(),R.string.file_no_exists);
        return;
      }
    }
    // A media task still running is cancelled and replaced, so only the newest task is kept.
    if(mediaTask != null && mediaTask.getStatus() != AsyncTask.Status.FINISHED){
      mediaTask.cancel(true);
      mediaTask = null;
    }
    mediaTask = new MediaOperateAsyncTask(getActivity(),uiHandler, operate, needDelete, needDealValue, showProgress);
    mediaTask.execute(path);
  }
  @Override
  public void onDestroyView() {
    // Stops the length loop before the views go away.
    mainHandler.removeCallbacks(updateLengthTask);
    if(titleBar != null){
      titleBar.release();
      titleBar = null;
    }
    // A song made only for this edit is deleted here as well as in onDestroy.
    if(isSongDiy && !TextUtils.isEmpty(songPath)){
      FileUtils.deleteFile(songPath);
    }
    super.onDestroyView();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  private void onSetRingClicked() {
    // Set-ring saves use typeLocal, so the result goes to the login and subscription checks.
    saveMode = typeLocal;
    checkAndSave(1, true);
  }

  private boolean checkLogin() {
    // When not logged in, the login flow starts and false is returned.
    boolean ret;
    if(UserServiceManager.isLoginSuccess()){
      ret = true;
    }else{
      MiguToast.showNomalNotice(BaseApplication.getApplication(), getString(R.string.login_first));
      UserServiceManager.startLogin();
      ret = false;
    }
    return ret;
  }

  private void queryMonthlyStatus() {

    // Refreshes the user's services from the server, then runs checkBindPhone on the cached
    // activity's UI thread.
    NetLoader.getInstance().baseUrl(BizzNet.getUrlHostPd())
        .buildRequest(RingLibRingUrlConstant.URL_RING_MONTHLYSERVICE_STATUS)
        .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(act))
        .addRxLifeCycle(null)
        .addCallBack(new SimpleCallBack<GetUserServiceSand>() {
          @Override
          public void onStart() {

          }

          @Override
          public void onFinished(boolean b) {

          }

          @Override
          public void onSuccess(GetUserServiceSand getUserServiceSand) {
            if (getUserServiceSand != null && getUserServiceSand.getUserServices() != null && !getUserServiceSand.getUserServices().isEmpty()) {
              UserServiceManager.setServices(getUserServiceSand.getUserServices());
            }
            act.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                checkBindPhone();
              }
            });
          }

          @Override
          public void onError(ApiException e) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.error_view_load_error_click_to_refresh));
          }
        }).request();
  }
  private void checkBindPhone(){
    // Without a phone number the binding check starts; an empty band type does nothing, "2" shows
    // a notice, "-1" runs the ring user lookup, and any other type hands action "8" to
    // RingBusinessLogic.
    if (StringUtils.isNotEmpty(UserServiceManager.getPhoneNumber())) {
      if (!TextUtils.isEmpty(UserServiceManager.getBandPhoneType())) {
        if (UserServiceManager.getBandPhoneType().equals("2")) {
          MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.non_china_mobile));
        } else if (UserServiceManager.getBandPhoneType().equals("-1")) {
          MiguProgressDialogUtil.getInstance().show(getActivity());
          checkRingUser(UserServiceManager.getPhoneNumber());
        } else {
          new RingBusinessLogic().handleAction("8");
        }
      }
    }else {
      UserServiceManager.checkIsBindPhone();
    }
  }
  private void checkRingUser(String mobileNumber){

    // Looks the number up; a non-empty tone status from the first user is stored as band type and
    // the subscription query runs again.
    NetLoader.get(MiGuURL.getQueryCheckringuser()).tag(this)
        .params("mobiles",mobileNumber)
        .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
        .execute(new SimpleCallBack<SearchFriendRingResponse>() {
          @Override
          public void onSuccess(SearchFriendRingResponse sfrr) {

            MiguProgressDialogUtil.getInstance().dismiss();
            if (sfrr.getUserInfos().size() > 0) {
              String selected = sfrr.getUserInfos().get(0).getToneStatus();
              String vrbt = sfrr.getUserInfos().get(0).getIsVrbtProvince();
              if (!TextUtils.isEmpty(selected)) {
                UserServiceManager.setBandPhoneType(selected);
                UserServiceManager.setIsVrbtProvince(TextUtils.isEmpty(vrbt) ? "-1" : vrbt);
                queryMonthlyStatus();
              }
            }

          }

          @Override
          public void onError(ApiException e) {
            MiguProgressDialogUtil.getInstance().dismiss();
            Util.toastErrorInfo(e);
          }
        });

  }

  private void openBrowser(String title, String url){
    // Opens the in-app browser with the given title and relative url, hiding the mini player.
    Bundle mBundle = new Bundle();
    mBundle.putString("title", title);
    mBundle.putString("url", url);
    mBundle.putBoolean("SHOWMINIPALYER", false);
    RingServiceManager.routeToPage(getActivity(), "browser", null,0,false,mBundle);
  }

  //WaveformListener
  @Override
  public void waveformZoomIn() {
    // After the view rescales, selection, max and offset are re-read so the markers stay in step.
    waveformView.zoomOut();
    startPos = waveformView.getStart();
    endPos = waveformView.getEnd();
    maxPosition = waveformView.maxPos();
    offset = waveformView.getOffset();
    targetOffset = offset;
    updateViews();
  }
  @Override
  public void waveformZoomOut() {
    waveformView.zoomIn();
    startPos = waveformView.getStart();
    endPos = waveformView.getEnd();
    maxPosition = waveformView.maxPos();
    offset = waveformView.getOffset();
    targetOffset = offset;
    updateViews();
  }

  @Override
  public boolean onBackPressed() {
    // Back opens the abandon dialog, and returning true consumes the event.
    if(getActivity() != null){
      isAbandoning = true;
      if(abandonDialog == null){
        abandonDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), getString(R.string.migu_tip), getString(R.string.diy_ring_confirm_abandonment), this, this, null, null);
      }else{
        abandonDialog.show();
      }
    }
    return true;
  }

  @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMain(String msg) {
    // An EventBus string "stop" stops the preview.
    if (msg != null && msg.equals("stop")) {
      stopPlayback();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // While an upload runs, its path is handed to RingServiceManager.
    if(isUploading){
      RingServiceManager.setCurrentUploadDiyRing(ringPath);
    }
  }
}
