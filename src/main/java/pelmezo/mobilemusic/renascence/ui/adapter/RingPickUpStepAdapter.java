/*
 * Shows the steps for picking up a ring. Each entry is either a section title or a numbered step
 * with an optional screenshot and help link. The entry's show type picks the row: 1 inflates the
 * title layout and 2 inflates the step layout. The type given to the constructor is passed to
 * RingUtils.openExtractHelp whenever a help link is tapped. The constructor copies the given list,
 * while updateData keeps the new list by reference and does not notify the RecyclerView.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.RingPickUpStepBean;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class RingPickUpStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RingPickUpStepBean.DataBean.StepsBean> mList;
    private LayoutInflater mInflater;
    private Activity mContext;
    /**
     * Replaced by the constructor argument and passed unchanged to the help page call.
     */
    private int dataType = 1;//数据类型，默认是1

    public RingPickUpStepAdapter(Activity context, List<RingPickUpStepBean.DataBean.StepsBean> list, int type) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getItemCount and getItemViewType can use mList
        // without null checks. Otherwise a copy is kept, so later edits to the caller's list do
        // not change the rows.
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = new ArrayList<>(list);
        }
        this.dataType = type;
    }

    /**
     * Puts the given list in place by reference, replacing the previous one. Callers must call a
     * notify method afterward for the RecyclerView to redraw.
     */
    public void updateData(List<RingPickUpStepBean.DataBean.StepsBean> list) {
        if (this.mList != null) {
            this.mList.clear();
        } else {
            this.mList = new ArrayList<>();
        }
        this.mList = list;
    }

    /**
     * Returns the live list, so edits made through it change what the adapter shows.
     */
    public List<RingPickUpStepBean.DataBean.StepsBean> getListData() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which is the entry's show type: 2 is a step row and
        // 1 is a title row.
        if (viewType == 2) {
            // 当前条目为普通条目
            View view = mInflater.inflate(R.layout.item_ring_pick_up_step, parent, false);
            return new StepViewHolder(view);
        } else if (viewType == 1) {
            // 当前条目为标题条目
            View view = mInflater.inflate(R.layout.item_ring_pick_up_title, parent, false);
            return new TitleViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        final RingPickUpStepBean.DataBean.StepsBean bean = mList.get(position);
        // A null entry or holder leaves the row unbound.
        if (bean == null || holder == null) {
            return;
        }
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).mTitle.setText(TextUtils.isEmpty(bean.getText()) ? "" : bean.getText());
            return;
        } else if (holder instanceof StepViewHolder) {
            final StepViewHolder stepHolder = (StepViewHolder) holder;
            stepHolder.mTvTitle.setText(TextUtils.isEmpty(bean.getText()) ? "" : bean.getText());
            //设置步骤截图，无截图隐藏ImageView
            if (TextUtils.isEmpty(bean.getImgUrl())) {
                stepHolder.mStepImage.setVisibility(View.GONE);
            } else {
                stepHolder.mStepImage.setVisibility(View.VISIBLE);
                // If the screenshot fails to load, the view shows the color resource given to
                // error().
                MiguImgLoader.with(BaseApplication.getApplication())
                        .load(bean.getImgUrl())
                        .error(R.color.color_f3f3f3)
                        .into(stepHolder.mStepImage);
            }

            //设置帮助按钮，无标题则隐藏按钮
            stepHolder.mUrlBtn.setText(TextUtils.isEmpty(bean.getHelpTitle()) ? "" : bean.getHelpTitle() + " >");
            stepHolder.mUrlBtn.setVisibility(TextUtils.isEmpty(bean.getHelpTitle()) ? View.GONE : View.VISIBLE);
            // Every step row opens the same help page, which depends only on dataType and not on
            // the tapped step.
            stepHolder.mUrlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UEMAgent.onClick(view);
                    RingUtils.openExtractHelp(mContext, dataType);
                }
            });

            //设置操作步骤数字
            stepHolder.mStepNum.setText(bean.getStepIndex());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /***
     * 通过数据集合判断当前条目是普通条目还是标题条目
     *
     * @param position 数据的下标
     */
    @Override
    public int getItemViewType(int position) {
        // Must return 1 or 2 to match the layouts handled in onCreateViewHolder.
        return mList.get(position).getShowType();
    }

    /**
     * Holds only the text view for a section title.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;

        TitleViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_step_all_title);
        }
    }

    /**
     * Holds the step's text, screenshot, help button and step number views.
     */
    private class StepViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle;
        private ImageView mStepImage;
        private TextView mUrlBtn;
        private TextView mStepNum;

        StepViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_step_title);
            mStepImage = (ImageView) itemView.findViewById(R.id.iv_step_icon);
            mUrlBtn = (TextView) itemView.findViewById(R.id.tv_step_des_url);
            mStepNum = (TextView) itemView.findViewById(R.id.tv_step_index);
        }
    }
}
