/*
 * Adds one column-info field to BaseVO; it has no setter, so it is null unless the response data
 * carries it.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz_v2.entity.BaseVO;

/**
 * 榜单/专题的应答：columnInfo 是专题信息与其内容。
 */
public class BillBoardRingResponse extends BaseVO {
    private GsonColumnInfo columnInfo;

    public GsonColumnInfo getColumnInfo() {
        return columnInfo;
    }
}
