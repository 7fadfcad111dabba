/*
 * Drives a three-step screen for enabling VoLTE, the basic ringback service and the video ringback
 * service, showing each step as opened or still to be opened. Taps on the step buttons start an
 * SMS or a phone-payment flow through UserServiceManager. When an RxBus TypeEvent reports that a
 * step opened, the screen marks it, sets a polling flag and reposts mRunnable, which runs the
 * presenter's checkState on the application executor. displayViews and updateViews redraw the
 * steps from a band phone type string, and updateViews keeps reposting while a flag is set, until
 * the type changes or the shared counter passes three.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.renascence.ui.construct.OpenVideoRingtoneConstruct;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import org.json.JSONObject;

public class OpenVideoRingtoneDelegate extends BaseDelegate implements View.OnClickListener, OpenVideoRingtoneConstruct.View {


    @BindView(R.id.open_volte)
    TextView mOpenVolte;
    @BindView(R.id.open_ringtone)
    TextView mOpenRingtone;
    @BindView(R.id.open_video_ringtone)
    TextView mOpenVideoRingtone;
    @BindView(R.id.purchase_instructions)
    LinearLayout mPurchaseInstructionsTv;
    @BindView(R.id.second_step_ordered)
    ImageView mSecondStepState;
    @BindView(R.id.third_step_ordered)
    ImageView mThirdStepState;
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R.id.open_video_ring_empty)
    EmptyLayout empty;
    @BindView(R.id.open_video_ring_sv)
    ScrollView scrollView;

    private OpenVideoRingtoneConstruct.Presenter mPresenter;
    /**
     * Set by event 4401; while set, each updateViews call counts one poll and reposts mRunnable
     * until the band type is no longer "0".
     */
    private boolean isOpenFunction = false;
    /**
     * Set by event 4405; while set, updateViews polls until the band type is no longer "1" and
     * then posts TypeEvent 1012.
     */
    private boolean isOpenSpFunction = false;

    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Poll counter shared by both flags and reset to 0 whenever a flag is cleared; if both flags
     * are set, each updateViews call adds two, so the limit is reached sooner.
     */
    private int count = 0;

    private String TAG = OpenVideoRingtoneDelegate.class.getSimpleName();

    public int getRootLayoutId() {
        return R.layout.activity_open_video_ringtone;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTitleBar.setBackActionOnClickListener(this);
        mTitleBar.setmTitleTxtId(R.string.open_video_ringtone);
        // The title divider is shown only when the stored skin name is exactly "default"; an empty
        // name hides it.
        boolean isSkin = !TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) && MiguSharedPreferences.getPureSkinUseName().equals("default");
        mTitleBar.setmDividerVisibility(isSkin);
        mHandler = new Handler();
        // Each run hands checkState to the application's executor, so the check runs off the
        // handler's thread; setPresenter must have been called before the first run, or mPresenter
        // is null.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.checkState();
                    }
                });

            }
        };
        // Queues the first state check on the handler.
        mHandler.postAtTime(mRunnable, 1000);
        mOpenVolte.setOnClickListener(this);
        mOpenRingtone.setOnClickListener(this);
        mOpenVideoRingtone.setOnClickListener(this);
        // Registers this delegate with RxBus so onMessage receives TypeEvent posts on the main
        // thread; onDestroy undoes this.
        RxBus.getInstance().init(this);
        int netStatus = NetUtil.checkNetWork();
        // Only status 999 from NetUtil.checkNetWork swaps the content for the empty layout with
        // error type 1; any other status shows the scroll view.
        if (netStatus == 999) {
            empty.setErrorType(1);
            empty.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_TYPEEVENT, thread = EventThread.MAIN_THREAD)
    public void onMessage(TypeEvent event) {
        // Event 4401 marks the basic ringback step opened and 4405 marks the video step; both
        // restart polling 500 ms later, and other types are ignored.
        switch (event.type) {
            case 4401:
                isOpenFunction = true;
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.ring_open_success);
                // A band type of "0" is raised to "1" locally; any other value is kept.
                if (TextUtils.equals(UserServiceManager.getBandPhoneType(), "0"))
                    UserServiceManager.setBandPhoneType("1");
                stepOpened(getActivity().getResources(), mOpenRingtone, mSecondStepState);
                mHandler.postDelayed(mRunnable, 500);
                break;
            case 4405:
                isOpenSpFunction = true;
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.video_ring_open_success);
                // Unlike the basic case, the video case sets the band type to "3" whatever it was
                // before.
                UserServiceManager.setBandPhoneType("3");
                stepOpened(getActivity().getResources(), mOpenVideoRingtone, mThirdStepState);
                mHandler.postDelayed(mRunnable, 500);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        UEMAgent.onClick(view);
        int id = view.getId();
        //返回按钮
        if (id == R.id.custom_title_back) {
            getActivity().finish();
        // 发短信开通VoLTE
        } else if (id == R.id.open_volte) {
            Uri uri = Uri.parse("smsto:10086");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", "KTVOLTE");
            getActivity().startActivity(intent);
        // 开通基础彩铃
        } else if (id == R.id.open_ringtone) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("businessType", "1");
                jsonObject.put("contentName", "开通彩铃功能");
                UserServiceManager.doPayByPhone(null, getActivity(), "1", jsonObject.toString());
            } catch (Exception e) {
                // JSONObject.put declares JSONException; on a failure the trace is only printed
                // and no payment starts.
                ThrowableExtension.printStackTrace(e);
            }
        // 开通视频彩铃，已登录用户需先开通基础彩铃
        } else if (id == R.id.open_video_ringtone) {
            // Paying is allowed when the user is not logged in, has no band type, or has band type
            // "1"; a logged-in user with any other type, such as "0" or "3", gets the toast
            // instead.
            if (!UserServiceManager.isLoginSuccess() || UserServiceManager.getBandPhoneType() == null || TextUtils.equals("1", UserServiceManager.getBandPhoneType())) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("businessType", "23");
                    jsonObject.put("contentName", "开通视频彩铃功能");
                    UserServiceManager.doPayByPhone(null, getActivity(), "23", jsonObject.toString());
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            } else {
                MiguToast.showNomalNotice(BaseApplication.getApplication(), "请先开通基础彩铃功能");
            }
        }
    }

    @Override
    public void displayViews(String bandPhoneType, String openSteps) {
        updateViews(bandPhoneType);
        String[] steps;
        // A null or empty openSteps adds no lines.
        if (TextUtils.isEmpty(openSteps))
            steps = null;
        else
            steps = openSteps.split("n");
        if (steps != null) {
            int count = steps.length;
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (String s : steps) {
                TextView tv = (TextView) inflater.inflate(R.layout.layout_instructions_item, null);
                tv.setText(s.replace("\\", ""));
                // Lines are appended without clearing the container, so a second call adds another
                // set after the first.
                mPurchaseInstructionsTv.addView(tv);
            }
        }
    }

    @Override
    public void updateViews(String bandPhoneType) {
        Resources res = getActivity().getResources();
        // Band type "1" shows only the basic step opened; a type that checkIsCMCCVideoRingUser
        // accepts shows both steps opened; anything else shows both unopened.
        if (TextUtils.equals("1", bandPhoneType)) {
            stepOpened(res, mOpenRingtone, mSecondStepState);
            stepUnopened(res, mOpenVideoRingtone, mThirdStepState);
        } else if (UserServiceManager.checkIsCMCCVideoRingUser(bandPhoneType)) {
            stepOpened(res, mOpenRingtone, mSecondStepState);
            stepOpened(res, mOpenVideoRingtone, mThirdStepState);
        } else {
            stepUnopened(res, mOpenRingtone, mSecondStepState);
            stepUnopened(res, mOpenVideoRingtone, mThirdStepState);
        }
        // Example: with the basic flag set and the type staying "0", count goes 1, 2 and 3 with a
        // repost each time, then reaches 4 on the fourth call, which clears the flag; a type other
        // than "0" clears it at once.
        if (isOpenFunction) {
            ++count;
            if (count > 3 || !TextUtils.equals("0", bandPhoneType)) {
                isOpenFunction = false;
                count = 0;
            } else {
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
        if (isOpenSpFunction) {
            ++count;
            if (count > 3 || !TextUtils.equals("1", bandPhoneType)) {
                isOpenSpFunction = false;
                count = 0;
                // Video polling ends here either on a type change or at the limit, and both ways
                // post TypeEvent 1012 on the same event code.
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_TYPEEVENT, new TypeEvent(1012, null));
            } else {
                mHandler.postDelayed(mRunnable, 1000);
            }
        }
        LogUtil.e("ringtone_state", UserServiceManager.getBandPhoneType());
    }

    @Override
    public void dismissDialog() {
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    @Override
    public void errorUi(String message) {

    }

    /**
     * Restores the tappable look with the open label and hides the step's state image.
     */
    private void stepUnopened(Resources res, TextView stepText, ImageView stepPic) {
        stepText.setBackgroundResource(R.drawable.skin_bg_round_shape);
        stepText.setTextColor(res.getColor(R.color.color_e91d63));
        stepText.setText(R.string.immediate_open);
        stepText.setClickable(true);
        stepPic.setVisibility(View.GONE);
    }

    /**
     * Greys the step out with the opened label, makes it unclickable so a tap does nothing, and
     * shows the step's state image.
     */
    private void stepOpened(Resources res, TextView stepText, ImageView stepPic) {
        stepText.setBackgroundResource(R.drawable.bg_round_unable);
        stepText.setTextColor(res.getColor(R.color.color_999999));
        stepText.setText(R.string.opened);
        stepText.setClickable(false);
        stepPic.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(OpenVideoRingtoneConstruct.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Stops RxBus events from reaching this delegate; nulling mTitleBar makes sure the title
        // bar is released only once.
        RxBus.getInstance().destroy(this);
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
    }
}
