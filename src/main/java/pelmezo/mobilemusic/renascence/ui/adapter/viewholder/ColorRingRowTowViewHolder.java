/*
 * Builds a vertical ring card of cover, title and subtitle, bound from the group's single UICard.
 * The card is kept in mCard, so the click listener, set once at creation, opens whichever card the
 * holder was last bound to. The four-argument bindData ignores the adapter and position and
 * delegates to the two-argument one.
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
 * A colour ring card of a grid (two to a row at span 360 of 720): the cover on top, the title
 * and the subtitle (singer) below. Tapping it opens the card's action URL.
 */
public class ColorRingRowTowViewHolder extends BaseAViewHolder {

    private final Activity mActivity;
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mSubTitle;
    /**
     * Null before the first bind and after a bind with no card, which is why the click handler
     * checks it.
     */
    private UICard mCard;

    private ColorRingRowTowViewHolder(View itemView, Activity activity, ImageView image, TextView title,
                                      TextView subTitle) {
        super(itemView);
        mActivity = activity;
        mImage = image;
        mTitle = title;
        mSubTitle = subTitle;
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

    public static ColorRingRowTowViewHolder create(ViewGroup parent, Activity activity) {
        Context context = parent.getContext();
        // 8dp padding on every side spaces neighbouring cards apart.
        int padding = CardViews.dp(context, 8);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = CardViews.image(context);
        // The cover has a fixed 110dp height and takes the column's width, and CENTER_CROP trims
        // the picture to that box.
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CardViews.dp(context, 110)));
        TextView title = CardViews.text(context, 14, 0xFF1E1E1E, 1);
        title.setPadding(0, CardViews.dp(context, 6), 0, 0);
        layout.addView(title);
        TextView subTitle = CardViews.text(context, 12, 0xFF999999, 1);
        layout.addView(subTitle);
        return new ColorRingRowTowViewHolder(layout, activity, image, title, subTitle);
    }

    /**
     * The binding the list adapters use; the adapter and the row's position are those of this
     * row.
     */
    public void bindData(RecyclerView.Adapter adapter, int position, UIGroup group, UIGroup parent) {
        bindData(group, parent);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        mCard = group != null ? group.getUICard() : null;
        // With no card nothing is loaded or set, and a tap does nothing because mCard is now null.
        if (mCard == null) {
            return;
        }
        CardViews.loadImage(mActivity, mCard.getImageUrl(), mImage);
        // This holder never hides the title view, while an empty subtitle hides its view.
        mTitle.setText(mCard.getTitle());
        CardViews.setText(mSubTitle, mCard.getSubTitle());
    }
}
