/*
 * Loads the user's uploaded video ringtones and hands them to the view. loadData builds a callback
 * that holds this presenter, a converter and a loader, then starts the load tied to the lifecycle
 * given to the constructor. loadUploadDataFinished passes the converted entity to the view on the
 * UI thread.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;

import pelmezo.mobilemusic.renascence.converter.MyDiyRingToVideoRingConverter;
import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderInfo;
import pelmezo.mobilemusic.renascence.ui.callback.QueryMyUploadVideoCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingConstruct;

import com.zendarel.bizz.entity.UIMyVideoRingEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.bizz.loder.QueryMyUploadVideoLoader;
import com.zendarel.rx.lifecycle.ILifeCycle;

public class QueryMyUploadVideoPresenter implements MyVideoRingConstruct.Presenter {

    private Activity mActivity;
    private MyVideoRingConstruct.View mView;
    private ILifeCycle mILifeCycle;

    public QueryMyUploadVideoPresenter(Activity mActivity,
                                       MyVideoRingConstruct.View mView,
                                       ILifeCycle iLifeCycle) {
        this.mActivity = mActivity;
        this.mView = mView;
        this.mILifeCycle = iLifeCycle;
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void loadFinished() {

    }

    @Override
    public void loadData() {
        // The callback is given this presenter so the loader's results can be routed back into it.
        // A new callback, converter and loader are built on every call.
        QueryMyUploadVideoCallBack callBack = new QueryMyUploadVideoCallBack();
        callBack.setPresenter(this);
        MyDiyRingToVideoRingConverter converter = new MyDiyRingToVideoRingConverter();
        QueryMyUploadVideoLoader<UIMyVideoRingEntity> loader =
                new QueryMyUploadVideoLoader<>(mActivity, callBack, converter);
        // The load is tied to the lifecycle object that was passed into the constructor.
        loader.load(mILifeCycle);
    }

    @Override
    public void updateState(int state) {

    }

    @Override
    public void loadDataFinished(UIMyVideoRingParentEntity uiMyVideoRingEntity) {

    }

    @Override
    public void loadUploadDataFinished(final UIMyVideoRingEntity uiMyUploadVideoEntity) {
        // Posted through runOnUiThread so the view is always updated on the main thread, whichever
        // thread calls this method.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.showUploadView(uiMyUploadVideoEntity);
            }
        });
    }

    @Override
    public void loadVideoUrl(VideoRingtoneOrderInfo videoRingtoneOrderInfo) {

    }

    @Override
    public void loadVideoUrlPath(String taskId) {

    }
}
