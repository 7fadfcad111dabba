/*
 * Hosts a two-tab pager, video ring first and audio ring second, and fetches ring search results
 * that it hands to the child pages over RxBus. startSearch requests a page from the search URL on
 * an IO thread. On the main thread it passes the tone list to setRingResultData, which posts the
 * keyword and either the converted UIAudioRingBean list or the DATA_EMPTY marker. The keyword
 * event is the one SearchRingVideoFragment.getSearchKeyWords subscribes to. Converted items pile
 * up in mDatas across pages, and startSearch clears them for a new keyword or for page 1. The
 * AUDIO_MORE event drives audio paging by raising pageNo and searching again with the stored
 * keyword.
 */
package pelmezo.mobilemusic.ui.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelmezo.mobilemusic.bean.ImgItem;
import pelmezo.mobilemusic.bean.searchbean.SearchRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.ui.adapter.ConcertContentPagerAdapter;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.AnalyticsReporter;
import pelmezo.mobilemusic.util.RingUtils;
import pelmezo.mobilemusic.util.Util;
import pelmezo.mobilemusic.widget.tablayout.FixedLengthIndicatorTabLayout;

import com.zendarel.android.widget.ViewPager;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.BizzSettingParameter;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.user.util.MiguSharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchVoiceRingFragment extends SlideFragment {

    /**
     * Marker posted on the empty-result events; SearchRingVideoFragment compares incoming keywords
     * against it.
     */
    public final static String DATA_EMPTY = "data_empty";
    private final String SEARCH_IS_CORRECT_WORD = "1";//校正搜索词
    private ViewPager viewPager;
    private FixedLengthIndicatorTabLayout tabLayout;
    private ArrayList<String> titlies;
    private ArrayList<Fragment> fragments;
    private SearchRingVideoFragment videoFragment;
    private SearchRingAudioFragment audioFragment;
    /**
     * Keyword from the last delivered result; loadMoreAudioData searches again with it.
     */
    private String searchKeyWords;
    /**
     * Accumulated audio items; the same list object is posted on every
     * EVENT_CODE_SEARCH_RING_RESULT.
     */
    private List<UIAudioRingBean> mDatas = new ArrayList<>();
    private String skinName = "默认风格";
    /**
     * 0 when the saved skin name equals the default skin name, 1 otherwise.
     */
    private int skinId = 0;
    private int pageSize = 30;
    /**
     * Audio page counter, raised by loadMoreAudioData and lowered by the error handler when a
     * later page fails.
     */
    private int pageNo = 1;
    /**
     * Index of the tab shown first; it works with setCurrentItem because the fragments are added
     * video first, audio second.
     */
    private int dataType;//0 视频彩铃 ,1 音频彩铃
    private boolean isReloadData = true;
    /**
     * Keyword of the previous startSearch call, used to decide whether mDatas must be cleared.
     */
    private String keWord;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getInstance().init(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without extras, dataType stays 0 and the video tab opens first.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle) {
            dataType = bundle.getInt("search_ring_result");
        }
        View view = inflater.inflate(R.layout.fragment_search_rings, container, false);
        SkinManager.getInstance().applySkin(view, true);
        tabLayout = (FixedLengthIndicatorTabLayout) view.findViewById(R.id.search_result_tab);
        viewPager = (ViewPager) view.findViewById(R.id.search_result_view_pager);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_line);
        imageView.setImageDrawable(RingUtils.getProjectionTabDrawable());
        titlies = new ArrayList<>();
        fragments = new ArrayList<>();
        titlies.add(BaseApplication.getApplication().getString(R.string.video_ring));
        titlies.add(BaseApplication.getApplication().getString(R.string.audio_ring));
        audioFragment = new SearchRingAudioFragment();
        videoFragment = new SearchRingVideoFragment();
        // The order here must match the titles list above, because tab index and dataType both
        // rely on it.
        fragments.add(videoFragment);
        fragments.add(audioFragment);
        ConcertContentPagerAdapter homeAdapter = new ConcertContentPagerAdapter(((AppCompatActivity) getActivity()).getSupportFragmentManager(), titlies, fragments);
        viewPager.setAdapter(homeAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(dataType);
        tabLayout.addOnTabSelectedListener(new FixedLengthIndicatorTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(FixedLengthIndicatorTabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Every tab switch posts a stop-playback event with an empty payload.
                RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_STOP_RING_PLAY, "");
            }

            @Override
            public void onTabUnselected(FixedLengthIndicatorTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(FixedLengthIndicatorTabLayout.Tab tab) {

            }
        });
        skinName = MiguSharedPreferences.getSkinName();
        // Only the default skin name gives skinId 0; any other saved name gives 1.
        if (BizzSettingParameter.mDefaultSkinName.equals(skinName)) {
            skinId = 0;// 默认皮肤
        } else {
            skinId = 1;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        RxBus.getInstance().destroy(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 保存搜索词，并把铃声搜索结果分发给子页面
     */
    public void setRingResultData(List<SearchRingBean.DataBean.ToneListBean> mData, String searchKeyWords) {
        // The keyword is posted first, so the video page starts its own page-1 search whether or
        // not audio tones came back.
        this.searchKeyWords = searchKeyWords;
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_VIDEO_DATA, searchKeyWords);
        // A non-empty list is converted onto mDatas, and the whole accumulated list is posted. A
        // null or empty list posts the DATA_EMPTY marker instead.
        if (mData != null && mData.size() > 0) {
            startDataConvert(mData);
            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_RESULT, mDatas);
        } else {
            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_RESULT_EMPTY, DATA_EMPTY);
        }
    }

    /**
     * Each tone with a song item becomes a UIAudioRingBean with a fixed template and ring type,
     * plus the tone's highlight list. Tones without a song item are skipped. The product id comes
     * from the first related song, if present. Afterwards the current last element of mDatas is
     * flagged as the last item.
     */
    private void startDataConvert(List<SearchRingBean.DataBean.ToneListBean> mData) {
        for (SearchRingBean.DataBean.ToneListBean tone : mData) {
            SearchRingBean.DataBean.ToneListBean.RbtSongItemBean rbtSongItem = tone
                    .getRbtSongItem();
            List<String> highLight = tone.getHighLight();
            if (rbtSongItem != null) {
                // 解析成AudioRingBean
                UIAudioRingBean audioRingBean = new UIAudioRingBean();
                audioRingBean.setTemplate(212);
                audioRingBean.setRingType(6);
                audioRingBean.setAuthor(rbtSongItem.getSinger());
                audioRingBean.setContentId(rbtSongItem.getContentId());
                audioRingBean.setCopyrightId(rbtSongItem.getCopyrightId());
                audioRingBean.setPlayUrlPath(rbtSongItem.getPlayUrl());
                audioRingBean.setRbtName(rbtSongItem.getSongName());
                audioRingBean.setResourceType(rbtSongItem.getResourceType());
                audioRingBean.setVipType(rbtSongItem.getVipType());
                audioRingBean.setHighLight(highLight);
                audioRingBean.setSongId(rbtSongItem.getSongId());
                if (rbtSongItem.getRelatedSongs() != null
                        && rbtSongItem.getRelatedSongs().size() > 0
                        && rbtSongItem.getRelatedSongs().get(0) != null) {
                    audioRingBean.setProductId(rbtSongItem.getRelatedSongs()
                            .get(0).getProductId());
                }
                if (rbtSongItem.getImgItems() != null && rbtSongItem.getImgItems().size() > 0) {
                    for (ImgItem item : rbtSongItem.getImgItems()) {
                        // The first image whose size type is "01" becomes the cover, and the loop
                        // stops there; without such an image, no cover is set.
                        if (item != null && !TextUtils.isEmpty(item.getImgSizeType()) && item.getImgSizeType().equals("01")) {
                            audioRingBean.setCoverImg(item.getImg());
                            break;
                        }
                    }
                }
                mDatas.add(audioRingBean);
            }
        }
        if (mDatas != null && mDatas.size() > 0) {
            mDatas.get(mDatas.size() - 1).setLastItem(true);
        }
    }


    public String getSearchKeyWords() {
        return searchKeyWords;
    }


    @SuppressLint("CheckResult")
    public void startSearch(final String keyWords, String isSearch, final boolean firstLoadData, int pageNo) {
        // Clears whenever the keyword changed or the page is 1. Example: the same keyword at page
        // 2 keeps the earlier items, so the new conversion appends to them.
        if (!keyWords.equals(keWord) || (keyWords.equals(keWord) && pageNo == 1)) {
            mDatas.clear();
        }
        keWord = keyWords;
        AnalyticsReporter.reportUserSearch("2", keyWords, "");
        NetParam param = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put("text", keyWords);
                // Uses the pageNo parameter, which shadows the field; the field is only changed by
                // loadMoreAudioData and the error handler.
                params.put("pageNo", pageNo + "");
                params.put("pageSize", pageSize + "");
                return params;
            }
        };
        ((GetRequest) ((GetRequest) NetLoader.get(MiGuURL.getSearchRingForAll()).addDataModule(SearchRingBean.class)).addParams(param)).
                execute(SearchRingBean.class).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SearchRingBean>() {
            @Override
            public void accept(SearchRingBean searchRingBean) {
                try {
                    // Results are used only when data is present and the code is "000000"; any
                    // other response just shows a notice toast.
                    if (searchRingBean != null && searchRingBean.getData() != null && searchRingBean.getCode().equals("000000")) {
                        SearchRingBean.DataBean data = searchRingBean.getData();
                        if (searchRingBean != null && data.getToneList() != null) {
                            SearchVoiceRingFragment.this.setRingResultData(data.getToneList(), keyWords);
                        } else if (firstLoadData) {
                            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_RESULT_EMPTY, SearchVoiceRingFragment.DATA_EMPTY);
                            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_VIDEO_DATA, keyWords);
                        } else {
                            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_RESULT, new ArrayList<SearchRingBean.DataBean.ToneListBean>());
                        }
                    } else {
                        MiguToast.showNomalNotice(BaseApplication.getApplication(), "没有更多了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed later page is requested again on the next load-more.
                if (!firstLoadData && SearchVoiceRingFragment.this.pageNo > 1) {
                    SearchVoiceRingFragment.this.pageNo--;
                }
                // The throwable is cast to Exception for the error toast.
                Util.toastErrorInfo((Exception) throwable);
            }
        });
        // The start-loading event goes out only for page-1 requests, right after the request has
        // been subscribed.
        if (pageNo == 1) {
            RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_START_LOADING, DATA_EMPTY);
        }
    }

    public void setBestShowListener(BestShowListener bestShowListener) {
    }


    public boolean isReloadData() {
        return isReloadData;
    }

    public void setReloadData(boolean reloadData) {
        isReloadData = reloadData;
    }

    /**
     * getPageNo and setPageNo expose the audio page counter that loadMoreAudioData advances.
     */
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Runs on the main thread; the payload is ignored. The field is raised first, so the request
     * asks for the next audio page with the stored keyword.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_SEARCH_RING_AUDIO_MORE, thread = EventThread.MAIN_THREAD)
    public void loadMoreAudioData(Integer code) {
        pageNo++;
        startSearch(searchKeyWords, SEARCH_IS_CORRECT_WORD, false, pageNo);
    }


    /**
     * Passes the clear on to both child pages; the null checks cover calls made before
     * onCreateView has created them.
     */
    public void clearOldSearchData() {
        if (audioFragment != null) {
            audioFragment.clearOldSearchData();
        }
        if (videoFragment != null) {
            videoFragment.clearOldSearchData();
        }
    }
}
