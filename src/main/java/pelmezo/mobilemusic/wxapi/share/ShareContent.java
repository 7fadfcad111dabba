/*
 * Holds the texts, image and audio addresses, ids, type and extra parameters of one share, and
 * moves them through a Parcel. The values are set through setters; only the title has a getter.
 * writeToParcel and the Parcel constructor form a matched pair. Both handle the twenty strings,
 * then the enum's name, then the map, in one fixed order. A field added to one must be added to
 * the other at the same position.
 */
package pelmezo.mobilemusic.wxapi.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 分享页要用的内容（各渠道的标题与文案、图片、资源信息与试听参数），经 Bundle 交给分享页。
 */
public class ShareContent implements Parcelable {
    private String title;
    private String contentName;
    private String ownerName;
    private String description;
    private String copyDescription;
    private String targetUserName;
    private String qqwxFriendTitle;
    private String qqwxFriendContent;
    private String qqwxSpaceTitle;
    private String qqwxSpaceContent;
    private String wbTitle;
    private String wbContent;
    private String wbDescription;
    private String wbTips;
    private String httpImageUrl;
    private String audioUrl;
    private String resourceId;
    private String logId;
    private String shareContentType;
    private String specialType;
    private ShareTypeEnum type;
    /**
     * Extra key/value pairs; both keys and values are strings.
     */
    private Map<String,String> params;

    public ShareContent() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. Reading one field out of order would
     * shift every later field by one.
     */
    protected ShareContent(Parcel in) {
        title = in.readString();
        contentName = in.readString();
        ownerName = in.readString();
        description = in.readString();
        copyDescription = in.readString();
        targetUserName = in.readString();
        qqwxFriendTitle = in.readString();
        qqwxFriendContent = in.readString();
        qqwxSpaceTitle = in.readString();
        qqwxSpaceContent = in.readString();
        wbTitle = in.readString();
        wbContent = in.readString();
        wbDescription = in.readString();
        wbTips = in.readString();
        httpImageUrl = in.readString();
        audioUrl = in.readString();
        resourceId = in.readString();
        logId = in.readString();
        shareContentType = in.readString();
        specialType = in.readString();
        String typeName = in.readString();
        // The enum travels as its constant name, with null for no type. valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        type = typeName == null ? null : ShareTypeEnum.valueOf(typeName);
        // readMap fills a fresh HashMap, so the rebuilt object owns its own map, separate from the
        // sender's.
        params = new HashMap<>();
        in.readMap(params, String.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract requires a static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<ShareContent> CREATOR = new Creator<ShareContent>() {
        @Override
        public ShareContent createFromParcel(Parcel in) {
            return new ShareContent(in);
        }

        @Override
        public ShareContent[] newArray(int size) {
            return new ShareContent[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(contentName);
        dest.writeString(ownerName);
        dest.writeString(description);
        dest.writeString(copyDescription);
        dest.writeString(targetUserName);
        dest.writeString(qqwxFriendTitle);
        dest.writeString(qqwxFriendContent);
        dest.writeString(qqwxSpaceTitle);
        dest.writeString(qqwxSpaceContent);
        dest.writeString(wbTitle);
        dest.writeString(wbContent);
        dest.writeString(wbDescription);
        dest.writeString(wbTips);
        dest.writeString(httpImageUrl);
        dest.writeString(audioUrl);
        dest.writeString(resourceId);
        dest.writeString(logId);
        dest.writeString(shareContentType);
        dest.writeString(specialType);
        // Written as a name to match the valueOf lookup in the Parcel constructor.
        dest.writeString(type == null ? null : type.name());
        dest.writeMap(params);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCopyDescription(String copyDescription) {
        this.copyDescription = copyDescription;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public void setQqwxFriendTitle(String qqwxFriendTitle) {
        this.qqwxFriendTitle = qqwxFriendTitle;
    }

    public void setQqwxFriendContent(String qqwxFriendContent) {
        this.qqwxFriendContent = qqwxFriendContent;
    }

    public void setQqwxSpaceTitle(String qqwxSpaceTitle) {
        this.qqwxSpaceTitle = qqwxSpaceTitle;
    }

    public void setQqwxSpaceContent(String qqwxSpaceContent) {
        this.qqwxSpaceContent = qqwxSpaceContent;
    }

    public void setWbTitle(String wbTitle) {
        this.wbTitle = wbTitle;
    }

    public void setWbContent(String wbContent) {
        this.wbContent = wbContent;
    }

    public void setWbDescription(String wbDescription) {
        this.wbDescription = wbDescription;
    }

    public void setWbTips(String wbTips) {
        this.wbTips = wbTips;
    }

    public void setHttpImageUrl(String httpImageUrl) {
        this.httpImageUrl = httpImageUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public void setShareContentType(String shareContentType) {
        this.shareContentType = shareContentType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public void setType(ShareTypeEnum type) {
        this.type = type;
    }

    /**
     * Stores the caller's map itself, so later changes the caller makes to it show up when this
     * object is parceled.
     */
    public void setParams(Map<String,String> params) {
        this.params = params;
    }
}
