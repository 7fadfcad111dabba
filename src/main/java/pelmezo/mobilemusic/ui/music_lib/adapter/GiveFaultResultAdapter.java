/*
 * Shows one row per contact with the result of an operation, reading the name, number, return code
 * and return summary from each ContactBean. The title line is hidden for code 000000 and shown for
 * every other code, above the summary text.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;

import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewHolder;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.List;

public class GiveFaultResultAdapter extends RecyclerView.Adapter<GiveFaultResultAdapter.ViewHolder> {
	protected Context mContext;
	protected List<ContactBean> mDatas;
	protected LayoutInflater mInflater;

	public GiveFaultResultAdapter(Context context, List<ContactBean> datas) {
		mContext = context;
		mDatas = datas;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.give_fault_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		UEMAgent.addRecyclerViewClick(holder);
		ContactBean mContactBean = mDatas.get(position);
		// With both values the name is shown with the number in full-width brackets. With only a
		// name, the name appears alone. With only a number, it moves into the name field. With
		// neither, both fields stay blank.
		if (StringUtils.isNotEmpty(mContactBean.getDesplayName()) && StringUtils.isNotEmpty(mContactBean.getPhoneNum())) {
			holder.displayName.setText(mContactBean.getDesplayName());
			holder.phoneNumber.setText("（" + mContactBean.getPhoneNum() + "）");
		} else if (StringUtils.isNotEmpty(mContactBean.getDesplayName()) && StringUtils.isEmpty(mContactBean.getPhoneNum())) {
			holder.displayName.setText(mContactBean.getDesplayName());
			holder.phoneNumber.setText("");
		} else if (StringUtils.isEmpty(mContactBean.getDesplayName()) && StringUtils.isNotEmpty(mContactBean.getPhoneNum())) {
			holder.displayName.setText(mContactBean.getPhoneNum());
			holder.phoneNumber.setText("");
		} else {
			holder.displayName.setText("");
			holder.phoneNumber.setText("");
		}
		// Only the exact string 000000 hides the title; any other code shows it.
		if (mContactBean.getReturnCode().equals("000000")) {
			holder.contactTitle.setVisibility(View.GONE);
		}else{
			holder.contactTitle.setVisibility(View.VISIBLE);
		}
		holder.contactContent.setText(mContactBean.getReturnSummary());
		// The last row hides its divider; the else branch restores it on recycled holders.
		if (position == mDatas.size() - 1) {
			holder.contactBottomLine.setVisibility(View.GONE);
		} else {
			holder.contactBottomLine.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty, so no rows are bound.
		return mDatas != null ? mDatas.size() : 0;
	}

	public static class ViewHolder extends RecyclerViewHolder {
		TextView displayName;
		TextView phoneNumber;
		TextView contactContent;
		TextView contactTitle;
		View contactBottomLine;

		public ViewHolder(View itemView) {
			super(itemView);
			displayName = (TextView) itemView.findViewById(R.id.contact_displayName);
			phoneNumber = (TextView) itemView.findViewById(R.id.contact_phoneNumber);
			contactContent = (TextView) itemView.findViewById(R.id.contact_cmcc_content);
			contactTitle = (TextView) itemView.findViewById(R.id.contact_cmcc_title);
			contactBottomLine = itemView.findViewById(R.id.contact_bottom_line);
		}
	}
}
