package pelmezo.mobilemusic.util;

import android.support.v7.widget.PagerSnapHelper;

/**
 * 视频彩铃列表逐页吸附：每次滑动停在一整条视频上。
 */
public class VideoRingPagerSnapHelper extends PagerSnapHelper {
}
