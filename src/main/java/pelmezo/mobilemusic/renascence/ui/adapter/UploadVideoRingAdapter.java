/*
 * Shows local videos as thumbnail rows with time text and an uploaded marker, and reports taps to
 * a listener. The adapter itself is the click listener for every row: onBindViewHolder stores each
 * row's position in its tag, and onClick reads the tag back. setUploadedPosition and
 * uploadSingleData change the private copy of the list and then redraw all rows.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.imgloader.IRequestListener;
import com.zendarel.imgloader.ImgException;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;

public class UploadVideoRingAdapter extends RecyclerView.Adapter<UploadVideoRingAdapter.UploadVideoRingViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * A copy of the constructor's list; getDataList returns this live copy, so edits made through
     * it change the rows.
     */
    private ArrayList<UploadLocalVideoEntity> list;
    private UploadVideoRingItemListener listener;

    public UploadVideoRingAdapter(Context context, ArrayList<UploadLocalVideoEntity> list) {
        // Copied so the caller's list stays separate; a null argument throws here.
        this.list = new ArrayList<>(list);
        this.context = context;
    }

    public ArrayList<UploadLocalVideoEntity> getDataList() {
        return list;
    }

    @Override
    public UploadVideoRingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_upload_video_ring, parent, false);
        final UploadVideoRingViewHolder vh = new UploadVideoRingViewHolder(view);
        // One shared listener serves all rows. The row's identity comes from the tag set at bind
        // time, not from the holder.
        view.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(UploadVideoRingViewHolder holder, int position) {
        UEMAgent.addRecyclerViewClick(holder);
        // The tag is rewritten on every bind, so a recycled row reports its current position.
        // onClick casts the tag back to int.
        holder.itemView.setTag(position);
        // The uploaded marker follows the entry's flag, which setUploadedPosition can set.
        if (list.get(position).isUploaded()) {
            holder.uploaded.setVisibility(View.VISIBLE);
        } else {
            holder.uploaded.setVisibility(View.GONE);
        }
        holder.time.setText(list.get(position).getTime());
        // The file path itself is loaded as the image source. Only non-null drawables are set on
        // success, and errors are ignored by the listener.
        MiguImgLoader.with(context)
                .load(list.get(position).getFilePath())
                .requestlistener(new IRequestListener() {
                    @Override
                    public void onSuccess(Drawable drawable) {
                        if (drawable != null) {
                            holder.pic.setImageDrawable(drawable);
                        }
                    }

                    @Override
                    public void onError(ImgException errorType) {

                    }
                })
                .placeholder(R.color.color_f3f3f3).into(holder.pic);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        UEMAgent.onClick(v);
        // Taps made before a listener is set are dropped.
        if (listener != null) {
            listener.onItemClickListener(v, (int) v.getTag());
        }
    }

    class UploadVideoRingViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic;
        private TextView selectorBackground;
        private ImageView selectorMark;
        private TextView time;
        private TextView uploaded;

        private UploadVideoRingViewHolder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.item_upload_video_ring_pic);
            selectorBackground = (TextView) itemView.findViewById(R.id.item_upload_video_ring_selector);
            selectorMark = (ImageView) itemView.findViewById(R.id.item_upload_video_ring_selector_mark);
            time = (TextView) itemView.findViewById(R.id.item_upload_video_ring_time);
            uploaded = (TextView) itemView.findViewById(R.id.item_upload_video_uploaded);
        }
    }

    /**
     * Receives the tapped row view and the position read from its tag.
     */
    public interface UploadVideoRingItemListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(UploadVideoRingItemListener listener) {
        this.listener = listener;
    }

    public void setUploadedPosition(int position) {
        // An out-of-range position such as -1 marks nothing, but all rows are still redrawn.
        if (position > -1 && position < list.size()) {
            list.get(position).setUploaded(true);
        }
        notifyDataSetChanged();
    }

    public void uploadSingleData(UploadLocalVideoEntity entity) {
        // Adds the entity as the last row, then redraws everything.
        if (list != null) {
            list.add(entity);
        }
        notifyDataSetChanged();
    }
}
