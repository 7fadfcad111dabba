/*
 * Builds the request for the ring-opening page's cards and returns it as an Observable, with
 * nothing sent until something subscribes.
 */
package pelmezo.mobilemusic.renascence.ring.openring;

import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.uicard.entity.UniversalPageResult;
import com.zendarel.cache.NetLoader;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;
import com.zendarel.mvp.presenter.BaseMvpActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 彩铃开通页的卡片数据.
 */
public class RingLoader {

    /**
     * The cards of the opening page for this opening type. The request goes out on an io thread
     * when subscribed; the answer comes on the main thread.
     */
    public static Observable<UniversalPageResult> load(BaseMvpActivity activity, int type) {
        // The URL is the host from getUrlHostC plus the opening page path. The activity's
        // interceptor joins the network stage, type goes as the only request parameter, and the
        // body parses as UniversalPageResult. subscribeOn(io) keeps the call off the main thread,
        // and observeOn(mainThread) lets subscribers touch views.
        return NetLoader.get(BizzNet.getUrlHostC() + RingLibRingUrlConstant.URL_RING_OPEN_PAGE)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(activity))
                .params("type", type)
                .addDataModule(UniversalPageResult.class)
                .execute(UniversalPageResult.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
