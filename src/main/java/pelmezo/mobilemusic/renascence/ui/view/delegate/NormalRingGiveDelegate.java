/*
 * Drives a screen for gifting a ring tone to a friend. A cover layer stays up until the presenter
 * sends a NormalRingGiveResponse through showView; then the ring details, prices and notice lines
 * are filled in. The friend number is checked locally for length and leading digit, then passed to
 * checkRingUser. The give button calls the presenter's giveRingToFriend only after that check has
 * finished and no phone error is shown. Most handlers call mPresenter without a null check, so
 * setPresenter must run before any input arrives.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import pelmezo.mobilemusic.renascence.ui.construct.NormalRingGiveConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.NormalRingGivePresenter;
import pelmezo.mobilemusic.ui.player.IPlayCallback;
import pelmezo.mobilemusic.ui.player.PlayerListenerManager;
import pelmezo.mobilemusic.ui.view.RingProgressBar;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz.entity.NormalRingGiveResponse;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.flow.MiguRoundCornerTransformation;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.view.widget.softinput.CustomInputScrollView;

/**
 * 类说明：普通彩铃
 */

public class NormalRingGiveDelegate extends FragmentUIContainerDelegate implements NormalRingGiveConstruct.View, IPlayCallback {
    @BindView(R2.id.custom_input_scroll)
    CustomInputScrollView mCustomInputScrollView;

    @BindView(R2.id.title_bar)
    SkinCustomTitleBar mTitleBar;

    @BindView(R2.id.show_empty_ring)
    EmptyLayout empty;

    @BindView(R2.id.normal_give_name)
    EditText mNormalName;

    @BindView(R2.id.normal_give_giveDiscription)
    EditText mNormalDiscription;

    @BindView(R2.id.normal_give_contactNum)
    ImageView mNormalContact;

    @BindView(R2.id.normal_give_song_name)
    TextView mNormalSongName;

    @BindView(R2.id.normal_give_friendPhoneNum)
    EditText mNormalFriendNumber;

    @BindView(R2.id.img_ring_play)
    ImageView mRingPlayIcon;

    @BindView(R2.id.playProgress)
    RingProgressBar mRingProgressBar;

    @BindView(R2.id.give_ring_giveRing)
    Button mGiveRing;

    @BindView(R2.id.normal_give_price)
    TextView mNormalPrice;

    @BindView(R2.id.normal_give_price_name)
    TextView mNormalPriceName;

    @BindView(R2.id.normal_give_price_origin)
    TextView mNormaOriginallPrice;

    @BindView(R2.id.normal_give_time)
    TextView mNormalTime;

    @BindView(R2.id.normal_give_listen_count)
    TextView mNormalListenCount;

    @BindView(R2.id.normal_give_Singer)
    TextView mNormalSinger;

    @BindView(R2.id.progressbar_normal_recommend)
    ProgressBar mRecommendProgressbar;

    @BindView(R2.id.img_ring_play_background)
    ImageView mRingPlayBackground;

    /**
     * Holds the notice TextViews added by setDataToView; refreshData empties it before reloading.
     */
    @BindView(2131493294)
    LinearLayout mNormalNoticeLayout;

    @BindView(R2.id.normal_give_phone_error_notice)
    TextView mNormalPhoneError;

    /**
     * Set in initWidget, so getActivity must return an activity by then.
     */
    private Activity mActivity;
    private NormalRingGivePresenter mPresenter;
    /**
     * Skin colour read at the end of initWidget for notice text and the struck-through price; it
     * stays 0 until then.
     */
    private int skin_MGLightTextColor;
    private Resources mResources;

    public NormalRingGiveDelegate() {
    }

    public int getRootLayoutId() {
        return R.layout.normal_ring_give_view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registers for play status callbacks; onDestroy removes the registration.
        PlayerListenerManager.getInstance().addPlayerListener(this);
        // Until data arrives, the cover is shown with error type 2 and the form is hidden;
        // hideEmpty reverses both.
        empty.setVisibility(View.VISIBLE);
        empty.setErrorType(2);
        mActivity = getActivity();
        mResources = mActivity.getResources();
        mCustomInputScrollView.setVisibility(View.GONE);
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Passes a fixed result code to the calling activity before finishing.
                getActivity().setResult(723);
                getActivity().finish();
            }
        });
        mTitleBar.setTitleTxt(getActivity().getResources().getString(R.string.normal_give_title));
        // The divider shows only when the pure skin name equals "default". The isEmpty guard keeps
        // equals from being called on a null name, which yields false instead.
        mTitleBar.setmDividerVisibility(!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? MiguSharedPreferences.getPureSkinUseName().equals("default") : false);

        empty.setOnLayoutClickListener(new View.OnClickListener() {
            //遮罩层点击刷新
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Tapping the cover layer retries the load through the presenter.
                mPresenter.loadData();
            }
        });
        // Both hint builders read mResources, so these calls must stay after it is assigned.
        mNormalName.setHint(getYourNameHint());
        mNormalDiscription.setHint(getLetterHintContent());
        mNormalDiscription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed and cut to its first 30 characters, with the cursor moved to
                // the end; 32 characters become 30. The setText call fires this watcher again, but
                // the text is then at most 30 long, so the recursion stops. String.trim does not
                // strip U+3000, so an ideographic indent survives.
                String sContent = s.toString().trim();
                if (sContent.length() > 30) {
                    mNormalDiscription.setText(sContent.substring(0, 30));
                    mNormalDiscription.setSelection(mNormalDiscription.getText().toString().length());
                }
            }
        });

        mNormalFriendNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit voids the earlier check result. Exactly 11 trimmed characters start
                // validation as if focus had been lost, and clearing the field hides the error; 10
                // characters do neither.
                mPresenter.resetCheckFriendPhoneState();
                if (s.toString().trim().length() == 11) {
                    onFocusChange(mNormalFriendNumber, false);
                } else if (s.toString().trim().length() == 0) {
                    hidePhoneErrorNotice();
                }
            }
        });
        // The button background comes from the skin manager, so it follows the current skin.
        mGiveRing.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_btn_bg_redius_gradient));
        skin_MGLightTextColor = SkinChangeUtil.getSkinColor(mActivity, "skin_MGLightTextColor");
    }

    /*
     * 页面显示时
     */
    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // Loading starts each time the view is shown, but only once a presenter is attached.
        if (mPresenter != null) mPresenter.loadData();
    }

    @Override
    public void showView(final NormalRingGiveResponse ui) {
        // The work is posted to the UI thread so the presenter may call this from another thread;
        // a null response shows the cover.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ui == null) {
                    showEmpty();
                } else {
                    hideEmpty();
                    setDataToView(ui);
                }
            }
        });
    }

    /*
     * 将数据显示到控件上。
     */
    private void setDataToView(NormalRingGiveResponse ui) {
        // Image loading is skipped while the activity is finishing, but the text fields below are
        // still set.
        if (mActivity != null && !mActivity.isFinishing()) {
            // Without an image URL the bundled cover is used; both paths apply 6dp rounded corners
            // and a 1000 ms cross-fade.
            if (TextUtils.isEmpty(ui.getRingImage())) {
                MiguImgLoader.with(mActivity).load(R.drawable.bitmapcover_ringtone).transform(new MiguRoundCornerTransformation(BaseApplication.getApplication(), Bitmap.Config.ARGB_8888, DisplayUtil.dip2px(6), 0, MiguRoundCornerTransformation.CornerType.ALL)).crossFade(1000).into(mRingPlayBackground);
            } else {
                MiguImgLoader.with(mActivity).load(ui.getRingImage()).transform(new MiguRoundCornerTransformation(BaseApplication.getApplication(), Bitmap.Config.ARGB_8888, DisplayUtil.dip2px(6), 0, MiguRoundCornerTransformation.CornerType.ALL)).crossFade(1000).into(mRingPlayBackground);
            }
        }
        mNormalSongName.setText(ui.getRingName());
        mNormalSinger.setText(ui.getSinger());
        mNormalListenCount.setText(ui.getCounts());
        // If the price is empty, the original price is shown instead, or "0.0" when that is null.
        // For example, price "" and original "5" displays "5".
        if (TextUtils.isEmpty(ui.getPrice())) {
            mNormalPrice.setText(ui.getOriginalPrice() == null ? "0.0" : ui.getOriginalPrice());
        } else {
            mNormalPrice.setText(ui.getPrice());
        }
        // The struck-through original appears only when both prices are present. Price "3" and
        // original "5" shows "3" with a struck "原价￥5"; price "" hides it.
        if (TextUtils.isEmpty(ui.getPrice()) || TextUtils.isEmpty(ui.getOriginalPrice())) {
            mNormaOriginallPrice.setVisibility(View.GONE);
        } else {
            mNormaOriginallPrice.setText(createSpannableStringBuilder(ui.getOriginalPrice()));
            mNormaOriginallPrice.setVisibility(View.VISIBLE);
        }
        mNormalPriceName.setText(ui.getPriceName());
        // The validity text is a resource prefix followed directly by the indate value.
        mNormalTime.setText(mActivity.getResources().getString(R.string.normal_give_indate) + ui.getIndate());
        // Adds one 14dp TextView per content entry with 3dp bottom margin and line spacing; the
        // layout is not cleared here.
        if (ui.getContents() != null && ui.getContents().size() > 0) {
            for (int i = 0; i < ui.getContents().size(); i++) {  //获取多条提示信息
                TextView mTextView = new TextView(mActivity);
                mTextView.setText(ui.getContents().get(i).getContent());
                mTextView.setTextColor(skin_MGLightTextColor);
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(3));
                mTextView.setLayoutParams(layoutParams);
                mTextView.setLineSpacing(DisplayUtil.dip2px(3), 1.0f);
                mNormalNoticeLayout.addView(mTextView);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added in initWidget, so play callbacks stop reaching this
        // screen.
        PlayerListenerManager.getInstance().removePlayerListener(this);
    }

    /*
     * 显示遮罩
     */
    private void showEmpty() {
        empty.setVisibility(View.VISIBLE);
        // Picks the cover error type from the network state and hides the form so only the cover
        // is visible.
        if (NetUtil.checkNetWork() == 999) {  //999=无网络状态
            empty.setErrorType(1);
        } else {
            empty.setErrorType(6);
        }
        mCustomInputScrollView.setVisibility(View.GONE);
    }

    /*
     * 隐藏遮罩
     */
    private void hideEmpty() {
        empty.setVisibility(View.GONE);
        mCustomInputScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(NormalRingGiveConstruct.Presenter presenter) {
        // Only a NormalRingGivePresenter is stored; any other implementation leaves mPresenter
        // unchanged.
        if (presenter instanceof NormalRingGivePresenter) {
            mPresenter = (NormalRingGivePresenter) presenter;
        }
    }

    /*
     * 姓名输入框具体提示
     */
    private SpannableStringBuilder getYourNameHint() {
        // A two-line hint: the first line is sized 13dp and the second 11dp. Each span covers its
        // part's full length before appending, so the sizes carry into the combined builder.
        SpannableStringBuilder builder = new SpannableStringBuilder("在此输入您的姓名\n");
        builder.setSpan(new AbsoluteSizeSpan(mResources.getDimensionPixelSize(R.dimen.dp_13)), 0, "在此输入您的姓名\n".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder1 = new SpannableStringBuilder("(不输入将默认显示您的手机号码)");
        builder1.setSpan(new AbsoluteSizeSpan(mResources.getDimensionPixelSize(R.dimen.dp_11)), 0, "(不输入将默认显示您的手机号码)".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(builder1);
        return builder;
    }

    private SpannableStringBuilder getLetterHintContent() {
        // Same two-size layout as the name hint, with leading spaces so the hint text sits
        // indented.
        SpannableStringBuilder builder = new SpannableStringBuilder("        " + "请输入你想对Ta说的话" + "\n");
        builder.setSpan(new AbsoluteSizeSpan(mResources.getDimensionPixelSize(R.dimen.dp_13)), 0, "        请输入你想对Ta说的话\n".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder1 = new SpannableStringBuilder("       （不输入将默认为空，我们将免费以短信形式告诉对方，内容不超过30字）");
        builder1.setSpan(new AbsoluteSizeSpan(mResources.getDimensionPixelSize(R.dimen.dp_11)), 0, "       （不输入将默认为空，我们将免费以短信形式告诉对方，内容不超过30字）".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(builder1);
        return builder;
    }

    /*
     * 划掉的价格
     */
    private SpannableStringBuilder createSpannableStringBuilder(String originPrice) {
        // Colour, 13dp size and strikethrough all span the whole string, including the currency
        // prefix.
        String price = "原价￥" + originPrice;
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        builder.setSpan(new ForegroundColorSpan(skin_MGLightTextColor), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(mResources.getDimensionPixelSize(R.dimen.dp_13)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StrikethroughSpan(), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * Set when a check is sent to checkRingUser and cleared only by showPhoneErrorNotice or
     * hidePhoneErrorNotice. While set, further validations do not send a second check.
     */
    private boolean isCheckingFriend = false;

    /**
     * One handler for five views; the cover image, the play icon and the message row all toggle
     * preview playback.
     */
    @OnClick(value = {R2.id.normal_give_contactNum, R2.id.give_ring_giveRing, R2.id.img_ring_play_background, R2.id.img_ring_play, R2.id.give_ring_message_llt})
    public void onClick(View v) {
        UEMAgent.onClick(v);
        int i = v.getId();
        if (i == R.id.normal_give_contactNum) {
            mPresenter.openContact();
        } else if (i == R.id.give_ring_giveRing) {
            giveRingToFriend();
        } else if (i == R.id.img_ring_play_background
                || i == R.id.img_ring_play
                || i == R.id.give_ring_message_llt) {
            mPresenter.onClickPlayButton();
        }
    }

    /**
     * 赠送铃声
     */
    private void giveRingToFriend() {
        // An empty number shows the error. A checked number gives the ring only when the error
        // view is not shown, and isShown also needs visible ancestors. An unchecked number is
        // validated first, so the user must tap again.
        if (TextUtils.isEmpty(mNormalFriendNumber.getText().toString().trim())) {
            showPhoneErrorNotice(R.string.normal_give_error_notice);
        } else {
            if (mPresenter.isAlreadyCheckFirendPhoneState()) {
                if (!mNormalPhoneError.isShown()) {
                    mPresenter.giveRingToFriend();
                }
            } else {
                onFocusChange(mNormalFriendNumber, false);
            }
        }
    }

    @Override
    public void setFriendPhoneNumber(String number) {
        // setText fires the watcher, which resets the check state. If the number is exactly 11
        // characters, the watcher already starts a check, and the call below is then blocked by
        // isCheckingFriend. Otherwise the call below runs the validation itself.
        mNormalFriendNumber.setText(number);
        onFocusChange(mNormalFriendNumber, false);
    }

    @OnFocusChange(value = {R2.id.normal_give_giveDiscription, R2.id.normal_give_name, R2.id.normal_give_friendPhoneNum})
    public void onFocusChange(View v, boolean hasFocus) {
        int vId = v.getId();
        if (vId == R.id.normal_give_giveDiscription) {
            if (hasFocus) {
                // On focus, leading and trailing whitespace and U+3000 are stripped, then two
                // ideographic spaces are prefixed as an indent. On blur, text that held only such
                // spaces is cleared so the hint shows again.
                mNormalDiscription.setText("　　" + mNormalDiscription.getText().toString().replaceAll("^[\\s\\u3000]+|[\\s\\u3000]+$", ""));
            } else {
                if (mNormalDiscription.getText().toString().replaceAll("^[\\s\\u3000]+|[\\s\\u3000]+$", "").length() == 0) {
                    mNormalDiscription.setText("");
                }
            }
        } else if (vId == R.id.normal_give_name) {
            if (hasFocus) {
                // The name is right-aligned while being edited and centred otherwise.
                mNormalName.setGravity(Gravity.RIGHT);
            } else {
                mNormalName.setGravity(Gravity.CENTER);
            }
        } else if (vId == R.id.normal_give_friendPhoneNum) {
            if (!hasFocus) {
                // When the logged-in user's own phone number equals the entered one, only a
                // failure toast appears; no check is sent and no error notice is set.
                if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber()) && TextUtils.equals(UserServiceManager.getPhoneNumber(), mNormalFriendNumber.getText().toString().trim())) {
                    MiguToast.showFailNotice("不能给自己赠送彩铃");
                } else {
                    String number = mNormalFriendNumber.getText().toString().trim();
                    // Needs at least 11 characters starting with "1". A "1" followed by ten digits
                    // passes; ten digits, or a leading "2", shows the error.
                    if (number.length() >= 11 && number.startsWith("1")) {
                        if (!isCheckingFriend) {
                            isCheckingFriend = true;
                            mPresenter.checkRingUser(number);
                        }
                    } else {
                        showPhoneErrorNotice(R.string.normal_give_error_notice);
                    }
                }
            }
        }
    }


    @Override
    public void showPhoneErrorNotice(int resId) {
        // Clears the in-flight flag so a corrected number can be checked again.
        isCheckingFriend = false;
        mNormalPhoneError.setText(resId);
        mNormalPhoneError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePhoneErrorNotice() {
        isCheckingFriend = false;
        // Uses INVISIBLE so the layout keeps its space. isShown then returns false, which lets
        // giveRingToFriend proceed.
        mNormalPhoneError.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setPlayIconRes(int resId) {
        mRingPlayIcon.setImageResource(resId);
    }

    @Override
    public RingProgressBar getPlayProgress() {
        return mRingProgressBar;
    }

    @Override
    public void setLoadingProgressVisible(int visible) {
        // GONE and VISIBLE swap the spinner with the play icon. Any other value, such as
        // INVISIBLE, changes only the spinner.
        mRecommendProgressbar.setVisibility(visible);
        if(visible ==View.GONE) //隐藏进度条
        {
            mRingPlayIcon.setVisibility(View.VISIBLE);
        }else
        if(visible == View.VISIBLE) //显示进度滚动条
        {
            mRingPlayIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public String getNormalName() {
        // A blank name is replaced by a fixed placeholder rather than sent empty.
        String nameStr = mNormalName.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            return "匿名用户";
        }
        return nameStr;
    }

    @Override
    public String getDiscription() {
        // The trim does not remove the U+3000 indent added on focus, so that indent stays in the
        // returned text.
        return mNormalDiscription.getText().toString().trim();
    }

    /*
     * 刷新数据：1.接口刷新数据，2.输入框内容清除
     */
    @Override
    public void refreshData() {
        // Clearing the friend number fires its watcher, which resets the check state and hides the
        // error. Old notices are removed before loadData so they do not stack.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNormalFriendNumber.setText("");
                mNormalDiscription.setText("");
                mNormalName.setText("");
                mNormalNoticeLayout.removeAllViews();
                mPresenter.loadData();
            }
        });
    }

    public void playStatus(int state, int resId) { // 播放状态回调，有变化时暂停试听
        // Both arguments are ignored: any state change pauses preview, but only while the activity
        // is alive and a presenter is set.
        if (Utils.isUIAlive(mActivity)) {
            if (mPresenter != null) {
                mPresenter.musicPause();
            }
        }
    }

}
