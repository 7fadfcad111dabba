/*
 * Shows the ring order page's card groups from a list the adapter makes itself and refills in
 * place, so one list object stays in mData for the adapter's whole life.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;

import com.zendarel.bizz_v2.uicard.entity.UIGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the ring order page (the ring's cover first, then the page's other cards). The adapter keeps its own copy of the groups.
 */
public class RingVoiceOrderAdapter extends RingCardAdapter {

    private final List<UIGroup> mData;

    public RingVoiceOrderAdapter(Activity activity, List<UIGroup> list) {
        // Java allows no statement before super(), so the list is made here and handed to both
        // super and mData.
        this(activity, new ArrayList<UIGroup>(), list);
    }

    private RingVoiceOrderAdapter(Activity activity, List<UIGroup> data, List<UIGroup> list) {
        super(activity, data);
        mData = data;
        if (list != null) {
            mData.addAll(list);
        }
    }

    /** Replaces the shown groups with list (null shows none) and redraws. */
    public void updataDatas(List<UIGroup> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }
}
