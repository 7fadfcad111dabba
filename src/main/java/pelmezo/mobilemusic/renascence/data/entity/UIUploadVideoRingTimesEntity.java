/*
 * A network result carrying one count, limitNum, beside the fields NetResult supplies; the count
 * stays 0 until it is set.
 */
package pelmezo.mobilemusic.renascence.data.entity;

import com.zendarel.android.entity.NetResult;

/**
 * 上传视频彩铃页：本月剩余上传次数。
 */
public class UIUploadVideoRingTimesEntity extends NetResult {
    private int limitNum;

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }
}
