/*
 * Passes a NormalRingGiveResponse through untouched: convert and convertResponse return the very
 * object they were given, including null.
 */
package pelmezo.mobilemusic.renascence.converter;

import com.zendarel.android.converter.IConverter;
import com.zendarel.bizz.entity.NormalRingGiveResponse;

/**
 * 赠送免费转换类
 */
public class NormalRingGiveConverter implements IConverter<NormalRingGiveResponse, NormalRingGiveResponse> {

    @Override
    public NormalRingGiveResponse convert(NormalRingGiveResponse respBean ) {
        return convertResponse(respBean);
    }

    public NormalRingGiveResponse convertResponse(NormalRingGiveResponse respBean ) {
        // No copy is made, so changes to the returned object also change the caller's response.
        return respBean ;
    }
}
