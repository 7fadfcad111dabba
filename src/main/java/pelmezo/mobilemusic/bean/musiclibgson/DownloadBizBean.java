/*
 * Adds the list of available businesses to BaseVO; getBizs returns that list as held, and null
 * when it is absent.
 */
package pelmezo.mobilemusic.bean.musiclibgson;

import com.zendarel.bizz_v2.entity.BaseVO;

import java.util.List;

/**
 * 彩铃可用业务的查询结果。
 */
public class DownloadBizBean extends BaseVO {
    private List<BizsBean> bizs;

    public List<BizsBean> getBizs() {
        return bizs;
    }
}
