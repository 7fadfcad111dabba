/*
 * Listen response whose songListens entries each hold one playback address; the list and every url
 * are read-only and null when absent.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.util.List;

/**
 * 试听地址查询（listen）的应答。
 */
public class ListenBean extends BaseVO {
    private List<SongListensBean> songListens;

    public List<SongListensBean> getSongListens() {
        return songListens;
    }

    public static class SongListensBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
