/*
 * Represents one item in a video ring list as a UICard subtype. It adds display flags, status and
 * failure text, price, images, a play count, and int codes for ring state, deletion and stop
 * status. Each accessor reads or writes its field directly with no validation, so a code outside
 * the values noted on the fields is stored as given.
 */
package com.zendarel.bizz.entity;

import com.zendarel.bizz_v2.uicard.entity.UICard;

import java.util.ArrayList;

public class UIMyVideoRingContentEntity extends UICard {

    private int itemViewType;//类型
    private String failMessage;
    /**
     * status is a String, unlike the int codes below, and stays null until its setter runs.
     */
    private String status;
    private ArrayList<LiveSelectorHeadArtistImageDetail> imgs;
    private String price;
    /**
     * The boolean fields keep the is prefix but their setters drop it, as in setPlaying. Their
     * bean-property names are therefore playing, hide, showMore and up.
     */
    private boolean isPlaying;
    private int videoRingState;//彩铃状态0默认，1设置彩铃，2取消彩铃
    private int videoRingCount;//播放次数

    private boolean isHide;// 是否显示三点
    private boolean isShowMore;// 是否显示更多
    private boolean isUp;// 是否向上点击
    private int canDelay;//0:可删除； 1：不可删除
    private int delayStatus;//0：停机保号  1：欠费停机
    /**
     * Held as a String although its codes are numbers, so a check must compare against "1" rather
     * than 1. It is null when unset.
     */
    private String source;//0：默认 停机保号； 1：个人彩铃可视图片下的 六类彩铃； 2、3、4、5、6：原始各接口其他彩铃

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<LiveSelectorHeadArtistImageDetail> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<LiveSelectorHeadArtistImageDetail> imgs) {
        this.imgs = imgs;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getVideoRingState() {
        return videoRingState;
    }

    public void setVideoRingState(int videoRingState) {
        this.videoRingState = videoRingState;
    }

    public int getVideoRingCount() {
        return videoRingCount;
    }

    public void setVideoRingCount(int videoRingCount) {
        this.videoRingCount = videoRingCount;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setUp(boolean up) {
        isUp = up;
    }

    public int getCanDelay() {
        return canDelay;
    }

    public void setCanDelay(int canDelay) {
        this.canDelay = canDelay;
    }

    public int getDelayStatus() {
        return delayStatus;
    }

    public void setDelayStatus(int delayStatus) {
        this.delayStatus = delayStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
