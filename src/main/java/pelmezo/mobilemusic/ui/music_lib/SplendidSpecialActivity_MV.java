/*
 * Shows a ringtone column beneath an MV player. The base player activity inflates the bottom
 * panel, which is then filled from JSON passed in the "dataResult" intent extra. doResult splits
 * the column's contents into a description and a ring list. It then asks for the user's like state
 * and for the thumb and comment counts. The share, comment and like buttons all read the shared
 * data field, and mHandler turns like results into isFavor and isNetworking, which decide what the
 * next tap sends.
 */
package pelmezo.mobilemusic.ui.music_lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.bean.UserCommentBean;
import pelmezo.mobilemusic.bean.UserOpersVo;
import pelmezo.mobilemusic.bean.musiclibgson.BillBoardRingResponse;
import pelmezo.mobilemusic.bean.musiclibgson.GsonColumnInfo;
import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.ui.view.RingRecyclerView;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.videoplayer.mv.BaseMVPlayerActivity;
import pelmezo.mobilemusic.wxapi.share.ShareContent;
import pelmezo.mobilemusic.wxapi.share.ShareTypeEnum;

import com.google.gson.Gson;
import com.zendarel.android.WeakHandler;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.StringUtils;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.lib_ring.R;
import com.zendarel.router.facade.annotation.Route;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;
import com.zendarel.user.UserServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The comment button passes this same route path to the comment page.
 */
@Route(path = "crbt-feature-info")
public class SplendidSpecialActivity_MV extends BaseMVPlayerActivity {
	/**
	 * True while the description is collapsed to three lines; each arrow tap flips it.
	 */
	private boolean isHide = true;
	/**
	 * Like state as last reported to mHandler; it picks thumb-up or cancel and the icon to show.
	 */
	private boolean isFavor = false;
	/**
	 * Set before a like or cancel request and cleared by mHandler's result cases, so taps made
	 * while a request is pending send nothing.
	 */
	private boolean isNetworking = false;
	private RingRecyclerView mRingRecyclerView;
	private LinearLayout mDiscriptionPart;
	private ImageView mArrow;
	private TextView mDiscriptionTv;
	private LinearLayout ll_share;
	private LinearLayout ll_comment;
	private ImageView ll_laud;
	private LinearLayout ll_like;
	private TextView tv_comm_laud_num;
	private TextView comment_count;
	/**
	 * Set in doResult from the column info and stays null when no column info was loaded.
	 */
	private String columnId;
	/**
	 * Assigned only when sharing finds a non-empty small picture, so the comment page gets null
	 * until then.
	 */
	private String mImgUrl;
	private String title;

	@Override
	protected View onCreateBottomView(Activity activity, LayoutInflater inflater) {
		// Inflated without a parent; the view is returned to the base player activity.
		View view = inflater.inflate(R.layout.splendid_special_fragment_mv, null);
		return view;
	}

	@Override
	protected void onBottomViewCreated(Activity activity, View view) {
		// The extra holds a BillBoardRingResponse as JSON. When it is missing or empty, data stays
		// null and doResult hides the description and skips both queries.
		String dataResult = getIntent().getStringExtra("dataResult");
		if (!TextUtils.isEmpty(dataResult)) {
			data = new Gson().fromJson(dataResult,
					BillBoardRingResponse.class);
		}
		title = getMvTitle();
		mArrow = (ImageView) view
				.findViewById(R.id.splendid_special_discriptionIV);
		mDiscriptionTv = (TextView) view
				.findViewById(R.id.splendid_special_discriptionTv);
		mDiscriptionPart = (LinearLayout) view
				.findViewById(R.id.splendid_special_discriptionPart);

		view.findViewById(R.id.splendid_special_footer);
		RelativeLayout footerPart = (RelativeLayout) view
				.findViewById(R.id.splendid_special_footerPart);
		ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
		ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
		ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
		ll_laud = (ImageView) view.findViewById(R.id.img_comm_laud_bg);
		tv_comm_laud_num = (TextView) view
				.findViewById(R.id.tv_comm_laud_num);
		comment_count = (TextView) view.findViewById(R.id.comment_count);
		mRingRecyclerView = (RingRecyclerView) view
				.findViewById(R.id.splendid_special_ringRecyclerView);
		// The list must be set up before doResult hands it its items through
		// initTodayRecommendData.
		initRingListView();
		setOnclickListener();
		// Runs even when data is null; the list then gets an empty middle.
		doResult(data);
	}

	@Override
	protected int getShareViewVisibility() {
		// The base player's share view is hidden because this screen shares through ll_share.
		return View.GONE;
	}

	/**
	 * Re-queries the like state when this RxBus code arrives; the string payload is not read.
	 */
	@Subscribe(code = 4355L, thread = EventThread.MAIN_THREAD)
	public void onMemberUpdate(String memberInfo) {
		MusicActionHelper.queryFavorState(this, createOrderVo(), mHandler);
	}

	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMain(String message) {
		// "stop" and "stop_mv" pause the MV, and "stop_ring" pauses ring playback. The share click
		// posts "stop" itself, so the MV pauses before the share page opens.
		if (message != null && (message.equals("stop") || message.equals("stop_mv"))) {
			pauseMv();
		} else if (message != null && message.equals("stop_ring")) {
			mRingRecyclerView.pause();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both buses are registered here so the subscriber methods above receive events; onDestroy
		// undoes each.
		RxBus.getInstance().init(this);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.e("OkGo", "SplendidSpecialActivity_MV onDestroy");
		mRingRecyclerView.release();
		mRingRecyclerView.destroyEventBus();
		EventBus.getDefault().unregister(this);
		RxBus.getInstance().destroy(this);
	}

	@Override
	public void onBackPressed() {
		// Ring playback is released on every back press, even when only a slide fragment is
		// popped.
		mRingRecyclerView.release();
		// A slide fragment on top is popped instead of finishing the activity.
		if (getSlideFragmentManager().getTopFragment() != null) {
			Util.popupFramgmet(SplendidSpecialActivity_MV.this);
		} else {
			super.onBackPressed();
		}
	}

	private void initRingListView() {
		mRingRecyclerView.setListMode(1);
		mRingRecyclerView.initListView(this);
	}

	private void setOnclickListener() {
		mArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UEMAgent.onClick(v);
				if (isHide) {
					// 1000 serves as the expanded line limit; collapsing returns to the same 3
					// lines doResult applies after layout.
					mDiscriptionTv.setMaxLines(1000);
					mArrow.setImageResource(R.drawable.icon_more03_40);
					isHide = false;
				} else {
					mDiscriptionTv.setMaxLines(3);
					mArrow.setImageResource(R.drawable.icon_more02_40);
					isHide = true;
				}
			}
		});
		ll_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UEMAgent.onClick(v);
				// Without loaded column info the tap does nothing.
				if (data != null && data.getColumnInfo() != null) {
					EventBus.getDefault().post("stop");
					Bundle bundle = new Bundle();
					ShareContent shareContent = new ShareContent();
					shareContent.setQqwxFriendTitle(data.getColumnInfo().getColumnTitle());
					shareContent.setQqwxFriendContent(getString(R.string.share_default_content));
					shareContent.setQqwxSpaceTitle(data.getColumnInfo().getColumnTitle());
					shareContent.setQqwxSpaceContent(getString(R.string.share_default_content));
					shareContent.setWbTitle(data.getColumnInfo().getColumnTitle());
					shareContent.setWbContent(data.getColumnInfo().getColumnTitle());
					shareContent.setWbDescription("我分享了专题" + data.getColumnInfo().getColumnTitle());
					// In Java source "\\n" is a backslash followed by n, not a line break.
					shareContent.setCopyDescription(data.getColumnInfo().getColumnTitle() + "（来自@悦声）\\n");
					if (data != null && data.getColumnInfo() != null) {
						// The large picture is set first and replaced by the small one when that
						// is non-empty, so the small picture wins.
						shareContent.setHttpImageUrl(data.getColumnInfo().getColumnPicUrl());
						//小图放于最后，保证小图可以拿到
						if(!TextUtils.isEmpty(data.getColumnInfo().getColumnSmallpicUrl())){
							mImgUrl = data.getColumnInfo().getColumnSmallpicUrl();
							shareContent.setHttpImageUrl(data.getColumnInfo().getColumnSmallpicUrl());
						}
					}
					// Concatenation turns a null columnId into the text "null".
					shareContent.setResourceId(columnId + "");
					// An empty title falls back to the generic description with an empty name and
					// title.
					if (TextUtils.isEmpty(data.getColumnInfo().getColumnTitle())) {
						shareContent.setDescription("分享悦声彩铃专题:");
						shareContent.setContentName("");
						shareContent.setTitle("");
					} else {
						shareContent.setDescription("分享悦声彩铃专题“" + data.getColumnInfo().getColumnTitle() + "”:");
						shareContent.setContentName(data.getColumnInfo().getColumnTitle());
						shareContent.setTitle(data.getColumnInfo().getColumnTitle());
					}
					shareContent.setSpecialType("1");
					shareContent.setShareContentType("2024");
					bundle.putParcelable("mShareContent", shareContent);
					shareContent.setType(ShareTypeEnum.TEXT_IMAGE);
					UserServiceManager.goToSharePage(SplendidSpecialActivity_MV.this, bundle);
				}
			}
		});

		// Sends the full description text, because getText ignores the three-line limit, along
		// with mImgUrl and the MV title.
		ll_comment.setOnClickListener((view) -> {
			UEMAgent.onClick(view);
			String content = null;
			if (mDiscriptionTv != null) {
				content = mDiscriptionTv.getText().toString();
			}
			MusicActionHelper.openCommentPage(SplendidSpecialActivity_MV.this, getIntent().getExtras(), columnId,
					"crbt-feature-info", title, content, mImgUrl, R.drawable.icon_like_264, null);
		});

		// Used by both the icon and the row, so either one toggles the same like state.
		View.OnClickListener commLaudListener = v -> {
			UEMAgent.onClick(v);
			// When offline, only a toast is shown; isNetworking is left untouched.
			if (!NetUtil.networkAvailable()) {
				MiguToast.showFailNotice(v.getContext(), R.string.net_error);
				return;
			}
			// Nothing happens for a logged-out user or while a request is pending; the reply comes
			// back through mHandler.
			if (UserServiceManager.checkIsLogin() && !isNetworking) {
				isNetworking = true;
				UserOpersVo vo = createOrderVo();
				if (isFavor) {
					MusicActionHelper.cancelThumbUp(SplendidSpecialActivity_MV.this, vo, mHandler);
				} else {
					MusicActionHelper.thumbUp(SplendidSpecialActivity_MV.this, vo,
							mHandler);
				}
			}
		};
		ll_laud.setOnClickListener(commLaudListener);
		ll_like.setOnClickListener(commLaudListener);
	}

	// Results of the thumb-up, cancel and query requests
	private WeakHandler mHandler = new WeakHandler() {
		// Every message first dismisses the progress dialog. On thumb-up or cancel success, the
		// displayed count changes by one and the pulse plays; the icon is swapped when the pulse
		// ends. Failures put isFavor back to its value before the request. The two query results
		// only set the icon.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MiguProgressDialogUtil.getInstance().dismiss();
			switch (msg.what) {
				case 1008715:
					isFavor = true;
					isNetworking = false;
					try {
						// Text "12" becomes "13". Text that Integer.parseInt rejects leaves the
						// count as it is, but the like still counts as successful.
						int comment_count_num = Integer.parseInt(tv_comm_laud_num.getText().toString()) + 1;
						tv_comm_laud_num.setText(String.valueOf(comment_count_num));
					} catch (NumberFormatException e) {
						LogUtil.e("OkGo", "thumb count not numeric");
					}
					startAnimation();
					MiguToast.showSuccessNotice(BaseApplication.getApplication(), "点赞成功");
					break;
				case 1008717:
					isFavor = false;
					isNetworking = false;
					MiguToast.showFailNotice("点赞失败");
					break;
				case 1008718:
					try {
						int num = Integer.parseInt(tv_comm_laud_num.getText().toString());
						// The count never goes below zero: "0" stays "0".
						if (num > 0) {
							num--;
							tv_comm_laud_num.setText(String.valueOf(num));
						}
					} catch (NumberFormatException e) {
						LogUtil.e("OkGo", "thumb count not numeric");
					}
					isFavor = false;
					isNetworking = false;
					startAnimation();
					MiguToast.showSuccessNotice(BaseApplication.getApplication(), "取消点赞成功");
					break;
				case 1008719:
					isFavor = true;
					isNetworking = false;
					MiguToast.showFailNotice("取消点赞失败");
					break;
				// Query results set the icon directly, without the pulse.
				case 1008720:
					isFavor = true;
					isNetworking = false;
					setLikePic();
					break;
				case 1008721:
					isFavor = false;
					isNetworking = false;
					setLikePic();
					break;
			}
		}
	};

	private void setLikePic() {
		if (isFavor) {
			ll_laud.setImageResource(R.drawable.liked);
		} else {
			ll_laud.setImageResource(R.drawable.icon_like_laud_60);
		}
	}

	private void startAnimation() {
		// Scales the icon from 1.0 to 1.5 about its centre over 150 ms. With fillAfter false it
		// snaps back, and the end callback then shows the new like icon.
		final ScaleAnimation scaleAni = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		Animation.AnimationListener listener = new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setLikePic();
			}

		};
		scaleAni.setFillAfter(false);
		scaleAni.setDuration(150);
		scaleAni.setAnimationListener(listener);
		ll_laud.startAnimation(scaleAni);
	}

	/**
	 * textContent and middle are filled only by doResult; middle is appended to and never cleared.
	 */
	private GsonContent textContent = null;
	private BillBoardRingResponse data = null;
	private List<GsonContent> middle = new ArrayList<GsonContent>();

	private void doResult(BillBoardRingResponse result) {
		data = result;
		List<GsonContent> contents = null;
		if (data != null) {
			if (null != data.getColumnInfo()) {
				contents = data.getColumnInfo().getContents();
			}
		}
		if (contents != null && contents.size() > 0) {
			// Items with relation type 2017 are skipped and 4005 becomes the description; if there
			// are several, the last one wins. 4024 goes to the ring list and any other type is
			// ignored.
			for (GsonContent gsonContent : contents) {
				if (gsonContent.getRelationType() == 2017) {
					continue;

				} else if (gsonContent.getRelationType() == 4005) {
					textContent = gsonContent;
				} else if (gsonContent.getRelationType() == 4024) {
					middle.add(gsonContent);
				}
			}
		}
		if (null != textContent) {
			GsonColumnInfo columnInfo = textContent.getObjectInfo();
			// Non-empty text is rendered as HTML.
			if (StringUtils.isNotEmpty(columnInfo.getTxtContent())) {
				mDiscriptionPart.setVisibility(View.VISIBLE);
				mDiscriptionTv.setText(Html.fromHtml(columnInfo.getTxtContent()));
			} else {
				mDiscriptionPart.setVisibility(View.GONE);
				mDiscriptionTv.setText("");
			}

		} else {
			mDiscriptionPart.setVisibility(View.GONE);
			mDiscriptionTv.setText("");
		}
		// Posted so the line count is read after layout. For example, 5 lines show the arrow and
		// collapse to 3, while 2 lines hide the arrow and add a dp_8 bottom margin.
		mDiscriptionTv.post(() -> {
			if (mDiscriptionTv.getLineCount() > 3) {
				mArrow.setVisibility(View.VISIBLE);
				mDiscriptionTv.setMaxLines(3);
			} else {
				mArrow.setVisibility(View.GONE);
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDiscriptionTv.getLayoutParams();
				layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_8));
				mDiscriptionTv.setLayoutParams(layoutParams);
			}
		});
		mRingRecyclerView.initTodayRecommendData(middle);

		if (data != null && data.getColumnInfo() != null) {
			// Read here, after the list is filled, so the share and comment clicks have the id.
			columnId = data.getColumnInfo().getColumnId();
		}

		// The like state is queried only for a logged-in user; otherwise the icon stays as laid
		// out.
		if (UserServiceManager.isLoginSuccess()) {
			MusicActionHelper.queryFavorState(this, createOrderVo(), mHandler);
		}
        if (data != null && data.getColumnInfo() != null) {
            MusicActionHelper.queryOpNums(data.getColumnInfo().getColumnId(), "2024", new WeakHandler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The reply may arrive after the activity has finished, so views are touched
                    // only while it is alive.
                    if (Utils.isUIAlive(SplendidSpecialActivity_MV.this)) {
                        if (msg.what == 0 && msg.obj != null
                                && msg.obj instanceof UserCommentBean) {
                            UserCommentBean userCommentBean = (UserCommentBean) msg.obj;
                            if (userCommentBean.getUserOpNums() != null
                                    && userCommentBean.getUserOpNums().size() > 0) {
                                // Only the first entry's counts are shown.
                                UserCommentBean.UserOpNumsBean userOpNumsBean = userCommentBean.getUserOpNums().get(0);
                                if (userOpNumsBean != null) {
                                    if (userOpNumsBean.getOpNumItem() != null) {
                                        tv_comm_laud_num.setText(userOpNumsBean.getOpNumItem().getThumbNumStr() + "");
                                        comment_count.setText(userOpNumsBean.getOpNumItem().getCommentNumStr() + "");
                                    }
                                }
                            }
                        } else {
                            tv_comm_laud_num.setText("0");
                            comment_count.setText("0");
                        }
                    }
                }
            }, 0);
        }
	}

	private UserOpersVo createOrderVo() {

		// Returns null without column info. Otherwise it builds a request that names the column by
		// id, title and picture.
		if (data == null || data.getColumnInfo() == null) {
			return null;
		}

		UserOpersVo vo = new UserOpersVo();
		vo.setOutOPType("08");
		vo.setOutResourceType("2024");
		vo.setOutResourceId(data.getColumnInfo().getColumnId());
		vo.setOutResourceName(data.getColumnInfo().getColumnTitle());
		vo.setOutResourcePic(data.getColumnInfo().getColumnPicUrl());
		return vo;
	}

}
