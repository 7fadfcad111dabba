/*
 * Holds a callback interface reporting a scroll distance and view.
 */
package pelmezo.mobilemusic.videoplayer.videocrbt;

import android.view.View;

public class RecyclerViewListener {

	public interface OnAutoScrollToBottomListener {
		void scrollToBottom(int dy, View targetView);
	}
}
