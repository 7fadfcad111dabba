/*
 * Pairs a searched keyword with the time it was searched, stored as a long.
 */
package pelmezo.mobilemusic.bean;

/**
 * 一条搜索历史。
 */
public class SearchHisBean {
    public String searchKeyWord;
    private long searchDate;

    public void setSearchDate(long searchDate) {
        this.searchDate = searchDate;
    }
}
