/*
 * Builds a video player with the list controller set on it, and binds a card to both. bindData
 * gives the controller the title, play URL and poster, and sets up the player with the same URL.
 * onMeasure derives the row's height from its width. The getters expose the player and controller
 * so the page can drive playback.
 */
package pelmezo.mobilemusic.renascence.ui.view.mvc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoListController;

import com.bumptech.glide.Glide;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.lib_ring.R;

/**
 * A video ring card of a list (show type 9268): a video player (id video_player) at 16:9 of the
 * row's width with the list controller over it showing the card's title and poster. The card's
 * action URL is the video's play URL. The page decides which card plays.
 */
public class RingPlayerView extends FrameLayout {

    private final MGBaseVideoPlayer mPlayer;
    private final MGVideoListController mController;

    public RingPlayerView(Context context) {
        this(context, null);
    }

    public RingPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = new MGBaseVideoPlayer(context);
        mPlayer.setId(R.id.video_player);
        // The player fills the frame, so it takes the 16:9 box that onMeasure sets.
        addView(mPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mController = new MGVideoListController(context);
        mPlayer.setController(mController);
    }

    public MGBaseVideoPlayer getMGBaseVideoPlayer() {
        return mPlayer;
    }

    public MGVideoListController getMGVideoPlayerController() {
        return mController;
    }

    public void bindData(UICard card) {
        mController.setTitle(card.getTitle());
        mController.setPlayUrl(card.getActionUrl());
        // The placeholder shows until Glide loads the poster into the controller's image view.
        Glide.with(getContext()).load(card.getImageUrl()).placeholder(R.drawable.video_play_default)
                .centerCrop().into(mController.imageView());
        mPlayer.setUp(card.getActionUrl(), null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is exactly width × 9 / 16 in integer pixels, whatever the parent asks; a
        // width of 1080 gives a height of 607.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }
}
