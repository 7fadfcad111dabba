package pelmezo.mobilemusic.videoplayer.mv;

import android.app.Activity;
import android.os.Bundle;

import pelmezo.mobilemusic.bean.musiclibgson.BillBoardRingResponse;
import pelmezo.mobilemusic.launch.RingServiceManager;

import com.google.gson.Gson;

/**
 * 打开 MV 播放页. 专题（精彩专题里带 MV 的）的 MV 页是路由 crbt-feature-info（SplendidSpecialActivity_MV，
 * 一个 BaseMVPlayerActivity）.
 */
public class MvInfoActivity {

    /**
     * Opens the topic's MV page through the host's router, like the module's other pages.
     *
     * @param mvContentId the MV to play
     * @param columnId    the MV's column
     * @param type        the kind of MV page (3: a topic's MV), passed on as "mvType"
     * @param dataResult  the topic's BillBoardRingResponse as JSON: the page's content; its column
     *                    title is the MV title
     */
    public static void startPlayMv(String mvContentId, String columnId, int type, String dataResult, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("mvContentId", mvContentId);
        bundle.putString("columnId", columnId);
        bundle.putInt("mvType", type);
        bundle.putString("dataResult", dataResult);
        BillBoardRingResponse data = new Gson().fromJson(dataResult, BillBoardRingResponse.class);
        if (data != null && data.getColumnInfo() != null) {
            bundle.putString("mvTitle", data.getColumnInfo().getColumnTitle());
        }
        RingServiceManager.routeToPage(activity, "crbt-feature-info", "", 0, false, bundle);
    }
}
