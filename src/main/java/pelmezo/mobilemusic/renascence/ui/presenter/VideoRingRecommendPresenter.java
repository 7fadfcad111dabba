/*
 * Loads a recommendation page from a url given by the caller and shows it, or an empty view, on
 * the UI thread. The constructor shows the title and then calls loadData. loadData builds a loader
 * with a callback given this presenter, a UniversalPageConverter and headers from
 * MusicActionHelper, and keeps that loader in a field. loadMore reuses the stored loader with
 * another url.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.callback.VideoRingRecommendCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingRecommendConstruct;

import com.zendarel.bizz.loder.VideoRingRecommendLoader;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.Map;

public class VideoRingRecommendPresenter implements VideoRingRecommendConstruct.Presenter {

    private String mUrl;
    private Activity mActivity;
    private VideoRingRecommendConstruct.View mView;
    private ILifeCycle mILifeCycle;
    /**
     * Replaced on each loadData; loadMore needs it set, which the constructor's call to loadData
     * ensures.
     */
    private VideoRingRecommendLoader loader;

    /**
     * The view is used at once for the title, so it must be non-null, and the title appears before
     * any data arrives.
     */
    public VideoRingRecommendPresenter(Activity activity, ILifeCycle iLifeCycle, VideoRingRecommendConstruct.View view, String url, String titlename) {
        mActivity = activity;
        mILifeCycle = iLifeCycle;
        mView = view;
        mUrl = url;
        mView.showViewTitle(titlename);
        loadData();

    }

    @Override
    public void loadData() {
        VideoRingRecommendCallBack callBack = new VideoRingRecommendCallBack();
        callBack.setPresenter(this);
        UniversalPageConverter converter = new UniversalPageConverter();
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }
        };
        loader = new VideoRingRecommendLoader<>(mActivity, callBack, converter, header, mUrl);
        loader.loadData(mILifeCycle);
    }

    public void loadMore(String url) {
        loader.loadMore(mILifeCycle, url);
    }

    /**
     * A null page selects showEmptyView and anything else goes to showView; both run through
     * runOnUiThread.
     */
    @Override
    public void loadDataFinish(final UIRecommendationPage ui) {
        if (ui == null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.showEmptyView();
                }
            });
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.showView(ui);
                }
            });
        }
    }
}
