/*
 * Write-only item: id and idType have setters but no getters, and idType stays 0 until it is set.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import java.io.Serializable;

/**
 * 删除 DIY 彩铃的一项：idType 1 为 contentId，2 为 transactionId。
 */
public class DeleteDITRingItem implements Serializable {
    private String id;
    private int idType;

    public void setId(String id) {
        this.id = id;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }
}
