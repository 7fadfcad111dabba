/*
 * Shows search suggestions for a typed key and turns a chosen suggestion into a search-history
 * entry. getLenovoLits cancels any earlier request and fetches suggestions from the tone search
 * suggest URL. It builds SearchEntity rows into searchEntityList and posts message 5, and the
 * handler then copies them into the adapter's searchList through setSearchList. A click on a row
 * or on the header quick-search button goes to startSearchKeyWord, which hands the key to
 * localHisCallBack and sends a local ACTION_SEARCH_HISTORY_UPDATE broadcast. The RxBus
 * registration made in onCreate is released in onDestroy.
 */
package pelmezo.mobilemusic.ui.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import pelmezo.mobilemusic.bean.SearchHisBean;
import pelmezo.mobilemusic.bean.thinkingsearch.NetSearchRingBean;
import pelmezo.mobilemusic.bean.thinkingsearch.SearchEntity;
import pelmezo.mobilemusic.ui.search.adapter.KeyRingSearchOnlineAdapter;
import pelmezo.mobilemusic.ui.view.slidemenu.app.SlideFragment;
import pelmezo.mobilemusic.util.Util;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.android.WeakHandler;
import com.zendarel.android.util.KeyBoardUtils;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.net.MiGuURL;
import com.zendarel.bizz_v2.net.NetUtil;
import com.zendarel.bizz_v2.widget.MiguToast;
import com.zendarel.cache.NetLoader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.cache.request.GetRequest;
import com.zendarel.lib_ring.R;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class RingSearchOnLineFragment extends SlideFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Subscription subscription;
    /**
     * Holds the in-flight suggestion request so the next getLenovoLits can dispose it. A slower
     * earlier response then never reaches its consumer and cannot overwrite the newer suggestions.
     */
    private Disposable suggestDisposable;
    private ListView onlineSearchList;
    private KeyRingSearchOnlineAdapter keyRingSearchOnlineAdapter;
    /**
     * This is the list instance the adapter was built with. setSearchList changes it in place
     * rather than replacing it, so the adapter keeps reading the same object.
     */
    private List<SearchEntity> searchList = new ArrayList<>();
    /**
     * Holds the last typed key or clicked suggestion name, which the quick-search button searches
     * for.
     */
    private String keyWord;
    private Dialog dialog;
    private TextView mQuickSearchBtn;
    private LocalHisCallBack localHisCallBack;
    /**
     * 搜索历史更新的action
     */
    static final String ACTION_SEARCH_HISTORY_UPDATE = "search.history.update";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment's @Subscribe methods, such as chechDownloadSongs, with the bus.
        // It is paired with destroy in onDestroy.
        RxBus.getInstance().init(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all_search_online, null);
        onlineSearchList = (ListView) root.findViewById(R.id.online_search_list);
        onlineSearchList.setBackgroundResource(R.color.transparent);
        onlineSearchList.setDividerHeight(0);
        onlineSearchList.setOnItemClickListener(this);
        // Any touch on the list hides the soft keyboard. Returning false leaves scrolling and item
        // clicks to the ListView.
        onlineSearchList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideInputMethod(getActivity());
                return false;
            }
        });
        View headTitle = View.inflate(getActivity(),
                R.layout.searchonline_list_header, null);
        SkinManager.getInstance().applySkin(headTitle, true);
        // The header takes adapter position 0, which is why onItemClick shifts positions down by
        // one.
        onlineSearchList.addHeaderView(headTitle);
        keyRingSearchOnlineAdapter = new KeyRingSearchOnlineAdapter(getActivity(), searchList);
        onlineSearchList.setAdapter(keyRingSearchOnlineAdapter);
        mQuickSearchBtn = (TextView) headTitle.findViewById(R.id.search_quickSearchBtn);
        mQuickSearchBtn.setOnClickListener(this);
        SkinChange();
        return root;
    }

    private void SkinChange() {
        SkinManager.getInstance().applySkin(mQuickSearchBtn, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Copies the entries into the adapter-backed list and redraws it. A null argument just empties
     * the list. The handler passes searchEntityList, a separate list, so clearing this.searchList
     * first does not wipe the source.
     */
    public void setSearchList(List<SearchEntity> searchList) {
        this.searchList.clear();
        if (searchList != null) {
            this.searchList.addAll(searchList);
        }
        keyRingSearchOnlineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UEMAgent.onItemClick(this, parent, view, position, id);
        KeyBoardUtils.forceHideKeyBoard(getActivity());
        // With no network the click only shows a toast: no keyword is stored and no search starts.
        if (!NetUtil.networkAvailable()) {
            MiguToast.showNomalNotice(getActivity(), BaseApplication.getApplication().getString(R.string.net_error));
            return;
        }
        // Removes the header offset. For example, the first suggestion clicked at position 1 maps
        // to index 0, while the header itself maps to -1 and fails the range check.
        position -= 1;
        if (position >= 0 && position < searchList.size()) {
            SearchEntity entity = searchList.get(position);
            keyWord = entity.getName();
            startSearchKeyWord(entity.getName());
            int type = entity.type;
        }
    }

    @SuppressLint("CheckResult")
    public void getLenovoLits(String key) {
        // Scrolls back to the top so the new suggestions start in view.
        onlineSearchList.smoothScrollToPosition(0);
        if (subscription != null) {
            unSubscribe();
        }
        subscription = null;
        if (suggestDisposable != null && !suggestDisposable.isDisposed()) {
            suggestDisposable.dispose();
        }
        // A final copy is needed because the anonymous NetParam below captures it.
        final String word = key;
        keyWord = word;
        // The header button text is formatted from a string resource with the current key.
        mQuickSearchBtn.setText(getString(R.string.search_online_quick_search_btn, word));
        // The request carries a single "text" parameter holding the key.
        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                HashMap localHashMap = new HashMap();
                localHashMap.put("text", word);
                return localHashMap;
            }
        };
        // The request runs on the io scheduler and both consumers run on the main thread, so
        // searchEntityList is only written from the main thread.
        suggestDisposable = NetLoader.get(MiGuURL.getToneSearchSuggest())
                .addDataModule(NetSearchRingBean.class)
                .addParams(netParam)
                .execute(NetSearchRingBean.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NetSearchRingBean>() {
                    @Override
                    public void accept(NetSearchRingBean searchRingBean) {
                        try {
                            // Only a non-null body with data and code "000000" counts as success.
                            // A null code throws inside the try block, and the catch turns that
                            // into message 4.
                            if (searchRingBean != null && searchRingBean.getData() != null && searchRingBean.getCode().equals("000000")) {
                                NetSearchRingBean.DataBean dataBean = searchRingBean.getData();
                                // The staging list is rebuilt on each response with singers first,
                                // then songs. For example, 2 singers and 3 songs give 5 rows:
                                // indices 0–1 with type 1 and indices 2–4 with type 0.
                                searchEntityList.clear();
                                if (dataBean.getSingerList() != null) {
                                    for (int i = 0; i < dataBean.getSingerList().size(); i++) {
                                        SearchEntity searchEntity = new SearchEntity();
                                        searchEntity.setLogId("90000001");
                                        searchEntity.highlightStr = dataBean.getSingerList().get(i).getHighlightStr();
                                        searchEntity.name = dataBean.getSingerList().get(i).getSingerName();
                                        // Singer rows get type 1 and all three counts set to "0".
                                        // Song rows get type 0 and no counts.
                                        searchEntity.type = 1;
                                        searchEntity.setAlbumNum("0");
                                        searchEntity.setMvNum("0");
                                        searchEntity.setSongNum("0");
                                        searchEntityList.add(searchEntity);
                                    }
                                }
                                if (dataBean.getSongList() != null) {
                                    for (int i = 0; i < dataBean.getSongList().size(); i++) {
                                        SearchEntity searchEntity = new SearchEntity();
                                        searchEntity.setLogId("90000001");
                                        searchEntity.highlightStr = dataBean.getSongList().get(i).getHighlightStr();
                                        searchEntity.name = dataBean.getSongList().get(i).getSongName();
                                        searchEntity.type = 0;
                                        searchEntityList.add(searchEntity);
                                    }
                                }
                                // Message 5 makes the handler publish searchEntityList into the
                                // visible list.
                                handler.sendEmptyMessage(5);
                            } else {
                                // Message 4 matches no case in handleMessage, so a failed or
                                // non-success response leaves the current rows on screen.
                                handler.sendEmptyMessage(4);
                            }
                        } catch (Exception ex) {
                            handler.sendEmptyMessage(4);
                            ThrowableExtension.printStackTrace(ex);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        handler.sendEmptyMessage(4);
                        Util.toastErrorInfo((Exception) throwable);
                    }
                });
    }

    /**
     * A staging list filled by the response consumer and copied into searchList when message 5 is
     * handled.
     */
    List<SearchEntity> searchEntityList = new ArrayList<>();


    /**
     * Messages 1, 2, 3 and 238 dismiss the dialog if one is set, and 3 also shows a
     * playback-failure toast. Message 5 publishes the suggestions. Any other code is ignored.
     */
    private WeakHandler handler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (dialog != null)
                        dialog.dismiss();
                    break;
                case 3:
                    if (dialog != null)
                        dialog.dismiss();
                    MiguToast.showFailNotice("播放歌曲失败");
                    break;
                case 2:
                case 238:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    break;
                case 5:
                    setSearchList(searchEntityList);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        UEMAgent.onClick(v);
        if (v.getId() == R.id.search_quickSearchBtn) {
            // Searches with keyWord, which was set by the latest getLenovoLits call or row click.
            startSearchKeyWord(keyWord);
        }
    }

    /**
     * 这个页面点击关键词之后做的事情
     */
    private void startSearchKeyWord(String keyWord) {
        // Without a network nothing is recorded and only a toast appears.
        if (!NetUtil.networkAvailable()){
            MiguToast.showNomalNotice(getActivity(), BaseApplication.getApplication().getString(R.string.net_error));
            return;
        }
        SearchHisBean searchHisBean = new SearchHisBean();
        searchHisBean.searchKeyWord = keyWord;
        // localHisCallBack is called without a null check, so setLocalHisCallBack must run before
        // any click reaches here. Local receivers then get the key in the "keyword" extra.
        localHisCallBack.callBack(searchHisBean);
        Intent intent = new Intent(ACTION_SEARCH_HISTORY_UPDATE);
        intent.putExtra("keyword", keyWord);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    public void setLocalHisCallBack(LocalHisCallBack localHisCallBack) {
        this.localHisCallBack = localHisCallBack;
    }

    /**
     * Redraws every row whenever an event with this code arrives. The string payload is not read.
     */
    @Subscribe(code = 1008706L, thread = EventThread.MAIN_THREAD)
    public void chechDownloadSongs(String string) {
        if (keyRingSearchOnlineAdapter != null) {
            keyRingSearchOnlineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onCreate so the bus stops delivering events to this
        // fragment.
        RxBus.getInstance().destroy(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Cancels the previous suggestion request, if one is still subscribed.
     */
    private void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
