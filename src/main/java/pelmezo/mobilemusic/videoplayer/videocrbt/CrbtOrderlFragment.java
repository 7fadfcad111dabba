/*
 * Plays the one video passed as the serializable "data" argument in an MGBaseVideoPlayer, and
 * posts resource-upload events on RxBus. onCreateView builds the controller and player, starts
 * playback, schedules a network check and registers mRxBusEventListener; onDestroyView unregisters
 * it and releases the player. The stop flag and mCanResumePlaying link the lifecycle to playback:
 * onPause records the position and whether the player was playing, onStop sets stop and pauses,
 * and onResume clears stop and restarts. A CRBTDETAIL_SELF_SETTING event calls onStop or onResume
 * directly, outside the normal lifecycle.
 */
package pelmezo.mobilemusic.videoplayer.videocrbt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelmezo.mobilemusic.bean.VideoRingUpLoadBean;
import pelmezo.mobilemusic.util.FriendPhoneStore;

import com.bumptech.glide.Glide;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.VideoRingSimulatePlayActivity;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.BaseLifecycleFragment;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.utils.LogUtils;

public class CrbtOrderlFragment extends BaseLifecycleFragment implements View.OnClickListener {
	private ImageView mBack;
	private MGVideoPlayerController mController;
	private VideoCrbt mVideo;
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two simulation clicks that both open the simulate-play
     * screen.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;
	private MGBaseVideoPlayer mVideoPlayer;
	/**
	 * True while the fragment is stopped or the simulation screen is open; the upload listener
	 * reads it to keep the player paused.
	 */
	private boolean stop;
	private boolean mCanResumePlaying;
    /**
     * Set when the delayed check finds no network; it switches startPlay to the restart path, and
     * nothing shown here resets it.
     */
    private boolean isFirstNotNet = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVideo = (VideoCrbt) bundle.getSerializable("data");
        }
    }

    /**
     * Only valid between onCreateView and onDestroyView, because mVideoPlayer is created in the
     * first and set to null in the second.
     */
    public void releasePlayer() {
        mVideoPlayer.release();
    }

    @Override
	public void onPause() {
        super.onPause();
        LogUtil.d("UploadResource", "onPause");
        // onPause runs before onStop, so the position and the playing state are read while the
        // player is still running.
        FriendPhoneStore.savePosition(mVideoPlayer.getCurrentPosition());
        mCanResumePlaying = mVideoPlayer.isPlaying();
    }

	@Override
	public void onStop() {
		super.onStop();
		stopPlay();
		LogUtil.d("UploadResource", "onStop");
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
        LogUtil.d("UploadResource", "onResume");
        stop = false;
        // Restarts if the player was playing when the fragment paused, or if it is now paused.
        // This method also runs from the RxBus listener when the fragment is not stopped.
        if (mCanResumePlaying || mVideoPlayer.isPaused()) {
            mVideoPlayer.restart();
		}
	}

	private void stopPlay() {
		// stop is set before pausing so that the upload listener, if the player calls it
		// afterwards, pauses again instead of posting.
		stop = true;
		playerPause();
	}
	
	public void playerPause() {
		// Null check covers calls that arrive after onDestroyView has cleared the player.
		if(mVideoPlayer != null) {
			mVideoPlayer.mCurrentState = 3;
			mVideoPlayer.pause();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.videocrbt_order_video, container, false);
        mBack = (ImageView) v.findViewById(R.id.order_back);
        mBack.setOnClickListener(this);
        mController = new MGVideoPlayerController(getActivity());
        mController.setSimulationVisible(View.VISIBLE);
        mController.setPromptSceneSimulationVisible(View.VISIBLE);
		mVideoPlayer = (MGBaseVideoPlayer) v.findViewById(R.id.video_player);
		mVideoPlayer.setController(mController);
		mVideoPlayer.setUploadResourceListener(new MGBaseVideoPlayer.UploadResourceListener() {
			@Override
            public void upload(String resourceid, int resourceType) {
				LogUtil.d("UploadResource", stop + "----" + resourceType);
				// While stopped, every resource type except 4 is answered by marking playback as
				// resumable and pausing again, with nothing posted; type 4 still falls through to
				// the posting step.
				if (stop) {
					if (resourceType != 4) {
						LogUtil.d("UploadResource", "----paused---" + resourceType);
                        mCanResumePlaying = true;
						playerPause();
						return;
					}
				}

				// Only a non-empty resource id is wrapped with its type and posted as
				// EVENT_CODE_VIDEO_RING_UPLOAD.
				if (!TextUtils.isEmpty(resourceid)) {
					VideoRingUpLoadBean mResource = new VideoRingUpLoadBean(resourceid, resourceType);
					RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD, mResource);
				}
			}
		});
		mController.setStartFullScreenVisible(View.GONE);
		mController.setVolumeVisible(View.GONE);
        mController.setBackVisible(View.GONE);
		mController.findViewById(R.id.simulation).setOnClickListener(this);
		// Playback starts at position 0 without resuming a saved spot; startPlay later points the
		// player at the actual video.
		mVideoPlayer.continueFromLastPosition(false);
		mVideoPlayer.start(0, true);
        changeWithNet();
        RxBus.getInstance().init(mRxBusEventListener);
		return v;
	}

    private void changeWithNet() {
        if (mController != null) {
            // The Handler is bound to the thread that calls onCreateView, so the check runs there
            // 500 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no network the player is sent an error, the controller's top and bottom
                    // bars are hidden and isFirstNotNet is set. The mVideoPlayer null check covers
                    // a view destroyed within the delay.
                    if (mVideoPlayer != null && !NetUtil.networkAvailable()) {
                        mVideoPlayer.onError(null, -1, 0);
                        mController.setTopBottomVisible(false);
                        isFirstNotNet = true;
                    }
                }
            }, 500);
        }
    }
/**
 * Registered with RxBus in onCreateView and removed in onDestroyView, so it only gets events while
 * the view exists.
 */
protected Object mRxBusEventListener = new Object() {
    @Subscribe(code = RingLibRxBusConstant.CRBTDETAIL_SELF_SETTING, thread = EventThread.MAIN_THREAD)
    public void onClick(Boolean isOrder) {
        if (isOrder) {
            onStop();

        } else {
            // Resumes only when the fragment is marked visible to the user, so a hidden page does
            // not start playing.
            if (getUserVisibleHint()) {
                onResume();

            }
        }
    }
};
    public void startPlay(VideoCrbt entity) {
		// A null entity is ignored and the current video stays as it is.
		if(entity == null) {
			return;
		}
		mVideo = entity;
		mController.setTitle(mVideo.getTitle());
        mController.setLenght(mVideo.getLength());
		Glide.with(getActivity()).load(entity.getImageUrl()).placeholder(R.drawable.video_play_default).centerCrop().into(mController.imageView());
        if (!TextUtils.isEmpty(mVideo.getContentId())) {
            // The content id is stored as a tag on the player, keyed by R.id.video_player.
            mVideoPlayer.setTag(R.id.video_player, mVideo.getContentId());
        }

		mController.setPlayUrl(entity.getVideoUrl());
		mVideoPlayer.setUp(entity.getVideoUrl(), null);
        // If the first network check failed, the player is given state -1 and restarted. Otherwise
        // a player whose state is not 0 is released first, and then it is set to state 0 and
        // started from position 0.
        if (isFirstNotNet) {
            mVideoPlayer.mCurrentState = -1;
            mVideoPlayer.restart();
        } else {
            if (mVideoPlayer.mCurrentState != 0) {
                mVideoPlayer.release();
                LogUtils.e("devuser", "mVideoPlayer release");
            }
            mVideoPlayer.mCurrentState = 0;
            mVideoPlayer.start(0, true);
        }
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
    public void onDestroyView() {
        RxBus.getInstance().destroy(mRxBusEventListener);
		if (mVideoPlayer != null) {
			mVideoPlayer.release();
			mVideoPlayer = null;
		}
        super.onDestroyView();
    }

	@Override
	public void onClick(View v) {
        UEMAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.order_back) {
            // Going back posts the current content id with type 1, if it is non-empty, before
            // finishing the activity.
            if (!TextUtils.isEmpty(mVideo.getContentId())) {
                VideoRingUpLoadBean mResource = new VideoRingUpLoadBean(mVideo.getContentId(), 1);
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_UPLOAD, mResource);
            }
            getActivity().finish();

        } else if (id == R.id.simulation) {
            // The player is paused and its position saved on every simulation click, even one that
            // the check below rejects.
            stop = true;
            mCanResumePlaying = mVideoPlayer.isPlaying();
            mVideoPlayer.pause();
            FriendPhoneStore.savePosition(mVideoPlayer.getCurrentPosition());
            long currentClickTime = System.currentTimeMillis();
            // Debounce: clicks at 1000 ms and 1300 ms differ by 300, which is less than 500, so
            // the second does not open the screen. mLastClickTime starts at 0, so the first click
            // always passes.
            if (currentClickTime - mLastClickTime >= FAST_CLICK_DELAY_TIME) {
                mLastClickTime = currentClickTime;
                Intent i = new Intent();
                i.setClass(getActivity(), VideoRingSimulatePlayActivity.class);
                i.putExtra("show_mini_player", false);
                i.putExtra("playUrlPath", mVideo.getVideoUrl());
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.from_bottom, R.anim.stay);
                mController.setPromptSceneSimulationVisible(View.GONE);
            }
        }
	}
}
