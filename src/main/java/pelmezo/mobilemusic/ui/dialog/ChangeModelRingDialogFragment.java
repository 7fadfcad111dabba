/*
 * Small dialog anchored top-right that either offers to switch the app between ring mode and music
 * mode or confirms that a switch has happened. Its text comes from a PatternDetail, passed in
 * through setModelData or fetched by RbtPatternSwitchLoader in initData.
 * checkChangeModelSwitchInfo picks one of three layouts and keeps the built-in text when no data
 * is available. Server style lists color chosen substrings of titles and buttons. The chained
 * setters feed the margins, lifecycle and flags that initWindow and initData read, so they must be
 * set before those run. Pressing the switch button sets isChange, so dismissing the dialog then
 * finishes the host activity.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.util.RingPreferences;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.libary.net.RbtPatternSwitchLoader;
import com.zendarel.libary.net.bean.ContentStyle;
import com.zendarel.libary.net.bean.Detail;
import com.zendarel.libary.net.bean.PatternDetail;
import com.zendarel.libary.net.bean.RbtPatternSwitchResult;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩铃，mini 模式切换提示
 *
 */
public class ChangeModelRingDialogFragment extends RingBaseDialogFragment {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_desc_msg1)
    TextView tvDesc1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc_msg2)
    TextView tvDesc2;
    @BindView(R.id.tv_change_btn)
    TextView tvChangeBtn;
    @BindView(R.id.tv_commit_btn)
    TextView tvOkBtn;

    @BindView(R.id.tv_create_icon)
    TextView tvCreateIconBtn;

    @BindView(R.id.tv_retry_btn)
    TextView tvRetryBtn;

    /**
     * Set only by the switch button; onDismiss finishes the host activity when it is true.
     */
    private boolean isChange;
    /**
     * Raw window offsets from the right and top edges, in pixels; 0 means the defaults in
     * initWindow are used.
     */
    private int marginX;
    private int marginY;
    /**
     * 切换成功之后的提示
     */
    private boolean showChangedTips = false;

    /**
     * Handed to loader.loadData; it stays null unless setILifeCycle was called.
     */
    private ILifeCycle mILifeCycle;

    private ChangeListener mChangeListener;


    /**
     * Read from RingServiceManager.isNativeRingModule while the switch prompt is built, and used
     * on click to pick the direction. It stays false in the changed-tips layout, where the switch
     * button is hidden.
     */
    private boolean isSpecialMadel = false;


    /**
     * 获取dialog工厂
     */
    public static ChangeModelRingDialogFragment create() {
        return new ChangeModelRingDialogFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_change_model_dialog_layout;
    }

    @Override
    protected int getAnimId() {
        return 0;
    }

    @Override
    protected void initWindow(Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Because of the top-right gravity, lp.x counts from the right edge and lp.y from the top.
        // For example, marginX 0 and marginY 0 give a 6dp right gap and a 40dp top gap.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        int dp6 = DisplayUtil.dip2px(6);
        int statusHeight = DisplayUtil.dip2px(40);
        lp.x = marginX == 0 ? dp6 : marginX;//距离右边间距
        lp.y = marginY == 0 ? statusHeight : marginY;//距离顶部间距
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }


    @Override
    protected void initView() {
        super.initView();
        SkinManager.getInstance().applySkin(tvChangeBtn, true);

        tvOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // The confirm button is visible only in the changed-tips layout; it stores the
                // change-success-tips flag in RingPreferences before closing.
                saveShowFlags();
                close();
            }
        });
        tvChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
///////////////////////////////////////切换模式///////////////////////////////////////////////
                MusicActionHelper.prepareSwitchMode();
                //首页推荐页面需要切换模式时
                MusicActionHelper.switchHomeRecommendMode();
                //娱乐模式开启时退出娱乐模式
                MusicActionHelper.exitEntertainmentMode();
                Bundle bundle = new Bundle();
                bundle.putString("from", "ringButton");
                // In ring mode the button switches back to the music main page; otherwise it
                // switches into the ring module.
                if (isSpecialMadel) {
                    RingServiceManager.switchToMusicMain(bundle);
                } else {
                    RingServiceManager.switchToRingModule(bundle);
                }
                // isChange must be set before dismiss so that onDismiss sees it and finishes the
                // activity.
                isChange = true;
                if (mChangeListener != null) {
                    mChangeListener.changeBtnListener();
                }
                dismiss();
            }
        });
        tvRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // isCanRetryClick is true only after a failed or empty load and is cleared before
                // the new request, so repeated taps cannot start overlapping loads.
                if (isCanRetryClick) {
                    // 点击重试
                    setLLContentViewVisible(false);
                    isCanRetryClick = false;
                    getPatternSwitchData();
                }
            }
        });
        tvCreateIconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts on RxBus under the event code below with an empty payload; this dialog
                // does nothing else for the tap.
                UEMAgent.onClick(view);
                //制作彩印
                RxBus.getInstance().post(20000015L,"");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Data given through setModelData skips the network request entirely.
        if (patternData == null) {
            getPatternSwitchData();
        } else {
            checkChangeModelSwitchInfo(patternData);
        }
    }

    /**
     * Built once and reused for every retry.
     */
    private RbtPatternSwitchLoader loader;
    /**
     * 是否可以点击重试
     */
    private boolean isCanRetryClick = false;

    /**
     * 获取模式切换数据
     */
    private void getPatternSwitchData() {
        // Created lazily on first use with request type "2"; later calls only reload with the same
        // callback.
        if (loader == null) {
            loader = new RbtPatternSwitchLoader(BaseApplication.getApplication(), new SimpleCallBack<RbtPatternSwitchResult>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // While loading, the content is hidden and the retry button acts as the
                    // loading label.
                    tvRetryBtn.setText(BaseApplication.getApplication().getString(R.string.loading));
                    setLLContentViewVisible(false);
                }

                @Override
                public void onError(ApiException e) {
                    // 重试布局显示
                    checkChangeModelSwitchInfo(null);
                }

                // Success needs non-null data and code "000000"; anything else takes the same null
                // path as a network error.
                @Override
                public void onSuccess(RbtPatternSwitchResult rbtPatternSwitchResult) {
                    // 请求成功且数据不为空 修改UI
                    if (rbtPatternSwitchResult != null &&
                            rbtPatternSwitchResult.getData() != null &&
                            TextUtils.equals(rbtPatternSwitchResult.getCode(), "000000")
                            ) {

                        checkChangeModelSwitchInfo(rbtPatternSwitchResult.getData());
                    } else {
                        // 重试 布局显示
                        checkChangeModelSwitchInfo(null);
                    }
                }
            }, "2");
        }
        loader.loadData(mILifeCycle);
    }

    /**
     * With null data the retry flag and failure text are set, and the layout builders get null
     * details, so they keep the built-in text.
     */
    private void checkChangeModelSwitchInfo(PatternDetail data) {
        // 显示隐藏布局
        setLLContentViewVisible(true);
        if (data == null) {
            isCanRetryClick = true;
            tvRetryBtn.setText(BaseApplication.getApplication().getString(R.string.ring_model_dialog_loading_fail_tips));
        }
        // showChangedTips takes priority over the current module check.
        if (showChangedTips) {
            // 切换成功之后的提示
            showNormalTipsView(data == null ? null : data.getRightDetailONSuccess());
        } else {
            isSpecialMadel = RingServiceManager.isNativeRingModule();
            if (isSpecialMadel) {
                // 彩铃模式
                // 显示切换为正常模式界面的文案
                showChangeToMusicModelView(data == null ? null : data.getRightDetailON());
            } else {
                // 非彩铃模式
                // 显示切换为彩铃模式界面的文案
                showChangeToRingModelView(data == null ? null : data.getRightDetailOFF());
            }
        }
    }

    /**
     * 显示切回音乐模式的布局
     */
    private void showChangeToMusicModelView(Detail rightDetailON) {
        String title = "切回咪咕音乐模式";
        String desc = "打开App进入「音乐」";
        tvTitle.setText(title);
        tvDesc2.setText(desc);
        //切回到正常模式，提示框文案。音乐提示框文字大小为12.
        tvDesc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        // Server text replaces the built-in copy only when it is non-empty, because the span
        // setter ignores empty strings. Here the change button gets plain text with no style.
        if (rightDetailON != null) {
            title = rightDetailON.getTitle();
            desc = rightDetailON.getDesc();
            setModelTitleTextViewSpannableString(rightDetailON.getTitleStyle(), title, tvTitle);
            setModelTitleTextViewSpannableString(rightDetailON.getDescStyle(), desc, tvDesc2);
            String button = rightDetailON.getButton();
            setBtnStyleText(null, button, tvChangeBtn);
        }
        // Only this switch-to-music layout shows tvDesc1, and it hides the create-icon button.
        tvCreateIconBtn.setVisibility(View.GONE);
        tvOkBtn.setVisibility(View.GONE);
        tvChangeBtn.setVisibility(View.VISIBLE);
        tvDesc2.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDesc1.setVisibility(View.VISIBLE);

    }

    /**
     * 显示切换到彩铃模式布局
     */
    private void showChangeToRingModelView(Detail rightDetailOFF) {
        String title = "将彩铃设为默认界面";
        String desc = "打开App只保留彩铃功能";
        tvTitle.setText(title);
        tvDesc2.setText(desc);

        //切到彩铃模式弹窗文字大小12.
        tvDesc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        if (rightDetailOFF != null) {
            title = rightDetailOFF.getTitle();
            desc = rightDetailOFF.getDesc();
            setModelTitleTextViewSpannableString(rightDetailOFF.getTitleStyle(), title, tvTitle);
            setModelTitleTextViewSpannableString(rightDetailOFF.getDescStyle(), desc, tvDesc2);
            String button = rightDetailOFF.getButton();
            setBtnStyleText(null, button, tvChangeBtn);
        }
        // The switch-to-ring layout adds the create-icon button and hides tvDesc1.
        tvCreateIconBtn.setVisibility(View.VISIBLE);
        tvOkBtn.setVisibility(View.GONE);
        tvChangeBtn.setVisibility(View.VISIBLE);
        tvDesc2.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDesc1.setVisibility(View.GONE);
    }


    /**
     * 显示正常提示布局
     */
    private void showNormalTipsView(Detail rightDetailONSuccess) {
        String title = "您已切换到视频彩铃模式";
        String desc = "再次点击右上角即可切回\n默认音乐版";
        tvTitle.setText(title);
        tvDesc2.setText(desc);
        //切换成功的提示框文字大小为14.
        tvDesc2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        if (rightDetailONSuccess != null) {
            title = rightDetailONSuccess.getTitle();
            desc = rightDetailONSuccess.getDesc();
            setModelTitleTextViewSpannableString(rightDetailONSuccess.getTitleStyle(), title, tvTitle);
            setModelTitleTextViewSpannableString(rightDetailONSuccess.getDescStyle(), desc, tvDesc2);
            // Unlike the switch layouts, the button style is applied here, and the text goes to
            // tvOkBtn, the only button this layout shows.
            setBtnStyleText(rightDetailONSuccess.getButtonStyle(), rightDetailONSuccess.getButton(), tvOkBtn);
        }
        tvCreateIconBtn.setVisibility(View.GONE);
        tvOkBtn.setVisibility(View.VISIBLE);
        tvChangeBtn.setVisibility(View.GONE);
        tvDesc2.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDesc1.setVisibility(View.GONE);
    }

    /**
     * 显示隐藏布局
     *
     * @param visible 是否显示内容布局（否则显示重试按钮）
     */
    private void setLLContentViewVisible(boolean visible) {
        // The content block and the retry button are always shown one at a time, never together.
        llContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvRetryBtn.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * A single style is wrapped in a list to reuse the span logic. A null style means plain text,
     * and empty text leaves the view untouched.
     */
    private void setBtnStyleText(ContentStyle buttonStyle, String originalStr, TextView targetTextView) {
        if (targetTextView != null && !TextUtils.isEmpty(originalStr)) {
            if (buttonStyle != null) {
                List<ContentStyle> buttonStyleList = new ArrayList<>();
                buttonStyleList.add(buttonStyle);
                setModelTitleTextViewSpannableString(buttonStyleList, originalStr, targetTextView);
            } else {
                targetTextView.setText(originalStr);
            }
        }
    }

    /**
     * 设置不同颜色的ModelTitleTxt
     *
     * @param contentStyleList 需要着色的文字及颜色
     */
    private void setModelTitleTextViewSpannableString(List<ContentStyle> contentStyleList,
                                                      String originalString,
                                                      TextView targetTextViewView) {
        // Colors the last occurrence of each style text; lastIndex holds the span start and
        // startIndex the end. Example: "Open ring now" with style text "ring" gives lastIndex 5
        // and startIndex 9, so the span covers [5, 9).
        if (targetTextViewView != null && !TextUtils.isEmpty(originalString)) {
            if (contentStyleList != null && !contentStyleList.isEmpty()) {
                try {
                    SpannableString spannableStr = new SpannableString(originalString);
                    for (ContentStyle contentStyle : contentStyleList) {
                        // Styles whose text is empty or not found in the string are skipped, as
                        // are those with no color.
                        if (!TextUtils.isEmpty(contentStyle.getText()) && originalString.contains(contentStyle.getText())) {
                            if (!TextUtils.isEmpty(contentStyle.getTextColor())) {
                                int lastIndex = originalString.lastIndexOf(contentStyle.getText());
                                int startIndex = contentStyle.getText().length() + lastIndex;
                                lastIndex = (lastIndex < 0 ? 0 : lastIndex);
                                startIndex = startIndex > originalString.length() ? originalString.length() : startIndex;
                                LogUtil.d("zhongxin","lastIndex--"+lastIndex+"startIndex--"+startIndex);
                                try {
                                    // A color string that Color.parseColor rejects is ignored, so
                                    // one bad style does not drop the others.
                                    spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor(contentStyle.getTextColor())),
                                            lastIndex, startIndex, 0);
                                } catch (Exception ignored) {

                                }
                            }
                        }
                    }
                    // The text is set even when no style matched, so the view still shows the
                    // server string.
                    targetTextViewView.setText(spannableStr);
                } catch (Exception ex) {
                    ThrowableExtension.printStackTrace(ex);
                }
            } else {
                targetTextViewView.setText(originalString);
            }
        }
    }

    private void saveShowFlags() {
        RingPreferences.getInstance().setChangeSuccessTips(true);
    }

    /**
     * 切换模式后关闭当前页面
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a completed switch finishes the host activity; a plain close leaves it open.
        if (isChange) {
            getActivity().finish();
        }
    }

    /**
     * Delegates to DialogFragment.setCancelable, which controls whether back or outside taps
     * cancel the dialog.
     */
    public ChangeModelRingDialogFragment setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }

    private PatternDetail patternData;

    /**
     * When set, initData shows this data instead of requesting it.
     */
    public ChangeModelRingDialogFragment setModelData(PatternDetail patternData) {
        this.patternData = patternData;
        return this;
    }

    /**
     * 点击切换按钮的回调
     */
    public interface ChangeListener {
        void changeBtnListener();
    }


    /**
     * 设置点击切换按钮的监听
     */
    public ChangeModelRingDialogFragment setChangeListener(ChangeListener changeListener) {
        // Invoked by the switch button after the module switch and before dismiss.
        this.mChangeListener = changeListener;
        return this;
    }

    public ChangeModelRingDialogFragment setILifeCycle(ILifeCycle iLifeCycle) {
        this.mILifeCycle = iLifeCycle;
        return this;
    }

    /**
     * 设置是否显示切换后的提示
     */
    public ChangeModelRingDialogFragment showChangedTips(boolean showChangedTips) {
        // When true the dialog shows the switched confirmation layout instead of a switch prompt.
        this.showChangedTips = showChangedTips;
        return this;
    }

    /**
     * 设置弹窗右边距和上边距
     */
    public ChangeModelRingDialogFragment setMarginXY(int marginX, int marginY) {

        // Passing 0 for either value keeps its default of 6dp or 40dp.
        this.marginX = marginX;
        this.marginY = marginY;
        return this;
    }
}
