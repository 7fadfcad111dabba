/*
 * Shows a group's cards as pictures in a ViewPager and can advance them on a timer. bindData
 * copies the group's non-null cards into mCards, which the inner PagerAdapter reads for its count
 * and pages, then notifies the pager. setAutoPlay starts or stops a Runnable on a main-thread
 * Handler. The Runnable moves one page forward and reposts itself every INTERVAL_MS until
 * setAutoPlay(false) removes it.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner card: the pictures of the group's cards in a pager; tapping one opens its action URL.
 * While auto play is on, the pager moves to the next picture every three seconds.
 */
public class BannerViewHolder extends BaseAViewHolder {

    private static final long INTERVAL_MS = 3000;

    private final Activity mActivity;
    private final ViewPager mPager;
    private final List<UICard> mCards = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mAutoPlay;
    /**
     * Wraps from the last page to the first: with 3 cards, page 2 goes to (2 + 1) % 3 = 0. With
     * one card or none it only reposts.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mCards.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mCards.size(), true);
            }
            // Reposting from inside run keeps the cycle going, and removeCallbacks in setAutoPlay
            // is what ends it.
            mHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    private BannerViewHolder(ViewPager pager, Activity activity) {
        super(pager);
        mActivity = activity;
        mPager = pager;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mCards.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is built from mCards at its position. card is final, so the listener
                // opens this page's own card.
                final UICard card = mCards.get(position);
                ImageView image = CardViews.image(container.getContext());
                CardViews.loadImage(mActivity, card.getImageUrl(), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        CardViews.open(mActivity, card.getActionUrl());
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
            // rebinding to a group with other cards shows the new pictures instead of the old page
            // views.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    public static BannerViewHolder create(ViewGroup parent, Activity activity) {
        Context context = parent.getContext();
        ViewPager pager = new ViewPager(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CardViews.dp(context, 140));
        int margin = CardViews.dp(context, 8);
        lp.setMargins(margin, margin, margin, margin);
        pager.setLayoutParams(lp);
        return new BannerViewHolder(pager, activity);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        mCards.clear();
        // A null group or null card list leaves mCards empty, and null cards are skipped. With no
        // cards the pager shows no page.
        if (group != null && group.getUICards() != null) {
            for (UICard card : group.getUICards()) {
                if (card != null) {
                    mCards.add(card);
                }
            }
        }
        mPager.getAdapter().notifyDataSetChanged();
    }

    public void setAutoPlay(boolean autoPlay) {
        // A repeated value is ignored, so calling true twice does not queue a second runnable.
        if (mAutoPlay == autoPlay) {
            return;
        }
        mAutoPlay = autoPlay;
        // Any pending step is removed first, so turning autoplay on waits a full interval before
        // the first move.
        mHandler.removeCallbacks(mNext);
        if (autoPlay) {
            mHandler.postDelayed(mNext, INTERVAL_MS);
        }
    }
}
