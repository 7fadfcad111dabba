/*
 * Hosts the ring-opening page. When its view is created it reads the launching activity's intent
 * extras, builds the presenter with them, wires the presenter to the view delegate and starts the
 * first load. The presenter is registered with RxBus while the view exists. It is unregistered in
 * onDestroyView, after the delegate has dropped its cached entry.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import pelmezo.mobilemusic.business.RingtoneOrderHelper;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class OpenRingNewFragment extends BaseMvpFragment<OpenRingNewFragmentDelegate> {
    private OpenRingNewFragmentPresenter mPresenter;
    private String mType;

    public String getType() {
        return mType;
    }

    private String mPageSource;

    @Override
    protected Class<OpenRingNewFragmentDelegate> getDelegateClass() {
        return OpenRingNewFragmentDelegate.class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("type");
            // The "type" extra may be sent as an int instead of a string, in which case
            // getStringExtra returns null. It is then read as an int and turned into text, so 10
            // becomes "10".
            if (mType == null && intent.hasExtra("type")) {
                mType = String.valueOf(intent.getIntExtra("type", 0));
            }
            mPageSource = intent.getStringExtra("pageSource");
            String text = intent.getStringExtra("text");
            mViewDelegate.showTongQuanTips(text);
            RingtoneOrderHelper.setActivityId(intent.getStringExtra("activityId"));
        }
        // The presenter is built after the extras are read because it takes mType and mPageSource.
        // If the intent is null, both stay null.
        mPresenter = new OpenRingNewFragmentPresenter(getActivity(), mViewDelegate, mType, mPageSource);
        mViewDelegate.setPresenter(mPresenter);
        RxBus.getInstance().init(mPresenter);
        mPresenter.loadData();
    }

    @Override
    public void onDestroyView() {
        if (mViewDelegate != null) {
            mViewDelegate.onDestory();
        }
        super.onDestroyView();
        RxBus.getInstance().destroy(mPresenter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
