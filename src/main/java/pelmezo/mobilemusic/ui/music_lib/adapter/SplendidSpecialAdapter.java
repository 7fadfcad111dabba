/*
 * An adapter for a list of featured columns. Each row shows a banner sized from the screen width,
 * with a title and a description. A click reads the row's column id and the first template id,
 * then acts on the template: 213 routes to a page, 212 posts message 89 to the supplied Handler,
 * and 214 fetches the column's contents. From those contents, the first item with relation type
 * 2017 is fetched as a column, and the first entry of that column starts MV playback. titleName,
 * columnId and templateId are shared fields that each click overwrites, so a row missing a title
 * or templates inherits values from an earlier click.
 */
package pelmezo.mobilemusic.ui.music_lib.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.musiclibgson.BillBoardRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.bean.musiclibgson.Template;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.ui.common.DialogCallback;
import pelmezo.mobilemusic.util.AppConstants;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.videoplayer.mv.MvInfoActivity;

import com.google.gson.Gson;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.manager.BaseInterceptorManager;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.imgloader.MiguImgLoader;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 精选专题 适配器
 * 
 */
public class SplendidSpecialAdapter extends BaseAdapter {

	private Activity mContext;
	private LayoutInflater inflater;
	private List<GsonContent> mContents = null;
	/**
	 * Keeps the previous click's title when the clicked row's title is empty.
	 */
	private String titleName = "未知";
	private String columnId = "";
	/**
	 * Stays 0 until a click supplies a template, and 0 falls through to the unrecognised-template
	 * toast.
	 */
	private int templateId = 0;
	/**
	 * Set by doResult before getMvInfo runs; getMvInfo and doMVResult both read its content id.
	 */
	private GsonContent mvContent = null;
	/**
	 * The whole special-topic response, serialized to JSON and handed to the MV player.
	 */
	private BillBoardRingResponse data = null;
	/**
	 * doResult appends each successful special-topic load's contents here.
	 */
	private List<GsonContent> middle = new ArrayList<GsonContent>();
	private Handler mHander;

	public SplendidSpecialAdapter(Activity context,
			List<GsonContent> contents, Handler handler) {
		// The adapter owns its own list, so setData's clear never empties the caller's list.
		this.mContents = new ArrayList<GsonContent>();
		this.mContext = context;
		this.mHander = handler;
		inflater = LayoutInflater.from(context);
		setData(contents);
	}

	public int getCount() {
		return mContents.size();
	}

	/**
	 * A null or empty argument leaves the adapter with no rows, and the view is notified either
	 * way.
	 */
	public void setData(List<GsonContent> contents) {
		mContents.clear();
		if (null != contents && contents.size() > 0) {
			mContents.addAll(contents);
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns the position index itself, not the GsonContent at that position.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ring_splendid_item, null);

			holder = new ViewHolder();
			holder.splendidPic = (ImageView) convertView
					.findViewById(R.id.ring_splendidSpecial_pic);
			// Banner height is the screen width minus 16dp margins on both sides, times 0.4254.
			// Example: width 1080 at density 3 gives (1080 - 96) * 0.4254 = 418.6, truncated to
			// 418px.
			holder.splendidPic.getLayoutParams().height = (int) ((AppConstants.SCREEN_WIDTH - Utils.dp2px(mContext, 16.0F) * 2) * 0.4254);
			holder.splendidTitle = (TextView) convertView
					.findViewById(R.id.ring_splendidSpecial_pic_title);
			holder.splendidDiscription = (TextView) convertView
					.findViewById(R.id.ring_splendidSpecial_pic_discription);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// When objectInfo is null, a recycled row keeps the text and image of whatever it showed
		// before.
		GsonColumnInfo objectInfo = mContents.get(position).getObjectInfo();
		if (objectInfo != null) {
			holder.splendidTitle
					.setText(objectInfo.getColumnTitle() == null ? "" : objectInfo
							.getColumnTitle());
			holder.splendidDiscription
					.setText(objectInfo.getColumnDes() == null ? "" : objectInfo
							.getColumnDes());

			MiguImgLoader.with(mContext)
					.load(objectInfo.getColumnPicUrl())
					.error(R.drawable.pic_default_360_140).crossFade(1000)
					.into(holder.splendidPic);
		}
		// The listener is replaced on every bind, so it captures the current position rather than
		// the position the view was inflated for.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UEMAgent.onClick(v);
				if (mHander != null) {
					// Message 90 goes out before any validation, even when the click is then
					// rejected by a toast.
					mHander.sendEmptyMessage(90);
				}
				GsonColumnInfo info = mContents.get(position).getObjectInfo();
				if (info != null) {
					if (StringUtils.isNotEmpty(info.getColumnTitle())) {
						titleName = info.getColumnTitle();
					}
					if (StringUtils.isNotEmpty(info.getColumnId())) {
						columnId = info.getColumnId();
					} else {
						MiguToast.showFailNotice("栏目ID为空");
						return;
					}
					if (null != info.getTemplates()
							&& info.getTemplates().size() > 0) {
						String id = info.getTemplates().get(0).getTemplateId();
						if (StringUtils.isNotEmpty(id)) {
							// A non-numeric template id throws NumberFormatException here.
							templateId = Integer.parseInt(id);
						} else {
							MiguToast.showFailNotice("模板类型为空");
							return;
						}
					}
				}

				Bundle bundle = new Bundle();
				bundle.putString("titleName", titleName);
				bundle.putString("columnId", columnId);

				// The template id chooses the action. Example: a row whose first template id is
				// "212" sends a Message with what = 89 and a bundle holding titleName and
				// columnId.
				switch (templateId) {

				case 213:
					RingServiceManager.routeToPage(mContext, "crbt-list-info", "", 0, false, bundle);
					break;

				case 214:// 专题

					// Only the 214 branch checks connectivity first, because it is the only one
					// that starts a request itself.
					if (!NetUtil.networkAvailable()) {
						MiguToast
								.showFailNotice(
										mContext,
										R.string.error_view_network_error_click_to_refresh);
						return;
					}
					getSpecialList();
					break;

				case 212:
					Message message = new Message();
					message.setData(bundle);
					message.what = 89;
					if (mHander != null) {
						mHander.sendMessage(message);
					}
					break;

				default:
					MiguToast.showFailNotice("无法识别模板类型");
					break;
				}
			}
		});
		return convertView;
	}

	/**
	 * 接口获取数据
	 */
	private void getSpecialList() {
		((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)NetLoader.get(
				MiGuURL.getContentById()).tag(this))
				.params("start", 1))
				.params("count", 50))
				.params("columnId", columnId))
				.params("needAll", -1)).addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication())))
				.execute(new

		DialogCallback<BillBoardRingResponse>(mContext) {

			// A null response or one without column info is dropped silently, with no toast.
			@Override
					public void onSuccess(BillBoardRingResponse t) {

				if (t == null || t.getColumnInfo() == null) {
					return;
				}
				doResult(t);
			}

			@Override
			public void onError(ApiException e) {
				Util.toastErrorInfo(e);
			}
		});
	}

	/**
	 * Example: contents with relation types [4005, 2017, 2017] select the second element, so only
	 * one MV request is made.
	 */
	private void doResult(BillBoardRingResponse t) {
		data = t;
		List<GsonContent> columnInfos = data.getColumnInfo().getContents();
		if (columnInfos != null && columnInfos.size() > 0) {
			for (GsonContent item : columnInfos) {
				if (item.getRelationType() == 2017) {
					mvContent = item;
					getMvInfo();
					break;
				}
			}
			Iterator<GsonContent> iterator = columnInfos.iterator();
			while (iterator.hasNext()) {
				GsonContent item = iterator.next();
				if (item.getRelationType() == 4005) {
					break;
				}
			}
			// Runs whether or not an MV item was found.
			middle.addAll(columnInfos);
		}
	}

	/**
	 * Reuses the content-by-id endpoint, passing the MV item's content id as the columnId
	 * parameter; mvContent must already be set.
	 */
	private void getMvInfo() {
		((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)((GetRequest)NetLoader.get(
				MiGuURL.getContentById()).tag(this))
				.params("start", 1))
				.params("count", 50))
				.params("columnId", mvContent.getContentId()))
				.params("needAll", -1)).addNetworkInterceptor(BaseInterceptorManager.createInterceptor(BaseApplication.getApplication())))
				.execute(new

		DialogCallback<BillBoardRingResponse>(mContext) {

			@Override
					public void onSuccess(BillBoardRingResponse t) {

				if (t == null || t.getColumnInfo() == null) {
					return;
				}
				doMVResult(t.getColumnInfo());
			}

			@Override
			public void onError(ApiException e) {
				Util.toastErrorInfo(e);
			}
		});
	}

	/**
	 * Only the first entry of the MV column is used. Its content id, the MV item's content id,
	 * mode 3 and the serialized data are passed to MvInfoActivity; an empty list or null info
	 * starts nothing.
	 */
	private void doMVResult(GsonColumnInfo t) {
		List<GsonContent> content = t.getContents();
		if (content != null && content.size() > 0) {
			GsonColumnInfo info = content.get(0).getObjectInfo();
			if (info != null) {
				String id = info.getContentId();
				
				LogUtil.e("devtrace", "contentId:"+id+"----copyrightId:"+info.getCopyrightId());

				MvInfoActivity.startPlayMv(id, mvContent.getContentId(), 3,
						new Gson().toJson(data), mContext);
			}
		}
	}

	/**
	 * 视图中holder
	 * 
	 */
	class ViewHolder {
		/**
		 * Filled once per inflated view and stored as its tag, so recycled rows skip findViewById.
		 */
		private ImageView splendidPic;
		private TextView splendidTitle;
		private TextView splendidDiscription;
	}
}
