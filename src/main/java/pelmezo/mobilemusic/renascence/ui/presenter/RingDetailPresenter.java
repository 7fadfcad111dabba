/*
 * Loads a recommendation page of UI cards for a column, then loads further pages from action URLs.
 * loadData builds a card loader with the template version and the stored column id, filters the
 * result, and posts it to the view delegate on the UI thread. loadMore appends later pages the
 * same way but without filtering. For one fixed column, filterData reads and updates a
 * presentation state kept in FriendPhoneStore. Starting from the default state, the image-header
 * and presentation cards are kept on the first load and dropped on later ones.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.RingDetailConstruct;
import pelmezo.mobilemusic.util.FriendPhoneStore;

import com.zendarel.bizz.loder.LibRingCardLoader;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.Map;

public class RingDetailPresenter implements RingDetailConstruct.Presenter {

    /**
     * Values of the presentation state stored in FriendPhoneStore. filterData removes cards only
     * when the state is NOT_SHOW, and the only value it ever writes is NOT_SHOW.
     */
    public static final int TYPE_RING_PRESENTATION_DEFAULT = 0;
    public static final int TYPE_RING_PRESENTATION_SHOW = 1;
    public static final int TYPE_RING_PRESENTATION_NOT_SHOW = 2;
    private final String FLAG_IMAGE_SHOW_ONE_TIME = "1";

    private Activity mParentActivity;
    private RingDetailConstruct.ViewDelegate mViewDelegate;
    private ILifeCycle mLifeCycle;
    /**
     * The last non-empty column id passed to loadData. The params read it when the request is
     * built, so a reload with an empty id reuses the previous column.
     */
    private String mColumnId;

    public RingDetailPresenter(Activity mActivity, RingDetailConstruct.ViewDelegate mViewDelegate, ILifeCycle mLifeCycle) {
        this.mParentActivity = mActivity;
        this.mViewDelegate = mViewDelegate;
        this.mLifeCycle = mLifeCycle;
    }


    /**
     * The first load uses isShowLoading true, so the view switches to empty layout 2 when the
     * request starts.
     */
    @Override
    public void onFirstLoading(String columnId) {
        loadData(columnId, false, true);
    }

    @Override
    public void loadData(String columnId, final boolean isShowDialog, final boolean isShowLoading) {
        if (!TextUtils.isEmpty(columnId)) {
            this.mColumnId = columnId;
        }
        LibRingCardLoader<UIRecommendationPage> loader = new LibRingCardLoader<>(
                mParentActivity,
                BizzNet.getUrlHostC() + RingLibRingUrlConstant.URL_RBT_GETINDEXRBTDATA,
                new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        Map<String, String> map = new HashMap<>();
                        map.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                        map.put("columnId", mColumnId);
                        return map;
                    }
                },
                new SimpleCallBack<UIRecommendationPage>() {
                    // Each view update in these callbacks is posted through runOnUiThread, so it
                    // runs on the main thread whichever thread delivers the callback.
                    @Override
                    public void onStart() {
                        if (isShowLoading) {
                            mParentActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mViewDelegate.showEmptyLayout(2);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFinished(boolean isFromCache) {

                    }

                    @Override
                    public void onSuccess(final UIRecommendationPage uiRecommendationPage) {

                        // Filtering runs before the post, so the view receives the already pruned
                        // page.
                        filterData(uiRecommendationPage);

                        mParentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                mViewDelegate.setList(uiRecommendationPage, false);
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException throwable) {

                        mParentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The error layout depends on connectivity at the time of failure:
                                // code 1 when offline, 6 otherwise.
                                if (!NetUtil.networkAvailable()) {
                                    mViewDelegate.showEmptyLayout(1);
                                } else {
                                    mViewDelegate.showEmptyLayout(6);
                                }
                            }
                        });

                    }

                }, new UniversalPageConverter()
        );

        loader.loadData(mLifeCycle);
    }

    /**
     * Acts only on a non-null page that has data, and only for column id "22441052"; every other
     * column passes through unchanged.
     */
    private void filterData(UIRecommendationPage uiRecommendationPage) {

        // 已展示过时丢弃头图及赠送配置，并在首次进入时记录为已展示
        if (uiRecommendationPage != null && uiRecommendationPage.getData() != null
                && TextUtils.equals("22441052", mColumnId)) {
            // Each removal shifts later cards down by one, so i is decremented to check the same
            // index again. For example, removing the card at index 2 moves the next card into
            // index 2, and i-- followed by i++ lands on it.
            for (int i = 0; i < uiRecommendationPage.getData().size(); i++) {
                UICard uicard = uiRecommendationPage.getData().get(i).getUICard();
                if (uicard != null) {
                    // Once the state is NOT_SHOW, an image card is dropped unless its title is
                    // "0". continue skips the second test because that index now holds a different
                    // card.
                    if (TextUtils.equals(uicard.getTemplate(), "image") &&
                            !TextUtils.equals(uicard.getTitle(), "0") &&
                            FriendPhoneStore.getRingPresentationState() == RingDetailPresenter.TYPE_RING_PRESENTATION_NOT_SHOW) {
                        //如果已经展示过了头图，直接丢弃之后的头图
                        uiRecommendationPage.getData().remove(i);
                        i--;
                        continue;
                    }

                    //已经展示过，丢弃赠送配置
                    if (TextUtils.equals("isPresentation", uicard.getDesc())
                            && FriendPhoneStore.getRingPresentationState() == RingDetailPresenter.TYPE_RING_PRESENTATION_NOT_SHOW) {
                        uiRecommendationPage.getData().remove(i);
                        i--;
                    }
                }
            }

            // The state changes from DEFAULT to NOT_SHOW only after filtering, so the first load
            // keeps all cards and later loads of this column drop them. A state of SHOW is never
            // changed here and keeps every card.
            if (FriendPhoneStore.getRingPresentationState() == RingDetailPresenter.TYPE_RING_PRESENTATION_DEFAULT) {
                FriendPhoneStore.setRingPresentationState(RingDetailPresenter.TYPE_RING_PRESENTATION_NOT_SHOW);
            }
        }
    }

    /**
     * Requests actionUrl with no extra parameters and appends the result with setList(page, true).
     * A failure only calls loadMoreError, so the items already shown stay in place.
     */
    @Override
    public void loadMore(String actionUrl) {
        LibRingCardLoader<UIRecommendationPage> loader = new LibRingCardLoader<>(
                mParentActivity,
                actionUrl,
                new SimpleCallBack<UIRecommendationPage>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinished(boolean isFromCache) {

                    }

                    @Override
                    public void onSuccess(final UIRecommendationPage uiRecommendationPage) {
                        mParentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                mViewDelegate.setList(uiRecommendationPage, true);
                            }
                        });
                    }

                    @Override
                    public void onError(ApiException throwable) {
                        mParentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mViewDelegate.loadMoreError();
                            }
                        });

                    }

                }, new UniversalPageConverter()
        );

        loader.loadData(mLifeCycle);
    }

    @Override
    public void onDestroy() {
        // Passes teardown on to the view delegate.
        mViewDelegate.onDestroy();
    }
}
