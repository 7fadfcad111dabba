/*
 * Delegate that inflates the MV download layout and otherwise keeps the base container behaviour.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import com.zendarel.lib_ring.R;

public class MvDownloadDelegate extends FragmentUIContainerDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.mv_download_view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

}
