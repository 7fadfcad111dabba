/*
 * Fetches the user's collected audio rings from the network and hands them to the view. The
 * constructor links the view to this presenter and starts the first load right away. The loader
 * reports back through an AudioRingCollectCallBack that holds this presenter, which leads to
 * loadAudioDataFinish and then a UI-thread call to view.showView. A main-thread bus event pauses
 * the view and repeats the load. searchFile separately builds ring beans from .mp3/.wav files
 * found under a directory tree.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.converter.NotCmccRingConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.callback.AudioRingCollectCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.MyAudioRingNotCmccConstruct;

import com.zendarel.bizz.loder.AudioRingCollectLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.cache.callback.SimpleCallBack;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class MyAudioRingNotCmccPresenter implements MyAudioRingNotCmccConstruct.Presenter {

    private Activity mActivity;
    private MyAudioRingNotCmccConstruct.View view;
    private ILifeCycle mILifeCycle;
    private final String NET_PARAM_TYPE_NAME = "type";
    private final String NET_PARAM_OPTYPE_NAME = "OPType";
    private final String NET_PARAM_RESOURCE_TYPE_NAME = "resourceType";
    private final String NET_PARAM_PAGE_NO_NAME = "pageNo";
    private final String NET_PARAM_PAGE_SIZE_NAME = "pageSize";
    private final String NET_PARAM_TYPE_VALUE = "1";
    private final String NET_PARAM_OPTYPE_VALUE = "03";
    private final String NET_PARAM_RESOURCE_DIY_TYPE_VALUE = "R";
    private final String NET_PARAM_RESOURCE_TYPE_VALUE = "0";
    /**
     * Together with the page size, the request asks only for page 1 with up to 99 entries.
     */
    private final int NET_PARAM_PAGE_NO_VALUE = 1;
    private final int NET_PARAM_PAGE_SIZE_VALUE = 99;
    private UIMyRingBean dataBean;


    public MyAudioRingNotCmccPresenter(Activity activity, ILifeCycle iLifeCycle, MyAudioRingNotCmccConstruct.View view) {
        this.mActivity = activity;
        this.mILifeCycle = iLifeCycle;
        this.view = view;
        // The view gets its presenter before loadCollect runs, so it is already linked when
        // results come back.
        this.view.setPresenter(this);
        loadCollect();
    }


    /**
     * Every call builds a new header, params, callback, converter and loader, so a reload through
     * unCollectRing does not reuse the previous request objects.
     */
    private void loadCollect() {
        NetHeader netHeader = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getRequestHeaders();
            }
        };

        NetParam netParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                // A fresh map is built on each call, so the fixed type, OPType, resourceType and
                // paging values are the only entries sent.
                HashMap<String, String> map = new HashMap<>();

                map.put(NET_PARAM_TYPE_NAME, NET_PARAM_TYPE_VALUE);
                map.put(NET_PARAM_OPTYPE_NAME, NET_PARAM_OPTYPE_VALUE);
                map.put(NET_PARAM_RESOURCE_TYPE_NAME, NET_PARAM_RESOURCE_TYPE_VALUE);
                map.put(NET_PARAM_PAGE_NO_NAME, String.valueOf(NET_PARAM_PAGE_NO_VALUE));
                map.put(NET_PARAM_PAGE_SIZE_NAME, String.valueOf(NET_PARAM_PAGE_SIZE_VALUE));
                return map;
            }
        };
        AudioRingCollectCallBack callBack = new AudioRingCollectCallBack();
        // The callback keeps this presenter so the loaded result can be routed back into
        // loadAudioDataFinish.
        callBack.setAudioNotCmccPresenter(this);
        NotCmccRingConverter converter = new NotCmccRingConverter();
        // The loader is created as a raw type, and the callback is cast to SimpleCallBack to fit
        // its constructor.
        AudioRingCollectLoader loader = new AudioRingCollectLoader<>(mActivity, netHeader, netParam, (SimpleCallBack) callBack, converter);
        // The lifecycle from the constructor is passed here so the request is tied to it.
        loader.loadData(mILifeCycle);
    }

    // Hands the collected rings to the view on the UI thread
    private void getLocalAudioFile(final List<UIAudioRingBean> beans) {
        // The submitted task does no work of its own and only posts back to the UI thread, so
        // view.showView runs there, after the executor has picked up the task.
        ExecutorService executorService = BaseApplication.getApplication().getExecutorService();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.showView(beans);
                    }
                });
            }
        });
    }

    // Recursively collects .mp3/.wav files, newest first
    private List<UIAudioRingBean> searchFile(String searchPath) {
        // If the path is not a directory or cannot be listed, listFiles returns null and an empty
        // list is returned.
        List<UIAudioRingBean> list = new ArrayList<>();
        List<File> fileList = new ArrayList<File>();
        File file = new File(searchPath);
        File files[] = file.listFiles();
        if (files != null) {
            Collections.addAll(fileList, files);
            // Each directory is sorted before its entries are visited. A subdirectory's results
            // are inserted at that subdirectory's place in its parent's newest-first order.
            Collections.sort(fileList, new FileComparator());
            for (File f : fileList) {
                if (f.isFile()) {
                    String name = f.getName();
                    // The name only needs to contain the extension. The ring name ends at the
                    // first dot, so "my.song.mp3" gives "my".
                    if (name.contains(".mp3") || name.contains(".wav")) {
                        String rbtName = name.substring(0, name.indexOf("."));
                        String filePath = f.getPath();
                        UIAudioRingBean audioRingBean = new UIAudioRingBean();
                        audioRingBean.setRbtName(rbtName);
                        audioRingBean.setAuthor(MusicActionHelper.getRingAuthor(mActivity, rbtName));
                        audioRingBean.setItemViewType(1);
                        audioRingBean.setVideoRingState(10);
                        audioRingBean.setDescText(filePath);
                        list.add(audioRingBean);
                    }
                } else if (f.isDirectory()) {
                    list.addAll(searchFile(f.getPath()));
                }
            }
        }
        return list;
    }

    @Override
    public void loadAudioDataFinish(final UIMyRingBean uiMyRingBean) {
        // uiMyRingBean must be non-null, and its full bean list is passed to the view without
        // being copied here.
        getLocalAudioFile(uiMyRingBean.getAllBeanList());

    }


    class FileComparator implements Comparator<File> {
        @Override
        public int compare(File file1, File file2) {
            // Files are ordered by descending lastModified. Equal times never return 0 and fall
            // through to -1.
            if (file1.lastModified() < file2.lastModified()) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Runs on the main thread for this bus code. It pauses the view, then reloads the collection
     * list from the network.
     */
    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject obj) {
        view.pause();
        loadCollect();
    }
}
