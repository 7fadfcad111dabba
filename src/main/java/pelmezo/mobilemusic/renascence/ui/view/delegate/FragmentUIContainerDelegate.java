/*
 * Supplies the container layout and its frame id to the fragment host. getContentFragment here
 * always returns null, so subclasses that place a fragment must override it to report that
 * fragment.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v4.app.Fragment;

import com.zendarel.lib_ring.R;

/**
 * UIContainerActivity 的默认视图：一个放内容 Fragment 的 FrameLayout。
 * 子类在 initWidget 中把 Fragment 放进 getContentContainerId()，或换用自己的布局。
 */
public class FragmentUIContainerDelegate extends BaseDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fragment_ui_container;
    }

    public int getContentContainerId() {
        return R.id.fragment_ui_container;
    }

    /**
     * 当前的内容 Fragment，没有时为 null。
     */
    public Fragment getContentFragment() {
        return null;
    }
}
