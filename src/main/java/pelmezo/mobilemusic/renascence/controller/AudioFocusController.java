/*
 * Requests music-stream audio focus for an Activity. When focus is lost, either for good or for a
 * while, it gives focus up and posts the shared CommonFocusState on RxBus under the audio-focus
 * event code. requestFocus and abandonFocus work together through the focusListener field: a
 * non-null listener marks a request as outstanding, so repeated requestFocus calls do nothing
 * until abandonFocus clears it.
 */
package pelmezo.mobilemusic.renascence.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;

import pelmezo.mobilemusic.renascence.data.entity.CommonFocusState;

import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;

public class AudioFocusController {
    private AudioManager audioManager;
    private OnAudioFocusChangeListener focusListener;
    /**
     * Created once from the constructor's source and updated on every focus change, so each post
     * carries this same object.
     */
    private CommonFocusState focusState;

    public AudioFocusController(Activity activity, int source) {
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        focusState = new CommonFocusState(source);
    }

    public void requestFocus() {
        if (focusListener == null) {
            focusListener = new FocusChangeListener();
            if (audioManager != null) {
                audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    public void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this.focusListener);
            focusListener = null;
        }
    }

    private class FocusChangeListener implements OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            focusState.setFocusChange(focusChange);
            switch (focusChange) {
                //失去焦点时都按短暂失去处理,释放焦点并发送通知
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A permanent loss is reported as transient too, so subscribers always see
                    // AUDIOFOCUS_LOSS_TRANSIENT. abandonFocus clears focusListener, so a later
                    // requestFocus asks for focus again.
                    focusState.setFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                    abandonFocus();
                    RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_AUDIO_FOCUS, focusState);
                    break;
                // Other changes, such as a gain, are only recorded in focusState and are not
                // posted.
                default:
                    break;
            }
        }
    }
}
