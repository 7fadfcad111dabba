package com.zendarel.bizz_v2.entity;

import com.zendarel.user.bean.TagBean;

import java.util.List;

import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.RelatedItem;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;

/**
 * Stand-in for the maker's business library (not served): one song or ring resource as the server
 * sends it (Gson bean), e.g. in a song resource answer's "resource" list.
 */
public class SongItem {
    private String contentId;
    private String copyrightId;
    private String songId;
    private String songName;
    private String singer;
    private String owner;
    private String resourceType;
    private String copyright;
    private String price;
    private String tip;
    private String validTime;
    private String playUrl;
    private String audioUrl;
    private List<TagBean> tags;
    private List<ImgItem> imgItems;
    private List<RelatedItem> relatedSongs;
    private GsonColumnInfo.OpNumItem opNumItem;

    public String getContentId() {
        return contentId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongName() {
        return songName;
    }

    public String getSinger() {
        return singer;
    }

    public String getOwner() {
        return owner;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public List<ImgItem> getImgItems() {
        return imgItems;
    }

    public List<RelatedItem> getRelatedSongs() {
        return relatedSongs;
    }

    public GsonColumnInfo.OpNumItem getOpNumItem() {
        return opNumItem;
    }
}
