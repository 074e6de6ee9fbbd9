/*
 * Animation-end listener for its owner b: when the owner's C flag is set and s exists, it zeroes
 * the vertical translation of s and o, then hides o (and r when z is 1), ends o's transition,
 * clears H and calls e.
 */
package android.support.v7.internal.a;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

// Hides the container and clears the running animation once it has ended.
class c extends ViewPropertyAnimatorListenerAdapter {
    final b a;

    c(b owner){
        a = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        if (a.C && a.s != null) {
            ViewCompat.setTranslationY(a.s, 0.0f);
            ViewCompat.setTranslationY(a.o, 0.0f);
        }
        if (a.r != null && a.z == 1) {
            a.r.setVisibility(View.GONE);
        }
        a.o.setVisibility(View.GONE);
        a.o.setTransitioning(false);
        a.H = null;
        a.e();
        if (a.n != null) {
            ViewCompat.requestApplyInsets(a.n);
        }
    }
}
