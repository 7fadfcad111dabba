package com.zendarel.bizz_v2.net;

import com.zendarel.bizz_v2.constants.BizzNet;

/**
 * Stand-in for the maker's business library (not served): full URLs of the app server's older
 * calls, the server host ({@link BizzNet#getUrlHostPd()}) plus a fixed path:
 * <pre>
 * getCOLLECTIONS           /MIGUM2.0/v1.0/user/queryCollections.do
 * getContentById           /MIGUM2.0/v1.0/content/queryContentById.do
 * getDeleteRingdiylist     /MIGUM2.0/v1.0/user/deleteRingDiyList.do
 * getDownloadBiz           /MIGUM2.0/v1.0/content/downloadBiz.do
 * getLISTEN                /MIGUM2.0/v1.0/content/listen.do
 * getOrderServiceMonthly   /MIGUM2.0/v1.0/rbt/orderServiceMonthly.do
 * getQueryCheckringuser    /MIGUM2.0/v1.0/rbt/checkRingUser.do
 * getQueryIndexorderrbts   /MIGUM2.0/v1.0/rbt/indexOrderRbts.do
 * getQueryOrderring        /MIGUM2.0/v1.0/rbt/orderRing.do
 * getQueryPresenthistory   /MIGUM2.0/v1.0/rbt/presentHistory.do
 * getQueryPresenttone      /MIGUM2.0/v1.0/rbt/presentTone.do
 * getQueryRingdiylist      /MIGUM2.0/v1.0/user/ringDiyList.do
 * getQueryRinglist         /MIGUM2.0/v1.0/rbt/ringList.do
 * getQueryUploaddiy        /MIGUM2.0/v1.0/user/uploadDiy.do
 * getResourceInfo          /MIGUM2.0/v1.0/content/songResourceInfo.do
 * getSearchRingForAll      /MIGUM2.0/v1.0/content/searchRingForAll.do
 * getToneSearchSuggest     /MIGUM2.0/v1.0/content/toneSearchSuggest.do
 * getUpdateCheck           /MIGUM2.0/v1.0/content/updateCheck.do
 * queryOPNumItemsAction    /MIGUM2.0/v1.0/user/queryOPNumItems.do
 * </pre>
 */
public class MiGuURL {
    /** The user's collected rings (pageNo, pageSize, type, OPType, resourceType). */
    public static String getCOLLECTIONS() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/user/queryCollections.do";
    }

    /** A column's rings (start, count, columnId, needAll). */
    public static String getContentById() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/content/queryContentById.do";
    }

    /** DELETE of the user's DIY rings (body from the caller). */
    public static String getDeleteRingdiylist() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/user/deleteRingDiyList.do";
    }

    /** A ring's sale terms (resourceType, copyrightId, contentId, area). */
    public static String getDownloadBiz() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/content/downloadBiz.do";
    }

    /** A ring's listen URL. */
    public static String getLISTEN() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/content/listen.do";
    }

    /** POST: order the monthly ring service. */
    public static String getOrderServiceMonthly() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/rbt/orderServiceMonthly.do";
    }

    /** Whether phone numbers are ring users (mobiles). */
    public static String getQueryCheckringuser() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/rbt/checkRingUser.do";
    }

    /** The most ordered rings (pageNo, pageSize, startTime). */
    public static String getQueryIndexorderrbts() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/rbt/indexOrderRbts.do";
    }

    /** Order a ring (resourceType, copyrightId, contentId, contentName, transactionId). */
    public static String getQueryOrderring() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/rbt/orderRing.do";
    }

    /** The result of a ring gift (sessionId). */
    public static String getQueryPresenthistory() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/rbt/presentHistory.do";
    }

    /** Give a ring (copyrightId, contentId, mobiles, nickName, message, transactionId). */
    public static String getQueryPresenttone() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/rbt/presentTone.do";
    }

    /** The user's DIY rings. */
    public static String getQueryRingdiylist() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/user/ringDiyList.do";
    }

    /** The user's ordered rings. */
    public static String getQueryRinglist() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/rbt/ringList.do";
    }

    /** POST upload of a DIY ring (callers add the query). */
    public static String getQueryUploaddiy() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/user/uploadDiy.do";
    }

    /** A song resource (resourceId, resourceType). */
    public static String getResourceInfo() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/content/songResourceInfo.do";
    }

    /** Ring search. */
    public static String getSearchRingForAll() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/content/searchRingForAll.do";
    }

    /** Search suggestions. */
    public static String getToneSearchSuggest() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/content/toneSearchSuggest.do";
    }

    /** Client settings (showHomeSoundBox). */
    public static String getUpdateCheck() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/content/updateCheck.do";
    }

    /** A topic's comment and like counts. */
    public static String queryOPNumItemsAction() {
        return BizzNet.getUrlHostPd() + "/MIGUM2.0/v1.0/user/queryOPNumItems.do";
    }
}
