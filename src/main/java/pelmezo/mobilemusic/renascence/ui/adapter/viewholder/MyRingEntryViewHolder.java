/*
 * One holder class serves both my-ring card types, chosen by the head flag given at creation. The
 * flag sets the layout's direction, padding and title size in create, and the branch taken in
 * bindData. Sign-in state is read from UserServiceManager at every bind and every tap rather than
 * stored, so a rebind after signing in shows the user. A signed-in tap opens the card kept in
 * mCard.
 */
package pelmezo.mobilemusic.renascence.ui.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.bizz_v2.uicard.BaseAViewHolder;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

/**
 * The my-ring page's two card types. 239 is the head: the signed-in user's name and number, or
 * a sign-in prompt. 240 is an entry row (当前在播彩铃, 收藏彩铃, ...) with the card's title and
 * subtitle; tapping it asks a signed-out user to sign in, otherwise it opens the card's action
 * URL.
 */
public class MyRingEntryViewHolder extends BaseAViewHolder {

    private final Activity mActivity;
    private final boolean mHead;
    private final TextView mTitle;
    private final TextView mSubTitle;
    private UICard mCard;

    private MyRingEntryViewHolder(View itemView, Activity activity, boolean head, TextView title,
                                  TextView subTitle) {
        super(itemView);
        mActivity = activity;
        mHead = head;
        mTitle = title;
        mSubTitle = subTitle;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // A signed-out tap starts sign-in and opens nothing, on head and entry rows alike.
                if (!UserServiceManager.isLoginSuccess()) {
                    UserServiceManager.startLogin();
                } else if (mCard != null) {
                    CardViews.open(mActivity, mCard.getActionUrl());
                }
            }
        });
    }

    public static MyRingEntryViewHolder create(ViewGroup parent, Activity activity, boolean head) {
        Context context = parent.getContext();
        int padding = CardViews.dp(context, 16);
        LinearLayout layout = new LinearLayout(context);
        // Head rows stack the title over the subtitle, centred. Entry rows put them side by side,
        // centred vertically.
        layout.setOrientation(head ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        layout.setGravity(head ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        // Head rows get 24dp top and bottom padding, and entry rows get 16dp on all sides.
        layout.setPadding(padding, head ? CardViews.dp(context, 24) : padding, padding,
                head ? CardViews.dp(context, 24) : padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = CardViews.text(context, head ? 18 : 15, 0xFF1E1E1E, 1);
        TextView subTitle = CardViews.text(context, 13, 0xFF999999, 1);
        if (head) {
            layout.addView(title);
            layout.addView(subTitle);
        } else {
            // Zero width with weight 1 gives the title all the space the subtitle leaves, which
            // pushes the subtitle to the row's right end.
            layout.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(subTitle);
        }
        return new MyRingEntryViewHolder(layout, activity, head, title, subTitle);
    }

    @Override
    public void bindData(UIGroup group, UIGroup parent) {
        mCard = group != null ? group.getUICard() : null;
        if (mHead) {
            if (UserServiceManager.isLoginSuccess()) {
                String name = UserServiceManager.getNickName();
                // With no nickname the title falls back to the phone number, so a user without a
                // nickname sees the number twice.
                mTitle.setText(TextUtils.isEmpty(name) ? UserServiceManager.getPhoneNumber() : name);
                CardViews.setText(mSubTitle, UserServiceManager.getPhoneNumber());
            } else {
                mTitle.setText("点击登录");
                CardViews.setText(mSubTitle, "登录后查看我的彩铃");
            }
        } else if (mCard != null) {
            mTitle.setText(mCard.getTitle());
            CardViews.setText(mSubTitle, mCard.getSubTitle());
        }
    }
}
