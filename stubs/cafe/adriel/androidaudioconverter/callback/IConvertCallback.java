package cafe.adriel.androidaudioconverter.callback;

import java.io.File;

/**
 * Stand-in for the AndroidAudioConverter library (not served): the result of a conversion.
 */
public interface IConvertCallback {
    void onSuccess(File convertedFile);

    void onFailure(Exception error);
}
