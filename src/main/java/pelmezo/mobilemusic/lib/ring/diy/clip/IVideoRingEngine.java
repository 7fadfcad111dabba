/*
 * The host initialises the engine with a context, hands it the callback it uses, and finally
 * releases it.
 */
package pelmezo.mobilemusic.lib.ring.diy.clip;

import android.content.Context;

/**
 * 视频彩铃剪辑插件的引擎：插件里的 VideoClipSdk 实现它，TsgManager 经插件框架加载后调用。
 */
public interface IVideoRingEngine {

    void init(Context context);

    /** 引擎通过这个回调向宿主要主题、图片加载和页面跳转。 */
    void setVideoRingCallBack(IVideoRingCallBack callBack);

    void release();
}
