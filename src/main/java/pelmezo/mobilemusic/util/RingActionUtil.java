/*
 * Carries out user actions on one ring item: validating a ring number, collecting and
 * uncollecting, deleting, sharing, setting or cancelling the phone ringtone, opening the order
 * page, and converting to a Song. Network-backed actions build a CollectRingNet for the calling
 * Activity and pass the page tag through to it. The request and its outcome are left to that
 * object, and these methods return nothing about success. Guards run first: a null item, missing
 * ids, no login or no network end some calls with a toast and others silently. The only shared
 * state is the static confirmDialog used by deleteRing.
 */
package pelmezo.mobilemusic.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import pelmezo.mobilemusic.bean.RelatedItem;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.ui.music_lib.net.CollectRingNet;
import pelmezo.mobilemusic.wxapi.share.ShareContent;
import pelmezo.mobilemusic.wxapi.share.ShareTypeEnum;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.RingListActivity;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 彩铃操作相关工具类
 */
public class RingActionUtil {

    /**
     * Accepts a number that starts with "600927", or one of at least ten characters whose
     * characters at indices 6 to 8 are "014". For example, "1234560147" passes, while "123456015"
     * fails on length. Null or empty fails.
     */
    public static boolean isRingNumberValid(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith("600927")) {
                return true;
            } else if (str.length() >= 10) {
                String temp = str.substring(6, 9);
                if (temp.equals("014")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 收藏彩铃
     *
     * @param tag 当前页标记
     */
    public static void collectRing(final Activity activity, final UIAudioRingBean item, final int tag) {
        // A null item returns silently, with no toast.
        if (item == null) {
            return;
        }

        // All three ids must be non-empty before any login or network check; shareRing applies the
        // same rule.
        if (TextUtils.isEmpty(item.getCopyrightId()) || TextUtils.isEmpty(item.getContentId()) || TextUtils.isEmpty(item
                .getResourceType())) {
            MiguToast.showFailNotice("异常彩铃无法收藏");
            return;
        }

        // nCl stays empty when the user came from the color ring main page. Otherwise it is a log
        // id built by createLogId from the "cl" prefix and a fixed code.
        String nCl = "";
        if (!RingServiceManager.getIsFromColorRingMainPage()) {
            nCl = Utils.createLogId("cl", "15031313");
        }

        // Without login nothing happens and no toast is shown. With login but no network, the user
        // gets the network error toast and no request is made.
        if (UserServiceManager.checkIsLogin()) {
            if (NetUtil.networkAvailable()) {
                CollectRingNet addCollectRecommend = new CollectRingNet(activity);
                // The "03" type, the ring fields, nCl and the page tag go to addCollections as
                // given.
                addCollectRecommend.addCollections("03", item.getResourceType(), item.getContentId(), item.getRbtName
                        (), nCl, tag);
            } else {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            }
        }
    }

    /**
     * 加载框 取消收藏彩铃
     *
     * @param tag 当前页标记
     */
    public static void cancelCollectRing(UIAudioRingBean item, final Activity activity, final int tag) {
        // The progress dialog is shown only for RingListActivity, and this method never dismisses
        // it.
        if (activity instanceof RingListActivity) {
            MiguProgressDialogUtil.getInstance().show(activity);
        }
        // Unlike collectRing, there is no null, id or network check. item must be non-null
        // whenever the user is logged in.
        if (UserServiceManager.checkIsLogin()) {// 判断是否已经登录，如果是登录状态
            CollectRingNet deleteCollectRecommend = new CollectRingNet(activity);
            deleteCollectRecommend.deleteCollections("03", item.getResourceType(), item.getContentId(), tag);
        }
    }

    /**
     * Static so the anonymous listener in deleteRing can dismiss the dialog it belongs to. Each
     * deleteRing call replaces it.
     */
    private static Dialog confirmDialog;

    public static void deleteRing(final UIAudioRingBean item, final Activity activity, final int tag) {
        // Only shows a confirm dialog. The delete request runs from the click listener, not from
        // this call.
        confirmDialog = MiguDialogUtil.showDialogWithTwoChoice(activity, null, "删除后该彩铃将不能继续使用，确认删除？", null, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UEMAgent.onClick(view);
                // 999：无网络
                if (!(NetUtil.checkNetWork() == 999)) {
                    if (activity instanceof RingListActivity) {
                        MiguProgressDialogUtil.getInstance().show(activity);
                    }
                    CollectRingNet deleteRecommend = new CollectRingNet(activity);
                    deleteRecommend.toneDel(item.getContentId(), item.getResourceType(), tag);
                    // The bus event carries a fixed numeric tag and an empty payload. It is posted
                    // as soon as the request starts, so it goes out before the server answers.
                    RxBus.getInstance().post(1610612770L, "");
                } else {
                    MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.network_error_content_no));
                }
                // Dismissed in both branches, after the request or after the offline toast.
                confirmDialog.dismiss();
            }
        }, null, "删除");
    }

    /**
     * 获取到需要分享的彩铃信息，并且调用分享接口
     */
    public static void shareRing(Context context, final UIAudioRingBean item) {
        // Checks run in order: null item, then network, then ids. An offline call with bad ids
        // therefore shows the network toast.
        if (item == null) {
            return;
        }

        if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            return;
        }

        //验证数据有效性
        if (TextUtils.isEmpty(item.getCopyrightId()) || TextUtils.isEmpty(item.getContentId()) || TextUtils.isEmpty(item
                .getResourceType())) {
            MiguToast.showFailNotice("异常彩铃无法分享");
            return;
        }

        // Same log id rule as collectRing.
        String nCl = "";
        if (!RingServiceManager.getIsFromColorRingMainPage()) {
            nCl = Utils.createLogId("cl", "15031313");
        }

        Bundle args = new Bundle();
        ShareContent mShareContent = new ShareContent();
        String singerPersonName = "";
        // The singer name depends on the ring type. For a DIY ring ("1") it is the logged-in
        // user's nickname, or empty if there is none. Otherwise it is the author, or the no-singer
        // string when the author is empty.
        if (TextUtils.equals(item.getIsDiy(), "1")) {//自己制作的彩铃
            if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getNickName())) {
                singerPersonName = UserServiceManager.getNickName();
            }
        } else {
            if (!TextUtils.isEmpty(item.getAuthor())) {
                singerPersonName = item.getAuthor();
            } else {
                singerPersonName = BaseApplication.getApplication().getString(R.string.audio_ring_no_singer);
            }
        }
        // resourceType "0" selects the plain ring texts and any other value the DIY texts. The id
        // check above guarantees resourceType is non-empty, so equals cannot meet null.
        if (item.getResourceType().equals("0")) {
            mShareContent.setQqwxFriendTitle("分享彩铃|" + item.getRbtName());
            mShareContent.setQqwxFriendContent(singerPersonName);
            mShareContent.setQqwxSpaceTitle("分享彩铃|" + item.getRbtName() + "-" + singerPersonName);
            mShareContent.setQqwxSpaceContent(singerPersonName);
            mShareContent.setWbTitle(item.getRbtName());
            mShareContent.setWbContent(singerPersonName);
            mShareContent.setCopyDescription("发现一个还不错的彩铃：" + singerPersonName + " - " + item.getRbtName());
            mShareContent.setWbDescription("发现一个还不错的彩铃：" + singerPersonName + " - " + item.getRbtName());
            mShareContent.setTargetUserName(singerPersonName);
            mShareContent.setWbTips("快来听听吧~");
            mShareContent.setDescription("分享咪咕彩铃“" + item.getRbtName() + "”");
            mShareContent.setContentName(item.getRbtName());
            mShareContent.setOwnerName(singerPersonName);
            mShareContent.setTitle(item.getRbtName());
            args.putBoolean("iscopytext", true);
            args.putString("share_type", "彩铃");
            args.putString("share_name", mShareContent.getTitle());
        } else {
            mShareContent.setQqwxFriendTitle("分享DIY彩铃|" + item.getRbtName());
            mShareContent.setQqwxFriendContent("By：" + singerPersonName);
            mShareContent.setQqwxSpaceTitle("分享DIY彩铃|" + item.getRbtName() + "-" + singerPersonName);
            mShareContent.setQqwxSpaceContent(item.getRbtName() + "-" + singerPersonName);
            mShareContent.setWbTitle(item.getRbtName());
            mShareContent.setWbContent("By：" + singerPersonName);
            mShareContent.setCopyDescription("分享彩铃 | 我刚刚制作了一个DIY彩铃  " + item.getRbtName());
            mShareContent.setWbDescription("分享彩铃 | 我刚刚制作了一个DIY彩铃  " + item.getRbtName());
            mShareContent.setTargetUserName(singerPersonName);
            mShareContent.setWbTips("快来听听吧~");
            mShareContent.setDescription("分享咪咕彩铃“" + item.getRbtName() + "”");
            mShareContent.setContentName(item.getRbtName());
            mShareContent.setOwnerName(singerPersonName);
            mShareContent.setTitle(item.getRbtName());
            args.putBoolean("iscopytext", true);
            args.putString("share_type", "DIY彩铃");
            args.putString("share_name", mShareContent.getTitle());
        }
        mShareContent.setLogId(nCl);

        args.putParcelable("mShareContent", mShareContent);
        args.putBoolean("iscopytext", true);
        args.putString("share_type", "彩铃");
        args.putString("share_name", mShareContent.getTitle());
        mShareContent.setType(ShareTypeEnum.MUSIC);
        if (item.getCoverImg() != null) {
            mShareContent.setHttpImageUrl(item.getCoverImg());
        }
        mShareContent.setResourceId("" + item.getContentId());
        mShareContent.setShareContentType(item.getResourceType());
        mShareContent.setAudioUrl(null);

        String signatureKey = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
        String copyrightId = item.getCopyrightId();
        Map<String, String> shareParams = new HashMap<String, String>();
        shareParams.put("copyrightId", copyrightId);
        shareParams.put("contentId", item.getContentId());
        shareParams.put("resourceType", item.getResourceType());

        // netType is "01" only when getCurrentNetType returns 1002, and "00" for any other value.
        if (NetUtil.getCurrentNetType() == 1002) {
            shareParams.put("netType", "01");
        } else {
            shareParams.put("netType", "00");
        }
        shareParams.put("toneFlag", "PQ");
        shareParams.put("t", "" + SignatureUtil.getTimestamp());
        String signature = SignatureUtil.sign(copyrightId, signatureKey);
        shareParams.put("k", signature);
        mShareContent.setParams(shareParams);
        // The share page gets args, whose mShareContent carries the params map set just above.
        UserServiceManager.goToSharePage(context, args);
    }

    /**
     * 设置为手机铃声
     *
     * @param tag 当前页标记
     */
    public static void setAsRingtone(final Activity activity, final UIAudioRingBean item, int tag) {
        CollectRingNet baseset = new CollectRingNet(activity);
        // Both resource types send the same baseset request: contentId, resourceType, false and
        // the page tag.
        if (TextUtils.equals("M", item.getResourceType())) {
            baseset.baseset(item.getContentId(), item.getResourceType(), false, tag);
        } else {
            baseset.baseset(item.getContentId(), item.getResourceType(), false, tag);
        }
    }


    /**
     * 取消手机铃声
     *
     * @param tag 当前页标记
     */
    public static void cancelRingtone(Activity activity, UIAudioRingBean item, int tag) {
        CollectRingNet basedel = new CollectRingNet(activity);
        // Shows the progress dialog for any Activity, unlike cancelCollectRing, before the request
        // is sent with an empty third argument.
        MiguProgressDialogUtil.getInstance().show(activity);
        if (TextUtils.equals("M", item.getResourceType())) {
            basedel.basedel(item.getContentId(), item.getResourceType(), "", tag);
        } else {
            basedel.basedel(item.getContentId(), item.getResourceType(), "", tag);
        }
    }

    /**
     * 跳转订购
     *
     * @param tag 当前页标记
     */
    public static void orderRing(final Activity activity, final UIAudioRingBean item, int tag) {
        // Network is checked before the null item, so a null item while offline still gets the
        // error toast.
        if (!NetUtil.networkAvailable()) {
            MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);
            return;
        }
        if (item == null) {
            return;
        }

        String nCl = "";
        if (!RingServiceManager.getIsFromColorRingMainPage()) {
            // Here the log id is a fixed literal, not one built by createLogId.
            nCl = "cl15031313@2900000119";
        }

        Bundle args = new Bundle();
        args.putString("titleName", "彩铃订购");
        args.putString("productId", item.getContentId());
        args.putString("copyrightId", item.getCopyrightId());
        args.putString("resourceType", item.getResourceType());
        args.putString("logId", nCl);
        args.putBoolean("isBack", true);
        // Opens the order page by its route path, carrying the ids, the log id and isBack in args.
        RingServiceManager.routeToPage(activity, "ring/local/ring/order", "", 0, false, args);
    }

    /**
     * 设为彩铃: opens the order page, as orderRing
     */
    public static void setRing(Activity activity, UIAudioRingBean item, int tag) {
        orderRing(activity, item, tag);
    }

    /**
     * 设为当前: sets an idle ring in use, as setAsRingtone
     */
    public static void setNowRing(Activity activity, UIAudioRingBean item, int tag) {
        setAsRingtone(activity, item, tag);
    }

    /**
     * 设为闲时: sets the ring in use idle, as cancelRingtone
     */
    public static void setFreeRing(Activity activity, UIAudioRingBean item, int tag) {
        cancelRingtone(activity, item, tag);
    }

    /**
     * 取消收藏, as cancelCollectRing
     */
    public static void uncollectRing(UIAudioRingBean item, Activity activity, int tag) {
        cancelCollectRing(item, activity, tag);
    }

    /**
     * 转成song对象
     */
    public static Song toSong(UIAudioRingBean item) {
        // Returns null after a toast when songId or contentId is null or productId is empty, so
        // callers must check for null. For songId and contentId only null is tested, so empty
        // strings get through to the productId check.
        Song song = new Song();
        if (item.getSongId() == null || item.getContentId() == null) {
            MiguToast.showFailNotice("该彩铃不支持设置为手机铃声");
            return null;
        }
        String songId = item.getSongId();
        String productId = item.getProductId();
        RelatedItem ri = new RelatedItem();
        ri.setProductId(productId);
        ri.setResourceType(item.getResourceType());
        ri.setCopyrightId(item.getCopyrightId());
        ri.setContentID(item.getContentId());
        if (StringUtils.isEmpty(productId)) {
            MiguToast.showFailNotice("该彩铃不支持设置为手机铃声");
            return null;
        } else {
            song.setSongRing(ri);
        }
        song.setSongId(songId);
        song.setLocalPath("");
        song.setSongName(item.getRbtName());
        song.setSinger(item.getAuthor());
        return song;
    }
}
