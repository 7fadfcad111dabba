/*
 * Carries a response made of a code, info text and a SwitchBean holding a function type and a
 * switch status, plus int constants for access mode and function type.
 */
package com.zendarel.bizz.entity;

public class VideoRingOrderModeBean {
    /**
     * 动态权益通道开关：
     * 接入模式：1 代表接口, 2 代表 SDK
     */
    public static final int VRBT_FUNCTION_ORDER_SWITCH_PORT = 1;
    public static final int VRBT_FUNCTION_ORDER_SWITCH_SDK = 2;
    /**
     * These constants reuse the values 1 and 2 of the PORT and SDK constants, so a bare number
     * does not tell which set it belongs to.
     */
    public static final int RBT_FUNCTION_ORDER_BASIC_SWITCH = 1;//基础彩铃动态权益订购开关，包括：让主叫听高保真彩铃、让主叫听视讯彩铃
    public static final int RBT_FUNCTION_ORDER_VIDEO_SWITCH = 2;//视讯彩铃动态权益订购开关

    private String code;
    private String info;
    private SwitchBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public SwitchBean getData() {
        return data;
    }

    public void setData(SwitchBean data) {
        this.data = data;
    }

    /**
     * SwitchBean is a non-static inner class, so each instance needs an enclosing
     * VideoRingOrderModeBean.
     */
    public class SwitchBean {
        int rbtFunctionType;
        int switchStatus;

        public int getRbtFunctionType() {
            return rbtFunctionType;
        }

        public void setRbtFunctionType(int rbtFunctionType) {
            this.rbtFunctionType = rbtFunctionType;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }
    }
}
