/*
 * Two public strings with no logic; callers check playUrl before they rely on info.
 */
package com.zendarel.bizz.entity.module;

/**
 * 视频播放地址的应答：playUrl 为空时 info 说明原因。
 */
public class JsonMVPolicy {
    public String playUrl;
    public String info;
}
