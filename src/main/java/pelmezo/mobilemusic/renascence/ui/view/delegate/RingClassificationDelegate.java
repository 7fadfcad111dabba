/*
 * Shows a classification page as a grid of groups fetched from the network, with a skinned title
 * bar whose back action closes the activity. An EmptyLayout serves as both the loading state and
 * the error state. initWidget builds the list, adapter and listeners, and onViewShowCompleted then
 * calls loadData. The request callbacks switch to the UI thread and call showEmptyLayout,
 * hideEmptyLayout or setContent there. setContent refills the shared mList in place and notifies
 * the adapter, and tapping the EmptyLayout runs loadData again.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.adapter.ExclusiveAdapter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingClassificationDelegate extends FragmentUIContainerDelegate {
    /**
     * 加载列表控件
     */
    @BindView(R.id.mv_list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(android.R.id.empty)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    /**
     * 加载数据模型
     */
    private List<UIGroup> mList;
    /**
     * 适配器
     */
    private ExclusiveAdapter mAdapter;
    /**
     * 生命周期
     */
    private ILifeCycle mLifeCycle;
    /**
     * Cached in initWidget; every request callback reaches the UI thread through it, so loadData
     * depends on initWidget having run first.
     */
    private Activity mActivity;

    @Override
    public int getRootLayoutId() {
        // The layout must contain the three bound view ids; the binding's required lookups fail if
        // one is missing.
        return R.layout.fragment_exclusive;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        mActivity = getActivity();
        // mLifeCycle is set only when the host activity implements ILifeCycle and stays null
        // otherwise.
        if (mActivity instanceof ILifeCycle) {
            mLifeCycle = (ILifeCycle) mActivity;
        }

        // Tapping the empty or error layout is the retry path: it repeats the whole first-page
        // request.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                loadData();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 720));
        // mList is created once here and handed to the adapter; setContent clears and refills this
        // same object instead of replacing it.
        mList = new ArrayList<>();
        mAdapter = new ExclusiveAdapter(mActivity, mList);
        mRecyclerView.setAdapter(mAdapter);

        mTitleBar.setTitleTxt("彩铃分类");
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                mActivity.finish();
            }
        });
        // The divider shows only when the stored pure-skin name is exactly "default". The isEmpty
        // check runs first, so a null or empty name hides the divider without calling equals on
        // null.
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
    }

    @Override
    public void onViewShowCompleted() {
        super.onViewShowCompleted();
        // The first request is deferred until the view has been shown, so the bound views exist
        // when the callbacks touch them.
        loadData();
    }

    /**
     * 隐藏加载错误页面
     */
    public void hideEmptyLayout() {
        mEmptyLayout.dismiss();
    }

    /**
     * 显示加载状态页面
     */
    public void showEmptyLayout(int errorType) {
        // Error types passed in by this class are 2 while a request is pending, 1 when the network
        // is unavailable, 6 for other request errors, and 3 from setContent for an empty result.
        mEmptyLayout.setErrorType(errorType);
    }

    /**
     * 设置数据，更新 UI
     *
     * @param uiRecommendationPage 数据
     */
    public void setContent(UIRecommendationPage uiRecommendationPage) {
        // A null page, null data or an empty data list all end here with error type 3, and the
        // list keeps whatever it showed before.
        if (uiRecommendationPage == null || uiRecommendationPage.getData() == null || uiRecommendationPage.getData().size() <= 0) {
            mEmptyLayout.setErrorType(3);
            return;
        }

        // New groups replace whatever mList held before.
        mList.clear();
        mList.addAll(uiRecommendationPage.getData());
        // A full refresh is needed because the whole content of mList may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 加载推荐内容
     */
    public void loadData() {
        //建造者
        NetLoader.getInstance().buildRequest(BizzNet.getUrlHostC(), UrlPaths.RingTemplateUrls.getCRBTClassificatio())
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {

                        // A new map is built on each call, holding only the template version
                        // parameter.
                        Map<String, String> map = new HashMap<>();
                        map.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                        return map;
                    }
                })
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(getActivity()))
                //回调
                .addCallBack(new SimpleCallBack<UniversalPageResult>() {

                    @Override
                    public void onStart() {
                        //等待
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showEmptyLayout(2);
                            }
                        });

                    }

                    @Override
                    public void onFinished(boolean isHit) {
                        //命中

                    }

                    @Override
                    public void onSuccess(UniversalPageResult result) {
                        // The result is converted on the callback's thread; only the finished page
                        // is handed to the UI thread.
                        final UIRecommendationPage uiRecommendationPage = new UniversalPageConverter().convert(result);

                        //请求成功
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The layout is dismissed before setContent, so an empty page
                                // shows type 3 again: dismiss first, then setErrorType(3).
                                hideEmptyLayout();

                                //列表内容
                                setContent(uiRecommendationPage);
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        //请求失败
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //判断网络连接是否可用
                                if (!NetUtil.networkAvailable()) {
                                    showEmptyLayout(1); //加载失败页面
                                } else {
                                    showEmptyLayout(6); //请求错误页面
                                }
                            }
                        });
                    }
                }).request();
    }
}
