package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

/**
 * 视频彩铃说明的应答，只读 code/info。
 */
public class VideoRingMarchDecsEntity extends NetResult {
}
