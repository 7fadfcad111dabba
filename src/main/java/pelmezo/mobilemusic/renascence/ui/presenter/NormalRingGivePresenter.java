/*
 * Drives a screen for giving a ring to a friend: it loads the ring's details, checks the friend's
 * number, opens the paid give dialog, and plays a preview. The constructor reads ids from the
 * Bundle, and loadData requests the details; showView stores the response that giving, paying and
 * preview all read. checkRingUser stores the friend number and the looked-up user record that
 * later checks use. A greenrobot EventBus event of type 4393 carries the transaction id back, and
 * only then is the ring sent to that number. Preview playback is driven by musicStatus (-1 no
 * player, 0 playing, 1 paused), onClickPlayButton and a progress runnable that ticks every 200 ms.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.Song;
import pelmezo.mobilemusic.bean.TypeEvent;
import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.bean.musiclibgson.ListenBean;
import pelmezo.mobilemusic.business.RingBusinessLogic;
import pelmezo.mobilemusic.business.RingtoneOrderHelper;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.CheckUserConverter;
import pelmezo.mobilemusic.renascence.converter.NormalRingGiveConverter;
import pelmezo.mobilemusic.renascence.ui.callback.NormalRingGiveCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.NormalRingGiveConstruct;
import pelmezo.mobilemusic.ui.common.OrderRingCheck;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.util.SignatureUtil;
import pelmezo.mobilemusic.util.FriendPhoneStore;

import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz.entity.CheckUserResult;
import com.zendarel.bizz.entity.NormalRingGiveResponse;
import com.zendarel.bizz.loder.CheckUserLoader;
import com.zendarel.bizz.loder.NormalRingGiveLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.ConfigSettingParameter;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.user.UserServiceManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class NormalRingGivePresenter implements NormalRingGiveConstruct.Presenter {

    private ILifeCycle mLifeCycle;
    private Activity mActivity;
    private MediaPlayer mediaPlayer;
    /**
     * Set from playOnLineSong until its request succeeds or fails. onClickPlayButton ignores taps
     * while it is true.
     */
    private boolean isPrepareingMusic;
    /**
     * Stream address from the first lookup. Later prepares reuse it instead of asking the server
     * again.
     */
    private String realPlayUrl;
    private Handler mHandler = new Handler();
    /**
     * Duration in ms from the player, set in musicStart. The runnable compares the position
     * against it to detect the end.
     */
    private int musicLenght;
    /**
     * -1 before any player exists or after release, 0 while playing, 1 while paused.
     * onClickPlayButton and the runnable both branch on it.
     */
    private int musicStatus = -1;
    private NormalRingGiveConstruct.View mView;
    /**
     * Ring details from the last showView. Giving, paying and preview check it and refuse or
     * return while it is null.
     */
    private NormalRingGiveResponse mRingGiveResponse;
    /**
     * First user record from the last phone lookup. Null means no lookup result is held.
     */
    private CheckUserResult.UserInfo mUserInfo;
    /**
     * Created on the first valid payRingToFriends and then reused. onEventMain ignores events
     * until it exists.
     */
    private OrderRingCheck orderRingCheck;

    private String productId;
    private String copyrightId;
    private String resourceType;
    private String logId;
    private String mActivityId;
    /**
     * Number last passed to checkRingUser. The pay dialog and the post-payment give both send it.
     */
    private String mFriendPhone;

    /**
     * Position read on the previous tick, used to spot a player whose position has stopped
     * advancing.
     */
    private int beforeCurrent;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                int current = 0;
                try {
                    // getCurrentPosition can throw if the player is in a bad state. Using
                    // beforeCurrent + 1 makes the position look like it moved, so that failure
                    // alone does not trip the stall check below.
                    current = mediaPlayer.getCurrentPosition();
                } catch (Exception e) {
                    current = beforeCurrent + 1;
                }
                // A position unchanged since the last tick and within 5000 ms of the end counts as
                // finished, so the bar jumps to full. Example: length 30000, position stuck at
                // 26000 for two ticks; 26000 > 25000, so progress becomes 30000.
                if ((current == beforeCurrent && current > musicLenght - 5000)) {
                    int max = musicLenght < 0 ? 0 : musicLenght;
                    mView.getPlayProgress().setProgress(max);
                } else {
                    mView.getPlayProgress().setProgress(current < 0 ? 0 : current);
                }
                // When play ends, either by a stall near the end or by reaching the length, the
                // bar resets, the player is released and the ticks stop.
                if ((current == beforeCurrent && current > musicLenght - 5000) || current >= musicLenght) {
                    beforeCurrent = 0;
                    mView.getPlayProgress().setProgress(0);
                    musicRelease();
                    mHandler.removeCallbacks(runnable);
                }

                if (musicStatus == 0) { // 如果是播放状态，延迟局部刷新时间
                    // Remembered for the next tick's stall check. Pausing or releasing changes
                    // musicStatus, which ends the loop here.
                    beforeCurrent = current;
                    mHandler.postDelayed(runnable, 200);
                }

            }
        }
    };

    /**
     * bundle must not be null, and missing keys become empty strings. The shared friend phone is
     * cleared so an earlier number is not reused.
     */
    public NormalRingGivePresenter(Activity mActivity, ILifeCycle mLifeCycle, NormalRingGiveConstruct.View mView, Bundle bundle) {
        this.mActivity = mActivity;
        this.mLifeCycle = mLifeCycle;
        this.mView = mView;
        this.mView.setPresenter(this);
        this.productId = bundle.getString("productId", "");
        this.copyrightId = bundle.getString("copyrightId", "");
        this.resourceType = bundle.getString("resourceType", "");
        this.logId = bundle.getString("logId", "");
        this.mActivityId = bundle.getString("activityId", "");
        FriendPhoneStore.setFriendPhone("");
    }

    @Override
    public void loadData() {
        // The callback is given this presenter. The request sends template version 1 with the
        // ring's ids, plus headers from MusicActionHelper, tied to mLifeCycle.
        NormalRingGiveCallBack normalRingGiveCallBack = new NormalRingGiveCallBack();
        normalRingGiveCallBack.setPresenter(this);
        NormalRingGiveConverter normalRingGiveConverter = new NormalRingGiveConverter();
        NetHeader netHeader = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }
        };

        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put(BizzConstant.TEMPLATEVERSION, BizzConstant.TEMPLATEVERSION_CODE_1);
                params.put("copyrightId", copyrightId);
                params.put("contentId", productId);
                params.put("resourceType", resourceType);
                return params;
            }
        };

        NormalRingGiveLoader normalRingGiveLoader = new NormalRingGiveLoader<>(BaseApplication.getApplication(), normalRingGiveCallBack, normalRingGiveConverter, netHeader, netParam);
        normalRingGiveLoader.loadData(mLifeCycle);

    }

    /**
     * Keeps the response before showing it, because giving, paying and preview all depend on it.
     */
    public void showView(NormalRingGiveResponse normalRingGiveResponse) {
        mRingGiveResponse = normalRingGiveResponse;
        mView.showView(normalRingGiveResponse);
    }

    /**
     * Passes null to the view and leaves any previously stored response in place.
     */
    public void showFail() {
        mView.showView(null);
    }

    public void openContact() {
        KeyBoardUtils.forceHideKeyBoard(mActivity);
        // Hides the keyboard and opens the contact picker with request code 126, which
        // onActivityResult matches.
        RingServiceManager.routeToPage(mActivity, "ring/local/ring/contact-choose", "", 126, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request 126 with result code 127 and non-null data is handled;
        // anything else is ignored.
        if (requestCode == 126 && resultCode == 127 && data != null) {
            Bundle mBundle = data.getExtras();
            if (mBundle != null) {
                if (mBundle.containsKey("object")) {
                    Object object = mBundle.getSerializable("object");
                    if (object != null) {
                        ContactBean contactBean = (ContactBean) object;
                        if (contactBean != null) {
                            // A logged-in user who picks their own number gets a failure toast,
                            // and the phone field is left unchanged.
                            if (UserServiceManager.isLoginSuccess() && !TextUtils.isEmpty(UserServiceManager.getPhoneNumber()) && TextUtils.equals(UserServiceManager.getPhoneNumber(), contactBean.getPhoneNum())) {
                                MiguToast.showFailNotice("不能给自己赠送彩铃");
                                return;
                            }
                            mView.setFriendPhoneNumber(contactBean.getPhoneNum());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void checkRingUser(final String phoneNumber) {
        mFriendPhone = phoneNumber;
        // Stores the number before the lookup starts. Both callbacks run their view updates on the
        // UI thread, and the loader starts without a lifecycle.
        CheckUserLoader checkRingUserLoader = new CheckUserLoader(mActivity, phoneNumber, new SimpleCallBack<CheckUserResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished(boolean okOrError) {

            }

            @Override
            public void onSuccess(final CheckUserResult result) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the first user record. Tone status "2" and statuses "5"/"6" show
                        // two different notices; any other status, or an empty list, hides the
                        // notice.
                        if (result.getUserInfos() != null && result.getUserInfos().size() > 0) {
                            mUserInfo = result.getUserInfos().get(0);
                            switch (mUserInfo.getToneStatus()) {
                                case "2":
                                    mView.showPhoneErrorNotice(R.string.non_china_mobile);
                                    break;
                                case "5":
                                case "6":
                                    mView.showPhoneErrorNotice(R.string.audio_ring_give_friend_notcmccuser);
                                    break;
                                default:
                                    mView.hidePhoneErrorNotice();
                                    break;
                            }
                        } else {
                            mView.hidePhoneErrorNotice();
                        }
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed lookup hides the notice and keeps any earlier mUserInfo.
                        mView.hidePhoneErrorNotice();
                    }
                });
            }
        }, new CheckUserConverter());

        checkRingUserLoader.loadData(null);
    }

    /**
     * True once a lookup has returned at least one record, until resetCheckFriendPhoneState clears
     * it.
     */
    public boolean isAlreadyCheckFirendPhoneState() {
        if (mUserInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    public void resetCheckFriendPhoneState() {
        mUserInfo = null;
    }

    @Override
    public boolean checkPhoneIsRingUser() {
        // Needs a held lookup result whose tone status UserServiceManager accepts as a ring user.
        return mUserInfo != null && UserServiceManager.checkIsCMCCRingUser(mUserInfo.getToneStatus());
    }

    /**
     * Releases the preview player and clears the shared friend phone so the next screen starts
     * empty.
     */
    public void onDestroy() {
        musicRelease();
        FriendPhoneStore.setFriendPhone("");
    }

    public void giveRingToFriend() {
        if (RingtoneOrderHelper.checkLoginAndPhone()) {
            if (mRingGiveResponse == null || TextUtils.isEmpty(mRingGiveResponse.getContentId()) || TextUtils.isEmpty(mRingGiveResponse.getCopyrightId()) || TextUtils.isEmpty(resourceType)) {
                MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_data_error_tips));
            } else {
                RingBusinessLogic ringBusinessLogic = new RingBusinessLogic(mRingGiveResponse.getContentId(), copyrightId, resourceType);
                ringBusinessLogic.order("10");
            }
        }
    }

    public void payRingToFriends(String orderInfo, float orderPrice) {
        if (mRingGiveResponse == null || TextUtils.isEmpty(mRingGiveResponse.getContentId()) || TextUtils.isEmpty(mRingGiveResponse.getCopyrightId()) || TextUtils.isEmpty(resourceType)) {
            MiguToast.showFailNotice(BaseApplication.getApplication().getString(R.string.ring_data_error_tips));
        } else {
            // The checker is built once, using the first response's name and validity. It gets
            // activityId when present, otherwise logId. mActivity must be an AppCompatActivity for
            // the cast to succeed.
            if (orderRingCheck == null) {
                orderRingCheck = new OrderRingCheck(mActivity, ((AppCompatActivity) mActivity).getSupportFragmentManager(), mRingGiveResponse.getRingName(), resourceType, copyrightId, productId, TextUtils.isEmpty(mActivityId) ? logId : mActivityId, mRingGiveResponse.getIndate());
            }
            // The friend number goes into FriendPhoneStore and onto the checker before the give
            // dialog opens with the order info and price.
            FriendPhoneStore.setFriendPhone(mFriendPhone);
            orderRingCheck.setGiveFriendsNumData(mFriendPhone, "");
            orderRingCheck.popUpGiveDialog(orderInfo, orderPrice);
        }
    }

    /**
     * Runs on the main thread and refreshes the view without reading the event.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void refreshData(TypeEvent typeEvent) {
        mView.refreshData();
    }

    /**
     * greenrobot EventBus subscriber on the main thread. It does nothing until payRingToFriends
     * has created orderRingCheck, or when the event is null.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(TypeEvent event) {
        if (orderRingCheck == null) return;
        if (event == null) return;
        switch (event.type) {
            case 4393:
                // For type 4393, the event data must be an ArrayMap of strings; its transaction_id
                // is read.
                String mTransactionId = ((ArrayMap<String, String>) event.getData()).get("transaction_id");
                // The ring is sent only when a friend number was stored by checkRingUser.
                if (!TextUtils.isEmpty(mFriendPhone)) {
                    String string = BaseApplication.getApplication().getString(R.string.tips_ring_give);
                    String description = mView.getDiscription();
                    // A non-empty view description, with newlines stripped, replaces the default
                    // give message.
                    if (StringUtils.isNotEmpty(description)) {
                        string = description.replace("\n", "");
                    }
                    orderRingCheck.giveRing(mTransactionId, mFriendPhone, mView.getNormalName(), string);
                    LogUtil.e("ring_give", "give pay back");
                }
                break;
            default:
                break;
        }
    }

    public void onClickPlayButton() {
        // Taps during a URL lookup are ignored. Otherwise status -1 posts "stop" on EventBus and
        // prepares, 1 resumes, and 0 pauses.
        if (!isPrepareingMusic) {
            if (musicStatus == -1) {
                EventBus.getDefault().post("stop");
                prepareMusic();
            } else if (musicStatus == 1) {
                musicStartAgain();
            } else if (musicStatus == 0) {
                musicPause();
            }
        }
    }

    private void prepareMusic() {
        mView.setLoadingProgressVisible(View.VISIBLE);
        mView.getPlayProgress().setVisibility(View.GONE);

        MusicActionHelper.stopOtherPlayers();
        // Reuses the existing player object; it is null again after musicRelease.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mRingGiveResponse == null) {
            return;
        }
        // Playback begins in onPrepared, once the asynchronous prepare finishes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                musicStart();
            }
        });
        // Only resource type "0" is prepared. The first play fetches the URL, and later plays
        // reuse realPlayUrl directly.
        if (TextUtils.equals("0", resourceType)) {
            if (TextUtils.isEmpty(realPlayUrl)) {
                playOnLineSong();
            } else {
                try {
                    mediaPlayer.setDataSource(realPlayUrl);
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void playOnLineSong() {
        // Blocks further taps until the lookup callback clears the flag.
        isPrepareingMusic = true;
        String channel = ConfigSettingParameter.CONSTANT_CHANNEL_VALUE;
        Map<String, String> params = new HashMap<>();
        params.put("copyrightId", copyrightId);
        params.put("contentId", productId);
        params.put("resourceType", resourceType);
        // netType is "01" when NetUtil reports network type 1002, otherwise "00".
        if (NetUtil.getCurrentNetType() == 1002) {
            params.put("netType", "01");
        } else {
            params.put("netType", "00");
        }
        params.put("toneFlag", "PQ");
        params.put("t", SignatureUtil.getTimestamp() + "");
        params.put("k", SignatureUtil.generateSign(copyrightId, channel));
        NetLoader.get(MiGuURL.getLISTEN())
                .tag(this)
                .params(params)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<ListenBean>() {
                    @Override
                    public void onSuccess(ListenBean listenBean) {
                        LogUtil.d(getClass().getName(), "取网络数据-> " + listenBean);
                        // Uses the first listen entry only if its URL is longer than one
                        // character. Otherwise nothing is prepared, but the lookup flag is still
                        // cleared below.
                        if (listenBean.getSongListens() != null && !listenBean.getSongListens().isEmpty() && listenBean.getSongListens().get(0) != null && listenBean.getSongListens().get(0).getUrl() != null && listenBean.getSongListens().get(0).getUrl().length() > 1) {
                            try {
                                realPlayUrl = listenBean.getSongListens().get(0).getUrl();
                                mediaPlayer.setDataSource(realPlayUrl);
                                mediaPlayer.prepareAsync();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        isPrepareingMusic = false;
                    }

                    @Override
                    public void onError(ApiException e) {
                        isPrepareingMusic = false;
                        // Resetting to -1 makes the next tap start the whole prepare path again.
                        musicStatus = -1;
                        Util.toastErrorInfo(e);
                    }
                });

    }

    private void musicStart() {
        mView.setLoadingProgressVisible(View.GONE);
        mView.getPlayProgress().setVisibility(View.VISIBLE);
        mediaPlayer.setLooping(false);
        if (mediaPlayer == null) return;
        try {
            mediaPlayer.start();
            // The play report runs on the application's executor and reads the stored response's
            // song id and name.
            BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    Song mSong = new Song();
                    mSong.setResourceType(resourceType);
                    mSong.setCopyrightId(copyrightId);
                    mSong.setContentId(productId);
                    mSong.setSongId(mRingGiveResponse.getSongId());
                    mSong.setSongName(mRingGiveResponse.getRingName());
                    mSong.setmMusicType(-1);
                    mSong.setLogId("cl15031313@2900000319");
                    MusicActionHelper.reportPlay(mSong);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // State and length are set only after start succeeds; a failed start returns first.
        musicStatus = 0;
        musicLenght = mediaPlayer.getDuration();
        // The bar's maximum is capped at 48 s: a 30000 ms ring uses 30000, a 60000 ms ring uses
        // 48000. The runnable still ends play at musicLenght, so a long ring's bar sits full past
        // 48 s.
        if (musicLenght <= 48 * 1000) {
            mView.getPlayProgress().setMax(musicLenght);
        } else {
            mView.getPlayProgress().setMax(48 * 1000);
        }
        mView.getPlayProgress().setVisibility(View.VISIBLE);
        mView.setPlayIconRes(R.drawable.icon_pause_88);
        // Starts the progress loop, which reschedules itself while musicStatus is 0.
        mHandler.postDelayed(runnable, 200);
    }

    private void musicStartAgain() {
        // Stops other players before resuming. If start throws, the state and icon stay unchanged.
        MusicActionHelper.stopOtherPlayers();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            musicStatus = 0;
            mHandler.postDelayed(runnable, 200);
        }
        mView.setPlayIconRes(R.drawable.icon_pause_88);
    }

    public void musicPause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Set only after pause succeeds; the play icon below is shown even when there is no
            // player.
            musicStatus = 1;
            mHandler.removeCallbacks(runnable);
        }
        mView.setPlayIconRes(R.drawable.icon_play_88);
    }

    public void musicRelease() {
        if (mediaPlayer != null) {
            try {
                // Release discards the player, so the next tap goes through prepareMusic again. If
                // release throws, state and icon are left as they were.
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mediaPlayer = null;
            musicStatus = -1;
            mView.getPlayProgress().setProgress(0);
            mHandler.removeCallbacks(runnable);
            if (mView.getPlayProgress().isShown()) {
                mView.getPlayProgress().setVisibility(View.GONE);
            }
        }
        mView.setPlayIconRes(R.drawable.icon_play_88);
    }

    /**
     * Getters return the Bundle values read in the constructor, which are empty strings when the
     * keys were missing.
     */
    public String getProductId() {
        return productId;
    }

    public String getCopyrightId() {
        return copyrightId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getLogId() {
        return logId;
    }

}
