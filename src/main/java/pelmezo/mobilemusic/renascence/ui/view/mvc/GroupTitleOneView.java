/*
 * Builds a title row in code and binds a card to it. The constructor lays out the two text views
 * and a single click listener. bindData stores the card and its action URL, which the listener
 * reads at tap time to choose between liking the topic and routing to the URL. likeTopic sends a
 * like or unlike request and, on a matching result, flips the card's collected flag and posts the
 * result.
 */
package pelmezo.mobilemusic.renascence.ui.view.mvc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.UserOpersVo;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.presenter.WonderfulTopicDetailPresenter;

import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.user.UserServiceManager;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * A group title card: the card's title on the left and, on the right, its subtitle (such as
 * "更多"). When the card has an action URL, tapping the row opens it; a topic's like card (action
 * host "collect", resourceType 2024) instead likes the topic, or takes the like back, and tells the
 * topic page (RxBus 1008715 / 1008718 with the card's list position) so its count changes.
 */
public class GroupTitleOneView extends LinearLayout {

    private final TextView mTitle;
    private final TextView mSubTitle;
    private String mActionUrl;
    private UICard mCard;

    public GroupTitleOneView(Context context) {
        this(context, null);
    }

    public GroupTitleOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Padding is 16 dp on the sides, 12 on top and 8 at the bottom, scaled by density; at
        // density 3 that is 48, 36 and 24 px.
        int padding = (int) (16 * density);
        setPadding(padding, (int) (12 * density), padding, (int) (8 * density));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(0xFF1E1E1E);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the title whatever the subtitle leaves and ellipsizes it
        // there, so a long title never pushes the subtitle off the row.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSubTitle = new TextView(context);
        mSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mSubTitle.setTextColor(0xFF999999);
        mSubTitle.setSingleLine(true);
        addView(mSubTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // The collect check comes first, so a like URL is never routed as a page even
                // though it is not empty.
                if (WonderfulTopicDetailPresenter.isRingActionUrl(mActionUrl, "collect")) {
                    likeTopic(mCard);
                } else if (!TextUtils.isEmpty(mActionUrl)) {
                    Context context = getContext();
                    // A context that is not an Activity is passed on as null.
                    RingServiceManager.routeToPage(context instanceof Activity ? (Activity) context : null,
                            mActionUrl, "", 0, false, null);
                }
            }
        });
    }

    public void bindData(UICard card) {
        mTitle.setText(card.getTitle());
        mSubTitle.setText(card.getSubTitle());
        // GONE, rather than INVISIBLE, lets an empty subtitle take no space.
        mSubTitle.setVisibility(TextUtils.isEmpty(card.getSubTitle()) ? GONE : VISIBLE);
        mActionUrl = card.getActionUrl();
        mCard = card;
        // setOnClickListener made the row clickable, so each bind resets clickability from the
        // URL; a row with no action URL is not clickable.
        setClickable(!TextUtils.isEmpty(mActionUrl));
    }

    private void likeTopic(final UICard card) {
        // A logged-out user is sent to login and no request is made, so the tap must be repeated
        // afterwards.
        if (!UserServiceManager.isLoginSuccess()) {
            UserServiceManager.startLogin();
            return;
        }
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        UserOpersVo vo = new UserOpersVo();
        vo.setOutOPType("08");
        vo.setOutResourceType("2024");
        // The id is the resourceId query parameter of the bound action URL, and is null when that
        // parameter is absent.
        vo.setOutResourceId(Uri.parse(mActionUrl).getQueryParameter("resourceId"));
        // The state is captured at tap time, and the result flips it. For example, liked true
        // sends cancelThumbUp, and a matching reply sets collected to false.
        final boolean liked = card.isCollected();
        WeakHandler handler = new WeakHandler() {
            @Override
            public void handleMessage(Message msg) {
                // Only these two message codes change the card; any other message leaves the state
                // as it is and posts nothing.
                if (msg.what == 1008715 || msg.what == 1008718) {
                    card.setCollected(!liked);
                    RxBus.getInstance().post(msg.what, card.getCurPosition());
                }
            }
        };
        if (liked) {
            MusicActionHelper.cancelThumbUp(activity, vo, handler);
        } else {
            MusicActionHelper.thumbUp(activity, vo, handler);
        }
    }
}
