package pelmezo.mobilemusic.renascence.ui.view.mvc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.launch.RingServiceManager;

import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * A group title card: the card's title on the left and, on the right, its subtitle (such as
 * "更多"). When the card has an action URL, tapping the row opens it.
 */
public class GroupTitleOneView extends LinearLayout {

    private final TextView mTitle;
    private final TextView mSubTitle;
    private String mActionUrl;

    public GroupTitleOneView(Context context) {
        this(context, null);
    }

    public GroupTitleOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(padding, (int) (12 * density), padding, (int) (8 * density));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(0xFF1E1E1E);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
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
                if (!TextUtils.isEmpty(mActionUrl)) {
                    Context context = getContext();
                    RingServiceManager.routeToPage(context instanceof Activity ? (Activity) context : null,
                            mActionUrl, "", 0, false, null);
                }
            }
        });
    }

    public void bindData(UICard card) {
        mTitle.setText(card.getTitle());
        mSubTitle.setText(card.getSubTitle());
        mSubTitle.setVisibility(TextUtils.isEmpty(card.getSubTitle()) ? GONE : VISIBLE);
        mActionUrl = card.getActionUrl();
        setClickable(!TextUtils.isEmpty(mActionUrl));
    }
}
