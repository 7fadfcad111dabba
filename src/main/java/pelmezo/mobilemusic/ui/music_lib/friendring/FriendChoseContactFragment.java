/*
 * Lets the user pick one phone contact whom the server reports as a China Mobile user, or as a
 * China Mobile ring user while the argument flag stays true, and returns that contact as the
 * activity result. Contacts come first from a JSON cache in RingPreferences; when that is empty,
 * the contacts permission is requested, phone rows are queried asynchronously, and the numbers are
 * sent to the server in batches of ten. Each batch reply marks matching contacts and appends them
 * to the shared filtered list that the adapter, the title decoration and the index bar read.
 * requestTime and responseTime count batches, and the success path ends loading and rewrites the
 * cache only when every sent batch has been answered. A one-second timer hides the side index bar
 * after three idle ticks.
 */
package pelmezo.mobilemusic.ui.music_lib.friendring;

import android.app.Dialog;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.bean.musiclibgson.DataSendObject;
import pelmezo.mobilemusic.bean.musiclibgson.SearchFriendRingResponse;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.music_lib.adapter.ChoseContactAdapter;
import pelmezo.mobilemusic.ui.permission.BasePermissionSlideFragment;
import pelmezo.mobilemusic.ui.permission.PermissionCallback;
import pelmezo.mobilemusic.ui.view.springview.SpringView;
import pelmezo.mobilemusic.util.RingPreferences;
import pelmezo.mobilemusic.util.Util;

import com.google.gson.Gson;
import com.indexlib.IndexBar.widget.IndexBar;
import com.indexlib.suspension.TitleItemDecoration;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class FriendChoseContactFragment extends BasePermissionSlideFragment {
    private Button cancelBtn;
    private Button okBtn;
    private TextView cmccFriend;
    /**
     * Inflated root kept across onCreateView calls, so a recreated view hierarchy reuses the same
     * widgets.
     */
    private View cacheView = null;
    private ChoseContactAdapter mAdapter;
    private TitleItemDecoration mDecoration;
    private IndexBar mIndexBar;
    private SpringView refreshView = null;
    /**
     * Every contact with a non-empty phone number, in query order; filled from the cache or from
     * the contacts query, and cleared before each fresh query.
     */
    private List<ContactBean> mAllUserDatas = new ArrayList<>();
    /**
     * Displayed subset of mAllUserDatas; the same list instance is given to the adapter and the
     * title decoration, so adding to it here changes what they render.
     */
    private List<ContactBean> mCMCCUserDatas = new ArrayList<>();
    private Dialog dialog;
    /**
     * Set when the first batch request goes out and cleared when loading ends; while set, tapping
     * the title shows a wait toast instead of opening the result page.
     */
    private boolean isReadingData = false;
    /**
     * Idle ticks counted by runnable since the last startTime; reset by stopTime.
     */
    private int count = 0;

    /**
     * Receives messages from the index bar: what 0 shows the bar and restarts the hide timer, what
     * 1 cancels the timer so the bar stays visible; other values do nothing.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isUIAlive(FriendChoseContactFragment.this)) {
                return;
            }
            if (msg.what == 0) {
                startTime();
            } else if (msg.what == 1) {
                stopTime();
            }
        }
    };

    /**
     * Ticks once a second on mHandler; the third tick resets count and hides the index bar, so the
     * bar disappears about three seconds after the last startTime.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count++;
            LogUtil.e("devtag", "run:" + count);
            if (count >= 3) {
                count = 0;
                mIndexBar.setVisibility(View.INVISIBLE);
            } else {
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };
    private LinearLayoutManager layoutManager;
    private android.support.v7.widget.DividerItemDecoration dividerItemDecoration;
    /**
     * Batches sent and batches answered, whether by success or error. Neither is reset, so a
     * refresh counts on from the previous totals, and equality still means every sent batch has an
     * answer.
     */
    private int requestTime = 0;
    private int responseTime = 0;
    /**
     * Lets only the first selection message set the result and finish the activity, so a quick
     * second tap is ignored.
     */
    private boolean isPoping = false;
    /**
     * Handler given to the adapter; a message carrying a ContactBean under "contactBeanObject"
     * becomes the activity result, and the first message finishes the activity even without that
     * key.
     */
    private WeakHandler mChoseHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (!Utils.isUIAlive(FriendChoseContactFragment.this)) {
                return;
            }
            if (!isPoping) {
                isPoping = true;
                Bundle bundle = msg.getData();
                if (bundle != null) {
                    if (bundle.containsKey("contactBeanObject")) {
                        ContactBean mChoseBean = (ContactBean) bundle.getSerializable("contactBeanObject");
                        setResult(mChoseBean);
                    }
                }
                getActivity().finish();
            }
            super.handleMessage(msg);
        }


    };

    /**
     * Shows the loading dialog, reads the filter flag, and wires the back button, the title,
     * pull-to-refresh and the list; then fills the list from the cache or starts the permission,
     * query and batch path.
     */
    @Nullable
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        dialog = MiguDialogUtil.showLoadingTipFullScreen(getActivity(), "正在读取好友信息...", "");
        LinearLayout backImageView = (LinearLayout) rootView.findViewById(R.id.back);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("friends")) {
                String friends = bundle.getString("friends");
            }
        }
        if (bundle != null) {
            // A missing key keeps true, so only ring users are listed unless the caller passes
            // false.
            isOnlyShowCMCCRingUser = bundle.getBoolean("isOnlyShowCMCCRingUser", true);
        }
        TextView titleDiscription = (TextView) rootView.findViewById(R.id.titleDiscription);
        if (isOnlyShowCMCCRingUser) {
            titleDiscription.setText("已自动过滤通讯录中非中国移动彩铃用户");
        } else {
            titleDiscription.setText("已自动过滤通讯录中非中国移动用户");
        }

        RelativeLayout title = (RelativeLayout) rootView.findViewById(R.id.title);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // While batches are outstanding, the tone status of many contacts is not yet set,
                // so the result page would get incomplete data.
                if (isReadingData) {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), "正在读取数据，请稍后");
                } else {
                    DataSendObject sendObject = new DataSendObject();
                    sendObject.setmAllUserDatas(mAllUserDatas);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("allDataKey", sendObject);
                    bundle.putBoolean("isOnlyShowCMCCRingUser", isOnlyShowCMCCRingUser);
                    // Opened for CONTACT_REQUEST_CODE; the contact picked there comes back through
                    // onActivityResult.
                    RingServiceManager.routeToPage(getActivity(),
                            "ring/local/ring/contact-result",
                            "", CONTACT_REQUEST_CODE, false, bundle);
                }
            }
        });

        refreshView = (SpringView) rootView.findViewById(R.id.pull_loadmore_springView);
        refreshView.setType(SpringView.Type.FOLLOW);
        refreshView.setHeader(new SpringViewHeader(getActivity()));
        refreshView.setListener(new SpringView.OnFreshListener() {
                                    @Override
                                    public void onRefresh() {
                                        // Pulling down reruns the permission, query and batch path
                                        // and does not read the cache.
                                        checkContact();
                                    }

                                    @Override
                                    public void onLoadmore() {

                                    }
                                }
        );
        RecyclerView mRecyclerView = (RecyclerView) rootView.findViewById(R.id.ring_friendRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets both lists plus mChoseHandler, through which it reports the tapped
        // contact.
        mAdapter = new ChoseContactAdapter(getContext(), mCMCCUserDatas, mAllUserDatas, mChoseHandler, isOnlyShowCMCCRingUser);
        mRecyclerView.setAdapter(mAdapter);

        mDecoration = new TitleItemDecoration(getContext(), mCMCCUserDatas);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(mDecoration);

        TextView tvSideBarHint = (TextView) rootView.findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) rootView.findViewById(R.id.indexBar);
        // The index bar reports through mHandler (what 0 or 1) to restart or stop the hide timer.
        mIndexBar.setHandler(mHandler);
        mIndexBar.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.bg_friendring_15corner, "skin_bg_friendring_15corner"));
        dialog.show();
        // Cache written by initDatas; an empty string means there is no cache, and parsing is
        // skipped.
        String json = RingPreferences.getString("ContactData", "");
        DataSendObject resultData = null;
        if (!json.equals("")) {
            Gson gson = new Gson();
            resultData = gson.fromJson(json, DataSendObject.class);
        }
        // The cache is used only when both saved lists are non-empty; otherwise the contacts are
        // reloaded.
        if (resultData != null && resultData.getmAllUserDatas() != null && resultData.getmCMCCUserDatas() != null && resultData.getmAllUserDatas().size() > 0 && resultData.getmCMCCUserDatas().size() > 0) {
            mAllUserDatas.addAll(resultData.getmAllUserDatas());
            // The filtered list is rebuilt from all contacts with the current flag instead of
            // being taken from the cache, because the cache was saved under whatever flag the
            // earlier load used.
            List<ContactBean> mTempList = new ArrayList<>();
            if(isOnlyShowCMCCRingUser){
                for(ContactBean mContact:mAllUserDatas){
                    if(mContact.isCMCCRingUser()){
                        mTempList.add(mContact);
                    }
                }
            }else {
                for(ContactBean mContact:mAllUserDatas){
                    if(mContact.isCMCCUser()){
                        mTempList.add(mContact);
                    }
                }
            }
            mCMCCUserDatas.addAll(mTempList);
            // No batch is sent on this path, so the two counters are equal and initDatas also ends
            // loading, dismisses the dialog and rewrites the cache at once.
            initDatas();
        } else {
            checkContact();
        }


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change shows the index bar and restarts its three-second hide
                // timer.
                startTime();
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The index bar selection is updated only when the value read from mDecoration
                // differs from the last one kept in mDecorationTag, so unchanged values cause no
                // repeat call on each scroll step.
                if(!TextUtils.equals(mDecorationTag, mDecoration.b())){
                    mDecorationTag = mDecoration.b();
                    mIndexBar.setCurrentSelected(mDecorationTag);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * A granted permission starts the contacts query; a denial shows a toast and closes the
     * activity.
     */
    private void checkContact() {
        mPermissionUIHandler.requestContactsPermission(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {
                initContact();
            }

            @Override
            public void onPermissionsDenied(int requestCode, boolean shouldShowRequestPermissionRationale) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.refuse_read_contacts);
                getActivity().finish();
            }
        });
    }

    /**
     * Stores the contact under "object" with CONTACT_RESPONSE_CODE; a null contact leaves the
     * result unset. The caller finishes the activity.
     */
    private void setResult(ContactBean mChoseBean) {
        if (mChoseBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", mChoseBean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            getActivity().setResult(CONTACT_RESPONSE_CODE, intent);
        }
    }

    private void startTime() {
        showIndexBar();
        // Removing any pending tick first keeps a single timer; without it, repeated calls would
        // post parallel runnables whose extra ticks reach three sooner.
        stopTime();
        mHandler.postDelayed(runnable, 1000);
    }

    private void stopTime() {
        count = 0;
        mHandler.removeCallbacks(runnable);
    }

    /**
     * 显示侧边栏
     *
     */
    private void showIndexBar() {
        if (!mIndexBar.isShown()) {
            mIndexBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when this screen's window gets focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Request code used to open the result page.
     */
    public static final int CONTACT_REQUEST_CODE = 0x7e;
    /**
     * Result code both expected back from the result page and set on this activity when a contact
     * is chosen.
     */
    public static final int CONTACT_RESPONSE_CODE = 0x7f;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cacheView == null) {
            // Inflated with no parent; the returned view is attached by the fragment machinery,
            // not by this call.
            cacheView = inflater.inflate(R.layout.friend_chose_contact_fragment, null);
        }
        return cacheView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a CONTACT_RESPONSE_CODE result with data from the result page is relayed; any other
        // result goes to the superclass.
        if (requestCode == CONTACT_REQUEST_CODE && resultCode == CONTACT_RESPONSE_CODE && data != null) {
            Bundle mBundle = data.getExtras();
            // Reads the same "object" key that setResult writes, then passes the contact on as
            // this activity's own result.
            if (mBundle.containsKey("object")) {
                ContactBean mChoseBean = (ContactBean) mBundle.getSerializable("object");
                setResult(mChoseBean);
            }
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * True lists ring users only, false lists all China Mobile users; read from the arguments and
     * passed to the adapter.
     */
    private boolean isOnlyShowCMCCRingUser = true;
    /**
     * Last value read from mDecoration while scrolling.
     */
    private String mDecorationTag = "";

    /**
     * Runs after the cache load and after every batch reply, so the list grows as replies arrive.
     * It updates the adapter, index bar and decoration only when the filtered list is non-empty,
     * and finishes loading only once the counters match.
     */
    private void initDatas() {
        LogUtil.e("devtag", mCMCCUserDatas.size()+"");
        if (mCMCCUserDatas.size() > 0) {
            mAdapter.setDatas(mCMCCUserDatas);
            mAdapter.notifyDataSetChanged();
            //indexbar初始化
            mIndexBar.a(false).a(layoutManager).a(mCMCCUserDatas).invalidate();
            mDecoration.a(mCMCCUserDatas);

            // Moves the index selection back to the first entry whenever new data is shown.
            mIndexBar.setCurrentSelected(0);
        }
        // Example: 25 contacts send 3 batches, so requestTime is 3; the first two replies leave
        // responseTime at 1 and 2, and only the third reply ends refreshing, restarts the hide
        // timer, saves and dismisses.
        if (requestTime == responseTime) {
            isReadingData = false;
            refreshView.onFinishFreshAndLoad();
            startTime();
            DataSendObject sendObject = new DataSendObject();
            sendObject.setmAllUserDatas(mAllUserDatas);
            sendObject.setmCMCCUserDatas(mCMCCUserDatas);
            Gson gson = new Gson();
            // Saved under the key onViewCreated reads, so the next visit skips the query unless
            // the filtered list was empty.
            RingPreferences.putString("ContactData", gson.toJson(sendObject));
            dialog.dismiss();
            mAdapter.notifyDataSetChanged();
        }

    }

    private void initContact() {
        // AsyncQueryHandler runs the query off the calling thread and delivers the cursor to
        // onQueryComplete.
        ContactAsyncQueryHandler asyncQueryHandler = new ContactAsyncQueryHandler(getContext().getContentResolver());
        String[] cols = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY};
        // Localized collation on the primary sort key puts names in index order for the index bar
        // and the title decoration.
        String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc";
        // The phone table has one row per number, so a contact with two numbers becomes two
        // entries.
        asyncQueryHandler.startQuery(0, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols, null, null, sortOrder);
    }

    private class ContactAsyncQueryHandler extends AsyncQueryHandler {

        public ContactAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // Drops the result if the fragment's UI is gone before the query ends.
            if (!Utils.isUIAlive(FriendChoseContactFragment.this)) {
                return;
            }
            // Cleared first, so a refresh replaces the lists instead of appending to them.
            mAllUserDatas.clear();
            mCMCCUserDatas.clear();
            if (cursor != null && cursor.getCount() > 0) {
                int indexPhone = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int indexName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int indexPhoto = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
                int indexCationLetters = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
                while (cursor.moveToNext()) {
                    String phoneNumber = cursor.getString(indexPhone);
                    // Rows without a number are skipped, because the server lookup and the later
                    // matching both go by number.
                    if (phoneNumber == null || phoneNumber.equals("")) {
                        continue;
                    }
                    String name = cursor.getString(indexName);
                    String photo = cursor.getString(indexPhoto);
                    String cationLetter = cursor.getString(indexCationLetters);
                    ContactBean contactBean = new ContactBean(name, phoneNumber, photo);
                    mAllUserDatas.add(contactBean);
                }
                // The server check starts only when the cursor had rows; an empty result just
                // closes the dialog.
                checkRingUser();
            } else {
                dialog.dismiss();
            }
            super.onQueryComplete(token, cookie, cursor);
        }
    }

    private void checkRingUser() {
        isReadingData = true;
        // This local count shadows the timer field of the same name and only counts the numbers in
        // the current batch.
        int count = 0;
        StringBuilder builder = null;
        for (ContactBean allUser : mAllUserDatas) {
            if (builder == null) {
                builder = new StringBuilder();
            }
            builder.append(allUser.getPhoneNum());
            builder.append("|");
            count++;
            // Example: 23 contacts give two calls with 10 numbers each and one with 3; substring
            // drops the trailing "|". An exact multiple of ten leaves builder null, so no empty
            // final call is made.
            if (count == 10) {
                getRingUserInfoList(builder.toString().substring(0, builder.toString().length() - 1));
                builder = null;
                count = 0;
            }
        }
        if (mAllUserDatas.size() > 0 && builder != null) {
            getRingUserInfoList(builder.toString().substring(0, builder.toString().length() - 1));
        }
    }

    /**
     * Synchronized so that two replies cannot interleave their updates to the counters and the
     * lists.
     */
    private synchronized void doResult(List<SearchFriendRingResponse.UserInfo> userInfos) {
        responseTime++;
        LogUtil.e("devtag", "responseTime:" + responseTime);
        for (SearchFriendRingResponse.UserInfo userInfo : userInfos) {
            String mobile = userInfo.getMobile();
            for (int i = 0; i < mAllUserDatas.size(); i++) {
                // Exact string match against the numbers as sent. A contact is taken only while
                // its tone status still equals "-1"; with two contacts sharing a number and one
                // reply entry, only the first is updated and added.
                if (mAllUserDatas.get(i).getPhoneNum().equals(mobile)) {
                    if(TextUtils.equals(mAllUserDatas.get(i).getToneStatus(), String.valueOf(-1))){
                        mAllUserDatas.get(i).setToneStatus(userInfo.getToneStatus());
                        if(isOnlyShowCMCCRingUser){
                            if (userInfo.isCMCCRingUser()) {
                                mCMCCUserDatas.add(mAllUserDatas.get(i));
                            }
                        }else {
                            if (userInfo.isCMCCUser()) {
                                mCMCCUserDatas.add(mAllUserDatas.get(i));
                            }
                        }
                        // Stops at the first unmarked match, so one reply entry fills at most one
                        // contact.
                        break;
                    }
                }
            }
        }
        // Called for every reply, even an empty one, so the counters can meet and loading can end.
        initDatas();
    }

    private void getRingUserInfoList(String mobiles) {
        requestTime++;
        LogUtil.e("devtag", "requestTime:" + requestTime);
        ((GetRequest) ((GetRequest) ((GetRequest) NetLoader.get(MiGuURL.getQueryCheckringuser())
                .tag(this)).params("mobiles", mobiles))
                .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication())))
                .execute(new SimpleCallBack<SearchFriendRingResponse>() {

            @Override
            public void onSuccess(SearchFriendRingResponse searchFriendRingResponse) {
                // A null or empty reply becomes an empty list, so the batch is still counted as
                // answered.
                if (searchFriendRingResponse != null && searchFriendRingResponse.getUserInfos() != null
                        && searchFriendRingResponse.getUserInfos().size() > 0) {
                    doResult(searchFriendRingResponse.getUserInfos());
                } else {
                    doResult(new ArrayList<SearchFriendRingResponse.UserInfo>());
                }
            }

            @Override
            public void onError(ApiException e) {
                // A failed batch counts as answered, but loading ends here at once and the error
                // is shown; the cache is not rewritten on this path.
                responseTime++;
                isReadingData = false;
                refreshView.onFinishFreshAndLoad();
                startTime();
                dialog.dismiss();
                LogUtil.e("devtag", "responseTime:" + responseTime);
                Util.toastErrorInfo(e);
            }
        });
    }
}
