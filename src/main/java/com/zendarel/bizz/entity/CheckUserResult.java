/*
 * Holds a NetResult-based reply whose userInfos list carries one UserInfo per number. Every
 * UserInfo field, toneStatus included, is kept as a string rather than a number, and the getters
 * return fields that stay null until filled.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * 用户彩铃功能查询结果（isrbtuser）：userInfos 中每个号码一条。
 */
public class CheckUserResult extends NetResult {
    private List<UserInfo> userInfos;

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    /**
     * toneStatus: 0 移动未开通彩铃, 1 基础彩铃, 3/4 音视频彩铃, 5/6 仅视频彩铃, 2 非移动, -1 未知。
     */
    public static class UserInfo {
        private String mobile;
        private String toneStatus;
        private String isVrbtProvince;

        public String getMobile() {
            return mobile;
        }

        public String getToneStatus() {
            return toneStatus;
        }

        public String getIsVrbtProvince() {
            return isVrbtProvince;
        }
    }
}
