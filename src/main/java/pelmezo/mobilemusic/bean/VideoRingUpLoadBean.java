/*
 * Immutable pair of a resource id and an int state, fixed in the constructor and afterwards only
 * read through the two getters.
 */
package pelmezo.mobilemusic.bean;

/**
 * 经 RxBus 通知“视频彩铃资源”的状态（如设置成功）。
 */
public class VideoRingUpLoadBean {
    private String resourceId;
    private int state;

    public VideoRingUpLoadBean(String resourceId, int state) {
        this.resourceId = resourceId;
        this.state = state;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getState() {
        return state;
    }
}
