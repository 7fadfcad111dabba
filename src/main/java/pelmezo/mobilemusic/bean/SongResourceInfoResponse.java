/*
 * Adds to BaseVO the list of SongItem resources from the resource info query. The list is only
 * read here and never set.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.bizz_v2.entity.BaseVO;
import com.zendarel.bizz_v2.entity.SongItem;

import java.util.List;

/**
 * 资源信息查询（resourceinfo）的应答。
 */
public class SongResourceInfoResponse extends BaseVO {
    private List<SongItem> resource;

    public List<SongItem> getResource() {
        return resource;
    }
}
