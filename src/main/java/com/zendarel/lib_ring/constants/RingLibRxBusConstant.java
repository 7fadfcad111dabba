/*
 * Defines the long codes that tag RxBus event notifications passed between the ring-tone screens.
 * Most values sit in the block from 0x20000001 to 0x2000001D, with a plugin pair at 0x20002222 and
 * 0x20002223 and a single code at 0x20500107. The codes are not all unique:
 * EVENT_CODE_VIDEO_RING_CUT_ANGLE has the same value as EVENT_CODE_RING_RENEW, so a receiver that
 * filters only on the code handles both alike. Declaration order is not numeric order (0x2000000E
 * and 0x2000001B appear late), so check every value before picking a new one.
 */
package com.zendarel.lib_ring.constants;

/*--------------------------------RxBus事件通知常量定义--------------------------------*/

public class RingLibRxBusConstant {
    /*视频彩铃广播，跳转至《我的》Fragment*/
    public static final long EVENT_CODE_VIDEO_MOVE = 0x20000001;
    /*视频彩铃广播，刷新搜索历史*/
    public static final long EVENT_CODE_SEARCH_HISTORY_REFRESH = 0x20000002;
    /*视频彩铃广播，点击续订，消除我的彩铃去续订的状态*/
    public static final long EVENT_CODE_RING_RENEW = 0x20000003;
    /*视频彩铃广播，有搜索结果的更新推送*/
    public static final long EVENT_CODE_SEARCH_RING_RESULT = 0x20000004;
    /*视频彩铃广播，搜索结果为空*/
    public static final long EVENT_CODE_SEARCH_RING_RESULT_EMPTY = 0x20000005;
    /*视频彩铃广播，搜索音频彩铃加载更多*/
    public static final long EVENT_CODE_SEARCH_RING_AUDIO_MORE = 0x20000006;
    /*视频彩铃广播，视频彩铃搜索视频数据*/
    public static final long EVENT_CODE_SEARCH_RING_VIDEO_DATA = 0x20000007;

    /*视频彩铃广播，保存成功*/
    public static final long EVENT_CODE_UPLOAD_ERROR_SAVE = 0x20000008;
    /*视频彩铃广播，保存上传中*/
    public static final long EVENT_CODE_UPLOAD_SAVE_FINISH_AND_UPLOADING = 0x20000009;
    /*视频彩铃广播，已经上传成功的*/
    public static final long EVENT_CODE_UPLOAD_SAVE_FINISH = 0x2000000A;
    /*视频彩铃广播，调节角度通知编辑页（与续订事件共用同一事件码）*/
    public static final long EVENT_CODE_VIDEO_RING_CUT_ANGLE = 0x20000003;
    /*视频彩铃广播，调节比例通知编辑页，带宽变更*/
    public static final long EVENT_CODE_VIDEO_RING_CUT_SCALE = 0x2000000B;
    /*视频彩铃广播，上传成功通知列表页刷新*/
    public static final long EVENT_CODE_VIDEO_RING_UPLOAD_SUCESS = 0x2000000C;
    /*视频彩铃广播，编辑完成点击提交上传，关闭当前页并返回列表页*/
    public static final long EVENT_CODE_VIDEO_RING_FINISH = 0x2000000D;
    /*视频彩铃广播，搜索彩铃开始加载*/
    public static final long EVENT_CODE_SEARCH_RING_START_LOADING = 0x2000000F;
    /*播放彩铃全局广播通知停止播放其他音源*/
    public static final long EVENT_CODE_STOP_RING_PLAY = 0x20000010;
    /*彩铃设置前视频停止播放源广播*/
    public static final long CRBT_SELF_SETTING = 0x20000011;
    /*彩铃详情页设置彩铃完成后关闭其他页面*/
    public static final long CRBTDETAIL_SELF_SETTING = 0x20000012;

    /*脚本播放彩铃，选完歌曲之后*/
    public static final long EVENT_CODE_FINISH_SELECT_RING_DIY_SONG = 0x20000013;
    /*本地视频彩铃点击*/
    public static final long EVENT_CODE_VIDEO_RING_CLICK = 0X2000000E;
    /*彩铃发生音频冲断后的状态广播*/
    public static final long EVENT_CODE_AUDIO_FOCUS = 0x20000014;
    /*视频彩铃素材下载状态广播*/
    public static final long EVENT_CODE_VIDEO_RING_MATERIAL_DOWNLOAD_STATE=0x20000016;

    /*B类视频彩铃无版权，点击DIY后，素材下载进度*/
    public static final long EVENT_CODE_VIDEO_RING_MATERIAL=0x20000015;
    /*视频彩铃素材和视频彩铃相同合并的接口返回结果*/
    public static final long EVENT_CODE_VIDEO_RING_UPLOAD=0x20000017;
    /*视频彩铃上传过程中点击取消按钮*/
    public static final long EVENT_CODE_UPLOAD_CANCEL=0X20000018;
    /*本地视频上传成功*/
    public static final long EVENT_CODE_TYPEEVENT=0X20000019;
    /*本地歌曲彩铃上传完成，例如上传过程中点击取消*/
    public static final long EVENT_CODE_VOICE_RING_UPLOAD_FINISH=0X2000001A;
    /*视频彩铃A类B类素材开始下载*/
    public static final  long EVENT_CODE_MATERIAL_BEGIN_TO_DOWNLOAD = 0x2000001C;
    /*进入B类彩铃点击取消直接退出*/
    public static final  long EVENT_CODE_FINISH_MATERIAL_PAGE = 0x2000001D;
    /*关闭视频彩铃编辑页面*/
    public static final  long EVENT_CODE_CLOSE_RING_EDIT_PAGE = 0x2000001B;
    /*TSG插件安装成功*/
    public static final long EVENT_TSG_PLUGIN_INSTALL_SUCCESS = 0x20002222;
    /*TSG插件安装进度*/
    public static final long EVENT_TSG_PLUGIN_INSTALL_PROGRESS = 0x20002223;

    /**
     * Lies well outside the 0x200000xx block and the 0x2000222x plugin pair, so it cannot clash
     * with any other code here.
     */
    public static final long EVENT_CODE_DIY_RING_OPERATION_SUCCESS    = 0x20500107;

}
