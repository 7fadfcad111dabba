/*
 * Acts as the view half of a presenter pair for the ring voice order screen. The presenter, stored
 * by setPresenter, pushes page data, like and order state, the gift icon and backgrounds into the
 * methods here. Clicks on order, like, share, gift, back and the empty layout go back to it.
 * Visibility switches between the empty layout, the list and the bottom bar depending on whether a
 * page arrived. Only onEmptyClick, continueNext and continuePayNext check that a presenter is set;
 * the other handlers call it directly.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.business.RingBusinessController;
import pelmezo.mobilemusic.launch.RingServiceManager;
import pelmezo.mobilemusic.renascence.ui.adapter.RingVoiceOrderAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.RingVoiceOrderConstruct;
import pelmezo.mobilemusic.renascence.ui.view.widget.CustomToolBar;
import pelmezo.mobilemusic.util.MiguProgressDialogUtil;
import pelmezo.mobilemusic.util.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.util.NoDoubleClickListener;
import com.zendarel.bizz_v2.util.SkinChangeUtil;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.activity.RingVoiceOrderActivity;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;

import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RingVoiceOrderFragmentDelegate extends BaseDelegate implements RingBusinessController.RingBusinessCallback, RingVoiceOrderConstruct.View {
    /**
     * The view fields below are assigned by RingVoiceOrderFragmentDelegate_ViewBinding and set
     * back to null by its unbind.
     */
    @BindView(R.id.img_ring_background_mask)
    ImageView imgRingBackgroundMask;
    @BindView(R.id.img_ring_background_bottom)
    ImageView imgRingBackgroundBottom;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(2131493162)
    ImageView imgRingBackground;
    @BindView(2131494019)
    TextView txTitle;
    @BindView(R.id.iv_ring_voice_like)
    ImageView ivRingVoiceLike;
    @BindView(R.id.iv_ring_voice_like_anim_2)
    ImageView ivRingVoiceLikeAnim2;
    @BindView(R.id.iv_ring_voice_gift)
    ImageView ivRingVoiceGift;
    @BindView(R.id.iv_ring_voice_like_anim_1)
    ImageView ivRingVoiceLikeAnim1;
    @BindView(R.id.iv_ring_voice_order)
    TextView ivRingVoiceOrder;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(2131493868)
    CustomToolBar toolBar;
    @BindView(2131493701)
    RecyclerView rlvRingVoiceOrder;
    @BindView(2131493043)
    CoordinatorLayout dataLayout;
    @BindView(2131493690)
    View rlRingVoiceOrderBottomBar;

    /**
     * Created on the first non-null page and reused for every later page.
     */
    private RingVoiceOrderAdapter adapter;
    /**
     * Stays null until setPresenter receives a non-null value; a null argument keeps the previous
     * presenter.
     */
    private RingVoiceOrderConstruct.Presenter mPresenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.ring_voice_order_fragment;
    }

    @Override
    public void initWidget() {
        super.initWidget();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rlvRingVoiceOrder.setLayoutManager(linearLayoutManager);
        // This is the same skinned drawable that changeOrderImage restores for the unordered
        // state.
        ivRingVoiceOrder.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_btn_bg_redius_gradient));
        // Both buttons share one listener that dispatches by view id. As a field initializer it is
        // already built when initWidget runs.
        ivRingVoiceOrder.setOnClickListener(mNoDoubleClickListener);
        ivRingVoiceLike.setOnClickListener(mNoDoubleClickListener);
        // Only a RingVoiceOrderActivity host gets this delegate as its ring-open callback; other
        // hosts get none.
        if (getActivity() != null && getActivity() instanceof RingVoiceOrderActivity) {
            ((RingVoiceOrderActivity) getActivity()).setRingOpenCallBack(this);
        }
        // In dark or personal package mode the three background layers become INVISIBLE, keeping
        // their layout space, and the app bar becomes fully transparent. Any image
        // showRingBackground later loads therefore stays hidden.
        if (RingServiceManager.getIsDarkOrPersonalPackage()) {
            imgRingBackground.setVisibility(View.INVISIBLE);
            imgRingBackgroundMask.setVisibility(View.INVISIBLE);
            imgRingBackgroundBottom.setVisibility(View.INVISIBLE);
            appBar.setAlpha(0);
        }
    }


    @Override
    public void bindData(UIRecommendationPage ui) {
        // A null page shows the empty state and leaves the adapter and its data untouched.
        if (ui == null) {
            showEmpty();
        } else {
            emptyView.setVisibility(View.GONE);
            rlvRingVoiceOrder.setVisibility(View.VISIBLE);
            List dataBeans = ui.getData();
            // For example, a first page of 10 items creates and attaches the adapter. A later page
            // of 3 items goes to updataDatas on that same adapter instead of creating a new one.
            if (adapter == null) {
                adapter = new RingVoiceOrderAdapter(getActivity(), dataBeans);
                rlvRingVoiceOrder.setAdapter(adapter);
            } else {
                adapter.updataDatas(dataBeans);
            }

            // The bottom bar appears only once a non-null page has arrived, and nothing in this
            // class hides it again.
            rlRingVoiceOrderBottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        // Both branches show the empty layout with different error types. Only the branch where
        // checkNetWork does not return 999 also hides the list, so in the 999 case a list that was
        // already shown stays visible.
        if (NetUtil.checkNetWork() == 999) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(1);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(5);
            rlvRingVoiceOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        emptyView.setVisibility(View.VISIBLE);
        // List visibility is not changed here; bindData or showEmpty decide it afterwards.
        emptyView.setErrorType(2);
    }

    @Override
    public void onDestroy() {
    }


    @OnClick(2131493092)
    void onEmptyClick() {
        // Without a presenter the retry click does nothing.
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    @Override
    public void setPresenter(RingVoiceOrderConstruct.Presenter presenter) {
        if (presenter != null) {
            mPresenter = presenter;
        }
    }

    /**
     * Receives the background image url from a bus event and runs on the main thread.
     */
    @Subscribe(code = 1610612743L, thread = EventThread.MAIN_THREAD)
    public void showRingBackground(String url) {
        // The request is tied to the application context rather than this fragment's lifecycle.
        // The image is blurred with radius 5 and sampling 20, and bitmapcover_ringtone is shown if
        // loading fails.
        Glide.with(BaseApplication.getApplication()).load(url)
                .error(R.drawable.bitmapcover_ringtone)
                .bitmapTransform(new Transformation[]{new BlurTransformation(BaseApplication.getApplication(), 5, 20)})
                .into(imgRingBackground);
        // Called as soon as the image request starts, not after the image has loaded.
        mPresenter.sendDataToItem();
    }

    @OnClick(2131493232)
    void shareRingVoice() {
        mPresenter.shareRingVoice();
    }

    @OnClick(2131493227)
    void giveRingVoice() {
        mPresenter.giveRingToOther();
    }

    @Override
    public void changeSaveStatus(final boolean status) {
        // Posting to the UI thread lets the presenter call this from any thread, but getActivity
        // must be non-null when it is called.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status) {
                    ivRingVoiceLike.setImageResource(R.drawable.icon_like_44);
                } else {
                    // Unliking also hides the two ripple views that setSongCollectionState made
                    // visible.
                    ivRingVoiceLikeAnim1.setVisibility(View.GONE);
                    ivRingVoiceLikeAnim2.setVisibility(View.GONE);
                    // The unlike icon is tinted with the current skin's colour for the key
                    // skin_MGLightTextColor.
                    Drawable drawable = SkinChangeUtil.transform(getActivity(), R.drawable.icon_unlike_44, "skin_MGLightTextColor");
                    ivRingVoiceLike.setImageDrawable(drawable);
                }
            }
        });
    }

    @Override
    public void changeOrderImage(boolean status) {
        // true gives the ordered text on a fixed background. false gives the order text on the
        // skinned background set in initWidget.
        if (status) {
            ivRingVoiceOrder.setText(BaseApplication.getApplication().getString(R.string.open_video_ringtone_ordered));
            ivRingVoiceOrder.setBackgroundResource(R.drawable.bg_button_ordered_now);
        } else {
            ivRingVoiceOrder.setText(BaseApplication.getApplication().getString(R.string.open_video_ringtone_order));
            ivRingVoiceOrder.setBackground(SkinManager.getInstance().getResourceManager().getDrawable(R.drawable.skin_btn_bg_redius_gradient));
        }
    }

    @Override
    public void setSongCollectionState() {
        ivRingVoiceLikeAnim1.setVisibility(View.VISIBLE);
        ivRingVoiceLikeAnim2.setVisibility(View.VISIBLE);
        Animation animationTwo = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
        ivRingVoiceLikeAnim1.startAnimation(animationTwo);
        // A second Animation is loaded so it can carry its own 100 ms start offset. The first
        // ripple starts at once and the second 100 ms later.
        Animation animationTwo1 = AnimationUtils.loadAnimation(BaseApplication.getApplication(), R.anim.ripple_heart);
        animationTwo1.setStartOffset(100);
        ivRingVoiceLikeAnim2.startAnimation(animationTwo1);

    }

    @Override
    public void setGiftIcon(Drawable drawable) {
        ivRingVoiceGift.setImageDrawable(drawable);
    }

    @Override
    public void setDefaultBackground(int resider) { // 设置默认的背景
        // resider is a drawable resource id shown directly, without blurring.
        imgRingBackground.setImageResource(resider);
    }

    @OnClick(2131492913)
    void finishFragment() {
        Util.popupFramgmet(getActivity());
    }

    /**
     * Clicks from views other than the order and like buttons are ignored.
     */
    NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener(1000) {
        @Override
        public void onNoDoubleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_ring_voice_order) {
                mPresenter.orderRingVoice();
            } else if (id == R.id.iv_ring_voice_like) {
                mPresenter.likeRingVoice();
            }
        }
    };

    @Override
    public void continueNext(String type) {
        // Continues only when type is exactly "5" and a presenter is set. For example, "5" runs
        // continueOrderCrbt about 200 ms later, while "3" or an empty string does nothing. new
        // Handler() uses the calling thread's Looper, so that thread must have one.
        if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "5") && mPresenter != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.continueOrderCrbt();
                }
            }, 200);
        }
    }

    @Override
    public void continuePayNext(final String type, final String params, final Map<String, String> paramsMap) {
        if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "5") && mPresenter != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The map's "params" entry takes priority, and params is used when that
                        // entry is null or empty. For example, a map of {"params": "a"} with
                        // params "b" sends "a", while an empty map sends "b". Any exception,
                        // including one from a null paramsMap, is printed and nothing is sent.
                        String backUrl = paramsMap.get("params");
                        mPresenter.continueNextPayOrderCrbt(TextUtils.isEmpty(backUrl) ? params : backUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 200);
        }
    }

    @Override
    public void networkStart() {
        // The progress dialog is shown only while the delegate is attached to an activity.
        if (getActivity() != null) {
            MiguProgressDialogUtil.getInstance().show(getActivity());
        }
    }

    @Override
    public void networkFinish(boolean isRing) {
        // The dialog is dismissed only when isRing is false; with true it stays open.
        if (!isRing) {
            MiguProgressDialogUtil.getInstance().dismiss();
        }

    }
}
