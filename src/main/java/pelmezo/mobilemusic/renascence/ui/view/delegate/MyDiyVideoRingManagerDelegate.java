/*
 * Drives a management screen for the user's DIY video ring items, where entries can be
 * multi-selected and deleted. The presenter pushes loaded data into showView, which filters the
 * data, collects the eligible items into the list field and binds them to the adapter. The adapter
 * reports each checkbox change back through changeCheckNum, which keeps the title count, the
 * select-all toggle text and the delete button colours in step. The delete bar joins the checked
 * items into one string and, after a confirmation dialog, hands it to the presenter. setPresenter
 * starts the first load.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.MyDiyVideoRingManagerAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyDiyVideoRingPresenter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;

import com.zendarel.android.util.DisplayUtil;
import com.zendarel.bizz.entity.UIMyVideoRingContentEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.R2;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.Iterator;

public class MyDiyVideoRingManagerDelegate extends FragmentUIContainerDelegate implements MyDiyVideoRingConstruct.ManagerCheckBoxListener , MyDiyVideoRingConstruct.View{

    /**
     * Assigned by MyDiyVideoRingManagerDelegate_ViewBinding from the inflated layout and set back
     * to null by its unbind.
     */
    @BindView(R2.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;
    @BindView(R2.id.my_diy_video_ring_empty)
    EmptyLayout empty;
    @BindView(R2.id.my_diy_video_ring_recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.my_diy_video_ring_tips)
    RelativeLayout tipsManager;
    @BindView(R2.id.my_diy_video_ring_tips_tv)
    TextView tipsText;
    @BindView(R2.id.my_diy_video_ring_tips_iv)
    ImageView tipsImageView;
    @BindView(R2.id.my_diy_video_ring_delete_rl)
    RelativeLayout delete;
    @BindView(R2.id.my_diy_video_ring_delete_rl_iv)
    ImageView deleteIV;
    @BindView(R2.id.my_diy_video_ring_delete_rl_tv)
    TextView deleteTV;

    @BindView(R2.id.my_diy_video_ring_include_ly)
    RelativeLayout tipsAllRL;

    /**
     * Records whether every item is checked; the title-bar toggle reads it to choose between
     * selecting and clearing all, and changeCheckNum rewrites it after each checkbox change.
     */
    private boolean isAllCheck;
    /**
     * Created on the first showFullLoading and reused after that.
     */
    private Dialog fullLoadingDialog;
    private Dialog dialog;
    /**
     * Skin-tinted delete icons and colours are resolved once in initWidget; the title-colour pair
     * marks the delete button as active and the disable-colour pair marks it as inactive.
     */
    private Drawable icon_delete;
    private Drawable icon_delete_co_g;
    private int skin_MGTitleColor;
    private int skin_MGDisableColor;
    private int skin_MGLightTextColor;
    /**
     * Holds the items shown in the manager and is rebuilt on every showView; this instance is the
     * one handed to the adapter when the adapter is first created.
     */
    private ArrayList<UIMyVideoRingContentEntity> list;

    private MyDiyVideoRingManagerAdapter adapter;
    private MyDiyVideoRingPresenter mPresenter;
    /**
     * A value of 1 makes filterTransFormData drop entries with status 1, 2 or 3 before display;
     * any other value set through setType keeps them.
     */
    private int dataType = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.my_diy_video_ring_view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTitleBar.setVisibility(View.VISIBLE);
        // The title formats the number of checked items, and it starts at 0 because nothing is
        // selected yet.
        mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_big_title, 0));
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Hands result code 2271 back to the calling activity before closing.
                getActivity().setResult(2271);
                getActivity().finish();
            }
        });

        icon_delete = SkinChangeUtil.transform(getActivity(), R.drawable.icon_delete, "skin_MGTitleColor");
        icon_delete_co_g = SkinChangeUtil.transform(getActivity(), R.drawable.icon_delete_co_g, "skin_MGDisableColor");
        skin_MGTitleColor = SkinChangeUtil.getSkinColor(getActivity(),"skin_MGTitleColor");
        skin_MGDisableColor = SkinChangeUtil.getSkinColor(getActivity(),"skin_MGDisableColor");
        skin_MGLightTextColor = SkinChangeUtil.getSkinColor(getActivity(),"skin_MGLightTextColor");
        mTitleBar.setRightTxt("全选");
        mTitleBar.setRightTxtVisibility(true);
        mTitleBar.setRightTxtOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                // Does nothing until showView has created the adapter and loaded at least one
                // item.
                if(adapter == null){
                    return;
                }
                if(list == null || list.isEmpty()){
                    return;
                }
                // When not everything is checked, this checks all items, switches the label to
                // "deselect all", activates the delete button and shows the full item count.
                // Otherwise it unchecks all items and returns to the "select all" state with a
                // count of 0.
                if(!isAllCheck){
                    isAllCheck = true;
                    if(adapter != null){
                        adapter.setAllCheck(true);
                    }
                    mTitleBar.setRightTxt("全不选");

                    deleteTV.setTextColor(skin_MGTitleColor);
                    deleteIV.setBackground(icon_delete);
                    mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_big_title, adapter.getAdapterList().size()));


                }else{
                    isAllCheck = false;
                    if(adapter != null){
                        adapter.setAllCheck(false);
                    }
                    mTitleBar.setRightTxt("全选");
                    deleteTV.setTextColor(skin_MGDisableColor);
                    deleteIV.setBackground(icon_delete_co_g);
                    mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_big_title, 0));
                }
            }
        });
        // The tips bar is shown as a single centred line of text; its icon and the included layout
        // are hidden.
        tipsManager.setBackgroundColor(Color.WHITE);
        tipsManager.setGravity(Gravity.CENTER);
        tipsText.setTextColor(skin_MGLightTextColor);
        tipsText.setText(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_top_tips));
        tipsImageView.setVisibility(View.GONE);
        tipsAllRL.setVisibility(View.GONE);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                deleteCheckRing();
            }
        });

        // Adds 1.5dp above and below each item, so neighbouring rows are separated by twice that;
        // at a density of 2.0 this is about 3px per side, or about 6px between rows.
        ManagerItemDecoration managerItemDecoration = new ManagerItemDecoration(1.5f);
        recyclerView.addItemDecoration(managerItemDecoration);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Turns off item animations so that toggling checks and notifyDataSetChanged redraw rows
        // at once instead of cross-fading them.
        closeDefaultAnimator(recyclerView);

        // Created after all widgets are set up; showView clears and refills this instance rather
        // than replacing it.
        list = new ArrayList<>();
    }

    @Override
    public void setTabTitleNum(int position, int dataSize) {

    }

    @Override
    public void showView(UIMyVideoRingParentEntity data) {
        // Every data arrival first restores the list layout; the empty branches below switch back
        // to the empty view.
        empty.setVisibility(View.GONE);
        tipsManager.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);
        // Emptied before refilling so that items from a previous load do not remain.
        if(list != null && !list.isEmpty()){
            list.clear();
        }
        // Filtering edits data's own content list in place, so the check below sees the list after
        // removal.
        filterTransFormData(data);
        if(data.getContentList() != null && !data.getContentList().isEmpty()){
            clearOtherItem(data.getContentList());
            // The adapter is built only once, on the first load that yields items; a load with no
            // eligible items shows empty type 3 instead.
            if(adapter == null){
                if(list == null || list.isEmpty()){
                    showEmptyView(3);
                }else {
                    adapter = new MyDiyVideoRingManagerAdapter(getActivity(), list, this);
                    recyclerView.setAdapter(adapter);
                    adapter.setAllCheck(false);
                }
            }else{
                if(list == null || list.isEmpty()){
                    showEmptyView(3);
                }else{
                    // On later loads the selection UI is reset to nothing checked, which matches
                    // the setAllCheck(false) call that follows.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTitleBar.setRightTxt("全选");
                            deleteTV.setTextColor(skin_MGDisableColor);
                            deleteIV.setBackground(icon_delete_co_g);
                            mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_big_title, 0));
                        }
                    });
                    adapter.setAllCheck(false);
                }
            }
        }else{
            showEmptyView(3);
        }

        // Refreshes the rows whether the adapter was just built or reused.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uploadVideoRing() {

    }

    @Override
    public void goBackView() {
        // Reloads through the presenter with loadData(true), unlike the no-argument loadData used
        // by setPresenter.
        mPresenter.loadData(true);
    }

    @Override
    public void showFullLoading() {
        // Built lazily, and the isShowing check stops repeated calls from showing it twice.
        if (fullLoadingDialog == null) {
            fullLoadingDialog = MiguDialogUtil.showLoadingTipFullScreen(getActivity(), "刷新中...", "");
        }
        if (!fullLoadingDialog.isShowing()) {
            fullLoadingDialog.show();
        }
    }

    @Override
    public void hideFullLoading() {
        // Does nothing if showFullLoading has never run.
        if (fullLoadingDialog != null) {
            fullLoadingDialog.dismiss();
        }
    }

    /**
     * When dataType is 1, removes in place every entry whose status is "1", "2" or "3"; for
     * example, statuses ["0", "2", "4"] leave ["0", "4"]. Removing through the iterator avoids the
     * ConcurrentModificationException that a removal inside a for-each loop would raise.
     */
    private void filterTransFormData(UIMyVideoRingParentEntity data){
        if(data == null){
            return;
        }
        if(dataType == 1){
            ArrayList<UIMyVideoRingContentEntity> entityArrayList = data.getContentList();

            Iterator<UIMyVideoRingContentEntity> iterator = entityArrayList.iterator();

            while(iterator.hasNext()){
                UIMyVideoRingContentEntity uiMyVideoRingContentEntity = iterator.next();
                if(TextUtils.equals(uiMyVideoRingContentEntity.getStatus(), "1")
                        || TextUtils.equals(uiMyVideoRingContentEntity.getStatus(), "2")
                        || TextUtils.equals(uiMyVideoRingContentEntity.getStatus(), "3")){
                    iterator.remove();
                }
            }
            data.setContentList(entityArrayList);
        }
    }

    /**
     * Copies into the field list only items of view type 1 that have a non-empty status; the
     * parameter shadows the field, which is why this.list is used. Items whose status is not "1"
     * are reset to unchecked with setHide(false), and status "1" items keep their flag; after the
     * dataType-1 filter, no status "1" items can remain.
     */
    private void clearOtherItem(ArrayList<UIMyVideoRingContentEntity> list){
        if(list == null || list.isEmpty()){
            return;
        }
        for(UIMyVideoRingContentEntity model : list){
            if(model.getItemViewType() == 1){
                if(!TextUtils.isEmpty(model.getStatus())){
                    if(!TextUtils.equals(model.getStatus(), "1")){
                        model.setHide(false);
                    }
                    this.list.add(model);
                }

            }
        }
    }

    /**
     * Builds one string from the checked items (isHide() true). An item with a content id adds the
     * id plus '|', and an item without an id but with an .mp4 play URL adds the URL plus ','. A
     * checked item with neither is skipped and not counted. For example, with ids a and b checked
     * the string is "a|b|". The dialog opens only if at least one item qualified.
     */
    private void deleteCheckRing(){
        StringBuilder stringBuilder = new StringBuilder();
        int checkNum = 0;
        if(adapter == null){
            return;
        }
        ArrayList<UIMyVideoRingContentEntity> list = adapter.getAdapterList();
        if(list != null && !list.isEmpty()){
            for(int i = 0 ; i < list.size() ; i++){
                if(list.get(i).isHide() && !TextUtils.isEmpty(list.get(i).getContentId())){
                    checkNum ++;
                    stringBuilder.append(list.get(i).getContentId());
                    stringBuilder.append("|");
                }else if(list.get(i).isHide() && !TextUtils.isEmpty(list.get(i).getPlayUrl()) && list.get(i).getPlayUrl().endsWith(".mp4")){
                    checkNum ++;
                    stringBuilder.append(list.get(i).getPlayUrl());
                    stringBuilder.append(",");
                }
            }
        }
        if(checkNum > 0){
            showDeleteDialog(stringBuilder);
        }
    }

    /**
     * The confirm handler passes the string without its last character, which drops the trailing
     * separator, so "a|b|" becomes "a|b". The caller's checkNum > 0 check keeps the builder
     * non-empty, so the substring end is never negative. The dialog is stored in a field so that
     * both handlers can dismiss it.
     */
    private void showDeleteDialog(final StringBuilder stringBuilder){
        dialog = MiguDialogUtil.showDialogWithTwoChoice(getActivity(), BaseApplication.getApplication().getString(R.string.dialog_title),
                BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_delete_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        //请求后台删除数据
                        mPresenter.deleteDIYVideoRing(stringBuilder.substring(0 , stringBuilder.length() - 1));
                        if(dialog != null){
                            dialog.dismiss();
                        }
                    }
                }, BaseApplication.getApplication().getString(R.string.dialog_cancel),
                BaseApplication.getApplication().getString(R.string.dialog_ok));
        dialog.show();
    }

    /**
     * Switches to the empty layout with the given error type, clears any adapter rows, and resets
     * the title count to 0 and the toggle text to "select all".
     */
    @Override
    public void showEmptyView(int emptyViewInt) {
        empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        empty.setErrorType(emptyViewInt);
        if(adapter != null && adapter.getAdapterList() != null && !adapter.getAdapterList().isEmpty()){
            adapter.clearData();
        }
        mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_big_title, 0));
        mTitleBar.setRightTxt("全选");
    }

    @Override
    public void showTips(boolean show) {

    }

    @Override
    public void reOrderSuccess(String contentId) {

    }

    @Override
    public void showErrorToast(String toast) {
        MiguToast.showSuccessNotice(BaseApplication.getApplication(), toast);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Only a MyDiyVideoRingPresenter is kept and triggers the initial loadData(); any other
     * implementation is ignored and no load starts.
     */
    @Override
    public void setPresenter(MyDiyVideoRingConstruct.Presenter presenter) {
        if (presenter instanceof MyDiyVideoRingPresenter) {
            mPresenter = (MyDiyVideoRingPresenter) presenter;
            mPresenter.loadData();
        }
    }

    /**
     * The adapter calls this after a checkbox changes. It recounts checked items (isHide() true)
     * and picks one of three states. With all items checked, the toggle reads "deselect all" and
     * delete is active. With none checked, delete is inactive. With some checked, the toggle reads
     * "select all" but delete stays active. For example, 5 items with 2 checked gives the third
     * state and a title count of 2.
     */
    @Override
    public void changeCheckNum() {
        int checkNum = 0;
        ArrayList<UIMyVideoRingContentEntity> data = adapter.getAdapterList();
        if(data != null && !data.isEmpty()){
            for(UIMyVideoRingContentEntity entity : data){
                if(entity.isHide()){
                    checkNum ++;
                }
            }
            // The all and none cases also push setAllCheck to the adapter, while the partial case
            // leaves each item's flag as the user set it.
            if(checkNum == data.size()){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isAllCheck = true;
                        adapter.setAllCheck(true);
                        mTitleBar.setRightTxt("全不选");
                        deleteTV.setTextColor(skin_MGTitleColor);
                        deleteIV.setBackground(icon_delete);
                    }
                });
            }else{
                if(checkNum == 0){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isAllCheck = false;
                            adapter.setAllCheck(false);
                            mTitleBar.setRightTxt("全选");
                            deleteTV.setTextColor(skin_MGDisableColor);
                            deleteIV.setBackground(icon_delete_co_g);
                        }
                    });
                }else{
                    isAllCheck = false;
                    mTitleBar.setRightTxt("全选");
                    deleteTV.setTextColor(skin_MGTitleColor);
                    deleteIV.setBackground(icon_delete);
                }
            }

        }
        // The count stays 0 when the adapter list is null or empty.
        mTitleBar.setTitleTxt(BaseApplication.getApplication().getString(R.string.my_diy_video_ring_manager_big_title,checkNum));
    }

    /**
     * Gives every row the same top and bottom inset, converted once from dp to pixels when the
     * decoration is built.
     */
    class ManagerItemDecoration extends RecyclerView.ItemDecoration {
        private int space ;
        private ManagerItemDecoration(float space){
            this.space = DisplayUtil.dip2px(getActivity(), space);
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = space;
            outRect.bottom = space;
        }
    }


    /**
     * Sets every animation duration to zero; the cast relies on the default item animator being a
     * SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView){
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Takes effect at the next showView, because the filter reads dataType only at that point.
     */
    public void setType(int type){
        this.dataType = type;
    }
}
