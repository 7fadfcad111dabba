/*
 * Shows a vertically paging list of video ring cards, loads it page by page from the network and
 * starts playback in the card that settles in view. initWidget reads the column and activity ids
 * from the launching intent, sets up the RecyclerView with a snap helper and a scroll listener,
 * then calls getData. Each fetched page goes through onBack, which filters it, adds it to the
 * shared list, asks getOrder for like state and, on a first load, scrolls to the requested video
 * before calling autoPlay. When scrolling stops, the scroll listener replays the current card, and
 * at the bottom it loads the next page while mNextPageUrl is set. The playback listeners send
 * report events tied to currentPlayUiGroup and the recorded start times.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.bean.OrderBean;
import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.adapter.RingCardAdapter;
import pelmezo.mobilemusic.renascence.ui.view.mvc.RingPlayerView;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingReportHelper;
import pelmezo.mobilemusic.util.VideoRingPagerSnapHelper;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGBaseVideoPlayer;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoListController;
import pelmezo.mobilemusic.videoplayer.videocrbt.MGVideoPlayerManager;

import com.zendarel.android.util.ListUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.NetUtil;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import com.zendarel.bizz_v2.uicard.entity.UIBar;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.uicard.entity.UIStyle;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.design.toast.ScreenUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.Util;
import com.zendarel.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewVideoRingDelegate extends BaseDelegate {

    @BindView(R2.id.back)
    ImageView back;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.rv)
    RecyclerView rv;
    private RingCardAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * This is the adapter's backing list. onBack, both notify methods and onCheckOrderBack change
     * it in place and then notify the adapter, so it must not be replaced after initWidget.
     */
    private List<UIGroup> list;
    private String titleText = "视频彩铃";
    @BindView(R2.id.empty)
    EmptyLayout empty;
    /**
     * Holds an ordinal among groups of show type 9268, not a list index, to scroll to after a
     * first load. A value of -1 means no scroll is pending, and onBack sets it back to -1 once it
     * has been used.
     */
    private int postion = -1;
    /**
     * This default column is replaced by the "columnId" extra when one is present. It is the only
     * query parameter for the first page and is also passed to the report helper.
     */
    private String columnId = "22441052";

    /**
     * While this is true, autoPlay returns at once. It is set through setB.
     */
    public boolean b = false;

    @BindView(R2.id.rl)
    View rl;

    /**
     * Holds the next-page URL from the last successful response. When it is null or empty,
     * reaching the bottom of the list loads nothing more.
     */
    private String mNextPageUrl;
    /**
     * Blocks a second request while one is in flight. getData sets it, and onError or onComplete
     * clears it.
     */
    private boolean isLoading;
    private UIGroup blank;//占位符

    /**
     * A copy of the scroll listener's mScrolled, taken at every scroll state change.
     * changeNetToPlay uses it to resume playback only after the user has scrolled.
     */
    private boolean currentScrolledStatus = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.new_video_ring_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title.setText(titleText);
        // The back button closes the whole activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });
        //给状态 高度
        ScreenUtil.setTitleMarginStatusHeight(getActivity(), rl);
        // Keys missing from the extras keep their current values, because getString is given the
        // existing value as its default.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            columnId = extras.getString("columnId", columnId);
            mActivityId = extras.getString("activityId", mActivityId);
        }
        // This must come after the extras are read, so the helper gets the final column id.
        mReportHelper = new RingReportHelper(columnId);

        empty.setBackgroundColor(Color.parseColor("#1e1e1e"));
        empty.setImg(R.drawable.loading_white);

        // The list, manager and adapter are created before getData runs, so onBack always has them
        // to fill.
        list = new ArrayList<>();
        manager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        adapter = new RingCardAdapter(getActivity(), list);
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        // Keeps up to 20 item views that have scrolled off screen ready for reuse without
        // rebinding.
        rv.setItemViewCacheSize(20);
        VideoRingPagerSnapHelper snapHelper = new VideoRingPagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Becomes true on the first non-zero scroll delta and is never reset. RecyclerView
            // also calls onScrolled with 0,0 after layout, and those calls are ignored here.
            boolean mScrolled = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                currentScrolledStatus = mScrolled;
                // Playback restarts only when scrolling goes idle after a real scroll, so a layout
                // pass alone never triggers autoPlay(false).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    autoPlay(false);
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // canScrollVertically(1) returns false at the bottom of the list. Repeated
                        // idle events cause no duplicate request, because getData ignores calls
                        // while isLoading is set.
                        if (!recyclerView.canScrollVertically(1) && !TextUtils.isEmpty(mNextPageUrl)) {
                            getData(true);
                        }
                        break;
                }
            }
        });
        // The error types used with EmptyLayout in this class are 2 before the first load, 4 once
        // data arrives, 3 when there is no column, 5 when a response is empty or fails while
        // online, and 1 when offline.
        empty.setErrorType(2);
        getData(false);
    }

    /**
     * Picks the card to play from the scroll position. It uses the first visible item while the
     * list can still scroll down, and item count minus 2 at the bottom, so a list of 10 items
     * gives index 8. If the view at that position is not a RingPlayerView, nothing happens.
     */
    private void autoPlay(boolean firstPlay) {
        if (b) {
            return;
        }
        MGVideoPlayerManager mgVideoPlayerManager = MGVideoPlayerManager.instance();
        int postion;
        if (rv.canScrollVertically(1)) {
            postion = manager.findFirstVisibleItemPosition();
        } else {
            postion = manager.getItemCount() - 2;
        }
        if (postion != -1) {
            View view = manager.findViewByPosition(postion);
            if (view instanceof RingPlayerView) {
                RingPlayerView rbtPlayerView = (RingPlayerView) view;
                // list.get throws when the position is outside the list. The catch leaves
                // currentPlayUiGroup null, and upReportInfo then skips reporting.
                try {
                    currentPlayUiGroup = list != null ? list.get(postion) : null;
                } catch (Exception e) {
                    currentPlayUiGroup = null;
                }
                if (firstPlay) {
                    // A first play starts the timing window that upReportInfo reports and then
                    // resets.
                    mStartTimeOldDownload = System.currentTimeMillis();
                }
                setPlayListener(rbtPlayerView);
                //非首次播放，上报上次的行为
                if (!firstPlay && mgVideoPlayerManager.getPlayer() != null && mgVideoPlayerManager.getPlayer().isPlaying()) {
                    reportPlayAmber();

                }


                // Setting the current player first makes getPlayer() below return this card's
                // player.
                MGVideoPlayerManager.instance().setCurrentVideoPlayer(((RingPlayerView) view).getMGBaseVideoPlayer());
                //首次播放时打开声音
                if (firstPlay && !MGBaseVideoPlayer.mOpenVolume) {
                    MGBaseVideoPlayer.mOpenVolume = true;
                }
                mStartTime = System.currentTimeMillis();
                // mOpenVolume is static, so once a first play turns the sound on, it stays on for
                // every card.
                mgVideoPlayerManager.getPlayer().start(0, MGBaseVideoPlayer.mOpenVolume);


            }
        }
    }


    /**
     * Empty text is ignored. initWidget reads titleText only once, and a successful response later
     * replaces the title with the column title.
     */
    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            this.titleText = titleText;
        }
    }

    public void setB(boolean b) {
        this.b = b;
    }

    /**
     * Does nothing when data is empty. A first load (more false) replaces the list and looks up
     * the needPlayId card, while a load-more call appends and never scrolls. filterData changes
     * data in place before it is added.
     */
    private void onBack(List<UIGroup> data, boolean more) {
        if (!ListUtils.isEmpty(data)) {
            if (!more) {
                list.clear();
            }
            filterData(data);
            list.addAll(data);
            adapter.notifyDataSetChanged();
            // Runs after every page and sends the ids of every 9269 group in the list again, not
            // only the new ones.
            getOrder();
            blank = null;

            if (!more){
                postion = getNeedPlayIndex();
            }

            // The scroll comes first and autoPlay is posted to run after the next layout.
            // Otherwise findViewByPosition could find no view at the target position yet.
            if (postion != -1) {
                manager.scrollToPositionWithOffset(getPostion(postion), 0);
                postion = -1;
                rv.post(new Runnable() {
                    @Override
                    public void run() {
                        autoPlay(true);
                    }
                });
            }
        }
    }

    /**
     * Turns an ordinal among 9268 groups into a list index. For show types [9269, 9268, 9269,
     * 9268] and p=1 it returns 3. If there are fewer matches than p+1, it returns 0.
     */
    private int getPostion(int p) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            UIGroup uiGroup = list.get(i);
            int showType = uiGroup.getShowType();
            if (showType == 9268) {
                if (count == p) {
                    return i;
                }
                ++count;
            }
        }
        return 0;
    }

    /**
     * Returns the ordinal, among 9268 groups, of the card whose contentId equals the "needPlayId"
     * extra. It returns 0 when there are no extras, no id or an empty list. When nothing matches,
     * it returns the number of 9268 groups, and getPostion maps that to 0.
     */
    private int getNeedPlayIndex() {
        int pos = 0;
        Bundle extras = this.getActivity().getIntent().getExtras();
        if (extras == null || ListUtils.isEmpty(list)) {
            return pos;
        }
        String needPlayId = extras.getString("needPlayId");
        if (TextUtils.isEmpty(needPlayId)) {
            return pos;
        }
        for (UIGroup data : list) {
            if (data != null && data.getShowType() == 9268) {
                if (data.getUICard() != null && needPlayId.equals(data.getUICard().getContentId())) {
                    return pos;
                }
                ++pos;
            }
        }
        return pos;
    }

    /**
     * Removes each non-null group whose show type is neither 9268 nor 9269 and keeps null entries.
     * Iterator.remove is used so the list can be changed during the loop, which means data must
     * support removal.
     */
    private void filterData(List<UIGroup> data) {
        Iterator<UIGroup> iterator = data.iterator();
        while (iterator.hasNext()) {
            UIGroup next = iterator.next();
            if (next != null && next.getShowType() != 9268 && next.getShowType() != 9269) {
                iterator.remove();
            }
        }
    }

    /**
     * Stores in blank a full-width placeholder group of show type 40 with the given height and a
     * transparent background.
     */
    private void getBlank(int height) {
        blank = new UIGroup();
        blank.setShowType(40);
        blank.setSpanSize(720);
        UICard uiCard = new UICard();
        UIStyle uiStyle = new UIStyle();
        uiStyle.setHeight(height);
        uiStyle.setBackgroundColor("#00000000");
        uiCard.setStyle(uiStyle);
        blank.setUICard(uiCard);
    }


    /**
     * Loads the first page from columnId, or the next page from mNextPageUrl when more is true.
     * Results arrive on the main thread. A response counts as a success only when its code is
     * "000000" and conversion yields groups. Any other response shows error type 5 on a first load
     * and changes nothing on a load-more call.
     */
    public void getData(final boolean more) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (!more && TextUtils.isEmpty(columnId)) {
            empty.setErrorType(3);
            return;
        }
        (more ? getDataMore() : getIndexRbtData()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<UniversalPageResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalPageResult universalContainer) {
                        if (universalContainer != null && "000000".equals(universalContainer.getCode())) {
                            if (universalContainer.getData() != null) {
                                // The next-page URL and the title are updated from any "000000"
                                // response that has data, even if conversion later yields no
                                // groups.
                                mNextPageUrl = universalContainer.getData().getNextPageUrl();
                                title.setText(universalContainer.getData().getColumnTitle());
                            }
                            UIRecommendationPage convert = new UniversalPageConverter().convert(universalContainer);
                            if (convert != null && convert.getData() != null && convert.getData().size() > 0) {
                                empty.setErrorType(4);
                                onBack(convert.getData(), more);
                                return;
                            }
                        }
                        if (!more) {
                            empty.setErrorType(5);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A load-more failure leaves the screen as it is. A first-load failure
                        // picks the error type from network availability.
                        isLoading = false;
                        if (more) {
                            return;
                        }
                        if (NetUtil.networkAvailable()) {
                            empty.setErrorType(5);
                        } else {
                            empty.setErrorType(1);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading = false;
                    }
                });
    }

    /**
     * The first-page request sends columnId as a parameter and the activity id as the logId
     * header.
     */
    private Observable<UniversalPageResult> getIndexRbtData() {
        return NetLoader.get(UrlPaths.getCHost() + UrlPaths.RingTemplateUrls.getVideoRingList())
                .addDataModule(UniversalPageResult.class)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> map = new HashMap<>();
                        map.put("columnId", columnId);
                        return map;
                    }
                }).addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        Map<String, String> map = new HashMap<>();
                        map.put("logId", mActivityId);
                        return map;
                    }
                })
                .execute(UniversalPageResult.class);
    }

    /**
     * Uses the server-given URL as is, with no parameters or headers of its own. The scroll
     * listener calls it only when mNextPageUrl is non-empty.
     */
    private Observable<UniversalPageResult> getDataMore() {
        return NetLoader.get(mNextPageUrl)
                .addDataModule(UniversalPageResult.class)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(UniversalPageResult.class);
    }

    /**
     * Applies a collect change to one row. A position of -1 becomes the first visible position
     * plus one, and positions outside the list are ignored. A card with at least three bars also
     * clears its note flag and has the count on its third bar adjusted: with isCollected true, a
     * title of "12" becomes "13".
     */
    public void notify(RingEventObject eventObject, boolean isCollected) {
        if (eventObject == null || adapter == null || ListUtils.isEmpty(list)) {
            return;
        }

        // 位置为-1时取第一个可见项的下一项
        if (eventObject.getPosition() == -1) {
            eventObject.setPosition(manager.findFirstVisibleItemPosition() + 1);
        }
        if (eventObject.getPosition() >= 0 && eventObject.getPosition() <= list.size() - 1) {
            UICard uiCard = list.get(eventObject.getPosition()).getUICard();
            if (uiCard != null) {
                uiCard.setCollected(isCollected);
                if (ListUtils.isEmpty(uiCard.getBarList()) || uiCard.getBarList().size() < 3) {
                    adapter.notifyItemChanged(eventObject.getPosition());
                    return;
                }
                UIBar uiBar = uiCard.getBarList().get(2);
                uiCard.setHasNote(false);
                setBar(uiBar, isCollected);
                adapter.notifyItemChanged(eventObject.getPosition());
            }
        }
    }

    /**
     * Clears the note flag on the first 9269 group whose contentId equals str and refreshes only
     * that row.
     */
    public void notify(String str) {
        if (TextUtils.isEmpty(str) || adapter == null || ListUtils.isEmpty(list)) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null || list.get(i).getShowType() != 9269 || !str.equals(list.get(i).getContentId())) {
                continue;
            }
            list.get(i).getUICard().setHasNote(false);
            adapter.notifyItemChanged(i);
            return;
        }
    }

    /**
     * An empty title counts as 0, and the result never drops below 0, so "0" with isLiked false
     * stays "0". A non-numeric title makes valueOf throw before num changes, so the title becomes
     * "0".
     */
    private void setBar(UIBar uiBar, boolean isLiked) {
        if (uiBar == null) {

            return;
        }

        String title = uiBar.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = "0";
        }
        int num = 0;
        try {
            num = Integer.valueOf(title);
            if (isLiked) {
                num++;
            } else {
                num--;
            }
            num = num < 0 ? 0 : num;
        } catch (Exception e) {
        }

        uiBar.setTitle(String.valueOf(num));
    }

    public void getOrder() {
        // Runs only for a logged-in user and only when at least one 9269 card has an id. Errors
        // from the request are ignored.
        if (!Util.checkIsLogin(false)) {
            return;
        }
        final String s = getAllResourceId();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        NetLoader.get(UrlPaths.getPdHost() + UrlPaths.RingTemplateUrls.getOrder())
                .addDataModule(OrderBean.class)
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> map = new HashMap<>();
                        map.put("resourceType", "M");
                        map.put("resourceId", s);
                        map.put("opType", "03");
                        return map;
                    }
                })
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        if (orderBean != null && !ListUtils.isEmpty(orderBean.getUserIsOps()) && !ListUtils.isEmpty(list)) {
                            onCheckOrderBack(orderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The first loop sets the collected flag on the model, true when isOP is "00", and matches
     * each op to at most one group. No adapter notify follows, so the second loop updates the like
     * icon directly on the views attached now, identified by a UICard tag.
     */
    private void onCheckOrderBack(OrderBean orderBean) {
        for (OrderBean.UserIsOpsBean userIsOp : orderBean.getUserIsOps()) {
            if (userIsOp == null || TextUtils.isEmpty(userIsOp.getResourceId())) {
                continue;
            }
            for (UIGroup uiGroup : list) {
                if (uiGroup == null || uiGroup.getShowType() != 9269 || uiGroup.getUICard() == null) {
                    continue;
                }
                if (userIsOp.getResourceId().equals(uiGroup.getUICard().getContentId())) {
                    uiGroup.getUICard().setCollected("00".equals(userIsOp.getIsOP()));
                    break;
                }
            }
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child == null || child.getTag() == null || !(child.getTag() instanceof UICard)) {
                continue;
            }
            String contentId = ((UICard) child.getTag()).getContentId();
            if (TextUtils.isEmpty(contentId)) {
                continue;
            }
            for (OrderBean.UserIsOpsBean userIsOp : orderBean.getUserIsOps()) {
                if (contentId.equals(userIsOp.getResourceId())) {
                    ImageView imageView = child.findViewById(R.id.iv_like);
                    if (imageView != null) {
                        imageView.setImageResource("00".equals(userIsOp.getIsOP()) ? R.drawable.ring_bar_liked : R.drawable.ring_bar_like);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Joins the contentIds of 9269 groups with "|" and removes the trailing separator, so ids a
     * and b give "a|b". It returns null when there are none.
     */
    private String getAllResourceId() {
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        StringBuilder idBuilder = new StringBuilder();
        for (UIGroup uiGroup : list) {
            if (uiGroup == null || uiGroup.getShowType() != 9269 || uiGroup.getUICard() == null) {
                continue;
            }
            idBuilder.append(uiGroup.getUICard().getContentId()).append("|");
        }
        String ids = null;
        if (idBuilder.length() > 0) {
            ids = idBuilder.toString().substring(0, idBuilder.length() - 1);
        }
        return ids;
    }

    /**
     * Playing, paused and error states report type 2 and completion reports type 10. All other
     * states are only logged.
     */
    private void setPlayListener(final RingPlayerView rbtPlayerView) {
        if (rbtPlayerView != null) {
            rbtPlayerView.getMGVideoPlayerController().setOnVideoPlayListener(new MGVideoListController.VideoPlayListener() {
                @Override
                public void onPreparing() {
                    LogUtil.d("RingPlayerView", "STATUS-onPreparing");
                }

                @Override
                public void onPrepared() {
                    LogUtil.d("RingPlayerView", "STATUS-onPrepared");
                }

                @Override
                public void onPlaying() {
                    LogUtil.d("RingPlayerView", "STATUS-onPlaying");
                    upReportInfo(2);
                }

                @Override
                public void onPaused() {
                    LogUtil.d("RingPlayerView", "STATUS-onPaused");
                    upReportInfo(2);
                }

                @Override
                public void onBufferPlaying() {
                    LogUtil.d("RingPlayerView", "STATUS-onBufferPlaying");
                }

                @Override
                public void onBufferPaused() {
                    LogUtil.d("RingPlayerView", "STATUS-onBufferPaused");
                }

                @Override
                public void onError() {
                    LogUtil.d("RingPlayerView", "STATUS-onError");
                    upReportInfo(2);
                }

                @Override
                public void onCompleted() {
                    LogUtil.d("RingPlayerView", "STATUS-onCompleted");
                    upReportInfo(10);
                }
            });
        }
    }

    /**
     * Created in initWidget with the final columnId. onDestroy sends its pending report.
     */
    private RingReportHelper mReportHelper;
    /**
     * The time of the latest start, which reportPlayAmber reads.
     */
    private long mStartTime = 0;
    /**
     * The start of the current window for upReportInfo, in milliseconds.
     */
    private long mStartTimeOldDownload = 0;

    /**
     * Set from the "activityId" extra and sent as the logId header of the first-page request.
     */
    private String mActivityId = "";

    public void onDestroy() {
        // The null check covers destruction before initWidget has run.
        if (mReportHelper != null) {
            mReportHelper.reportCurrent();
        }
    }

    /**
     * 切换流量或wifi时调用此方法
     */
    public void changeNetToPlay() {
        // Before the user scrolls for the first time, only onBack's autoPlay(true) starts
        // playback.
        if (currentScrolledStatus) {
            autoPlay(false);
        }
    }

    /**
     * Reports the previous play span in whole seconds, from mStartTime to now. For example,
     * 1000500 ms and 1030900 ms are sent as "1000" and "1030". Any exception is swallowed.
     */
    private void reportPlayAmber() {
        try {
            String endTime = String.valueOf(System.currentTimeMillis() / 1000);
            String startTime = String.valueOf(mStartTime / 1000);
            AnalyticsReporter.reportFrontPlay("1", "4", startTime, endTime, "", "");
            LogUtil.d("ringlog", "Amber:video-front_play-1-" + "startTime=" + startTime + "endTime=" + endTime);
        } catch (Exception e) {
        }
    }

    /**
     * Set by autoPlay to the group that was started, or to null when the lookup fails.
     */
    private UIGroup currentPlayUiGroup;

    /**
     * 记录老版本下载埋点信息
     *
     * @param ploType
     */
    public void upReportInfo(int ploType) {
        // Reports the current group's contentId with the start of the window, then moves the
        // window start to now, so each event covers only the time since the previous one. Nothing
        // is reported when there is no current group or card.
        if (currentPlayUiGroup == null || currentPlayUiGroup.getUICard() == null) {
            return;
        }
        String contentId = currentPlayUiGroup.getUICard().getContentId();
        LogUtils.d("ringlog", "old_download_video--contentId=" + contentId + "--starTime=" + mStartTimeOldDownload);
        AnalyticsReporter.reportOldDownloadVideo(ploType, contentId, mStartTimeOldDownload);
        mStartTimeOldDownload = System.currentTimeMillis();
    }
}
