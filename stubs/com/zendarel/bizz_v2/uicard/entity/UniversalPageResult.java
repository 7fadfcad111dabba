package com.zendarel.bizz_v2.uicard.entity;

/**
 * Stand-in for the maker's card library (not served): the server's answer for a card page (Gson
 * bean). Wire:
 * <pre>
 * {"code":"000000", "info":"...",
 *  "data":{"columnTitle":"...",
 *          "topBar":{card},
 *          "header":{"style":{"backgroundImageUrl":"..."}, "data":[group, ...]},
 *          "data":[group, ...],
 *          "nextPageUrl":"http://host/path?...&amp;pageNo=2"}}          (no nextPageUrl on the last page)
 * group: {"showType":9269, "spanSize":720, "data":[card, ...]}
 * card:  {"title","subTitle","imageUrl","actionUrl","contentId","resourceType","copyrightId",
 *         "template","desc","style":{"backgroundImageUrl","backgroundColor","height"},
 *         "barList":[card],"cornerList":[card],"imgItems":[{"img","imgSizeType"}]}
 * </pre>
 * code "000000" is success; any other code is an error and data may be absent. info (a message)
 * is not read.
 */
public class UniversalPageResult {
    private String code;
    private UIRecommendationPage data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UIRecommendationPage getData() {
        return data;
    }
}
