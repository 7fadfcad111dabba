/*
 * Subclasses receive the row's position and its ring bean in bindData and fill their own views
 * from them.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;

/**
 * Row holder of the audio ring lists: each row is bound from its position and its ring bean.
 */
public abstract class BaseRingViewHolder extends RecyclerView.ViewHolder {

    public BaseRingViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(int position, UIAudioRingBean bean);
}
