// Stand-in for the support library's obfuscated view-animation listener that c.java extends:
// b(view) is told when the animation of view has ended.
package android.support.v4.view;

import android.view.View;

public class eg {
	public void b(View view) {
	}
}
