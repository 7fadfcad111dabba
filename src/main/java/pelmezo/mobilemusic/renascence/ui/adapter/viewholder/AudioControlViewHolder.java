/*
 * A centred text row that flips its bean's listHide flag on tap and posts the bean on RxBus, so
 * the owning list can expand or collapse the section. bindData stores the bean that the click
 * handler reads, so a tap before the first bind does nothing.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;

import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * Row 213 of the my-audio-ring lists, under the first three rings of a section that has more:
 * tapping it shows the rest of the section, or hides it again. The list itself is changed by
 * whoever handles RxBus code 1610612778 (listHide true: insert the held-back rings at the row's
 * control position; false: remove them).
 */
public class AudioControlViewHolder extends BaseRingViewHolder {

    private final TextView mText;
    private UIAudioRingBean mBean;

    private AudioControlViewHolder(TextView itemView) {
        super(itemView);
        mText = itemView;
        mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // mBean stays null until bindData has run. The flag is flipped before posting so
                // the receiver sees the new state.
                if (mBean != null) {
                    mBean.setListHide(!mBean.isListHide());
                    RxBus.getInstance().post(1610612778L, mBean);
                }
            }
        });
    }

    public static AudioControlViewHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        TextView text = CardViews.text(context, 13, 0xFF666666, 1);
        text.setGravity(Gravity.CENTER);
        int padding = CardViews.dp(context, 12);
        text.setPadding(0, padding, 0, padding);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AudioControlViewHolder(text);
    }

    @Override
    public void bindData(int position, UIAudioRingBean bean) {
        mBean = bean;
        // listHide true shows 收起. Otherwise the label counts the section's rings, for example a
        // dataListSize of 8 gives 查看全部(8).
        mText.setText(bean.isListHide() ? "收起" : "查看全部(" + bean.getDataListSize() + ")");
    }
}
