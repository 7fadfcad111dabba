package com.unison.miguring.manufacture.convert;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for the maker's audio conversion library (mp3/wav, native codecs, not served). It has
 * no codec, so each conversion writes nothing and reports failure to the given handler: message
 * 10 (mp3 to wav) or 11 (wav to mp3), with a nonzero "status" in its data.
 */
public class ConvertManager {
    private static final ConvertManager INSTANCE = new ConvertManager();

    public static ConvertManager getInstance() {
        return INSTANCE;
    }

    public void mp3ToWav(String mp3Path, String wavPath, Handler handler) {
        reportFailure(handler, 10);
    }

    public void wavToMp3(String wavPath, String mp3Path, Handler handler) {
        reportFailure(handler, 11);
    }

    /** Nothing runs, so there is nothing to cancel. */
    public void cancel() {
    }

    private void reportFailure(Handler handler, int what) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putInt("status", 1);
        message.setData(data);
        handler.sendMessage(message);
    }
}
