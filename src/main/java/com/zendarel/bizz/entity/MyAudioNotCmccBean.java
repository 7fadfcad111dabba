/*
 * Extends NetResult with a collections list of MyAudioNotCmccDataBean entries, which its getter
 * returns as held.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * 收藏的音频彩铃（collections.do）。
 */
public class MyAudioNotCmccBean extends NetResult {
    private List<MyAudioNotCmccDataBean> collections;

    public List<MyAudioNotCmccDataBean> getCollections() {
        return collections;
    }
}
