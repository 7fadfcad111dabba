/*
 * Shows the monthly ringtone subscription offers as swipeable cards and runs the ordering flow for
 * whichever card is selected. initWidget reads the host fragment's arguments and bean and picks
 * which plan records go into list from monthType ("1" plain plan, "2" ad plan, "3" both). It then
 * builds one indicator dot per record and a ViewPager whose adapter draws each card.
 * change(position) syncs the shared order button, agreement link and checkbox with the selected
 * card, and the two click listeners check the network, the agreement checkbox and the prerequisite
 * audio or video ringtone status before ordering. Event-bus subscribers react to successful orders
 * by updating flags or by collapsing the list to the opened plan and calling change(0) again;
 * setFragment must be called before initWidget.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.bean.OpenRingNewBean;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.fragment.RingBusinessFragment;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.android.util.ListUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RingBusinessFragmentDeleagate extends BaseDelegate {

    /**
     * Taken from the fragment in initWidget; supplies both the plan records and the prerequisite
     * statuses that intercept reads.
     */
    private OpenRingNewBean openRingNewBean;

    /**
     * Filled by change with the selected plan's business description lines joined by newlines.
     */
    @BindView(2131493891)
    TextView business;
    /**
     * Shows the privilege intro lines after the first, via checkPowerDes.
     */
    @BindView(2131493906)
    TextView desc;
    /**
     * Agreement link text; its tag holds the agreement URL that its click handler opens.
     */
    @BindView(2131493917)
    TextView explain;
    /**
     * The single order button shared by all cards; change swaps its style, text and click listener
     * per card.
     */
    @BindView(2131493950)
    TextView open;
    /**
     * Shows the first privilege intro line, or a default, via checkPowerTypeDes.
     */
    @BindView(2131493961)
    TextView power;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.bg)
    View bg;
    @BindView(2131493672)
    RelativeLayout rl;
    @BindView(2131493848)
    TextView tip;

    /**
     * Pages through the records in list using RingPageAdapter.
     */
    @BindView(2131494310)
    ViewPager vp;
    /**
     * Holds one indicator item per record; change shows the "yes" mark only on the selected one.
     */
    @BindView(R.id.current)
    LinearLayout current;

    /**
     * Agreement checkbox; its image mirrors checked[index].
     */
    @BindView(R.id.checkbox)
    ImageView checkbox;

    /**
     * Kept so the confirm handler of the 4391 success dialog can dismiss that same dialog.
     */
    private Dialog dialog;

    /**
     * "1" means plain plan, "2" ad plan, "3" both; the success handlers overwrite it once a plan
     * is opened.
     */
    String monthType = "1";
    /**
     * Chooses which prerequisite record intercept checks ("1", "2" or "3"); "0" lets the success
     * dialogs finish the activity.
     */
    String showRbt = "0";
    /**
     * Set by event 4409; while true, the 4391 success dialog does not finish the activity.
     */
    private boolean gift;
    private RingBusinessFragment fragment;
    private String ringMonthlyTip = "开通彩铃包月，需首先开通彩铃功能。请根据需要，先开通音频彩铃功能";
    private String adMonthlyTip = "开通彩铃包月（广告版）需要首先开通视频彩铃功能，是否立即免费开通？";

    /**
     * Records shown as cards; the adapter, change and refresh all index into it, so it must be
     * non-empty before they run.
     */
    private ArrayList<OpenRingNewBean.RemoteData.DetailData> list = new ArrayList<>();

    /**
     * Agreement acceptance per card, one slot per record (list holds at most two); both start
     * accepted.
     */
    private boolean[] checked = new boolean[]{true, true};

    /**
     * Position of the selected card, used to index list and checked.
     */
    private int index = 0;

    /**
     * Video ringtone status from getVrbtStatus; listener2 only orders when it is true.
     */
    private boolean shipinStatue = false;
    /**
     * Audio ringtone status from getCrbtStatus; listener1 only orders when it is true.
     */
    private boolean yinpinStatue = false;
    /**
     * Whether the ad plan is already opened.
     */
    private boolean admonthly = false;
    /**
     * Whether the plain plan is already opened.
     */
    private boolean monthly = false;

    /**
     * Defaults to "12"; the adapter replaces it with the ad card's amount, and listener2 passes it
     * to orderMonthlyRing.
     */
    private String amount = "12";
    /**
     * Order flow for the plain plan, attached by change to green-styled cards.
     */
    private View.OnClickListener listener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UEMAgent.onClick(v);
            // A result of 999 is handled as no network, and nothing else runs.
            if (NetUtil.checkNetWork() == 999) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
            } else {
                // Blocks ordering until the current card's agreement checkbox is ticked.
                if (!checked[index]) {
                    MiguDialogUtil.showDialogWithOneChoice(getActivity(), null, "请阅读并同意用户协议后，再进行业务开通", null, "确定");
                    return;
                }
                // Only shows a notice; the checks below still run.
                if (monthly) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), "已开通");
                }
                // Without the audio ringtone function, only the explanatory dialog is shown and no
                // order is placed.
                if (!yinpinStatue) {
                    MiguDialogUtil.showDialogWithOneChoice(getActivity(), null, ringMonthlyTip, null, "确定");
                } else {
                    // Pays with a fixed amount of "12", unlike listener2, which uses the amount
                    // field.
                    RingtoneOrderHelper.payByPhone(getActivity(), "12", "开通彩铃包月");
                }

            }
        }
    };
    /**
     * Order flow for the ad plan, attached by change to blue-styled cards.
     */
    private View.OnClickListener listener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UEMAgent.onClick(v);
            if (NetUtil.checkNetWork() == 999) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.net_error));
            } else {
                if (!checked[index]) {
                    MiguDialogUtil.showDialogWithOneChoice(getActivity(), null, "请阅读并同意用户协议后，再进行业务开通", null, "确定");
                    return;
                }
                if (admonthly) {
                    MiguToast.showSuccessNotice(BaseApplication.getApplication(), "已开通");
                }
                // Without the video ringtone function, offers a dialog whose confirm button routes
                // to the open-function page with type 1.
                if (!shipinStatue) {
                    MiguDialogUtil.showDialogWithTwoChoice(getActivity(), null,
                            adMonthlyTip, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UEMAgent.onClick(v);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 1);
                                    RingServiceManager.routeToPage(getActivity(), "mgmusic://rbt-open-function", "", 0, false, bundle);
                                }
                            }, "取消", "确定");
                } else {
                    // Uses amount as last set by the adapter from an ad card.
                    RingtoneOrderHelper.orderMonthlyRing(amount, getActivity());
                }

            }
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_ring_business;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Makes the layout at least the screen height minus 69dp.
        rl.setMinimumHeight(DisplayUtil.getScreenHeight(getActivity().getResources()) - DisplayUtil.dip2px(69));
        Bundle bundle = null;
        // With no fragment, openRingNewBean stays null and the whole setup below is skipped.
        if (fragment != null) {
            bundle = fragment.getArguments();
            openRingNewBean = fragment.getBean();
        }
        if (openRingNewBean != null) {
            if (bundle != null) {
                monthType = bundle.getString("monthType", "1");
                showRbt = bundle.getString("showRbt", "0");
                String text = bundle.getString("text", "");
                // The tip line is shown only when a non-empty text argument is given.
                if (!TextUtils.isEmpty(text)) {
                    tip.setVisibility(View.VISIBLE);
                    tip.setText(text);
                }
                // Plain plan only: the flags and the single record come from getMonthfor6map.
                if ("1".equals(monthType)) {
                    if (openRingNewBean != null && openRingNewBean.getRemoteData() != null && openRingNewBean.getRemoteData().getMonthfor6map() != null) {
                        monthly = "1".equals(openRingNewBean.getRemoteData().getMonthfor6map().getStatus());
                        yinpinStatue = "1".equals(openRingNewBean.getRemoteData().getMonthfor6map().getCrbtStatus());
                        shipinStatue = "1".equals(openRingNewBean.getRemoteData().getMonthfor6map().getVrbtStatus());
                        list.add(openRingNewBean.getRemoteData().getMonthfor6map());
                    }
                } else if ("2".equals(monthType)) {
                    // Ad plan only: the flags and the single record come from getMonthforadmap.
                    if (openRingNewBean != null && openRingNewBean.getRemoteData() != null && openRingNewBean.getRemoteData().getMonthforadmap() != null) {
                        yinpinStatue = "1".equals(openRingNewBean.getRemoteData().getMonthforadmap().getCrbtStatus());
                        shipinStatue = "1".equals(openRingNewBean.getRemoteData().getMonthforadmap().getVrbtStatus());
                        admonthly = "1".equals(openRingNewBean.getRemoteData().getMonthforadmap().getStatus());
                        list.add(openRingNewBean.getRemoteData().getMonthforadmap());
                    }
                } else if ("3".equals(monthType)) {
                    // Both maps must be present, otherwise list stays empty and no card is built.
                    // The ad record goes first because change and the adapter style position 0 as
                    // the ad card.
                    if (openRingNewBean != null && openRingNewBean.getRemoteData() != null && openRingNewBean.getRemoteData().getMonthforadmap() != null && openRingNewBean.getRemoteData().getMonthfor6map() != null) {
                        yinpinStatue = "1".equals(openRingNewBean.getRemoteData().getMonthfor6map().getCrbtStatus());
                        shipinStatue = "1".equals(openRingNewBean.getRemoteData().getMonthfor6map().getVrbtStatus());
                        monthly = "1".equals(openRingNewBean.getRemoteData().getMonthfor6map().getStatus());
                        admonthly = "1".equals(openRingNewBean.getRemoteData().getMonthforadmap().getStatus());
                        // If neither plan is opened, both cards are shown, for example [ad,
                        // plain]; once either is opened, only that plan's record is shown.
                        if (!monthly && !admonthly) {
                            list.add(openRingNewBean.getRemoteData().getMonthforadmap());
                            list.add(openRingNewBean.getRemoteData().getMonthfor6map());
                        } else {
                            if (monthly) {
                                list.add(openRingNewBean.getRemoteData().getMonthfor6map());
                            } else if (admonthly) {
                                list.add(openRingNewBean.getRemoteData().getMonthforadmap());
                            } else {
                                list.add(openRingNewBean.getRemoteData().getMonthforadmap());
                                list.add(openRingNewBean.getRemoteData().getMonthfor6map());
                            }
                        }
                    }
                }
            }
            explain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    // The instanceof check skips the click when change stored a null URL.
                    if (explain.getTag() instanceof String) {
                        String url = (String) explain.getTag();

                        RingUtils.openBrowser(getActivity(), url);
                    }
                }
            });
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    // Toggles only the selected card's entry, so each card keeps its own
                    // acceptance.
                    checked[index] = (!checked[index]);
                    checkbox.setImageResource(checked[index] ? R.drawable.ring_business_checked : R.drawable.ring_business_uncheck);
                }
            });
            // initCurrent must run first, because change(0) inside initViewpager marks the dot at
            // position 0 among current's children.
            initCurrent();
            initViewpager();
            SkinManager.getInstance().applySkin(getRootView(), true);
        }
    }

    /**
     * Adds one indicator per record only when there is more than one; a single card hides the
     * indicator row.
     */
    private void initCurrent() {
        if (list.size() <= 1) {
            current.setVisibility(View.GONE);
        } else {
            for (OpenRingNewBean.RemoteData.DetailData bean : list) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.ring_business_current_index, null);
                current.addView(item);
            }
        }
    }

    public void setFragment(RingBusinessFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Installs the adapter and routes every page selection to change.
     */
    private void initViewpager() {
        vp.setAdapter(new RingPageAdapter());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vp.setPageMargin(DisplayUtil.dip2px(8));
        // Guarded because change calls list.get, which would throw on an empty list.
        if (list.size() > 0)
            change(0);
    }

    /**
     * Applies the record at position to the shared controls and stores position in index for the
     * listeners and the checkbox.
     */
    private void change(int position) {
        index = position;
        OpenRingNewBean.RemoteData.DetailData data = list.get(position);
        checkbox.setImageResource(checked[index] ? R.drawable.ring_business_checked : R.drawable.ring_business_uncheck);
        // Plain plan cards get the green style and listener1, ad cards get blue and listener2; an
        // opened record ("1") gets the gray button.
        if ("1".equals(monthType)) {
            bg.setBackgroundResource(R.drawable.ring_business_power_bg_green_shape);
            open.setBackgroundResource("1".equals(data.getStatus()) ? R.drawable.ring_business_gray : R.drawable.ring_business_green);
            open.setTextColor("1".equals(data.getStatus()) ? Color.parseColor("#999999") : Color.parseColor("#ffffff"));
            open.setOnClickListener(listener1);
        } else if ("2".equals(monthType)) {
            bg.setBackgroundResource(R.drawable.ring_business_power_bg_blue_shape);
            open.setBackgroundResource("1".equals(data.getStatus()) ? R.drawable.ring_business_gray : R.drawable.ring_business_blue);
            open.setTextColor("1".equals(data.getStatus()) ? Color.parseColor("#999999") : Color.parseColor("#ffffff"));
            open.setOnClickListener(listener2);
        } else if ("3".equals(monthType)) {
            // In mode "3", position 0 is the ad record, as ordered in initWidget.
            if (position == 0) {
                bg.setBackgroundResource(R.drawable.ring_business_power_bg_blue_shape);
                open.setBackgroundResource("1".equals(data.getStatus()) ? R.drawable.ring_business_gray : R.drawable.ring_business_blue);
                open.setTextColor("1".equals(data.getStatus()) ? Color.parseColor("#999999") : Color.parseColor("#ffffff"));
                open.setOnClickListener(listener2);
            } else {
                bg.setBackgroundResource(R.drawable.ring_business_power_bg_green_shape);
                open.setBackgroundResource("1".equals(data.getStatus()) ? R.drawable.ring_business_gray : R.drawable.ring_business_green);
                open.setTextColor("1".equals(data.getStatus()) ? Color.parseColor("#999999") : Color.parseColor("#ffffff"));
                open.setOnClickListener(listener1);
            }
        }

        // Falls back to "已开通" or "去开通" from the status when the record has no button title.
        setText(open, TextUtils.isEmpty(data.getButtonTitle()) ? ("1".equals(data.getStatus())
                ? "已开通" : "去开通") : data.getButtonTitle());
        setText(power, checkPowerTypeDes(data.getPrivilegeIntro()));
        setText(desc, checkPowerDes(data.getPrivilegeIntro()));
        setText(business, getListString(data.getBusinessDes()));

        // An opened plan cannot be ordered again.
        open.setEnabled(!"1".equals(data.getStatus()));
        //前置业务未开通时拦截，提示先完成第1步
        if (intercept("1".equals(data.getStatus()))) {
            open.setEnabled(false);
            String buttonTitle = TextUtils.isEmpty(data.getButtonTitle()) ? "去开通" : data.getButtonTitle();
            String buttonText = buttonTitle + "\n完成第1步后可开通";
            SpannableString style = new SpannableString(buttonText);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#7E7E7E")), 0, buttonTitle.length(), 0);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), buttonTitle.length(), buttonText.length(), 0);
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(12)), 0, buttonTitle.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(10)), buttonTitle.length() + 1, buttonText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            open.setText(style);
            open.setBackgroundResource(R.drawable.ring_business_gray);
            open.setPadding(0, 0, 0, DisplayUtil.dip2px(2));
        } else {
            // Clears the bottom padding that the intercepted layout may have added earlier.
            open.setPadding(0, 0, 0, 0);
        }
        // Formats the rule string with the plan title, then adds "(广告版)" for ad cards and "用户协议".
        String rule = String.format(Locale.CHINA, BaseApplication.getApplication()
                .getString("1".equals(data.getStatus()) ? R.string.user_monthly_rules : R.string.user_monthly_rules2), data.getTitle())
                + (isAd() ? "(广告版)" : "") + "用户协议";

        SpannableString span = new SpannableString(rule);
        // For a plan not yet opened, the first six characters stay unstyled and only the rest
        // looks like a link.
        span.setSpan(new UnderlineSpan(), "1".equals(data.getStatus()) ? 0 : 6, span.length(), 0);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#52B3E9")), "1".equals(data.getStatus()) ? 0 : 6, span.length(), 0);
        // The checkbox is hidden once the plan is opened, since there is nothing left to agree to.
        checkbox.setVisibility("1".equals(data.getStatus()) ? View.GONE : View.VISIBLE);
        explain.setText(span);
        explain.setTag(data.getAgrementActionUrl());
        // Items without a "yes" view are skipped.
        for (int i = 0; i < current.getChildCount(); i++) {
            View target = current.getChildAt(i).findViewById(R.id.yes);
            if (target != null)
                target.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private boolean isAd() {
        // && binds tighter than ||, so this is mode "2", or mode "3" with the first card selected.
        return "2".equals(monthType) || "3".equals(monthType) && index == 0;
    }

    /**
     * Returns true only when the selected plan is not opened and the record chosen by showRbt
     * exists with a status other than "1". For example, showRbt "1" with getVrbt status "0" and
     * status false gives true; showRbt "0" always gives false.
     */
    private boolean intercept(boolean status) {
        boolean vrbtIs = false;
        if (openRingNewBean != null && openRingNewBean.getRemoteData() != null) {
            OpenRingNewBean.RemoteData remoteData = openRingNewBean.getRemoteData();
            if ("1".equals(showRbt)) {
                if (remoteData.getVrbt() != null) {
                    // The ternary applies to the whole || expression, so this equals
                    // !(prerequisite opened || status).
                    vrbtIs = "1".equals(remoteData.getVrbt().getStatus()) || status ? false : true;
                }
            } else if ("2".equals(showRbt)) {
                if (remoteData.getCrbt() != null) {
                    vrbtIs = "1".equals(remoteData.getCrbt().getStatus()) || status ? false : true;
                }
            } else if ("3".equals(showRbt)) {
                if (remoteData.getVrbtFoundaMember() != null) {
                    vrbtIs = "1".equals(remoteData.getVrbtFoundaMember().getStatus()) || status ? false : true;
                }
            }
        }
        return vrbtIs;
    }

    /**
     * Empty text leaves the view's current text in place, and views that are not TextViews are
     * ignored.
     */
    private void setText(View v, final String text) {
        if (!TextUtils.isEmpty(text)) {
            if (v != null && v instanceof TextView)
                ((TextView) v).setText(text);
        }
    }

    /**
     * Joins entries with newlines and no trailing one: ["a","b"] gives "a\nb"; an empty list gives
     * "".
     */
    private String getListString(List<String> list) {
        String description = "";
        if (ListUtils.isEmpty(list)) {
            return description;
        } else {
            for (int i = 0; i < list.size(); i++) {
                description += list.get(i) + ((i == list.size() - 1) ? "" : "\n");
            }
        }
        return description;
    }

    private String checkPowerTypeDes(List<String> list) {
        // Returns the first intro entry, or "彩铃" when there is none; checkPowerDes skips this
        // entry.
        return ListUtils.isEmpty(list) ? "彩铃" : list.get(0);
    }

    /**
     * Returns the entries after the first: ["A","B","C"] gives "B\nC". A single entry is returned
     * as is, so power and desc then show the same text.
     */
    private String checkPowerDes(List<String> list) {
        String description = "";
        if (ListUtils.isEmpty(list)) {
            return description;
        } else if (list.size() == 1) {
            return list.get(0);
        } else {
            for (int i = 1; i < list.size(); i++) {
                description += list.get(i) + ((i == list.size() - 1) ? "" : "\n");
            }
        }
        return description;
    }

    /**
     * Type "2" marks video ringtone as opened and type "1" marks audio as opened. It updates the
     * flags the listeners read and every record's status field, so the next click goes on to
     * ordering.
     */
    @Subscribe(code = 20000010L, thread = EventThread.MAIN_THREAD)
    public void openVideoRingtone(String type) {
        if (TextUtils.equals("2", type)) {
            refresh(true);
            shipinStatue = true;
            for (OpenRingNewBean.RemoteData.DetailData detailBean : list) {
                detailBean.setVrbtStatus("1");
            }
        } else if (TextUtils.equals("1", type)) {
            refresh(true);
            yinpinStatue = true;
            for (OpenRingNewBean.RemoteData.DetailData detailBean : list) {
                detailBean.setCrbtStatus("1");
            }
        }
    }

    /**
     * After an ad plan order succeeds, the page collapses to that one opened card.
     */
    @Subscribe(code = 20000011L, thread = EventThread.MAIN_THREAD)
    public void openMonthly(String type) {
        AnalyticsReporter.reportUserOrder("4", "");
        MiguDialogUtil.showDialogWithOneChoice(getActivity(), null, "彩铃包月开通成功！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Reads showRbt and monthType when the dialog is confirmed, after the assignments
                // below have run.
                if ("0".equals(showRbt) && !"3".equals(monthType)) {
                    getActivity().finish();
                }
            }
        }, "确定");
        open.setEnabled(false);
        open.setTextColor(Color.parseColor("#999999"));
        admonthly = true;
        // The record must be read before list.clear; it is then marked opened and becomes the only
        // card.
        OpenRingNewBean.RemoteData.DetailData data = list.get(index);
        data.setStatus("1");
        data.setButtonTitle("已开通");
        list.clear();
        list.add(data);
        // A fresh adapter makes the ViewPager rebuild its cards from the shrunken list.
        vp.setAdapter(new RingPageAdapter());
        current.setVisibility(View.GONE);
        // Setting mode "2" makes change(0) style the remaining card as the ad plan and disable its
        // button.
        monthType = "2";
        change(0);
    }

    /**
     * Re-styles the order button from the selected record's status without rebuilding the cards or
     * running intercept again.
     */
    private void refresh(boolean refresh) {
        OpenRingNewBean.RemoteData.DetailData data = list.get(index);

        boolean status = "1".equals(data.getStatus());

        open.setEnabled(!status);
        // Opened plans get gray text and the gray background below; otherwise white text on the
        // mode's color.
        open.setTextColor(status ? Color.parseColor("#7e7e7e") : Color.parseColor("#ffffff"));

        if ("1".equals(monthType)) {
            open.setBackgroundResource(status ? R.drawable.ring_business_gray : R.drawable.ring_business_green);
        } else if ("2".equals(monthType)) {
            open.setBackgroundResource(status ? R.drawable.ring_business_gray : R.drawable.ring_business_blue);
        } else if ("3".equals(monthType)) {
            if (index == 0) {
                open.setBackgroundResource(status ? R.drawable.ring_business_gray : R.drawable.ring_business_blue);
            } else {
                open.setBackgroundResource(status ? R.drawable.ring_business_gray : R.drawable.ring_business_green);
            }
        }
        // setText keeps the current button text if the record has no title.
        setText(open, data.getButtonTitle());
        // Removes the padding that the intercepted two-line layout may have set.
        open.setPadding(0, 0, 0, 0);
    }

    @Subscribe(code = 4409L, thread = EventThread.MAIN_THREAD)
    public void onMiguIconGiftMsg(Boolean value) {
        gift = value;
    }

    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_TYPEEVENT, thread = EventThread.MAIN_THREAD)
    public void onMessage(final TypeEvent info) {
        switch (info.type) {
            case 4391:
                AnalyticsReporter.reportUserOrder("4", "");
                dialog = MiguDialogUtil.showDialogWithOneChoice(getActivity(), null, "彩铃包月开通成功！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        // Dismisses the stored dialog before deciding whether to close the
                        // activity.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Finishes the activity only when showRbt is "0" and event 4409 has not
                        // set gift to true.
                        if ("0".equals(showRbt) && !gift) {
                            getActivity().finish();
                        }
                    }
                }, "确定");
                open.setEnabled(false);
                monthly = true;
                monthType = "1";
                // Same collapse as in openMonthly: take the selected record, mark it opened and
                // rebuild the pager with it alone.
                OpenRingNewBean.RemoteData.DetailData data = list.get(index);
                data.setStatus("1");
                data.setButtonTitle("已开通");
                open.setTextColor(Color.parseColor("#999999"));
                list.clear();
                list.add(data);
                vp.setAdapter(new RingPageAdapter());
                current.setVisibility(View.GONE);
                change(0);
                break;
            case 4408:
                MiguToast.showSuccessNotice(BaseApplication.getApplication(), "开通视频彩铃基础会员包成功");
                AnalyticsReporter.reportUserOrder("7", "");
                refresh(true);
                break;
            default:
                break;
        }
    }


    /**
     * Builds one card per record, reading list and monthType when each card is created; a new
     * instance is installed whenever list changes.
     */
    class RingPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates with a null parent; the view is attached by container.addView below.
            View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.ring_business_vp_card, null);
            SkinManager.getInstance().applySkin(inflate, true);
            OpenRingNewBean.RemoteData.DetailData data = list.get(position);
            if (data != null) {
                if ("1".equals(monthType)) {
                    inflate.findViewById(R.id.ad).setVisibility(View.GONE);
                    inflate.findViewById(R.id.recommend).setVisibility(View.GONE);
                    inflate.findViewById(R.id.rl).setBackgroundResource(R.drawable.ring_business_card_green);
                    inflate.findViewById(R.id.price).setBackgroundResource(R.drawable.ring_business_price_green);
                } else if ("2".equals(monthType)) {
                    inflate.findViewById(R.id.ad).setVisibility(View.VISIBLE);
                    inflate.findViewById(R.id.recommend).setVisibility(View.GONE);

                    inflate.findViewById(R.id.rl).setBackgroundResource(R.drawable.ring_business_card_blue);
                    inflate.findViewById(R.id.price).setBackgroundResource(R.drawable.ring_business_price_blue);
                    // Side effect: the ad card's amount becomes the value listener2 orders with.
                    if (!TextUtils.isEmpty(data.getAmount())) {
                        amount = data.getAmount();
                    }
                } else if ("3".equals(monthType)) {
                    if (position == 0) {
                        inflate.findViewById(R.id.ad).setVisibility(View.VISIBLE);
                        inflate.findViewById(R.id.recommend).setVisibility(View.VISIBLE);
                        inflate.findViewById(R.id.rl).setBackgroundResource(R.drawable.ring_business_card_blue);
                        inflate.findViewById(R.id.price).setBackgroundResource(R.drawable.ring_business_price_blue);
                        if (!TextUtils.isEmpty(data.getAmount())) {
                            amount = data.getAmount();
                        }
                    } else {
                        inflate.findViewById(R.id.ad).setVisibility(View.GONE);
                        inflate.findViewById(R.id.recommend).setVisibility(View.GONE);
                        inflate.findViewById(R.id.rl).setBackgroundResource(R.drawable.ring_business_card_green);
                        inflate.findViewById(R.id.price).setBackgroundResource(R.drawable.ring_business_price_green);
                    }
                }

                // Example with price "6", an empty unit and original price "10": first is "￥6/月"
                // and all is "￥6/月 ￥10/月". Bold and 24dp cover index 1 to 2 ("6"), and the
                // strikethrough runs from 5 to the end.
                String temp = TextUtils.isEmpty(data.getPrice()) ? "未知" : data.getPrice();
                String first = "￥" + temp + (TextUtils.isEmpty(data.getPriceUnit()) ? "/月" : data.getPriceUnit());
                String all = "";
                String second = null;
                // The original price is shown only when it is set and differs from the current
                // price.
                if (!TextUtils.isEmpty(data.getOriginalPrice()) && !data.getOriginalPrice().equals(data.getPrice())) {
                    second = data.getOriginalPrice();
                    all = first + " ￥" + second + (TextUtils.isEmpty(data.getPriceUnit()) ? "/月" : data.getPriceUnit());
                }
                SpannableString spannableString = new SpannableString(TextUtils.isEmpty(all) ? first : all);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, temp.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(24)), 1, temp.length() + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                if (!TextUtils.isEmpty(second))
                    spannableString.setSpan(new StrikethroughSpan(),
                            first.length() + 1, all.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // White covers only the current-price part, leaving the struck-through price in
                // the view's own color.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, first.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) inflate.findViewById(R.id.price)).setText(spannableString);
                // Opened plans hide the price.
                inflate.findViewById(R.id.price).setVisibility("1".equals(data.getStatus()) ? View.GONE : View.VISIBLE);


                setText(inflate.findViewById(R.id.title), TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
                setText(inflate.findViewById(R.id.sub), getListString(data.getRemarkTitle()));
                setText(inflate.findViewById(R.id.sub1), getListString(data.getSubTitle()));

            }
            // Returning the inflated view itself is what lets isViewFromObject match pages by
            // identity.
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
