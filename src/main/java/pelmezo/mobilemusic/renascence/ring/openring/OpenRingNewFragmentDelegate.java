/*
 * Renders the ring-opening page and forwards taps to the presenter. bindData picks one product
 * entry from the loaded bean by page type, keeps it in detailData and fills the image, texts,
 * price row, notice block and open button from it. A tap on the open button later hands that same
 * entry back to the presenter. The presenter arrives through setPresenter and drives the view
 * through the contract methods, which also pass payment and fallback navigation to
 * RingtoneOrderHelper.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.bean.OpenRingNewBean;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.renascence.ui.view.delegate.BaseDelegate;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.design.navigation.CustomTitleBar;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;
import java.util.Locale;

public class OpenRingNewFragmentDelegate extends BaseDelegate implements OpenRingNewFragmentContract.View {
    @BindView(R2.id.skin_custom_bar)
    CustomTitleBar mCustomBar;
    @BindView(R2.id.open_empty_view_new)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.tv_open)
    TextView tv_open;
    @BindView(R2.id.iv_ring_open_new)
    ImageView iv_open_ring_new;
    @BindView(R2.id.tv_ring_type)
    TextView tv_ring_type;
    @BindView(R2.id.tv_ring_notice)
    TextView tv_ring_notice;
    @BindView(R2.id.tv_ring_price)
    TextView tv_ring_price;
    @BindView(R2.id.tv_ring_price_unit)
    TextView tv_ring_price_unit;
    @BindView(R2.id.tv_open_notice_title)
    TextView tv_open_notice_title;
    @BindView(R2.id.tv_open_notice_content)
    TextView tv_open_notice_content;
    @BindView(R2.id.tv_permission_title)
    TextView tv_permission_title;
    @BindView(R2.id.tv_permission_content)
    TextView tv_permission_content;
    @BindView(R2.id.ll_ring_price)
    LinearLayout ll_ring_price;
    @BindView(R2.id.tv_tong_quan_tips)
    TextView tvTongQuanTips;
    private OpenRingNewFragmentContract.Presenter mPresenter;

    /**
     * Tapping the error or empty placeholder retries the default load. Taps that come before
     * setPresenter are ignored.
     */
    @OnClick(R2.id.open_empty_view_new)
    void onEmptyClick() {
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    /**
     * Product entry chosen by the last bindData. It is null before data arrives, for an
     * unrecognised page type, and after onDestory.
     */
    private OpenRingNewBean.RemoteData.DetailData detailData = null;

    @OnClick(R2.id.tv_open)
    void openFunction() {
        // 999: no network available
        if (NetUtil.checkNetWork() == 999) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
        } else if (RingtoneOrderHelper.checkLoginAndPhone()) {
            mPresenter.openFunction(detailData);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        if (mCustomBar != null) {
            mCustomBar.setBackImgSrc(com.zendarel.design.R.drawable.skin_icon_back_co2);
            mCustomBar.setTitleTxtColor(BaseApplication.getApplication().getResources().getColor(R.color.color_1e1e1e));
            // The divider shows only when the stored pure-skin name is exactly "default". A null
            // or empty name hides it.
            mCustomBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
            mCustomBar.setBackActionOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    UEMAgent.onClick(v);
                    // The back arrow records the click and then finishes the whole host activity.
                    getActivity().finish();
                }
            });
        }

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_open_ring_new;
    }

    @Override
    public void setPresenter(OpenRingNewFragmentContract.Presenter presenter) {
        // A null presenter is ignored, so any earlier one stays in place.
        if (presenter != null) {
            mPresenter = presenter;
        }
    }

    @Override
    public void setTitleBar(UICard uiCard) {
        // The title is applied only while the activity is still usable and the card has a
        // non-empty title. Otherwise the current title stays.
        if (Utils.isUIAlive(getActivity()) && uiCard != null) {
            if (mCustomBar != null) {
                if (!TextUtils.isEmpty(uiCard.getTitle()))
                    setCustomBarTitle(uiCard.getTitle());
            }
        }
    }

    @Override
    public void bindData(OpenRingNewBean ringOpenBean) {
        // detailData is reset first so that a previous entry is never reused when the new bean has
        // no match.
        detailData = null;
        if (ringOpenBean != null && ringOpenBean.getRemoteData() != null) {
            String pageType = ringOpenBean.getRemoteData().getPageType();
            // The page type selects the entry: "20" uses getCrbt, "10" uses getVrbt and "30" uses
            // getVrbtFoundaMember. Any other value leaves detailData null and the views unchanged.
            if (TextUtils.equals(pageType, "20")) {
                setCustomBarTitle(BaseApplication.getApplication().getString(R.string.open_audio_ring_title));
                detailData = ringOpenBean.getRemoteData().getCrbt();
            } else if (TextUtils.equals(pageType, "10")) {    //视频彩铃开通
                setCustomBarTitle(BaseApplication.getApplication().getString(R.string.open_video_ring_title));
                detailData = ringOpenBean.getRemoteData().getVrbt();
            } else if (TextUtils.equals(pageType, "30")){ //视频彩铃开通(会员基础版)
                setCustomBarTitle(BaseApplication.getApplication().getString(R.string.open_video_member_base_ring_title));
                detailData = ringOpenBean.getRemoteData().getVrbtFoundaMember();
                // Only the "30" page fills the privilege block. setUserRights also hides
                // tv_ring_notice, so the subtitle text that bindViewWithData writes later stays
                // invisible on that page.
                setUserRights(detailData);
            }

            if (detailData != null) {
                // When an entry exists, this formatted title replaces the per-type title set
                // above. The per-type title remains only when the chosen entry is null.
                setCustomBarTitle(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.open_ring_page_title), detailData.getTitle()));
                bindViewWithData(detailData);
            }
        }
    }

    private void setCustomBarTitle(String title) {
        if (mCustomBar != null) {
            mCustomBar.setTitleTxt(title);
        }
    }

    /**
     * Copies one entry into the views. Fields missing from the entry leave some views as they
     * were: subtitles and price unit are written only when present, and the button text and state
     * change only when a button title is given.
     */
    private void bindViewWithData(OpenRingNewBean.RemoteData.DetailData detailData) {
        if (detailData != null) {
            this.detailData = detailData;
            MiguImgLoader.with(BaseApplication.getApplication())
                    .load(detailData.getPicUrl())
                    .placeholder(R.color.color_f3f3f3)
                    .into(iv_open_ring_new);

            tv_ring_type.setText(detailData.getTitle());

            if (detailData.getSubTitle() != null && detailData.getSubTitle().size() > 0) {
                StringBuilder stringBuilder = getStringBuilder(detailData.getSubTitle());
                tv_ring_notice.setText(stringBuilder);
            }

            // An empty price hides the whole price row, unit included.
            if (!TextUtils.isEmpty(detailData.getPrice())) {
                tv_ring_price.setText(detailData.getPrice());
                ll_ring_price.setVisibility(View.VISIBLE);
            } else {
                ll_ring_price.setVisibility(View.GONE);
            }

            if (detailData.getPriceUnit() != null) {
                tv_ring_price_unit.setText(detailData.getPriceUnit());
            }

            if (!TextUtils.isEmpty(detailData.getButtonTitle())) {
                tv_open.setText(detailData.getButtonTitle());
                // Status "1" marks the product as already opened and disables the button. Any
                // other value, null included, keeps the button active.
                setOpenBtnStatus(TextUtils.equals(detailData.getStatus(),"1"));
            }

            // The notice title and content are shown or hidden together, depending on whether
            // there are any business description lines.
            if (detailData.getBusinessDes() != null && detailData.getBusinessDes().size() > 0) {
                tv_open_notice_title.setVisibility(View.VISIBLE);
                tv_open_notice_content.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = getStringBuilder(detailData.getBusinessDes());
                tv_open_notice_content.setText(stringBuilder);
            } else {
                tv_open_notice_title.setVisibility(View.GONE);
                tv_open_notice_content.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first privilege line becomes the heading and the remaining lines, if any, form the body.
     * With only one line, the body keeps its earlier visibility. The first element is removed from
     * the list that getPrivilegeIntro returned.
     */
    private void setUserRights(OpenRingNewBean.RemoteData.DetailData vrbtFoundaMember) {
        if(vrbtFoundaMember!=null && vrbtFoundaMember.getPrivilegeIntro()!=null && vrbtFoundaMember.getPrivilegeIntro().size()>0){
            tv_permission_title.setVisibility(View.VISIBLE);
            List<String> privilegeIntro = vrbtFoundaMember.getPrivilegeIntro();
            tv_permission_title.setText(privilegeIntro.get(0));
            privilegeIntro.remove(0);
            if (privilegeIntro.size()>0){
                StringBuilder stringBuilder = getStringBuilder(privilegeIntro);
                tv_permission_content.setVisibility(View.VISIBLE);
                tv_permission_content.setText(stringBuilder);
            }
        }
        // This runs even when there is no privilege data, so the "30" page never shows the
        // subtitle notice.
        tv_ring_notice.setVisibility(View.GONE);
    }

    /**
     * An opened product gets the fixed ordered background and a selected, disabled button.
     * Otherwise the open background is tinted with the theme colour of the current skin and the
     * button is enabled.
     */
    public void setOpenBtnStatus(boolean alreadyOpened) {
        Drawable bg = alreadyOpened ? ContextCompat.getDrawable(BaseApplication.getApplication(), R.drawable.ring_btn_ordered) :
                SkinChangeUtil.transform(BaseApplication.getApplication().getResources(), R.drawable.ring_btn_open, R.color.skin_color_app_theme, "skin_color_app_theme");
        tv_open.setBackground(bg);
        tv_open.setSelected(alreadyOpened);
        tv_open.setEnabled(!alreadyOpened);
    }

    public void showTongQuanTips(String text) {
        if (tvTongQuanTips != null) {
            if (!TextUtils.isEmpty(text)) {
                tvTongQuanTips.setText(text);
                tvTongQuanTips.setVisibility(View.VISIBLE);
            } else {
                tvTongQuanTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void openSuccessBtnStatus() {
        if (tv_open != null) {
            // Called after a successful open. The label is set directly here instead of coming
            // from detailData.
            tv_open.setText("已开通");
            setOpenBtnStatus(true);
        }
    }

    private Dialog successDialog;

    public void showSuccessDialog() {
        // The dialog is built once and reused on later calls, so its text and listener are fixed
        // when it is first created.
        if (successDialog == null) {
            final String crbtString = BaseApplication.getApplication().getString(R.string.vrbt_open_success);
            IEvent eventListener = new IEvent() {
                public void Event(final Dialog dialog, EventHelper helper) {
                    helper.setText(dialog, R.id.tv_describe, crbtString);
                    helper.setOnCilckListener(dialog, R.id.tv_do, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            UEMAgent.onClick(v);
                            // Closing the dialog also finishes the host activity, unless the
                            // activity is already finishing.
                            if (dialog != null) {
                                dialog.dismiss();
                                Activity activity = getActivity();
                                if (activity != null && !activity.isFinishing()) {
                                    getActivity().finish();
                                }
                            }
                        }
                    });
                }
            };
            successDialog = new MiguDialogBuilder(getActivity(), R.style.liuliang_dialog)
                    .setContentView(R.layout.migu_one_choice_dialog_open_crbt_success_or_fail)
                    .setCanceledOnTouchOutside(true)
                    .setListener(eventListener)
                    .create();
        }
        successDialog.show();
    }

    @Override
    public void showEmptyLayout(final int type) {
        if (mEmptyLayout != null) {
            // The update is posted to the UI thread so errors can be reported from any thread.
            // type is final so the runnable can capture it.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mEmptyLayout.setErrorType(type);
                }
            });
        }
    }

    @Override
    public void goToOpenVideoNotOneKeyVrbtFunc() {
        // The host activity is handed to RingtoneOrderHelper, which opens the fallback
        // ring-opening page.
        RingtoneOrderHelper.openRingOpenPage(getActivity());
    }

    @Override
    public void showVideoPayCommitDialog(String productCode) {
        // The product code from the presenter is passed straight to the payment dialog.
        RingtoneOrderHelper.showPayDialog(getActivity(), productCode);
    }

    @NonNull
    private StringBuilder getStringBuilder(List<String> businessDes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : businessDes) {
            if (!TextUtils.isEmpty(s)) {
                stringBuilder.append(s).append("\n");
            }
        }
        return stringBuilder;
    }

    /**
     * Called by the fragment before its view is destroyed, to drop the held entry.
     */
    public void onDestory() {
        if (detailData != null) {
            detailData = null;
        }
    }
}
