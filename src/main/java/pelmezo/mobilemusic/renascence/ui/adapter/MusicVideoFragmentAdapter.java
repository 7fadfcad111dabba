/*
 * Keeps its own list of groups, which RingCardAdapter also draws from, and adds two things when it
 * binds a row. Banner holders are remembered so that auto play can be switched for all of them at
 * once. Ring cards get a tap handler that posts to RxBus.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pelmezo.mobilemusic.renascence.ui.adapter.viewholder.BannerViewHolder;

import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The video ring material grid: banners and material cards. Tapping a material card picks it:
 * its action URL goes to the page (RxBus code 536870940), which downloads the video from the
 * URL's "url" parameter. Banners turn their pictures by themselves between startAutoBanner and
 * stopAutoBanner.
 */
public class MusicVideoFragmentAdapter extends RingCardAdapter {

    private final List<UIGroup> mData;
    /**
     * Holders are added when bound and never removed here, so a recycled holder stays in the set
     * and still follows start and stop.
     */
    private final Set<BannerViewHolder> mBanners = new HashSet<>();
    private boolean mAutoBanner;

    public MusicVideoFragmentAdapter(Activity activity, List<UIGroup> list) {
        // A new list is handed to the base adapter and also kept in mData, so both share it. The
        // caller's list is copied in, not shared.
        this(activity, new ArrayList<UIGroup>(), list);
    }

    private MusicVideoFragmentAdapter(Activity activity, List<UIGroup> data, List<UIGroup> list) {
        super(activity, data);
        mData = data;
        if (list != null) {
            mData.addAll(list);
        }
    }

    /** Replaces the groups shown. */
    public void updateDatas(List<UIGroup> list) {
        // Cleared in place rather than replaced, because the base adapter holds the same list
        // reference.
        mData.clear();
        addDatas(list);
    }

    /** Appends a further page of groups. */
    public void addDatas(List<UIGroup> list) {
        if (list != null) {
            mData.addAll(list);
        }
        // Called even when list is null, so a null update still redraws the now empty list.
        notifyDataSetChanged();
    }

    public void startAutoBanner() {
        // The flag is stored so that banners bound later pick it up, and the loop switches the
        // banners already bound.
        mAutoBanner = true;
        for (BannerViewHolder banner : mBanners) {
            banner.setAutoPlay(true);
        }
    }

    public void stopAutoBanner() {
        mAutoBanner = false;
        for (BannerViewHolder banner : mBanners) {
            banner.setAutoPlay(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof BannerViewHolder) {
            // A newly bound banner takes the current flag, so banners bound after startAutoBanner
            // also turn.
            mBanners.add((BannerViewHolder) holder);
            ((BannerViewHolder) holder).setAutoPlay(mAutoBanner);
            return;
        }
        // The position indexes mData directly. A null group, or one without a card, gets no tap
        // handler and keeps whatever the base bind set.
        final UICard card = mData.get(position) != null ? mData.get(position).getUICard() : null;
        if (card != null && getItemViewType(position) == ViewHolderFactory.TYPE_RING_CARD) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    // The card was captured when the row was bound, so the URL posted is the one
                    // from the card bound to this holder.
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_MATERIAL_BEGIN_TO_DOWNLOAD, card.getActionUrl());
                }
            });
        }
    }
}
