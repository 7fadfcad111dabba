/*
 * Drives the upload-video-ring screen from two sources at once. One is a network load of upload
 * data, through a loader whose callback is handed this presenter. The other is a background scan
 * of the device's MediaStore videos. The scan turns each usable video into an
 * UploadLocalVideoEntity: it must be at least 7 seconds long, its file must exist and it must have
 * a thumbnail, which is written out as a JPEG. The entities are collected in sortList and handed
 * to the view in one call. Every view update goes through Activity.runOnUiThread, because results
 * arrive from the loader and from an executor thread.
 */
package pelmezo.mobilemusic.renascence.ui.presenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import pelmezo.mobilemusic.action.MusicActionHelper;
import pelmezo.mobilemusic.renascence.converter.UploadVideoRingTimesConverter;
import pelmezo.mobilemusic.renascence.data.entity.UIUploadVideoRingTimesEntity;
import pelmezo.mobilemusic.renascence.ring.openring.OpenRingEvent;
import pelmezo.mobilemusic.renascence.ui.callback.UploadLocalVideoCallBack;
import pelmezo.mobilemusic.renascence.ui.construct.UploadVideoRingConstruct;
import pelmezo.mobilemusic.util.RingFileUtil;

import com.zendarel.bizz.entity.UploadLocalVideoEntity;
import com.zendarel.bizz.loder.UploadVideoRingLoader;
import com.zendarel.bizz_v2.BaseApplication;
import com.zendarel.bizz_v2.util.APKInfoUtil;
import com.zendarel.bizz_v2.util.LogUtil;
import com.zendarel.cache.model.NetHeader;
import com.zendarel.rx.lifecycle.ILifeCycle;
import com.zendarel.rx.rxbus.annotation.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import okserver.digest.Md5Util;

public class UploadVideoRingPresenter implements UploadVideoRingConstruct.Presenter {

    private ILifeCycle lifeCycle;
    /**
     * Read only by sendLocalEntity, where value 1 routes an entity to showLocalVideo and any other
     * value to showMoreVideo; it starts at 0.
     */
    private int times = 0;
    private Activity context;
    private UploadVideoRingConstruct.View view;
    /**
     * Filled on the executor thread by getLocalVideo; showListDataView passes this same list
     * object to the view.
     */
    private ArrayList<UploadLocalVideoEntity> sortList = new ArrayList<>();

    /**
     * With a null view neither load starts and the presenter is not registered; setPresenter runs
     * before the network load and the background scan are started.
     */
    public UploadVideoRingPresenter(Activity context, ILifeCycle lifeCycle, UploadVideoRingConstruct.View view) {
        this.context = context;
        this.lifeCycle = lifeCycle;
        this.view = view;
        if (view != null && this != null) {
            this.view.setPresenter(this);
            loadData();
            onThreadVideo();
        }

    }
    /**
     * Event-bus handler that receives every OpenRingEvent, but only the type string
     * OPEN_VIDEO_RINGTONE_SUCCESS reaches the view; other types are ignored.
     */
    @Subscribe
    public void onOpenSuccess(OpenRingEvent event) {
        if ("OPEN_VIDEO_RINGTONE_SUCCESS".equals(event.getType())) {
            view.onOpenSuccess();
        }
    }

    /**
     * Builds a new loader from the app version, a callback holding this presenter, a converter for
     * the times entity and headers that MusicActionHelper produces each time generateHeaders is
     * called, then starts it with lifeCycle.
     */
    @Override
    public void loadData() {
        final String version = APKInfoUtil.getVersion(context);
        UploadLocalVideoCallBack callBack = new UploadLocalVideoCallBack();
        callBack.setPresenter(this);
        UploadVideoRingTimesConverter converter = new UploadVideoRingTimesConverter();
        NetHeader header = new NetHeader() {
            @Override
            public Map<String, String> generateHeaders() {
                Map<String,String> headers = MusicActionHelper.getHeaders();
                return headers;
            }
        };
        UploadVideoRingLoader<UIUploadVideoRingTimesEntity> loader = new UploadVideoRingLoader<>(BaseApplication.getApplication(), version, callBack,  converter, header);
        loader.load(lifeCycle);
    }

    /**
     * May be reached off the UI thread, so the entity is shown via runOnUiThread; the Runnable can
     * capture the parameter because it is effectively final.
     */
    @Override
    public void loadDataFinish(UIUploadVideoRingTimesEntity uiUploadVideoRingTimesEntity) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.showView(uiUploadVideoRingTimesEntity);
            }
        });
    }


    /**
     * The times field is read when the Runnable runs on the UI thread, not when this method is
     * called, so that is the value that picks the view method.
     */
    @Override
    public void sendLocalEntity(final UploadLocalVideoEntity localVideoEntity) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (times == 1) {
                    view.showLocalVideo(localVideoEntity);
                } else {
                    view.showMoreVideo(localVideoEntity);
                }
            }
        });

    }

    /**
     * Runs getLocalVideo on the application's shared executor, which keeps the MediaStore query,
     * file checks and thumbnail writes off the calling thread.
     */
    public void onThreadVideo() { //在后台线程扫描本地视频
        BaseApplication.getApplication().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                getLocalVideo();
            }
        });
    }

    /**
     * Queries external-storage videos sorted by title and walks the cursor once, appending each
     * kept row to sortList; the list is posted only after the loop ends. A null or empty cursor
     * shows the empty view and returns early.
     */
    public void getLocalVideo() {
        ContentResolver cr = context.getContentResolver();
        Cursor cs = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID,
                        MediaStore.Video.VideoColumns.TITLE,
                        MediaStore.Video.VideoColumns.ARTIST, MediaStore.Video.VideoColumns.DISPLAY_NAME,
                        MediaStore.Video.VideoColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DATA,
                        MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.SIZE,
                        MediaStore.Video.VideoColumns.ALBUM},
                "? >= 7000",
                new String[]{MediaStore.Video.Media.DURATION}, MediaStore.Video.VideoColumns.TITLE);
        if (cs == null || cs.getCount() == 0) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.showEmptyView();
                }
            });
            return;
        }
        // An exception in the loop, such as a missing column from getColumnIndexOrThrow, ends the
        // scan without posting the list; the finally block still closes the cursor.
        try {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                int indexID = cs.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                long id = cs.getInt(indexID);

                int indexTitle = cs.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE);
                String title = cs.getString(indexTitle);

                int indexAlbum = cs.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ALBUM);
                String album = cs.getString(indexAlbum);

                int indexArtist = cs.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.ARTIST);
                String artist = cs.getString(indexArtist);

                int indexDisplayName = cs.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                String displayName = cs.getString(indexDisplayName);

                int indexMimeType = cs.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE);
                String mimeType = cs.getString(indexMimeType);

                int indexData = cs.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                String path = cs.getString(indexData);

                int indexDuration = cs
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
                long duration = cs.getInt(indexDuration);
                // Rows shorter than 7000 ms, or whose file is gone from disk, are skipped. The
                // cursor must be advanced before continue, or the loop would repeat the same row
                // forever.
                if (duration < 7 * 1000 || !new File(path).exists()) {
                    cs.moveToNext();
                    continue;
                }
                // The creation time is the file's last-modified time, formatted as year-month-day
                // hour:minute:second in the default time zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String createTime = df.format(new Date(new File(path).lastModified()));

                int indexSize = cs.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);
                long size = cs.getLong(indexSize);
                String sizes = getPrintSize(size);

                // The MediaStore row id selects the MINI_KIND thumbnail and also names the JPEG
                // file. A row without a thumbnail is dropped, again after advancing the cursor.
                Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Video.Thumbnails.MINI_KIND, null);
                if (bitmap == null) {
                    cs.moveToNext();
                    continue;
                }

                //创建jpg缩略图，用于setFilePath
                String filePath = bitmapTpJpg(bitmap, String.valueOf(id));

                UploadLocalVideoEntity localVideoEntity = new UploadLocalVideoEntity();
                // The id is the MD5 hex of the path and size joined by a dash, so an unchanged
                // file gets the same id on every scan. For example, /sdcard/a.mp4 at 2048 bytes
                // hashes the string "/sdcard/a.mp4-2048".
                localVideoEntity.setId(Md5Util.md5Hex(path + "-" + size));
                LogUtil.e("VideoScan", "+++++++" + path + "-" + size);
                localVideoEntity.setDisplayName(title);
                localVideoEntity.setAlbum(album);
                localVideoEntity.setArtist(artist);
                localVideoEntity.setTitle(displayName);
                localVideoEntity.setMimeType(mimeType);
                localVideoEntity.setPath(path);
                localVideoEntity.setDuration(duration);
                localVideoEntity.setTime(UploadVideoRingPresenter.converLongTimeToStr(duration));
                localVideoEntity.setSize(size);
                localVideoEntity.setSizeBit(sizes);
                localVideoEntity.setFilePath(filePath);
                localVideoEntity.setCreateTime(createTime);
                sortList.add(localVideoEntity);
                cs.moveToNext();
            }
            // Reached only when the loop completes; the view gets every kept entity in one call.
            showListDataView();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cs.close();
        }
    }

    /**
     * Formats milliseconds as zero-padded HH:MM:SS, or as MM:SS below one hour, with each part
     * truncated by integer division. For 3725000 ms, hourT is 1, minuteT 2 and secondT 5, giving
     * "01:02:05"; 65000 ms gives "01:05". Any exception falls back to "00:00".
     */
    public static String converLongTimeToStr(long time) {

        String hour = "";

        String minute = "";

        String second = "";

        long hourC = 1000 * 60 * 60;

        long minuteC = 1000 * 60;

        long second1 = 1000;

        String strTime = "";

        try {
            long hourT = time / hourC;

            long minuteT = (time - hourT * hourC) / minuteC;

            long secondT = (time - hourT * hourC - minuteT * minuteC) / second1;

            if (hourT < 10) {
                hour = "0" + hourT;
            } else {
                hour = "" + hourT;
            }

            if (minuteT < 10) {
                minute = "0" + minuteT;
            } else {
                minute = "" + minuteT;
            }

            if (secondT < 10) {
                second = "0" + secondT;
            } else {
                second = "" + secondT;

            }

            if (hourT > 0) {
                strTime = hour + ":" + minute + ":" + second;
            } else {
                strTime = minute + ":" + second;
            }
        } catch (Exception e) {
            e.printStackTrace();
            strTime = "00:00";
        }

        return strTime;

    }

    private void showListDataView() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.sortListVideo(sortList);
            }
        });

    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to videoRingDir/ringId.jpg, creating the directory
     * first, and returns that path. Errors are printed, not thrown: the path is still returned
     * once it has been built, and "" if the failure comes earlier. The bitmap is recycled in
     * finally, so callers must not use it afterwards.
     */
    private String bitmapTpJpg(Bitmap bitmap, String ringId) {
        FileOutputStream fos = null;
        String fileName = "";
        try {
            File file = new File(RingFileUtil.videoRingDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            fileName = RingFileUtil.videoRingDir + "/" + ringId + ".jpg";
            File fileJpg = new File(fileName);
            fos = new FileOutputStream(fileJpg);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        return fileName;
    }

    /**
     * Divides by 1024, truncating, until the value drops below 1024. For example, 500 gives "500B"
     * and 2048 gives "2KB", while 5500000 bytes becomes 5371 KB, then 5 MB, printed as "5.0MB". In
     * the GB branch the MB value is scaled by 100/1024, so 3000 MB becomes 292 and prints
     * "2.92GB".
     */
    private String getPrintSize(long size) {

        if (size < 1024) {

            return String.valueOf(size) + "B";

        } else {
            size = size / 1024;

        }

        if (size < 1024) {

            return String.valueOf(size) + "KB";

        } else {
            size = size / 1024;

        }

        if (size < 1024) {

            size = size * 100;

            return String.valueOf((size / 100)) + "."

                    + String.valueOf((size % 100)) + "MB";

        } else {

            size = size * 100 / 1024;

            return String.valueOf((size / 100)) + "."

                    + String.valueOf((size % 100)) + "GB";

        }

    }
}
