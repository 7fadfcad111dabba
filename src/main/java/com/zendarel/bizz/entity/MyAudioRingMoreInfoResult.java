/*
 * Extends NetResult with a single data string, which getData returns unchanged.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

/**
 * 我的彩铃“更多说明”：data 是说明文字。
 */
public class MyAudioRingMoreInfoResult extends NetResult {
    private String data;

    public String getData() {
        return data;
    }
}
