package com.zendarel.android.entity;

import java.io.Serializable;

/** Stand-in for the maker's base library (not served): the code ("000000" is success) and info every server answer carries. */
public class NetResult implements Serializable {
    private String code;
    private String info;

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
}
