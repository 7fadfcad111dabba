/*
 * Subclasses the support-library divider decoration unchanged, passing context and orientation
 * straight to its constructor.
 */
package pelmezo.mobilemusic.ui.music_lib.friendring;

import android.content.Context;

/**
 * 联系人列表的分割线：orientation 1 为竖直列表（条目之间画横线），分割线取主题的 listDivider。
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
