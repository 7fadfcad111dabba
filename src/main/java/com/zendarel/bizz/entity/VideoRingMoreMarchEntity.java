package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

/**
 * 视频彩铃“使用/免费/删除”等操作的应答，code 为数字串（0 成功）。
 */
public class VideoRingMoreMarchEntity extends NetResult {
}
