/*
 * Hosts a video player inside a fragment and plays a VideoCrbt on request. onCreateView inflates
 * the layout and builds an MGVideoPlayerController with volume on and its full-screen, back,
 * volume and top/bottom controls hidden, then attaches it to the player. startPlay, onStop and
 * onResume all use those two fields, so they depend on onCreateView having run first. onStop
 * records whether playback was running and pauses, and onResume restarts only in that case. The
 * player is released when stop is called or the view is destroyed.
 */
package pelmezo.mobilemusic.renascence.ui.view.mvc.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerController;
import pelmezo.mobilemusic.videoplayer.videocrbt.VideoCrbt;

import com.bumptech.glide.Glide;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.lifecycle.BaseLifecycleFragment;

public class VideoRingMarchPlayerView extends BaseLifecycleFragment {
    private MGVideoPlayerController mController;
    private MGBaseVideoPlayer mVideoPlayer;
    private boolean stop;
    /**
     * Snapshot of isPlaying taken in onStop, so a video that was already paused stays paused after
     * onResume.
     */
    private boolean mCanResumePlaying;

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void startPlay(VideoCrbt video) {
        // A null video leaves whatever is currently playing untouched.
        if (video == null) {
            return;
        }
        mController.setPlayUrl(video.getVideoUrl());
        mController.setTitle(video.getTitle());
        mController.setLenght(video.getLength());

        // The cover image loads into the controller's image view, with the default drawable shown
        // until it arrives.
        Glide.with(getActivity()).load(video.getImageUrl()).placeholder(R.drawable.video_play_default).centerCrop().
            into(mController.imageView());

        // An empty content id leaves the player's tag as it was.
        if (!TextUtils.isEmpty(video.getContentId())) {
            mVideoPlayer.setTag(R.id.video_player, video.getContentId());
        }

        mVideoPlayer.setUp(video.getVideoUrl(), null);
        // 播放器不是处于未播放状态则重置播放器
        if (mVideoPlayer.mCurrentState != 0) {
            mVideoPlayer.release();
        }
        mVideoPlayer.start(0, true);
    }

    public void stop() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override public void onStop() {
        super.onStop();
        stop = true;
        // Read before pause, because the flag must reflect playback as it stood when the fragment
        // stopped.
        mCanResumePlaying = mVideoPlayer.isPlaying();
        mVideoPlayer.pause();
    }

    @Override public void onResume() {
        super.onResume();
        stop = false;
        if (mCanResumePlaying) {
            mVideoPlayer.restart();
        }
    }

    @Nullable @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
        @Nullable final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.video_ring_march_player_view, container, false);

        // 播放器的初始化
        mController = new MGVideoPlayerController(getActivity());
        mController.setOpenVolume(true);
        mController.setVolumeVisible(View.GONE);
        mVideoPlayer = (MGBaseVideoPlayer) rootView.findViewById(R.id.video_player);
        mVideoPlayer.setController(mController);
        mVideoPlayer.setUploadResourceListener(new MGBaseVideoPlayer.UploadResourceListener() {
            @Override public void upload(String param, int playerId) {
            }
        });
        mController.setStartFullScreenVisible(View.GONE);
        mController.setBackVisible(View.GONE);
        mController.setTopBottomVisible(false);
        mController.setOnClickListener(null);
        return rootView;
    }

    @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override public void onDestroyView() {
        // The player is released before the superclass tears down the fragment's view.
        mVideoPlayer.release();
        super.onDestroyView();
    }
}
