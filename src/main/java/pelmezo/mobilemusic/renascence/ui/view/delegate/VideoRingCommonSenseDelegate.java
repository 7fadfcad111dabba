/*
 * Shows the video ring common sense page: a titled list of UIGroup cards in a vertical
 * RecyclerView, with an EmptyLayout for error states. setPresenter keeps the presenter, and
 * tapping the empty layout calls its loadData. showView and showEmptyView are the view callbacks;
 * both choose the EmptyLayout's error type from NetUtil.checkNetWork, and showView builds the
 * adapter the first time data gets past that check.
 */
package pelmezo.mobilemusic.renascence.ui.view.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import pelmezo.mobilemusic.renascence.ui.adapter.VideoRingCommonSenseAdapter;
import pelmezo.mobilemusic.renascence.ui.construct.VideoRingCommonSenseConstruct;
import pelmezo.mobilemusic.renascence.ui.presenter.VideoRingCommonSensePresenter;
import pelmezo.mobilemusic.ui.view.SkinCustomTitleBar;
import pelmezo.mobilemusic.util.MiguSharedPreferences;

import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.uicard.entity.UIGroup;
import com.zendarel.bizz_v2.uicard.entity.UIRecommendationPage;
import com.zendarel.bizz_v2.widget.EmptyLayout;
import com.zendarel.lib_ring.R;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 视讯彩铃常识
 */

public class VideoRingCommonSenseDelegate extends FragmentUIContainerDelegate implements VideoRingCommonSenseConstruct.View {
    @BindView(R.id.skin_custom_bar)
    SkinCustomTitleBar mTitleBar;

    @BindView(R.id.video_ring_common_sense_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.video_ring_common_sense_empty)
    EmptyLayout empty;

    @BindView(R.id.video_ring_common_sense_empty_ll)
    LinearLayout emptyLL;

    /**
     * Starts as an empty list in initWidget and is replaced by the page data in showView; the
     * adapter is built over whichever list this holds on its first creation.
     */
    List<UIGroup> groups;
    private VideoRingCommonSenseAdapter adapter;

    /**
     * Set only when setPresenter receives a VideoRingCommonSensePresenter, and any other Presenter
     * leaves it unchanged; the empty-layout click calls it, so it must be set by then.
     */
    private VideoRingCommonSensePresenter mPresenter;
    @Override
    public int getRootLayoutId() {
        return R.layout.video_ring_common_sense_view;
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTitleBar.setBackActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                getActivity().finish();
            }
        });
        mTitleBar.setTitleTxt(getActivity().getResources().getString(R.string.video_ring_common_sense));

        // True only when the pure skin name is non-empty and equals "default"; an empty or null
        // name gives false.
        boolean checkRecommendSkin = TextUtils.isEmpty(MiguSharedPreferences.getPureSkinUseName()) ? false : MiguSharedPreferences.getPureSkinUseName().equals(
                "default");
        mTitleBar.setmDividerVisibility(checkRecommendSkin);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        empty.setErrorType(2);

        empty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UEMAgent.onClick(v);
                mPresenter.loadData();
            }
        });

        groups = new ArrayList<UIGroup>();
    }

    @Override
    public void setPresenter(VideoRingCommonSenseConstruct.Presenter presenter) {
        if (presenter instanceof VideoRingCommonSensePresenter) {
            mPresenter = (VideoRingCommonSensePresenter) presenter;
        }
    }

    @Override
    public void showView(UIRecommendationPage ui) {
        emptyLL.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        // A 999 result switches the error type to 1 and binds no data; the empty views stay hidden
        // from the lines above.
        if (NetUtil.checkNetWork() == 999) {
            empty.setErrorType(1);
        } else {
            if (ui.getData() != null) {
                groups = ui.getData();
                // A trailing group with show type 40 is dropped from the list in place: five
                // groups whose last has type 40 leave four.
                if (!groups.isEmpty() && groups.get(groups.size() - 1).getShowType() == 40) {
                    groups.remove(groups.size() - 1);
                }
            }
            if (adapter == null) {
                adapter = new VideoRingCommonSenseAdapter(getActivity(), groups);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showEmptyView() {
      // Sets only the error type, 1 for a 999 network result and 5 otherwise; the visibility of
      // the empty views is not changed here.
      if (NetUtil.checkNetWork() == 999){
          empty.setErrorType(1);
      } else {
          empty.setErrorType(5);
      }
    }

}
