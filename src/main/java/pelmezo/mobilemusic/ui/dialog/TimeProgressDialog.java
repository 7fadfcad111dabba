/*
 * Shows a dialog that ignores the back key and counts seconds upward from 1 beside a spinning
 * ring. show starts an RxJava interval that ticks every second on the main thread. Each tick
 * writes the new count into numOne and starts the animator set if it is not already running. The
 * set rotates the ring while fading numOne out and numTwo in, with numTwo showing the next number.
 * dismiss unsubscribes the timer and releases the animators; after that, startAnim does nothing
 * until initAnim runs again.
 */
package pelmezo.mobilemusic.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.lib_ring.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimeProgressDialog extends Dialog {

    private ImageView iconCircle;
    private TextView numOne;
    private TextView numTwo;
    private TextView progressText;
    private AnimatorSet animatorSet;
    private Subscription mSubscription;
    /**
     * The count on display. The tick with index n, starting at 0, sets it to n + 1.
     */
    private int currentNum = 0;


    public TimeProgressDialog(@NonNull Context context) {
        super(context);
    }

    public TimeProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TimeProgressDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.view_time_dialog_layout, null);
        setContentView(view);
        iconCircle = view.findViewById(R.id.icon_circle);
        numOne = view.findViewById(R.id.tv_num_one);
        numTwo = view.findViewById(R.id.tv_num_two);
        progressText = view.findViewById(R.id.progress_text);
        // Dialog runs onCreate during the first show, before initTimer, so the animators exist by
        // the first tick.
        initAnim();
    }

    private void initAnim() {
        ObjectAnimator iconCircleAnim = ObjectAnimator.ofFloat(iconCircle, "rotation", 0F, 359F);
        iconCircleAnim.setRepeatCount(ValueAnimator.INFINITE);
        iconCircleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator numOneAnim = ObjectAnimator.ofFloat(numOne, "alpha", 1F, 0F);
        numOneAnim.setInterpolator(new AccelerateInterpolator());
        numOneAnim.setRepeatCount(ValueAnimator.INFINITE);
        numOneAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                // As numOne's fade nears its end, numTwo gets the next number. For example, with
                // currentNum 3 it shows "4".
                if (currentValue >= 0.98) {
                    setViewText(numTwo,currentNum + 1 + "");
                }
            }
        });
        ObjectAnimator numTwoAnim = ObjectAnimator.ofFloat(numTwo, "alpha", 0F, 1F);
        numTwoAnim.setInterpolator(new AccelerateInterpolator());
        numTwoAnim.setRepeatCount(ValueAnimator.INFINITE);
        numTwoAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                // numTwo is hidden while its alpha is below 0.5 and shown once it reaches that
                // value.
                if (currentValue >= 0.5) {
                    setViewVisible(numTwo,true);
                } else {
                    setViewVisible(numTwo,false);
                }
            }
        });

        animatorSet = new AnimatorSet();
        // The 1000 ms duration applies to all three children, matching the one-second tick.
        // Because every child repeats infinitely, the set never ends on its own.
        animatorSet.setDuration(1000L);
        animatorSet.playTogether(iconCircleAnim, numOneAnim, numTwoAnim);
    }

    private void initTimer() {
         // While a subscription exists, a repeated show does not start a second timer. dismiss
         // nulls it so the next show starts fresh.
         if (mSubscription == null) {
             // The initial delay is 0, so the first tick fires right away and shows 1.
             mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                     .subscribeOn(Schedulers.newThread())
                     .observeOn(AndroidSchedulers.mainThread())
                     .doOnNext(aLong -> {
                         // Updates numOne before startAnim runs for the same tick, so the first
                         // animation frame already has the new number.
                         currentNum = (int) (aLong + 1);
                         setViewText(numOne,currentNum + "");
                         setViewVisible(numOne,true);
                     })
                     .doOnNext(aLong -> {
                         startAnim();
                     })
                     .subscribe();
         }
    }


    private void setViewText(TextView textView,String num) {
        if (textView != null) {
            textView.setText(num);
        }
    }

    private void setViewVisible(TextView textView,boolean isVisible) {
        if (textView != null) {
            textView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        initTimer();
    }

    @Override
    public void dismiss() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        releaseAnim();
        super.dismiss();
    }

    public void startAnim() {
        if (animatorSet != null) {
            // Only the first tick actually starts the set; later ticks find it running and leave
            // it alone.
            if (!animatorSet.isStarted()) {
                animatorSet.start();
            }
        }
    }

    /**
     * pause and resume on an animator set need API 19, which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pauseAnim() {
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void resumeAnim() {
        if (animatorSet != null) {
            animatorSet.resume();
        }
    }

    public void stopAnim() {
        if (animatorSet != null) {
            animatorSet.end();
        }
    }

    /**
     * Ends and cancels the set, then drops it. startAnim, pauseAnim, resumeAnim and stopAnim do
     * nothing once it is null.
     */
    public void releaseAnim() {
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet.cancel();
            animatorSet = null;
        }
    }


    public void setProgressText(String text) {
        if (progressText != null) {
            progressText.setText(text);
        }
    }

    /**
     * The empty body means the back key never cancels this dialog; it closes only through dismiss.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the dialog with the default_theme style.
     */
    public static TimeProgressDialog builder(@NonNull Context context) {
        return new TimeProgressDialog(context,R.style.default_theme);
    }


}
