/*
 * Adds the collected-ring list to BaseVO; each entry is a GsonColumnInfo, and the list is null
 * when the response lacks it.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.util.List;

/**
 * 收藏的彩铃列表（collections）。
 */
public class RingSaveResponse extends BaseVO {
    private List<GsonColumnInfo> collections;

    public List<GsonColumnInfo> getCollections() {
        return collections;
    }
}
