/*
 * Shows the result of a ring recognition as an audio clip, with a cover, a description, a play
 * button with a ring progress bar and a button to make a ring from it. The bean from setDataBean
 * goes to the presenter, which reports progress, failure and success back. The presenter runs
 * playback entirely: a play click passes it the stored path, and it drives setPlayProgressMax,
 * setPlayProgressValue and setPlayBtnView. A full-screen loading dialog, created once and reused,
 * is shown and hidden through the activity's UI thread.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.bean.RingParseResultBean;
import pelmezo.mobilemusic.renascence.ui.construct.RingPickUResultConstruct;
import pelmezo.mobilemusic.ui.view.MyDownProgressBar;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.util.RingUtils;

import com.google.common.base.Preconditions;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;

public class RingPickUpVoiceFragmentDelegate extends FragmentUIContainerDelegate implements RingPickUResultConstruct.View {
    @BindView(R.id.tv_ring_des)
    TextView mRingDes;
    @BindView(R.id.tv_retry_load_btn)
    TextView mRetryLoad;
    @BindView(2131493929)
    TextView mMadeVoiceBtn;
    @BindView(R.id.pb_load)
    MyDownProgressBar mProgressBar;
    @BindView(R.id.bar_ring_play)
    RingProgressBar mRingProgressBar;
    @BindView(R.id.img_ring_play)
    ImageView mPlayButtion;
    @BindView(R.id.iv_ring_bg)
    ImageView mRingBg;
    /**
     * Empty until loadSuccessView stores the path; onDestory sets it to null.
     */
    private String mVoiceUrl = "";
    private Drawable icon_play_88;
    private Drawable icon_pause_88;
    private RingPickUResultConstruct.Presenter mPresenter;
    private Dialog fullLoadingDialog;
    private RingParseResultBean.DataBean mDataBean;

    public int getRootLayoutId() {
        return R.layout.fragment_ring_pick_up_result_voice;
    }

    public void setPageBackground() {

    }

    /**
     * Passes whatever path is stored; the button stays unclickable until loadSuccessView.
     */
    @OnClick(R.id.img_ring_play)
    public void onPlayClick(View v) {
        mPresenter.playVoicePathClick(mVoiceUrl);
    }

    @OnClick(R.id.tv_retry_load_btn)
    public void onRetryLoadClick(View view) {
        mPresenter.reLoadData();
    }

    /**
     * Uses the description text as the title, or an empty string when the view is not bound.
     */
    @OnClick(2131493929)
    public void onMadeBtnClick(View view) {
        String title = mRingDes != null ? mRingDes.getText().toString() : "";
        mPresenter.jumpToMade(mVoiceUrl, title);
    }

    /**
     * Play stays unclickable until loadSuccessView. setDataResource dereferences mPresenter, so
     * setPresenter must run first when the bean is recognized.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        mPlayButtion.setClickable(false);
        initSkin();
        loadStatusView(true);
        setDataResource(mDataBean);
    }

    private void initSkin() {
        SkinManager.getInstance().applySkin(mProgressBar, true);
        icon_play_88 = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.icon_play_88, "skin_MGHighlightColor");
        icon_pause_88 = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.icon_pause_88, "skin_MGHighlightColor");

        int color = SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme");
        mRingProgressBar.setRingProgressColor(color);
        mProgressBar.setTextColor(color);
    }

    public void setDataBean(RingParseResultBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    /**
     * Skips null or unrecognized beans. Otherwise it requests the resource, shows the description,
     * and loads the cover when one is set, with a fallback drawable on error and no placeholder.
     * Both initWidget and onViewShowCompleted call it.
     */
    private void setDataResource(RingParseResultBean.DataBean dataBean) {
        if (dataBean != null && dataBean.isIsRecognized()) {
            mPresenter.loadData(dataBean.getResourceUrl());
            mRingDes.setText(dataBean.getDescription());
            if (!TextUtils.isEmpty(dataBean.getCover())) {
                MiguImgLoader
                        .with(BaseApplication.getApplication())
                        .load(dataBean.getCover())
                        .error(R.drawable.ring_tone_load)
                        .into(mRingBg);
            }
        }
    }

    @Override
    public void setPresenter(RingPickUResultConstruct.Presenter presenter) {
        if (presenter != null) {
            mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    /**
     * true shows the download bar and hides retry; false does the reverse. In both cases the make
     * button stays disabled until a load succeeds.
     */
    @Override
    public void loadStatusView(boolean status) {
        mRetryLoad.setVisibility(status ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(status ? View.VISIBLE : View.GONE);
        setMakeBtnStatus(true);
    }

    /**
     * Resets to the play icon with a hidden, zeroed ring before enabling the button, so a new
     * result never starts in a playing state.
     */
    @Override
    public void loadSuccessView(String voiceUrl) {
        mVoiceUrl = voiceUrl;
        setPlayBtnView(false);
        mPlayButtion.setClickable(true);
        mRetryLoad.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        setMakeBtnStatus(false);
    }

    /**
     * Progress that arrives while the bar is hidden, as after a failure, restores the bar and
     * hides retry.
     */
    @Override
    public void loadProgressView(int progress) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                loadStatusView(true);
            }
        }
    }

    /**
     * true picks the ordered drawable, marks the button selected and disables it; false picks the
     * theme-tinted open drawable and enables it.
     */
    public void setMakeBtnStatus(boolean status) {
        Drawable drawable;
        if (status) {
            drawable = ContextCompat.getDrawable(BaseApplication.getApplication(), R.drawable.ring_btn_ordered);
        } else {
            drawable = SkinChangeUtil.transform(BaseApplication.getApplication().getResources(), R.drawable.ring_btn_open, R.color.skin_color_app_theme, "skin_color_app_theme");
        }
        mMadeVoiceBtn.setBackground(drawable);
        mMadeVoiceBtn.setSelected(status);
        mMadeVoiceBtn.setEnabled(!status);
    }

    @Override
    public void setPlayProgressMax(int max) {
        if (mRingProgressBar != null) {
            mRingProgressBar.setMax(max);
        }
    }

    @Override
    public void setPlayProgressValue(int progress) {
        if (mRingProgressBar != null) {
            mRingProgressBar.setProgress(progress);
        }
    }

    /**
     * true shows the ring bar with the pause icon. false hides the bar, shows the play icon and
     * resets progress to 0, so the next playback starts from an empty ring.
     */
    @Override
    public void setPlayBtnView(boolean isPlaying) {
        if (mRingProgressBar != null) {
            mRingProgressBar.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
        if (mPlayButtion != null) {
            mPlayButtion.setImageDrawable(isPlaying ? icon_pause_88 : icon_play_88);
        }
        if (!isPlaying) {
            setPlayProgressValue(0);
        }
    }

    /**
     * Posting to the UI thread lets this be called from any thread. The dialog is built on first
     * use and shown only when not already showing, so repeated calls reuse the one dialog.
     */
    @Override
    public void showFullLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(fullLoadingDialog == null) {
                    fullLoadingDialog = MiguDialogUtil.showLoadingTipFullScreen(getActivity(), BaseApplication.getApplication().getString(R.string.ring_change_code_loading_tips), "");
                }
                if(!fullLoadingDialog.isShowing()){
                    fullLoadingDialog.show();
                }
            }
        });
    }

    /**
     * Dismisses the dialog but keeps it, so the next showFullLoading reuses it; a call before any
     * show does nothing.
     */
    @Override
    public void hideFullLoading() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(fullLoadingDialog != null){
                    fullLoadingDialog .dismiss();
                }
            }
        });

    }
    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        setDataResource(mDataBean);
    }

    /**
     * Reports whether RingUtils finds a file at the loaded path.
     */
    @Override
    public boolean getDownStatus() {
        return RingUtils.isRingFileExists(mVoiceUrl, false);
    }

    /**
     * Drops both icons and the stored path.
     */
    public void onDestory() {
        icon_play_88 = null;
        icon_pause_88 = null;
        mVoiceUrl = null;
    }
}
