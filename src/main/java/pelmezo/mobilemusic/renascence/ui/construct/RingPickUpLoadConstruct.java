/*
 * Declares a view and presenter pair where the view binds a RingParseResultBean.DataBean or shows
 * a load result chosen by an int message type.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import pelmezo.mobilemusic.bean.RingParseResultBean;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface RingPickUpLoadConstruct {
    interface View extends BaseView<Presenter>{

        void bindView(RingParseResultBean.DataBean dataBean);

        void showLoadResult(int msgType);

        void onDestroy();
    }

    interface Presenter extends BasePresenter{
        void loadData();
    }
}
