/*
 * Lets the user search a contact list passed in through the fragment arguments and pick one
 * contact, which is returned to the calling activity with result code 127 before the activity
 * finishes. onViewCreated reads the arguments and wires the views, and doSearchJob filters
 * mAllUserDatas into mSearchResultDatas. The adapter and the title decoration hold that same
 * results list, so filling or clearing it in place and then notifying the adapter is how the list
 * refreshes. Scroll events and mHandler messages drive a one-second timer that hides the index
 * bar. A pick arrives as a message on mChoseHandler.
 */
package pelmezo.mobilemusic.ui.music_lib.friendring;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.bean.musiclibgson.DataSendObject;
import pelmezo.mobilemusic.ui.music_lib.adapter.ChoseContactAdapter;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;

import com.indexlib.IndexBar.widget.IndexBar;
import com.indexlib.suspension.TitleItemDecoration;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选择好友搜索界面
 */

public class FriendChoseSearchFragment extends SlideFragment {
    /**
     * Inflated once and then reused, so every later onCreateView call returns the same view tree.
     */
    private View cacheView = null;
    private EditText searchFriend;
    private Button okBtn;
    private Button cancelBtn;

    private RecyclerView mFriendRecyclerView;
    /**
     * Built over mSearchResultDatas itself, not a copy, so doSearchJob must change that list in
     * place for the adapter to see new results.
     */
    private ChoseContactAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The full contact list from the arguments, which every search scans; if the arguments carry a
     * null list it is replaced with an empty one.
     */
    private List<ContactBean> mAllUserDatas;
    private TitleItemDecoration mDecoration;
    /**
     * 索引条
     */
    private IndexBar mIndexBar;
    /**
     * 搜索结果dataList
     */
    private List<ContactBean> mSearchResultDatas = new ArrayList<>();
    /**
     * Counts the one-second ticks since the timer was last restarted; stopTime and the third tick
     * reset it to 0.
     */
    private int count = 0;
    /**
     * Given to the index bar through setHandler: what 0 shows the bar and restarts the hide
     * countdown, what 1 cancels it, and other values do nothing. Messages are ignored once
     * Utils.isUIAlive reports the fragment gone.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Utils.isUIAlive(FriendChoseSearchFragment.this)) {
                if (msg.what == 0) {
                    startTime();
                } else if (msg.what == 1) {
                    stopTime();
                }
            }
        }
    };


    /**
     * Reposts itself every 1000 ms until the third run hides the bar. Example: startTime at t=0
     * leads to runs at 1 s (count 1) and 2 s (count 2), and at 3 s count reaches 3, so the bar is
     * hidden and count goes back to 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            count++;
            LogUtil.e("kaiming", "run:" + count);
            if (count >= 3) {
                count = 0;
                mIndexBar.setVisibility(View.INVISIBLE);
            } else {
                mHandler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Cancels any pending tick and zeroes count before posting, so repeated calls restart the
     * countdown instead of stacking several runnables.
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
     * Passed to the adapter, which reports a pick through it. It reads a ContactBean under
     * "contactBeanObject", returns it, and finishes the activity even when no contact is in the
     * message.
     */
    private WeakHandler mChoseHandler = new WeakHandler() {

        @Override
        public void handleMessage(Message msg) {
            if (Utils.isUIAlive(FriendChoseSearchFragment.this)) {
                Bundle data = msg.getData();
                if (data != null) {
                    if (data.containsKey("contactBeanObject")) {
                        ContactBean contact = (ContactBean) data.getSerializable("contactBeanObject");
                        setResult(contact);
                    }
                }
                getActivity().finish();
                super.handleMessage(msg);
            }

        }

    };
    /**
     * Defaults to true, is overridden from the arguments, and is read only when the adapter is
     * built, so it must be set before that point in onViewCreated.
     */
    private boolean isOnlyShowCMCCRingUser= true;

    /**
     * A null contact sets no result. Otherwise the contact goes under key "object" with code 127,
     * both on the activity and through setReturnResult from the base class.
     */
    private void setResult(ContactBean contact) {
        if (contact != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", contact);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            getActivity().setResult(127, intent);
            setReturnResult(getActivity(), 127, intent);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read first because the contact list and flag feed the adapter
        // constructed further down.
        Bundle arg = getArguments();
        if (arg != null) {//接收参数
            DataSendObject dataSendObject = (DataSendObject) arg.getSerializable("allDataKey");
            isOnlyShowCMCCRingUser = arg.getBoolean("isOnlyShowCMCCRingUser",true);
            mAllUserDatas = dataSendObject.getmAllUserDatas();
            if (mAllUserDatas == null) {
                mAllUserDatas = new ArrayList<>();
            }
        }
        LinearLayout backImg = (LinearLayout) view.findViewById(R.id.back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                getActivity().finish();
            }
        });
        RelativeLayout friend_result_parent = (RelativeLayout) view.findViewById(R.id.friend_result_parent);
        // Returns false so the touch still reaches the views; it only hides the keyboard when a
        // finger goes down.
        friend_result_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    forceHideKeyBoard();
                }
                return false;
            }
        });
        searchFriend = (EditText) view.findViewById(R.id.titleEditText);
        // Turns focus back on, which hideSoftKeyborad switches off.
        searchFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                searchFriend.setFocusable(true);
                searchFriend.setFocusableInTouchMode(true);
            }
        });
        // The key action is not checked, so every Enter key event received runs a search and is
        // consumed. Other keys return false and pass through.
        searchFriend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = true;
                if (v == null && event == null && keyCode == KeyEvent.KEYCODE_ENTER) {
                    doSearchJob();
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {//按下的如果是回车键
                    doSearchJob();
                } else {
                    flag = false;
                }
                return flag;
            }
        });
        mFriendRecyclerView = (RecyclerView) view.findViewById(R.id.ring_friendRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFriendRecyclerView.setLayoutManager(layoutManager);
        // Receives the results list, the full list, the pick handler and the flag; the results
        // list starts empty until a search runs.
        mAdapter = new ChoseContactAdapter(getContext(), mSearchResultDatas, mAllUserDatas, mChoseHandler, isOnlyShowCMCCRingUser);
        mFriendRecyclerView.setAdapter(mAdapter);
        // Shares the same results list as the adapter.
        mDecoration = new TitleItemDecoration(getContext(), mSearchResultDatas);
        //如果add两个，那么按照先后顺序，依次渲染。
        mFriendRecyclerView.addItemDecoration(mDecoration);
        // 1 = vertical divider
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        mFriendRecyclerView.addItemDecoration(decoration);
        mIndexBar = (IndexBar) view.findViewById(R.id.indexBar);
        mIndexBar.setHandler(mHandler);
        mFriendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Every scroll-state change, including settling to idle, shows the bar and
                // restarts the countdown, so it hides about three seconds after the last change.
                startTime();
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        ImageView img = (ImageView) view.findViewById(R.id.title_content_delete);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                // Clearing the text also empties the results so the list goes blank at once; the
                // index bar and decoration keep their last setup.
                searchFriend.setText("");
                mSearchResultDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
        TextView searctTxt = (TextView) view.findViewById(R.id.title_search);
        searctTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);

                doSearchJob();
            }
        });
        searchFriend.requestFocus();

        mFriendRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    forceHideKeyBoard();
                }

                return false;
            }
        });
        // Showing the keyboard is delayed 300 ms on the main thread, after the focus request
        // above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyborad();
            }
        }, 300);
    }

    /**
     * Trims the keyword, and an empty keyword just clears the results. The match is a
     * case-sensitive substring test on the display name, then on the phone number only when the
     * name fails, so a contact is never added twice. Example: "138" adds a contact whose number is
     * 13800000000 even if the name lacks "138".
     */
    private void doSearchJob() {
        MiguProgressDialogUtil.getInstance().show(getActivity());
        String keyword = searchFriend.getText().toString().trim();
        mSearchResultDatas.clear();
        if (!keyword.equals("")) {
            for (ContactBean phoneFriendBean : mAllUserDatas) {
                if (phoneFriendBean.getDesplayName().contains(keyword)) {

                    mSearchResultDatas.add(phoneFriendBean);
                } else {
                    if (phoneFriendBean.getPhoneNum().contains(keyword)) {//如果名字中找不到，则看手机号中有没有，有则展示。
                        mSearchResultDatas.add(phoneFriendBean);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // Runs after the adapter update; an empty result skips it, leaving the index bar and
        // decoration as the previous search set them.
        initDatas();
        MiguProgressDialogUtil.getInstance().dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window for the keyboard instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and only on the first call.
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.friend_chose_search_fragment, null);
        }
        return cacheView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Focus is set on the calling thread, while the keyboard call is submitted to the
     * application's executor service.
     */
    private void showSoftKeyborad() {
        searchFriend.setFocusable(true);
        searchFriend.requestFocus();
        searchFriend.setFocusableInTouchMode(true);
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showSoftKeyborad(searchFriend);
            }
        });
    }

    /**
     * Drops focusability from the search box; its click listener restores it.
     */
    private void hideSoftKeyborad() {
        searchFriend.setFocusable(false);
        searchFriend.setFocusableInTouchMode(false);
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideSoftKeyborad(searchFriend);
            }
        });
    }

    /**
     * Passes the current non-empty results, together with the layout manager, to the index bar and
     * to the title decoration.
     */
    private void initDatas() {
        if (mSearchResultDatas.size() > 0) {


            mIndexBar.a(false)
                    .a(layoutManager)//设置RecyclerView的LayoutManager
                    .a(mSearchResultDatas)
                    .invalidate();

            mDecoration.a(mSearchResultDatas);
        }
    }

    /**
     * Making the list focusable lets focus leave the search box; hiding the keyboard runs on the
     * application's executor service.
     */
    private void forceHideKeyBoard() {
        mFriendRecyclerView.setFocusable(true);
        mFriendRecyclerView.setFocusableInTouchMode(true);
        BaseApplication.getApplication().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.forceHideKeyBoard(getActivity());
            }
        });
    }

    @Override
    public void OnShowComplete() {
        super.OnShowComplete();
    }
}
