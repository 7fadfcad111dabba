/*
 * Describes one image of a search video ring entry: a file id, a size type string and the image
 * value. Each is stored and returned unchanged through its getter and setter, and all are null
 * until set.
 */
package com.zendarel.bizz.entity;

public class SearchRingVideoImgBean {
    private String fileId;
    private String imgSizeType;
    private String img;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getImgSizeType() {
        return imgSizeType;
    }

    public void setImgSizeType(String imgSizeType) {
        this.imgSizeType = imgSizeType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
