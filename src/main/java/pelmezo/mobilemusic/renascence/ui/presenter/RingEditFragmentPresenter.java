/*
 * Drives the ring-creation chooser page. It tells the view which layout type to show, fetches a
 * DIY message string through RingEditInfoLoader and passes it to the view, and turns each audio or
 * video choice into a RingServiceManager call; most of these calls then finish the hosting
 * activity. The activity id given through setBundleArg is forwarded to the upload, video and
 * pick-up targets, so setBundleArg must run before those actions for the id to be carried. Two
 * RxBus-annotated methods react on the main thread, one to a video-capture event and one to a
 * close-page event. The remaining methods run fixed slide and fade animators on views supplied by
 * the fragment, and endVideoAnimation is the only one that closes the activity when its animation
 * ends.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import pelmezo.mobilemusic.bean.RingEditChoiceBean;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.converter.UniversalPageConverter;
import pelmezo.mobilemusic.renascence.ui.construct.RingEditConstruct;
import pelmezo.mobilemusic.util.RingPreferences;
import pelmezo.mobilemusic.util.RingUtils;

import com.google.gson.Gson;
import com.zendarel.bizz.entity.RingEditInfoResult;
import com.zendarel.bizz.loder.RingEditInfoLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.dialog.MiguDialogUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.bizz_v2.util.Utils;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.exception.ApiException;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.uem.amberio.UEMAgent;

public class RingEditFragmentPresenter implements RingEditConstruct.Presenter{
	
	/**
	 * View contract that receives the bind and show calls; the loader callback checks it for null,
	 * but the other methods call it directly.
	 */
	private RingEditConstruct.View mView;
	private Activity mActivity;
	/**
	 * Created once per presenter and handed to the loader when the loader is first built.
	 */
	private UniversalPageConverter mConverter;
	private RingEditInfoLoader mLoader;
	
	public static final String CODE_ONSTART = "onStart";
	public static final String CODE_ONFINISHEDSUCCESS = "onFinishedSuccess";
	public static final String CODE_ONFINISHEDERROR = "onFinishedError";
	private Dialog tipsDialog;
	
	/**
	 * Display type fixed at construction and passed to checkShowType on every loadData call.
	 */
	private int type;
	
	/**
	 * Set by setBundleArg and the only source of the activity id, so getActivityId yields null
	 * until it is set.
	 */
	private Bundle mBundleArg;

	
	public RingEditFragmentPresenter(Activity activity, RingEditConstruct.View view, ILifeCycle lifeCycle,int type){
		mActivity = activity;
		this.mView = view;
		mConverter = new UniversalPageConverter();
		this.type = type;
	}
	
	@Override
	public void loadData(boolean ischange) {
		// The view is told its type before the ischange check, so this happens even when no
		// request goes out.
		this.mView.checkShowType(type);
		
		if(ischange){
		// merge for diy interface
			if (mLoader == null) {
				mLoader = new RingEditInfoLoader<>(BaseApplication.getApplication(),
						mConverter, new SimpleCallBack<RingEditInfoResult>() {
					@Override
					public void onStart() {
						
					}

					// Errors are dropped, and the view keeps whatever it showed before.
					@Override
					public void onError(ApiException e) {
					}

					@Override
					public void onSuccess(RingEditInfoResult uniCommanUIBean) {
						// Only a non-empty message reaches bindData; a null result, a detached
						// view or empty text leaves the view unchanged.
						if (uniCommanUIBean != null && mView != null) {
							String diydata = uniCommanUIBean.getMessage();
							if (!TextUtils.isEmpty(diydata)){
								mView.bindData(diydata);
							}
						}
					}

					@Override
					public void onFinished(boolean isCache) {
					}
				});
			}
			// Runs with null every time ischange is true, so each such call starts a fresh load.
			mLoader.loadData(null);
		}
	}

	/**
	 *音频录制功能
	 */
	@Override
	public void audioRecord() {
			// 跳到录制界面
			Bundle params = new Bundle();
			// The SHOWMINIPALYER key, spelled exactly this way, is set to false for every routed
			// page in these presenters.
			params.putBoolean("SHOWMINIPALYER", false);
			RingServiceManager.routeToPage(mActivity, "ring/local/ring/recordring", "", 0, false, params);
			// Finishing comes after the route call and only while the activity is alive, so
			// navigation is requested from a live activity.
			if (Utils.isUIAlive(mActivity)) {
				mActivity.finish();
			}
	}
	/**
	 * 音频上传
	 */
	@Override
	public void audioUpload() {
	      // 跳导音频上传
			Bundle params = new Bundle();
			params.putBoolean("SHOWMINIPALYER", false);
			params.putString("activityId", getActivityId());
			RingServiceManager.routeToPage(mActivity, "ring/local/ring/ringdiyselect", "", 0, false, params);
			if (Utils.isUIAlive(mActivity)) {
				mActivity.finish();
			}
		}
	/**
	 *视频录制
	 */
	@Override
	public void videoRecord() {
		// Unlike the upload and merge actions, this one leaves the activity open and then sets red
		// point 3.
		RingServiceManager.recordVideo(mActivity,getActivityId());
		RingPreferences.getInstance().setRedPoint(3, true);
		
	}
	/**
	 * 视频上传
	 */
	@Override
	public void videoUpload() {
		RingServiceManager.launchVideoList(mActivity, getActivityId());
		if (Utils.isUIAlive(mActivity)) {
			mActivity.finish();
		}
	}
	/**
	 * 视频素材合成
	 */
	@Override
	public void videoMerge() {
		// No params are passed, so this target gets neither the SHOWMINIPALYER flag nor the
		// activity id.
		RingServiceManager.routeToPage(mActivity, "ring/local/ring/video-ring-material", "", 0, false
				, null);
		if (Utils.isUIAlive(mActivity)) {
			mActivity.finish();
		}
	}

	/**
	 * 一键找回彩铃
	 */
	@Override
	public void rbtPickUp(int type) {
		String text = RingUtils.getClipboardText();
		Bundle params = new Bundle();
		params.putBoolean("SHOWMINIPALYER", false);
		params.putInt("type", type);
		params.putString("activityId",getActivityId());
		// The check uses contains rather than startsWith, so text such as "copy this https:..."
		// with the scheme mid-text goes to the loading page; empty or other text goes to the step
		// guide.
		if (!TextUtils.isEmpty(text) && (text.contains("http:") || text.contains("https:"))) {
			RingServiceManager.routeToPage(mActivity, "ring/local/ring/pick-up-loading", "", 0, false
					, params);
		}else {
			RingServiceManager.routeToPage(mActivity, "ring/local/ring/pick-up-step", "", 0, false
					, params);
		}
		// The red point is keyed by the same type that was passed in, and this action doesn't
		// finish the activity.
		RingPreferences.getInstance().setRedPoint(type, true);
	}

	@Override
	public void setPickUpEntryInfo() {
		String entryInfo = RingPreferences.getInstance().getRbtPickUpInfo();
		LogUtil.d("RingEdit", "setPickUpEntryInfo--" + entryInfo);
		if (!TextUtils.isEmpty(entryInfo)) {
			RingEditChoiceBean entryBean = new Gson().fromJson(entryInfo, RingEditChoiceBean.class);
			// Both entry views are filled only when the code is "000000" and data is present;
			// every other outcome, including empty stored text, passes null to both views.
			if (entryBean != null && TextUtils.equals(entryBean.getCode(), "000000") && entryBean.getData() != null) {
				mView.showVideoPickUpView(entryBean.getData().getVideoDiyEntryInfo());
				mView.showAudioPickUpView(entryBean.getData().getAudioDiyEntryInfo());
			}else {
				mView.showVideoPickUpView(null);
				mView.showAudioPickUpView(null);
			}
		}else {
			mView.showVideoPickUpView(null);
			mView.showAudioPickUpView(null);
		}
	}

	@Override
	public void setBundleArg(Bundle bundle) {
		this.mBundleArg = bundle;
	}

	private String getActivityId() {
		// Null when no bundle was set or when the bundle lacks the key.
		return mBundleArg == null ? null : mBundleArg.getString("activityId");
	}
	
	/**
	 * Opens the video clip page in "mode_standard" with the screen string from the event and the
	 * current activity id.
	 */
	@Subscribe(code = 1610612744L, thread = EventThread.MAIN_THREAD)
	public void takeVideo(String screen) {
		RingServiceManager.launchVideoClip(mActivity, screen, "mode_standard", getActivityId(), null);
	}
	
	@Subscribe(code = RingLibRxBusConstant.EVENT_CODE_CLOSE_RING_EDIT_PAGE, thread = EventThread.MAIN_THREAD)
	public void closePage(Boolean value) {
		if (Utils.isUIAlive(mActivity)) {
			mActivity.finish();
		}
	}

	/**
	 * The dialog is kept in a field so its button can dismiss the exact instance shown; a second
	 * call replaces the reference.
	 */
	private void tipsDialog(String msg) {
		tipsDialog = MiguDialogUtil.showDialogWithTwoChoice(mActivity,
				null, msg,
				null,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						 UEMAgent.onClick(v);
						if (tipsDialog != null) {
							tipsDialog.dismiss();
						}
					}
				}, null, null);
	}
	@Override
	public void startVideoAnimation(View tartgetView) {
		// The view slides up from dp_60 pixels below its place to 0 while fading in, both over 200
		// ms; the audio version has the same motion over 280 ms.
		ObjectAnimator mTranslationAnim = ObjectAnimator.ofFloat(tartgetView, "translationY", mActivity.getResources().getDimensionPixelSize(R.dimen.dp_60),0).setDuration(200);
		ObjectAnimator mAlphaAnim = ObjectAnimator.ofFloat(tartgetView,"alpha",0,1).setDuration(200);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(mTranslationAnim).with(mAlphaAnim);
		animatorSet.start();
	}

	@Override
	public void startAudioAnimation(View tartgetView) {
		ObjectAnimator mTranslationAnim = ObjectAnimator.ofFloat(tartgetView, "translationY", mActivity.getResources().getDimensionPixelSize(R.dimen.dp_60),0).setDuration(280);
		ObjectAnimator mAlphaAnim = ObjectAnimator.ofFloat(tartgetView,"alpha",0,1).setDuration(280);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(mTranslationAnim).with(mAlphaAnim);
		animatorSet.start();

	}

	@Override
	public void startCloseBtnAnimation(View tartgetView) {
		// Fade-in only, over 280 ms, with no movement.
		ObjectAnimator mAlphaAnim = ObjectAnimator.ofFloat(tartgetView,"alpha",0,1).setDuration(280);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(mAlphaAnim);
		animatorSet.start();

	}

	@Override
	public void startRightCloseBtnAnimation(View tartgetView) {

		// This is a view animation loaded from XML, not a property animator, so it doesn't change
		// the view's real properties.
		Animation animation = AnimationUtils.loadAnimation(tartgetView.getContext(), R.anim.ring_main_diy);
		tartgetView.startAnimation(animation);

	}

	@Override
	public void endVideoAnimation(View tartgetView) {
		// Reverses the entry slide: the view moves down by dp_60 and fades out over 280 ms.
		ObjectAnimator mTranslationAnim = ObjectAnimator.ofFloat(tartgetView, "translationY",0,mActivity.getResources().getDimensionPixelSize(R.dimen.dp_60)).setDuration(280);
		ObjectAnimator mAlphaAnim = ObjectAnimator.ofFloat(tartgetView,"alpha",1,0).setDuration(280);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(mTranslationAnim).with(mAlphaAnim);
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Finishing waits for the exit animation; Android also calls onAnimationEnd after
				// a cancel, so a cancelled set still closes the activity.
				mActivity.finish();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
		});
		animatorSet.start();
	}

	@Override
	public void endAudioAnimation(View tartgetView) {
		// Same exit motion as the video view, but over 200 ms and without finishing the activity.
		ObjectAnimator mTranslationAnim = ObjectAnimator.ofFloat(tartgetView, "translationY",0,mActivity.getResources().getDimensionPixelSize(R.dimen.dp_60)).setDuration(200);
		ObjectAnimator mAlphaAnim = ObjectAnimator.ofFloat(tartgetView,"alpha",1,0).setDuration(200);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(mTranslationAnim).with(mAlphaAnim);
		animatorSet.start();
	}

	@Override
	public void endCloseBtnAnimation(View tartgetView) {
		ObjectAnimator mAlphaAnim = ObjectAnimator.ofFloat(tartgetView,"alpha",1,0).setDuration(280);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(mAlphaAnim);
		animatorSet.start();

	}

	@Override
	public void endCloseRightBtnAnimation(View tartgetView) {
		ObjectAnimator mAlphaAnim = ObjectAnimator.ofFloat(tartgetView,"alpha",1,0).setDuration(280);
		// Fades out while turning 45 degrees, both over 280 ms.
		ObjectAnimator mRotationAnim = ObjectAnimator.ofFloat(tartgetView,"rotation",0,45).setDuration(280);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(mAlphaAnim).with(mRotationAnim);
		animatorSet.start();

	}

}
