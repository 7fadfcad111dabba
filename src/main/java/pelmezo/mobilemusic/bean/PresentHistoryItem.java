/*
 * Holds one row of a gift history read-only; returnCode and summary describe the outcome for the
 * number in destMobile.
 */
package pelmezo.mobilemusic.bean;

import java.io.Serializable;

/**
 * 一条赠送记录：对方号码、结果码与结果说明。
 */
public class PresentHistoryItem implements Serializable {
    private String destMobile;
    private String returnCode;
    private String summary;

    public String getDestMobile() {
        return destMobile;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getSummary() {
        return summary;
    }
}
