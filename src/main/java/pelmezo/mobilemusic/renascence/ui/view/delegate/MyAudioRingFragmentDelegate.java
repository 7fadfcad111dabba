/*
 * Delegate for the user's audio-ring list: initWidget wires an initially empty adapter into a
 * vertical RecyclerView, the presenter pushes items through bindData, and tapping the empty layout
 * asks the presenter to load again. Playback controls (pause, replayAudio, release) are passed on
 * to the adapter, so initWidget must run before them.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.MyAudioRingFragmentAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.MyAudioRingFragmentConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.MyAudioRingFragmentPresenter;

import com.google.common.base.Preconditions;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;

import java.util.ArrayList;
import java.util.List;

public class MyAudioRingFragmentDelegate extends BaseDelegate implements MyAudioRingFragmentConstruct.View {

  private MyAudioRingFragmentConstruct.Presenter mPresenter;
  @BindView(R.id.my_audio_ring_recyclerview) RecyclerView mRecyclerView;
  @BindView(R.id.empty_view) EmptyLayout mEmptyView;
  private MyAudioRingFragmentAdapter mAdapter;


  /**
   * The click binding for the empty view is attached by the generated binder; it relies on
   * setPresenter having stored a presenter first.
   */
  @OnClick(R.id.empty_view) void emptyClick() {
    mPresenter.loadData(false);
  }

  @Override public int getRootLayoutId() {
    return R.layout.my_audio_ring_fragment;
  }

  /**
   * After the adapter is set, the item animator is cast to DefaultItemAnimator and change
   * animations are switched off so updated rows redraw in place without a cross-fade.
   */
  @Override public void initWidget() {
    super.initWidget();

    // The adapter starts empty; rows appear only once bindData supplies items.
    List<UIAudioRingBean> initDatas = new ArrayList<>();
    mAdapter = new MyAudioRingFragmentAdapter(getActivity(), initDatas);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    mRecyclerView.setAdapter(mAdapter);

    ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  @Override public void setPresenter(MyAudioRingFragmentConstruct.Presenter presenter) {
    // A null presenter is ignored, so an earlier one is kept.
    if (presenter != null) mPresenter = Preconditions.checkNotNull(presenter);
  }

  @Override public void bindData(List<UIAudioRingBean> entity) {
    // Null or empty input leaves the adapter's current rows untouched, so a failed reload does not
    // clear what is shown.
    if (entity != null && entity.size() > 0) {
        mAdapter.updateDatas(entity);
      // The adapter gets the presenter only when it is the concrete MyAudioRingFragmentPresenter
      // type.
      if (mPresenter instanceof MyAudioRingFragmentPresenter && mPresenter != null) {
        mAdapter.setPresenter((MyAudioRingFragmentPresenter) mPresenter);
      }
    }
  }

  @Override public void showEmptyLayout(final int type) {
    if (mEmptyView != null) {
      // The error type is applied on the UI thread, so the presenter may call this from a
      // background thread.
      getActivity().runOnUiThread(new Runnable() {
        @Override public void run() {
          mEmptyView.setErrorType(type);
        }
      });
    }
  }

  /**
   * Uses the adapter without a null check, so it relies on initWidget having run.
   */
  @Override public void release() {
    mAdapter.release();
  }

  @Override public void pause() {
    mAdapter.pause(false);
  }

  @Override public void replayAudio() {
    if (mAdapter != null) {
      mAdapter.replayAudio();
    }
  }
}
