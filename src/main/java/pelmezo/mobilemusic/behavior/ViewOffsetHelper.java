/*
 * Keeps a view shifted by fixed top and left offsets from the position its last layout gave it.
 */
package pelmezo.mobilemusic.behavior;

import android.support.v4.view.ViewCompat;
import android.view.View;

class ViewOffsetHelper {
    private final View view;
    private int topOffset;
    private int leftOffset;
    private int layoutTop;
    private int layoutLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void recordLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        applyOffsets();
    }

    private void applyOffsets() {
        // Moves the view only by the difference between the wanted offset and its current shift.
        // Example: with layoutTop 100, a topOffset of 20 moves the top to 120; a later
        // setTopOffset(30) moves it 10 more, to 130.
        ViewCompat.offsetTopAndBottom(view, topOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftOffset - (view.getLeft() - layoutLeft));

    }

    public boolean setTopOffset(int offset) {
        if (this.topOffset != offset) {
            this.topOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftOffset(int offset) {
        if (this.leftOffset != offset) {
            this.leftOffset = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
