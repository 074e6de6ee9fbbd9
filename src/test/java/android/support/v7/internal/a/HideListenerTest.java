/*
 * Checks a single hide path by calling onAnimationEnd of a c built on an instance of b whose
 * fields are preset. It then checks the two views' translation, the visibility of both views, the
 * container's descendant focusability, the cleared field H and exactly one call to e.
 */
package android.support.v7.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.internal.widget.ActionBarContainer;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideListenerTest {
	int completed;

	@Test
	public void theEndOfTheHideAnimationHidesTheContainerAndClearsTheAnimation() {
		// The anonymous subclass counts calls to e instead of running its own body.
		final b bar = new b() {
			@Override
			public void e() {
				completed++;
			}
		};
		bar.o = new ActionBarContainer(RuntimeEnvironment.getApplication());
		bar.o.setTransitioning(true);
		bar.s = new View(RuntimeEnvironment.getApplication());
		bar.s.setTranslationY(-40f);
		bar.o.setTranslationY(-40f);
		bar.C = true;
		bar.r = new View(RuntimeEnvironment.getApplication());
		bar.z = 1;
		bar.H = new Object();
		new c(bar).onAnimationEnd(bar.o);
		// The two translations, each set to -40 above, must sum to 0.
		assertEquals(0f, bar.s.getTranslationY() + bar.o.getTranslationY(), 0f);
		assertEquals(View.GONE, bar.r.getVisibility());
		assertEquals(View.GONE, bar.o.getVisibility());
		assertEquals(ViewGroup.FOCUS_AFTER_DESCENDANTS, bar.o.getDescendantFocusability());
		assertNull(bar.H);
		assertEquals(1, completed);
	}
}
