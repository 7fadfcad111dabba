/*
 * Holds the resource details sent with a like or an unlike: the operation type and the resource's
 * type, id, name and picture. Each is a plain string with a paired getter and setter, no checks or
 * conversions are made, and any field left unset stays null.
 */
package pelmezo.mobilemusic.bean;

/**
 * 点赞/取消点赞时提交的资源信息。
 */
public class UserOpersVo {
    /**
     * The operation type is kept as text and goes out exactly as it was set; this class gives the
     * value no meaning.
     */
    private String outOPType;
    private String outResourceType;
    private String outResourceId;
    private String outResourceName;
    private String outResourcePic;

    public String getOutOPType() {
        return outOPType;
    }

    public void setOutOPType(String outOPType) {
        this.outOPType = outOPType;
    }

    public String getOutResourceType() {
        return outResourceType;
    }

    public void setOutResourceType(String outResourceType) {
        this.outResourceType = outResourceType;
    }

    public String getOutResourceId() {
        return outResourceId;
    }

    public void setOutResourceId(String outResourceId) {
        this.outResourceId = outResourceId;
    }

    public String getOutResourceName() {
        return outResourceName;
    }

    public void setOutResourceName(String outResourceName) {
        this.outResourceName = outResourceName;
    }

    public String getOutResourcePic() {
        return outResourcePic;
    }

    public void setOutResourcePic(String outResourcePic) {
        this.outResourcePic = outResourcePic;
    }
}
