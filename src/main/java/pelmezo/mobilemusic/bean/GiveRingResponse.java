/*
 * Adds to BaseVO the result of a ring gift: how many numbers succeeded and failed, and a sessionId
 * for looking up the gift history afterwards.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.bizz_v2.entity.BaseVO;

/**
 * 赠送彩铃（presenttone）的应答：成功与失败的号码个数，失败时用 sessionId 查赠送记录。
 */
public class GiveRingResponse extends BaseVO {
    private String sessionId;
    /**
     * The counts are Strings, so numeric use needs parsing, which fails on null or non-numeric
     * text.
     */
    private String successNum;
    private String failNum;

    public String getSessionId() {
        return sessionId;
    }

    public String getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(String successNum) {
        this.successNum = successNum;
    }

    public String getFailNum() {
        return failNum;
    }

    public void setFailNum(String failNum) {
        this.failNum = failNum;
    }
}
