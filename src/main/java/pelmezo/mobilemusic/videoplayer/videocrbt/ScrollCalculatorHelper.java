/*
 * Starts autoplay of the first fully visible video player in a RecyclerView once scrolling stops.
 * onScroll records the first visible position and the visible child count, and an idle scroll
 * state stores the view and calls playVideo. playVideo checks children until it finds a player
 * whose child view is completely on screen and, if that player is in state 0 or -1, posts a
 * PlayRunnable 400 ms later. The runnable starts playback only on Wi-Fi and when the player
 * manager's mClickPause is not set. loadMorePlayStart cancels a pending start and reruns the check
 * on the stored view.
 */
package pelmezo.mobilemusic.videoplayer.videocrbt;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.zendarel.bizz_v2.net.NetUtil;

public class ScrollCalculatorHelper {
	private int firstVisible = 0;
	/**
	 * Number of children playVideo checks; it is only refreshed together with firstVisible.
	 */
	private int visibleCount = 0;
	/**
	 * View id used to find the player inside each child.
	 */
	private int playId;
	/**
	 * RecyclerView from the last idle scroll state; loadMorePlayStart needs it to be set.
	 */
	private RecyclerView mview;
	/**
	 * Last posted start; only loadMorePlayStart removes it before scheduling again.
	 */
	private PlayRunnable runnable;
	private Handler playHandler = new Handler();

	public ScrollCalculatorHelper(int playId, int mTop, int mBottom) {
		this.playId = playId;
	}

	public void onScrollStateChanged(RecyclerView view, int scrollState) {
		switch (scrollState) {
		case RecyclerView.SCROLL_STATE_IDLE:
			mview = view;
			playVideo(view);
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing until an idle scroll state has stored a view.
	 */
	public void loadMorePlayStart() {
		if (mview != null) {
			if (runnable != null) {
				playHandler.removeCallbacks(runnable);
			}
			runnable = null;
			playVideo(mview);
		}
	}

	public void onScroll(RecyclerView view, final int firstVisibleItem,
			final int lastVisibleItem, final int visibleItemCount) {
		// Both values update only when the first visible position changes, so a change in count
		// alone at the same position is not recorded.
		if (firstVisible != firstVisibleItem) {
			this.firstVisible = firstVisibleItem;
			this.visibleCount = visibleItemCount;
		}
	}

	void playVideo(RecyclerView mrView) {
		if (mrView == null) {
			return;
		}
		MGBaseVideoPlayer baseVideoPlayer = null;
		RecyclerView.LayoutManager layoutManager = mrView.getLayoutManager();
		boolean needPlay = false;
		// Children are checked in layout order from index 0; a child without a player is skipped.
		for (int i = 0; i < visibleCount; i++) {
			if (layoutManager.getChildAt(i) == null) {
				continue;
			}
			if (layoutManager.getChildAt(i).findViewById(playId) != null) {
				baseVideoPlayer = (MGBaseVideoPlayer) layoutManager
						.getChildAt(i).findViewById(playId);
			} else {
				continue;
			}
			Rect rect = new Rect();
			layoutManager.getChildAt(i).getLocalVisibleRect(rect);
			int videoheight = layoutManager.getChildAt(i).getHeight();
			// A child counts as fully visible when its visible rect spans its whole height, with
			// one pixel allowed at each edge: for a child 300 px high, top 0 and bottom 300, or
			// top -1 and bottom 299, pass.
			if ((rect.top == 0 || rect.top == -1)
					&& (rect.bottom == videoheight || rect.bottom == (videoheight - 1))) {
				// Only the first fully visible player is considered
				if (baseVideoPlayer.mCurrentState == 0
						|| baseVideoPlayer.mCurrentState == -1) {
					needPlay = true;
				}
				break;
			}
		}
		// If no fully visible player was found, baseVideoPlayer may still hold a partly visible
		// one, but needPlay stays false and nothing is scheduled.
		if (baseVideoPlayer != null) {
			if (needPlay) {
				runnable = new PlayRunnable(baseVideoPlayer);
				playHandler.postDelayed(runnable, 400);
			}
		}
	}

	private class PlayRunnable implements Runnable {
		MGBaseVideoPlayer baseVideoPlayer;

		public PlayRunnable(MGBaseVideoPlayer baseVideoPlayer) {
			this.baseVideoPlayer = baseVideoPlayer;
		}

		@Override
		public void run() {
			startPlay(baseVideoPlayer, baseVideoPlayer.getContext());
		}
	}

	private void startPlay(MGBaseVideoPlayer baseVideoPlayer,
			Context applicationContext) {
		// Playback starts at position 0 with the shared mOpenVolume setting, and only on Wi-Fi
		// when the manager's mClickPause flag is not set.
		if (NetUtil.isWifiConnected(applicationContext)
				&& !MGVideoPlayerManager.instance().mClickPause) {
			baseVideoPlayer.start(0, MGBaseVideoPlayer.mOpenVolume);
		}
	}
}
