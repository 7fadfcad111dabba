/*
 * Loads the video-ring common-sense page as soon as the presenter is built and hands the outcome
 * to the view. loadData creates a loader with a callback given this presenter, a
 * UniversalPageConverter and fixed ua and channel headers. loadDataFinish then shows either the
 * page or the empty view on the UI thread.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.callback.VideoRingCommonSenseCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingCommonSenseConstruct;

import com.zendarel.bizz.loder.VideoRingCommonSenseLoader;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.util.HashMap;
import java.util.Map;

public class VideoRingCommonSensePresenter implements VideoRingCommonSenseConstruct.Presenter {
    private Activity mActivity;
    private VideoRingCommonSenseConstruct.View mView;
    private ILifeCycle mILifeCycle;

    /**
     * loadData runs from the constructor, so the activity, lifecycle and view must be assigned
     * first, as they are here.
     */
    public VideoRingCommonSensePresenter(Activity activity, ILifeCycle iLifeCycle, VideoRingCommonSenseConstruct.View view) {
        mActivity = activity;
        mILifeCycle = iLifeCycle;
        mView = view;
        loadData();
    }

    @Override
    public void loadData() {
        VideoRingCommonSenseCallBack callBack = new VideoRingCommonSenseCallBack();
        callBack.setPresenter(this);
        UniversalPageConverter converter = new UniversalPageConverter();
        // Only two headers are sent, ua and channel, taken from the settings constants and built
        // fresh on each generateHeaders call.
        NetHeader netParam = new NetHeader() {

            @Override
            public Map<String, String> generateHeaders() {
                Map<String, String> header = new HashMap<String, String>();
                header.put("ua", BizzSettingParameter.LOCAL_PARAM_UA);
                header.put("channel", ConfigSettingParameter.CONSTANT_CHANNEL_VALUE);
                return header;
            }
        };
        VideoRingCommonSenseLoader<UIRecommendationPage> loader = new VideoRingCommonSenseLoader<>(mActivity, callBack, converter, netParam);
        loader.loadData(mILifeCycle);
    }

    /**
     * A null page selects showEmptyView and any other page goes to showView; the parameter is
     * final so the Runnables can capture it.
     */
    @Override
    public void loadDataFinish(final UIRecommendationPage uiVideoRingCommonSenseEntity) {
        if (uiVideoRingCommonSenseEntity == null) {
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
                    mView.showView(uiVideoRingCommonSenseEntity);
                }
            });
        }
    }
}
