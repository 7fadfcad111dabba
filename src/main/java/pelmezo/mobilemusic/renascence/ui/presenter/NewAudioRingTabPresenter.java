/*
 * Loads a recommendation page for a ring column, passes it to the view, and redraws the view when
 * ring bus events arrive. loadContent remembers the last non-empty column id, creates one loader
 * on first use and gives it fresh parameters on every call. The loader's callback shows empty
 * layout 2 at start, then either binds the page or picks an empty layout by network availability.
 * The bus handlers share currentUiCard with release, which drops both the card and the loader, so
 * the next loadContent builds a new loader.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.construct.NewAudioRingTabConstruct;

import com.zendarel.bizz.loder.NewAudioRingTabLoader;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.util.HashMap;
import java.util.Map;

public class NewAudioRingTabPresenter implements NewAudioRingTabConstruct.Presenter {

    private static final String TAG = "NewAudioRingTabPresenter";
    private Activity mActivity;
    private ILifeCycle mLifCycle;
    private NewAudioRingTabLoader dataLoader;
    /**
     * Last non-empty column id. An empty argument never overwrites it, so emptyLoadData repeats
     * the previous column's request.
     */
    private String contentId = "";
    private final NewAudioRingTabConstruct.View mView;
    /**
     * Card from the last updateRingItem event. A network change flags it, and release clears it.
     */
    private UICard currentUiCard;

    public NewAudioRingTabPresenter(Activity mActivity, NewAudioRingTabConstruct.View view, ILifeCycle iLifeCircle) {
        this.mActivity = mActivity;
        this.mLifCycle = iLifeCircle;
        this.mView = view;
    }

    @Override
    public void emptyLoadData() {
        // An empty id leaves the stored contentId unchanged, so this reloads whatever column was
        // requested before.
        loadContent("", true);
    }

    @Override
    public void loadContent(String contentId, boolean showLoadingView) {
        if (!TextUtils.isEmpty(contentId)) {
            this.contentId = contentId;
        }
        // The loader and its callback are built once and reused, and later calls only replace the
        // parameters. After release nulls the loader, the next call builds a new one.
        if (dataLoader == null) {
            dataLoader = new NewAudioRingTabLoader<UIRecommendationPage>(mActivity, new SimpleCallBack<UIRecommendationPage>() {
                @Override
                public void onStart() {
                    mView.showEmptyLayout(2);

                }

                @Override
                public void onFinished(boolean okOrError) {

                }

                @Override
                public void onSuccess(UIRecommendationPage uiRecommendationPage) {
                    // Only a non-null page whose code equals "000000" is bound. A null page or any
                    // other code falls through to an empty layout.
                    if (uiRecommendationPage != null && TextUtils.equals(uiRecommendationPage.getCode(), "000000")) {
                        mView.bindData(uiRecommendationPage);
                    } else {
                        // Same choice as onError: layout 1 when no network is available, otherwise
                        // 5. Being offline and getting a bad response therefore show different
                        // layouts.
                        if (!NetUtil.networkAvailable()) {
                            mView.showEmptyLayout(1);
                        } else {
                            mView.showEmptyLayout(5);
                        }
                    }
                }

                @Override
                public void onError(ApiException throwable) {
                    if (!NetUtil.networkAvailable()) {
                        mView.showEmptyLayout(1);
                    } else {
                        mView.showEmptyLayout(5);
                    }
                }
            }, new UniversalPageConverter());
        }

        // Built on every call. generateParams reads the contentId field through the outer
        // instance, not the argument, so it sends the stored id even when the argument was empty.
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_3);
                params.put("columnId", NewAudioRingTabPresenter.this.contentId);
                return params;
            }
        };

        dataLoader.setNetParam(netParam);
        dataLoader.loadData(mLifCycle);

    }

    /**
     * Both collect subscribers run on the main thread and only redraw the view; the event payload
     * is not read.
     */
    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void collectRing(RingEventObject ringEvent) {
        if (mView != null) {
            mView.notifyDataSetChanged();
        }
    }

    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject ringEvent) {
        if (mView != null) {
            mView.notifyDataSetChanged();
        }
    }

    @Subscribe(code = 1610612799L, thread = EventThread.MAIN_THREAD)
    public void updateRingItem(UICard uiCard) {
        // Keeps the card so that a later network-change event can set its note flag.
        this.currentUiCard = uiCard;
        if (mView != null) {
            mView.notifyDataSetChanged();
        }
    }

    @Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
    public void networkChangedMobilenet(String msg) {
        // Acts only when a network is now available and a card has been stored. It marks that card
        // as having a note and redraws.
        if (NetUtil.networkAvailable()) {
            if (mView != null && currentUiCard != null) {
                currentUiCard.setHasNote(true);
                mView.notifyDataSetChanged();
            }
        }
    }

    /**
     * Drops the cached card and loader so that neither is held afterwards; a later loadContent
     * recreates the loader.
     */
    public void release() {
        if (currentUiCard != null) {
            currentUiCard = null;
        }
        if (dataLoader != null) {
            dataLoader = null;
        }
    }

}
