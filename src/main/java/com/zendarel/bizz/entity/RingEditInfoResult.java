/*
 * A NetResult with one extra read-only text field for the DIY edit page.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

/**
 * DIY 编辑页的说明：message 是说明内容。
 */
public class RingEditInfoResult extends NetResult {
    private String message;

    public String getMessage() {
        return message;
    }
}
