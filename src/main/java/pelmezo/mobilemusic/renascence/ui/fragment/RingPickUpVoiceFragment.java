/*
 * Drives the voice pick-up screen with a RingPickUpVoiceFragmentPresenter of type 1, registered
 * with RxBus from onCreate until onDestroyView. The DataBean given to setDataResource reaches the
 * delegate in onCreate and again in onViewShowCompleted, so a bean set after creation is still
 * delivered. onPause pauses voice playback through the presenter. showDialogOperate turns a dialog
 * choice into cancelling, reloading, or cancelling and deleting the download.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.bean.RingParseResultBean;
import pelmezo.mobilemusic.renascence.ui.presenter.RingPickUpVoiceFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingPickUpVoiceFragmentDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class RingPickUpVoiceFragment extends BaseMvpFragment<RingPickUpVoiceFragmentDelegate> {

    private RingPickUpVoiceFragmentPresenter mPresenter;
    private RingParseResultBean.DataBean mDataBean;

    public static RingPickUpVoiceFragment newInstance(Bundle bundle) {
        RingPickUpVoiceFragment fragment = new RingPickUpVoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getIntent().getExtras();
        int type = 1;
        mPresenter = new RingPickUpVoiceFragmentPresenter(getActivity(), mViewDelegate, this, type);
        mViewDelegate.setPresenter(mPresenter);
        RxBus.getInstance().init(mPresenter);
        // mDataBean is null here unless setDataResource ran before onCreate.
        if (mViewDelegate != null) {
            mViewDelegate.setDataBean(mDataBean);
        }
    }

    public void setDataResource(RingParseResultBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        if (mViewDelegate != null) {
            mViewDelegate.setDataBean(mDataBean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPresenter != null){
            // Voice playback is paused through the presenter, not the delegate, and only when a
            // presenter exists.
            mPresenter.voicePausePlay();
        }
    }

    /**
     * 0 cancels the download, 1 reloads it, and 2 cancels before deleting the downloaded data.
     * Other values are ignored.
     */
    public void showDialogOperate(int type){
        switch (type){
            case 0:
                stopDown();
                break;
            case 1:
                againDown();
                break;
            case 2:
                stopDown();
                deleteDownData();
                break;
            default:
                break;
        }
    }

    private void stopDown(){
        if(mPresenter != null){
            mPresenter.cancleDown();
        }
    }

    private void againDown(){
        if(mPresenter != null){
            mPresenter.reLoadData();
        }
    }

    private void deleteDownData(){
        if(mPresenter != null) {
            mPresenter.deleteDownData();
        }
    }

    /**
     * Gives false when there is no delegate, otherwise the delegate's own download status.
     */
    public boolean getDownStatus(){
        if(mViewDelegate != null){
            return mViewDelegate.getDownStatus();
        }else{
            return false;
        }
    }

    @Override
    protected Class getDelegateClass() {
        return RingPickUpVoiceFragmentDelegate.class;
    }


    @Override
    public void onDestroyView() {
        // Here the presenter is destroyed and unregistered before the delegate's onDestory, the
        // opposite order to the video pick-up screen.
        mDataBean = null;
        if (mPresenter != null) {
            mPresenter.destroy();
            RxBus.getInstance().destroy(mPresenter);
        }

        if(mViewDelegate != null) {
            mViewDelegate.onDestory();
        }
        super.onDestroyView();
    }

}
