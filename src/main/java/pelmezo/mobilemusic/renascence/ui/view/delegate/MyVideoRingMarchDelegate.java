/*
 * Shows the user's video ring list in a RecyclerView, together with an item count, empty or error
 * layouts and an entry button to a ring management page. setPresenter keeps the presenter and
 * schedules its loadData after a 500 ms pause. The result comes back through showView or
 * showCollectView. Both refill the shared list field in place and then call loadDataFinish, which
 * updates the count and creates the adapter once, handing it later data through setNewData. The
 * dataType string, set through setDataType, controls the management bar, the tips text and the
 * page type sent when navigating. The ring controller is registered in onResume, unregistered in
 * onPause and released in onDestroy.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.MyVideoRingMarchAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingMarchConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyVideoRingMarchPresenter;
import pelmezo.mobilemusic.videoplayer.videocrbt.RecyclerViewListener;

import com.google.common.base.Preconditions;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.design.dialog.EventHelper;
import com.zendarel.design.dialog.IEvent;
import com.zendarel.design.dialog.MiguDialogBuilder;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.Locale;

public class MyVideoRingMarchDelegate extends BaseDelegate implements MyVideoRingMarchConstruct.View {
    /**
     * Route path that onClickManager passes to RingServiceManager.routeToPage to open the
     * management page.
     */
    private static final String RING_USING_ACTION = "ring/local/ring/rbt-manager-do";
    @BindView(R.id.my_video_ring_march_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.my_video_ring_march_empty)
    EmptyLayout emptyView;
    @BindView(R.id.ll_video_ring_empty_layout)
    LinearLayout mRingEmtyView;
    @BindView(R.id.btn_go_search_video_ring)
    Button mGoSearchRingButton;
    @BindView(R.id.ring_manager_ll)
    LinearLayout managerLL;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.ring_tips)
    TextView tvRingTips;

    /**
     * The generated binding attaches this to the ring_manager_btn view through a debouncing
     * listener, so repeated quick taps reach onClickManager once.
     */
    @OnClick(R.id.ring_manager_btn)
    void managerClick() {
        onClickManager();
    }

    private MyVideoRingMarchAdapter adapter;
    /**
     * The adapter is built on this same list instance. showView and showCollectView clear and
     * refill it in place rather than replacing it, so the adapter and the count always read the
     * current contents.
     */
    private ArrayList<UIAudioRingBean> list;
    private RingBusinessController mRingUtils;
    private MyVideoRingMarchPresenter mPresenter;
    /**
     * Starts empty until setDataType is called. "1" and "2" show the management bar and any other
     * value hides it. onClickManager turns an empty value into page type 1.
     */
    private String dataType = "";

    public int getRootLayoutId() {
        return R.layout.my_video_ring_march_view;
    }


    @Override
    public void initWidget() {
        super.initWidget();
        skinChange();
        emptyView.setErrorType(2);
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Tapping the empty or error layout retries loading. The tap does nothing while no
        // presenter has been set.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (mPresenter != null) {
                    mPresenter.loadData();
                }
            }
        });
        mGoSearchRingButton.setText(BaseApplication.getApplication().getString(R.string.go_search_video_ring));
        mGoSearchRingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Posts the go-search event before finishing this activity, so whichever screen
                // listens for that code can switch to searching once this one closes.
                RxBus.getInstance().post(AudioRingListFragmentDelegate.EVENT_CODE_GO_SEARCH_RING, 1);
                getActivity().finish();
            }
        });

        // The lifecycle methods below null-check this controller, because they may run before
        // initWidget has created it.
        mRingUtils = new RingBusinessController(getActivity());
        SkinManager.getInstance().applySkin(getRootView(), true);
    }

    /**
     * Releases the ring controller when the delegate is destroyed. After this, onResume would
     * register a released controller, so this should be the last lifecycle call.
     */
    public void onDestroy() {
        if (mRingUtils != null) {
            mRingUtils.release();
        }
    }

    /**
     * Registers the controller each time the screen becomes visible; onPause undoes this, so the
     * two calls stay paired.
     */
    public void onResume() {
        if (mRingUtils != null) {
            mRingUtils.register();
        }
    }

    public void onPause() {
        if (mRingUtils != null) {
            mRingUtils.unregister();
        }
    }

    private void skinChange() {
        SkinManager.getInstance().applySkin(emptyView, true);
        SkinManager.getInstance().applySkin(mRingEmtyView, true);
        // Tints the arrow icon with the current theme color. setCompoundDrawables draws with
        // whatever bounds the drawable already has, so the bounds are set to its minimum size
        // first.
        Drawable goSearchButton = SkinChangeUtil.transform(getActivity().getResources(), R.drawable.icon_more_red, R.color.skin_color_app_theme, "skin_color_app_theme");
        goSearchButton.setBounds(0, 0, goSearchButton.getMinimumWidth(), goSearchButton.getMinimumHeight());
        mGoSearchRingButton.setCompoundDrawables(null, null, goSearchButton, null);

    }

    @Override
    public void showView(UIMyRingBean uiEntity) {
        if (null != list && !list.isEmpty()) {
            list.clear();
        }
        notifyAdapter(-1);//只是将原先的适配器的数据清空
        if (uiEntity == null || uiEntity.getAllBeanList() == null || uiEntity.getAllBeanList().isEmpty()) {
            setTvCurrentNum(0);
            showEmptyLayout(3);
            return;
        }
        if (NetUtil.checkNetWork() == 999) {
            //网络错误时显示错误页
            showEmptyLayout(1);
        } else {
            emptyView.setVisibility(View.GONE);
            if (UserServiceManager.isLoginSuccess()) {
                list.addAll(uiEntity.getAllBeanList());
            }
        }
        loadDataFinish();
    }

    @Override
    public void showCollectView(UIMyRingBean bean) {
        if (list != null && !list.isEmpty()) {
            list.clear();
        }
        if (bean != null && bean.getAllBeanList() != null) {
            list.addAll(bean.getAllBeanList());
        }
        loadDataFinish();
    }

    private void loadDataFinish() {
        //设置数量
        if (list != null && list.size() > 0) {
            setTvCurrentNum(list.size());
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            setTvCurrentNum(0);
        }

        if (adapter == null) {
            // The adapter also receives the presenter and this view, so row actions can reach
            // both. It is created only once; every later delivery passes the same list through
            // setNewData.
            adapter = new MyVideoRingMarchAdapter(getActivity(), list, mPresenter, this);// 创建适配器
            recyclerView.setAdapter(adapter);
            //滚动监听
            adapter.setOnAutoScrollToBottomListener(new RecyclerViewListener.OnAutoScrollToBottomListener() {
                @Override
                public void scrollToBottom(final int position, final View view) {
                    // Reacts only when the reported position is the last row, e.g. position 9 of
                    // 10 items. It waits 100 ms, then focuses that row's view and scrolls to it.
                    if (position == adapter.getItemCount() - 1 && view != null) {
                        new WeakHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.requestFocus();
                                recyclerView.scrollToPosition(position);
                            }
                        }, 100);

                    }
                }
            });
        } else {
            adapter.setNewData(list);
        }
        showEmptyLayout(4);
    }

    @Override
    public void showEmptyLayout(final int type) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (type != 4) {
                    mRingEmtyView.setVisibility(View.GONE);
                }
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setErrorType(type);
            }
        });

    }

    /**
     * 如果彩铃为空，展示如下
     */
    @Override
    public void showRingEmptyLayout() {
        // The nested showEmptyLayout(4) call posts its own runnable, which runs after this one.
        // Type 4 leaves the ring-empty view alone, so the view made visible here stays shown.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.setVisibility(View.GONE);
                showEmptyLayout(4);
                mRingEmtyView.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void showMsgToast(String msg) {
        MiguToast.showFailNotice(msg);
    }


    /**
     * 刷新指定下标的数据，下标为负时刷新全部数据
     */
    @Override
    public void notifyAdapter(final int position) {
        if (adapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (position >= 0) {
                        adapter.notifyItemChanged(position);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public void showDialog() {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        IEvent iEvent = new IEvent() {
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
                        checkNextOperation();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        };

        MiguDialogBuilder builder = new MiguDialogBuilder(
                getActivity(), R.style.liuliang_dialog);
        Dialog dialog = builder.setContentView(R.layout.migu_two_choice_dialog_establish_video_ring)
                .setCanceledOnTouchOutside(true).setListener(
                        iEvent).create();
        dialog.show();

    }

    /**
     * Runs the ring business logic with the argument "2"; a new RingBusinessLogic instance is made
     * on each confirm.
     */
    private void checkNextOperation() {
        RingBusinessLogic logic = new RingBusinessLogic();
        logic.execute("2");
    }

    @Override
    public void setPresenter(MyVideoRingMarchConstruct.Presenter presenter) {
        if (presenter instanceof MyVideoRingMarchPresenter) {
            mPresenter = (MyVideoRingMarchPresenter) Preconditions.checkNotNull(presenter);
            //刷新数据
            BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPresenter.loadData();

                            }
                        });

                    }
                }
            });

        }
    }

    /**
     * 设置数量
     */
    private void setTvCurrentNum(int numSize) {
        tvCurrentNum.setText(String.format(Locale.CHINA, BaseApplication.getApplication().getString(R.string.my_diy_tab_title_num), numSize < 0 ? 0 : numSize));
        if (numSize > 0) {
            setDataType(dataType);
        } else {
            setManagerLLVisible(false);
        }
    }


    /**
     * Bar visibility here ignores the list size. Calling this with "1" while the list is empty
     * shows the bar until the next setTvCurrentNum(0) hides it. "3" and unknown values share the
     * hide branch.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
        setTipsText(dataType);
        switch (this.dataType) {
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

    /**
     * 显示管理
     */
    private void setManagerLLVisible(boolean isShow) {
        // The view fields become null once the binding is unbound, hence the null checks here and
        // in setTipsText.
        if (managerLL != null) {
            managerLL.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置提示文字
     */
    private void setTipsText(String dataType) {
        if (tvRingTips != null) {
            // Only dataType "2" selects the second tips string; empty, "1", "3" and anything else
            // get the default text.
            tvRingTips.setText(BaseApplication.getApplication().getString(TextUtils.equals(dataType, "2") ?
                    R.string.manager_ring_tips2 : R.string.manager_ring_tips));
        }
    }


    /**
     * 跳转到本地彩铃管理界面
     */
    private void onClickManager() {

        // With no items, a notice is shown and no navigation happens.
        if (list == null || list.isEmpty()) {
            MiguToast.showNomalNotice(BaseApplication.getApplication(), R.string.manager_ring_no_data_tips);
            return;
        }
        Bundle data = new Bundle();
        // Page type follows dataType ("2" gives 2, empty gives 1), while the data type is always 2
        // for this video ring list.
        data.putInt("pageType", TextUtils.isEmpty(dataType) ? 1 : Integer.valueOf(dataType));
        data.putInt("dataType", 2);//列表展示的铃音是视频彩铃的数据
        data.putBoolean("SHOWMINIPALYER", false);
        RingServiceManager.routeToPage(getActivity(), RING_USING_ACTION, "", 0, false, data);
    }

}
