/*
 * Drives the ring extraction loading page. Once the view is shown, it asks the presenter to load
 * and plays a ripple animation while waiting. The presenter answers through showLoadResult and
 * bindView. The page then shows either a no-result state with a rules button, or a voice or video
 * result fragment chosen by dataType, which bindView places in fl_load_result in place of the
 * animation area. Closing goes through onKeyDown, which asks that fragment whether its download
 * finished and may show a confirm dialog instead of letting the page close. Actions reach the
 * fragment as integer codes through operateFragment.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.bean.RingParseResultBean;
import pelmezo.mobilemusic.renascence.ui.construct.RingPickUpLoadConstruct;
import pelmezo.mobilemusic.renascence.ui.fragment.RingPickUpVideoFragment;
import pelmezo.mobilemusic.renascence.ui.fragment.RingPickUpVoiceFragment;
import pelmezo.mobilemusic.renascence.ui.presenter.RingPickUpLoadPresenter;
import pelmezo.mobilemusic.renascence.ui.view.widget.RadarAnimView;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;

/**
 * 铃声加载页
 */

public class RingPickUpLoadDelegate extends FragmentUIContainerDelegate implements RingPickUpLoadConstruct.View {

    @BindView(R.id.ll_anim_layout)
    RelativeLayout mAnimLayout;
    @BindView(R.id.rv_anim_view)
    RadarAnimView mRadarAnimView;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLayout;
    @BindView(R.id.tv_loading_title)
    TextView mLoadingTitle;
    @BindView(R.id.tv_loading_des)
    TextView mLoadingDes;
    @BindView(R.id.tv_rules_btn)
    TextView mRulesBtn;
    @BindView(R.id.fl_load_result)
    FrameLayout mResultLayout;
    @BindView(R.id.rl_titlebar_content)
    RelativeLayout mRlTitleRootView;
    @BindView(R.id.tv_title_txt)
    TextView mTitleText;
    private RingPickUpLoadPresenter mPresenter;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private Dialog mDialog;

    /**
     * Set true only at the end of showSuccessContent; onKeyDown reads it to decide whether leaving
     * needs confirmation.
     */
    private boolean isLoaded;//识别结果是否已加载
    /**
     * 2 selects the voice strings and RingPickUpVoiceFragment; any other value, including the
     * default 1, selects the video ones.
     */
    private int dataType = 1;//视频/语音

    /**
     * Finishes the activity only when onKeyDown allows it; when onKeyDown opens the confirm dialog
     * instead, the page stays open and the dialog's buttons decide.
     */
    @OnClick(R.id.rl_close_back)
    public void onCloseBtnClick(View view) {
        if (onKeyDown()) {
            getActivity().finish();
        }
    }

    public int getRootLayoutId() {
        return R.layout.activity_ring_pick_up_loading;
    }

    public void setPageBackground() {
    }

    /**
     * 初始化控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        // Tints the rules button drawable with the app theme colour so it follows the current
        // skin.
        mRulesBtn.setBackground(SkinChangeUtil.transform(BaseApplication.getApplication().getResources(),
                R.drawable.ring_btn_open, R.color.skin_color_app_theme, "skin_color_app_theme"));
        // Pushes the title bar down by the status bar height.
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), mRlTitleRootView);
        mRadarAnimView.setCanOnclick(false);//设置动画成无法点击状态
        mRulesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // dataType is read at click time, so the help page matches the latest setDataType
                // call.
                RingUtils.openExtractHelp(getActivity(),dataType);
            }
        });
    }

    @Override
    public void setPresenter(RingPickUpLoadConstruct.Presenter presenter) {
        // Any other presenter type is ignored and mPresenter stays null, so onViewShowCompleted
        // then never starts loading.
        if (presenter instanceof RingPickUpLoadPresenter) {
            mPresenter = (RingPickUpLoadPresenter) presenter;
        }
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // Loading starts only once the view is fully shown; results come back later through
        // showLoadResult and bindView.
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    public void setDataType(int item) {
        dataType = item;
        showTitleText();
    }

    private void showTitleText(){
        // mTitleText is null until the views are bound, so a call made earlier only stores
        // dataType and leaves the title unset.
        if (mTitleText!=null)
        mTitleText.setText(BaseApplication.getApplication().getString(dataType == 2 ?
                R.string.ring_pick_up_step_title2 : R.string.ring_pick_up_step_title));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showLoadResult(int resultType) {
        // Case 1 is the searching state: the ripple runs and the description and rules button are
        // hidden. Case 2 is the no-result state: the ripple stops, a refresh icon sits on a grey
        // circle, and the description and rules button appear. Any other value changes nothing.
        switch (resultType) {
            case 1:
                mRadarAnimView.setCenterImg(R.drawable.ring_icon_ringtone_co2);
                mRadarAnimView.setStopCenterCircleColor(0);
                mRadarAnimView.startRippleAnimation();
                mLoadingTitle.setText(BaseApplication.getApplication().
                        getString(dataType==2?R.string.ring_pick_up_loading_tips2:R.string.ring_pick_up_loading_tips));
                mLoadingDes.setVisibility(View.GONE);
                mRulesBtn.setVisibility(View.GONE);
                break;
            case 2:
                // Voice pages (dataType 2) get the audio hint on the rules button; all others get
                // the video hint.
                mRulesBtn.setText(BaseApplication.getApplication().getString(dataType==2?R.string.ring_pick_up_rules_btn_audio_tips:R.string.ring_pick_up_rules_btn_video_tips));
                mLoadingTitle.setText(BaseApplication.getApplication().getString(R.string.ring_pick_up_loading_no_result_tips));
                mRadarAnimView.setCenterImg(R.drawable.ring_icon_refresh);
                mRadarAnimView.setStopCenterCircleColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.color_e2e2e2));
                mRadarAnimView.stopRippleAnimation();
                mLoadingDes.setVisibility(View.VISIBLE);
                mRulesBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void bindView(RingParseResultBean.DataBean data) {
        // A result counts as usable only when it exists, is flagged recognised and has a non-empty
        // resource URL. For example, a recognised result with an empty URL still falls to the
        // no-result state.
        if(data==null||!data.isIsRecognized()||TextUtils.isEmpty(data.getResourceUrl())){
            showLoadResult(2);
        }else{
            showSuccessContent(data);
        }
    }

    private void showSuccessContent(RingParseResultBean.DataBean response) {
        // Cleared first, so if building the fragment throws, onKeyDown treats the page as not
        // loaded.
        isLoaded = false;//未加载显示
        if(response==null){
            showLoadResult(2);
            return;
        }
        response.getResourceUrl();
        // The result fragment is built from the activity's intent extras and given the parsed
        // result. It replaces whatever fl_load_result holds, so repeated results do not stack
        // fragments.
        FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
        if (dataType==2) {
            RingPickUpVoiceFragment voiceFragment = (RingPickUpVoiceFragment) RingPickUpVoiceFragment.newInstance(getActivity().getIntent().getExtras());
            voiceFragment.setDataResource(response);
            ft.replace(R.id.fl_load_result, voiceFragment).commit();
        } else {
            RingPickUpVideoFragment videoFragment = (RingPickUpVideoFragment) RingPickUpVideoFragment.newInstance(getActivity().getIntent().getExtras());
            videoFragment.setDataResource(response);
            ft.replace(R.id.fl_load_result, videoFragment).commit();
        }
        // The animation area is hidden and the result container shown in its place.
        mRadarAnimView.stopRippleAnimation();
        mResultLayout.setVisibility(View.VISIBLE);
        mAnimLayout.setVisibility(View.GONE);
        isLoaded = true;//加载显示
    }

    /**
     * Returns whether the page may close now. The dialog is requested only when a result is
     * loaded, the fragment reports its download unfinished and the network is up, and the return
     * value is exactly the negation of that. For example, loaded, not downloaded and online gives
     * the dialog and false; offline gives no dialog, clears the fragment's data and returns true.
     */
    public boolean onKeyDown() {
        boolean fragmentDownSuccess = getFragmentDownSuccess();
        boolean netActive = NetUtil.networkAvailable();
        showBreakDialog(isLoaded&&!fragmentDownSuccess&&netActive, fragmentDownSuccess);
        return !isLoaded||fragmentDownSuccess||!netActive;
    }

    /**
     * 弹框提示
     */
    private void showBreakDialog(boolean isShowDialog, final boolean downSuccess) {
        if (isShowDialog) {
            // The fragment gets code 0 before the dialog opens, and code 1 again if the dialog is
            // left without confirming, unless its download already succeeded.
            if (!downSuccess) {
                operateFragment(0);
            }
            // The message and confirm label depend on downSuccess. The first listener only
            // dismisses, while the second clears the fragment's data and leaves the page.
            mDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), "",
                    downSuccess ? BaseApplication.getApplication().getString(R.string.ring_pick_dialog_title_tips2)
                    : BaseApplication.getApplication().getString(R.string.ring_pick_dialog_title_tips),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            // mDialog is assigned before any button can be clicked, so it is set
                            // here.
                            mDialog.dismiss();
                            if (!downSuccess) {
                                operateFragment(1);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UEMAgent.onClick(v);
                            mDialog.dismiss();
                            clearDownData();
                            // Posts the close-edit-page event with true on the shared RxBus before
                            // the delayed finish.
                            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_CLOSE_RING_EDIT_PAGE, true);
                            RingUtils.finishDelayed(getActivity());
                        }
                    }, BaseApplication.getApplication().getString(R.string.dialog_cancel),
                    downSuccess ? BaseApplication.getApplication().getString(R.string.dialog_ok)
                            : BaseApplication.getApplication().getString(R.string.ring_pick_dialog_commit_btn_tips)
            );
            // Back press or touching outside cancels the dialog without a button click, so this
            // mirrors the first button and sends code 1.
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    LogUtil.d("devtag", "OnCancelListener");
                    if (!downSuccess) {
                        operateFragment(1);
                    }
                }
            });
        } else {
            // With no dialog, the fragment's data is cleared at once and the caller goes on to
            // close the page.
            clearDownData();
        }
    }

    private void clearDownData() {
        operateFragment(2);
    }

    /**
     * Delivers the code to whichever result fragment sits in fl_load_result; with no fragment, or
     * one of another type, nothing happens.
     */
    private void operateFragment(int type) {
        Fragment item = ((AppCompatActivity) getActivity()).getSupportFragmentManager().findFragmentById(R.id.fl_load_result);
        if (item != null) {
            if (item instanceof RingPickUpVoiceFragment) {
                ((RingPickUpVoiceFragment) item).showDialogOperate(type);
            } else if (item instanceof RingPickUpVideoFragment) {
                ((RingPickUpVideoFragment) item).showDialogOperate(type);
            }
        }
    }

    /**
     * Returns false when no result fragment is present, so a page without a result never counts as
     * downloaded.
     */
    private boolean getFragmentDownSuccess() {
        Fragment item = ((AppCompatActivity) getActivity()).getSupportFragmentManager().findFragmentById(R.id.fl_load_result);
        if (item != null) {
            if (item instanceof RingPickUpVoiceFragment) {
                return ((RingPickUpVoiceFragment) item).getDownStatus();
            } else if (item instanceof RingPickUpVideoFragment) {
                return ((RingPickUpVideoFragment) item).getDownStatus();
            }
        }
        return false;
    }
}
