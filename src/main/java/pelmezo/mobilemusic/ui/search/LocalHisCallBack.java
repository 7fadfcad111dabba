/*
 * Declares the callback through which a chosen search-history entry is passed back.
 */
package pelmezo.mobilemusic.ui.search;

import pelmezo.mobilemusic.bean.SearchHisBean;

public interface LocalHisCallBack {
    void callBack(SearchHisBean searchHisBean);
}
