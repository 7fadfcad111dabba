package pelmezo.mobilemusic.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base for a view laid out directly below a header dependency and measured to fill what the header
 * leaves plus the header's scroll range. Subclasses choose the header through findFirstDependency.
 */
abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {

	/**
	 * Scratch rects reused by layoutView so no Rect is allocated per layout pass. They hold
	 * nothing valid between calls.
	 */
	final Rect mTempRect1 = new Rect();
	final Rect mTempRect2 = new Rect();
	private int mVerticalLayoutGap = 0;
	private int mOverlayTop;

	public HeaderScrollingViewBehavior() {
	}

	public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
			int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		// Only match_parent and wrap_content children are measured here. A fixed height, or no
		// header, returns false so CoordinatorLayout measures the child itself.
		final int childLpHeight = child.getLayoutParams().height;
		if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
				|| childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
			// If the child's height is set to match_parent/wrap_content then measure it
			// with the maximum visible height

			final List<View> dependencies = parent.getDependencies(child);
			final View header = findFirstDependency(dependencies);
			if (header != null) {
				if (ViewCompat.getFitsSystemWindows(header)
						&& !ViewCompat.getFitsSystemWindows(child)) {
					// If the header is fitting system windows then we need to also,
					// otherwise we'll get CoL's compatible measuring
					ViewCompat.setFitsSystemWindows(child, true);

					if (ViewCompat.getFitsSystemWindows(child)) {
						// After setting the fitsSystemWindows setting on the child, we need to
						// re-dispatch
						// the window insets. We only do this if we consumed the insets above
						// (which tells us
						// that the status bar state has changed)
						child.requestLayout();
						return true;
					}
				}

				int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
				if (availableHeight == 0) {
					// If the measure spec doesn't specify a size, use the current height
					availableHeight = parent.getHeight();
				}

				// With the default scroll range equal to the header's measured height, this
				// cancels out. Available 1000 minus header 300 plus range 300 gives 1000, so the
				// child gets the full parent height it needs once the header scrolls away.
				final int height = availableHeight - header.getMeasuredHeight()
						+ getScrollRange(header);
				final int heightMeasureSpec;
				if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
					heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height,
							View.MeasureSpec.EXACTLY);
				} else {
					// WRAP_CONTENT
					heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height,
							View.MeasureSpec.AT_MOST);
				}

				parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
						heightMeasureSpec, heightUsed);

				return true;
			}
		}
		return false;
	}

	@Override
	protected void layoutView(CoordinatorLayout parent, View child, int layoutDirection) {
		final List<View> dependencies = parent.getDependencies(child);
		final View header = findFirstDependency(dependencies);

		if (header != null) {
			final CoordinatorLayout.LayoutParams lp =
					(CoordinatorLayout.LayoutParams) child.getLayoutParams();
			
			final Rect available = mTempRect1;
			// The bottom adds header.getBottom() so the rect keeps the full parent height below
			// the header's bottom, matching the height given in onMeasureChild.
			available.set(
					parent.getPaddingLeft() + lp.leftMargin,
					header.getBottom() + lp.topMargin,
					parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
					parent.getHeight() + header.getBottom()
							- parent.getPaddingBottom() - lp.bottomMargin);

			final Rect out = mTempRect2;
			GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(),
					child.getMeasuredHeight(), available, out, layoutDirection);

			final int overlap = getOverlapPixelsForOffset(header);
			// The child is shifted up by the overlap. While mOverlayTop is 0 the overlap is 0.
			child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
			// This records the space that margins and gravity leave between the header bottom and
			// the child top. It is 0 when there is no header.
			mVerticalLayoutGap = out.top - header.getBottom();
		} else {
			super.layoutView(parent, child, layoutDirection);
			mVerticalLayoutGap = 0;
		}
	}

	float getOverlapRatioForOffset(final View header) {
		return 1f;
	}

	final int getOverlapPixelsForOffset(final View header) {
		// The ratio times mOverlayTop is clamped into [0, mOverlayTop]. For example, ratio 1 and
		// mOverlayTop 20 give 20.
		return mOverlayTop == 0 ? 0 : ClampUtil
				.clamp((int) (getOverlapRatioForOffset(header) * mOverlayTop), 0, mOverlayTop);
	}

	private static int resolveGravity(int gravity) {
		// NO_GRAVITY becomes start|top, pinning the child to the top-start of the available area
		// (mirrored under RTL).
		return gravity == Gravity.NO_GRAVITY ? GravityCompat.START | Gravity.TOP : gravity;
	}

	/**
	 * By default the header can scroll away by its full measured height.
	 */
	int getScrollRange(View v) {
		return v.getMeasuredHeight();
	}

	abstract View findFirstDependency(List<View> views);
}
