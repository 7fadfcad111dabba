/*
 * Lists a caller-supplied list of video ring entries in a selection mode. Each row shows the
 * cover, title and singer, with a checkbox that mirrors the entry's hide flag. Tapping the
 * checkbox or the row flips that flag in the shared list, asks the ManagerCheckBoxListener to
 * recount, and rebinds the row. setAllCheck sets every flag at once. getAdapterList hands back the
 * same list so callers can read the chosen entries, and clearData empties it.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.renascence.ui.view.widget.CenterCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zendarel.bizz.entity.UIMyVideoRingContentEntity;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.constants.BizzConstant;
import com.zendarel.bizz_v2.flow.MiguRoundCornerTransformation;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.imgloader.glidewrapper.GlideTransformation;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;

public class MyDiyVideoRingManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the caller and changed in place: the hide flags set here are read back through
     * getAdapterList.
     */
    private ArrayList<UIMyVideoRingContentEntity> mList;
    private Context mContext;
    private MyDiyVideoRingConstruct.ManagerCheckBoxListener mListener;
    /**
     * Created in the constructor; onCreateViewHolder rebuilds it from mContext if it is null.
     */
    private LayoutInflater inflater;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder; the
        // typed overload below does the binding.
        onBindViewHolder(
                (ViewHolder) holder, position);
    }

    public MyDiyVideoRingManagerAdapter(Context context, ArrayList<UIMyVideoRingContentEntity> mList, MyDiyVideoRingConstruct.ManagerCheckBoxListener listener) {
        this.mContext = context;
        this.mList = mList;
        this.mListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater==null){
            inflater = LayoutInflater.from(mContext);
        }
        return new ViewHolder(inflater.inflate(R.layout.my_diy_video_ring_manager, parent, false));
    }


    /**
     * Looks up the row's views once per inflated layout and applies the current skin before the
     * checkbox gets its two-state drawable.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private CheckBox checkBox;
        private ImageView pic;
        private TextView name;
        private TextView singer;
        private RelativeLayout managerRL;

        private ViewHolder(View itemView) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            checkBox = (CheckBox) itemView.findViewById(R.id.my_diy_video_ring_manager_rb);
            // The checkbox button is a drawable built from the selector and the radio icon,
            // replacing the layout's default button.
            checkBox.setButtonDrawable(SkinChangeUtil.getCheckBoxDrawableBoth(mContext.getResources(), R.drawable.my_diy_video_ring_manager_selector, R.drawable.icon_radio_g));
            pic = (ImageView) itemView.findViewById(R.id.my_diy_video_ring_manager_pic);
            name = (TextView) itemView.findViewById(R.id.my_diy_video_ring_manager_name);
            singer = (TextView) itemView.findViewById(R.id.my_diy_video_ring_manager_singer);
            managerRL = (RelativeLayout) itemView.findViewById(R.id.my_diy_video_ring_manager_rl);
        }
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        UEMAgent.addRecyclerViewClick(holder);
        final UIMyVideoRingContentEntity entity = mList.get(position);
        // The listener sets the loaded drawable on pic itself and returns false, so Glide still
        // delivers it to the into() target. Load errors also return false, so the error drawable
        // is shown.
        Glide.with(mContext)
                .load(entity.getImageUrl())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (resource!=null){
                            holder.pic.setImageDrawable(resource);
                        }
                        return false;
                    }
                })
                .placeholder(R.drawable.diy_video_ring_deflaut)
                .error(R.drawable.diy_video_ring_deflaut)
                .transform(new GlideTransformation(mContext, new CenterCrop(BaseApplication.getApplication(),
                        Bitmap.Config.ARGB_8888, BizzConstant.IMAGE_RADIUS, 0,
                        MiguRoundCornerTransformation.CornerType.ALL)))
                .into(holder.pic);
        // The hide flag is the selection state. Both branches are set because a recycled holder
        // keeps the previous row's checked state.
        if (entity.isHide()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // The flag is flipped at the bound position, then changeCheckNum runs before
        // notifyItemChanged. The count is therefore taken from the updated list, and the row
        // rebinds from the flag: an entry with isHide false becomes true and redraws checked.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (mList.get(position).isHide()) {
                    mList.get(position).setHide(false);
                } else {
                    mList.get(position).setHide(true);
                }
                mListener.changeCheckNum();
                notifyItemChanged(position);
            }
        });
        holder.name.setText(entity.getTitle());
        // A null or empty singer name hides the singer line. The VISIBLE branch restores it on
        // holders recycled from such a row.
        if (TextUtils.isEmpty(entity.getSingerName())) {
            holder.singer.setVisibility(View.GONE);
        } else {
            holder.singer.setVisibility(View.VISIBLE);
            holder.singer.setText(entity.getSingerName());
        }

        // Tapping anywhere on the row toggles the same flag as the checkbox. It also sets the box
        // directly, so the box changes before the rebind.
        holder.managerRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                if (mList.get(position).isHide()) {
                    mList.get(position).setHide(false);
                    holder.checkBox.setChecked(false);
                } else {
                    mList.get(position).setHide(true);
                    holder.checkBox.setChecked(true);
                }
                mListener.changeCheckNum();
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly; after clearData this is zero rows.
        return mList.size();
    }

    /**
     * @param isAllCheck true 全选  false 全不选
     */
    public void setAllCheck(boolean isAllCheck){
        // Writes the same flag to every entry, then a full refresh redraws all checkboxes.
        // changeCheckNum is not called here.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setHide(isAllCheck);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it show only after a notify call.
     */
    public ArrayList<UIMyVideoRingContentEntity> getAdapterList(){
        return mList;
    }

    public void clearData(){
        // A null list is skipped. Clearing also empties the caller's list, since it is the same
        // object.
        if (mList!=null){
            mList.clear();
            notifyDataSetChanged();
        }
    }

}
