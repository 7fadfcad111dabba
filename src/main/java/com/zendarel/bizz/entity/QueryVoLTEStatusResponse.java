/*
 * Carries the VoLTE status list of the queried numbers. The status stays a string, so callers
 * compare it against the codes listed on VoLTEInfo.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * VoLTE 状态查询结果。
 */
public class QueryVoLTEStatusResponse extends NetResult {
    private List<VoLTEInfo> voLTEInfos;

    public List<VoLTEInfo> getVoLTEInfos() {
        return voLTEInfos;
    }

    /**
     * voLTEStauts: 2/0/-2 已开通, 1 开通中, -1 未开通。
     */
    public static class VoLTEInfo {
        private String voLTEStauts;

        public String getVoLTEStauts() {
            return voLTEStauts;
        }
    }
}
