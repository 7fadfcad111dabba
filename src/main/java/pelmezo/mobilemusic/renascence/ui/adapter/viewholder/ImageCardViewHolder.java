package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * An image card (show type 20): the card's picture across the row; tapping it opens the card's
 * action URL.
 */
public class ImageCardViewHolder extends BaseAViewHolder {

    private final Activity mActivity;
    private final ImageView mImage;
    private UICard mCard;

    private ImageCardViewHolder(ImageView itemView, Activity activity) {
        super(itemView);
        mActivity = activity;
        mImage = itemView;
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
        ImageView image = CardViews.image(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CardViews.dp(context, 140));
        int margin = CardViews.dp(context, 8);
        lp.setMargins(margin, margin, margin, margin);
        image.setLayoutParams(lp);
        return new ImageCardViewHolder(image, activity);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        mCard = group != null ? group.getUICard() : null;
        if (mCard != null) {
            CardViews.loadImage(mActivity, mCard.getImageUrl(), mImage);
        }
    }
}
