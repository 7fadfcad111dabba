/*
 * Listener for the ring network requests. Each result kind (friend user info, business data, ring
 * search response) has its own method, and onError carries no detail.
 */
package pelmezo.mobilemusic.ui.music_lib.net;

import pelmezo.mobilemusic.bean.musiclibgson.DownloadBizBean;
import pelmezo.mobilemusic.bean.musiclibgson.GsonRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;

/**
 * 彩铃网络请求的结果回调
 */
public interface RingCallback {

    void onUserCallBack(SearchFriendRingResponse.UserInfo userInfo);

    void onBizCallBack(DownloadBizBean biz);

    void onSearchRingCallBack(GsonRingResponse ringResponse);

    void onError();
}
