/*
 * Builds the bar row under a video ring in code and binds a card to it. create stacks the title,
 * the subtitle and a horizontal strip of buttons. bindData tags the row with the card, clears the
 * strip and adds one equal-width button for each non-null bar, and each button calls onBar with
 * that bar's action URL. onBar picks collect, comment, share or plain navigation by the URL's
 * prefix, using the activity handed to create.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIBar;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;

import pelmezo.mobilemusic.util.VideoRingUtils;

/**
 * The bar under a video ring (show type 9269): the ring's title and subtitle, then one button
 * per bar of the card, each showing the bar's title (a tap: see onBar). Bar 2 is
 * the like button: its icon (id iv_like) shows whether the ring is collected and its title is
 * the like count. The row is tagged with its card so the page can update the icon in place.
 */
public class VideoBarViewHolder extends BaseAViewHolder {

    /**
     * This indexes the raw bar list, null entries included, because skipped bars still advance the
     * loop index.
     */
    private static final int LIKE_BAR = 2;

    private final Activity mActivity;
    private final TextView mTitle;
    private final TextView mSubTitle;
    private final LinearLayout mBars;

    private VideoBarViewHolder(View itemView, Activity activity, TextView title, TextView subTitle,
                               LinearLayout bars) {
        super(itemView);
        mActivity = activity;
        mTitle = title;
        mSubTitle = subTitle;
        mBars = bars;
    }

    public static VideoBarViewHolder create(ViewGroup parent, Activity activity) {
        Context context = parent.getContext();
        int padding = CardViews.dp(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, CardViews.dp(context, 10), padding, CardViews.dp(context, 10));
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = CardViews.text(context, 15, 0xFF1E1E1E, 1);
        layout.addView(title);
        TextView subTitle = CardViews.text(context, 12, 0xFF999999, 1);
        layout.addView(subTitle);
        LinearLayout bars = new LinearLayout(context);
        bars.setOrientation(LinearLayout.HORIZONTAL);
        bars.setPadding(0, CardViews.dp(context, 8), 0, 0);
        layout.addView(bars);
        return new VideoBarViewHolder(layout, activity, title, subTitle, bars);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        final UICard card = group != null ? group.getUICard() : null;
        // The tag is set before the null check, so a recycled row bound to a null group is tagged
        // null instead of keeping the previous card.
        itemView.setTag(card);
        // Buttons are rebuilt on every bind. Clearing first stops a recycled row from piling up
        // buttons from earlier cards.
        mBars.removeAllViews();
        if (card == null) {
            return;
        }
        mTitle.setText(card.getTitle());
        CardViews.setText(mSubTitle, card.getSubTitle());
        if (card.getBarList() == null) {
            return;
        }
        Context context = itemView.getContext();
        // The index i, not the number of buttons added, picks the like bar. With the bars [A,
        // null, like], the third entry still gets the icon while only two buttons appear.
        for (int i = 0; i < card.getBarList().size(); i++) {
            final UIBar bar = card.getBarList().get(i);
            if (bar == null) {
                continue;
            }
            LinearLayout button = new LinearLayout(context);
            button.setOrientation(LinearLayout.HORIZONTAL);
            button.setGravity(Gravity.CENTER);
            if (i == LIKE_BAR) {
                ImageView like = new ImageView(context);
                like.setId(R.id.iv_like);
                // The icon is chosen from the collected flag at bind time; onBar does not redraw
                // it.
                like.setImageResource(card.isCollected() ? R.drawable.ring_bar_liked : R.drawable.ring_bar_like);
                int size = CardViews.dp(context, 20);
                button.addView(like, new LinearLayout.LayoutParams(size, size));
            }
            TextView text = CardViews.text(context, 13, 0xFF666666, 1);
            text.setText(bar.getTitle());
            button.addView(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    // card and bar are captured at this bind, so the click acts on them even after
                    // the holder is reused. getAdapterPosition inside onBar is read at click time.
                    onBar(card, bar.getActionUrl());
                }
            });
            // Width 0 with weight 1 splits the strip evenly, so three buttons each take a third;
            // each button is 36 dp high.
            mBars.addView(button, new LinearLayout.LayoutParams(0, CardViews.dp(context, 36), 1));
        }
    }

    /**
     * The ring's own bars stay on the page: like (collect) toggles the collection, whose result
     * (RxBus, tagged with this row's position) moves the count; comments slide in the page's
     * comment panel for the ring; share opens the share page. Other bars open their action URL.
     */
    private void onBar(UICard card, String actionUrl) {
        // A null action URL becomes empty, matches no prefix and reaches CardViews.open as an
        // empty string.
        String url = actionUrl == null ? "" : actionUrl;
        if (url.startsWith("mgmusic://collect")) {
            if (card.isCollected()) {
                VideoRingUtils.unCollectVideoRing(mActivity, card.getResourceType(), card.getContentId(), getAdapterPosition());
            } else {
                VideoRingUtils.collectVideoRing(mActivity, card.getCopyrightId(), card.getResourceType(),
                        card.getContentId(), card.getTitle(), getAdapterPosition());
            }
        } else if (url.startsWith("mgmusic://comment-list")) {
            // The bundle carries the content id and itemView.getY(), the row's top within its
            // parent at tap time, and is posted under the fixed RxBus key.
            Bundle bundle = new Bundle();
            bundle.putString("contentId", card.getContentId());
            bundle.putFloat("y", itemView.getY());
            RxBus.getInstance().post(1610612800L, bundle);
        } else if (url.startsWith("mgmusic://share")) {
            VideoRingUtils.shareVideoRing(mActivity, card);
        } else {
            CardViews.open(mActivity, url);
        }
    }
}
