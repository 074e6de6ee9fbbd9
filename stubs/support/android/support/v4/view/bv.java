// Stand-in for the support library's obfuscated view-compat helper that c.java calls; it hands
// each call on to the real ViewCompat of com.android.support:support-compat.
package android.support.v4.view;

import android.view.View;

public class bv {
	/** Sets the view's vertical translation. */
	public static void b(View view, float translationY) {
		ViewCompat.setTranslationY(view, translationY);
	}

	/** Asks for the window insets to be applied again. */
	public static void m(View view) {
		ViewCompat.requestApplyInsets(view);
	}
}
