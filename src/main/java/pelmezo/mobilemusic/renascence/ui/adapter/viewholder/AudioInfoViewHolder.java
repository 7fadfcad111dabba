/*
 * Builds one vertical layout of divider, title and hint for every audio info row. It keeps the
 * template it was created with, so bindData can choose which parts show and what they say. The
 * factory makes a holder per view type, so mTemplate is fixed for a holder. Every bind sets the
 * divider and hint visibility again, so a reused holder carries nothing over from its previous
 * row.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.ViewHolderFactory;

import com.zendarel.user.UserServiceManager;

/**
 * The text rows of the my-audio-ring list, by template: 211 the head row (the signed-in phone
 * number), 210 a section header ("当前彩铃(3)", with a divider above when havingLine is set and a
 * hint below when the section has no ring), 214 a block of explanation text.
 */
public class AudioInfoViewHolder extends BaseRingViewHolder {

    private final int mTemplate;
    private final View mLine;
    private final TextView mTitle;
    private final TextView mHint;

    private AudioInfoViewHolder(View itemView, int template, View line, TextView title, TextView hint) {
        super(itemView);
        mTemplate = template;
        mLine = line;
        mTitle = title;
        mHint = hint;
    }

    public static AudioInfoViewHolder create(ViewGroup parent, int template) {
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The title and hint share the 16dp side padding so their text lines up.
        int padding = CardViews.dp(context, 16);
        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        // The 8dp divider is added to every layout, but only the section branch can show it.
        layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CardViews.dp(context, 8)));
        // Explanation rows (214) get smaller grey text and up to 20 lines. Head and section rows
        // get a single dark 16sp line.
        TextView title = CardViews.text(context, template == ViewHolderFactory.TYPE_AUDIO_TEXT ? 13 : 16,
                template == ViewHolderFactory.TYPE_AUDIO_TEXT ? 0xFF999999 : 0xFF1E1E1E,
                template == ViewHolderFactory.TYPE_AUDIO_TEXT ? 20 : 1);
        title.setPadding(padding, CardViews.dp(context, 12), padding, CardViews.dp(context, 12));
        layout.addView(title);
        // The hint allows two lines and has no top padding, so it sits right under the title's
        // 12dp bottom padding.
        TextView hint = CardViews.text(context, 13, 0xFF999999, 2);
        hint.setPadding(padding, 0, padding, CardViews.dp(context, 12));
        layout.addView(hint);
        return new AudioInfoViewHolder(layout, template, line, title, hint);
    }

    @Override
    public void bindData(int position, UIAudioRingBean bean) {
        switch (mTemplate) {
            case ViewHolderFactory.TYPE_AUDIO_HEAD:
                mLine.setVisibility(View.GONE);
                // The number shows only when the user is signed in and a number exists. Otherwise
                // null is passed, which hides the title.
                CardViews.setText(mTitle, UserServiceManager.isLoginSuccess()
                        && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber())
                        ? "当前号码：" + UserServiceManager.getPhoneNumber() : null);
                mHint.setVisibility(View.GONE);
                break;
            case ViewHolderFactory.TYPE_AUDIO_SECTION:
                mLine.setVisibility(bean.isHavingLine() ? View.VISIBLE : View.GONE);
                // ringNum carries "more" on the explanation section instead of a count.
                String num = bean.getRingNum();
                // A ringTypeName of 当前彩铃 with ringNum 3 shows 当前彩铃(3). An empty ringNum or "more"
                // shows the bare name.
                mTitle.setText(TextUtils.isEmpty(num) || "more".equals(num)
                        ? bean.getRingTypeName() : bean.getRingTypeName() + "(" + num + ")");
                // A load error takes priority over noRing. With neither flag set, null hides the
                // hint.
                if (bean.isDataError()) {
                    CardViews.setText(mHint, "加载失败，请稍后重试");
                } else {
                    CardViews.setText(mHint, bean.isNoRing() ? "暂无彩铃" : null);
                }
                break;
            // Reached for 214 and any other template. Only the title can show, and it is hidden
            // when the name is empty.
            default:
                mLine.setVisibility(View.GONE);
                CardViews.setText(mTitle, bean.getRingTypeName());
                mHint.setVisibility(View.GONE);
                break;
        }
    }
}
