// Stand-in for the support library's obfuscated action bar that c.java hides: only the fields
// and the method that c.java uses.
package android.support.v7.internal.a;

import android.support.v7.internal.widget.ActionBarContainer;
import android.view.View;

public class b {
	/** Whether hiding the bar moves the content with it. */
	public boolean C;
	/** The content view. */
	public View s;
	/** The bar's container. */
	public ActionBarContainer o;
	/** The split bar, hidden at the end when z is 1. */
	public View r;
	public int z;
	/** The running show or hide animation. */
	public Object H;
	/** The overlay layout, whose insets are applied again. */
	public View n;

	/** Completes an action mode whose end was put off until the animation ended. */
	public void e() {
	}
}
