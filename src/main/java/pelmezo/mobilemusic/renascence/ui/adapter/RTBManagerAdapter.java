/*
 * Lists UIAudioRingBean entries for selection, where each row's checkbox mirrors the bean's hide
 * flag. dataType sets the row style: 2 shows a cover image and hides the bottom line, 1 shows the
 * line without a cover, and any other value shows neither. Clicking the checkbox or the row goes
 * through changeData, which flips the flag, asks the optional listener to recount and redraws the
 * list. setAllCheck, clearData and upDataList change the list in bulk.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;

import com.bumptech.glide.Glide;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class RTBManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller from the constructor. upDataList refills it in place and creates a
     * new list only when it is null.
     */
    private List<UIAudioRingBean> mList;
    private Context mContext;
    private MyDiyVideoRingConstruct.ManagerCheckBoxListener mListener;
    private int dataType;//dataType = 1表示彩铃铃音，dataType = 2表示视铃列表
    private LayoutInflater inflater;

    public RTBManagerAdapter(Context context, List<UIAudioRingBean> list, int dataType, MyDiyVideoRingConstruct.ManagerCheckBoxListener listener) {
        mContext = context;
        this.mList = list;
        this.mListener = listener;
        this.dataType = dataType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        View view = inflater.inflate(R.layout.rbt_manager_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Caches the row views once per inflated layout, after applying the current skin.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private ImageView pic;
        private TextView name, singer;
        private RelativeLayout managerRL;
        private View line;

        private MyViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            checkBox = (CheckBox) itemView.findViewById(R.id.ring_manager_rb);
            checkBox.setButtonDrawable(SkinChangeUtil.getCheckBoxDrawableBoth(mContext.getResources(), R.drawable.my_diy_video_ring_manager_selector, R.drawable.icon_radio_g));
            pic = (ImageView) itemView.findViewById(R.id.ring_manager_pic);
            name = (TextView) itemView.findViewById(R.id.ring_manager_name);
            singer = (TextView) itemView.findViewById(R.id.ring_manager_singer);
            managerRL = (RelativeLayout) itemView.findViewById(R.id.ring_manager_rl);
            line = itemView.findViewById(R.id.view_bottom_line);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UEMAgent.addRecyclerViewClick(holder);
        final UIAudioRingBean bean = mList.get(position);
        // A null bean leaves the recycled holder showing whatever it last bound.
        if (null != bean) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            // Cover and line visibility are set on every bind, so recycled rows follow the current
            // dataType.
            holder1.pic.setVisibility(dataType == 2 ? View.VISIBLE : View.GONE);
            if (dataType == 2) {
                Glide.with(mContext)
                        .load(bean.getCoverImg())
                        .placeholder(R.drawable.diy_video_ring_deflaut)
                        .error(R.drawable.diy_video_ring_deflaut)
                        .into(holder1.pic);
            }
            holder1.line.setVisibility(dataType == 1 ? View.VISIBLE : View.GONE);
            // Set on every bind because holders are recycled with their old checked state.
            holder1.checkBox.setChecked(bean.isHide());
            holder1.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    changeData(position);
                }
            });
            holder1.name.setText(bean.getRbtName());
            holder1.singer.setText(bean.getAuthor());
            holder1.managerRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    changeData(position);
                }
            });
        }
    }

    /**
     * Flips the flag at the position captured at bind time, for example false to true. A null
     * listener is allowed. The whole list is redrawn, not only the changed row.
     */
    private void changeData(int position) {
        mList.get(position).setHide(!mList.get(position).isHide());
        if (mListener != null) {
            mListener.changeCheckNum();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads mList directly, so the list must not be null while it is shown.
        return mList.size();
    }

    /**
     * @param isAllCheck true 全选  false 全不选
     */
    public void setAllCheck(boolean isAllCheck) {
        // Writes the same flag to every bean. Unlike changeData, it does not call changeCheckNum.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setHide(isAllCheck);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<UIAudioRingBean> getAdapterList() {
        return mList;
    }

    public void clearData() {
        // Skips the refresh when the list is null or already empty.
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Copies temp's items into the existing list instead of keeping temp, so a list passed to the
     * constructor stays the same object and is emptied first. A null temp makes addAll throw.
     */
    public void upDataList(List<UIAudioRingBean> temp){
        if (mList == null){
            mList = new ArrayList<>();
        }
        if (!mList.isEmpty()){
            mList.clear();
        }
        mList.addAll(temp);
        notifyDataSetChanged();
    }
}
