/*
 * Holds an activity's hash code with a focus-change code, both plain ints read and written through
 * getters and setters.
 */
package pelmezo.mobilemusic.renascence.data.entity;

public class CommonFocusState {
    int activityHashCode;
    public int focusChange;

    /**
     * Only the hash code is set here; focusChange stays 0 until set.
     */
    public CommonFocusState(int activityHashCode) {
        this.activityHashCode = activityHashCode;
    }

    public int getActivityHashCode() {
        return activityHashCode;
    }

    public void setActivityHashCode(int activityHashCode) {
        this.activityHashCode = activityHashCode;
    }

    public int getFocusChange() {
        return focusChange;
    }

    public void setFocusChange(int focusChange) {
        this.focusChange = focusChange;
    }
}
