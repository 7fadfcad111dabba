/*
 * Shows one topic column as a grid, under a marquee title bar that switches between two styles as
 * the list scrolls. In the top style the title is hidden, the back icon is white and a topic
 * background is shown; in the fixed style the title, skin colours and a cropped page background
 * are shown. The caller sets the column id and the presenter before the screen is used. The
 * presenter then drives `showView`, `showEmpty`, `showLoading` and `showEmptyLayout`. Like
 * handling goes from `startLikeAnimation` to `notifyAdapter`, while `updateLikeNum` edits a card's
 * count in place. Scroll and drag events call `setTitleBarStatus`, which picks the style through
 * `setTitleBar`. The `freshCollectData` flag decides whether `showView` queries the collection
 * state.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.WonderfulTopicDetailAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.WonderfulTopicDetailConstruct;
import pelmezo.mobilemusic.ui.view.SkinMarqueeTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.AnalyticsReporter;

import com.google.common.base.Preconditions;
import com.zendarel.android.util.ImageUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class WonderfulTopicDetailDelegate extends BaseDelegate
        implements WonderfulTopicDetailConstruct.View {
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.marqueeTitleBar)
    SkinMarqueeTitleBar marqueeTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stays null until a non-null presenter is given, and retries are skipped while it is null.
     */
    private WonderfulTopicDetailConstruct.Presenter mPresenter;

    private WonderfulTopicDetailAdapter adapter;

    /**
     * Created empty in `initWidget` and replaced only by non-empty page data. `getListData`
     * returns it while no adapter exists.
     */
    private List<UIGroup> uiGroups;
    /**
     * Needed for retries, the visit report and the collection-state query. It stays null unless
     * `setColumnId` is called.
     */
    private String columnId;
    /**
     * The skin page background cropped to the title bar. It is null until the posted runnable in
     * `initWidget` runs, and the fixed title style reuses it.
     */
    private Drawable cropkinAllPage;

    /**
     * Once set to true by `freshCollectData`, `showView` stops querying the collection state.
     */
    private boolean freshCollectData=false;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_wonderful_topic_detail;
    }

    @Override
    public void setPresenter(WonderfulTopicDetailConstruct.Presenter presenter) {
        // A null presenter is ignored and keeps the previous one.
        if (presenter != null) {
            mPresenter = Preconditions.checkNotNull(presenter);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        marqueeTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().onBackPressed();
            }
        });
        marqueeTitleBar.setmDividerVisbility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
        // A vertical, non-reversed grid with a span count of 720.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 720, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Change animations are turned off, so `notifyItemChanged` after a like redraws the item
        // without a cross-fade. The cast assumes the default item animator is still installed.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Scroll-state changes and drag moves both re-check the title style. Together they cover
        // flings that end on their own and finger drags.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                setTitleBarStatus();
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    setTitleBarStatus();
                }
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                return false;
            }
        });
        uiGroups = new ArrayList<UIGroup>();
        marqueeTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.wonderful_topic_detail));

        // Posted so that the title bar has been laid out before the skin background is cropped to
        // it.
        marqueeTitleBar.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = SkinChangeUtil.getSkinDrawable(R.drawable.skin_bg_all_pages);
                cropkinAllPage = ImageUtils.getCropkinAllPage(marqueeTitleBar, drawable);
                marqueeTitleBar.setBackground(cropkinAllPage);
            }
        });
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    @OnClick(R.id.empty_view)
    public void onEmptyClick(View view) {
        // A retry needs both a presenter and a non-empty column id; otherwise the tap does
        // nothing.
        if (mPresenter != null && !TextUtils.isEmpty(columnId)) {
            mPresenter.loadData(columnId);
        }
    }

    @Override
    public void showEmptyLayout(final int type) {
        // Posted to the UI thread so this can be called from a background thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyLayout.setErrorType(type);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void showView(UIRecommendationPage uiRecommendationPage) {
        if (uiRecommendationPage == null) {
            // A null page shows error type 5 and the fixed title style.
            showEmpty(5);
        } else {
             // A loaded page starts in the top style; later scrolling re-checks it through
             // `setTitleBarStatus`.
             setTitleBar(true);
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            UICard topBar = uiRecommendationPage.getTopBar();
            String title = BaseApplication.getApplication().getString(R.string.wonderful_topic_detail);
            // The top bar's title is used only when it is non-empty; otherwise the default string
            // is used. The title actually shown is what gets reported with the column id.
            marqueeTitleBar.setTitleTxt(topBar!=null&&!TextUtils.isEmpty(topBar.getTitle())?topBar.getTitle():title);
            AnalyticsReporter.reportSplendidVisit(columnId, marqueeTitleBar.getTitleTxt().toString());
            uiRecommendationPage.getNextPageUrl();
            // With empty data the previous `uiGroups` and adapter contents are kept, but the list
            // is hidden.
            if (uiRecommendationPage.getData()==null||uiRecommendationPage.getData().isEmpty()) {
                showEmpty(5);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                uiGroups = uiRecommendationPage.getData();
                if (adapter == null) {
                    adapter = new WonderfulTopicDetailAdapter(getActivity(), uiGroups);
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.updateData(uiGroups);
                }
            }
        }
        // This runs after both branches, including a null page, unless collection data has already
        // been marked fresh.
        if(!freshCollectData) {
            RingServiceManager.queryCollectionState(columnId);
        }
    }

    @Override
    public List<UIGroup> getListData() {
        return adapter != null ? adapter.getListData() : uiGroups;
    }

    @Override
    public void showEmpty(int type) {
        // Without a network connection, error type 1 replaces the requested type, and the list's
        // visibility is left unchanged.
        if (!NetUtil.networkAvailable()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setErrorType(1);
        } else {
            // Out-of-range types fall back to 5, for example 0 or 7 both become 5, while 3 stays
            // 3.
            if (type < 1 || type > 6) {
                type = 5;
            }
            mEmptyLayout.setErrorType(type);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
         // Every empty state switches to the fixed style, so the title stays readable over the
         // overlay.
         setTitleBar(false);
    }

    @Override
    public void showLoading() {
        // Loading shows error type 2 and does not hide the list.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(2);
    }

    @Override
    public void notifyAdapter(int position) {
        if (adapter != null) {
            // A negative position such as -1 refreshes every item; zero or higher refreshes only
            // that item.
            if (position >= 0) {
                adapter.notifyItemChanged(position);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void startLikeAnimation(final int position) {
        // `getChildAt` indexes the currently attached child views. When a child exists at that
        // index, it grows from 1 to 1.3 times its size around its centre for 150 ms, and the
        // adapter is notified when the animation ends. Otherwise the adapter is notified at once.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        if (gridLayoutManager != null && gridLayoutManager.getChildAt(position) != null) {
            ScaleAnimation scaleAnim = new ScaleAnimation(1, 1.3f, 1, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    notifyAdapter(position);
                }
            };
            // Without fill-after, the view returns to its normal size once the animation ends.
            scaleAnim.setFillAfter(false);
            scaleAnim.setDuration(150);
            scaleAnim.setAnimationListener(animationListener);
            View targetView = gridLayoutManager.getChildAt(position);
            targetView.startAnimation(scaleAnim);
        } else {
            notifyAdapter(position);
        }
    }

    @Override
    public void freshCollectData(Boolean isCollect) {
          // Only stores the flag; it takes effect on the next `showView`.
          freshCollectData = isCollect;
    }

    @Override
    public void updateLikeNum(int position, int sumNum) {
        if (adapter != null) {
            UICard item = adapter.getPositionData(position);
            // Only titles that are plain non-negative integers are changed; titles ending in "万"
            // or "+" are left alone. For example "12" with `sumNum` 1 becomes "13". "0" with
            // `sumNum` -1 is skipped, because neither `sumNum >= 0` nor a count above 0 holds. The
            // change is not shown until the adapter is notified, for example through
            // `notifyAdapter`.
            if (item != null && !TextUtils.isEmpty(item.getTitle()) && !item.getTitle().endsWith("万") && !item.getTitle().endsWith("+")
                    && Integer.valueOf(item.getTitle()) >= 0) {
                if (sumNum >= 0 || Integer.valueOf(item.getTitle()) > 0) {
                    item.setTitle(String.valueOf(Integer.valueOf(item.getTitle()) + sumNum));
                }
            }
        }
    }

    /**
     * When any row after the first is the first visible one, the fixed style is used. Otherwise
     * the threshold is `-(img_top - titleBarBottom + 30)`, where `img_top` is the top of the first
     * child's `rl_info`, or 600 if it has none. For example, with `img_top` 600 and a title bar
     * bottom of 150, the threshold is -480. A child top of -500 then gives the fixed style, and
     * -100 gives the top style.
     */
    private void setTitleBarStatus() {
        try {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            if (gridLayoutManager != null && gridLayoutManager.getChildAt(0) != null) {
                int first = gridLayoutManager.findFirstVisibleItemPosition();
                LogUtil.e("setTitleBarStatus", "" + first);
                if (first > 0) {
                    setTitleBar(false);
                } else {
                    int img_top = 600;
                    try {
                        if (gridLayoutManager.getChildAt(0).findViewById(R.id.rl_info) != null) {
                            img_top = gridLayoutManager.getChildAt(0).findViewById(R.id.rl_info).getTop();
                        }

                        int tittle_bar_bottom = marqueeTitleBar.getBottom();
                        LogUtil.e("setTitleBarStatus", img_top + "---" + tittle_bar_bottom);
                        if (gridLayoutManager.getChildAt(0) != null && gridLayoutManager.getChildAt(0).getTop() < -(img_top - tittle_bar_bottom + 30)) {
                            setTitleBar(false);
                        } else {
                            setTitleBar(true);
                        }
                    } catch (Exception e) {
                        // An exception in this inner block is only printed, and the current style
                        // stays.
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            //出现异常时按顶部样式显示titlebar
            setTitleBar(true);
            e.printStackTrace();
        }
    }

    /**
     * `true` selects the top style and `false` the fixed one. Each branch sets the title
     * visibility, back icon, back image, divider and background, so neither style keeps parts of
     * the other.
     */
    private void setTitleBar(boolean star) {
        //移动
        if (star) {
             marqueeTitleBar.setTitleTxtVisible(View.GONE);
            marqueeTitleBar.setBackImgDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_back_white_co2));
            //设置背景
            marqueeTitleBar.setTitleBarBackImg(getActivity().getResources().getDrawable(R.drawable.topic_titlebar_bg));
            marqueeTitleBar.setmDividerVisbility(false);

            marqueeTitleBar.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.topic_titlebar_bg));
        }
        //固定
        else {
            marqueeTitleBar.setTitleTxtVisible(View.VISIBLE);
            marqueeTitleBar.setBackImgDrawable(SkinChangeUtil.transform(getActivity().getResources(),
                    R.drawable.skin_icon_back_co2, R.color.skin_color_icon_navibar, "skin_color_icon_navibar"));
            marqueeTitleBar.setTitleBarBackImg(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_statusbar_bg, "skin_statusbar_bg"));
            marqueeTitleBar.setmDividerVisbility(TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default"));
            // This reuses the cropped background computed in `initWidget`.
            marqueeTitleBar.setBackground(cropkinAllPage);
        }
    }

    @Override
    public void onDestroy() {
        // The helper is told that the host is going away, and the list references are dropped.
        // After this, `getListData` returns null.
        MusicActionHelper.onHostDestroy();
        uiGroups=null;
        adapter=null;
    }

    @Override
    public void onPause() {
        // The helper is told that the host is pausing, and all rows are redrawn if an adapter
        // exists.
        MusicActionHelper.onHostPause();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
