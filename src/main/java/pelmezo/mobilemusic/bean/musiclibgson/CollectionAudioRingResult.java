/*
 * Wraps a RingSaveResponse in NetResult's envelope; getData returns it as held, and null if the
 * response had none.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.android.entity.NetResult;

/**
 * 收藏的音频彩铃（模板接口），data 中是收藏列表。
 */
public class CollectionAudioRingResult extends NetResult {
    private RingSaveResponse data;

    public RingSaveResponse getData() {
        return data;
    }
}
