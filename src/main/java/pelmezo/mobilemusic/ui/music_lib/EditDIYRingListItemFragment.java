/*
 * Shows a selectable list of DIY ringtones and deletes the chosen ones, either as local files or
 * through a server delete request. Its arguments say which kind of list it is and supply the
 * items, and OnShowComplete reads them after the views exist. Taps on rows and the select-all
 * title button update the shared deleteListItems selection, and changeStatus then redraws the
 * rows, the delete button and the title count. The delete button opens a confirmation dialog that
 * calls deleteAll. That method removes the chosen rings, prunes listItems through refreshData,
 * clears the selection and posts an RxBus event.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.DeleteDITRingItem;
import pelmezo.mobilemusic.bean.musiclibgson.RBTSongItem;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.MiguSharedPreferences;
import pelmezo.mobilemusic.util.Util;

import com.google.gson.Gson;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.entity.BaseVO;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewHolder;
import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewItemClickListener;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as its own row-click listener, so the adapter's holders report taps back to onItemClick.
 */
public class EditDIYRingListItemFragment extends SlideFragment implements RecyclerViewItemClickListener {
    private SkinCustomTitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Rows shown by the adapter, taken from the arguments. It is null until OnShowComplete runs,
     * and refreshData, changeStatus and onItemClick all index or size it.
     */
    private List<RBTSongItem> listItems;
    /**
     * Current selection. Membership uses List.contains, so the item class's equals decides whether
     * a row counts as selected. It is set to null in onDestroy.
     */
    private List<RBTSongItem> deleteListItems = new ArrayList<RBTSongItem>();
    private ImageView mImgDelete;
    private TextView mTvDelete;
    private EmptyLayout emptyView;
    /**
     * Chooses how rings are deleted and matched: by local file path when true, or by server
     * content id when false.
     */
    private boolean isLocalRing;
    /**
     * Confirmation dialog, built on the first delete click and reused on later clicks.
     */
    private Dialog commonAlertDialg;
    private LinearLayout llTips;

    /**
     * Releases what the fragment holds. It undoes the RxBus registration from onCreate, drops the
     * selection and dismisses any open dialog before clearing the view references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().destroy(this);
        if (deleteListItems != null) {
            deleteListItems.clear();
            deleteListItems = null;
        }
        if (commonAlertDialg != null) {
            commonAlertDialg.dismiss();
            commonAlertDialg = null;
        }
        mOnClickListener = null;
        adapter = null;
        mRecyclerView = null;
        if (mTitleBar != null) {
            mTitleBar.release();
            mTitleBar = null;
        }
    }

    /**
     * Static factory; the bundle must carry the ring list and the local flag that OnShowComplete
     * reads.
     */
    public static EditDIYRingListItemFragment newInstance(Bundle bundle) {
        EditDIYRingListItemFragment deleteDIYRingListItemFragment = new EditDIYRingListItemFragment();
        deleteDIYRingListItemFragment.setArguments(bundle);
        return deleteDIYRingListItemFragment;
    }

    /**
     * Picks the wording of the server-delete success toast and is reset to false after each
     * success.
     */
    private boolean hasAudit = false;

    /**
     * Gson target for the server delete reply, which carries a list of strings beside the BaseVO
     * fields.
     */
    public class DelDiyRingResponse extends BaseVO implements Serializable {
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }

    /**
     * Does nothing when nothing is selected. The local branch finishes synchronously, while the
     * server branch updates the list only in the request's success callback.
     */
    private void deleteAll() {
        if (deleteListItems == null || deleteListItems.isEmpty()) return;

        if (isLocalRing) {
            // Missing files are skipped. The success toast and list refresh follow whatever each
            // File.delete returned.
            for (RBTSongItem deleteItem : deleteListItems) {//delete

                File file = new File(deleteItem.getDiyLocalPath());
                if (file.exists()) {
                    file.delete();
                }

            }
            MiguToast.showSuccessNotice(BaseApplication.getApplication(), "删除成功");
            // refreshData must run before the selection is cleared, because it uses the selection
            // to decide which rows to drop.
            refreshData();
            deleteListItems.clear();//clear
            changeStatus();
            // Posts event 339 with "1" for a local deletion. The server path posts the same code
            // with "0".
            RxBus.getInstance().post(339L, "1");//通知更改 标记删除了本地彩铃
        } else {
            // Without a network, it returns while keeping the selection, so the user can retry.
            if (!NetUtil.networkAvailable()) {
                MiguToast.showFailNotice(BaseApplication.getApplication(), R.string.net_error);

                return;
            }

            List<DeleteDITRingItem> items = new ArrayList<>();
            for (RBTSongItem item : deleteListItems) {
                String id;
                int idType;
                // An item with an empty transaction id and content id "600" becomes {id "600",
                // idType 1}. One with transaction id "T9" becomes {id "T9", idType 2}.
                if (TextUtils.isEmpty(item.getTransactionId())) {  //没有交易id的时候  idType为1 值为songid
                    id = item.getContentId();
                    idType = 1;
                } else {   //有交易id的时候  idType为 2 值为交易id
                    id = item.getTransactionId();
                    idType = 2;
                }
                DeleteDITRingItem deleteItem = new DeleteDITRingItem();
                deleteItem.setId(id);
                deleteItem.setIdType(idType);
                items.add(deleteItem);
            }
            String jsonStr = new Gson().toJson(items);
            // The Gson array of id/idType objects is sent as the JSON body of an HTTP DELETE.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

            NetLoader.delete(MiGuURL.getDeleteRingdiylist())
                    .requestBody(requestBody)
                    .addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication()))
                    .addDataModule(DelDiyRingResponse.class)
                    .execute(new SimpleCallBack<DelDiyRingResponse>() {
                        @Override
                        public void onStart() {
                            if (getActivity() == null || !getActivity().isFinishing()) {
                                MiguProgressDialogUtil.getInstance().show(getActivity());
                            }
                        }

                        @Override
                        public void onFinished(boolean isFinished) {
                            MiguProgressDialogUtil.getInstance().dismiss();
                        }

                        @Override
                        public void onSuccess(DelDiyRingResponse delDiyRingResponse) {
                            // The list and views are changed on the UI thread, and only while the
                            // fragment still has an activity. Otherwise the selection stays as it
                            // was.
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MiguProgressDialogUtil.getInstance().dismiss();
                                            if (hasAudit) {
                                                MiguToast.showSuccessNotice(BaseApplication.getApplication(), "正在审核中的彩铃暂时无法删除，其他彩铃已删除成功");
                                            } else {
                                                MiguToast.showSuccessNotice(BaseApplication.getApplication(), "删除成功");
                                            }
                                            refreshData();
                                            // Cleared after refreshData for the same reason as in
                                            // the local branch.
                                            deleteListItems.clear();//clear
                                            hasAudit = false;
                                            changeStatus();
                                            RxBus.getInstance().post(339L, "0");
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On failure, the list and the selection are left unchanged.
                            MiguProgressDialogUtil.getInstance().dismiss();
                            MiguToast.showFailNotice("删除失败");
                        }
                    });
        }
    }

    /**
     * Shared click handler for the bottom delete button and the title bar's right text.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UEMAgent.onClick(v);
            int id = v.getId();
            if (id == R.id.delete) {
                // Closes a dialog that is already showing before the checks below, so a click with
                // nothing selected leaves no dialog open.
                if (commonAlertDialg != null && commonAlertDialg.isShowing()) {
                    commonAlertDialg.dismiss();
                }

                if (deleteListItems == null || deleteListItems.isEmpty()) {
                    MiguToast.showNomalNotice(BaseApplication.getApplication(), BaseApplication.getApplication().getString(R.string.empty_ringlist));
                    return;
                }
                // The dialog is built once. Its confirm button dismisses it and calls deleteAll,
                // and later clicks only show it again.
                if (commonAlertDialg == null) {
                    commonAlertDialg = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), "删除彩铃",
                            isLocalRing ? "确认删除选中的彩铃？" : "确认删除选中的彩铃？", null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UEMAgent.onClick(v);
                                    commonAlertDialg.dismiss();
                                    deleteAll();
                                }
                            }, null, null);

                } else {
                    commonAlertDialg.show();
                }

            } else if (id == com.zendarel.design.R.id.custom_title_right_rl) {
                // Toggles select-all. If not every row is selected, it adds the missing ones; if
                // the counts already match, it clears the selection. A null row ends the method
                // before changeStatus.
                if (deleteListItems.size() != listItems.size()) {
                    for (int i = 0; i < listItems.size(); i++) {
                        RBTSongItem item = listItems.get(i);
                        if (item == null) return;
                        if (!deleteListItems.contains(item)) {
                            deleteListItems.add(item);
                        }
                    }
                } else {
                    if (deleteListItems != null) {
                        deleteListItems.clear();
                    }
                }
                changeStatus();

            }
        }
    };

    /**
     * Drops from listItems every row that matches a selected item, then shows either the list or
     * empty type 3.
     */
    public void refreshData() {

        // With no data, it only shows the empty view and skips the adapter.
        if (listItems == null || deleteListItems == null) {
            showEmpty(3);
            return;
        }

        for (int i = 0; i < deleteListItems.size(); i++) {
            RBTSongItem deleteItem = deleteListItems.get(i);

            // Selected items that are already gone from the list are skipped. Removal then
            // compares keys, not identity.
            if (!listItems.contains(deleteItem)) continue;

            Iterator<RBTSongItem> iterator = listItems.iterator();
            while (iterator.hasNext()) {
                RBTSongItem next = iterator.next();
                // Every row that shares the key is removed. For example, two rows with content id
                // "600" both go when one of them is selected.
                if (isLocalRing) {
                    if (TextUtils.equals(deleteItem.getDiyLocalPath(), next.getDiyLocalPath())) {
                        iterator.remove();
                    }
                } else {
                    if (TextUtils.equals(deleteItem.getContentId(), next.getContentId())) {
                        iterator.remove();
                    }
                }
            }
        }


        showEmpty(listItems.size() > 0 ? -1 : 3);
        adapter.notifyDataSetChanged();

    }


    /**
     * A positive errorType hides the list and shows the empty layout with that type. Zero or a
     * negative value shows the list.
     */
    private void showEmpty(int errorType) {

        mRecyclerView.setVisibility(errorType > 0 ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(errorType > 0 ? View.VISIBLE : View.GONE);

        if (errorType > 0) {
            emptyView.setErrorType(errorType);
        }

    }

    /**
     * Builds the title bar, list and delete button, but with no data yet. Rows appear once
     * OnShowComplete fills listItems.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTitleBar = (SkinCustomTitleBar) view.findViewById(R.id.skin_custom_bar);
        mTitleBar.setTitleTxt("音频DIY管理");
        String skinName = MiguSharedPreferences.getPureSkinUseName();
        // The title divider is shown only when the stored skin name is exactly "default".
        mTitleBar.setmDividerVisibility(TextUtils.isEmpty(skinName) ? false : skinName.equals("default"));
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                Util.popupFramgmet(getContext());
            }
        });

        mTitleBar.setRightTxtVisibility(true);
        mTitleBar.setRightTxt("全选");
        // The right-hand title text is the select-all toggle handled in mOnClickListener.
        mTitleBar.setRightTxtOnClickListener(mOnClickListener);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mImgDelete = (ImageView) view.findViewById(R.id.img_delete);
        mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        llTips = (LinearLayout) view.findViewById(R.id.ll_tips);

        emptyView = (EmptyLayout) view.findViewById(R.id.video_ring_empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyRecyclerViewAdapter(getContext(), this);
        mRecyclerView.setAdapter(adapter);
        showEmpty(-1);//show list
        view.findViewById(R.id.delete).setOnClickListener(mOnClickListener);
        adapter.notifyDataSetChanged();
        // Must run before changeStatus is first called, because it fills the icons and colours
        // used there.
        skinChange();
    }
    /**
     * Skin-tinted delete icons and text colours for the enabled (something selected) and disabled
     * states.
     */
    private Drawable icon_delete,icon_delete_co_g;
    private int skin_MGTitleColor, skin_MGDisableColor;
    private void skinChange() {
        icon_delete = SkinChangeUtil.transform(getContext(), R.drawable.icon_delete, "skin_MGTitleColor");
        icon_delete_co_g = SkinChangeUtil.transform(getContext(), R.drawable.icon_delete_co_g, "skin_MGDisableColor");

        skin_MGTitleColor = SkinChangeUtil.getSkinColor(getContext(), "skin_MGTitleColor");
        skin_MGDisableColor = SkinChangeUtil.getSkinColor(getContext(), "skin_MGDisableColor");
    }

    /**
     * Flips the tapped row's selection. When deselecting, it removes every selected entry whose
     * path or content id matches the row.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        RBTSongItem item = listItems.get(position);
        if (item == null)
            return;
        if (deleteListItems.contains(item)) {
            Iterator<RBTSongItem> iterator = deleteListItems.iterator();
            while (iterator.hasNext()) {
                RBTSongItem next = iterator.next();
                if (isLocalRing) {
                    if (TextUtils.equals(item.getDiyLocalPath(), next.getDiyLocalPath())) {
                        iterator.remove();
                    }
                } else {
                    if (TextUtils.equals(item.getContentId(), next.getContentId())) {
                        iterator.remove();
                    }
                }
            }
        } else {
            deleteListItems.add(item);
        }
        changeStatus();
    }

    /**
     * Brings the row checks, the delete button and the title in line with the selection. It needs
     * listItems and the skin values to be set.
     */
    private void changeStatus() {
        adapter.notifyDataSetChanged();
        if (deleteListItems.size() > 0) {
            mImgDelete.setImageDrawable(icon_delete);
            mTvDelete.setTextColor(skin_MGTitleColor);

        } else {
            mImgDelete.setImageDrawable(icon_delete_co_g);
            mTvDelete.setTextColor(skin_MGDisableColor);
        }
        // The title changes from the fixed heading to a selected-count line, for example 3
        // selected rings.
        mTitleBar.setTitleTxt("已选" + deleteListItems.size() + "首");
        // The right text offers deselect-all only when the counts match. For example, 5 rows with
        // 5 selected show it, and 5 rows with 4 selected show select-all.
        if (listItems.size() == deleteListItems.size()) {
            mTitleBar.setRightTxt("全不选");
        } else {
            mTitleBar.setRightTxt("全选");
        }
    }

    /**
     * Reads listItems and deleteListItems from the outer fragment, so data changes appear only
     * after notifyDataSetChanged.
     */
    class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private RecyclerViewItemClickListener mListener;
        private Context context;
        private final Drawable icon_radio_g, my_diy_video_ring_manager_selector;

        public MyRecyclerViewAdapter(Context context, RecyclerViewItemClickListener listener) {
            this.context = context;
            mListener = listener;
            // The unchecked and checked indicator drawables are tinted once per adapter from skin
            // colours.
            icon_radio_g = SkinChangeUtil.transform(context, R.drawable.icon_radio_g, "skin_MGLightTextColor");
            my_diy_video_ring_manager_selector = SkinChangeUtil.transform(context, R.drawable.my_diy_video_ring_manager_selector, "skin_color_app_theme");

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = View.inflate(context, R.layout.edit_diy_ring_list_item, null);
            return new MyViewHolder(inflate, mListener);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            UEMAgent.addRecyclerViewClick(holder);
            RBTSongItem item = listItems.get(position);
            // The divider is hidden on the first row only. This runs before the null check, so
            // even a null row gets the right divider.
            if (position == 0) {
                holder.m_line.setVisibility(View.INVISIBLE);
            } else {
                holder.m_line.setVisibility(View.VISIBLE);
            }
            if (item == null)
                return;
            // The subtitle uses the singer, then the owner, then the signed-in user's nickname.
            if (!StringUtils.isEmpty(item.getSinger())) {
                holder.musicNum.setText(item.getSinger());
            } else if (!StringUtils.isEmpty(item.getOwner())) {
                holder.musicNum.setText(item.getOwner());
            } else {
                    holder.musicNum.setText(UserServiceManager.getNickName());
            }
            holder.mTvTltle.setText(item.getSongName());
            // The check state comes from list membership, so toggling needs a rebind through
            // changeStatus to show.
            if (deleteListItems.contains(item)) {
                holder.check.setImageDrawable(my_diy_video_ring_manager_selector);
            } else {
                holder.check.setImageDrawable(icon_radio_g);
            }
        }

        @Override
        public int getItemCount() {
            return listItems == null ? 0 : listItems.size();
        }
    }

    /**
     * Holds the row views and forwards clicks to the listener given by the adapter, which is the
     * fragment.
     */
    class MyViewHolder extends RecyclerViewHolder implements View.OnClickListener {

        public ImageView check;
        public TextView musicNum, mTvTltle;
        /**
         * 分割线
         */
        public View m_line;
        private RecyclerViewItemClickListener mListener;

        public MyViewHolder(View itemView, RecyclerViewItemClickListener itemClickListener) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            check = (ImageView) itemView.findViewById(R.id.check);
            musicNum = (TextView) itemView.findViewById(R.id.iv_music_num);
            mTvTltle = (TextView) itemView.findViewById(R.id.tv_tltle);
            m_line = itemView.findViewById(R.id.m_line);
            mListener = itemClickListener;

        }

        @Override
        public void onClick(View view) {
            UEMAgent.onClick(view);
            if (mListener != null) {
                // The position reported here is used directly as an index into listItems in
                // onItemClick.
                mListener.onItemClick(view, getPosition());
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.edit_diy_crbt_list_fragment, null);
    }

    /**
     * Loads the data once the slide-in has finished. It reads the local flag, shows the tips bar
     * only for server rings, and takes the list from the arguments.
     */
    @Override
    public void OnShowComplete() {
        super.OnShowComplete();
        isLocalRing = getArguments().getBoolean("isLocalDIYRings");
        if (!isLocalRing) {
            llTips.setVisibility(View.VISIBLE);
        }
        listItems = new ArrayList<RBTSongItem>();
        listItems = (ArrayList<RBTSongItem>) getArguments().getSerializable(
                BizzSettingParameter.BUNDLE_DIY_RINGS);
        if (listItems != null && !listItems.isEmpty()) {
            // Rows with status "1" are removed. The i-- keeps the index on the element that moved
            // into the freed slot. For example, with [A(status 1), B], A is removed, i goes to -1
            // and then to 0, and B is checked next.
            for (int i = 0; i < listItems.size(); i++) {
                if (TextUtils.equals(listItems.get(i).getStatus(), "1")) {
                    listItems.remove(i);
                    i--;
                }
            }
        }
        // The adapter exists only after onViewCreated, so the refresh is skipped if this runs
        // earlier.
        if (adapter != null) {
            showEmpty(listItems != null && listItems.size() > 0 ? -1 : 3);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers with RxBus here. onDestroy unregisters it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(this);
        getActivity();
    }
}
