/*
 * Extends GsonContent with its own progress, musicStatus, favour and download-progress fields, and
 * overrides the parent's accessors so calls through a GsonContent reference reach these fields.
 * musicStatus starts at stoped and myDiyStatus at local, so both getters stay non-null unless they
 * are set to null. favourNum and myDiyStatus are plain get/set pairs with no checks.
 */
package pelmezo.mobilemusic.bean;

import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;

import java.io.Serializable;

public class TodayRecommendMusicBean extends GsonContent implements Serializable {
    private int favourNum;
    private int progress;
    private MusicStatus musicStatus = MusicStatus.stoped;
    private boolean isFavour = false;

    /**
     * isShowDownloadProgress and isFavour start false, the same as the Java default.
     */
    private boolean isShowDownloadProgress = false;
    private MyDiyStatus myDiyStatus = MyDiyStatus.local;

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public MusicStatus getMusicStatus() {
        return musicStatus;
    }

    @Override
    public void setMusicStatus(MusicStatus musicStatus) {
        this.musicStatus = musicStatus;
    }

    @Override
    public boolean isFavour() {
        return isFavour;
    }

    @Override
    public void setFavour(boolean favour) {
        isFavour = favour;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(int favourNum) {
        this.favourNum = favourNum;
    }

    @Override
    public boolean isShowDownloadProgress() {
        return isShowDownloadProgress;
    }

    @Override
    public void setShowDownloadProgress(boolean showDownloadProgress) {
        isShowDownloadProgress = showDownloadProgress;
    }

    public MyDiyStatus getMyDiyStatus() {
        return myDiyStatus;
    }

    public void setMyDiyStatus(MyDiyStatus myDiyStatus) {
        this.myDiyStatus = myDiyStatus;
    }
}
