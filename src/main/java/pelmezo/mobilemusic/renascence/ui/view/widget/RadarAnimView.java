/*
 * Draws a radar-style control: a centre disc with an icon, surrounded by circles that expand and
 * fade. init reads styled attributes and builds the shared paint. It then adds, in this order,
 * rippleAmount RippleView circles, one full-size FirstRippleView and the centred ImageView, and
 * wires a single AnimatorSet that scales and fades every circle with staggered delays. A tap on
 * FirstRippleView either stops the ripples and calls stopIdentify, or calls start, which calls
 * startIdentify and briefly enlarges the disc and icon. The ripples themselves run only through
 * startRippleAnimation. Only the constructors that take attributes call init.
 */
package pelmezo.mobilemusic.renascence.ui.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zendarel.lib_ring.R;
import com.zendarel.skin.SkinManager;
import com.zendarel.uem.amberio.UEMAgent;

import java.util.ArrayList;

/**
 * Use this view to get the ripple effect.
 */

public class RadarAnimView extends RelativeLayout {

    /**
     * An rb_type of 0 selects filled ripples with zero stroke; any other value draws outlines.
     */
    private static final int DEFAULT_FILL_TYPE = 0;
    private static final int DEFAULT_DURATION_TIME = 2000;
    private static final float DEFAULT_SCALE = 4.0f;
    private static final int DEFAULT_RIPPLE_COUNT = 5;

    private int rippleColor;
    /**
     * 0 means unset: FirstRippleView then fills with rippleColor and draws its rings in the skin
     * ring color, while any other value replaces both.
     */
    private int stopRippleColor = 0;
    private float rippleStrokeWidth;
    private float rippleRadius;
    private float rippleScale;
    private Paint paint;
    /**
     * Changed only by startRippleAnimation and stopRippleAnimation; FirstRippleView draws its
     * static rings only while this is false.
     */
    private boolean animationRunning = false;
    private AnimatorSet animatorSet;
    private ArrayList<RippleView> rippleViewList = new ArrayList<>();

    private FirstRippleView firstRippleView;
    private ImageView ivCenter;
    /**
     * Smaller of the measured width and height, set in onMeasure.
     */
    int width;
    /**
     * When false, taps on FirstRippleView do nothing beyond the UEMAgent report.
     */
    private boolean isClick=true;
    private IdentifyListener identifyListener;
    public interface IdentifyListener{
        void startIdentify();
        void stopIdentify();
    }
    public void setIdentifyListener(IdentifyListener identifyListener){
        this.identifyListener=identifyListener;
    }
    public RadarAnimView(Context context) {
        super(context);
    }

    public RadarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RadarAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor, no children, paint or animators are built.
        if (!isInEditMode()) {
            if (attrs == null) {
                // Outside the editor, attributes are required here, so inflating from XML is the
                // supported path.
                throw new IllegalArgumentException("Attributes should be provided to this view,");
            }
            final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.RippleBackground);
            // When rb_color is absent, the skin theme color is used.
            rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_app_theme, "skin_color_app_theme"));
            rippleStrokeWidth = typedArray.getDimension(
                    R.styleable.RippleBackground_rb_strokeWidth,
                    2.0f);
            rippleRadius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius,
                    getResources().getDimension(R.dimen.ripple_radius));
            final int rippleDurationTime = typedArray.getInt(R.styleable.RippleBackground_rb_duration,
                    DEFAULT_DURATION_TIME);
            final int rippleAmount =
                    typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount,
                            DEFAULT_RIPPLE_COUNT);
            rippleScale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, DEFAULT_SCALE);

            final int type = typedArray.getInt(R.styleable.RippleBackground_rb_type,
                    DEFAULT_FILL_TYPE);
            typedArray.recycle();

            SkinManager.getInstance().getResourceManager().
                    getColor(R.color.skin_color_radar_view_end_color, "skin_color_radar_view_end_color");

            // Example: the defaults of 2000 ms and 5 ripples give a 400 ms step, so the ripples
            // start at 0, 400, 800, 1200 and 1600 ms and stay evenly spaced. An rb_rippleAmount of
            // 0 makes this integer division throw ArithmeticException.
            final int rippleDelay = rippleDurationTime / rippleAmount;

            paint = new Paint();
            paint.setAntiAlias(true);

            if (type == DEFAULT_FILL_TYPE) {
                // With a zero stroke, each filled circle reaches the edge of its box.
                rippleStrokeWidth = 0;
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }
            paint.setColor(rippleColor);

            // Each ripple box is 2 × (radius + stroke) square; for example, a 30 px radius and 2
            // px stroke give 64 px, and RippleView draws radius minus stroke inside it.
            final LayoutParams rippleParams =
                    new LayoutParams((int) (2 * (rippleRadius + rippleStrokeWidth)),
                            (int) (2 * (rippleRadius + rippleStrokeWidth)));

            rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

            animatorSet = new AnimatorSet();
            // An AnimatorSet's duration is applied to every child, so each scale and fade cycle
            // lasts rippleDurationTime.
            animatorSet.setDuration(rippleDurationTime);
            animatorSet.setInterpolator(new LinearInterpolator());

            ArrayList<Animator> animatorList = new ArrayList<>();


            for (int i = 0; i < rippleAmount; i++) {

                final RippleView rippleView = new RippleView(getContext());
                addView(rippleView, rippleParams);
            rippleViewList.add(rippleView);

                // Each ripple grows from its own size to rippleScale times that size while its
                // alpha falls from 0.5 to 0. INFINITE with RESTART replays every cycle from the
                // first value.
                final ObjectAnimator scaleXAnimator =
                        ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, rippleScale);
                scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
                scaleXAnimator.setStartDelay(i * rippleDelay);
                animatorList.add(scaleXAnimator);

                final ObjectAnimator scaleYAnimator =
                        ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, rippleScale);
                scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
                scaleYAnimator.setStartDelay(i * rippleDelay);
                animatorList.add(scaleYAnimator);

                final ObjectAnimator alphaAnimator =
                        ObjectAnimator.ofFloat(rippleView, "Alpha", 0.5f, 0f);
                alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
                alphaAnimator.setStartDelay(i * rippleDelay);
                animatorList.add(alphaAnimator);
            }

            // All animators start together, and their start delays produce the stagger.
            animatorSet.playTogether(animatorList);

            final LayoutParams rippleParams1 =
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            rippleParams1.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
            // Added after the ripples so it draws over them, and sized to the whole layout so its
            // click area and outer rings cover the view.
            firstRippleView = new FirstRippleView(getContext());
            addView(firstRippleView, rippleParams1);


            // Added last so the icon sits above the disc.
            final LayoutParams rippleParams2 = new LayoutParams((int)getResources().getDimension(R.dimen.dp_48), (int) getResources().getDimension(R.dimen.dp_48));
            rippleParams2.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
            ivCenter = new ImageView(context);
            ivCenter.setLayoutParams(rippleParams2);
            ivCenter.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivCenter.setImageResource(R.drawable.icon_listen_disc);
            addView(ivCenter);
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
         width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Example: with a 300 px view, dp_20 at 40 px and a 40 px radius, the scale is (300 − 40)
        // / 2 / 40 = 3.25, so a full-grown ripple spans about the view minus that margin.
        rippleScale=(width-getResources().getDimension(R.dimen.dp_20))/2/rippleRadius;
    }
    /**
     * Only notifies the listener and pulses the disc and icon larger; it neither sets
     * animationRunning nor starts the ripple animators.
     */
    public void start(){
        if(identifyListener!=null){
            identifyListener.startIdentify();
        }
        // 50 ms pulses enlarge the disc by 10% and the icon by 8%; stopRippleAnimation plays the
        // reverse.
        firstRippleViewScale(firstRippleView,1.0f,1.1f);
        firstRippleViewScale(ivCenter,1.0f,1.08f);
    }

    /**
     * Start the ripple animation.
     */
    public void startRippleAnimation() {
        // The guard keeps a second call from restarting a running set.
        if (!isRippleAnimationRunning()) {

            for (RippleView rippleView : rippleViewList) {
                // RippleViews are created invisible, so nothing shows before the first start.
                rippleView.setVisibility(VISIBLE);
            }
            animationRunning = true;
            // Redraws the disc so its static rings disappear while the ripples run.
            firstRippleView.invalidate();
            animatorSet.start();


        }
    }
    /**
     * Each call builds a new 50 ms set that jumps to startScale rather than starting from the
     * view's current scale.
     */
    private void firstRippleViewScale(View firstRippleView,float startScale, float endScale){
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator=ObjectAnimator.ofFloat(firstRippleView,"scaleX",startScale,endScale);
        ObjectAnimator scaleYAnimator=ObjectAnimator.ofFloat(firstRippleView,"scaleY",startScale,endScale);
        scaleAnimatorSet.setDuration(50);
        scaleAnimatorSet.play(scaleXAnimator).with(scaleYAnimator);
        scaleAnimatorSet.start();
    }
    /**
     * Stop the ripple animation.
     */
    public void stopRippleAnimation() {
        if (isRippleAnimationRunning()) {
            // end(), unlike cancel(), moves each animator to its final values.
            animatorSet.end();
            animationRunning = false;
            firstRippleView.invalidate();
        }
        // The shrink runs even when no ripples were running, so the disc and icon always return to
        // scale 1.0.
        firstRippleViewScale(firstRippleView,1.1f,1.0f);
        firstRippleViewScale(ivCenter,1.08f,1.0f);
    }

    /**
     * If ripple animation is running.
     *
     * @return is ripple running
     */
    public boolean isRippleAnimationRunning() {
        return animationRunning;
    }

    private class RippleView extends View {

        public RippleView(final Context context) {
            super(context);
            this.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            // Centred in its square box, with radius minus stroke keeping an outline inside the
            // bounds.
            int radius = Math.min(getWidth(), getHeight());
            radius /= 2;
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint);
        }
    }


    private class FirstRippleView extends View {
        public FirstRippleView(Context context) {
            super(context);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UEMAgent.onClick(v);
                    // Toggles on animationRunning: when running, it stops the ripples and notifies
                    // stopIdentify; when idle, it calls start, which leaves the ripples off.
                    if(isClick){
                        if(animationRunning){
                            stopRippleAnimation();
                            if(identifyListener!=null){
                                identifyListener.stopIdentify();
                            }
                        }else {
                            start();

                        }
                    }

                }
            });
        }

        @Override
        protected void onDraw(final Canvas canvas) {
            super.onDraw(canvas);
            // Same outer radius as half a ripple box, so the disc matches an unscaled ripple.
            int initRadius = (int) (rippleRadius + rippleStrokeWidth);
            int x = getWidth() / 2;
            int y = getHeight() / 2;
            Paint paint2 = new Paint();
            Paint paint3 = new Paint();
            paint2.setAntiAlias(true);
            paint3.setAntiAlias(true);

            // Every gradient stop has the same color, so the disc is a flat fill of rippleColor or
            // stopRippleColor.
            int[] colors = {rippleColor, rippleColor, rippleColor, rippleColor, rippleColor, rippleColor, rippleColor, rippleColor, rippleColor, rippleColor, rippleColor, rippleColor};
            if (stopRippleColor == 0) {
            } else {
                colors = new int[]{stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor, stopRippleColor};
            }
            Shader shader = new RadialGradient(x, y, initRadius - rippleStrokeWidth, colors, null, Shader.TileMode.REPEAT);
            paint2.setShader(shader);
            canvas.drawCircle(x, y, initRadius - rippleStrokeWidth, paint2);
            paint3.setStyle(Paint.Style.STROKE);
            paint3.setColor(stopRippleColor == 0 ? SkinManager.getInstance().getResourceManager().getColor(R.color.skin_color_radar_view_ring_color, "skin_color_radar_view_ring_color") : stopRippleColor);
            paint3.setStrokeWidth(1);
            // While idle, three 1 px rings are drawn at dp_35 steps. For example, with a 40 px
            // radius, zero stroke and dp_35 at 70 px, they sit at 110, 180 and 250 px.
            if (!isRippleAnimationRunning()) {
                for (int i = 0; i < 3; i++) {
                    initRadius = initRadius + (int) getResources().getDimension(R.dimen.dp_35);
                    canvas.drawCircle(x, y, initRadius - rippleStrokeWidth, paint3);
                }
            }


        }

    }

    public void setCenterImg(int id){
        ivCenter.setImageResource(id);
    }

    public void setCanOnclick(boolean isCanClick){
        this.isClick = isCanClick;
    }

    /**
     * A non-zero color shows on FirstRippleView's next redraw; 0 restores the default colors.
     */
    public void setStopCenterCircleColor(int color){
        this.stopRippleColor=color;
    }
}
