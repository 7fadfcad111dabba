/*
 * Footer view for a SpringView load-more gesture, built in code by getView and updated by the pull
 * callbacks. mFinishFresh is shared state. While it is false, the hint follows the drag and
 * onStartAnim shows the spinner; while it is true, every callback leaves the final text in place.
 * showIdle hides the spinner and resets the hint, and it runs after setup, at the start of a drag
 * and when loading ends.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import pelmezo.mobilemusic.ui.view.springview.BaseFooter;

/**
 * Load-more footer of a SpringView: a hint that follows the pull and a spinner while the next
 * page loads. Once {@link #setFinishFresh(boolean)} is set it only says that everything is
 * loaded.
 */
public class ScrollViewFooter extends BaseFooter {

    private final Context mContext;
    private TextView mHint;
    private ProgressBar mProgress;
    /**
     * Kept apart from the views, so a value set before getView runs is applied when the views are
     * built.
     */
    private boolean mFinishFresh;

    public ScrollViewFooter(Context context) {
        mContext = context;
    }

    /**
     * true when there is no further page. Applies to the view now shown and to any view built
     * later by setFooter.
     */
    public void setFinishFresh(boolean finishFresh) {
        mFinishFresh = finishFresh;
        showIdle();
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Sizes are given in dp and converted by truncating: 14dp at density 1.5 becomes 21
        // pixels.
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (14 * density);
        layout.setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(mContext);
        int size = (int) (18 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        layout.addView(mProgress, lp);
        mHint = new TextView(mContext);
        mHint.setTextSize(13);
        mHint.setTextColor(0xFF999999);
        layout.addView(mHint);
        showIdle();
        return layout;
    }

    private void showIdle() {
        // The views do not exist until getView runs, so setFinishFresh may be called earlier
        // without touching them.
        if (mHint == null) {
            return;
        }
        mProgress.setVisibility(View.GONE);
        mHint.setText(mFinishFresh ? "已经全部加载完毕" : "上拉加载更多");
    }

    @Override
    public void onPreDrag(View rootView) {
        showIdle();
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // Once everything is loaded, the final text stays during the drag. Otherwise true switches
        // the hint to the release prompt.
        if (!mFinishFresh) {
            mHint.setText(upORdown ? "松开加载更多" : "上拉加载更多");
        }
    }

    @Override
    public void onStartAnim() {
        if (!mFinishFresh) {
            mProgress.setVisibility(View.VISIBLE);
            mHint.setText("正在加载...");
        }
    }

    @Override
    public void onFinishAnim() {
        showIdle();
    }
}
