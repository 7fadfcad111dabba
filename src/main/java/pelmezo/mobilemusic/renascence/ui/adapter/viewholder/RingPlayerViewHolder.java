/*
 * Wraps a RingPlayerView as a list row. create builds the view from the activity and makes it full
 * width, with its height left to the view. bindData passes the group's card on to it; a null group
 * or card leaves the view showing what it was last bound to.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import pelmezo.mobilemusic.renascence.ui.view.mvc.RingPlayerView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;

/**
 * Holder of a video ring card (show type 9268); its row view is the {@link RingPlayerView}
 * itself, which the pages look for among the list's children.
 */
public class RingPlayerViewHolder extends BaseAViewHolder {

    private final RingPlayerView mView;

    private RingPlayerViewHolder(RingPlayerView view) {
        super(view);
        mView = view;
    }

    public static RingPlayerViewHolder create(ViewGroup parent, Activity activity) {
        RingPlayerView view = new RingPlayerView(activity);
        // RecyclerView.LayoutParams let the list accept the row as its item view. The WRAP_CONTENT
        // height is then overridden by RingPlayerView's 16:9 measure.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RingPlayerViewHolder(view);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        if (group != null && group.getUICard() != null) {
            mView.bindData(group.getUICard());
        }
    }
}
