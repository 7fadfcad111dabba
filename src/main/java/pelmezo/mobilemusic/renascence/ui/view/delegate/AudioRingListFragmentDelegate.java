/*
 * Shows the user's audio ring list in a RecyclerView as the view side of a presenter contract. It
 * switches between the list, an error/empty view and a ring-empty layout that has a go-search
 * button. The presenter arrives through setPresenter and pushes rows into bindData, which updates
 * the count label and then, through setTvCurrentNum and setDataType, decides whether the manager
 * bar is shown. The dataType string is set from outside and is shared state: it picks the tips
 * text, whether the manager bar is visible, and the pageType sent when the manager page opens. The
 * @BindView fields are filled by AudioRingListFragmentDelegate_ViewBinding from the root layout.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.AudioRingListFragmentAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.AudioRingListFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.AudioRingListFragmentPresenter;
import pelmezo.mobilemusic.videoplayer.videocrbt.RecyclerViewListener;

import com.google.common.base.Preconditions;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AudioRingListFragmentDelegate extends BaseDelegate implements AudioRingListFragmentConstruct.View {
    @BindView(R.id.my_audio_ring_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_view)
    EmptyLayout mEmptyView;

    @BindView(R.id.ring_empty_layout)
    LinearLayout mRingEmtyView;

    @BindView(R.id.btn_go_search_ring)
    Button mGoSearchRingButton;

    @BindView(R.id.ring_manager_ll)
    LinearLayout managerLL;

    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;

    @BindView(R.id.ring_tips)
    TextView tvRingTips;

    private AudioRingListFragmentAdapter mAdapter;

    private AudioRingListFragmentConstruct.Presenter mPresenter;

    public static final int EVENT_CODE_SET_AUDIO_TAB_NUM = 999998;

    public static final int EVENT_CODE_SET_VIDEO_TAB_NUM = 999997;

    /**
     * Stays empty until setDataType is called. While empty, setDataType's default branch hides the
     * manager bar and onClickManager sends page type 1.
     */
    private String dataType = "";

    //跳转搜索的事件
    public static final int EVENT_CODE_GO_SEARCH_RING = 999999;

    /**
     * Tapping the error/empty view asks the presenter to load again, so mPresenter must already be
     * set by then.
     */
    @OnClick(R.id.empty_view)
    void emptyClick() {
        mPresenter.loadData(false);
    }

    @OnClick(R.id.ring_manager_btn)
    void managerClick() {
        onClickManager();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.my_audio_ring_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        skinChange();
        // The adapter starts with an empty list, and rows arrive later through bindData.
        ArrayList<UIAudioRingBean> datas = new ArrayList<>();

        mAdapter = new AudioRingListFragmentAdapter(getActivity(), datas, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Only the last adapter position is acted on. For example, with 5 items only position 4
        // passes the check. After a 100 ms delay that row's view takes focus and the list scrolls
        // to it. A null view is ignored.
        mAdapter.setOnAutoScrollToBottomListener(new RecyclerViewListener.OnAutoScrollToBottomListener() {
            @Override
            public void scrollToBottom(final int position, final View view) {
                if (position == mAdapter.getItemCount() - 1) {
                    if (view != null) {
                        WeakHandler handler = new WeakHandler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.requestFocus();
                                mRecyclerView.scrollToPosition(position);
                            }
                        }, 100);
                    }
                }
            }
        });
        ((DefaultItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mGoSearchRingButton.setText(BaseApplication.getApplication().getString(R.string.go_search_audio_ring));
        mGoSearchRingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Posts the go-search event code on RxBus with payload 2, then finishes the
                // hosting activity.
                RxBus.getInstance().post(EVENT_CODE_GO_SEARCH_RING, 2);
                getActivity().finish();
            }
        });

        // Reapplies the skin to the whole root view so that the widgets set up above use the
        // current skin.
        SkinManager.getInstance().applySkin(getRootView(), true);
    }

    /**
     * Tints the icon_more_red drawable with the skin theme colour through SkinChangeUtil.transform
     * and puts it at the right of the search button. Bounds must be set by hand because
     * setCompoundDrawables draws nothing for a drawable that has no bounds.
     */
    private void skinChange(){
        SkinManager.getInstance().applySkin(mEmptyView, true);
        SkinManager.getInstance().applySkin(mRingEmtyView, true);

        int defaultResId = R.drawable.icon_more_red;
        int drawableId = R.color.skin_color_app_theme;
        String skinPrifix = "skin_color_app_theme";
        Drawable rightIconDrawable = SkinChangeUtil.transform(getActivity().getResources(), defaultResId, drawableId, skinPrifix);
        rightIconDrawable.setBounds(0,0,rightIconDrawable.getMinimumWidth(),rightIconDrawable.getMinimumHeight());
        mGoSearchRingButton.setCompoundDrawables(null, null, rightIconDrawable, null);
    }

    @Override
    public void setPresenter(AudioRingListFragmentConstruct.Presenter presenter) {
        // A null presenter is ignored and any previous presenter is kept.
        if(presenter == null){
            return;
        }
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void bindData(List<UIAudioRingBean> uiAudioRingBeen) {
        // A null or empty list clears the adapter and sets the count to 0, which hides the manager
        // bar. It then switches to the ring-empty layout.
        if (uiAudioRingBeen == null || uiAudioRingBeen.size() <= 0) {
            if (mAdapter != null) {
                mAdapter.clearData();
            }
            setTvCurrentNum(0);
            showRingEmptyLayout();
        } else {
            // For a non-empty list, the count label shows the size and the adapter's data is
            // replaced. The adapter gets the presenter only when it is the concrete
            // AudioRingListFragmentPresenter. mAdapter must already exist here, so initWidget has
            // to have run.
            setTvCurrentNum(uiAudioRingBeen.size());
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.updateDatas(uiAudioRingBeen);
            if (mPresenter != null && mPresenter instanceof AudioRingListFragmentPresenter) {
                mAdapter.setPresenter((AudioRingListFragmentPresenter) mPresenter);
            }
        }
    }

    /**
     * The work is posted to the UI thread. Any type other than 4 hides the ring-empty layout
     * before the error type is set, and type 4 leaves that layout as it is.
     */
    @Override
    public void showEmptyLayout(final int type) {
        if (mEmptyView != null) {
            // runOnUiThread runs the task at once when the caller is already on the UI thread;
            // otherwise it queues the task.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type != 4) {
                        mRingEmtyView.setVisibility(View.GONE);
                    }
                    mEmptyView.setErrorType(type);
                }
            });
        }
    }

    @Override
    public void release() {
        mAdapter.release();
    }

    @Override
    public void pause() {
        mAdapter.pause(false);
    }

    /**
     * Hides the list and sets the empty view to type 4, which does not touch the ring-empty
     * layout, then shows the ring-empty layout. The nested showEmptyLayout call runs inline
     * because this code is already on the UI thread.
     */
    @Override
    public void showRingEmptyLayout() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setVisibility(View.GONE);
                showEmptyLayout(4);
                mRingEmtyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Two-choice dialog. Cancel dismisses it, and the other button routes to the ringtone-open
     * page with type 3 in the bundle, then dismisses it.
     */
    @Override
    public void showDialog() {

        // The activity is captured before the dialog is built. The dialog is always created, but
        // the check at the end decides whether it is shown.
        Activity activity = getActivity();

        IEvent event = new IEvent() {
            @Override
            public void Event(final Dialog dialog, EventHelper eventHelper) {
                eventHelper.setOnCilckListener(dialog, R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });

                eventHelper.setOnCilckListener(dialog, R.id.tv_do, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        Bundle bundle = new Bundle();
                        int audioRingType = 3;
                        bundle.putInt("type",audioRingType);
                        RingServiceManager.routeToPage(getActivity(), "mgmusic://ringtone-open", "", 0, false, bundle);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        };
        Dialog ringDialog = new MiguDialogBuilder(getActivity(), R.style.liuliang_dialog)
                .setContentView(R.layout.migu_two_choice_dialog_establish_audio_ring)
                .setCanceledOnTouchOutside(true)
                .setListener(event).create();

        // The dialog is shown only when the activity is non-null and Utils.isUIAlive reports it
        // alive; otherwise the built dialog is dropped.
        if (activity != null && Utils.isUIAlive(activity)) {
            ringDialog.show();
        }

    }

    /**
     * The count is formatted with a fixed locale and negative values clamp to 0. With num 3,
     * setDataType re-runs with the current dataType to decide the manager bar. With num 0, the bar
     * is hidden whatever dataType is.
     */
    private void setTvCurrentNum(int num){
        tvCurrentNum.setText(String.format(Locale.CHINA,BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num), num < 0 ? 0 : num));
        if(num > 0){
            setDataType(dataType);
        } else {
            setManagerLLVisible(false);
        }
    }

    /**
     * "1" and "2" show the manager bar, while "3", an empty string or any other value hides it.
     * The tips text is updated first. This method does not check the row count itself.
     */
    public void setDataType(String type){
        dataType = type;
        setTipsText(dataType);
        switch (dataType){
            case "1":
            case "2":
                setManagerLLVisible(true);
                break;
            case "3":
            default:
                setManagerLLVisible(false);
                break;
        }
    }

    private void setManagerLLVisible(boolean bl){
        // The null guard covers calls made before binding or after unbind.
        if(managerLL == null)
            return;
        managerLL.setVisibility(bl ? View.VISIBLE : View.GONE);
    }

    private void setTipsText(String dataType){
        if(tvRingTips == null)
            return;
        // "2" selects manager_ring_tips2. Any other value, including empty, selects
        // manager_ring_tips.
        tvRingTips.setText(BaseApplication.getApplication().getString(
                TextUtils.equals(dataType, "2") ? R.string.manager_ring_tips2 : R.string.manager_ring_tips)
        );
    }

    private void onClickManager(){
        // With no rows, a notice toast is shown instead of navigating.
        if(mAdapter == null || mAdapter.getDatas() == null || mAdapter.getDatas().isEmpty()){
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.manager_ring_no_data_tips);
            return;
        }

        Bundle bundle = new Bundle();
        // An empty dataType maps to page type 1; otherwise the string is parsed, so "2" becomes 2.
        // A non-numeric value makes Integer.valueOf throw NumberFormatException.
        bundle.putInt("pageType",TextUtils.isEmpty(dataType) ? 1 : Integer.valueOf(dataType));
        bundle.putInt("dataType",1);
        bundle.putBoolean("SHOWMINIPALYER",false);
        RingServiceManager.routeToAllPage(getActivity(), "ring/local/ring/rbt-manager-do", "", 0, false, true, bundle);
    }

    @Override
    public void rePlayWithNet() {
        // The call is skipped when the adapter has not been created yet.
        if(mAdapter != null){
            mAdapter.replayAudio();
        }
    }
}
