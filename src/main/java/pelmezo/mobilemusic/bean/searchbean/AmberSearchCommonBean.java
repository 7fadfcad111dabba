/*
 * Four read-only strings taken from a search result; counts and positions stay text and are never
 * parsed in this class.
 */
package pelmezo.mobilemusic.bean.searchbean;

import java.io.Serializable;

/**
 * 从搜索结果进入时带上的上报参数。
 */
public class AmberSearchCommonBean implements Serializable {
    private String source_id;
    private String result_num;
    private String click_pos;
    private String page_index;

    public String getSource_id() {
        return source_id;
    }

    public String getResult_num() {
        return result_num;
    }

    public String getClick_pos() {
        return click_pos;
    }

    public String getPage_index() {
        return page_index;
    }
}
