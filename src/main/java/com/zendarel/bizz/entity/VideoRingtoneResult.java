/*
 * Uses public fields with no accessors. Each Resource lists its file variants in rateFormats, and
 * size, price and the times all stay strings.
 */
package com.zendarel.bizz.entity;

import com.zendarel.android.entity.NetResult;

import java.util.List;

/**
 * 视频彩铃资源信息（resourceinfo）。
 */
public class VideoRingtoneResult extends NetResult {
    /**
     * This is null unless the answer filled it, so callers check it before iterating.
     */
    public List<Resource> resource;

    public static class Resource {
        public String contentId;
        public String copyrightId;
        public String resourceType;
        public String songName;
        public String singer;
        public String price;
        public String vipPrice;
        public String validTime;
        public String copyright;
        public List<RateFormats> rateFormats;
    }

    /**
     * formatType: HQ/SQ。
     */
    public static class RateFormats {
        public String formatType;
        public String format;
        public String url;
        public String size;
    }
}
