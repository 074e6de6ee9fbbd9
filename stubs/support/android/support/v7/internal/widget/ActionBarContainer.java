// Stand-in for the support library's action bar container held in b.o: while it is
// transitioning its children take no focus.
package android.support.v7.internal.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarContainer extends FrameLayout {
	public ActionBarContainer(Context context) {
		super(context);
	}

	/**
	 * Only focus is blocked here. The support library's container also intercepts touch events
	 * while it is transitioning.
	 */
	public void setTransitioning(boolean transitioning) {
		setDescendantFocusability(transitioning ? FOCUS_BLOCK_DESCENDANTS : FOCUS_AFTER_DESCENDANTS);
	}
}
