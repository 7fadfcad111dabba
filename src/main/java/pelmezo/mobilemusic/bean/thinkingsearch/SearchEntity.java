/*
 * Flattens one singer or song suggestion into a single row. name, highlightStr and type are public
 * fields set directly, while the log id and the album, MV and song counts have setters only and no
 * getters.
 */
package pelmezo.mobilemusic.bean.thinkingsearch;

import java.util.List;

/**
 * 一条搜索联想词：type 1 歌手, 0 歌曲。
 */
public class SearchEntity {
    public String name;
    public List<String> highlightStr;
    public int type;
    private String logId;
    private String albumNum;
    private String mvNum;
    private String songNum;

    public String getName() {
        return name;
    }

    public List<String> getHighlightStr() {
        return highlightStr;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setAlbumNum(String albumNum) {
        this.albumNum = albumNum;
    }

    public void setMvNum(String mvNum) {
        this.mvNum = mvNum;
    }

    public void setSongNum(String songNum) {
        this.songNum = songNum;
    }
}
