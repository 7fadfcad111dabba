/*
 * Response wrapper whose data field carries a DialogInfoBean payload alongside the fields
 * NetResult already provides.
 */
package com.zendarel.bizz.entity;

import pelmezo.mobilemusic.bean.DialogInfoBean;

import com.zendarel.android.entity.NetResult;

public class NextOperationResult extends NetResult {
    private DialogInfoBean data;

    public DialogInfoBean getData() {
        return data;
    }

    public void setData(DialogInfoBean data) {
        this.data = data;
    }
}
