/*
 * Wraps Chronometer to record the running state in start and stop, and adapts the base tick
 * callback to a listener that receives the subclass.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * Chronometer that tells whether it is running and hands itself, typed, to its tick listener.
 * The text reads "MM:SS", or "H:MM:SS" from one hour on.
 */
public class MyChronometer extends Chronometer {

    public interface OnChronometerTickListener {
        void onChronometerTick(MyChronometer chronometer);
    }

    /**
     * Changes only through this class's start and stop, so it reflects those calls rather than
     * whether ticks are being delivered.
     */
    private boolean mRunning;

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overload differs from the base setter by its parameter type. A null listener clears the
     * base listener. The wrapper forwards MyChronometer.this instead of the base argument, so the
     * listener gets the subclass without a cast.
     */
    public void setOnChronometerTickListener(final OnChronometerTickListener listener) {
        if (listener == null) {
            super.setOnChronometerTickListener(null);
            return;
        }
        super.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                listener.onChronometerTick(MyChronometer.this);
            }
        });
    }

    @Override
    public void start() {
        super.start();
        mRunning = true;
    }

    @Override
    public void stop() {
        super.stop();
        mRunning = false;
    }

    public boolean ismRunning() {
        return mRunning;
    }
}
