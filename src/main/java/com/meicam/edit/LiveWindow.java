/*
 * Shows the video clip in a view whose height is fixed at three quarters of the screen width, and
 * turns touch gestures into pan changes on that clip. A touch listener feeds every event to a
 * GestureDetector: a single tap posts a click event, and a scroll shifts the clip's pan in
 * proportion to the finger distance. The view registers with RxBus when it is built and
 * unregisters when it is detached. While registered, it receives rotation and scale events that
 * rewrite the clip's rotation and pan-and-scan. Every change it makes to the clip is followed by a
 * move event. setmNvsVideoClip must be called before any of this has an effect.
 */
package com.meicam.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsPanAndScan;
import com.meicam.sdk.NvsVideoClip;
import com.zendarel.lib_ring.constants.RingLibRxBusConstant;
import com.zendarel.rx.rxbus.RxBus;
import com.zendarel.rx.rxbus.annotation.Subscribe;
import com.zendarel.rx.rxbus.event.EventThread;
import com.zendarel.utils.LogUtils;

public class LiveWindow extends NvsLiveWindow implements GestureDetector.OnGestureListener {
    private GestureDetector mGestureDetector;
    private int distance = 1;
    /**
     * Pan units added per pixel of finger travel: a 20 px scroll changes pan by 0.02.
     */
    private float pandx = 0.001f;
    private String mPath;
    private NvsVideoClip mNvsVideoClip;

    public LiveWindow(Context context) {
        super(context);
        initOntouchListener(context);
    }

    public LiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOntouchListener(context);
    }

    /**
     * Ignores the parent's measure specs and sizes the view from the display, so a 1080 px wide
     * screen always gives 1080 x 810 (1080 * 3 / 4, integer division).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        setMeasuredDimension(width, width * 3 / 4);
    }

    /**
     * setClickable(true) is what keeps the touch stream coming: onTouch returns false, so
     * View.onTouchEvent still runs, and a clickable view claims ACTION_DOWN there. Without it the
     * detector would see only the down event, and scrolls and taps would never be recognised.
     */
    private void initOntouchListener(Context context) {
        RxBus.getInstance().init(this);
        setClickable(true);
        mGestureDetector = new GestureDetector(context, this);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_CLICK, true);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Log.e("tracelog", "onScroll distanceX:" + distanceX + " distanceY" + distanceY);
        moveVideoView(distanceX, distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.e("tracelog", "onFling distanceX:" + velocityX + " distanceY" + velocityY);
        return false;
    }

    /**
     * Works only once a clip is set and its scan is above zero; setFourAndThree(false) sets scan
     * to 0, which switches dragging off. For extra rotations other than 0 and 2, only horizontal
     * travel counts. Otherwise the axis with the larger movement wins, and vertical travel is
     * negated, so an upward scroll (positive distanceY) decreases pan. Scan itself is never
     * changed here.
     */
    private synchronized void moveVideoView(float distanceX, float distanceY) {
        if (mNvsVideoClip == null) {
            return;
        }
        NvsPanAndScan nvsPanAndScan = mNvsVideoClip.getPanAndScan();
        if (nvsPanAndScan == null || nvsPanAndScan.scan <= 0) {
            return;
        }
        LogUtils.e("NvsPanAndScan", "pan:" + nvsPanAndScan.pan + " scan:" + nvsPanAndScan.scan);
        float needX;
        if (mNvsVideoClip.getExtraVideoRotation() != 0 && mNvsVideoClip.getExtraVideoRotation() != 2) {
            needX = distanceX * pandx;
            LogUtils.e("NvsPanAndScan", "横向:" + needX);
        } else {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                //水平
                needX = pandx * distanceX;
                LogUtils.e("NvsPanAndScan", "横向:" + needX);
            } else {
                //上下
                needX = pandx * (-distanceY);
                LogUtils.e("NvsPanAndScan", "竖向:" + needX);
            }
        }
        mNvsVideoClip.setPanAndScan(nvsPanAndScan.pan + needX, nvsPanAndScan.scan);
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_MOVE, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with RxBus.init in the constructor so the bus stops delivering events to a
        // detached view.
        RxBus.getInstance().destroy(this);
    }


    /**
     * Maps the event's 0-3 index to an extra rotation, with 1 mapped to 270 and 3 mapped to 90.
     * Any other value leaves the rotation as it was. Pan is then reset to 0 whatever the index,
     * because the old offset was measured along the previous orientation. The move event is posted
     * even when there is no clip.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_CUT_ANGLE, thread = EventThread.MAIN_THREAD)
    public void setRotation(Integer rotation) {
        if (null != mNvsVideoClip) switch (rotation) {
            case 0: {//正常的方向
                mNvsVideoClip.setExtraVideoRotation(NvsVideoClip.VIDEO_ROTATION_0);
                break;
            }
            case 1: {//右旋转
                mNvsVideoClip.setExtraVideoRotation(NvsVideoClip.VIDEO_ROTATION_270);
                break;
            }
            case 2: {//逆向
                mNvsVideoClip.setExtraVideoRotation(NvsVideoClip.VIDEO_ROTATION_180);
                break;
            }
            case 3: {//左旋转
                mNvsVideoClip.setExtraVideoRotation(NvsVideoClip.VIDEO_ROTATION_90);
                break;
            }
            default:
                break;
        }
        if (null != mNvsVideoClip) {
            NvsPanAndScan nvsPanAndScan = mNvsVideoClip.getPanAndScan();
            mNvsVideoClip.setPanAndScan(0f, nvsPanAndScan.scan);
        }
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_MOVE, true);
    }

    /**
     * true sets pan 0 and scan 1, which enables dragging; false sets scan 0, which disables it.
     * The flag itself is forwarded as the move event's payload.
     */
    @Subscribe(code = RingLibRxBusConstant.EVENT_CODE_VIDEO_RING_CUT_SCALE, thread = EventThread.MAIN_THREAD)
    public void setFourAndThree(Boolean isNoBackFour) {
        if (null == mNvsVideoClip) {
            // No clip yet, so only the flag is forwarded.
        } else if (isNoBackFour) {
            mNvsVideoClip.setPanAndScan(0f, 1f);
        } else {
            mNvsVideoClip.setPanAndScan(0f, 0f);
        }
        RxBus.getInstance().post(RingLibRxBusConstant.EVENT_CODE_VIDEO_MOVE, isNoBackFour);
    }


    public void setmNvsVideoClip(NvsVideoClip clip) {
        this.mNvsVideoClip = clip;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }
}
