/*
 * Holds one video for the video ring player as a Serializable value. Title, length, cover image
 * URL and video URL are set by the constructor and only read back, while the content id has its
 * own setter.
 */
package pelmezo.mobilemusic.videoplayer.videocrbt;

import java.io.Serializable;

/**
 * 视频彩铃播放器要播的一条视频。
 */
public class VideoCrbt implements Serializable {
    private String title;
    private int length;
    private String imageUrl;
    private String videoUrl;
    /**
     * The constructor does not set this, so it stays null until setContentId is called.
     */
    private String contentId;

    public VideoCrbt(String title, int length, String imageUrl, String videoUrl) {
        this.title = title;
        this.length = length;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getLength() {
        return length;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
