/*
 * Holds the relative request paths used by the ring-tone features, as static string fields plus
 * three static methods. The fields are fixed paths that start with "/" and carry no scheme or
 * host. Most sit under a v1.0 or v2.0 segment and end in ".do", while the template and content
 * paths under the 3.0 prefix have no suffix. The three methods differ from the fields: each builds
 * its path on every call from the card value that the DevOption singleton reports at that moment,
 * so a card switch shows up in the next path returned.
 */
package com.zendarel.lib_ring.constants;

import com.zendarel.dev_options.module.DevOption;

/**
 * Ring模块 Url 管理对象。
 */

public class RingLibRingUrlConstant {
    /*----------彩铃----------*/

    public static String URL_INDEX_SHOW = "/MIGUM2.0/v2.0/content/indexshow.do";
    /**
     * Differs from URL_INDEX_SHOW only in the last segment; both are v2.0 content endpoints.
     */
    public static String URL_RING_HOME = "/MIGUM2.0/v2.0/content/indexrbt.do";

    /**
     * The RBT group's paths mix versions: the three below this one are under v2.0, but the
     * purchase path is under v1.0.
     */
    public static String URL_RBT_GETINDEXRBTDATA = "/MIGUM2.0/v2.0/content/getIndexRbtData.do";
    public static String URL_RBT_CLASSIFICATION_DETAIL = "/MIGUM2.0/v2.0/content/getRBTClassificationDetail.do";
    public static String URL_RBT_GETTONEDETAIL = "/MIGUM2.0/v2.0/content/getToneDetail.do";
    /**
     * Despite the purchase name, this path ends in the tone-setting endpoint of the v1.0 tone
     * group.
     */
    public static String URL_RBT_BUY_VIDEO_RING = "/MIGUM2.0/v1.0/tone/toneset.do";
    public static String URL_VIDEO_RINGTONE_INFO = "/MIGUM2.0/v1.0/content/resourceinfo.do";

	/**
	 * Lives under the music segment rather than content, tone or rbt, unlike its neighbours.
	 */
	public static String URL_SALE_PRIVE = "/MIGUM2.0/v1.0/music/download_biz.do";
    public static String URL_MV_PLAY_INFO = "/MIGUM2.0/v1.0/content/mvplayinfo.do";

    /**
     * Registers under the rbt group, unlike the nearby content endpoints.
     */
    public static String URL_OPEN_VIDEO_RINGTONE = "/MIGUM2.0/v1.0/rbt/subscribeRbtFunction.do";
    /*查询会员数据*/
    public static String URL_CHECK_USER_STATE_NEW = "/MIGUM2.0/v2.0/tone/isrbtuser.do";
    /*查询每月上传时间*/
    public static String URL_QUERY_MONTH_UPLOAD_TIMES = "/MIGUM2.0/v1.0/tone/queryVrbtLimitNum.do";
    /* 上传本地视频 */
    public static String URL_UPLOAD_LOCAL_VIDEO = "/MIGUM2.0/v1.0/tone/uploadVrbt.do";
    /* 视频彩铃：彩铃常识 */
    public static String URL_VIDEO_RING_COMMON_SENSE = "/MIGUM2.0/v2.0/content/indexVideotoneText.do";
    /* 视频彩铃：彩铃特性(更多彩铃) */
    public static String URL_VIDEO_RING_MORE_MARCH_USED = "/MIGUM2.0/v1.0/tone/baseset.do";
    /* 视频彩铃：彩铃特性(更多彩铃) 删除 */
    public static String URL_VIDEO_RING_MORE_MARCH_DEL = "/MIGUM2.0/v1.0/tone/basedel.do";
    /* 视频彩铃：我的彩铃  删除 */
    public static String URL_VIDEO_RING_MORE_MARCH_DELETE = "/MIGUM2.0/v1.0/tone/tonedel.do";
    /* 我的彩铃:我的彩铃 */
    public static String URL_MY_VIDEO_RING_MARCH = "/MIGUM2.0/v1.0/rbt/queryLib.do";
    /* 我的彩铃:我的彩铃 删除diy彩铃 */
    public static String URL_MY_RING_DIY_MANAGER_DELETE = "/MIGUM2.0/v1.0/tone/delVrbtDiy.do";
    /* 我的彩铃: 我的彩铃 彩铃详情页    视频彩铃&普通彩铃 */
    public static String URL_MY_RING_DIY_MARCH_DECS = "/MIGUM2.0/v1.0/rbt/queryToneDesc.do";
    /* 视频彩铃：彩铃收藏 */
    public static String URL_VIDEO_RING_MARCH_COLLECT = "/MIGUM2.0/v1.0/user/collections.do";
    /* 视频彩铃：视频彩铃 返会续订接口 */
    public static String URL_VIDEO_RING_RENEW_SUBSCRIPTION = "/MIGUM2.0/v1.0/rbt/delayDiyRbt.do";
    /* 视频彩铃：编辑页 检查彩铃名称 */
    public static String URL_VIDEO_RING_CHECK_RING_NAME = "/MIGUM2.0/v1.0/rbt/uploadCheck.do";
    /* 视频彩铃搜索接口 */
    public static String URL_RING_SEARCH_VIDEO = "/MIGUM2.0/v1.0/content/videoTone_search_all.do";
    /* 我的彩铃列表页 */
    public static String URL_QUERY_RING_LIB = "/MIGUM2.0/v1.0/rbt/queryLib.do";
    /* 查询所有彩铃的更多信息 */
    public static String URL_QUERY_RING_MORE_INFO = "/MIGUM2.0/v1.0/rbt/queryToneDesc.do";
    /* 查询赠送彩铃的活动信息 */
    public static String URL_QUERY_RING_GIVE_INFO = "/MIGUM2.0/v2.0/content/getRingGiveAway.do";
    /* 彩铃订购 */
    public static String URL_GET_RING_ORDER = "/MIGUM2.0/v2.0/content/getRingOrder.do";
    /* 彩铃订购状态 */
    public static String URL_GET_RING_IS_ORDERED = "/MIGUM2.0/v1.0/rbt/isOrdered.do";
    /* 彩铃订购包含赠送前校验 */
    public static String URL_GET_RING_ORDER_CHECK = "/MIGUM2.0/v1.0/rbt/orderCheck.do";
    /* 彩铃赠送前校验 */
    public static String URL_GET_RING_PRESENT_CHECK = "/MIGUM2.0/v1.0/rbt/presentCheck.do";
    /*查询功能包月按次包月开关接口*/
    public static String URL_QUERY_RBT_FUNCTION_ORDER_SWITCH = "/MIGUM2.0/v1.0/rbt/queryRbtFunctionOrderSwitch.do";
    /*精彩主题列表*/
    public static String URL_WONDERFUL_TOPIC = "/MIGUM2.0/v2.0/content/getWonderfulTopic.do";
    /*精彩主题详情*/
    public static String URL_WONDERFUL_TOPIC_DETAIL = "/MIGUM2.0/v2.0/content/getWonderfulTopicDetail.do";
    //订购视频彩铃合辑
    public static String URL_VIDEO_TONE_ORDE_RING = "/MIGUM2.0/v2.0/tone/videoToneOrdering.do";
    /*用户包月状态*/
    public static String URL_RING_MONTHLYSERVICE_STATUS="/MIGUM2.0/v1.0/user/getuserservicesand.do";
    //DIY彩铃编辑页面相关
    public static String URL_RING_EDIT_INFO="/MIGUM2.0/v2.0/content/DIYVideoTogetherText.do";
    //拾取详情
    public static String URL_RING_GET_PICK_UP_DIY_ENTRY_DETAILS="/MIGUM3.0/v1.0/content/queryDiyEntryDetails";
    //视频彩铃服务端解析状态查询
    public static String URL_RING_GET_PARSE_RESULT="/MIGUM3.0/v1.0/content/getDiyParseResult";
    /**
     * 一键开通视频彩铃 查询接口
     */
    public static String URL_RING_ONE_KEY_VRBT_FUNC_STATUS="/MIGUM2.0/v1.0/ucm/item-list";
    /*查询VoLTE状态*/
    public static String URL_QUERY_VOLTE_STATUS = "/MIGUM2.0/v1.0/rbt/queryVoLTEStatus.do";
    /*彩铃开通页卡片*/
    public static String URL_RING_OPEN_PAGE = "/MIGUM3.0/v1.0/template/ringtone-open";
    /*添加收藏、点赞*/
    public static String URL_ADD_COLLECTION = "/MIGUM2.0/v1.0/user/addCollection.do";
    /*取消收藏、点赞*/
    public static String URL_DELETE_COLLECTION = "/MIGUM2.0/v1.0/user/deleteCollection.do";
    /**
     * 精致彩铃蒙层版本号 V6.4.2
     */
    public static String URL_VERSION_CODE_642 = "6.4.2";

    /*----------彩铃(Mavin)----------*/
    public static String getDIYVideoTogetherList() {
        // The template path ends in "/", so the current card becomes the last path segment. If
        // getCurrentCard returns null, Java string concatenation inserts the text "null" as that
        // segment.
        return "/MIGUM3.0/v1.0/template/DIYVideoTogetherList/"+ DevOption.getInstance().getCurrentCard();
    }

    /**
     * Builds the VIP ring-tone template path the same way as the method above, with the current
     * card as the last segment.
     */
    public static String getVipExclusiveRingId() {
        // The card value is read on each call rather than cached, so two calls around a card
        // change give different paths.
        return "/MIGUM3.0/v1.0/template/queryVipRingtone/"+DevOption.getInstance().getCurrentCard();
    }

    /**
     * Builds the activity template path by the same card-suffix rule as the other two methods.
     */
    public static String getVideoRingTopicData() {
        // Like the other card-suffixed paths, this result depends on DevOption state at call time,
        // so store it only if a later card change should not affect it.
        return "/MIGUM3.0/v1.0/template/crbt-activity/"+DevOption.getInstance().getCurrentCard();
    }

}
