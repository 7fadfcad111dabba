/*
 * Filters the contact list received under "allDataKey" as the user types, matching the query
 * against each display name and phone number, and shows the matches through a ContactAdapter. The
 * keyboard is shown once the page finishes showing. It is hidden when the page background is
 * pressed, when the list is touched, or when the adapter sends a message to its handler.
 */
package pelmezo.mobilemusic.ui.music_lib.friendring;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.bean.musiclibgson.DataSendObject;
import pelmezo.mobilemusic.ui.music_lib.adapter.ContactAdapter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.CNPinyin;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchResultFragment extends SlideFragment {

    private View cacheView = null;
    private SkinCustomTitleBar mTitleBar;
    private ContactAdapter mAdapter;
    private EditText searchFriend;
    private RecyclerView mFriendRecyclerView;
    private List<CNPinyin<ContactBean>> mSearchResultDatas = new ArrayList<>();
    /**
     * Taken from the argument object; replaced by an empty list when that object holds no list.
     */
    private List<ContactBean> mAllUserDatas;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            DataSendObject object = (DataSendObject) bundle.getSerializable("allDataKey");
            mAllUserDatas = object.getmAllUserDatas();
            if (mAllUserDatas == null) {
                mAllUserDatas = new ArrayList<>();
            }
        }
        mTitleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
        mTitleBar.setTitleTxt("好友搜索");
        boolean isDefault = TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals("default");
        mTitleBar.setmDividerVisibility(isDefault);
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.friend_result_parent);
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    forceHideKeyBoard();
                }
                // Returning false leaves the touch to normal handling after the keyboard hide is
                // started.
                return false;
            }
        });
        searchFriend = (EditText) view.findViewById(R.id.friend_search_edit);

        mFriendRecyclerView = (RecyclerView) view.findViewById(R.id.ring_friendRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mFriendRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ContactAdapter(getActivity(), mSearchResultDatas);
        // Any message the adapter posts hides the keyboard, but only while the fragment is still
        // alive.
        mAdapter.setmHander(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                //需要判断Fragment是否绑定Activity
                if (Utils.isUIAlive(FriendSearchResultFragment.this)) {
                    forceHideKeyBoard();
                    super.handleMessage(msg);
                }
            }
        });
        mFriendRecyclerView.setAdapter(mAdapter);
        searchFriend.requestFocus();
        searchFriend.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed everywhere, not just at the ends. For example, "138 00"
                // becomes "13800", so numbers typed with spaces still match.
                String searchNumber = s.toString().trim().replace(" ", "");
                mSearchResultDatas.clear();
                // An empty query leaves the results cleared, so the list empties when the field is
                // cleared.
                if (!searchNumber.equals("")) {
                    for (int i = 0, length = mAllUserDatas.size(); i < length; i++) {
                        ContactBean bean = mAllUserDatas.get(i);
                        // Plain substring match: "138" matches both "13800001111" and any name
                        // containing "138". Matching is case-sensitive.
                        if (bean.getDesplayName().contains(searchNumber) || bean.getPhoneNum().contains(searchNumber)) {
                            mSearchResultDatas.add(new CNPinyin<ContactBean>(bean));
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mFriendRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                forceHideKeyBoard();
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.friend_ring_result_fragment, null);
        }
        return cacheView;
    }

    @Override
    public void onDestroyView() {
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void OnShowComplete() {
        super.OnShowComplete();
        //弹出键盘
        KeyBoardUtils.showSoftKeyborad(searchFriend);
    }


    /**
     * Makes the list focusable, including in touch mode, then hides the keyboard from a task on
     * the application's executor.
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
}
