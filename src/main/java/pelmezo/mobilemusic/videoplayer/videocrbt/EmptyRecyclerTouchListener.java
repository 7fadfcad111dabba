/*
 * Passes touches from an overlay view to a RecyclerView beneath it. On ACTION_DOWN it checks
 * whether the child under the finger is a RingPlayerView whose controller bars are showing. If so,
 * the gesture goes straight to the RecyclerView and the parent is barred from intercepting.
 * Otherwise only down and single-tap events reach the RecyclerView through the GestureDetector,
 * and the parent is allowed to intercept. A vertical move of at least the touch slop while
 * forwarding ends the gesture for the RecyclerView with a synthetic ACTION_UP.
 */
package pelmezo.mobilemusic.videoplayer.videocrbt;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import pelmezo.mobilemusic.renascence.ui.view.mvc.RingPlayerView;

public class EmptyRecyclerTouchListener implements View.OnTouchListener {
    private GestureDetector mGestureDetector;
    /**
     * RecyclerView that receives the forwarded events.
     */
    private RecyclerView mTarget;
    private int mTouchSlop;
    /**
     * Y position of the last ACTION_DOWN; moves are measured from it and not from the previous
     * move.
     */
    private float lastY;
    /**
     * True while the current gesture goes straight to mTarget; it is decided on ACTION_DOWN and
     * cleared by a large move, UP or CANCEL.
     */
    private boolean isDispatch;

    public EmptyRecyclerTouchListener(Context context, RecyclerView recyclerView) {
        mTarget = recyclerView;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Used only when the gesture is not forwarded directly; it passes down and single-tap
        // events to the target so taps still work while the parent handles scrolling.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mTarget.dispatchTouchEvent(e);
                return super.onDown(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mTarget.dispatchTouchEvent(e);
                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        MotionEvent motionEvent;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDispatch = false;
                lastY = event.getY();
                View underView = mTarget.findChildViewUnder(event.getX(), event.getY());
            	if (underView != null && underView instanceof RingPlayerView) {
            		// The gesture is forwarded only when the controller's top and bottom bars are
            		// visible; any other child, or no child, leaves isDispatch false.
            		isDispatch = ((RingPlayerView) underView).getMGVideoPlayerController().isTopBottomVisible();
            	}
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px and lastY 100, a move to 109 differs by 9, which is
                // at least 8, so a copy of the event relabelled ACTION_UP is sent and forwarding
                // stops. The parent is still barred from intercepting for this event.
                if (isDispatch && Math.abs(lastY - event.getY()) >= mTouchSlop) {
                    isDispatch = false;
                    isDispatch = false;
                    widget.getParent().requestDisallowInterceptTouchEvent(true);
                    motionEvent = MotionEvent.obtain(event);
                    motionEvent.setAction(MotionEvent.ACTION_UP);
                    return mTarget.dispatchTouchEvent(motionEvent);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends a forwarded gesture by passing the real UP or CANCEL to the target and
                // clearing the flag for the next gesture.
                if (isDispatch) {
                    isDispatch = false;
                    widget.getParent().requestDisallowInterceptTouchEvent(true);
                    return mTarget.dispatchTouchEvent(event);
                }
                break;

        }

        // Forwarded events also block parent interception; all other events release the parent and
        // go to the GestureDetector, whose result becomes the return value.
        if (isDispatch) {
            widget.getParent().requestDisallowInterceptTouchEvent(true);
            return mTarget.dispatchTouchEvent(event);
        } else {
            widget.getParent().requestDisallowInterceptTouchEvent(false);
            return mGestureDetector.onTouchEvent(event);
        }
    }
}
