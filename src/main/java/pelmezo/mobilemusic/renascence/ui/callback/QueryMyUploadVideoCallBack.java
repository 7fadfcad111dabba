/*
 * Passes the upload query result to up to two presenters, each held through its construct
 * interface. onStart and onFinished call startLoad and loadFinished on both presenters around the
 * request. mPresenter gets the whole entity. diyPresenter gets the tab counts first and then the
 * parent entity.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.renascence.ui.presenter.QueryMyUploadVideoPresenter;

import com.zendarel.bizz.entity.UIMyVideoRingEntity;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class QueryMyUploadVideoCallBack extends SimpleCallBack<UIMyVideoRingEntity> {

    private MyVideoRingConstruct.Presenter mPresenter;
    private MyDiyVideoRingConstruct.Presenter diyPresenter;

    @Override
    public void onStart() {
        if (mPresenter != null)
            mPresenter.startLoad();
        if (diyPresenter != null)
            diyPresenter.startLoad();
    }

    @Override
    public void onFinished(boolean isCache) {
        if (mPresenter != null)
            mPresenter.loadFinished();
        if (diyPresenter != null)
            diyPresenter.loadFinished();
    }

    @Override
    public void onSuccess(UIMyVideoRingEntity queryMyUploadVideoEntity) {

        if (mPresenter != null) {
            mPresenter.loadUploadDataFinished(queryMyUploadVideoEntity);
        }
        if (diyPresenter != null) {
            LogUtil.d("devlog--time--callBack:" + System.currentTimeMillis());
            // setTabTitleNum runs before loadDataFinish, so the counts are in place before the
            // list data arrives. A null entity sends the fixed pair 0 and -1.
            if (queryMyUploadVideoEntity != null) {
                diyPresenter.setTabTitleNum(queryMyUploadVideoEntity.getTabNum(),queryMyUploadVideoEntity.getTabOtherNum());
                diyPresenter.loadDataFinish(queryMyUploadVideoEntity.getParentEntity());
            }else{
                diyPresenter.setTabTitleNum(0,-1);
                diyPresenter.loadDataFinish(null);
            }
        }
    }

    /**
     * On error, diyPresenter gets null data but no setTabTitleNum call, unlike a null success, so
     * its tab counts keep their earlier values.
     */
    @Override
    public void onError(ApiException throwable) {
        if (mPresenter != null) {
            mPresenter.loadUploadDataFinished(null);
        }
        if (diyPresenter != null)
            diyPresenter.loadDataFinish(null);
    }

    /**
     * The argument is stored under the MyVideoRingConstruct.Presenter type, so only that
     * interface's methods are used.
     */
    public void setPresenter(QueryMyUploadVideoPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setDiyPresenter(MyDiyVideoRingPresenter diyPresenter) {
        this.diyPresenter = diyPresenter;
    }

}
