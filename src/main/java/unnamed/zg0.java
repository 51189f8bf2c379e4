/*
 * Listens to an eh0 view animation for one holder. When the animation ends, it detaches itself,
 * reports the holder through e.c, removes it from one of eh0's collections and calls e.i(). The
 * field a picks the variant, and the two constructors differ only in argument order.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class zg0 extends AnimatorListenerAdapter {
    // Selects which of the two listener behaviours this instance has.
    public final int a;
    public final eh0 e;
    public final oe2 b;
    public final View c;
    public final ViewPropertyAnimator d;

    /**
     * Putting the View before the ViewPropertyAnimator selects variant 1, which resets alpha to 1
     * on cancel rather than on end.
     */
    public zg0(eh0 animator, oe2 holder, View view, ViewPropertyAnimator viewAnimator) {
        this.a = 1;
        this.e = animator;
        this.b = holder;
        this.c = view;
        this.d = viewAnimator;
    }

    public zg0(eh0 animator, oe2 holder, ViewPropertyAnimator viewAnimator, View view) {
        this.a = 0;
        this.e = animator;
        this.b = holder;
        this.d = viewAnimator;
        this.c = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (a) {
            case 0:
                // Clearing the listener keeps this instance from firing for later animations on
                // the same view.
                d.setListener(null);
                c.setAlpha(1);
                e.c(b);
                // Variant 0 removes the holder from q, and variant 1 removes it from o.
                e.q.remove(b);
                e.i();
                return;
            default:
                d.setListener(null);
                e.c(b);
                e.o.remove(b);
                e.i();
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (a) {
            case 1:
                c.setAlpha(1);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }
}
