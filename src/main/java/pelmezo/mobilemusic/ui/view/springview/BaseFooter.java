package pelmezo.mobilemusic.ui.view.springview;

/**
 * Base of the footers shown below a {@link SpringView}'s content when it is pulled up.
 */
public abstract class BaseFooter implements SpringView.DragHander {
}
