/*
 * Holds one collected entry's identifiers, names, type, status and two URL strings, all as strings
 * with getters only. Without setters, the private fields can be filled only from inside the class
 * or by reflection, and stay null otherwise.
 */
package com.zendarel.bizz.entity;

/**
 * 一条收藏的音频彩铃。
 */
public class MyAudioNotCmccDataBean {
    private String contentId;
    private String copyrightId;
    private String songName;
    private String singer;
    private String resourceType;
    private String status;
    private String audioUrl;
    private String playUrl;

    public String getContentId() {
        return contentId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public String getSongName() {
        return songName;
    }

    public String getSinger() {
        return singer;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getStatus() {
        return status;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
