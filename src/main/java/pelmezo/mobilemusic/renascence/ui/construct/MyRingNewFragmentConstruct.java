/*
 * Declares a minimal pair: the presenter has one load method, and the view has two callbacks,
 * checkRingFunction and loginBack.
 */
package pelmezo.mobilemusic.renascence.ui.construct;

import com.zendarel.mvp.presenter.BasePresenter;
import com.zendarel.mvp.view.BaseView;

public interface MyRingNewFragmentConstruct {

    interface Presenter extends BasePresenter{
        void loadData();
    }

    interface View extends BaseView<Presenter>{
        void checkRingFunction();

        void loginBack();
    }
}
