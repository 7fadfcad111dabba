/*
 * Binds contacts, each wrapped in a CNPinyin, into a RecyclerView and supplies sticky headers
 * grouped by each entry's first character. Rows for ring users show a badge. Tapping it closes the
 * activity when the contact is the logged-in user, or opens that contact's friend page otherwise,
 * and then notifies the optional handler. Rows without a photo get a text avatar whose color is
 * picked at random once and stored on the bean.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.ContactBean;
import pelmezo.mobilemusic.launch.RingServiceManager;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.zendarel.bizz_v2.util.recyclerinterface.RecyclerViewHolder;
import com.zendarel.bizz_v2.widget.CNPinyin;
import com.zendarel.bizz_v2.widget.StickyHeaderAdapter;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> implements StickyHeaderAdapter<ContactAdapter.MyHolder> {
	protected Activity mContext;
	protected List<CNPinyin<ContactBean>> mDatas;
	private Handler mHander;
	protected LayoutInflater mInflater;
	/**
	 * Avatar color strings read from the contacts_colors resource.
	 */
	private String[] colors;

	public ContactAdapter(Activity context, List<CNPinyin<ContactBean>> datas) {
		mContext = context;
		mDatas = datas;
		mInflater = LayoutInflater.from(context);
		colors = context.getResources().getStringArray(R.array.contacts_colors);
	}

	/**
	 * Replaces the list and redraws the whole RecyclerView at once.
	 */
	public ContactAdapter setDatas(List<CNPinyin<ContactBean>> datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
		return this;
	}

	/**
	 * Optional; when set, it receives an empty message 0 after every badge tap.
	 */
	public void setmHander(Handler mHander) {
		this.mHander = mHander;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(mInflater.inflate(R.layout.friend_contact_item, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		UEMAgent.addRecyclerViewClick(holder);
		// Positions past the end of the list bind nothing, leaving the holder as it was.
		if (mDatas != null && position < mDatas.size()) {
			final ContactBean contactBean = mDatas.get(position).data;
			holder.displayName.setText(contactBean.getDesplayName());
			holder.phoneNumber.setText(contactBean.getPhoneNum());

			if (contactBean.isCMCCRingUser()) {
				holder.contactCMCC.setVisibility(View.VISIBLE);
				holder.contactContent.setVisibility(View.GONE);
				holder.contactCMCC.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
          UEMAgent.onClick(v);
						// Stays empty when nobody is logged in or the stored number is empty, so
						// the self-check below then matches only a contact whose number is also
						// empty.
						String myPhoneNumber = "";
						if (UserServiceManager.isLoginSuccess()) {
							if (!TextUtils.isEmpty(UserServiceManager.getPhoneNumber())) {
								myPhoneNumber = UserServiceManager.getPhoneNumber();
							}
						}

						if (TextUtils.equals(contactBean.getPhoneNum(), myPhoneNumber)) {
							if (mContext instanceof Activity) {
								mContext.finish();
							}
						} else {
							// Any other contact opens the contact-friend route with its name as
							// title, its number and isOthersPage set to true.
							Bundle bundle = new Bundle();
							bundle.putString("title", contactBean.getDesplayName());
							bundle.putString("phoneNumber", contactBean.getPhoneNum());
							bundle.putBoolean("isOthersPage", true);
							RingServiceManager.routeToPage(mContext, "ring/local/ring/contact-friend", "", 0, false, bundle);
						}

						if (mHander != null) {
							mHander.sendEmptyMessage(0);
						}
					}
				});
			} else {
				holder.contactCMCC.setVisibility(View.GONE);
				holder.contactContent.setVisibility(View.VISIBLE);
				// The listener is cleared so a holder recycled from a ring-user row cannot fire
				// for this one.
				holder.contactCMCC.setOnClickListener(null);
			}
			holder.contactContent.setText(contactBean.getToneDescription());

			// A color is chosen only when the bean has none and is then saved on it, so a contact
			// keeps one color across rebinds. Math.random() lies in [0,1), so e.g. 0.99 with 8
			// colors gives 7.92, cast to 7.
			if (TextUtils.isEmpty(contactBean.getColor())) {
				int itemLength = colors.length;
				int index = (int) (Math.random() * itemLength);
				contactBean.setColor(colors[index]);
			}

			if (contactBean.getPhotoUri() != null) {
				Uri mUri = Uri.parse(contactBean.getPhotoUri());
				MiguImgLoader.with(mContext).load(mUri)
						.centerCrop().crossFade().into(holder.contactHead);
			} else {
				// Color.parseColor throws on a string it cannot read; the catch leaves the avatar
				// untouched instead of failing the bind.
				try {
					holder.contactHead.setTextAndColor(contactBean.getHeadText(), Color.parseColor(contactBean.getColor()));
				}catch (Exception e){
				}
			}

			// The last row hides its divider; the else branch restores it on recycled holders.
			if (position == mDatas.size() - 1) {
				holder.contactBottomLine.setVisibility(View.GONE);
			} else {
				holder.contactBottomLine.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	@Override
	public long getHeaderId(int position) {
		// Entries sharing a first character return the same id and so share one header; an
		// out-of-range position yields 0.
		if (mDatas != null && position < mDatas.size()) {
			return mDatas.get(position).getFirstChar();
		}
		return 0;
	}

	@Override
	public MyHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friends_crbt_hover_item, parent, false));
	}

	@Override
	public void onBindHeaderViewHolder(MyHolder viewholder, int position) {
		// A missing or out-of-range entry gets a blank header instead of failing.
		if (mDatas != null && position < mDatas.size() && mDatas.get(position) != null) {
			viewholder.textView.setText(String.valueOf(mDatas.get(position).getFirstChar()));
		} else {
			viewholder.textView.setText("");
		}
	}

	public class MyHolder extends RecyclerView.ViewHolder {
		TextView textView;

		public MyHolder(View itemView) {
			super(itemView);
			SkinManager.getInstance().applySkin(itemView, true);
			textView = (TextView) itemView.findViewById(R.id.title_name);
		}
	}

	public static class ViewHolder extends RecyclerViewHolder {
		TextView displayName;
		TextView phoneNumber;
		AvatarImageView contactHead;
		RelativeLayout contactCMCC;
		TextView contactContent;
		View contactBottomLine;

		public ViewHolder(View itemView) {
			super(itemView);
			SkinManager.getInstance().applySkin(itemView, true);
			displayName = (TextView) itemView.findViewById(R.id.contact_displayName);
			phoneNumber = (TextView) itemView.findViewById(R.id.contact_phoneNumber);
			contactHead = (AvatarImageView) itemView.findViewById(R.id.contact_head);
			contactCMCC = (RelativeLayout) itemView.findViewById(R.id.contact_cmcc);
			contactContent = (TextView) itemView.findViewById(R.id.contact_cmcc_content);
			contactBottomLine = itemView.findViewById(R.id.contact_bottom_line);
		}
	}
}
