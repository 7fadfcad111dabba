/*
 * Backs a screen that lists the user's DIY video rings. With type 1 it requests the user's
 * uploaded rings through a loader whose callback holds this presenter, and loadDataFinish then
 * appends locally stored .mp4 files scanned on an io thread. With any other type it scans only the
 * local ring directory and sends the result through the same loadDataFinish. It also deletes
 * rings, either local files by path or uploads through a network loader, and renews subscriptions,
 * with each outcome reported to the view on the main thread. The isCurrentRefresh field carries
 * the refresh flag from loadData to the later local-append step.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.text.TextUtils;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.converter.MyDiyRingToVideoRingConverter;
import pelmezo.mobilemusic.renascence.ui.callback.MyVideoRingMoreMarchDeleteCallBack;
import pelmezo.mobilemusic.renascence.ui.callback.QueryMyUploadVideoCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.MyDiyVideoRingConstruct;
import pelmezo.mobilemusic.util.RingFileUtil;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.entity.NetResult;
import com.zendarel.bizz.entity.UIMyVideoRingContentEntity;
import com.zendarel.bizz.entity.UIMyVideoRingParentEntity;
import com.zendarel.bizz.entity.VideoRingMoreMarchEntity;
import com.zendarel.bizz.loder.MyVideoRingMoreMarchLoader;
import com.zendarel.bizz.loder.QueryMyUploadVideoLoader;
import com.zendarel.bizz.loder.RenewSubscriptionVideoRingLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.lifecycle.ILifeCycle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDiyVideoRingPresenter implements MyDiyVideoRingConstruct.Presenter {
	private ILifeCycle mILifeCycle;// 生命周期
	private Activity mActivity;
	private MyDiyVideoRingConstruct.View mView;// 接口
	/**
	 * Turned on in loadDataFinish when any item has status "1", "2" or "3", and passed to
	 * mView.showTips.
	 */
	boolean showTipsStatus = false;
	/**
	 * Refresh flag of the latest loadData call, read later by loadDataFinish for type 1 and
	 * cleared once the local files have been appended.
	 */
	private boolean isCurrentRefresh = false;
	/**
	 * 1 means uploaded rings plus local files; any other value means local files only.
	 */
	private int type;

	public MyDiyVideoRingPresenter(Activity activty,
			MyDiyVideoRingConstruct.View view, ILifeCycle lifeCycle, int type) {
		this.mActivity = activty;
		this.mILifeCycle = lifeCycle;
		this.mView = view;
		this.type = type;
	}

	@Override
	public void startLoad() {
	}

	@Override
	public void loadData() {
		loadData(false);
	}

	@Override
	public void loadData(boolean isRefresh) {
		LogUtil.d("ringdev--time--loadData:" + System.currentTimeMillis());
		isCurrentRefresh = isRefresh;
		// The loader is bound to the lifecycle; the callback is given this presenter before
		// loading starts.
		if (this.type == 1) {
			QueryMyUploadVideoCallBack queryMyUploadVideoCallBack =
					new QueryMyUploadVideoCallBack();
			queryMyUploadVideoCallBack.setDiyPresenter(this);
			MyDiyRingToVideoRingConverter converter =
					new MyDiyRingToVideoRingConverter();
			new QueryMyUploadVideoLoader<>(mActivity, queryMyUploadVideoCallBack, converter)
					.load(this.mILifeCycle);
		} else {
			getAllLocalVideoFile(isRefresh);
		}
	}

	/**
	 * 删除本地视频彩铃（.mp4 路径）或用户上传的视频彩铃
	 */
	public void deleteDIYVideoRing(final String contentId) {
		// A contentId ending in ".mp4" is treated as one or more local file paths joined by
		// commas; anything else is sent to the server as an upload id.
		if (contentId.endsWith(".mp4")) {
			deleteLocalFile(contentId);
		} else {
			// contentId is merged into the common parameter map, so a common key of the same name
			// would be overwritten by it.
			NetParam param = new NetParam() {
				@Override
				public Map<String, String> generateParams() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("contentId", contentId);
					// 添加公共参数
					Map<String, String> param = MusicActionHelper.getCommonParams();
					param.putAll(params);
					return param;
				}
			};
			// Headers reuse the same common parameter map.
			NetHeader header = new NetHeader() {
				@Override
				public Map<String, String> generateHeaders() {
					return MusicActionHelper.getCommonParams();
				}
			};
			MyVideoRingMoreMarchDeleteCallBack callback =
					new MyVideoRingMoreMarchDeleteCallBack();
			MyVideoRingMoreMarchLoader loader = new MyVideoRingMoreMarchLoader(
					mActivity,
					header,
					param,
					callback
			);
			// The callback gets this presenter before the delete request is issued.
			callback.setDiyPresenter(this);
			loader.deleteMyUpload();
		}
	}

	private void deleteLocalFile(String localFilesPath) {
		// The result reflects only the last path that existed: for "a.mp4,b.mp4", if a is deleted
		// and b is missing the flag stays true, but if b exists and fails to delete it becomes
		// false.
		String[] paths = localFilesPath.split(",");
		boolean flag = false;
		for (String playUrl : paths) {
			File file = new File(playUrl);
			if (file.exists()) {
				flag = file.delete();
			}
		}
		deleteShow(flag);
	}

	public void deleteCallBack(VideoRingMoreMarchEntity videoRingMoreMarchEntity) {
		// The server code is parsed as an integer, and "0" means success; a non-numeric code
		// throws NumberFormatException.
		deleteShow(Integer.valueOf(videoRingMoreMarchEntity.getCode()) == 0);
	}

	private void deleteShow(boolean flag) {
		// On success it reports analytics action "6", shows the success text and closes the view
		// through goBackView; on failure it only shows the failure text.
		if (flag) {
			AnalyticsReporter.reportUserSettingAction("6");
			mView.showErrorToast(BaseApplication.getApplication().getString(R.string.tip_delete_succ));
			mView.goBackView();
		} else {
			mView.showErrorToast(BaseApplication.getApplication().getString(R.string.tip_delete_fail));
		}
	}

	@Override
	public void loadFinished() {

	}

	@Override
	public void loadError() {

	}

	@Override
	public void loadDataFinish(final UIMyVideoRingParentEntity datas) {
		LogUtil.d("ringdev--time--loadDataFinish1:" + System.currentTimeMillis());
		// Reset on every load so a true value from an earlier list cannot survive into this one.
		showTipsStatus = false;
		// A null result shows empty view 2, posted to the UI thread because this can be reached
		// from a loader callback.
		if (null == datas) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mView.showEmptyView(2);
				}
			});
		} else {
			LogUtil.d("ringdev--time--loadDataFinish2:" + System.currentTimeMillis());
			if (datas.getContentList() != null) {
				for (int i = 0; i < datas.getContentList().size(); i++) {
					if (datas.getContentList().get(i) != null
							&& !TextUtils.isEmpty(datas.getContentList().get(i).getStatus())) {
						// Local entries from allLocalVideoFile always carry status "1", so a
						// local-only list with any .mp4 file turns the tips on.
						if (datas.getContentList().get(i).getStatus().equals("1")
								|| datas.getContentList().get(i).getStatus().equals("2")
								|| datas.getContentList().get(i).getStatus().equals("3")) {
							showTipsStatus = true;
						}
					}
				}
			}
			LogUtil.d("ringdev--time--loadDataFinish3:" + System.currentTimeMillis());
			// For type 1, showing the list waits until addLocalData has appended the local files;
			// addLocalData already runs on the main thread through observeOn.
			if (type == 1) {
				addLocalData(datas, showTipsStatus, isCurrentRefresh);
			} else {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mView.showView(datas);
						mView.showTips(showTipsStatus);
					}
				});
			}
		}
	}

	/**
	 * Returns without showing anything if datas or its list is null. Otherwise the directory scan
	 * runs on the io thread, and the local items are appended in place to the remote list before
	 * it is shown.
	 */
	private void addLocalData(final UIMyVideoRingParentEntity datas, final boolean showTipsStatus, final boolean isRefresh) {
		LogUtil.d("ringdev--time--addLocalData:" + System.currentTimeMillis());
		if (datas == null || datas.getContentList() == null)
			return;

		Observable<ArrayList<UIMyVideoRingContentEntity>> observable = Observable
				.create(new Observable.OnSubscribe<ArrayList<UIMyVideoRingContentEntity>>() {
					@Override
					public void call(Subscriber<? super ArrayList<UIMyVideoRingContentEntity>> subscriber) {
						// Emits one list built by getLocalFile and then completes.
						if (!subscriber.isUnsubscribed()) {
							subscriber.onStart();
							subscriber.onNext(getLocalFile());
							subscriber.onCompleted();
						}
					}
				});
		observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ArrayList<UIMyVideoRingContentEntity>>() {

					@Override
					public void onStart() {
						// The full-screen loader is shown and hidden only for a refresh; a plain
						// first load shows no loading indicator here.
						if (isRefresh) {
							mView.showFullLoading();
						}
					}

					@Override
					public void onCompleted() {
						if (isRefresh) {
							mView.hideFullLoading();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (isRefresh) {
							mView.hideFullLoading();
						}
					}

					@Override
					public void onNext(ArrayList<UIMyVideoRingContentEntity> localData) {
						// Clears the refresh state so later loads start from false until loadData
						// sets it again.
						isCurrentRefresh = false;
						datas.getContentList().addAll(localData);
						mView.showView(datas);
						mView.showTips(showTipsStatus);
					}
				});
	}

	/**
	 * Tab 0 is always updated; tab 1 is left unchanged when othersNum is negative.
	 */
	@Override
	public void setTabTitleNum(final int myNewNum, final int othersNum) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mView.setTabTitleNum(0, myNewNum);
				if (othersNum >= 0) {
					mView.setTabTitleNum(1, othersNum);
				}
			}
		});
	}

	/**
	 * 扫描本地彩铃，不分页
	 *
	 * @param isRefresh 第一次进入或者刷新
	 */
	private void getAllLocalVideoFile(final boolean isRefresh) {
		// Runs the scan on the io thread and delivers the list on the main thread. onNext wraps it
		// in a parent entity and passes it to loadDataFinish, which shows it when type is not 1.
		Observable<List<UIMyVideoRingContentEntity>> observable = Observable
				.create(new Observable.OnSubscribe<List<UIMyVideoRingContentEntity>>() {
					@Override
					public void call(Subscriber<? super List<UIMyVideoRingContentEntity>> subscriber) {
						subscriber.onStart();
						subscriber.onNext(allLocalVideoFile());
						subscriber.onCompleted();
					}
				});
		observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<List<UIMyVideoRingContentEntity>>() {

					@Override
					public void onStart() {
						super.onStart();
						if (isRefresh) {
							mView.showFullLoading();
						}
					}

					@Override
					public void onCompleted() {
						if (isRefresh) {
							mView.hideFullLoading();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (isRefresh) {
							mView.hideFullLoading();
						}
					}

					@Override
					public void onNext(List<UIMyVideoRingContentEntity> localData) {
						UIMyVideoRingParentEntity datas = new UIMyVideoRingParentEntity();
						// The cast holds because allLocalVideoFile returns an ArrayList.
						datas.setContentList((ArrayList<UIMyVideoRingContentEntity>) localData);
						loadDataFinish(datas);
					}
				});
	}

	/**
	 * A missing directory gives an empty list. A directory whose listFiles result is null or empty
	 * gives one placeholder of item view type 99 with state 2. Otherwise each .mp4 file becomes a
	 * type-1 item, and the list is reversed from listFiles order, which java.io.File does not
	 * guarantee. An existing directory with entries but no .mp4 files also gives an empty list.
	 */
	private ArrayList<UIMyVideoRingContentEntity> allLocalVideoFile() {
		ArrayList<UIMyVideoRingContentEntity> localVideoRingList = new ArrayList<UIMyVideoRingContentEntity>();
		String dir = RingFileUtil.getVideoRingDir(false);
		File destDir = new File(dir);
		if (destDir.exists()) {
			File[] files = destDir.listFiles();
			if (files != null && files.length > 0) {
				for (File file : files) {
					if (file.getAbsolutePath().endsWith(".mp4")
							&& !file.getAbsolutePath().endsWith(".mv_ring_cut")
							&& !file.getAbsolutePath().endsWith(".mv_ring")) {
						UIMyVideoRingContentEntity entity =
								new UIMyVideoRingContentEntity();
						entity.setItemViewType(1);
						entity.setVideoRingState(2);
						entity.setPlayUrl(file.getAbsolutePath());
						entity.setStatus("1");
						entity.setHide(false);
						entity.setTitle(RingUtils.getFileNameWithoutExtension(file.getAbsolutePath()));
						entity.setImageUrl(file.getAbsolutePath());
						localVideoRingList.add(entity);
					}
				}
				if (!localVideoRingList.isEmpty()) {
					Collections.reverse(localVideoRingList);
				}
			} else {
				UIMyVideoRingContentEntity entity =
						new UIMyVideoRingContentEntity();
				entity.setVideoRingState(2);
				entity.setItemViewType(99);
				localVideoRingList.add(entity);
			}
		} else {
			return localVideoRingList;
		}
		return localVideoRingList;
	}

	/**
	 * Builds the local rows that are appended after the remote list for type 1. The rows are a
	 * white spacer (100), a header (0) holding the file count, and then the file rows. When the
	 * directory exists the header gets state 2, otherwise state 0. For example, 5 files give the
	 * spacer, a header with count 5, and the seven rows from setFootVisible. No .mp4 files give a
	 * type-99 placeholder instead.
	 */
	private ArrayList<UIMyVideoRingContentEntity> getLocalFile() {
		LogUtil.d("ringdev--time--getLocalFile1:" + System.currentTimeMillis());
		ArrayList<UIMyVideoRingContentEntity> datas = new ArrayList<>();
		UIMyVideoRingContentEntity headAndEmptyView;
		datas.add(getWhiteView());
		String dir = RingFileUtil.getVideoRingDir(false);
		File destDir = new File(dir);
		if (destDir.exists()) {
			headAndEmptyView = getHeadAndEmptyView(0, 2);
			datas.add(headAndEmptyView);
			File[] files = destDir.listFiles();
			if (files != null && files.length > 0) {
				List<File> localVideoRingList = new ArrayList<File>();
				for (File file : files) {
					if (file.getAbsolutePath().endsWith(".mp4")
							&& !file.getAbsolutePath().endsWith(".mv_ring_cut")
							&& !file.getAbsolutePath().endsWith(".mv_ring")) {
						localVideoRingList.add(file);
					}
				}
				if (!localVideoRingList.isEmpty()) {
					Collections.reverse(localVideoRingList);
					File[] fileList = (File[]) localVideoRingList.toArray(new File[localVideoRingList
							.size()]);
					headAndEmptyView.setVideoRingCount(localVideoRingList.size());
					// Up to three files are all shown; more than three get the collapsible layout.
					if (localVideoRingList.size() <= 3) {
						datas.addAll(setFootGone(fileList));
					} else {
						datas.addAll(setFootVisible(fileList));
					}
				} else {
					UIMyVideoRingContentEntity entity =
							new UIMyVideoRingContentEntity();
					entity.setItemViewType(99);
					entity.setVideoRingState(2);
					datas.add(entity);
				}
			} else {
				UIMyVideoRingContentEntity entity =
						new UIMyVideoRingContentEntity();
				entity.setItemViewType(99);
				entity.setVideoRingState(2);
				datas.add(entity);
			}
			LogUtil.d("ringdev--time--getLocalFile8:" + System.currentTimeMillis());
		} else {
			headAndEmptyView = getHeadAndEmptyView(0, 0);
			headAndEmptyView.setVideoRingCount(0);
			datas.add(headAndEmptyView);
			datas.add(getHeadAndEmptyView(99, 2));
			LogUtil.d("ringdev--time--getLocalFile3:" + System.currentTimeMillis());
		}
		return datas;
	}

	/**
	 * Builds the same layout as a missing directory, except that the placeholder has state -2
	 * instead of 2.
	 */
	private ArrayList<UIMyVideoRingContentEntity> defaultLocalData() {
		ArrayList<UIMyVideoRingContentEntity> datas = new ArrayList<>();
		datas.add(getWhiteView());
		UIMyVideoRingContentEntity headAndEmptyView = getHeadAndEmptyView(0, 0);
		headAndEmptyView.setVideoRingCount(0);
		datas.add(headAndEmptyView);
		datas.add(getHeadAndEmptyView(99, -2));
		return datas;
	}

	/**
	 * Spacer row: only the item view type 100 is set.
	 */
	private UIMyVideoRingContentEntity getWhiteView() {
		UIMyVideoRingContentEntity whiteView =
				new UIMyVideoRingContentEntity();
		whiteView.setItemViewType(100);
		return whiteView;
	}

	/**
	 * The type parameter here is the item view type, not the presenter's type field.
	 */
	private UIMyVideoRingContentEntity getHeadAndEmptyView(int type, int ringState) {
		UIMyVideoRingContentEntity headView =
				new UIMyVideoRingContentEntity();
		headView.setItemViewType(type);
		headView.setVideoRingState(ringState);
		return headView;
	}

	/**
	 * 列表数不超过三个的情况
	 */
	private ArrayList<UIMyVideoRingContentEntity> setFootGone(File[] fileArray) {
		ArrayList<UIMyVideoRingContentEntity> diyVideoRingList =
				new ArrayList<UIMyVideoRingContentEntity>();

		// Files are re-filtered on ".mp4"; each one becomes a visible type-1 row.
		for (File file : fileArray) {
			if (file.getAbsolutePath().endsWith(".mp4")) {
				UIMyVideoRingContentEntity entity =
						new UIMyVideoRingContentEntity();
				entity.setItemViewType(1);
				entity.setVideoRingState(2);
				entity.setHide(false);
				entity.setTitle(RingUtils.getFileNameWithoutExtension(file.getAbsolutePath()));
				entity.setPlayUrl(file.getAbsolutePath());
				entity.setImageUrl(file.getAbsolutePath());
				diyVideoRingList.add(entity);
			}
		}
		return diyVideoRingList;
	}

	/**
	 * 列表数超过三个的处理
	 */
	private ArrayList<UIMyVideoRingContentEntity> setFootVisible(File[] fileArray) {
		ArrayList<UIMyVideoRingContentEntity> diyVideoRingList =
				null;
		try {
			if (fileArray != null && fileArray.length > 0) {
				diyVideoRingList = new ArrayList<UIMyVideoRingContentEntity>();
				for (int i = 0; i < fileArray.length; i++) {
					File f = fileArray[i];
					UIMyVideoRingContentEntity mResList =
							new UIMyVideoRingContentEntity();
					mResList.setTitle(RingUtils.getFileNameWithoutExtension(f.getAbsolutePath()));
					mResList.setPlayUrl(f.getAbsolutePath());
					mResList.setImageUrl(f.getAbsolutePath());
					if (i <= 2) {
						mResList.setItemViewType(1);
						mResList.setVideoRingState(2);
						mResList.setHide(false);
						diyVideoRingList.add(mResList);
					} else if (i == 3) {
						UIMyVideoRingContentEntity more = new UIMyVideoRingContentEntity();
						more.setItemViewType(2);
						more.setVideoRingState(2);
						more.setHide(false);
						diyVideoRingList.add(more); // 多一个标滑条显示
						mResList.setItemViewType(1);
						mResList.setVideoRingState(2);
						mResList.setHide(true);
						diyVideoRingList.add(mResList);
					} else {
						mResList.setItemViewType(1);
						mResList.setVideoRingState(2);
						mResList.setHide(true);
						diyVideoRingList.add(mResList);
					}
				}
				UIMyVideoRingContentEntity more = new UIMyVideoRingContentEntity();
				more.setItemViewType(2);
				more.setVideoRingState(2);
				more.setHide(true);
				more.setUp(true);
				diyVideoRingList.add(more);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return diyVideoRingList;
	}

	/**
	 * 续订
	 */
	public void renewSubscription(final String contentId) {
		// Unlike delete, the body carries only contentId and type "1", with no common parameters;
		// the common map goes in the headers.
		NetHeader header = new NetHeader() {
			@Override
			public Map<String, String> generateHeaders() {
				return MusicActionHelper.getCommonParams();
			}
		};
		NetParam param = new NetParam() {
			@Override
			public Map<String, String> generateParams() {
				HashMap<String, String> params = new HashMap<>();
				params.put("contentId", contentId);
				params.put("type", "1");
				return params;
			}
		};
		// Only onSuccess acts; start, finish and error callbacks do nothing.
		new RenewSubscriptionVideoRingLoader<>(mActivity,
				new SimpleCallBack<NetResult>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFinished(boolean b) {
					}

					@Override
					public void onSuccess(NetResult result) {
						showRenewSubscriptionMsg(result, contentId);
					}

					@Override
					public void onError(ApiException throwable) {

					}
				}, header, param).loadData(mILifeCycle);
	}

	/**
	 * Posted to the UI thread. Code 0 tells the view which contentId was renewed and shows a
	 * success notice; any other code shows the server's info text. A non-numeric code throws
	 * NumberFormatException.
	 */
	private void showRenewSubscriptionMsg(final NetResult result, final String contentId) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (Integer.valueOf(result.getCode()) == 0) {
					mView.reOrderSuccess(contentId);
					MiguToast.showSuccessNotice(BaseApplication.getApplication(), R.string.my_video_ring_renew_subscription_success);
				} else {
					MiguToast.showFailNotice(result.getInfo());
				}
			}
		});
	}

}
