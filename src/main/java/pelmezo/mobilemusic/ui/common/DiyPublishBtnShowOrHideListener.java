/*
 * Listener with two no-argument callbacks, one to show and one to hide on scroll.
 */
package pelmezo.mobilemusic.ui.common;

public interface DiyPublishBtnShowOrHideListener {
    void onScrollShow();
    void onScrollHide();

}
