package pelmezo.mobilemusic.bean;

import java.io.Serializable;

/**
 * 歌曲关联的彩铃资源。
 */
public class RelatedItem implements Serializable {
    private String productId;
    private String contentID;
    private String copyrightId;
    private String resourceType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public void setCopyrightId(String copyrightId) {
        this.copyrightId = copyrightId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
