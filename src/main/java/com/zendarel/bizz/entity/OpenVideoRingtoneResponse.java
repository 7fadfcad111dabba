/*
 * Adds a data block to NetResult that holds a timeout flag and a timeout message, both plain
 * strings that stay null until set from outside.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

/**
 * 开通视频彩铃的结果。
 */
public class OpenVideoRingtoneResponse extends NetResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isTimeout;
        private String timeoutMsg;

        public String getIsTimeout() {
            return isTimeout;
        }

        public String getTimeoutMsg() {
            return timeoutMsg;
        }
    }
}
