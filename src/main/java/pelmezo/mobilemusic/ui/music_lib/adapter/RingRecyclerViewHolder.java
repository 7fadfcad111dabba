/*
 * Caches the child views of one ring-tone row so RingRecyclerViewAdapter can fill them on each
 * bind without repeated lookups. The constructor looks up every view by id once; the getters then
 * return those references. The isWind flag must match the layout the holder was inflated from,
 * because it decides whether the purchases view is looked up.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewHolder;
import com.zendarel.lib_ring.R;

/**
 * Click and long-click handlers are registered through the base RecyclerViewHolder setters, which
 * the adapter calls in createHolder.
 */
public class RingRecyclerViewHolder extends RecyclerViewHolder {

    //播放按钮
    private ImageView playIcon;
    //更多按钮
    private RelativeLayout moreIcon;
    //歌手
    private TextView singerName;
    //歌名
    private TextView songName;
    //分割线
    private View line;
    //播放进度条
    private ProgressBar progress;
    /**
     * Shown and hidden together with the progress bar when a row is playing or paused.
     */
    private View progressLine;
    //订购信息
    private TextView purchases;
    //缓冲进度条
    private ProgressBar playProgressBar;
    //点赞部分
    private LinearLayout favourPart;
    /**
     * Icon and count of the like part, swapped and recoloured by the adapter when the liked flag
     * changes.
     */
    private ImageView favourIcon;
    private TextView favourNum;

    /**
     * isWind must match the inflated layout. Views whose id is not in that layout come back null
     * from findViewById, so callers use only the getters their mode fills.
     */
    public RingRecyclerViewHolder(View itemView, boolean isWind) {
        super(itemView);

        playIcon = (ImageView) itemView.findViewById(R.id.ring_today_recommend_play);
        playProgressBar = (ProgressBar) itemView.findViewById(R.id.ring_today_recommend_progressbar);
        moreIcon = (RelativeLayout) itemView.findViewById(R.id.ring_today_recommend_more);
        songName = (TextView) itemView.findViewById(R.id.ring_today_recommend_songName);
        singerName = (TextView) itemView.findViewById(R.id.ring_today_recommend_singerName);
        // The purchases view is looked up only for the wind layout and stays null otherwise, so
        // getPurchases is meaningful only in wind mode.
        if (isWind) {
            purchases = (TextView) itemView.findViewById(R.id.ring_today_recommend_purchases);
        }
        progress = (ProgressBar) itemView.findViewById(R.id.ring_today_recommend_progress);
        progressLine = itemView.findViewById(R.id.ring_today_recommend_progress_line);
        line = itemView.findViewById(R.id.ring_today_recommend_line);
        favourPart = (LinearLayout) itemView.findViewById(R.id.ring_today_recommend_favourPart);
        favourIcon = (ImageView) itemView.findViewById(R.id.ring_today_recommend_favourIcon);
        favourNum = (TextView) itemView.findViewById(R.id.ring_today_recommend_favourNum);
    }

    public ImageView getPlayIcon() {
        return playIcon;
    }

    public RelativeLayout getMoreIcon() {
        return moreIcon;
    }

    public ProgressBar getProgress() {
        return progress;
    }

    public TextView getSongName() {
        return songName;
    }

    public TextView getSingerName() {
        return singerName;
    }

    public View getLine() {
        return line;
    }

    /**
     * Returns null unless the holder was built with isWind true.
     */
    public TextView getPurchases() {
        return purchases;
    }

    public LinearLayout getFavourPart() {
        return favourPart;
    }

    public ImageView getFavourIcon() {
        return favourIcon;
    }

    public TextView getFavourNum() {
        return favourNum;
    }

    public ProgressBar getPlayProgressBar() {
        return playProgressBar;
    }

    public View getProgressLine() {
        return progressLine;
    }
}
