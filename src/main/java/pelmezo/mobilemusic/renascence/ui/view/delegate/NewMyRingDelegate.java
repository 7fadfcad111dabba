/*
 * Runs a screen that lists ring groups in a RecyclerView. Signed-in users get groups from a
 * network request, which are converted into a page. Everyone else gets six groups built locally.
 * Both paths end in onBack, which replaces the contents of the field list on the UI thread and
 * notifies the adapter built on that list. initWidget must run before getData or netWork, because
 * it creates the list and the adapter. After the first non-empty fetch, the load flag makes
 * netWork request refreshes: these keep the current rows and can show a progress dialog instead of
 * the empty layout's states.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.RingCardAdapter;
import pelmezo.mobilemusic.ui.dialog.MiguDialogUtil;
import pelmezo.mobilemusic.ui.dialog.RingModelMinePageMoreDialog;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.zendarel.android.util.ListUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.cache.model.CacheMode;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.zendarel.user.Util;
import com.zendarel.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的铃音
 */
public class NewMyRingDelegate extends BaseDelegate {
    /**
     * The five views below are assigned by NewMyRingDelegate_ViewBinding from the ids in each
     * annotation.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv)
    ImageView ivTopBackground;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.iv_more_btn)
    ImageView moreBtn;
    /**
     * Handed to RingCardAdapter at construction; each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<UIGroup> list;
    private RingCardAdapter adapter;
    /**
     * Starts false and becomes true only when a signed-in fetch returns non-empty groups; nothing
     * here resets it, and netWork passes it as the refresh flag.
     */
    private boolean load;
    /**
     * Kept so the confirm handler can dismiss the sign-out dialog it belongs to.
     */
    private Dialog mDialog;

    public int getRootLayoutId() {
        return R.layout.fragment_new_my_ring;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Must exist before the adapter is created below, since the adapter receives this
        // instance.
        list = new ArrayList<>();
        back.setImageDrawable(SkinChangeUtil.transform(BaseApplication.getApplication().getResources(),
                R.drawable.skin_icon_back_co2, R.color.skin_color_icon_navibar, "skin_color_icon_navibar"));
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Reads the hosting activity's intent. When it was opened with from=splashRing,
                // back switches to the main screen tagged from=ringBackButton instead of
                // finishing.
                Bundle bd = getActivity().getIntent().getExtras();
                if (bd != null && TextUtils.equals(bd.getString("from"), "splashRing")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "ringBackButton");
                    RingServiceManager.switchToMusicMain(bundle);
                } else {
                    getActivity().finish();
                }
            }
        });

        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                RingModelMinePageMoreDialog.create().setOnBtnClickListener(new RingModelMinePageMoreDialog
                        .OnBtnClickListener() {
                    @Override
                    public void btnClickListener(int type) {
                        LogUtil.d("RingMore", "type=" + type);
                        // Only menu type 3 (sign out) is handled; other types are just logged.
                        if (type == 3) {
                            showLogoutDialog();
                        }
                    }
                }).setMarginXY(0, getBtnBottomY() >= 180 ? getBtnBottomY() - 80 :
                        getBtnBottomY()).show(getActivity());
            }
        });

        empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // A tap retries as a full load (has=false), which clears the rows and shows empty
                // state 2 when the request starts.
                getData(false, false);
            }
        });
        adapter = new RingCardAdapter(getActivity(), list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);

        // Applies the current skin to the whole root view first, then sets the header image from
        // the skin's resources.
        SkinManager.getInstance().applySkin(mRootView, true);
        ivTopBackground.setImageDrawable(SkinManager.getInstance().getResourceManager().getDrawable(
                R.drawable.skin_my_ring_top_bg, "skin_my_ring_top_bg"));

    }

    /**
     * 获取未登录状态下的数据
     */
    private void getNotLoginData() {
        // The list is built inside a runnable posted to the UI thread; onBack then posts again to
        // swap it into the field.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shadows the field; onBack copies these items into the field list.
                List<UIGroup> list = new ArrayList<>();
                // Index 0 gets show type 239 with an untitled card; indexes 1 to 5 get show type
                // 240 with titled cards, and only index 5 has an action URL. The default branch
                // cannot run.
                for (int i = 0; i < 6; i++) {
                    UIGroup data = new UIGroup();
                    UICard uiCard = new UICard();
                    switch (i) {
                        case 0:
                            data.setShowType(239);
                            break;
                        case 1:
                            data.setShowType(240);
                            uiCard.setTitle("当前在播彩铃");
                            uiCard.setChinaMobile(true);
                            break;
                        case 2:
                            data.setShowType(240);
                            uiCard.setTitle("闲置彩铃");
                            uiCard.setChinaMobile(true);
                            break;
                        case 3:
                            data.setShowType(240);
                            uiCard.setTitle("我的DIY彩铃");
                            break;
                        case 4:
                            data.setShowType(240);
                            uiCard.setTitle("收藏彩铃");
                            break;
                        case 5:
                            data.setShowType(240);
                            uiCard.setTitle("好友彩铃");
                            uiCard.setActionUrl("mgmusic://crbt-friends");
                            break;
                        default:
                            break;
                    }
                    data.setUICard(uiCard);
                    list.add(data);
                }
                onBack(list);
            }
        });

    }


    /**
     * 获取数据
     *
     * @param has 刷新模式
     */
    public void getData(final boolean has, final boolean show) {
        // Signed-in users go to the network path with both flags; the local path ignores them.
        if (UserServiceManager.isLoginSuccess()) {
            hasLoginGetData(has, show);
        } else {
            getNotLoginData();
        }
    }

    private void hasLoginGetData(boolean has, boolean show) {

        // On a full load (has=false), the shown rows are cleared before the request. On a refresh
        // they stay until new data arrives.
        if (!ListUtils.isEmpty(list) && !has) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // Sends no query parameters.
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                return new HashMap<>();
            }
        };

        // GET to the host plus the my-ring path, with NO_CACHE so every call goes to the network
        // and the application's interceptor is attached.
        NetLoader.get(BizzNet.getUrlHostC() + UrlPaths.RingTemplateUrls.getMyRing()).addDataModule(UniversalPageResult.class).cacheMode(CacheMode.NO_CACHE).addNetworkInterceptor(BaseInterceptorManager.createInterceptor
                (BaseApplication.getApplication())).addParams(netParam).execute(new SimpleCallBack<UniversalPageResult>() {
            @Override
            public void onError(ApiException e) {
                // A failed refresh leaves the current rows as they are. A failed full load shows
                // empty state 5 when the network is available and state 1 when it is not.
                if (has && show) {
                    progressDialog(false);
                }

                if (!has) {
                    if (NetUtil.networkAvailable()) {
                        showEmptyView(5);
                    } else {
                        showEmptyView(1);
                    }
                }
            }

            @Override
            public void onSuccess(UniversalPageResult universalPageResult) {
                if (has && show) {
                    progressDialog(false);
                }

                // Only a non-null result whose code equals "000000" is converted. A non-empty page
                // sets load and is shown; anything else falls through.
                if (universalPageResult != null && "000000".equals(universalPageResult.getCode())) {
                    UIRecommendationPage ui = new UniversalPageConverter().convert(universalPageResult);
                    if (ui != null && !ListUtils.isEmpty(ui.getData())) {
                        load = true;
                        onBack(ui.getData());
                        return;
                    }

                }

                // On a refresh, an unusable response is ignored silently.
                if (!has) {
                    showEmptyView(5);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // A full load shows empty state 2 while waiting; a refresh with show=true shows
                // the progress dialog instead.
                if (!has) {
                    showEmptyView(2);
                }

                if (has && show) {
                    progressDialog(true);
                }

            }

            @Override
            public void onFinished(boolean isCache) {
                super.onFinished(isCache);
                // Dismisses again at finish, so the dialog closes whichever of the result
                // callbacks ran.
                if (has && show) {
                    progressDialog(false);
                }
            }
        });

    }

    /**
     * 显示空界面的各中情况
     */
    private void showEmptyView(final int type) {
        // Does nothing when the activity is gone or finishing, or the views are unbound.
        if (getActivity() == null || getActivity().isFinishing() || empty == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                empty.setErrorType(type);
            }
        });

    }

    /**
     * true shows the shared progress dialog on the activity and false dismisses it, always on the
     * UI thread.
     */
    private void progressDialog(final boolean is) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (is) {
                    MiguProgressDialogUtil.getInstance().show(getActivity());
                } else {
                    MiguProgressDialogUtil.getInstance().dismiss();
                }
            }
        });
    }

    private void onBack(final List<UIGroup> group) {
        // A null or empty group list is ignored, so previous rows stay; the list is never emptied
        // through this path.
        if (ListUtils.isEmpty(group) || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty state 4 is set before the rows are replaced.
                empty.setErrorType(4);
                list.clear();
                list.addAll(group);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The login check here uses Util.checkIsLogin, but getData checks UserServiceManager again.
     * The first call does a full load (load false); later calls refresh.
     */
    public void netWork(boolean show) {
        if (Util.checkIsLogin(false)) {
            // The log line runs after the request starts, not after it completes.
            getData(load, show);
            LogUtils.e("RingNet", "netWork logined");
        } else {
            getNotLoginData();
            LogUtils.e("RingNet", "netWork no login");
        }
    }

    public void checkShowView() {
        // In the native ring module, back is hidden and more is shown; otherwise the reverse.
        setModelViewShow(RingServiceManager.isNativeRingModule());
    }

    private void setModelViewShow(boolean boo) {
        back.setVisibility(boo ? View.GONE : View.VISIBLE);
        moreBtn.setVisibility(boo ? View.VISIBLE : View.GONE);
    }

    /**
     * Two-choice dialog with an empty title and a message from a string resource; only the confirm
     * handler is given, and the cancel side passes null.
     */
    private void showLogoutDialog() {
        mDialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(),
                "", BaseApplication.getApplication().getString(R.string.slide_menu_exit_warm), null, new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        // Confirm dismisses the dialog and logs out. It then reloads through
                        // netWork(false), which takes the signed-out path when the login check now
                        // fails, and clears the music play list.
                        mDialog.dismiss();
                        UserServiceManager.logOut(true, true);
                        netWork(false);
                        RingServiceManager.clearMusicPlayList();
                    }
                }, "取消", "确定");
    }

    /**
     * Returns the more button's bottom within its parent, in pixels. It is 0 when the view is
     * unbound, and also 0 if it has not been laid out yet.
     */
    private int getBtnBottomY() {
        int downY = 0;
        if (moreBtn != null) {
            LogUtil.d("RingMore", "getBtnBottomY=" + moreBtn.getBottom());
            downY = moreBtn.getBottom();
        }
        return downY;
    }
}
