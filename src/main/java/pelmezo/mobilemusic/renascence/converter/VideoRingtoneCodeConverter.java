/*
 * Reduces an OpenVideoRingtoneResponse to its code string, returning null for a null response;
 * convert delegates to convertResponse.
 */
package pelmezo.mobilemusic.renascence.converter;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.OpenVideoRingtoneResponse;

/**
 * 设置彩铃的code的转换
 */
public class VideoRingtoneCodeConverter implements IConverter<String, OpenVideoRingtoneResponse> {
    @Override
    public String convert(OpenVideoRingtoneResponse bean ) {
        return convertResponse(bean);
    }

    public String convertResponse(OpenVideoRingtoneResponse bean ) {
        return bean!=null?bean.getCode():null ;
    }
}
