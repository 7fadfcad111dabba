/*
 * Reads type, pageSource and activityId from the launch intent and builds an
 * OpenRingFragmentPresenter from them and the view delegate. The presenter is registered with
 * RxBus while the view exists and removed in onDestroyView. It is created in onViewCreated and
 * handed to the delegate in onStart, where setPresenter starts loading, so loading always follows
 * view creation.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zendarel.mvp.presenter.BaseMvpActivity;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class OpenRingFragment extends BaseMvpFragment<OpenRingFragmentDelegate> {

    private OpenRingFragmentPresenter mPresenter;
    private int mType;
    private String mPageSource;
    /**
     * Starts empty but takes whatever getStringExtra returns, which is null when the intent has no
     * activityId.
     */
    private String mActivityId = "";

    @Override protected Class<OpenRingFragmentDelegate> getDelegateClass() {
        return OpenRingFragmentDelegate.class;
    }

    public int getType() {
        return mType;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // Defaults to 1 when the intent has no "type"; a link's query gives it as text.
            mType = intent.getIntExtra("type", 1);
            // For a string extra "3", getIntExtra falls back to 1 and parseInt then sets 3; for
            // "abc" the 1 stays.
            if (intent.getStringExtra("type") != null) {
                try {
                    mType = Integer.parseInt(intent.getStringExtra("type"));
                } catch (NumberFormatException e) {
                    // Not a plain integer: keep the default read above.
                }
            }
            mPageSource = intent.getStringExtra("pageSource");
            mActivityId = intent.getStringExtra("activityId");
        }

        // If the intent was null, mType stays 0, not 1, pageSource stays null and activityId stays
        // empty.
        mPresenter = new OpenRingFragmentPresenter((BaseMvpActivity) getActivity(), mViewDelegate, mType, mPageSource, mActivityId);
        RxBus.getInstance().init(mPresenter);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().destroy(mPresenter);
    }

    @Override public void onStart() {
        super.onStart();
        mViewDelegate.setPresenter(mPresenter);
    }
}
