/*
 * Lists video ring search results. View type 0 shows an empty-state placeholder, and view type 1
 * shows a result row with a cover image and a highlighted title and singer. Each bean carries its
 * own view type, so a caller shows the empty state by putting a type-0 bean in the list.
 * setNewData replaces, addNewData appends and clearShowData empties the private copy of the list,
 * and each then calls notifyDataSetChanged for a full redraw. Tapping a result routes to the video
 * ring order page, passing the bean's content id.
 */
package pelmezo.mobilemusic.renascence.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.util.RingUtils;

import com.zendarel.bizz.entity.SearchRingVideoBean;
import com.zendarel.bizz.entity.SearchRingVideoImgBean;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.imgloader.IRequestListener;
import com.zendarel.imgloader.ImgException;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

public class SearchRingVideoAdapter extends RecyclerView.Adapter<SearchRingVideoAdapter.ViewHolder> {

    /**
     * Cast to Activity when routing to the order page, so the adapter must be built with an
     * Activity context.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<SearchRingVideoBean> mList;
    private String keyWords;

    public SearchRingVideoAdapter(Context context, ArrayList<SearchRingVideoBean> mList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // Copied so the caller's list and the shown rows stay separate; a null argument throws
        // here.
        this.mList = new ArrayList<>(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        ViewHolder holder = null;
        // The layout is chosen by the bean's view type, and the holder then looks up only the
        // views of that layout.
        switch (viewType) {
            case 0:// Empty 提示
                view = mInflater.inflate(R.layout.search_ring_video_adapter_view_empty, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            case 1:// 内容
                view = mInflater.inflate(R.layout.search_ring_video_adapter_view_content, parent, false);
                holder = new ViewHolder(view, viewType);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        UEMAgent.addRecyclerViewClick(holder);
        final SearchRingVideoBean bean = mList.get(position);
        switch (getItemViewType(position)) {
            case 0:
                holder.emptyLayout.setErrorType(3);
                break;
            case 1:
                // highLights stays null when the bean has no highlight words, so highlightKeywords
                // receives null instead of an empty list.
                List<String> highLights = null;
                if (bean.getHighLight() != null && bean.getHighLight().size() > 0) {
                    highLights = bean.getHighLight();
                }
                // An empty song name leaves the title view with whatever text the recycled row
                // already held; the singer below works the same way.
                if (!TextUtils.isEmpty(bean.getSongName())) {
                    holder.title.setText(RingUtils.highlightKeywords(bean.getSongName(), highLights));
                }
                if (bean.getImgs() != null && !bean.getImgs().isEmpty()) {
                    // Picks the last image whose size type is "01", or the first image when none
                    // matches. Example: images typed "02", "01", "03" use the second image, while
                    // "02", "03" use the first.
                    String pic = "";
                    for (SearchRingVideoImgBean bean1 : bean.getImgs()) {
                        pic = TextUtils.equals("01", bean1.getImgSizeType()) ? bean1.getImg() : pic;
                    }
                    pic = TextUtils.isEmpty(pic) ? bean.getImgs().get(0).getImg() : pic;
                    // The placeholder color shows while loading. On success the listener also sets
                    // the drawable on the view, and load errors are ignored.
                    MiguImgLoader.with(mContext)
                            .load(pic)
                            .requestlistener(new IRequestListener() {
                                @Override
                                public void onSuccess(Drawable drawable) {
                                    holder.pic.setImageDrawable(drawable);
                                }

                                @Override
                                public void onError(ImgException errorType) {

                                }
                            }).placeholder(R.color.color_f3f3f3)
                            .into(holder.pic);
                }
                if (!TextUtils.isEmpty(bean.getSinger())) {
                    holder.name.setText(RingUtils.highlightKeywords(bean.getSinger(), highLights));
                }

                // bean is final, so the click uses the entry that was bound to this row.
                holder.searchVideoItemRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UEMAgent.onClick(v);
                        toOrderView(bean.getContentId());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Opens the "video-crbt-order" page with the content id stored under the key "id" in the
     * bundle.
     */
    private void toOrderView(String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("id", cid);
        RingServiceManager.routeToAllPage((Activity)mContext, "video-crbt-order", null, 309, false, false, bundle);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView pic;
        private TextView title;
        private TextView name;
        private RelativeLayout searchVideoItemRl;
        private EmptyLayout emptyLayout;

        /**
         * The skin is applied to the whole row before the view lookups. Fields that belong to the
         * other view type stay null.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            SkinManager.getInstance().applySkin(itemView, true);
            switch (viewType) {
                case 0:
                    emptyLayout = (EmptyLayout) itemView.findViewById(R.id.search_ring_video_adapter_view_empty);
                    break;
                case 1:
                    pic = (ImageView) itemView.findViewById(R.id.search_ring_video_pic);
                    title = (TextView) itemView.findViewById(R.id.search_ring_video_title);
                    name = (TextView) itemView.findViewById(R.id.search_ring_video_name);
                    searchVideoItemRl = (RelativeLayout) itemView.findViewById(R.id.searchVideoItemRl);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置显示view，全部重新加载
     */
    public void setNewData(ArrayList<SearchRingVideoBean> newData) {
        // newData must not be null, because addAll would throw after the old rows have already
        // been cleared.
        if (mList != null) {
            mList.clear();
            mList.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * 加载更多
     */
    public void addNewData(ArrayList<SearchRingVideoBean> newData) {
        if (mList != null) {
            // Adds the new rows at the end but redraws every row, not only the added range.
            mList.addAll(newData);
            notifyDataSetChanged();
        }
    }

    /**
     * 清除显示view
     */
    public void clearShowData() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean supplies its own type; only 0 and 1 have layouts in onCreateViewHolder.
        return mList.get(position).getViewType();
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    private SpannableStringBuilder setTextColor(String result) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        result.split(keyWords);
        return spannable;
    }
}
