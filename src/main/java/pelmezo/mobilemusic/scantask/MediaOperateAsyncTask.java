/*
 * Registers an audio file in MediaStore and makes it a system default sound, on a background
 * thread. The task finds or inserts the file's row, writes the ringtone, notification and alarm
 * flags, and sets the file as the default for each selected type. onPreExecute may show a blocking
 * progress dialog; onPostExecute closes it and posts the result to the handler on the main thread.
 * On cancel the dialog is closed and no result message is sent.
 */
package pelmezo.mobilemusic.scantask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * 把一个本地音频文件设为手机的铃声。operate 为 RingtoneManager 的类型位：1 来电铃声、
 * 2 通知音、4 闹钟（可相加）。文件先在媒体库里找到（找不到就登记进去）并打上对应标记，
 * 再设为该类型的默认铃声。结果以消息 11001 发给 handler，Bundle 里 "operate_succ" 为是否成功；
 * 没有修改系统设置的权限也算失败。
 * needDealValue 不为空时作为登记进媒体库的标题（默认用文件名）。needDelete 没有用到：
 * 唯一的调用方（剪辑页）总是传 false。
 */
public class MediaOperateAsyncTask extends AsyncTask<String, Void, Boolean> {

    public static final int MSG_OPERATE_RESULT = 11001;

    private final Context context;
    private final Handler handler;
    private final int operate;
    private final String needDealValue;
    private final boolean showProgress;
    /**
     * Non-null only while a dialog shown by onPreExecute is open; dismissProgress clears it.
     */
    private ProgressDialog progressDialog;

    public MediaOperateAsyncTask(Context context, Handler handler, int operate, boolean needDelete,
                                 String needDealValue, boolean showProgress) {
        this.context = context;
        this.handler = handler;
        this.operate = operate;
        this.needDealValue = needDealValue;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        // A dialog needs a live Activity window, so a non-Activity context or a finishing Activity
        // skips it.
        if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
            // The dialog is indeterminate and not cancelable, so the user cannot close it while
            // the task runs.
            progressDialog = ProgressDialog.show(context, null, "正在设置...", true, false);
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String path = params.length > 0 ? params[0] : null;
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            // Picks the internal or external audio table from the path; the same table is used for
            // the lookup, the insert and the update.
            Uri table = MediaStore.Audio.Media.getContentUriForPath(path);
            Uri uri = null;
            // Matches the row by exact file path; a match's id is appended to the table uri to
            // address that row.
            Cursor cursor = resolver.query(table, new String[]{MediaStore.Audio.Media._ID},
                    MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        uri = ContentUris.withAppendedId(table, cursor.getLong(0));
                    }
                } finally {
                    cursor.close();
                }
            }
            ContentValues values = new ContentValues();
            // Each flag is a bit test: operate 5 (ringtone plus alarm) sets IS_RINGTONE and
            // IS_ALARM true and IS_NOTIFICATION false. On update this also clears flags for types
            // not chosen.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, (operate & RingtoneManager.TYPE_RINGTONE) != 0);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, (operate & RingtoneManager.TYPE_NOTIFICATION) != 0);
            values.put(MediaStore.Audio.Media.IS_ALARM, (operate & RingtoneManager.TYPE_ALARM) != 0);
            if (uri == null) {
                String name = new File(path).getName();
                values.put(MediaStore.Audio.Media.DATA, path);
                values.put(MediaStore.Audio.Media.TITLE, TextUtils.isEmpty(needDealValue) ? name : needDealValue);
                // The MIME type comes only from the extension: .wav gives audio/x-wav, and any
                // other name is registered as audio/mpeg.
                values.put(MediaStore.Audio.Media.MIME_TYPE,
                        name.toLowerCase().endsWith(".wav") ? "audio/x-wav" : "audio/mpeg");
                uri = resolver.insert(table, values);
            } else {
                resolver.update(uri, values, null, null);
            }
            // A null here means the insert did not return a row uri, so no default is set.
            if (uri == null) {
                return false;
            }
            int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
            for (int type : types) {
                // Each selected bit sets its own default, so operate 3 points both the ringtone
                // and the notification default at the same uri.
                if ((operate & type) != 0) {
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
                }
            }
            return true;
        } catch (Exception e) {
            // 没有修改系统设置或媒体库的权限
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        dismissProgress();
        // The result travels in the Bundle, not in arg1, so the receiver must read it from
        // getData().
        Message msg = handler.obtainMessage(MSG_OPERATE_RESULT);
        Bundle data = new Bundle();
        data.putBoolean("operate_succ", success);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    @Override
    protected void onCancelled() {
        dismissProgress();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
