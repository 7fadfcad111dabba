/*
 * Sizes a comment panel's container to a height of three quarters of the screen width. It posts a
 * comment page event when the edit bar is tapped, and lets callers hide or show the close button,
 * edit bar and comment view.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.launch.RingServiceManager;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

public class VideoRingCommentDelegate extends BaseDelegate {
    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.comment)
    RelativeLayout comment;

    @BindView(R.id.close)
    TextView close;

    @BindView(R.id.edit)
    LinearLayout edit;
    @Override
    public int getRootLayoutId() {
        return R.layout.video_ring_comment_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        int width = DisplayUtil.getScreenWidth(getActivity().getResources());
        // Rounded to the nearest pixel: a 1080 px wide screen gives 0.75 × 1080 + 0.5 = 810.5,
        // which the cast cuts to 810.
        int height = (int)(0.75f * width + 0.5f);
        container.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, height));
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                RingServiceManager.postCommentPageEvent(3);
            }
        });
    }

    public RelativeLayout getContainer() {
        return container;
    }

    public void hideView() {
        comment.setVisibility(View.GONE);
        close.setVisibility(View.GONE);
        // INVISIBLE keeps the edit bar's space in the layout, while comment and close collapse;
        // showView restores close and edit but leaves comment hidden.
        edit.setVisibility(View.INVISIBLE);
    }

    public void showView() {
        close.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
    }
}
