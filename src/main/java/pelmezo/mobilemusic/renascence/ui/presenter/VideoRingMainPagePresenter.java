/*
 * Fetches the video-ring main page and binds it to the view, acting as the loader's callback
 * itself by extending SimpleCallBack. The constructor does not load: each loadData call builds a
 * new loader with fixed query params and a null lifecycle argument. On success the page is bound;
 * on error a toast is shown and null is bound, so bindData must accept null.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;

import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingMainPageConstruct;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.bizz.loder.VideoRingMainPageLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetParam;

import java.util.HashMap;
import java.util.Map;

public class VideoRingMainPagePresenter extends SimpleCallBack<UIRecommendationPage> implements VideoRingMainPageConstruct.Presenter {
    private Activity mActivity;
    private VideoRingMainPageConstruct.View mView;

    public VideoRingMainPagePresenter(Activity activity, VideoRingMainPageConstruct.View view) {
        mActivity = activity;
        mView = view;
    }

    @Override
    public void loadData() {
        // The query asks for type "3" and isShowList "0", plus the app's version name and the
        // TEMPLATEVERSION_CODE_2 value under the TEMPLATEVERSION key.
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "3");
                params.put("isShowList", "0");
                params.put("version", RingUtils.getVersionName(BaseApplication.getApplication()));
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_2);
                return params;
            }
        };
        VideoRingMainPageLoader<UIRecommendationPage> loader = new VideoRingMainPageLoader<>(mActivity, param, this, new UniversalPageConverter());
        loader.loadData(null);
    }

    @Override
    public void onSuccess(UIRecommendationPage uiRecommendationPage) {
        mView.bindData(uiRecommendationPage);
    }

    @Override
    public void onError(ApiException throwable) {
        Util.toastErrorInfo(throwable);
        mView.bindData(null);
    }
}
