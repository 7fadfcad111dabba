/*
 * Describes one local video picked for a video ring upload: its media library fields plus the
 * flags the upload flow reads. It is Serializable, and every field is a string, a long or a
 * boolean, so the whole object serializes without extra handling. Several fields have setters but
 * no getters, so through this class they can be written but not read back.
 */
package com.zendarel.bizz.entity;

import java.io.Serializable;

/**
 * 本地视频（上传视频彩铃用）：媒体库信息与下载/上传状态。
 */
public class UploadLocalVideoEntity implements Serializable {
    private String id;
    /**
     * path and filePath are independent, so setting one never updates the other.
     */
    private String path;
    private String filePath;
    private String displayName;
    private String title;
    private String album;
    private String artist;
    private String mimeType;
    private String time;
    /**
     * size is numeric and sizeBit is a separate text form; this class does not keep the two in
     * step.
     */
    private long size;
    private String sizeBit;
    private long duration;
    private String createTime;
    /**
     * Both flags start false. deleteOriginalFile has a getter but no setter here, so it reads
     * false unless the field is filled some other way.
     */
    private boolean uploaded;
    private boolean deleteOriginalFile;
    private boolean selector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSizeBit(String sizeBit) {
        this.sizeBit = sizeBit;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isDeleteOriginalFile() {
        return deleteOriginalFile;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
