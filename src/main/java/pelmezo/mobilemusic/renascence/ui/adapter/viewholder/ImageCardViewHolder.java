/*
 * Builds an inset vertical card of a 140dp picture and two text lines, bound from the group's
 * single UICard. A tap opens that card's action URL. The card is held in mCard and read by a click
 * listener that is set once at creation.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * An image card (show type 20): the card's picture across the row, with its title and subtitle
 * under it when it has them; tapping it opens the card's action URL.
 */
public class ImageCardViewHolder extends BaseAViewHolder {

    private final Activity mActivity;
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mSubTitle;
    private UICard mCard;

    private ImageCardViewHolder(View itemView, Activity activity, ImageView image, TextView title, TextView subTitle) {
        super(itemView);
        mActivity = activity;
        mImage = image;
        mTitle = title;
        mSubTitle = subTitle;
        // The listener reads mCard at tap time, so it follows every rebind. Before a bind, or
        // after one with no card, a tap does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (mCard != null) {
                    CardViews.open(mActivity, mCard.getActionUrl());
                }
            }
        });
    }

    public static ImageCardViewHolder create(ViewGroup parent, Activity activity) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = CardViews.dp(context, 8);
        // The 8dp margins are set on the RecyclerView params, so the card is inset from the list
        // edges and from its neighbours.
        lp.setMargins(margin, margin, margin, margin);
        layout.setLayoutParams(lp);
        ImageView image = CardViews.image(context);
        // The picture is full width at a fixed 140dp height, and the CENTER_CROP from
        // CardViews.image crops it to that box.
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CardViews.dp(context, 140)));
        TextView title = CardViews.text(context, 15, 0xFF1E1E1E, 1);
        layout.addView(title);
        TextView subTitle = CardViews.text(context, 12, 0xFF999999, 1);
        layout.addView(subTitle);
        return new ImageCardViewHolder(layout, activity, image, title, subTitle);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        mCard = group != null ? group.getUICard() : null;
        if (mCard != null) {
            CardViews.loadImage(mActivity, mCard.getImageUrl(), mImage);
            // An empty title or subtitle hides its line, so a card with no text shows just its
            // picture.
            CardViews.setText(mTitle, mCard.getTitle());
            CardViews.setText(mSubTitle, mCard.getSubTitle());
        }
    }
}
