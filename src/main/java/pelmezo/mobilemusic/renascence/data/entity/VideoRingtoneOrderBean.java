/*
 * Read-only view of the order page response. No setters are declared, so app code only reads these
 * values, and any field the response does not fill stays null or 0.
 */
package pelmezo.mobilemusic.renascence.data.entity;

import com.zendarel.android.entity.NetResult;
import pelmezo.mobilemusic.bean.ImgItem;

import java.util.List;

/**
 * 视频彩铃订购页（videoToneOrdering.do）。
 */
public class VideoRingtoneOrderBean extends NetResult {
    private String contentId;
    private String copyrightId;
    private String resourceType;
    private String title;
    private String subTitle;
    private String imageUrl;
    /**
     * Returned by reference and null until filled, so callers that iterate it should check for
     * null first.
     */
    private List<ImgItem> imgs;
    private String copyright;
    private String publishTime;
    private String desc;
    private String libraryType;
    /**
     * Prices are text, not numbers, so any arithmetic or comparison needs parsing first.
     */
    private String originPrice;
    private String priceName;
    /**
     * The only numeric field apart from NetResult's own; it reads 0 when not filled.
     */
    private int num;
    /**
     * A plain string, returned as stored and null when absent.
     */
    private String actionUrl;

    public String getContentId() {
        return contentId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ImgItem> getImgs() {
        return imgs;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getLibraryType() {
        return libraryType;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getPriceName() {
        return priceName;
    }

    public int getNum() {
        return num;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
