/*
 * Delegate for the audio-ring list shown to non-CMCC users. It sets up a vertical RecyclerView,
 * takes rows from the presenter through showView, and reacts to RxBus events on the main thread:
 * list show/hide toggles, transient audio-focus loss and network changes. onCreate registers it
 * with RxBus and onDestroy unregisters it and releases the adapter, so the two calls must be
 * paired.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.media.AudioManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import pelmezo.mobilemusic.bean.musiclibgson.GsonContent;
import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.MyAudioRingNotAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyAudioRingNotCmccConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyAudioRingNotCmccPresenter;

import com.google.common.base.Preconditions;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.util.ArrayList;
import java.util.List;

public class MyAudioRingNotDelegate extends FragmentUIContainerDelegate
		implements MyAudioRingNotCmccConstruct.View {
	@BindView(R.id.my_audio_ring_not_cmcc_view_recycler)
	RecyclerView mRecyclerView;
	private MyAudioRingNotAdapter adapter;
	/**
	 * Backing list handed to the adapter when it is created.
	 */
	private ArrayList<UIAudioRingBean> list;
	/**
	 * Items that handleNetData inserts into dataList or removes from it as a group.
	 */
	private List<UIAudioRingBean> collectDataList;
	private List<UIAudioRingBean> dataList;
	private MyAudioRingNotCmccPresenter mPresenter;

	@Override
	public int getRootLayoutId() {
		return R.layout.my_audio_ring_not_cmcc_view;
	}

	@Override
	public void initWidget() {
		super.initWidget();

		list = new ArrayList<>();
		collectDataList = new ArrayList<>();
		dataList = new ArrayList<>();

		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);

		adapter = new MyAudioRingNotAdapter(getActivity(), list);

		mRecyclerView.setAdapter(adapter);
	}

	@Override
	public void showView(List<UIAudioRingBean> bean) {
		// Replaces the adapter's rows with the given list.
		adapter.setNewData(bean);
	}

	@Subscribe(code = 1610612778L, thread = EventThread.MAIN_THREAD)
	public void handleNetData(UIAudioRingBean audioRingBean) {
		// dataList is non-null once initWidget has run, so events that arrive earlier are dropped.
		if (dataList != null) {
			for (UIAudioRingBean bean : collectDataList) {
				// Each collected item that is playing pauses the adapter, and every collected item
				// is collapsed and marked stopped, so none keeps playing while hidden or moved.
				if (bean.getMusicStatus() == GsonContent.MusicStatus.playing) {
					pause();
				}
				bean.setItemShowMore(false);
				bean.setMusicStatus(GsonContent.MusicStatus.stoped);
			}
			// When the list is to be shown again, the collected items go back in at the stored
			// control position; with dataList holding 5 items, position 2 and 3 collected items,
			// they take indices 2 to 4 and the old items from index 2 move to 5 to 7. A position
			// beyond the list size throws IndexOutOfBoundsException.
			if (audioRingBean.isListHide()) {
				dataList.addAll(audioRingBean.getControlPosition(),
						collectDataList);
			} else {
				dataList.removeAll(collectDataList);
			}
			upDateControlPosition();
			bindData(dataList);
		}
	}

	/**
	 * Runs only when dataList holds more than 3 items and stores each template-213 item's own
	 * index as its control position, stopping after the third; with such items at indices 1, 4, 6
	 * and 9, positions 1, 4 and 6 are set and the method returns before reaching 9.
	 */
	private void upDateControlPosition() {
		if (dataList != null && dataList.size() > 3) {
			int collectItemCount = 0;
			for (int i = 0; i < dataList.size(); i++) {
				UIAudioRingBean audioRingBean = dataList.get(i);
				if (audioRingBean != null
						&& audioRingBean.getTemplate() == 213
						&& ++collectItemCount > 0) {
					audioRingBean.setControlPosition(i);
				} else {
					continue;
				}
				// Reached only after a matching item, since other items jump back to the loop
				// through the continue above.
				if (collectItemCount > 2) {
					return;
				}
			}
		}
	}

	@Override
	public void pause() {
		if (adapter != null) {
			adapter.pause(false);
		}
	}

	@Override
	public void bindData(List<UIAudioRingBean> music) {

		if (music != null && music.size() > 0) {
		}

	}

	@Override
	public void onCreate() {
		// Registering makes this object's @Subscribe methods receive bus events.
		RxBus.getInstance().init(this);
	}

	@Override
	public void onDestroy() {
		if (adapter != null) {
			adapter.release();
		}
		// Unregisters from the bus after releasing the adapter, so no later event reaches a
		// released adapter.
		RxBus.getInstance().destroy(this);
	}

	@Subscribe(code = RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, thread = EventThread.MAIN_THREAD)
	public void onCallStateChange(CommonFocusState focusState) {
		// Only events tagged with this delegate's hashCode are handled, so focus changes meant for
		// other screens are ignored.
		if (focusState != null
				&& focusState.getActivityHashCode() == hashCode()) {
			// Only a transient loss pauses playback; other focus changes leave it as it is.
			if (focusState.focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
				pause();
			}
		}
	}

	/**
	 * 当切换网络之后通知状态
	 */
	@Subscribe(code = 1008738L, thread = EventThread.MAIN_THREAD)
	public void networkChangedMobilenet(String msg) {
		// The message text is ignored; playback resumes only when the network reports as
		// available.
		if (NetUtil.networkAvailable()) {
			if (adapter != null) {
				adapter.replayAudio();
			}
		}
	}

	@Override
	public void setPresenter(MyAudioRingNotCmccConstruct.Presenter presenter) {
		// Only the concrete MyAudioRingNotCmccPresenter type is stored; any other implementation,
		// or null, leaves mPresenter unchanged.
		if (presenter instanceof MyAudioRingNotCmccPresenter) {
			mPresenter = (MyAudioRingNotCmccPresenter) Preconditions.checkNotNull(presenter);
		}

	}
}
