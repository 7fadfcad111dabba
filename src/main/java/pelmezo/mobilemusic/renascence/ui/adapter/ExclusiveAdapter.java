/*
 * A RingCardAdapter over the caller's group list that also keeps a column id.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;

import java.util.List;

/**
 * Card list of one column (new rings, classifications, an audio ring tab). It shows the caller's
 * own list, which the caller changes in place and then notifies.
 */
public class ExclusiveAdapter extends RingCardAdapter {

    /**
     * Null until setColumnId is called.
     */
    private String mColumnId;

    public ExclusiveAdapter(Activity activity, List<UIGroup> list) {
        // The list goes to RingCardAdapter as given, with no copy made here.
        super(activity, list);
    }

    /** The id of the column the list shows. */
    public void setColumnId(String columnId) {
        mColumnId = columnId;
    }
}
