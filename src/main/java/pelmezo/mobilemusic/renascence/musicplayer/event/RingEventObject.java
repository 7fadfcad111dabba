/*
 * A mutable event payload naming a list position and a resource. position is a plain int that
 * starts at 0, so an unset position points at the first row.
 */
package pelmezo.mobilemusic.renascence.musicplayer.event;

/**
 * 收藏/取消收藏彩铃后经 RxBus 发出的事件：列表位置、资源类型与内容 id。
 */
public class RingEventObject {
    private int position;
    private String resourceType;
    private String contentId;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
