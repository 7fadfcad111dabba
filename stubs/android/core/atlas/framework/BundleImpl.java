package android.core.atlas.framework;

/**
 * Stand-in for the Atlas plugin framework (not served): an installed plugin bundle and its state
 * (1 uninstalled, 2 installed, 32 active).
 */
public class BundleImpl {
    private int state = 1;

    public int getState() {
        return state;
    }

    public void startBundle() {
        if (state != 1) {
            state = 32;
        }
    }
}
