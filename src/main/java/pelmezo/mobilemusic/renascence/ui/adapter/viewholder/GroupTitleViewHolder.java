/*
 * Wraps a full-width GroupTitleOneView and hands it the group's card on each bind. The view does
 * all the drawing.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import pelmezo.mobilemusic.renascence.ui.view.mvc.GroupTitleOneView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;

/**
 * Holder of a group title card: title, subtitle ("更多") and the card's action URL.
 */
public class GroupTitleViewHolder extends BaseAViewHolder {

    private final GroupTitleOneView mView;

    private GroupTitleViewHolder(GroupTitleOneView view) {
        super(view);
        mView = view;
    }

    public static GroupTitleViewHolder create(ViewGroup parent) {
        GroupTitleOneView view = new GroupTitleOneView(parent.getContext());
        // Wrap content lets the title view set the row's height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupTitleViewHolder(view);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        // A null group or card skips the bind, so the view keeps what it last showed.
        if (group != null && group.getUICard() != null) {
            mView.bindData(group.getUICard());
        }
    }
}
