package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.os.Bundle;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.music_lib.net.CollectRingNet;
import pelmezo.mobilemusic.wxapi.share.ShareContent;
import pelmezo.mobilemusic.wxapi.share.ShareTypeEnum;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UICard;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频彩铃的收藏、取消收藏与分享。
 */
public class VideoRingUtils {

    public static void collectVideoRing(Activity activity, String copyrightId, String resourceType, String contentId, String name) {
        collectVideoRing(activity, copyrightId, resourceType, contentId, name, -1);
    }

    /**
     * 未登录时不做任何事；结果由 CollectRingNet 通过 RxBus 通知，tag 为列表位置。
     */
    public static void collectVideoRing(Activity activity, String copyrightId, String resourceType, String contentId, String name, int tag) {
        if (!UserServiceManager.checkIsLogin()) {
            return;
        }
        if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            return;
        }
        String logId = "";
        if (!RingServiceManager.getIsFromColorRingMainPage()) {
            logId = Utils.createLogId("cl", "15031313");
        }
        new CollectRingNet(activity).addCollections("03", resourceType, contentId, name, logId, tag);
    }

    public static void unCollectVideoRing(Activity activity, String resourceType, String contentId) {
        unCollectVideoRing(activity, resourceType, contentId, -1);
    }

    public static void unCollectVideoRing(Activity activity, String resourceType, String contentId, int tag) {
        if (!UserServiceManager.checkIsLogin()) {
            return;
        }
        if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            return;
        }
        new CollectRingNet(activity).deleteCollections("03", resourceType, contentId, tag);
    }

    /**
     * 打开分享页，分享参数与试听签名同 RingActionUtil.shareRing。
     */
    public static void shareVideoRing(Activity activity, UICard card) {
        if (activity == null || card == null) {
            return;
        }
        String name = card.getTitle();
        String singer = card.getSubTitle() == null ? "" : card.getSubTitle();
        ShareContent shareContent = new ShareContent();
        shareContent.setDescription("分享视频彩铃“" + name + "”");
        shareContent.setContentName(name);
        shareContent.setOwnerName(singer);
        shareContent.setTitle(name);
        shareContent.setType(ShareTypeEnum.MUSIC);
        if (card.getImageUrl() != null) {
            shareContent.setHttpImageUrl(card.getImageUrl());
        }
        shareContent.setResourceId("" + card.getContentId());
        shareContent.setShareContentType(card.getResourceType());
        shareContent.setAudioUrl(null);

        String copyrightId = card.getCopyrightId();
        Map<String, String> params = new HashMap<String, String>();
        params.put("copyrightId", copyrightId);
        params.put("contentId", card.getContentId());
        params.put("resourceType", card.getResourceType());
        params.put("netType", NetUtil.getCurrentNetType() == 1002 ? "01" : "00");
        params.put("toneFlag", "PQ");
        params.put("t", "" + SignatureUtil.getTimestamp());
        params.put("k", SignatureUtil.sign(copyrightId, ConfigSettingParameter.CONSTANT_CHANNEL_VALUE));
        shareContent.setParams(params);

        Bundle args = new Bundle();
        args.putParcelable("mShareContent", shareContent);
        args.putBoolean("iscopytext", true);
        args.putString("share_type", "视频彩铃");
        args.putString("share_name", shareContent.getTitle());
        UserServiceManager.goToSharePage(activity, args);
    }
}
