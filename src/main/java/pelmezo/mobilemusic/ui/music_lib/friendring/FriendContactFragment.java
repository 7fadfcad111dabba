/*
 * Shows the device contacts that the ring-check service reports as ring users, sorted by pinyin,
 * with a side index bar. OnShowComplete reuses the JSON cached under "ContactData" when both lists
 * in it are non-empty. Otherwise checkContact asks for the contacts permission, initContact reads
 * phone rows off the main thread, and checkRingUser sends the numbers to the service ten at a
 * time. Each reply goes through doResult, then initSourceDatas, then showResultData, so the list
 * is rebuilt and the cache rewritten once per batch. mAllUserDatas and mCMCCUserDatas are shared
 * by all of these steps; mHandler and runnable hide the index bar about three seconds after the
 * last scroll.
 */
package pelmezo.mobilemusic.ui.music_lib.friendring;

import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.bean.musiclibgson.DataSendObject;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.music_lib.adapter.ContactAdapter;
import pelmezo.mobilemusic.ui.permission.BasePermissionSlideFragment;
import pelmezo.mobilemusic.ui.permission.PermissionCallback;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.springview.SpringView;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.RingPreferences;

import com.google.gson.Gson;
import com.indexlib.IndexBar.widget.IndexBar;
import com.indexlib.suspension.TitleItemDecoration;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.CNPinyin;
import com.zendarel.bizz_v2.widget.CNPinyinFactory;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendContactFragment extends BasePermissionSlideFragment {

    /**
     * Inflated once in onCreateView and returned again on later calls, so the view hierarchy
     * survives view recreation.
     */
    private View cacheView = null;
    private SkinCustomTitleBar mTitleBar;
    private SpringView refreshView = null;
    private ContactAdapter mAdapter;
    private IndexBar mIndexBar;
    private TitleItemDecoration mDecoration;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list of mAdapter: onNext clears and refills this same list, and notifyDataSetChanged
     * in showResultData makes the adapter show it.
     */
    private List<CNPinyin<ContactBean>> mPinyinData = new ArrayList<>();
    private List<ContactBean> mAllUserDatas = new ArrayList<>();//从通讯录中获取到的所有用户
    /**
     * doResult adds the very objects held in mAllUserDatas, so a status set on a ring user is also
     * seen through the full list.
     */
    private List<ContactBean> mCMCCUserDatas = new ArrayList<>();//从通讯录中查询到的移动用户;
    private EmptyLayout empty;
    private TextView cmccFriend;
    private Dialog dialog;
    private boolean isReadingData = false;
    /**
     * Number of one-second ticks since the last startTime; runnable hides the index bar when it
     * reaches 3.
     */
    private int count = 0;
    /**
     * Given to mIndexBar via setHandler: message 0 restarts the hide timer and message 1 cancels
     * it. Messages are ignored once the fragment is no longer alive.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //需要判断Fragment是否绑定Activity
            if(Utils.isUIAlive(FriendContactFragment.this)){
                if (msg.what == 0) {
                    startTime();
                } else if (msg.what == 1) {
                    stopTime();
                }
            }
        }
    };
    /**
     * Example: startTime posts this after 1 s. The runs set count to 1, then 2, reposting each
     * time; the third run reaches 3, resets to 0 and hides the bar. So the bar hides about 3 s
     * after the last startTime.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count++;
            LogUtil.e("ringdev", "run:" + count);
            if (count >= 3) {
                count = 0;
                //关闭索引栏
                mIndexBar.setVisibility(View.GONE);
            } else {
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };
    /**
     * Counts batches sent; responseTime counts replies and errors received.
     */
    private int requestTime = 0;
    private int responseTime = 0;

    @Nullable
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created here but only shown in OnShowComplete; every path that ends loading dismisses
        // it.
        dialog = MiguDialogUtil.showLoadingTipFullScreen(getActivity(), "正在读取好友信息...", "");
        mTitleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
        empty = (EmptyLayout) view.findViewById(R.id.friend_contact_empty);
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });
        mTitleBar.setTitleTxt("好友彩铃");
        // True only when a stored skin name exists and equals "default"; a null or empty name
        // gives false, and the divider is shown only when this is true.
        boolean isDefault = TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default");
        mTitleBar.setmDividerVisibility(isDefault);
        final LinearLayout searchPart = (LinearLayout) view.findViewById(R.id.friend_search_part);
        searchPart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (isReadingData) {//正在读数据的时候 不允许打开搜索
                    MiguToast.showNomalNotice(BaseApplication.getApplication(),"正在读取数据，请稍后");
                    return;
                }
                // Passes the full contact list, not just ring users, to the search page;
                // FriendSearchResultFragment reads it back under the same "allDataKey".
                DataSendObject object = new DataSendObject();
                object.setmAllUserDatas(mAllUserDatas);
                Bundle b = new Bundle();
                b.putSerializable("allDataKey", object);
                RingServiceManager.routeToPage(FriendContactFragment.this.getActivity(), "ring/local/ring/contact-search", "", 0, false, b);
            }
        });
        cmccFriend = (TextView) view.findViewById(R.id.friend_cmcc_number);
        //通讯录权限获取
        empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
            	// A result of 999 takes the branch that shows error type 1 and hides the list; any
            	// other value restarts the permission check and the contact read.
            	if (NetUtil.checkNetWork() == 999) {
                    empty.setErrorType(1);
                    refreshView.setVisibility(View.GONE);
                    return;
                } else {
                    empty.setErrorType(2);
                    refreshView.setVisibility(View.VISIBLE);
                    checkContact();
                }
            }
        });
        // Assigned after the empty-layout listener above that uses it, which is fine because that
        // listener only runs on a later click.
        refreshView = (SpringView) view.findViewById(R.id.pull_loadmore_springView);
        refreshView.setType(SpringView.Type.FOLLOW);
        refreshView.setHeader(new SpringViewHeader(getActivity()));
        // Pull-to-refresh reruns the whole chain: permission, contact query, then the batched
        // network check. Load-more does nothing.
        refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //重新申请权限读取通讯录联系人
                checkContact();
            }

            @Override
            public void onLoadmore() {
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ring_friendRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ContactAdapter(getActivity(), mPinyinData);
        recyclerView.setAdapter(mAdapter);
        // The decoration is built over the ring-user list, the same list that later goes to the
        // index bar.
        mDecoration = new TitleItemDecoration(getContext(), mCMCCUserDatas);
        recyclerView.addItemDecoration(mDecoration);
        //indexBar初始化
        mIndexBar = (IndexBar) view.findViewById(R.id.char_index_view);
        mIndexBar.setHandler(mHandler);
        mIndexBar.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.bg_friendring_15corner,"skin_bg_friendring_15corner"));
        // Any scroll state change or scroll offset shows the index bar and restarts its
        // three-second hide timer.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                startTime();
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                startTime();
                // The index bar selection is pushed only when the decoration's value differs from
                // the last one sent; TextUtils.equals also handles null.
                if (!TextUtils.equals(mDecorationTag, mDecoration.b())) {
                    mDecorationTag = mDecoration.b();
                    mIndexBar.setCurrentSelected(mDecorationTag);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private String mDecorationTag = "";

    @Override
    public void OnShowComplete() {
        super.OnShowComplete();
        LogUtil.e("ringdev", "FriendContactFragment OnShowComplete");
        // The loading dialog is shown every time the page finishes showing, whether the data comes
        // from the cache or from a fresh read.
        dialog.show();
        String json = RingPreferences.getString("ContactData", "");//不再重新读取通讯录 直接展示
        DataSendObject object = null;
        if (!json.equals("")) {
            object = new Gson().fromJson(json, DataSendObject.class);
        }
        // The cache is reused only when both lists are present and non-empty. For example, a cache
        // holding 50 contacts but 0 ring users still triggers a fresh read.
        if (object == null || object.getmAllUserDatas() == null || object.getmCMCCUserDatas() == null || object.getmAllUserDatas().size() <= 0 || object.getmCMCCUserDatas().size() <= 0) {
            checkContact();
        } else {
            mAllUserDatas.addAll(object.getmAllUserDatas());
            mCMCCUserDatas.addAll(object.getmCMCCUserDatas());
            initSourceDatas();
        }

    }

    /**
     * If permission is granted, the contact query starts. If it is denied, a toast is shown and
     * the host activity is finished.
     */
    private void checkContact() {
        mPermissionUIHandler.requestContactsPermission(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                initContact();
            }

            @Override
            public void onPermissionsDenied(int requestCode, boolean showSystemSetting) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.refuse_read_contacts);
                getActivity().finish();
            }
        });
    }

    /**
     * Shows the bar, then stopTime resets count and removes any pending run before posting a new
     * one. This ordering keeps at most one tick chain pending.
     */
    private void startTime() {
        showIndexBar();
        stopTime();
        mHandler.postDelayed(runnable, 1000);
    }

    private void stopTime() {
        count = 0;
        mHandler.removeCallbacks(runnable);
    }

    private void showIndexBar() {
        if (!mIndexBar.isShown()) {
            mIndexBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The skin is reapplied on every call, even when the cached view is returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.friend_contact_fragment, null);
        }
        SkinManager.getInstance().applySkin(cacheView, true);
        return cacheView;
    }

    /**
     * Runs once per batch reply. It re-enables the search entry, ends the refresh animation, saves
     * both lists as JSON for the next OnShowComplete, and then updates the count, adapter, index
     * bar and decoration.
     */
    private void showResultData() {
        isReadingData = false;
        refreshView.onFinishFreshAndLoad();
        startTime();
        //存在本地 不用重新取
        DataSendObject object = new DataSendObject();
        object.setmAllUserDatas(mAllUserDatas);
        object.setmCMCCUserDatas(mCMCCUserDatas);
        String json = new Gson().toJson(object);
        RingPreferences.putString("ContactData", json);
        dialog.dismiss();
        // The count shown is the number of ring users matched so far, so it grows as batch replies
        // arrive.
        cmccFriend.setText(String.valueOf(mCMCCUserDatas.size()));
        if (mCMCCUserDatas != null && mCMCCUserDatas.size() > 0) {
            empty.setErrorType(4);
            refreshView.setVisibility(View.VISIBLE);
            mAdapter.setDatas(mPinyinData);
        } else {
            empty.setErrorType(5);
            refreshView.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        // 更新右侧IndexBar
        mIndexBar.a(false).a(layoutManager).a(mCMCCUserDatas).invalidate();
        mDecoration.a(mCMCCUserDatas);
        // 重新定位吸顶条
        mIndexBar.setCurrentSelected(0);
    }

    /**
     * Queries one row per phone number, so a contact with two numbers gives two entries. Rows are
     * sorted by the primary sort key in localized ascending order, and the result arrives in
     * onQueryComplete.
     */
    private void initContact() {
        ContactAsyncQueryHandler handler = new ContactAsyncQueryHandler(getContext().getContentResolver());
        // 将uri、projection、selection、selectionArgs、sortOrder等作为startQuery的参数。
        handler.startQuery(0, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY},
                null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc");
    }


    private class ContactAsyncQueryHandler extends AsyncQueryHandler {//把读取联系人放在子线程中

        public ContactAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // The reply is dropped if the fragment is no longer alive. Otherwise both lists are
            // rebuilt from scratch from the cursor.
            if (Utils.isUIAlive(FriendContactFragment.this)) {
                mAllUserDatas.clear();
                //开始清除通讯录数据 重新读取
                mCMCCUserDatas.clear();
                // A null or empty cursor goes to the else branch, which dismisses the dialog and
                // shows error type 1 or 5 depending on the network check.
                if (cursor != null && cursor.getCount() > 0) {
                    int number = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int name = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int photoId = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
                    int sort_key = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
                    while (cursor.moveToNext()) {
                        String tel = cursor.getString(number);
                        if (tel == null || tel.equals("")) {//过滤掉没有号码的联系人
                            continue;
                        }
                        String nameId = cursor.getString(name);
                        String photo = cursor.getString(photoId);
                        String sortKey = cursor.getString(sort_key);
                        ContactBean mUserResult = new ContactBean(nameId, tel, photo);
                        mAllUserDatas.add(mUserResult);
                    }
                    // Contacts were read but cannot be checked: with the 999 result the dialog
                    // closes and error type 1 is shown; otherwise the batched check starts.
                    if (NetUtil.checkNetWork() == 999) {
                        dialog.dismiss();
                        empty.setErrorType(1);
                        refreshView.setVisibility(View.GONE);
                    } else {
                        checkRingUser();
                    }
                } else {//读取联系人失败 也关闭dialog 以免一直有dialog
                    dialog.dismiss();
                    if (NetUtil.checkNetWork() == 999) {
                        empty.setErrorType(1);
                        refreshView.setVisibility(View.GONE);
                    } else {
                        empty.setErrorType(5);
                        refreshView.setVisibility(View.GONE);
                    }
                }
                super.onQueryComplete(token, cookie, cursor);
            }

        }

    }

    /**
     * Joins numbers with "|" and sends every ten. Example with 23 numbers: i=9 sends numbers 1–10
     * and compare becomes 20; i=19 sends 11–20; the loop ends with 21–23 still in builder, and the
     * tail sends them. With exactly 20 numbers, builder is null after i=19, so no extra request is
     * made.
     */
    private void checkRingUser() {
        // Stays true until the results are shown, and the search entry is refused while it is true.
        isReadingData = true;
        //检查是否是彩铃用户
        int compare = 10;
        StringBuilder builder = null;
        for (int i = 0, length = mAllUserDatas.size(); i < length; i++) {
            ContactBean bean = mAllUserDatas.get(i);
            if (builder == null) {
                builder = new StringBuilder();
            }
            builder.append(bean.getPhoneNum());
            builder.append("|");
            if (i == compare - 1) {//每十个一组发起网络请求
                // Drops the trailing "|" added after the last number of the batch.
                String finallyNumber = builder.toString().substring(0, builder.toString().length() - 1);
                getRingUserInfoList(finallyNumber);
                builder = null;
                compare = compare + 10;
            }
        }
        if (mAllUserDatas.size() > 0 && builder != null) {
            getRingUserInfoList(builder.toString().substring(0, builder.toString().length() - 1));
        }
    }

    /**
     * Synchronized because batch replies can overlap. Each returned mobile is compared by exact
     * string equality against the full list, and only the first matching contact is updated
     * (break), so a duplicate number gets the status once. Ring users found so far are then
     * re-sorted and shown.
     */
    private synchronized void doResult(List<SearchFriendRingResponse.UserInfo> userInfos) {
        responseTime = responseTime + 1;
        for (SearchFriendRingResponse.UserInfo userInfo : userInfos) {
            String phone = userInfo.getMobile();
            int size = mAllUserDatas.size();
            for (int i = 0; i < size; i++) {
                if (mAllUserDatas.get(i).getPhoneNum().equals(phone)) {
                    //服务器返回和通讯录匹配到同一个
                    mAllUserDatas.get(i).setToneStatus(userInfo.getToneStatus());
                    //已彩铃&未彩铃
                    if (userInfo.isCMCCRingUser()) {
                        mCMCCUserDatas.add(mAllUserDatas.get(i));
                    }
                    break;
                }
            }
        }
        initSourceDatas();
    }

    /**
     * Sends one batch as the "mobiles" parameter; the request is tagged with this fragment.
     */
    private void getRingUserInfoList(String mNumbers) {
        requestTime = requestTime + 1;
        NetLoader.get(MiGuURL.getQueryCheckringuser())
                .tag(this)
                .params("mobiles", mNumbers)
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                .execute(new SimpleCallBack<SearchFriendRingResponse>() {
                    @Override
                    public void onSuccess(SearchFriendRingResponse userInfoList) {
                        // A null or empty reply is counted as a reply with no matched users.
                        if (userInfoList != null && userInfoList.getUserInfos() != null && userInfoList.getUserInfos().size() > 0) {
                            doResult(userInfoList.getUserInfos());
                        } else {
                            doResult(new ArrayList<SearchFriendRingResponse.UserInfo>());
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // A failed batch is counted and closes the dialog, but it adds no users
                        // and does not rebuild the list.
                        responseTime = responseTime + 1;
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Releases the title bar and clears its field before the superclass tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
        super.onDestroyView();
    }

    /**
     * Converts the ring users to pinyin entries on the io scheduler and delivers the result on the
     * main thread. With no ring users, it re-enables search, shows error type 5 and closes the
     * dialog instead.
     */
    private void initSourceDatas() {
        //整理数据 最耗时间的地方
        if (mCMCCUserDatas != null && !mCMCCUserDatas.isEmpty()) {
            //放在子线程中做
            Observable.create(new Observable.OnSubscribe<List<CNPinyin<ContactBean>>>() {
                @Override
                public void call(Subscriber<? super List<CNPinyin<ContactBean>>> subscriber) {
                    if (!subscriber.isUnsubscribed()) {
                        List<CNPinyin<ContactBean>> cnPinyins = CNPinyinFactory.createCNPinyinList(mCMCCUserDatas);
                        // Uses the natural ordering of CNPinyin, which orders the list the adapter
                        // and index bar show.
                        Collections.sort(cnPinyins);
                        subscriber.onNext(cnPinyins);
                        subscriber.onCompleted();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CNPinyin<ContactBean>>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<CNPinyin<ContactBean>> cnItems) {
                    // An empty converted list is handled like having no ring users: error type 5,
                    // list hidden, dialog dismissed.
                    if (cnItems == null || cnItems.size() == 0) {
                        empty.setErrorType(5);
                        refreshView.setVisibility(View.GONE);
                        dialog.dismiss();
                        return;
                    }
                    mPinyinData.clear();
                    mPinyinData.addAll(cnItems);
                    showResultData();
                }
            });
        } else {
            isReadingData = false;
            empty.setErrorType(5);
            refreshView.setVisibility(View.GONE);
            dialog.dismiss();
        }
    }


}
