/*
 * Wraps a BlankOneView that starts at zero height. On each bind it passes the view the group's
 * card and the parent group, and the view decides its own size and colour.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import pelmezo.mobilemusic.renascence.ui.view.mvc.BlankOneView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;

/**
 * Holder of a blank card (show type 40), sized and coloured by the card's style. Card types
 * without a holder of their own get it too: with no style they take no space.
 */
public class BlankViewHolder extends BaseAViewHolder {

    private final BlankOneView mView;

    private BlankViewHolder(BlankOneView view) {
        super(view);
        mView = view;
    }

    public static BlankViewHolder create(ViewGroup parent) {
        BlankOneView view = new BlankOneView(parent.getContext());
        // Zero height is the starting size, so the row takes no space until the bound card's style
        // gives it one.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new BlankViewHolder(view);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        // A null group passes a null card to the view.
        mView.bindData(group != null ? group.getUICard() : null, parent);
    }
}
