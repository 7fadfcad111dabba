/*
 * A static bridge between the ring module and the host app. Network work (headers, upload, like
 * and unlike, like-state and count queries) runs here through NetLoader and ends in a callback or
 * a WeakHandler message, and the singer lookup reads MediaStore. Everything the host owns goes
 * through toHost as a RobotSdk post, with objects turned to JSON by data. Many public methods are
 * aliases that forward to one implementation, so behaviour changes belong in the target method.
 * The class has no instance state, and GSON is its only shared object.
 */
package pelmezo.mobilemusic.action;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import pelmezo.mobilemusic.action.callback.UploadCallback;
import pelmezo.mobilemusic.bean.LocalMvCutUploadResult;
import pelmezo.mobilemusic.bean.LocalRing;
import pelmezo.mobilemusic.bean.OrderBean;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.bean.UserCommentBean;
import pelmezo.mobilemusic.bean.UserOpersVo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.endpoints.UrlPaths;
import pelmezo.mobilemusic.launch.RingServiceManager;

import com.google.gson.Gson;
import com.robot.core.RobotSdk;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.constants.BizzNet;
import com.zendarel.bizz_v2.entity.BaseVO;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.callback.UploadProgressCallback;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.constants.RingLibRingUrlConstant;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 彩铃模块与宿主（音乐）App 之间的动作：请求头、上传、点赞、以及宿主播放器和宿主页面的操作.
 * <p>
 * What the host does (its music player, its pages and dialogs, play reports, mode switches) is
 * asked of it like RingServiceManager does, by posting
 * {@code migu://com.zendarel.lib_app:app/app/ringMain?type=<method name>} with a Bundle holding
 * the arguments (an object argument as JSON under "data"); isPlaying asks type=isMusicPlaying.
 */
public class MusicActionHelper {
    /**
     * Every host call appends a method name to this prefix, so changing a type string changes
     * which host action is asked for.
     */
    private static final String HOST_URL = "migu://com.zendarel.lib_app:app/app/ringMain?type=";
    /**
     * One shared Gson is used for the data bundles and for turning an unsuccessful upload answer
     * back into text.
     */
    private static final Gson GSON = new Gson();

    // ---------------- request headers ----------------

    /**
     * The app's common request headers (the host's default headers), a new map each call that the
     * caller may add to.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = RingServiceManager.getDefaultMapHeaders();
        // A null from the host gives an empty map, so callers never see null and never write into
        // the host's own map.
        return headers == null ? new HashMap<String, String>() : new HashMap<String, String>(headers);
    }

    /**
     * getRequestHeaders, getHeaderParams and getCommonParams are aliases, and each returns the
     * same copy as getHeaders.
     */
    public static Map<String, String> getRequestHeaders() {
        return getHeaders();
    }

    public static Map<String, String> getHeaderParams() {
        return getHeaders();
    }

    public static Map<String, String> getCommonParams() {
        return getHeaders();
    }

    // ---------------- upload ----------------

    /**
     * Uploads body to url (POST), cancellable by tag. An answer with code "000000" is a success;
     * any other answer is an error whose message is the answer's JSON.
     */
    public static void uploadFile(String url, String tag, RequestBody body, final UploadCallback callback) {
        // Headers come through NetHeader, so a fresh getHeaders copy is taken when the request
        // asks for them.
        NetLoader.post(url)
                .tag(tag)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addHeaders(new NetHeader() {
                    @Override
                    public Map<String, String> generateHeaders() {
                        return getHeaders();
                    }
                })
                .addDataModule(LocalMvCutUploadResult.class)
                .requestBody(body, new UploadProgressCallback<LocalMvCutUploadResult>() {
                    @Override
                    public void onStart() {
                        // Each upload event maps one to one onto UploadCallback, and start becomes
                        // uploadBefore.
                        callback.uploadBefore();
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        callback.upProgress(currentSize, totalSize, progress, networkSpeed);
                    }

                    @Override
                    public void onSuccess(LocalMvCutUploadResult result) {
                        // A null result and any code other than "000000" both end as an error. The
                        // ApiException then carries status 200 and the JSON of the whole answer as
                        // both texts; a null result serializes to the text "null".
                        if (result != null && TextUtils.equals("000000", result.getCode())) {
                            callback.uploadSuccess(result);
                        } else {
                            String answer = GSON.toJson(result);
                            callback.uploadError(new ApiException(200, answer, answer));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.uploadError(e);
                    }
                });
    }

    /**
     * An alias of uploadFile.
     */
    public static void uploadRing(String url, String tag, RequestBody body, UploadCallback callback) {
        uploadFile(url, tag, body, callback);
    }

    // ---------------- likes of a topic ----------------

    /** Likes the resource; the handler gets 1008715 (done) or 1008717 (failed). */
    public static void thumbUp(Activity activity, UserOpersVo vo, WeakHandler handler) {
        // Shares sendOper with cancelThumbUp; only the path and the two message codes differ.
        sendOper(RingLibRingUrlConstant.URL_ADD_COLLECTION, vo, handler, 1008715, 1008717);
    }

    /** Takes the like back; the handler gets 1008718 (done) or 1008719 (failed). */
    public static void cancelThumbUp(Activity activity, UserOpersVo vo, WeakHandler handler) {
        sendOper(RingLibRingUrlConstant.URL_DELETE_COLLECTION, vo, handler, 1008718, 1008719);
    }

    /**
     * Posts the operation and reduces every outcome to one empty message. done is sent only when
     * the answer's code is "000000"; failed is sent for a null vo, any other code, a null answer
     * or a network error. The handler must be non-null even on the null-vo path.
     */
    private static void sendOper(String path, final UserOpersVo vo, final WeakHandler handler, final int done, final int failed) {
        if (vo == null) {
            // A null vo fails at once and sends no request.
            handler.sendEmptyMessage(failed);
            return;
        }
        NetLoader.getInstance()
                .buildRequest(BizzNet.getUrlHostPd(), path)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .addParams(new NetParam() {
                    @Override
                    public Map<String, String> generateParams() {
                        // Five fields of the vo become request params, read when NetLoader asks
                        // for them.
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("OPType", vo.getOutOPType());
                        params.put("resourceType", vo.getOutResourceType());
                        params.put("resourceId", vo.getOutResourceId());
                        params.put("resourceName", vo.getOutResourceName());
                        params.put("resourcePic", vo.getOutResourcePic());
                        return params;
                    }
                })
                .addCallBack(new SimpleCallBack<BaseVO>() {
                    @Override
                    public void onSuccess(BaseVO result) {
                        handler.sendEmptyMessage(result != null && TextUtils.equals("000000", result.getCode()) ? done : failed);
                    }

                    @Override
                    public void onError(ApiException e) {
                        handler.sendEmptyMessage(failed);
                    }
                })
                .post();
    }

    /** Whether the user liked the resource; the handler gets 1008720 (liked) or 1008721 (not). */
    public static void queryFavorState(Activity activity, final UserOpersVo vo, final WeakHandler handler) {
        // Unlike sendOper, a null vo sends no message here and a network error is ignored as well,
        // so the handler may get nothing.
        if (vo == null) {
            return;
        }
        NetLoader.get(UrlPaths.getPdHost() + UrlPaths.RingTemplateUrls.getOrder())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .params("resourceType", vo.getOutResourceType())
                .params("resourceId", vo.getOutResourceId())
                .params("opType", vo.getOutOPType())
                .execute(new SimpleCallBack<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean result) {
                        boolean liked = false;
                        if (result != null && result.getUserIsOps() != null) {
                            for (OrderBean.UserIsOpsBean op : result.getUserIsOps()) {
                                if (op != null && TextUtils.equals(vo.getOutResourceId(), op.getResourceId())) {
                                    // Every op with a matching resourceId is checked and the last
                                    // match wins: ops with isOP "00" then "01" for the same id
                                    // leave liked false. Only "00" counts as liked, and no match
                                    // or no list means not liked.
                                    liked = "00".equals(op.getIsOP());
                                }
                            }
                        }
                        handler.sendEmptyMessage(liked ? 1008720 : 1008721);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * The like and comment counts of a resource: the handler gets message what with the
     * UserCommentBean, or with no object when the query failed.
     */
    public static void queryOpNums(final String resourceId, final String resourceType, final WeakHandler handler, final int what) {
        NetLoader.get(MiGuURL.queryOPNumItemsAction())
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .params(BizzSettingParameter.BUNDLE_NEED_ALL, "0")
                .params(BizzSettingParameter.BUNDLE_ID, resourceId)
                .params(BizzSettingParameter.BUNDLE_RESOURCE_TYPE, resourceType)
                .execute(new SimpleCallBack<UserCommentBean>() {
                    @Override
                    public void onSuccess(UserCommentBean result) {
                        // A successful call with a null result reaches the handler the same way as
                        // a failure.
                        handler.sendMessage(handler.obtainMessage(what, result));
                    }

                    @Override
                    public void onError(ApiException e) {
                        handler.sendMessage(handler.obtainMessage(what));
                    }
                });
    }

    // ---------------- local music library ----------------

    /** The singer of the song of this title in the device's music library; "" when unknown. */
    public static String getSingerName(Context context, String songName) {
        String singer = null;
        try {
            // The lookup matches the title exactly and gives no sort order, so when several songs
            // share a title the first row the resolver returns wins.
            Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.ARTIST}, MediaStore.Audio.Media.TITLE + "=?",
                    new String[]{songName}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    singer = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (SecurityException e) {
            // Without the storage permission the library can't be read.
        }
        // A missing row, a null artist or a permission error all end here as the empty string.
        return singer == null ? "" : singer;
    }

    /**
     * An alias of getSingerName with the ring name used as the title.
     */
    public static String getRingAuthor(Context context, String ringName) {
        return getSingerName(context, ringName);
    }

    // ---------------- the host's music player ----------------

    /** Whether the host's music player is playing. */
    public static boolean isMusicPlaying() {
        // The only host call that returns a value: it uses request instead of post, with a null
        // context, and getBooleanResult turns the reply into a boolean.
        return RingServiceManager.getBooleanResult(RobotSdk.getInstance().request(null, HOST_URL + "isMusicPlaying"));
    }

    public static boolean isPlaying() {
        return isMusicPlaying();
    }

    /** Pauses the host's music, so that a ring preview or a recording is heard alone. */
    public static void pauseMusic() {
        // pause, pauseMusicPlayer, pausePlayback, pausePlayingMusic, stopMainPlayback,
        // stopOtherPlayers, releaseOtherPlayers, onPlayStart and prepareForVideoPlay all end here,
        // so each sends the same pauseMusic request and none stops or releases anything more.
        toHost(null, "pauseMusic", null);
    }

    public static void pause() {
        pauseMusic();
    }

    public static void pauseMusicPlayer() {
        pauseMusic();
    }

    public static void pausePlayback() {
        pauseMusic();
    }

    public static void pausePlayingMusic() {
        pauseMusic();
    }

    public static void stopMainPlayback() {
        // Despite its name, this sends pauseMusic and not stop.
        pauseMusic();
    }

    public static void stopOtherPlayers() {
        pauseMusic();
    }

    public static void releaseOtherPlayers() {
        pauseMusic();
    }

    /** A ring preview starts. */
    public static void onPlayStart() {
        pauseMusic();
    }

    /** A video starts. */
    public static void prepareForVideoPlay() {
        pauseMusic();
    }

    /** The ring card list stops its playing. */
    public static void stop() {
        // Sends the type stop, unlike the stop-named aliases above, which send pauseMusic.
        toHost(null, "stop", null);
    }

    public static void release() {
        // release, refresh, onPause and onDestroy each send their own type with no context and no
        // arguments.
        toHost(null, "release", null);
    }

    public static void refresh() {
        toHost(null, "refresh", null);
    }

    public static void onPause() {
        toHost(null, "onPause", null);
    }

    public static void onDestroy() {
        toHost(null, "onDestroy", null);
    }

    public static void onHostPause() {
        // onHostPause and onHostDestroy forward to onPause and onDestroy, so they send the same
        // types.
        onPause();
    }

    public static void onHostDestroy() {
        onDestroy();
    }

    public static void setRingPageVisible(boolean visible) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("visible", visible);
        toHost(null, "setRingPageVisible", bundle);
    }

    // ---------------- the host's modes ----------------

    public static void prepareSwitchMode() {
        // The mode calls carry no context and no bundle, so the host gets only the type.
        toHost(null, "prepareSwitchMode", null);
    }

    public static void switchHomeRecommendMode() {
        toHost(null, "switchHomeRecommendMode", null);
    }

    public static void exitEntertainmentMode() {
        toHost(null, "exitEntertainmentMode", null);
    }

    // ---------------- the host's pages and dialogs ----------------

    /** Opens the host's comment page of a resource. */
    public static void openCommentPage(Activity activity, Bundle extras, String resourceId, String pageType, String title,
                                       String content, String imageUrl, int defaultImageRes, Bundle extraArgs) {
        // extras is copied, so the caller's bundle is not changed. extraArgs are merged next and
        // the six named keys last, so they overwrite same-named keys from either bundle: extras
        // holding "title" "A" with a title argument "B" sends "B".
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        if (extraArgs != null) {
            bundle.putAll(extraArgs);
        }
        bundle.putString("resourceId", resourceId);
        bundle.putString("pageType", pageType);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", imageUrl);
        bundle.putInt("defaultImageRes", defaultImageRes);
        toHost(activity, "openCommentPage", bundle);
    }

    /** Puts the host's comment list of a resource into the container view. */
    public static void addCommentFragment(FragmentActivity activity, Bundle args, int containerId) {
        // This goes through addFragment, whose type is addCommentFragment, so both names send the
        // same request.
        addFragment(activity, args, containerId);
    }

    public static void addFragment(Activity activity, Bundle args, int containerId) {
        Bundle bundle = args == null ? new Bundle() : new Bundle(args);
        // containerId is put after the copy, so it overrides any containerId already in args.
        bundle.putInt("containerId", containerId);
        toHost(activity, "addCommentFragment", bundle);
    }

    /** The host's "more" menu of a ring. */
    public static void showMoreDialog(FragmentActivity activity, GsonColumnInfo ring) {
        // The ring goes as JSON under "data", and a null ring becomes the text "null".
        toHost(activity, "showMoreDialog", data(ring));
    }

    /** The host's menu of a ring of the ring settings list. */
    public static void handleRingItemClick(FragmentActivity activity, RBTSongItem ring, boolean notNeedGroup, boolean ringSet,
                                           boolean specialRing, int groupPosition) {
        // The ring's JSON goes in first, then the four flags under their own keys in the same
        // bundle.
        Bundle bundle = data(ring);
        bundle.putBoolean("notNeedGroup", notNeedGroup);
        bundle.putBoolean("ringSet", ringSet);
        bundle.putBoolean("specialRing", specialRing);
        bundle.putInt("groupPosition", groupPosition);
        toHost(activity, "handleRingItemClick", bundle);
    }

    /** Sets the ring as the phone's alarm sound (the host does it). */
    public static void setAlertRing(Activity activity, Song song) {
        toHost(activity, "setAlertRing", data(song));
    }

    public static void setAlertForSong(Activity activity, Song song) {
        // An alias of setAlertRing.
        setAlertRing(activity, song);
    }

    /** Adds a ring made here to the host's local music. */
    public static void saveLocalRing(Activity activity, LocalRing localRing) {
        toHost(activity, "saveLocalRing", data(localRing));
    }

    // ---------------- play reports (the host reports plays) ----------------

    public static void reportPlay(Song song) {
        // Reports go without a context; reportSongPlay and reportListen forward here and send the
        // same reportPlay type.
        toHost(null, "reportPlay", data(song));
    }

    public static void reportSongPlay(Song song) {
        reportPlay(song);
    }

    public static void reportListen(Song song) {
        reportPlay(song);
    }

    /**
     * Every object argument travels this way: a fresh bundle with one JSON string under "data",
     * which the host must parse back using the same field names.
     */
    private static Bundle data(Object object) {
        Bundle bundle = new Bundle();
        bundle.putString("data", GSON.toJson(object));
        return bundle;
    }

    private static void toHost(Context context, String type, Bundle bundle) {
        // post returns nothing, unlike request in isMusicPlaying, and context is null for every
        // call made without a page.
        RobotSdk.getInstance().post(context, HOST_URL + type, bundle);
    }
}
