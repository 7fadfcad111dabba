/*
 * Pairs one item's data, objectInfo, with the state of its list row: play status, download
 * progress and the favourite flag. Only objectInfo and the row-state fields have setters, so
 * relationType and contentId come from response data alone. Play status starts as stoped, so a
 * newly built row never reads as playing.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import java.io.Serializable;

/**
 * 栏目/榜单中的一项内容：objectInfo 是彩铃或专题信息，其余是列表的播放与点赞状态。
 */
public class GsonContent implements Serializable {
    private GsonColumnInfo objectInfo;
    private int relationType; //2017 彩铃, 4005 MV 等
    private String contentId;
    private MusicStatus musicStatus = MusicStatus.stoped;
    private boolean isShowDownloadProgress;
    /**
     * progress and maxProgress form a pair, e.g. 30 of 120 is a quarter done; both start at 0.
     */
    private int progress;
    private int maxProgress;
    private boolean isFavour;

    public GsonColumnInfo getObjectInfo() {
        return objectInfo;
    }

    public void setObjectInfo(GsonColumnInfo objectInfo) {
        this.objectInfo = objectInfo;
    }

    public int getRelationType() {
        return relationType;
    }

    public String getContentId() {
        return contentId;
    }

    public MusicStatus getMusicStatus() {
        return musicStatus;
    }

    public void setMusicStatus(MusicStatus musicStatus) {
        this.musicStatus = musicStatus;
    }

    public boolean isShowDownloadProgress() {
        return isShowDownloadProgress;
    }

    public void setShowDownloadProgress(boolean showDownloadProgress) {
        isShowDownloadProgress = showDownloadProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public boolean isFavour() {
        return isFavour;
    }

    public void setFavour(boolean favour) {
        isFavour = favour;
    }

    public enum MusicStatus {
        stoped, playing, paused
    }

    public enum MyDiyStatus {
        local
    }
}
