package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.bean.searchbean.AmberSearchCommonBean;
import pelmezo.mobilemusic.renascence.ui.presenter.RingVoiceOrderPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingVoiceOrderFragmentDelegate;

import com.zendarel.bizz_v2.constants.BizzIntentKey;
import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

import org.greenrobot.eventbus.EventBus;

public class RingVoiceOrderFragment extends BaseMvpFragment<RingVoiceOrderFragmentDelegate> {

    private RingVoiceOrderPresenter mRingVoiceOrderPresenter;
    private String titleName ;
    /**
     * Argument key whose boolean is read into isBack and handed to the presenter.
     */
    public final static String KEY_ACTIVITY_FINISH_BACK = "isBack";
    public final static String RING_VOICE_ID = "id";
    private String productId;
    private String copyrightId;
    private String resourceType;
    private String logId;
    private boolean isBack;
    private AmberSearchCommonBean amberSearchCommonBean;
    private String activityId;
    public static RingVoiceOrderFragment newInstance(Bundle bundle) {
        RingVoiceOrderFragment newInstance = new RingVoiceOrderFragment();
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every string field stays null rather than "", and isBack stays false,
        // which is what the presenter then receives.
        Bundle extras = getArguments();
        if(extras != null){
            titleName = extras.getString("titleName", "");
            productId = extras.getString("productId", "");
            copyrightId = extras.getString("copyrightId", "");
            resourceType = extras.getString("resourceType", "");
            logId = extras.getString("logId", "");
            isBack = extras.getBoolean(KEY_ACTIVITY_FINISH_BACK, false);
            // Optional; it is handed to the presenter through setAmberSearch only when present.
            amberSearchCommonBean = (AmberSearchCommonBean) extras.getSerializable(BizzIntentKey.BUNDLE_AMBERBEAN);
            activityId = extras.getString("activityId","");
        }
        mRingVoiceOrderPresenter = new RingVoiceOrderPresenter(getActivity(),RingVoiceOrderFragment.this,mViewDelegate,getFragmentManager(),
                productId,copyrightId,resourceType,logId,titleName,isBack,activityId);
        if(amberSearchCommonBean != null){
            mRingVoiceOrderPresenter.setAmberSearch(amberSearchCommonBean);
        }
        mViewDelegate.setPresenter(mRingVoiceOrderPresenter);
        // EventBus register throws if the presenter declares no @Subscribe method, and it must be
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(mRingVoiceOrderPresenter);
        RxBus.getInstance().init(mRingVoiceOrderPresenter);
        RxBus.getInstance().init(mViewDelegate);
    }

    @Override
    protected Class getDelegateClass() {
        return RingVoiceOrderFragmentDelegate.class;
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // Requires onCreate to have built the presenter before the view is shown.
        mRingVoiceOrderPresenter.loadData();
    }

    @Override
    public void onPause() {
        // Music is stopped before super.onPause, while the fragment is still in its resumed state.
        mRingVoiceOrderPresenter.stopRingMusic();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Removes the delegate and presenter from RxBus and the presenter from EventBus, mirroring
        // the three registrations in onCreate.
        super.onDestroyView();
        RxBus.getInstance().destroy(mViewDelegate);
        RxBus.getInstance().destroy(mRingVoiceOrderPresenter);
        EventBus.getDefault().unregister(mRingVoiceOrderPresenter);
    }
}
