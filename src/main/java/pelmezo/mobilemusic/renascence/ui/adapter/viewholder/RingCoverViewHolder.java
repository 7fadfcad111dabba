/*
 * Builds the ring order page's top card: a 200dp square cover centred above a white title and
 * subtitle, bound from the group's single UICard. Each bind also posts the cover URL on RxBus when
 * the URL is not empty, so the listener on that code learns the current cover. A tap opens the
 * bound card's action URL.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * The ring's own card at the top of the ring order page: a large cover with the title and the
 * subtitle (singer) under it. Binding it hands the cover URL to the page (RxBus code 1610612743),
 * which blurs it into the page background.
 */
public class RingCoverViewHolder extends BaseAViewHolder {

    private final Activity mActivity;
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mSubTitle;
    private UICard mCard;

    private RingCoverViewHolder(View itemView, Activity activity, ImageView image, TextView title,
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

    public static RingCoverViewHolder create(ViewGroup parent, Activity activity) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = CardViews.dp(context, 24);
        // 24dp on the top and sides and 12dp below leave room above the centred cover.
        layout.setPadding(padding, padding, padding, CardViews.dp(context, 12));
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = CardViews.image(context);
        int size = CardViews.dp(context, 200);
        layout.addView(image, new LinearLayout.LayoutParams(size, size));
        // The title is opaque white, and the subtitle is white at alpha 0xCC, which is 204 of 255
        // or about 80%.
        TextView title = CardViews.text(context, 18, 0xFFFFFFFF, 1);
        title.setPadding(0, CardViews.dp(context, 12), 0, 0);
        layout.addView(title);
        TextView subTitle = CardViews.text(context, 13, 0xCCFFFFFF, 1);
        layout.addView(subTitle);
        return new RingCoverViewHolder(layout, activity, image, title, subTitle);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        mCard = group != null ? group.getUICard() : null;
        // With no card, nothing is loaded and nothing is posted.
        if (mCard == null) {
            return;
        }
        CardViews.loadImage(mActivity, mCard.getImageUrl(), mImage);
        mTitle.setText(mCard.getTitle());
        CardViews.setText(mSubTitle, mCard.getSubTitle());
        // An empty URL is never posted. A non-empty one is posted on every bind, so a rebind of
        // the same card, such as scrolling it back into view, posts it again.
        if (!TextUtils.isEmpty(mCard.getImageUrl())) {
            RxBus.getInstance().post(1610612743L, mCard.getImageUrl());
        }
    }
}
