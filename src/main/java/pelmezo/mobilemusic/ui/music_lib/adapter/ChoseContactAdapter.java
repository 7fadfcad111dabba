/*
 * Binds a list of ContactBean rows for choosing a contact, where only eligible contacts respond to
 * taps. The constructor flag decides whether eligibility means isCMCCRingUser or isCMCCUser. A tap
 * on an eligible row puts its bean into a Message and sends it through the supplied WeakHandler,
 * leaving the reaction to whoever owns that handler.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;

import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewHolder;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;

public class ChoseContactAdapter extends RecyclerView.Adapter<ChoseContactAdapter.ViewHolder>{
	protected Context mContext;
	protected List<ContactBean> mDatas;
	protected List<ContactBean> mAllDatas;
	protected LayoutInflater mInflater;
	protected boolean isOnlyShowCMCCRingUser;
	protected WeakHandler mHander;

	public ChoseContactAdapter(Context context, List<ContactBean> datas, List<ContactBean> allData,WeakHandler handler,boolean isOnlyShowRingUser){
		mContext = context;
		mDatas = datas;
		mAllDatas = allData;
		mHander = handler;
		isOnlyShowCMCCRingUser = isOnlyShowRingUser;
		mInflater = LayoutInflater.from(context);
	}
	/**
	 * Only swaps the list reference and does not call notifyDataSetChanged, so the caller must
	 * trigger the redraw.
	 */
	public ChoseContactAdapter setDatas(List<ContactBean> datas){
		this.mDatas = datas;
		return this;
	}
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.friend_chose_contact_item, parent,false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		UEMAgent.addRecyclerViewClick(holder);
		final ContactBean mContactBean = mDatas.get(position);
		holder.displayName.setText(mContactBean.getDesplayName());
		holder.phoneNumber.setText(mContactBean.getPhoneNum());
		if(isOnlyShowCMCCRingUser){
			showCMCCRingUser(mContactBean.isCMCCRingUser(),holder,mContactBean);
		}
		else{
			showCMCCRingUser(mContactBean.isCMCCUser(),holder,mContactBean);
		}
		holder.contactContent.setText(mContactBean.getToneDescription());
		// The last row hides its divider; the else branch is needed because holders are recycled.
		if(position == mDatas.size() - 1){
			holder.contactBottomLine.setVisibility(View.GONE);
		}else{
			holder.contactBottomLine.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both branches set visibility, click listener and background, so a recycled holder never
	 * keeps the state of the row it showed before.
	 */
	private  void showCMCCRingUser(boolean isCMCCRingUser,ViewHolder holder,final ContactBean contactBean){
		if(isCMCCRingUser){
			holder.contactContent.setVisibility(View.GONE);
			holder.mParentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
          UEMAgent.onClick(v);
					// The bean is stored under the key contactBeanObject and the message's what
					// stays 0, so the handler must read it from that key.
					Message message = new Message();
					Bundle bundle = new Bundle();
					bundle.putSerializable("contactBeanObject", contactBean);
					message.setData(bundle);
					mHander.sendMessage(message);

				}
			});
			holder.mParentView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
		}
		else{
			holder.contactContent.setVisibility(View.VISIBLE);
			// Ineligible rows lose both their listener and clickability and get a grey background,
			// and their tone description is shown instead.
			holder.mParentView.setClickable(false);
			holder.mParentView.setOnClickListener(null);
			holder.mParentView.setBackgroundColor(mContext.getResources().getColor(R.color.color_88e2e2e2));
		}
	}


	@Override
	public int getItemCount() {
		// A null list counts as empty, so onBindViewHolder is never called and its unchecked
		// mDatas.get is not reached.
		return mDatas != null ? mDatas.size() : 0;
	}
	public static class ViewHolder extends RecyclerViewHolder{
		View mParentView;
		TextView displayName;
		TextView phoneNumber;
		ImageView contactChose;
		TextView contactContent;
		View contactBottomLine;
		public ViewHolder(View itemView) {
			super(itemView);
			SkinManager.getInstance().applySkin(itemView, true);
			mParentView = itemView.findViewById(R.id.content);
			displayName = (TextView)itemView.findViewById(R.id.contact_displayName);
			displayName = (TextView)itemView.findViewById(R.id.contact_displayName);
			phoneNumber = (TextView)itemView.findViewById(R.id.contact_phoneNumber);
			contactChose = (ImageView)itemView.findViewById(R.id.contact_chose);
			contactContent = (TextView)itemView.findViewById(R.id.contact_cmcc_content);
			contactBottomLine = itemView.findViewById(R.id.contact_bottom_line);
		}
	}

}
