package android.support.v7.internal.a;

import android.support.v4.view.bv;
import android.support.v4.view.eg;
import android.view.View;

// Hides the container and clears the running animation once it has ended.
class c extends eg {
    final b a;

    c(b owner){
        a = owner;
    }

    @Override
    public void b(View view) {
        if (a.C && a.s != null) {
            bv.b(a.s, 0.0f);
            bv.b(a.o, 0.0f);
        }
        if (a.r != null && a.z == 1) {
            a.r.setVisibility(8);
        }
        // o is always hidden and taken out of transitioning here, whatever C, s and z hold.
        a.o.setVisibility(8);
        a.o.setTransitioning(false);
        a.H = null;
        a.e();
        if (a.n != null) {
            bv.m(a.n);
        }
    }
}
