/*
 * Drives the ringtone business screen. initWidget reads showRbt and monthType from the launching
 * intent, sets the title, step image and step text for that type, and then starts the request.
 * netWork fetches on the IO scheduler and handles the result on the main thread. A successful
 * response places a RingBusinessFragment into ll_step_two and, for types other than "0", fills
 * step one through setStep1. setStep1 builds the price, description and open button, and wires the
 * button to an ordering path. Bus events for a finished order call refresh, and onDestroy disposes
 * any pending request.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.bean.OpenRingNewBean;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.renascence.ui.fragment.RingBusinessFragment;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.android.util.ListUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RingBusinessActivityDelegate extends FragmentUIContainerDelegate {
    @BindView(R2.id.title)
    SkinCustomTitleBar title;
    @BindView(R2.id.tv_price)
    TextView price;
    @BindView(R2.id.tv_step)
    TextView step;
    @BindView(R2.id.tv_desc)
    TextView desc;
    @BindView(R2.id.tv_open)
    TextView open;
    @BindView(R2.id.iv_step_one)
    ImageView iv;
    @BindView(R2.id.ll_step_one)
    LinearLayout step1;
    @BindView(R2.id.ll_step_two)
    LinearLayout step2;
    @BindView(R2.id.tv_explain)
    TextView explain;
    @BindView(R2.id.empty)
    EmptyLayout empty;
    @BindView(R2.id.sv)
    ScrollView sv;
    /**
     * These defaults apply when the intent has no extras. Both values go out as request
     * parameters, and rbtType also selects the UI branch and the ordering path; "0" to "3" each
     * get their own handling.
     */
    String rbtType = "0";
    String monthType = "1";
    /**
     * Captured in onSubscribe so that onDestroy can cancel a request that is still running.
     */
    private Disposable disposable;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_ring_business;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // A missing key falls back to the second argument of getString, and a null bundle leaves
        // the field defaults unchanged.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            rbtType = bundle.getString("showRbt", "0");
            monthType = bundle.getString("monthType", "1");
        }
        if ("0".equals(rbtType)) {//彩铃包月
            title.setTitleTxt("彩铃包月");
        } else {
            // Types "1" and "3" share the title and step text but use different images. Any
            // rbtType other than "0" to "3" leaves the title, image and step text as the layout
            // sets them.
            if ("1".equals(rbtType)) {
                title.setTitleTxt("设置视频彩铃");
                iv.setImageResource(R.drawable.ring_business_step_crbt_one);
                // The format string comes from resources and takes the product label as its
                // argument.
                step.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.ring_business_first), "视频彩铃"));
            } else if ("2".equals(rbtType)) {
                title.setTitleTxt("音频彩铃DIY");
                iv.setImageResource(R.drawable.ring_business_step_rbt_one);
                step.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getResources().getString(R.string.ring_business_first2), "DIY音频彩铃"));
            } else if ("3".equals(rbtType)) {
                title.setTitleTxt("设置视频彩铃");
                iv.setImageResource(R.drawable.ring_business_step_base_vrbt);
                step.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.ring_business_first), "视频彩铃"));
            }
        }
        // The back action reports the click and then finishes the hosting activity.
        title.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                getActivity().finish();
            }
        });

        // The empty layout starts in state 2 while the request runs. The netWork callbacks later
        // switch it to 4 on success, or to 5 or 1 on failure.
        empty.setErrorType(2);
        explain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // The tag holds the agreement URL set by setStep1. Until that runs the tag is
                // null, and a click does nothing.
                if (explain.getTag() != null && explain.getTag() instanceof String) {
                    String URL = (String) explain.getTag();
                    RingUtils.openUrl(getActivity(), URL);
                }
            }
        });
        // The request is started last, after every view is configured, because its callbacks
        // update those views.
        netWork();
    }

    @Override
    public void onDestroy() {
        // Disposing here stops onNext or onError from touching views after the screen is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

        }
    }

    private Observable<OpenRingNewBean> getData() {
        // generateParams reads rbtType and monthType at the moment it is called, so it always
        // sends the current field values.
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("showRbt", rbtType);
                params.put("monthType", monthType);
                return params;
            }
        };


        // Builds the URL from the BizzNet host plus the monthly index path, adds the app's network
        // interceptor, and parses the response into OpenRingNewBean.
        return NetLoader.get(BizzNet.getUrlHostC() + ((UrlPaths.RingTemplateUrls) null).getMonthlyIndex()).addDataModule(OpenRingNewBean.class)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addParams(netParam).execute(OpenRingNewBean.class);
    }

    private void netWork() {
        // subscribeOn runs the request on the IO pool, and observeOn delivers every callback on
        // the main thread, where the views are changed.
        getData().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<OpenRingNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(OpenRingNewBean openRingNewBean) {
                // Only a non-null response whose code is "000000" and whose remote data is present
                // counts as success. Every other case sets empty state 5.
                if (openRingNewBean != null && "000000".equals(openRingNewBean.getCode())) {
                    if (openRingNewBean.getRemoteData() != null) {

                        empty.setErrorType(4);
                        // Type "0" hides step one and shows only the fragment.
                        if ("0".equals(rbtType)) {
                            step1.setVisibility(View.GONE);
                            FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            // The fragment gets the launching extras, or an empty Bundle when
                            // there are none, so newInstance never receives null.
                            Bundle bundle = getActivity().getIntent().getExtras();
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            fragment = RingBusinessFragment.newInstance(bundle);
                            fragment.setBean(openRingNewBean);
                            ft.replace(R.id.ll_step_two, fragment);
                            ft.commit();
                        } else {
                            // Each type reads its own section of the remote data: "1" uses vrbt,
                            // "2" uses crbt and "3" uses vrbtFoundaMember. A missing section or an
                            // unknown type hides step one and leaves vrbt null.
                            OpenRingNewBean.RemoteData.DetailData vrbt = null;
                            if ("1".equals(rbtType)) {
                                if (openRingNewBean.getRemoteData().getVrbt() != null) {
                                    vrbt = openRingNewBean.getRemoteData().getVrbt();
                                    setStep1(vrbt);
                                } else {
                                    step1.setVisibility(View.GONE);
                                }
                            } else if ("2".equals(rbtType)) {
                                if (openRingNewBean.getRemoteData().getCrbt() != null) {
                                    vrbt = openRingNewBean.getRemoteData().getCrbt();
                                    setStep1(vrbt);
                                } else {
                                    step1.setVisibility(View.GONE);
                                }
                            } else if ("3".equals(rbtType)) {
                                if (openRingNewBean.getRemoteData().getVrbtFoundaMember() != null) {
                                    vrbt = openRingNewBean.getRemoteData().getVrbtFoundaMember();
                                    setStep1(vrbt);
                                } else {
                                    step1.setVisibility(View.GONE);
                                }
                            } else {
                                step1.setVisibility(View.GONE);
                            }

                            // This is the same fragment setup as type "0", done after step one has
                            // been filled.
                            FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                            Bundle bundle = getActivity().getIntent().getExtras();
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            fragment = RingBusinessFragment.newInstance(bundle);
                            fragment.setBean(openRingNewBean);
                            ft.replace(R.id.ll_step_two, fragment);
                            ft.commit();

                            // With no detail data there is nothing to scroll to. Status "1", the
                            // value that also disables the open button in setStep1, scrolls past
                            // step one after a 500 ms delay.
                            if (vrbt == null) {
                                return;
                            } else if ("1".equals(vrbt.getStatus())) {
                                sv.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sv.smoothScrollTo(0, step1.getBottom());
                                    }
                                }, 500);
                            }
                        }
                    } else {
                        empty.setErrorType(5);
                    }
                } else {
                    empty.setErrorType(5);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure while the network is reachable uses state 5, the same as a bad
                // response. No connectivity uses state 1.
                if (NetUtil.networkAvailable()) {
                    empty.setErrorType(5);
                } else {
                    empty.setErrorType(1);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Holds the raw price from the last setStep1 call, which may be null or empty. Both order
     * paths read it.
     */
    private String pay = null;

    private void setStep1(final OpenRingNewBean.RemoteData.DetailData detailData) {
        String priceStr;
        // For example, price "5" with no unit gives "￥5元/月". The 26dp size span covers indices 1
        // to 2, which is just the digits after the sign, and the bold span covers everything after
        // the sign. An empty price shows the placeholder text instead.
        if (TextUtils.isEmpty(detailData.getPrice())) {
            priceStr = "未知";
        } else {
            priceStr = detailData.getPrice();
        }
        // pay keeps the raw value rather than the placeholder, so ordering sees an empty price
        // when none was supplied.
        pay = detailData.getPrice();
        String priceAll = "￥" + String.valueOf(priceStr) + (TextUtils.isEmpty(detailData.getPriceUnit()) ? "元/月" : detailData.getPriceUnit());
        SpannableString spannableString = new SpannableString(priceAll);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(26)), 1, priceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, priceAll.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        price.setText(spannableString);
        // Status "1" blanks the price just built, and the lines below turn the open button grey
        // and disable it.
        if ("1".equals(detailData.getStatus())) {
            price.setText("");
        }
        String txt = null;
        // Only the first subtitle entry is shown, and replace turns its full-width commas into
        // line breaks.
        if (!ListUtils.isEmpty(detailData.getSubTitle())) {
            txt = detailData.getSubTitle().get(0);
        } else {
            txt = "暂无描述";
        }
        // This tag is what the explain click listener in initWidget opens.
        explain.setTag(detailData.getAgrementActionUrl());
        desc.setText(replace(txt));
        open.setText(TextUtils.isEmpty(detailData.getButtonTitle()) ? "去开通" : detailData.getButtonTitle());
        open.setBackgroundResource("1".equals(detailData.getStatus()) ? R.drawable.ring_business_gray : R.drawable.ring_business_blue);
        open.setEnabled(!"1".equals(detailData.getStatus()));


        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // An empty funcType falls back to rbtType. "2" orders the monthly ring with pay,
                // "1" runs the one-key check only when isOrderAllowed passes, "3" opens a member
                // package, and any other value does nothing. A non-empty funcType goes straight to
                // orderByFuncType.
                if (TextUtils.isEmpty(detailData.getFuncType())) {
                    if ("2".equals(rbtType)) {
                        RingtoneOrderHelper.orderRingMonthly("1", getActivity(), pay);
                    } else if ("1".equals(rbtType)) {
                        if (RingtoneOrderHelper.isOrderAllowed()) {
                            checkUserOneKeyFun(pay);
                        }
                    } else if ("3".equals(rbtType)) {
                        //视屏彩铃包月
                        RingtoneOrderHelper.openMemberPackage(getActivity(),
                                "25", "开通视频彩铃基础会员包");
                    }
                } else {
                    RingtoneOrderHelper.orderByFuncType(getActivity(), detailData.getFuncType(), pay, true);
                }

            }
        });
    }

    /**
     * Each full-width comma becomes a newline, so "a，b" displays as two lines.
     */
    private String replace(String string) {
        return string.replace("，", "\n");
    }

    /**
     * Asks RingUserChecker whether the one-key function applies, then orders according to the
     * answer in onNetSuccess.
     */
    private void checkUserOneKeyFun(final String pay) {
        RingUserChecker checker = new RingUserChecker();
        checker.checkOneKeyFunction(new RingUserChecker.OneKeyFuncCallback() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetSuccess(String orderAll) {
                // For example, orderAll "1" with pay "3.5" orders with that price. A pay that is
                // null, empty, "0" or unparseable leaves money at 0, so the order goes without a
                // price. orderAll "0" goes to handleNotOrdered, and any other value does nothing.
                if (TextUtils.equals(orderAll, "1")) {
                    float money = 0;
                    try {
                        money = Float.parseFloat(pay);
                    } catch (Exception e) {
                    }
                    if (!TextUtils.isEmpty(pay) && (money != 0)) {
                        RingtoneOrderHelper.orderWithPrice(getActivity(),
                                pay);
                    } else {
                        RingtoneOrderHelper.orderWithoutPrice(true, "2", getActivity());
                    }
                } else if (TextUtils.equals(orderAll, "0")) {
                    RingtoneOrderHelper.handleNotOrdered(getActivity());
                }
            }
        });
    }

    /**
     * This subscriber runs on the main thread. The values "1" and "2" both show the opened state,
     * and any other string is ignored.
     */
    @Subscribe(code = 20000010L, thread = EventThread.MAIN_THREAD)
    public void openVideoRingtone(String str) {
        if (TextUtils.equals("2", str)){
            //已开通和彩铃包月一样的样式
            refresh(true);
        }else if (TextUtils.equals("1", str)){
            //已开通和彩铃包月一样的样式
            refresh(true);
        }
    }

    /**
     * Only event type 4408 triggers refresh, and every other type is ignored.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_TYPEEVENT, thread = EventThread.MAIN_THREAD)
    public void onMessage(TypeEvent event) {
        switch (event.type) {
            case 4408:
                refresh(true);
                break;
            default:
                break;
        }
    }

    boolean b;
    /**
     * Holds the RingBusinessFragment most recently committed into ll_step_two by onNext.
     */
    private RingBusinessFragment fragment;

    /**
     * Shows the opened state: a disabled grey button with grey text, a cleared price, and a scroll
     * down past step one.
     */
    private void refresh(boolean orderSucc) {

        open.setText("已开通");
        open.setBackgroundResource(R.drawable.ring_business_gray);
        open.setTextColor(Color.parseColor("#999999"));
        open.setEnabled(false);
        price.setText("");
        sv.smoothScrollTo(0, step1.getBottom());
    }
}
