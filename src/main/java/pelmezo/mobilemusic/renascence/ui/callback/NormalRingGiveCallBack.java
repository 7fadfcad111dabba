/*
 * Reports the outcome of a ring give request to NormalRingGivePresenter. showView runs only when
 * the response code equals "000000". Every other outcome, including request errors, ends in
 * showFail.
 */
package pelmezo.mobilemusic.renascence.ui.callback;

import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.ui.presenter.NormalRingGivePresenter;

import com.zendarel.bizz.entity.NormalRingGiveResponse;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;

public class NormalRingGiveCallBack extends SimpleCallBack<NormalRingGiveResponse> {
    private NormalRingGivePresenter mPresenter;

    public void setPresenter(NormalRingGivePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinished(boolean isCache) {

    }

    @Override
    public void onSuccess(NormalRingGiveResponse response) {
        if (mPresenter != null) {
            // A null response, an empty code, or any other code such as "000001" leads to
            // showFail.
            if (response != null && !TextUtils.isEmpty(response.getCode()) && TextUtils.equals(response.getCode(),
                    "000000")) {
                mPresenter.showView(response);
            } else {
                mPresenter.showFail();
            }
        }
    }

    @Override
    public void onError(ApiException throwable) {
        if (mPresenter != null) {
            mPresenter.showFail();
        }
    }
}
