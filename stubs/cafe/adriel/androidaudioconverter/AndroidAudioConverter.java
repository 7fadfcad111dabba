package cafe.adriel.androidaudioconverter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the AndroidAudioConverter library (FFmpeg based, not served). Android itself has
 * no MP3 encoder, the only target its callers ask for, so convert writes nothing and reports the
 * failure through the callback, on the main thread.
 */
public class AndroidAudioConverter {
    private File file;
    private AudioFormat format;
    private IConvertCallback callback;

    private AndroidAudioConverter() {
    }

    public static AndroidAudioConverter with(Context context) {
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File file) {
        this.file = file;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The library runs FFmpeg here and can call onSuccess with the converted file. This stub never
     * calls onSuccess, whatever the file or format.
     */
    public void convert() {
        if (callback == null) {
            return;
        }
        final Exception error = file == null || !file.exists()
                ? new IOException("File not exists")
                : new IOException("No encoder for " + format);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }
}
