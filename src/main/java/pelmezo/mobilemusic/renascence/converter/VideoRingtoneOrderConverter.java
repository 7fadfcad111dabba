/*
 * Builds order info from the first resource of a video ringtone result and returns null when the
 * result or its resource list is null or empty. Prices arrive in hundredths and are divided by
 * 100, then shown with two decimal places. Each price is parsed in its own try, so a bad price is
 * logged and left unassigned while the rest of the fields are still filled.
 */
package pelmezo.mobilemusic.renascence.converter;

import android.text.TextUtils;

import pelmezo.mobilemusic.renascence.data.entity.VideoRingtoneOrderInfo;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.VideoRingtoneResult;
import com.zendarel.bizz_v2.util.LogUtil;

import java.text.DecimalFormat;

public class VideoRingtoneOrderConverter implements IConverter<VideoRingtoneOrderInfo, VideoRingtoneResult> {

    @Override
    public VideoRingtoneOrderInfo convert(VideoRingtoneResult object) {
        return toVideoRingtoneOrderInfo((VideoRingtoneResult) object);
    }

    public VideoRingtoneOrderInfo toVideoRingtoneOrderInfo(VideoRingtoneResult videoRingtoneResult) {
        VideoRingtoneOrderInfo videoRingtoneOrderInfo = null;
        if (videoRingtoneResult == null || videoRingtoneResult.resource == null || videoRingtoneResult.resource.size() <= 0) {
            return null;
        } else {
            videoRingtoneOrderInfo = new VideoRingtoneOrderInfo();
            // Only the first resource is read, and any further resources are ignored.
            VideoRingtoneResult.Resource resource = videoRingtoneResult.resource.get(0);
            videoRingtoneOrderInfo.songName = resource.songName;
            // One formatter serves both prices; for example "1990" becomes 19.9, which is shown as
            // "19.90".
            DecimalFormat format = new DecimalFormat("#.00");
            try {
                // A price of exactly "0" is written as "0.00" without parsing.
                if (TextUtils.equals("0", resource.price)) {
                    videoRingtoneOrderInfo.price = "0.00";
                } else {
                    videoRingtoneOrderInfo.price = format.format(Double.parseDouble(resource.price) / 100.0);
                }
            } catch (Exception e) {
                LogUtil.w("VideoRingtoneConverter parse price failed: " + e.toString());
            }

            videoRingtoneOrderInfo.singer = resource.singer;
            try {
                // This is handled the same way as the price above, and a failure here does not
                // affect the price already set.
                if (TextUtils.equals("0", resource.vipPrice)) {
                    videoRingtoneOrderInfo.vipPrice = "0.00";
                } else {
                    videoRingtoneOrderInfo.vipPrice = format.format(Double.parseDouble(resource.vipPrice) / 100.0);
                }
            } catch (Exception e) {
                LogUtil.w("VideoRingtoneConverter parse vip price failed: " + e.toString());
            }

            videoRingtoneOrderInfo.validTime = resource.validTime;
            videoRingtoneOrderInfo.contentId = resource.contentId;
            videoRingtoneOrderInfo.copyrightId = resource.copyrightId;
            videoRingtoneOrderInfo.resourceType = resource.resourceType;
            videoRingtoneOrderInfo.copyright = resource.copyright;
            // The rate formats list is assigned by reference, so the order info and the resource
            // share the same list.
            videoRingtoneOrderInfo.rateFormats = resource.rateFormats;
        }
        return videoRingtoneOrderInfo;
    }
}
