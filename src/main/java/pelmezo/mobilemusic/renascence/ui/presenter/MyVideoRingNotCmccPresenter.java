/*
 * Shows a user's collected video ringtones and the .mp4 files in the local video ring folder on a
 * MyVideoRingNotCmccConstruct view. setParam builds the request parameters. loadCollectData passes
 * them to a VideoRingCollectLoader along with a header source, a converter and a callback that
 * holds this presenter. loadDataFinish then puts one type-6 entry at the front and shows the
 * result on the UI thread. getLocalVideoFile scans the folder and uses toJpg to extract or reuse a
 * JPEG cover for each video, and two event-bus subscribers reload the collection for ring events
 * of resource type "M".
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.converter.MyCollectVideoRingConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIAudioRingBean;
import pelmezo.mobilemusic.renascence.data.entity.UIMyRingBean;
import pelmezo.mobilemusic.renascence.musicplayer.event.RingEventObject;
import pelmezo.mobilemusic.renascence.ui.callback.VideoRingCollectCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.MyVideoRingNotCmccConstruct;
import pelmezo.mobilemusic.util.RingFileUtil;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zendarel.bizz.loder.VideoRingCollectLoader;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.cache.model.NetParam;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyVideoRingNotCmccPresenter implements MyVideoRingNotCmccConstruct.Presenter {
    private Activity mActivity;
    private ILifeCycle mILifeCycle;
    private MyVideoRingNotCmccConstruct.View view;
    private NetParam mParam;

    /**
     * The presenter registers itself with the view as soon as it is built, so the view holds it
     * from the start.
     */
    public MyVideoRingNotCmccPresenter(Activity activity, ILifeCycle iLifeCycle, MyVideoRingNotCmccConstruct.View view) {
        mActivity = activity;
        mILifeCycle = iLifeCycle;
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Query keys and fixed values for the collection request; page 1 with size 99 asks for one
     * page of at most 99 entries.
     */
    private final String NET_PARAM_TYPE_NAME = "type";
    private final String NET_PARAM_OPTYPE_NAME = "OPType";
    private final String NET_PARAM_RESOURCE_TYPE_NAME = "resourceType";
    private final String NET_PARAM_PAGE_NO_NAME = "pageNo";
    private final String NET_PARAM_PAGE_SIZE_NAME = "pageSize";
    private final String NET_PARAM_TYPE_VALUE = "1";
    private final String NET_PARAM_OPTYPE_VALUE = "03";
    private final int NET_PARAM_PAGE_NO_VALUE = 1;
    private final int NET_PARAM_PAGE_SIZE_VALUE = 99;

    /**
     * Call this before loadCollectData, which passes mParam as it stands; if setParam has not run,
     * the loader is given null. Every generateParams call builds a fresh map, and only the
     * resource type captured from this call varies.
     */
    public void setParam(final String videoResourceType) {
        mParam = new NetParam() {
            @Override
            public Map<String, String> generateParams() {
                Map<String, String> params = new HashMap<>();
                params.put(NET_PARAM_TYPE_NAME, NET_PARAM_TYPE_VALUE);
                params.put(NET_PARAM_OPTYPE_NAME, NET_PARAM_OPTYPE_VALUE);
                params.put(NET_PARAM_RESOURCE_TYPE_NAME, videoResourceType);
                params.put(NET_PARAM_PAGE_NO_NAME, String.valueOf(NET_PARAM_PAGE_NO_VALUE));
                params.put(NET_PARAM_PAGE_SIZE_NAME, String.valueOf(NET_PARAM_PAGE_SIZE_VALUE));
                return params;
            }
        };
    }

    @Override
    public void loadCollectData() {
        // 加载用户的收藏视频铃声列表
        NetHeader header = new NetHeader() {
            // Headers are read from MusicActionHelper each time the loader asks for them, not once
            // when the loader is built.
            public Map<String, String> generateHeaders() {
                return MusicActionHelper.getHeaders();
            }
        };
        VideoRingCollectCallBack callback = new VideoRingCollectCallBack();
        callback.setNotCmccPresenter(this);

        MyCollectVideoRingConverter converter = new MyCollectVideoRingConverter();
        // Each call builds a new loader bound to the constructor's lifecycle, so repeated calls,
        // for example from collectRing, start separate requests.
        VideoRingCollectLoader loader = new VideoRingCollectLoader(mActivity, header, mParam, callback, converter);
        loader.loadData(mILifeCycle);
    }

    @Override
    public ArrayList<UIAudioRingBean> getLocalVideoFile() {
        // The list is empty when the folder is missing, cannot be listed or holds no .mp4 files.
        // The suffix check is case-sensitive, so ".MP4" files are skipped.
        ArrayList<UIAudioRingBean> list = new ArrayList<>();
        String path = RingFileUtil.getVideoRingDir(false);
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    if (f.getAbsolutePath().endsWith(".mp4")) {
                        UIAudioRingBean bean = new UIAudioRingBean();
                        bean.setItemViewType(1);
                        bean.setVideoRingState(3);
                        bean.setStatus("1");
                        bean.setHide(false);
                        String fileName = f.getName();
                        // Drops the four-character ".mp4" suffix: "rain.mp4" gives "rain", which
                        // becomes both the display name and the cover file name.
                        String subName = fileName.substring(0, fileName.length() - 4);
                        bean.setRbtName(subName);   //名称
                        bean.setDescText(f.getAbsolutePath());  //下载地址，文件路径
                        // The result is an empty string when frame extraction fails before toJpg
                        // sets its cover path.
                        String thumbPath = toJpg(f.getAbsolutePath(), subName);

                        bean.setCoverImg(thumbPath);   //封面

                        list.add(bean);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void loadDataFinish(final UIMyRingBean bean) {

        // 在列表开头添加描述条目
        ArrayList<UIAudioRingBean> list = (ArrayList<UIAudioRingBean>) bean.getAllBeanList();
        // The cast needs getAllBeanList to return an ArrayList. A blank type-6 entry goes in at
        // index 0, which moves every loaded item down one place before the view gets the bean.
        UIAudioRingBean uiAudioRingBean = new UIAudioRingBean();
        uiAudioRingBean.setItemViewType(6);
        list.add(0, uiAudioRingBean);

        // runOnUiThread makes sure the view is updated on the main thread, whichever thread
        // delivered the data.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showView(bean);
            }
        });
    }

    /**
     * Builds the cover path under RingFileUtil.videoRingDir, which may differ from the folder
     * getLocalVideoFile scanned. An existing JPEG is reused as it is; otherwise one frame is saved
     * at quality 80. Errors are printed and swallowed, and the finally block closes the stream and
     * releases the retriever.
     */
    private String toJpg(String url, String subName) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        FileOutputStream outStream = null;
        String path = "";
        try {
            mediaMetadataRetriever.setDataSource(url);
            // The time is in microseconds; OPTION_NEXT_SYNC takes the first sync frame at or after
            // 1 µs, which is near the start of the video.
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(1L, MediaMetadataRetriever.OPTION_NEXT_SYNC);

            File file = new File(RingFileUtil.videoRingDir);
            if (!file.exists()) {
                // mkdir creates only the last folder in the path, not any missing parent folders.
                file.mkdir();
            }

            // The path is assigned before the file is written, so a failure after this point still
            // returns this path.
            path = RingFileUtil.videoRingDir + "/" + subName + ".jpg";
            File outputFile = new File(path);
            if (!outputFile.exists()) {
                outStream = new FileOutputStream(outputFile);
            } else {
                // The new frame is recycled before the early return, so its pixel memory is freed
                // even though the existing cover is kept.
                bitmap.recycle();
                return path;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            outStream.flush();
            bitmap.recycle();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception e) {
                }
            }
            try { mediaMetadataRetriever.release(); } catch (Exception e) { }
        }
        return path;
    }

    /**
     * Copies the content fields of each bean into a new visible type-1 bean with the given ring
     * state, and flags only the final element as last. With ring state 2 the use, delete and like
     * controls are turned on; an empty input gives an empty list.
     */
    private ArrayList<UIAudioRingBean> setFreeAdapterFootGone(List<UIAudioRingBean> list, int ringState) {
        ArrayList<UIAudioRingBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UIAudioRingBean oldBean = list.get(i);
            UIAudioRingBean uiAudioRingBean = new UIAudioRingBean();
            uiAudioRingBean.setItemViewType(1);
            uiAudioRingBean.setVideoRingState(ringState);
            uiAudioRingBean.setHide(false);

            uiAudioRingBean.setValidateDate(oldBean.getValidateDate());
            uiAudioRingBean.setIsDiy(oldBean.getIsDiy());
            uiAudioRingBean.setStatus(oldBean.getStatus());
            uiAudioRingBean.setCopyrightId(oldBean.getCopyrightId());
            uiAudioRingBean.setContentId(oldBean.getContentId());
            uiAudioRingBean.setResourceType(oldBean.getResourceType());
            uiAudioRingBean.setWillExpire(oldBean.getWillExpire());
            uiAudioRingBean.setRbtType(oldBean.getRbtType());
            uiAudioRingBean.setRbtName(oldBean.getRbtName());
            uiAudioRingBean.setAuthor(oldBean.getAuthor());
            uiAudioRingBean.setCoverImg(oldBean.getCoverImg());
            uiAudioRingBean.setListenCount(oldBean.getListenCount());
            uiAudioRingBean.setPlayUrlPath(oldBean.getPlayUrlPath());

            //是我喜欢的
            if (ringState == 2) {
                uiAudioRingBean.setUseVisibility(true);
                uiAudioRingBean.setDeleteVisibility(true);
                uiAudioRingBean.setLikeVisibility(true);
            }

            if (i == list.size() - 1) {
                uiAudioRingBean.setLastItem(true);
            }
            newList.add(uiAudioRingBean);
        }
        return newList;
    }

    /**
     * Uses the same handling as collectRing, so both events start the same reload.
     */
    @Subscribe(code = 1610612779L, thread = EventThread.MAIN_THREAD)
    public void unCollectRing(RingEventObject ringEventObject) {
        collectRing(ringEventObject);
    }

    /**
     * 铃音 收藏 赋值用
     *
     * @param ringEventObject
     */
    @Subscribe(code = 1610612781L, thread = EventThread.MAIN_THREAD)
    public void collectRing(RingEventObject ringEventObject) {
        if (ringEventObject != null) { // 当所有都不传递时，可以为空
            // TextUtils.equals accepts a null resource type; only "M" events reload, and each one
            // sends a fresh request through loadCollectData.
            if (TextUtils.equals("M", ringEventObject.getResourceType())) {
                loadCollectData();
            }
        }
    }

    /**
     * Builds a collapsible list. Indexes 0 to 2 stay visible, with index 2 flagged as last; at
     * index 3 a visible type-2 entry is added first and every later item is hidden. Example: five
     * inputs give seven entries (three visible items, the type-2 entry, two hidden items and the
     * trailing entry).
     */
    private ArrayList<UIAudioRingBean> setFreeAdapterFoot(List<UIAudioRingBean> list, int ringState) {
        ArrayList<UIAudioRingBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            UIAudioRingBean oldBean = list.get(i);
            UIAudioRingBean uiAudioRingBean = new UIAudioRingBean();
            if (i <= 2) {
                uiAudioRingBean.setItemViewType(1);
                uiAudioRingBean.setVideoRingState(ringState);
                uiAudioRingBean.setHide(false);
                if (i == 2) {
                    uiAudioRingBean.setLastItem(true);
                }
            } else if (i == 3) {
                //  已有三条并且展开的显示图片
                UIAudioRingBean uiAudioRingBean1 = new UIAudioRingBean();
                uiAudioRingBean1.setItemViewType(2);
                uiAudioRingBean1.setVideoRingState(ringState);
                uiAudioRingBean1.setHide(false);
                newList.add(uiAudioRingBean1);
                //  已有三条并且删除掉第四条往下的显示
                uiAudioRingBean.setItemViewType(1);
                uiAudioRingBean.setVideoRingState(ringState);
                uiAudioRingBean.setHide(true);

            } else {
                uiAudioRingBean.setItemViewType(1);
                uiAudioRingBean.setVideoRingState(ringState);
                uiAudioRingBean.setHide(true);
            }

            uiAudioRingBean.setValidateDate(oldBean.getValidateDate());
            uiAudioRingBean.setIsDiy(oldBean.getIsDiy());
            uiAudioRingBean.setStatus(oldBean.getStatus());
            uiAudioRingBean.setCopyrightId(oldBean.getCopyrightId());
            uiAudioRingBean.setContentId(oldBean.getContentId());
            uiAudioRingBean.setResourceType(oldBean.getResourceType());
            uiAudioRingBean.setWillExpire(oldBean.getWillExpire());
            uiAudioRingBean.setRbtType(oldBean.getRbtType());
            uiAudioRingBean.setRbtName(oldBean.getRbtName());
            uiAudioRingBean.setAuthor(oldBean.getAuthor());
            uiAudioRingBean.setCoverImg(oldBean.getCoverImg());
            uiAudioRingBean.setListenCount(oldBean.getListenCount());
            uiAudioRingBean.setPlayUrlPath(oldBean.getPlayUrlPath());

            //是我喜欢的
            if (ringState == 2) {
                uiAudioRingBean.setUseVisibility(true);
                uiAudioRingBean.setDeleteVisibility(true);
                uiAudioRingBean.setLikeVisibility(true);
            }

            // The real final item is flagged as well, so a list longer than three has two items
            // marked last.
            if (i == list.size() - 1) {
                uiAudioRingBean.setLastItem(true);
            }
            newList.add(uiAudioRingBean);
        }

        {
            //添加底部点击更多
            UIAudioRingBean uiAudioRingBean1 = new UIAudioRingBean();
            // This hidden trailing entry with up set is added for every input size; an empty input
            // returns only this entry.
            uiAudioRingBean1.setItemViewType(2);
            uiAudioRingBean1.setVideoRingState(ringState);
            uiAudioRingBean1.setHide(true);
            uiAudioRingBean1.setUp(true);
            newList.add(uiAudioRingBean1);
        }
        return newList;
    }

}
