/*
 * Lets the user check rows in a list of audio or video ring entries, then delete them or run a set
 * action on them. initWidget reads pageType and dataType from the Intent extras, and these choose
 * the labels, the item spacing, the dialog text and the presenter call. The presenter's data
 * reaches the screen through bindData. Checkbox changes come back through changeCheckNum, which
 * updates the title count, the select-all text and the button colours. A button tap collects the
 * checked rows, asks for confirmation, checks the user with RingUserChecker, and only then calls
 * the presenter.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.bean.RBTManagerItem;
import pelmezo.mobilemusic.business.RingUserChecker;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.RTBManagerAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.construct.RBTManagerConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.RBTManagerPresenter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RBTManagerDelegate extends FragmentUIContainerDelegate implements MyDiyVideoRingConstruct.ManagerCheckBoxListener, RBTManagerConstruct.View {
    /**
     * 1, the default, sends the set button to setFreeRBTData with the free-set dialog text; any
     * other value sends it to setUsedRBTData.
     */
    private int pageType = 1;
    /**
     * List handed to the adapter; bindData clears and refills this same object rather than
     * replacing it.
     */
    private List<UIAudioRingBean> listData;
    private RTBManagerAdapter adapter;
    /**
     * Read from the Intent: 1 gives audio labels, no row spacing and the audio subscription check;
     * 2 gives the video check; any other value gets video labels and neither subscription check.
     */
    private int dataType = 1;
    private RBTManagerPresenter mPresenter;

    @BindView(2131493782)
    SkinCustomTitleBar mTitleBar;

    @BindView(2131493594)
    RelativeLayout bottomBtnRl;
    @BindView(2131493623)
    RecyclerView recyclerView;
    @BindView(2131493904)
    TextView tvDelBtn;
    @BindView(2131493982)
    TextView tvSetBtn;

    @BindView(2131493600)
    EmptyLayout emptyLayout;

    /**
     * Skin-tinted icons and colours for the two bottom buttons, with one pair for the enabled
     * state and the _n / co_g icons with the disable colour for the disabled state; all are loaded
     * at the end of initWidget.
     */
    Drawable listen_icon_aside;
    Drawable listen_icon_aside_n;
    Drawable icon_delete;
    Drawable icon_delete_co_g;
    int skin_MGTitleColor;
    int skin_MGDisableColor;

    private RingUserChecker mRingStatusCheck;
    private Dialog dialog;
    private Dialog fullLoadingDialog;
    /**
     * Tracks whether the right title text currently reads as deselect-all; a right-text tap flips
     * it, and changeCheckNum sets it from the checked count.
     */
    private boolean isAllCheck;

    public RBTManagerDelegate() {

    }

    /**
     * Switches the empty layout to state 2 and then reloads; does nothing until a presenter is
     * attached.
     */
    @OnClick(2131493600)
    public void emptyOnclick() {
        if (mPresenter != null) {
            showEmptyView(2);
            mPresenter.loadData();
        }
    }

    public int getRootLayoutId() {
        return R.layout.rbt_manager_activity;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        mTitleBar.setVisibility(View.VISIBLE);
        // The title starts with a selected count of 0.
        setTitleBarText(0);
        mTitleBar.setRightTxt("全选");
        mTitleBar.setRightTxtVisibility(true);
        // The title divider shows only when the stored pure skin name is exactly "default"; a null
        // or empty name hides it.
        mTitleBar.setmDividerVisibility(!TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName())
                ? MiguSharedPreferences.getPureSkinUseName().equals("default") : false);

        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                getActivity().finish();
            }
        });

        mTitleBar.setRightTxtOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // Passes the current state so that rightBtnChangeAll can invert it: false selects
                // everything and true clears the selection.
                rightBtnChangeAll(isAllCheck);
            }
        });

        tvDelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // Type 2 means delete and type 1 means set; this value later chooses both the
                // dialog text and the presenter call.
                checkCommitRing(2);
            }
        });
        tvSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                checkCommitRing(1);
            }
        });

        // Must run before the decoration is built, because it fills dataType and pageType from the
        // Intent extras.
        getDataTypeValues();
        // Audio lists get no spacing; otherwise 3dp is added above and below each row, so
        // neighbouring rows sit 6dp apart.
        ManagerItemDecoration itemDeclor = new ManagerItemDecoration(dataType == 1 ? 0 : 3);
        recyclerView.addItemDecoration(itemDeclor);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        closeDefaultAnimator(recyclerView);

        listData = new ArrayList<>();

        // changeBtnViewShow uses these colours and tinted drawables. Before these lines run, the
        // colours are 0 and the drawables null, and setBtnViewStatus then sets only the text
        // colour.
        skin_MGTitleColor = SkinChangeUtil.getSkinColor(BaseApplication.getApplication(), "skin_MGTitleColor");
        skin_MGDisableColor = SkinChangeUtil.getSkinColor(BaseApplication.getApplication(), "skin_MGDisableColor");

        icon_delete = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.icon_delete, "skin_MGTitleColor");
        icon_delete_co_g = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.icon_delete_co_g, "skin_MGDisableColor");
        listen_icon_aside = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.listen_icon_aside, "skin_MGTitleColor");
        listen_icon_aside_n = SkinChangeUtil.transform(BaseApplication.getApplication(), R.drawable.listen_icon_aside_n, "skin_MGDisableColor");
    }

    @Override
    public void bindData(List<UIAudioRingBean> list) {
        // Refilling the same listData object lets the adapter built around it on the first
        // non-empty call be reused.
        if (listData == null) {
            listData = new ArrayList<>();
        }
        if (!listData.isEmpty()) {
            listData.clear();
        }
        // Every load resets the selection UI, so the title count is 0, the right text reads
        // select-all and the buttons look disabled before the new rows appear.
        reSetViewStatus();
        showEmptyView(4);

        // A null or empty result hides the bottom buttons, refreshes any existing adapter so the
        // cleared list shows, and moves the empty layout from state 4 to state 5.
        if (list == null || list.isEmpty()) {
            bottomBtnRl.setVisibility(View.GONE);
            adapterChanged(-1);
            showEmptyView(5);
        } else {
            bottomBtnRl.setVisibility(View.VISIBLE);
            listData.addAll(list);

            if (adapter == null) {
                adapter = new RTBManagerAdapter(getActivity(), listData, dataType, this);
            }
            // The adapter is set again on every non-empty load, even when reused, and then fully
            // refreshed.
            recyclerView.setAdapter(adapter);
            adapterChanged(-1);
        }
    }


    @Override
    public void showEmptyView(final int errorType) {
        // Skipped when the layout is not bound or the activity is gone or finishing. Otherwise
        // runOnUiThread runs the change at once on the main thread or posts it there from any
        // other thread.
        if (emptyLayout != null && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    emptyLayout.setErrorType(errorType);
                }
            });
        }
    }

    @Override
    public void showResultToast(boolean isSuccess, String msg) {
        if (isSuccess) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), msg);
        } else {
            MiguToast.showFailNotice(msg);
        }
    }

    @Override
    public void showFullLoading(String msg) {
        // A null or empty message falls back to the refreshing text.
        if (TextUtils.isEmpty(msg)) {
            msg = "刷新中...";
        }
        // Each call stores a new dialog in this field, so hideFullLoading dismisses the one stored
        // last.
        fullLoadingDialog = MiguDialogUtil.showLoadingTipFullScreen(getActivity(), msg, "");
        if (!fullLoadingDialog.isShowing()) {
            fullLoadingDialog.show();
        }
    }

    @Override
    public void hideFullLoading() {
        if (fullLoadingDialog != null) {
            fullLoadingDialog.dismiss();
        }
    }

    @Override
    public void adapterChanged(int position) {
        // A negative position refreshes the whole list; bindData uses -1 for this.
        if (adapter != null) {
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void checkCommitRing(int type) {
        // Collects checked rows, using isHide() as the checked flag just as changeCheckNum does,
        // and copies content id, resource type and setting id into RBTManagerItem requests.
        // Nothing happens when there is no adapter, no rows or no checked row.
        if (adapter == null) return;
        List<UIAudioRingBean> dataList = adapter.getAdapterList();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        List<RBTManagerItem> list = new ArrayList<>();
        for (UIAudioRingBean bean : dataList) {
            if (bean != null && bean.isHide()) {
                RBTManagerItem manager = new RBTManagerItem();
                manager.setContentId(bean.getContentId());
                manager.setResourceType(bean.getResourceType());
                manager.setSettingId(bean.getSettingId());
                list.add(manager);
            }
        }
        if (list.size() > 0) {
            showDialog(type, list.size(), list);
        }
    }

    private void showDialog(final int type, int num, final List<RBTManagerItem> list) {
        String tipStr = BaseApplication.getApplication().getString(R.string.manager_rbt_set_free_dialog);
        // Text choice: type 2 uses the delete text; otherwise pageType 1 uses the free-set text
        // and any other pageType the used-set text.
        if (type == 2) {
            tipStr = BaseApplication.getApplication().getString(R.string.manager_rbt_del_dialog);
        } else if (pageType != 1) {
            tipStr = BaseApplication.getApplication().getString(R.string.manager_rbt_set_used_dialog);
        }
        // The chosen text is filled with two labels picked by dataType and the count; for example,
        // 3 checked rows with dataType 2 fill in the video labels and 3.
        String msg = String.format(Locale.CHINA, tipStr, dataType == 1 ? "听" : "看", dataType == 1 ? "音频彩铃" : "视频彩铃", num);
        // A delete on pageType 2 replaces that message with a text that takes only the count.
        if (type == 2 && pageType == 2) {
            msg = String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.manager_rbt_del_dialog2), num);
        }
        // Cancel only dismisses the dialog; confirm dismisses it and goes on to the user check, so
        // a request needs both the confirmation and a passing check.
        dialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), "", msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                if (dialog != null) {
                    dialog.dismiss();
                }

                checkUserPermission(type, list);
            }
        },
                BaseApplication.getApplication().getString(R.string.dialog_cancel), BaseApplication.getApplication().getString(R.string.dialog_ok));
        dialog.show();
    }

    private void checkUserPermission(final int type, final List<RBTManagerItem> list) {
        // One checker is created on first use and reused for later actions.
        if (mRingStatusCheck == null) {
            mRingStatusCheck = new RingUserChecker();
        }
        mRingStatusCheck.checkUser(new RingUserChecker.CheckUserCallback() {
            @Override
            public void onNetStart() {

            }

            @Override
            public void onNetSuccess() {
                // isCMCCUser() must hold first, then the subscription matching dataType (audio for
                // 1, video for 2); any failure shows a notice and sends nothing. After that, type
                // 2 deletes and type 1 sets free or used depending on pageType.
                if (mRingStatusCheck.isCMCCUser()) {
                    if (dataType == 1 && !mRingStatusCheck.isCMCCRingUser()) {
                        MiguToast.showFailNotice(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.manager_not_open_rbt), "音频"));
                    } else if (dataType == 2 && !mRingStatusCheck.isCMCCVideoRingUser()) {
                        MiguToast.showFailNotice(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.manager_not_open_rbt), "视频"));
                    } else {
                        if (type == 2) {
                            mPresenter.delRBTData(list);
                        } else {
                            if (pageType == 1) {
                                mPresenter.setFreeRBTData(list);
                            } else {
                                mPresenter.setUsedRBTData(list);
                            }
                        }
                    }
                } else {
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.non_china_mobile));
                }
            }

            @Override
            public void onNetError(CheckUserResult checkUserResult) {

            }
        }, "");
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void changeCheckNum() {
        // Counts rows whose isHide() is true and updates the UI from that count. With 5 rows, 2
        // checked enables the buttons and keeps the select-all text, 5 checked switches to the
        // all-selected state, and 0 checked disables the buttons. The title shows the count, which
        // stays 0 when the list is empty.
        if (adapter != null) {
            int num = 0;
            List<UIAudioRingBean> dataList = adapter.getAdapterList();
            if (dataList != null && !dataList.isEmpty()) {
                for (UIAudioRingBean bean : dataList) {
                    if (bean.isHide()) {
                        num++;
                    }
                }
                if (num > 0 && num < dataList.size()) {
                    changeBtnViewShow(true);
                    titleBarRightText(false);
                } else if (num >= dataList.size()) {
                    changeCheckNumForView(true);
                } else {
                    changeCheckNumForView(false);
                }
            }

            setTitleBarText(num);
        }
    }

    private void rightBtnChangeAll(boolean isChecked) {
        // Does nothing when there are no rows, so the flag cannot flip on an empty list.
        if (adapter != null && adapter.getAdapterList() != null && !adapter.getAdapterList().isEmpty()) {
            isAllCheck = !isChecked;
            adapter.setAllCheck(isAllCheck);
            titleBarRightText(isAllCheck);
            changeBtnViewShow(isAllCheck);
            // The title count follows the new state: all rows when selecting all, 0 when clearing.
            setTitleBarText(isAllCheck ? adapter.getAdapterList().size() : 0);
        }
    }

    private void changeCheckNumForView(boolean isCheckedAll) {
        isAllCheck = isCheckedAll;
        titleBarRightText(isAllCheck);
        changeBtnViewShow(isAllCheck);
    }

    private void titleBarRightText(boolean isCheckedAll) {
        mTitleBar.setRightTxt(isCheckedAll ? "全不选" : "全选");
        // Keeps isAllCheck in step with the text, so the next right-text tap inverts the state
        // that is shown.
        isAllCheck = isCheckedAll;
    }

    private void changeBtnViewShow(boolean isChecked) {
        // Enabled buttons use the title colour with the plain icons; disabled buttons use the
        // disable colour with the _n / co_g icons.
        setBtnViewStatus(tvDelBtn, isChecked ? skin_MGTitleColor : skin_MGDisableColor, isChecked ? icon_delete : icon_delete_co_g);
        setBtnViewStatus(tvSetBtn, isChecked ? skin_MGTitleColor : skin_MGDisableColor, isChecked ? listen_icon_aside : listen_icon_aside_n);
    }

    private void setBtnViewStatus(TextView textView, int txtColor, Drawable drawable) {
        if (textView != null) {
            textView.setTextColor(txtColor);
            // A null drawable leaves the current icon and padding in place.
            if (drawable != null) {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                textView.setCompoundDrawablePadding(BaseApplication.getApplication().getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
            }
        }
    }

    private void setTitleBarText(int num) {
        if (mTitleBar != null) {
            // Negative counts are shown as 0 in the title.
            mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_big_title, num < 0 ? 0 : num));
        }
    }

    private void getDataTypeValues() {
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Missing extras keep the default of 1 for both values.
            pageType = intent.getExtras().getInt("pageType", 1);
            dataType = intent.getExtras().getInt("dataType", 1);
        }
        setViewShowWithType();
    }

    private void setViewShowWithType() {
        String freeOrUsed = pageType == 1 ? BaseApplication.getApplication().getString(R.string.stub_ring_free) : BaseApplication.getApplication().getString(R.string.stub_ring_used);
        if (tvSetBtn != null) {
            tvSetBtn.setText(freeOrUsed);
        }
    }

    @Override
    public void reSetViewStatus() {
        setTitleBarText(0);
        titleBarRightText(false);
        changeBtnViewShow(false);
    }

    /**
     * Zero durations make row inserts, moves and removals instant. Turning off change animations
     * stops notifyItemChanged from animating a row on each check toggle. The cast needs the
     * RecyclerView's animator to be a SimpleItemAnimator, which the default animator is.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    class ManagerItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        private ManagerItemDecoration(float space) {
            // space is given in dp and converted to pixels once for the current activity.
            this.space = DisplayUtil.dip2px(getActivity(), space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The same offset goes above and below every row, including the first and the last.
            outRect.top = space;
            outRect.bottom = space;
        }
    }

    @Override
    public void setPresenter(RBTManagerConstruct.Presenter presenter) {
        // Presenters of any other type are ignored; attaching an RBTManagerPresenter starts
        // loadData immediately.
        if (presenter instanceof RBTManagerPresenter) {
            this.mPresenter = (RBTManagerPresenter) presenter;
            this.mPresenter.loadData();
        }
    }

    @Override
    public List<UIAudioRingBean> getListData() {
        // Before the first non-empty bindData there is no adapter, so the backing list is returned
        // instead.
        return adapter != null ? adapter.getAdapterList() : listData;
    }
}
