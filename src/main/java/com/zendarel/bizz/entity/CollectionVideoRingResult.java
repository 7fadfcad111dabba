/*
 * Response wrapper that adds a MyCollectVideoRingResult payload, held in data, to what NetResult
 * already carries.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

public class CollectionVideoRingResult extends NetResult {
    private MyCollectVideoRingResult data;

    public MyCollectVideoRingResult getData() {
        return data;
    }

    public void setData(MyCollectVideoRingResult data) {
        this.data = data;
    }
}
