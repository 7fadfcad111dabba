/*
 * Adds the remaining monthly upload count as an int, which is 0 until set.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

/**
 * 本月还能上传视频彩铃的次数。
 */
public class UploadVideoRingTimesEntity extends NetResult {
    private int limitNum;

    public int getLimitNum() {
        return limitNum;
    }
}
