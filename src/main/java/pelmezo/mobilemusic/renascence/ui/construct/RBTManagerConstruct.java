/*
 * Declares the view, presenter and checkbox listener contracts for a ring management list of
 * UIAudioRingBean. The view also hands its current list back through getListData.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

import java.util.List;

public interface RBTManagerConstruct {
    interface View extends BaseView<Presenter>{
        void bindData(List<UIAudioRingBean> listData);

        void showEmptyView(int pageIndex);

        List<UIAudioRingBean> getListData();

        void showFullLoading(String msg);

        void hideFullLoading();

        void showResultToast(boolean isSuccess, String msg);

        void reSetViewStatus();

        void onDestroy();

        void adapterChanged(int viewType);
    }

    interface Presenter extends BasePresenter{
        void loadData();

        void loadData(boolean isFirst);
    }

    /**
     * Has the same single-method shape as MyDiyVideoRingConstruct.ManagerCheckBoxListener, but it
     * is a separate type, so implementing one does not satisfy the other.
     */
    interface ManagerCheckBoxListener{

        void changeCheckNum();

    }
}
