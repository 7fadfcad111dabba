/*
 * A plain public-field holder for one ringtone's order details. Fields are read and written
 * directly with no getters, and all are null until assigned.
 */
package pelmezo.mobilemusic.renascence.data.entity;

import com.zendarel.bizz.entity.VideoRingtoneResult;

import java.util.List;

/**
 * 视频彩铃订购页的资源信息（由 VideoRingtoneResult 的第一条资源转换，价格单位为元）。
 */
public class VideoRingtoneOrderInfo {
    public String contentId;
    public String copyrightId;
    public String resourceType;
    public String songName;
    public String singer;
    public String price;
    public String vipPrice;
    public String validTime;
    public String copyright;
    public List<VideoRingtoneResult.RateFormats> rateFormats;
}
