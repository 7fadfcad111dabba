package pelmezo.mobilemusic.ui.view.springview;

/**
 * Base of the headers shown above a {@link SpringView}'s content when it is pulled down.
 */
public abstract class BaseHeader implements SpringView.DragHander {
}
