/*
 * Has no code of its own: getDelegateClass names FriendsRingFragmentDelegate, which
 * BaseMvpFragment uses for the page's view.
 */
package pelmezo.mobilemusic.renascence.ui.fragment;

import pelmezo.mobilemusic.renascence.ui.view.delegate.FriendsRingFragmentDelegate;

import com.zendarel.mvp.presenter.BaseMvpFragment;

/**
 * 好友的彩铃库：视频 / 音频两个标签页，内容都在 FriendsRingFragmentDelegate 中
 */
public class FriendsRingFragment extends BaseMvpFragment<FriendsRingFragmentDelegate> {

    @Override
    protected Class<FriendsRingFragmentDelegate> getDelegateClass() {
        return FriendsRingFragmentDelegate.class;
    }
}
