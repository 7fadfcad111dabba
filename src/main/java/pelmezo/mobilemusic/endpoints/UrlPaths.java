/*
 * Table of server request paths held as public static strings, host lookups that defer to BizzNet,
 * and a nested RingTemplateUrls whose template paths end with the current card from DevOption. The
 * private host strings are built once, when the class is first initialized, from the scheme
 * DevOption reports at that moment. The public getters and template methods instead read BizzNet
 * or DevOption on every call, so they follow later changes. No field is final, so any code can
 * reassign a path and later readers see the new text.
 */
package pelmezo.mobilemusic.endpoints;

import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.dev_options.module.DevOption;

public class UrlPaths {

    /**
     * Computed once at class initialization by joining the current scheme to the host text with
     * ://, so changing the scheme in DevOption afterwards leaves these three strings as they were.
     */
    private static String pdHostNf = DevOption.getInstance().getCurrentScheme() + "://app.pd.nf.example";
    private static String cHostNf = DevOption.getInstance().getCurrentScheme() + "://app.c.nf.example";

    private static String musicAppHost = DevOption.getInstance().getCurrentScheme() + "://pd.musicapp.example";

    /**
     * Each path begins with a slash and holds no host or scheme; the version segment, v1.0 or
     * v2.0, differs between endpoints and is fixed in each string.
     */
    public static String indexShowPath = "/MIGUM2.0/v2.0/content/indexshow.do";
    public static String indexRbtPath = "/MIGUM2.0/v2.0/content/indexrbt.do";
    public static String indexRbtDataPath = "/MIGUM2.0/v2.0/content/getIndexRbtData.do";
    public static String rbtClassificationDetailPath = "/MIGUM2.0/v2.0/content/getRBTClassificationDetail.do";
    public static String toneDetailPath = "/MIGUM2.0/v2.0/content/getToneDetail.do";
    public static String tonesetPath = "/MIGUM2.0/v1.0/tone/toneset.do";
    public static String resourceInfoPath = "/MIGUM2.0/v1.0/content/resourceinfo.do";
    public static String downloadBizPath = "/MIGUM2.0/v1.0/music/download_biz.do";
    public static String mvPlayInfoPath = "/MIGUM2.0/v1.0/content/mvplayinfo.do";
    public static String subscribeRbtFunctionPath = "/MIGUM2.0/v1.0/rbt/subscribeRbtFunction.do";
    public static String isRbtUserPath = "/MIGUM2.0/v2.0/tone/isrbtuser.do";
    public static String queryVrbtLimitNumPath = "/MIGUM2.0/v1.0/tone/queryVrbtLimitNum.do";
    public static String uploadVrbtPath = "/MIGUM2.0/v1.0/tone/uploadVrbt.do";
    public static String indexVideotoneTextPath = "/MIGUM2.0/v2.0/content/indexVideotoneText.do";
    public static String baseSetPath = "/MIGUM2.0/v1.0/tone/baseset.do";
    public static String baseDelPath = "/MIGUM2.0/v1.0/tone/basedel.do";
    public static String toneDelPath = "/MIGUM2.0/v1.0/tone/tonedel.do";
    public static String queryLibPath = "/MIGUM2.0/v1.0/rbt/queryLib.do";
    public static String delVrbtDiyPath = "/MIGUM2.0/v1.0/tone/delVrbtDiy.do";
    public static String queryToneDescPath = "/MIGUM2.0/v1.0/rbt/queryToneDesc.do";
    public static String collectionsPath = "/MIGUM2.0/v1.0/user/collections.do";
    public static String delayDiyRbtPath = "/MIGUM2.0/v1.0/rbt/delayDiyRbt.do";
    public static String uploadCheckPath = "/MIGUM2.0/v1.0/rbt/uploadCheck.do";
    public static String videoToneSearchAllPath = "/MIGUM2.0/v1.0/content/videoTone_search_all.do";
    /**
     * Holds the same text as queryLibPath but is a separate field, so reassigning either one
     * leaves the other unchanged.
     */
    public static String queryLibAltPath = "/MIGUM2.0/v1.0/rbt/queryLib.do";
    /**
     * Same text as queryToneDescPath, and likewise an independent field.
     */
    public static String queryToneDescAltPath = "/MIGUM2.0/v1.0/rbt/queryToneDesc.do";
    public static String ringGiveAwayPath = "/MIGUM2.0/v2.0/content/getRingGiveAway.do";
    public static String ringOrderPath = "/MIGUM2.0/v2.0/content/getRingOrder.do";
    public static String isOrderedPath = "/MIGUM2.0/v1.0/rbt/isOrdered.do";
    public static String orderCheckPath = "/MIGUM2.0/v1.0/rbt/orderCheck.do";
    public static String presentCheckPath = "/MIGUM2.0/v1.0/rbt/presentCheck.do";
    public static String queryRbtFunctionOrderSwitchPath = "/MIGUM2.0/v1.0/rbt/queryRbtFunctionOrderSwitch.do";
    public static String wonderfulTopicPath = "/MIGUM2.0/v2.0/content/getWonderfulTopic.do";
    public static String wonderfulTopicDetailPath = "/MIGUM2.0/v2.0/content/getWonderfulTopicDetail.do";
    public static String videoToneOrderingPath = "/MIGUM2.0/v2.0/tone/videoToneOrdering.do";
    public static String userServicesAndPath = "/MIGUM2.0/v1.0/user/getuserservicesand.do";
    public static String diyVideoTogetherTextPath = "/MIGUM2.0/v2.0/content/DIYVideoTogetherText.do";
    /**
     * A version string kept alongside the paths; it is not a path and has no leading slash.
     */
    public static String appVersion = "6.4.2";

    /**
     * Delegates to BizzNet on each call rather than caching, so the result tracks whatever host
     * BizzNet returns at that time; the other two getters work the same way.
     */
    public static String getPdHost() {
        return BizzNet.getUrlHostPd();
    }

    public static String getCHost() {
        return BizzNet.getUrlHostC();
    }

    public static String getPdNewHost() {
        return BizzNet.getUrlHostPdNew();
    }

    /**
     * Most methods append DevOption's current card, read at call time, to a fixed template prefix;
     * getOrder and the three batch methods return fixed text.
     */
    public static class RingTemplateUrls {
        /**
         * If the current card were abc, this returns /MIGUM3.0/v1.0/template/crbt-audio/abc; a
         * null card is concatenated as the text null.
         */
        public static String getCRBTMainPageAudio() {
            return "/MIGUM3.0/v1.0/template/crbt-audio/" + DevOption.getInstance().getCurrentCard();
        }

        public static String getCRBTMainPageVideo() {
            return "/MIGUM3.0/v1.0/template/crbt-video/" + DevOption.getInstance().getCurrentCard();
        }


        public static String getCRBTMyDiyList() {
            return "/MIGUM3.0/v1.0/template/rbt-my-diy-lib/" + DevOption.getInstance().getCurrentCard();
        }
        public static String getMyRing() {
            return "/MIGUM3.0/v1.0/template/rbt-lib-index/" + DevOption.getInstance().getCurrentCard();
        }

        public static String getVideoRingList() {
            return "/MIGUM3.0/v1.0/template/crbt-video-list/" + DevOption.getInstance().getCurrentCard();
        }

        public static String getSettingRingList() {
            return "/MIGUM3.0/v1.0/template/rbt-lib-setting/" + DevOption.getInstance().getCurrentCard();
        }

        public static String getIdleRingList() {
            return "/MIGUM3.0/v1.0/template/rbt-lib-idle/" + DevOption.getInstance().getCurrentCard();
        }

        public static String getCollectionRingList() {
            return "/MIGUM3.0/v1.0/template/rbt-lib-collection/" + DevOption.getInstance().getCurrentCard();
        }
        public static String getMonthlyIndex() {
            return "/MIGUM3.0/v1.0/template/rbt-monthly-index/" + DevOption.getInstance().getCurrentCard();

        }
        /**
         * Returns a MIGUM2.0 .do path with no card suffix, unlike the template methods around it.
         */
        public static String getOrder() {
            return "/MIGUM2.0/v1.0/user/queryops.do";
        }
        public static String getCRBTClassificatio() {
            return "/MIGUM3.0/v1.0/template/RingtoneClassification/" + DevOption.getInstance().getCurrentCard();
        }

        /**
         * These three batch paths carry neither a card suffix nor the .do ending that every path
         * field uses.
         */
        public static String getRbtBatchBaseFree(){
            return "/MIGUM2.0/v1.0/rbt/batch-base-del";
        }

        public static String getRbtBatchBaseSet(){
            return "/MIGUM2.0/v1.0/rbt/batch-base-set";
        }

        public static String getRbtBatchDelTone(){
            return "/MIGUM2.0/v1.0/rbt/batch-del-tone";
        }
    }

}
