/*
 * Drives a video pick-up screen around a parsed DataBean. onCreate builds a
 * RingPickUpVideoFragmentPresenter with type 1 and registers it with RxBus. The bean is passed to
 * the delegate in onCreate and again in onViewShowCompleted, so a bean set through setDataResource
 * after onCreate still reaches it. Video stops on both pause and stop. showDialogOperate maps a
 * dialog choice to cancelling, reloading, or cancelling and deleting the download. onDestroyView
 * clears the bean and tears down the delegate and presenter.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import android.os.Bundle;

import pelmezo.mobilemusic.bean.RingParseResultBean;
import pelmezo.mobilemusic.renascence.ui.presenter.RingPickUpVideoFragmentPresenter;
import pelmezo.mobilemusic.renascence.ui.view.delegate.RingPickUpVideoFragmentDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;
import com.zendarel.rx.rxbus.RxBus;

public class RingPickUpVideoFragment extends BaseMvpFragment<RingPickUpVideoFragmentDelegate> {

    private RingPickUpVideoFragmentPresenter mPresenter;
    private RingParseResultBean.DataBean mDataBean;

    public static RingPickUpVideoFragment newInstance(Bundle bundle) {
        RingPickUpVideoFragment fragment = new RingPickUpVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getIntent().getExtras();
        int type = 1;
        // The presenter gets the delegate and this fragment, and type is fixed at 1.
        mPresenter = new RingPickUpVideoFragmentPresenter(getActivity(), mViewDelegate, this, type);
        mViewDelegate.setPresenter(mPresenter);
        RxBus.getInstance().init(mPresenter);
        if (mViewDelegate != null) {
            // mDataBean may still be null if setDataResource has not been called, and
            // onViewShowCompleted passes it again.
            mViewDelegate.setDataBean(mDataBean);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewDelegate != null) {
            mViewDelegate.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mViewDelegate != null) {
            mViewDelegate.stopPlayVideo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mViewDelegate != null) {
            // Stops again in onStop after onPause, with the same null check on the delegate.
            mViewDelegate.stopPlayVideo();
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

    /**
     * 0 cancels the download, 1 reloads it, and 2 cancels and then deletes the downloaded data.
     * Any other value does nothing. Each step silently skips when no presenter exists.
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
     * Gives false when there is no delegate, otherwise whatever the delegate reports.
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
        return RingPickUpVideoFragmentDelegate.class;
    }

    @Override
    public void onDestroyView() {
        // Clears the bean, then destroys the delegate, then destroys and unregisters the
        // presenter, all before the framework's own view teardown.
        mDataBean = null;
        if(mViewDelegate != null) {
            mViewDelegate.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.destroy();
            RxBus.getInstance().destroy(mPresenter);
        }
        super.onDestroyView();
    }

}
