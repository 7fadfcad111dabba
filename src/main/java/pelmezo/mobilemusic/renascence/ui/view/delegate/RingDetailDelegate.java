/*
 * Drives a ring detail screen made of a SmartRefreshLayout-wrapped RecyclerView of UIGroup cards,
 * a second RecyclerView holding an EmptyLayout, and video autoplay tied to scrolling and to a
 * collapsible header behavior. initWidget must run first: it registers with RxBus, builds the
 * empty view, the adapter over mList, the grid layout manager and the ScrollCalculatorHelper, and
 * connects pull-to-refresh and load-more to the presenter. The presenter returns pages through
 * setList, which records the next page URL, drops cards repeated from the previous page, and
 * switches between list and empty layout. RxBus events on login and collect status flip action
 * URLs and refresh adapter rows, and onDestroy unregisters and releases the shared video player.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import pelmezo.mobilemusic.behavior.RingHeaderBehavior;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.adapter.EmptyLayoutAdapter;
import pelmezo.mobilemusic.renascence.ui.adapter.RingDetailAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.RingDetailConstruct;
import pelmezo.mobilemusic.renascence.ui.view.mvc.RingPlayerView;
import pelmezo.mobilemusic.renascence.ui.view.widget.SmartRefreshHeader;
import pelmezo.mobilemusic.videoplayer.videocrbt.EmptyRecyclerTouchListener;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;
import pelmezo.mobilemusic.videoplayer.videocrbt.ScrollCalculatorHelper;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIBar;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UICorner;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RingDetailDelegate extends BaseDelegate implements RingDetailConstruct.ViewDelegate {
   private static final String TAG = "RingDetailDelegate";
   /**
    * Holds only the frame with the EmptyLayout and is shown or hidden in place of the refresh
    * view.
    */
   @BindView(R.id.recycler_empty)
   RecyclerView mEmptyRecyclerView;
   private EmptyLayout mEmptyLayout;
   /**
    * True in landscape; while set, scrolling does not drive autoplay.
    */
   private boolean mFull = false;
   private Activity mActivity;
   @BindView(R.id.recycler_view)
   RecyclerView mRecyclerView;
   @BindView(2131493788)
   SmartRefreshLayout mRefreshView;
   private RingDetailAdapter mAdapter;
   private RingHeaderBehavior mPagerBehavior;
   private RingDetailConstruct.Presenter mPresenter;
   /**
    * Null or empty means there is no further page, and load-more then switches itself off.
    */
   private String mNextPageUrl;
   /**
    * The raw groups of the previous page, kept only to filter out repeated cards in cutRepeat.
    */
   private List<UIGroup> mLastData;
   /**
    * Starts true; onPagerClosed only selects a current video player while this is true.
    */
   private boolean mIsVisibleToUser = true;
   private GridLayoutManager mLayoutManager;
   private ScrollCalculatorHelper mScrollCalculatorHelper;

   /**
    * The same list instance the adapter reads from, so it is changed in place and followed by
    * notifyDataSetChanged.
    */
   private List<UIGroup> mList;

   @Override
   public int getRootLayoutId() {
      return R.layout.fragment_ring_detail;
   }

   @Override
   public void setPresenter(RingDetailConstruct.Presenter presenter) {
      this.mPresenter = presenter;
   }

   @Override
   public void initWidget() {
      // RxBus registration is paired with RxBus destroy in onDestroy.
      super.initWidget();
      //注册RxBus
      RxBus.getInstance().init(this);
      Activity activity = getActivity();
      // The frame gets RecyclerView.LayoutParams, 200dp high, because it becomes the single item
      // of mEmptyRecyclerView through EmptyLayoutAdapter.
      FrameLayout frameLayout = new FrameLayout(activity);
      RecyclerView.LayoutParams fl = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
              DisplayUtil.dip2px(200));
      frameLayout.setLayoutParams(fl);
      mEmptyLayout = new EmptyLayout(activity);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      params.topMargin = DisplayUtil.dip2px(18);
      params.gravity = Gravity.CENTER;
      mEmptyLayout.setLayoutParams(params);
      frameLayout.addView(mEmptyLayout);
      LinearLayoutManager emptyLayoutManager = new LinearLayoutManager(activity);
      mEmptyRecyclerView.setLayoutManager(emptyLayoutManager);
      EmptyLayoutAdapter adapter = new EmptyLayoutAdapter(frameLayout);
      mEmptyRecyclerView.setAdapter(adapter);

      mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            UEMAgent.onClick(v);
            // Tapping the empty layout asks the presenter for the first page again.
            mPresenter.loadData("", false, true);
         }
      });


      mList = new ArrayList<>();
      mAdapter = new RingDetailAdapter(activity, mList);
      // With a span count of 720, the span sizes the adapter's cards use must be counted against a
      // row total of 720.
      mLayoutManager = new GridLayoutManager(getActivity(), 720, LinearLayoutManager.VERTICAL, false);
      mRecyclerView.setLayoutManager(mLayoutManager);
      mRecyclerView.setAdapter(mAdapter);

      // The two bounds sit 180dp above and below half the screen width. For example, a 1080px-wide
      // screen at density 3 gives 540 − 540 = 0 and 540 + 540 = 1080. Both are passed to
      // ScrollCalculatorHelper together with the player view id R.id.video_player.
      int firstPartedTop = DisplayUtil.getScreenWidth(BaseApplication.getApplication().getResources()) / 2 - DisplayUtil.dip2px(180);
      int secondPartedTop = DisplayUtil.getScreenWidth(BaseApplication.getApplication().getResources()) / 2  + DisplayUtil.dip2px(180);
      mScrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_player, firstPartedTop,
              secondPartedTop);
      mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         int firstVisibleItem, lastVisibleItem;

         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mScrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
         }

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            this.firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            this.lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            // In landscape the scroll positions are still recorded, but the helper is not told
            // about them.
            if (!mFull)
               mScrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem,
                       lastVisibleItem - firstVisibleItem);
         }

      });

      SmartRefreshHeader refreshHeader = new SmartRefreshHeader(getActivity());
      mRefreshView.setRefreshHeader(refreshHeader);
      mRefreshView.setOnRefreshListener(new OnRefreshListener() {
         @Override
         public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Pull-to-refresh reloads the first page; setList later clears the list because
            // isLoadMore is false.
            mPresenter.loadData("", false, false);
         }
      });

      mRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
         @Override
         public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Load-more requests are ignored until a presenter has been set.
            if (mPresenter != null) {
               // With no next page URL, loading ends at once and load-more is turned off; otherwise the
               // next page is requested and load-more stays on.
               if (TextUtils.isEmpty(mNextPageUrl)) {
                  mRefreshView.finishLoadMore();
                  mRefreshView.setEnableLoadMore(false);
               } else {
                  mPresenter.loadMore(mNextPageUrl);
                  mRefreshView.setEnableLoadMore(true);
               }
            }
         }
      });


      // EmptyRecyclerTouchListener is given both lists, so touches on the empty list can be
      // handled together with mRecyclerView.
      mEmptyRecyclerView.setOnTouchListener(new EmptyRecyclerTouchListener(activity,mRecyclerView));
   }

   /**
    * Returns the adapter position of the visible item whose visible part is tallest, measured by
    * getLocalVisibleRect. On a tie the earlier item is kept. Child views are reached by offset
    * from the first visible position, because getChildAt counts attached children rather than
    * adapter positions.
    */
   public int getCurrentViewIndex() {
      int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
      int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
      int index = firstVisibleItem;
      int max = 0;
      for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
         View itemView = mLayoutManager.getChildAt(i - firstVisibleItem);
         if (itemView != null) {
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);
            Rect rect = new Rect();
            itemView.getLocalVisibleRect(rect);
            if ((rect.bottom - rect.top) > max) {
               max = rect.bottom - rect.top;
               index = i;
            }
         }
      }
      // Clamps a negative result, such as the -1 NO_POSITION returned when nothing is laid out, to
      // position 0.
      if(index < 0){
         index = 0;
      }
      return index;
   }

   @Override
   public void hideEmptyLayout() {
      // The empty list is hidden only when there is no header behavior or the header is open; with
      // a closed header its visibility is left unchanged.
      if(mPagerBehavior == null || mPagerBehavior.isOpen())
         mEmptyRecyclerView.setVisibility(View.INVISIBLE);
      mEmptyLayout.dismiss();
      mRefreshView.setVisibility(View.VISIBLE);
   }

   @Override
   public void showEmptyLayout(int errorCode) {
      // Also ends any running refresh or load-more animation through resetFreshView.
      mEmptyRecyclerView.setVisibility(View.VISIBLE);
      mRefreshView.setVisibility(View.GONE);
      mEmptyLayout.setErrorType(errorCode);
      resetFreshView();
   }

   @Override
   public void setRingHeaderBehavior(RingHeaderBehavior pagerBehavior){
      mPagerBehavior = pagerBehavior;
      // A null behavior is stored but gets no listener, and hideEmptyLayout then treats it as
      // open.
      if(mPagerBehavior != null ){
         mPagerBehavior.addPagerListener(new RingHeaderBehavior.PagerListener() {
            @Override
            public void onPagerClosed() {
               // After the header closes, the empty list is hidden only if there are cards to
               // show.
               if (mList.size() != 0) {
                  mEmptyRecyclerView.setVisibility(View.INVISIBLE);
               }
               if (mIsVisibleToUser) {
                  // Walks positions from the top and makes the first on-screen RingPlayerView the
                  // current player of the shared MGVideoPlayerManager; positions whose views are
                  // off screen return null and are skipped.
                  for (int i = 0; i < mList.size(); i++) {
                     View view = mLayoutManager.findViewByPosition(i);
                     if ((Object) view instanceof RingPlayerView) {
                        MGVideoPlayerManager.instance().setCurrentVideoPlayer(((RingPlayerView) (Object) view).getMGBaseVideoPlayer());
                        break;
                     }
                  }
               }
               // Playback starts automatically only on Wi-Fi, with MGBaseVideoPlayer.mOpenVolume
               // as the volume.
               if (NetUtil.isWifiConnected(getActivity())) {
                  MGVideoPlayerManager.instance().startPlay(0, MGBaseVideoPlayer.mOpenVolume);
               }
            }

            @Override
            public void onStartOpen() {
               if (mRecyclerView != null) {
                  // Opening the header returns the list to the top and releases any current
                  // player.
                  mRecyclerView.scrollToPosition(0);
                  if (MGVideoPlayerManager.instance().getCurrentVideoPlayer() != null) {
                     //开始展开时停止播放
                     MGVideoPlayerManager.instance().releaseVideoPlayer();
                  }
               }
            }

            @Override
            public void onPagerOpened() {
               mEmptyRecyclerView.setVisibility(View.VISIBLE);
               // Opening the header ends a pending pull-to-refresh animation.
               mRefreshView.finishRefresh();
            }
         });
      }
   }

   @Override
   public void setList(UIRecommendationPage page, boolean isLoadMore) {

      // The next page URL is replaced even when the page has no data, so an empty page also ends
      // load-more.
      mNextPageUrl = null == page? null :page.getNextPageUrl();
      if (null != page && null != page.getData() && page.getData().size() > 0) {
         // A first-page load returns to the top and drops old cards; a load-more appends.
         if (!isLoadMore) {
            mLayoutManager.scrollToPosition(0);
            mList.clear();
         }
         //将返回数据的有重复的去掉
         cutRepeat(page.getData(), isLoadMore);
         mAdapter.notifyDataSetChanged();
         hideEmptyLayout();
         // new Handler() binds to the calling thread's looper, so setList must run on a looper
         // thread, normally the main one. The 200ms delay runs the helper's play start after the
         // notified list has had time to lay out.
         new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               mScrollCalculatorHelper.loadMorePlayStart();
            }
         }, 200);
      } else {
         // An empty load-more leaves the list and view as they are; an empty first page shows the
         // empty layout with error type 3.
         if (!isLoadMore) {
            showEmptyLayout(3);
         }
      }
      resetFreshView();
   }

   /**
    * 如果某次返回的卡片和上一次返回的数据样式、点击事件一样，判定为重复数据，直接丢弃即可
    */
   private synchronized void cutRepeat(List<UIGroup> datas, boolean isLoadMore) {
      // A null list changes nothing. Dropped cards are compared only against the previous page
      // (mLastData), not against all of mList, and cards repeated within the same page are kept.
      if (null != datas) {
         if (mLastData == null) {
            mLastData = new ArrayList<>();
         }
         if (!isLoadMore) {
            mLastData.clear();
         }
         // The first page, or any page after a refresh cleared mLastData, is added without
         // filtering.
         if (mLastData.size() == 0) {
            mList.addAll(datas);
            mLastData.addAll(datas);
         } else {
            for (UIGroup newData : datas) {
               //通过点击事件的actionUrl判断数据是否重复
               String newActionUrl = getActionUrl(newData);
               boolean repeat = false;
               // A card with an empty action URL is never treated as a repeat.
               if (!TextUtils.isEmpty(newActionUrl)) {
                  for (UIGroup lastData : mLastData) {
                     // A repeat needs both the same show type and the same action URL; for
                     // example, a type 9269 card whose last bar URL equals that of a type 9269
                     // card on the previous page is dropped.
                     if (newData.getShowType() == lastData.getShowType()
                             && TextUtils.equals(newActionUrl, getActionUrl(lastData))) {
                        repeat = true;
                        break;
                     }
                  }
               }
               if (!repeat) {
                  mList.add(newData);
               }
            }
            // mLastData is replaced with the whole new page, dropped cards included, so the next
            // page is compared against it.
            mLastData.clear();
            mLastData.addAll(datas);
         }
       }
   }

   /**
    * Returns the URL the repeat check uses, or "" for any other show type. Type 9268 uses the
    * first corner's URL and type 9269 the last bar's URL. Type 20 always yields "image", so every
    * type 20 card following a page that also had one counts as a repeat.
    */
   private String getActionUrl(UIGroup data) {
      String newActionUrl = "";
      switch (data.getShowType()) {
         case 9268:{
            if (null != data.getUICard() && null != data.getUICard().getCornerList()
                    && data.getUICard().getCornerList().size() > 0) {
               newActionUrl = ((UICorner) data.getUICard().getCornerList().get(0)).getActionUrl();
            }
            break;
         }
         case 9269:{
            if (null != data.getUICard() && null != data.getUICard().getBarList()) {
               int size = data.getUICard().getBarList().size();
               if (size > 0) {
                  newActionUrl = ((UIBar) data.getUICard().getBarList().get(size - 1)).getActionUrl();
               }
            }
            break;
         }
         case 20:{
            newActionUrl = "image";
            break;
         }
      }
      return newActionUrl;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      // Kept up to date so the scroll listener can stop autoplay while the screen is in landscape.
      mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
   }


   @Override
   public void loadMoreError() {
      // Stops the load-more spinner; the list and mNextPageUrl are left unchanged.
      resetFreshView();
   }

   private void resetFreshView() {
      // Does nothing while mRefreshView is null; otherwise calls both finishRefresh() and finishLoadMore().
      if (null != mRefreshView) {
         mRefreshView.finishRefresh();
         mRefreshView.finishLoadMore();
      }
   }

   @Override
   public void onDestroy() {
      // Unregisters from RxBus and releases the shared video player; mClickPause is reset on the
      // singleton, since its state outlives this screen.
      RxBus.getInstance().destroy(this);
      //需要重置
      MGVideoPlayerManager.instance().mClickPause = false;
      MGVideoPlayerManager.instance().releaseVideoPlayer();
   }

   @Subscribe(code = 4353L, thread = EventThread.MAIN_THREAD)
   public void onLoginStatus(String status) {
      // Position -1 makes reFreshCollectStatus redraw the whole list.
      reFreshCollectStatus(-1);
   }


   /**
    * 刷新收藏状态
    */
   public void reFreshCollectStatus(int position) {
      // Redraws nothing unless the user is logged in. A position of 0 or more refreshes that row
      // only; a negative one refreshes every row.
      if (UserServiceManager.isLoginSuccess()) {
         if (null != mAdapter) {
            if (position >= 0) {
               mAdapter.notifyItemChanged(position);
            } else {
               mAdapter.notifyDataSetChanged();
            }
         }
      }
   }

   public void setUserVisibleHint(boolean isVisibleToUser) {
      // Read only by onPagerClosed to decide whether to pick a current video player.
      mIsVisibleToUser = isVisibleToUser;
   }


   @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
   public void onUpDateCollectStatus(RingEventObject data) {
      // Collect and uncollect events share one handler, because either way the stored URL flag is
      // flipped.
      onUpDateUnCollectStatus(data);
   }

   @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
   public void onUpDateUnCollectStatus(RingEventObject data) {
      // Only events whose resource type is "M" are applied.
      if(data != null && TextUtils.equals("M", data.getResourceType())) {
         refreshActionUrl(data, data.getPosition());
      }
   }


   @Subscribe(code = 1610612789L, thread = EventThread.MAIN_THREAD)
   public void onGetCollectDataToUpDateStatus(String dataType) {
      if(TextUtils.equals("M", dataType)) {
         reFreshCollectStatus(-1);
      }
   }

   /**
    * Searches the adapter's groups for a card whose content id matches the event. On the first
    * match it scans the bars from last to first and flips the first URL containing "collect"
    * between a trailing "00" and "01", e.g. "…collect…00" becomes "…collect…01". It then refreshes
    * the event's adapter position and returns, so at most one bar changes. A URL ending in neither
    * suffix is left as is, but the row is still refreshed.
    */
   private void refreshActionUrl(RingEventObject data, int adapterPosition) {
      if (mAdapter == null || mAdapter.getListData() == null || mAdapter.getListData().isEmpty()) {
         return;
      }
      for (UIGroup uiGroup : mAdapter.getListData()) {
         if (uiGroup != null && uiGroup.getUICard() != null && TextUtils.equals(uiGroup.getUICard().getContentId(), data.getContentId())) {
            List barList = uiGroup.getUICard().getBarList();
            if (barList != null) {
                for (int i=barList.size()-1; i>=0; i--) {
                  UICard card = (UICard) barList.get(i);
                  if (card != null && isCollectRing(card.getActionUrl())) {
                     if (card.getActionUrl().endsWith("00")) {
                        card.setActionUrl(card.getActionUrl().substring(0, card.getActionUrl().length() - 2) + "01");
                     } else if (card.getActionUrl().endsWith("01")) {
                        card.setActionUrl(card.getActionUrl().substring(0, card.getActionUrl().length() - 2) + "00");
                     }
                     reFreshCollectStatus(adapterPosition);
                     return;
                  }
               }
            }
         }
      }
   }

   private boolean isCollectRing(String actionUrl) {
      // Matches any non-empty URL that contains "collect" anywhere.
      return !TextUtils.isEmpty(actionUrl) && actionUrl.contains("collect");
   }


}
