/*
 * Declares the calls the clip engine makes back into the host. They cover theme queries, notices
 * that a recording or co-recording finished with its video path, a video-picking tap, material
 * requests answered by request code, and image loading into a view.
 */
package pelmezo.mobilemusic.lib.ring.diy.clip;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * 宿主交给视频剪辑引擎的回调（实现为 ImplClipCallBack）。
 */
public interface IVideoRingCallBack {

    boolean themeIsDark();

    int toolbarThemeColor();

    /** 录制完成，path 为录好的视频。 */
    boolean recordCompleted(Activity activity, String path);

    /** 合拍完成，path 为合成的视频。 */
    boolean coRecordCompleted(Activity activity, String path);

    /** 用户在引擎页点了“选择视频”。 */
    boolean selectVideoClick(Activity activity);

    /** 引擎向宿主要素材（type 202 为换素材），结果按 request_code 返回。 */
    void requestSource(int type, Activity activity, String id, int request_code);

    void displayImage(Context context, String path, ImageView iv);
}
