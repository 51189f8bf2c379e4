/*
 * Starts one queued batch of view animations when run: with batchType 0 each view's translation is
 * animated back to zero, and with any other value each view is faded to full opacity. Every
 * started holder is added to a collection on the shared eh0 object and gets its own listener.
 * Afterwards the batch list is emptied and removed from that object's m or l collection.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorStarter implements Runnable {
    /**
     * Chooses the branch in run: 0 for the translation batch of dh0 entries, and any other value
     * for the fade batch of oe2 holders.
     */
    public final int batchType;
    public final eh0 animator;
    public final ArrayList items;

    public AnimatorStarter(eh0 itemAnimator, ArrayList arrayList, int i) {
        this.batchType = i;
        this.animator = itemAnimator;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList arrayList = this.items;
        eh0 recyclerAdapter = this.animator;
        switch (this.batchType) {
            case 0:
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    dh0 scanState = (dh0) it.next();
                    oe2 viewHolderInfo = scanState.a;
                    int i = scanState.b;
                    int i2 = scanState.c;
                    int i3 = scanState.d;
                    int i4 = scanState.e;
                    View view = viewHolderInfo.n;
                    // Each offset is end minus start for one axis, e.g. b=10 and d=40 give i5=30.
                    // An axis whose offset is zero gets no translation call.
                    int i5 = i3 - i;
                    int i6 = i4 - i2;
                    if (i5 != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (i6 != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator viewPropertyAnimatorAnimate = view.animate();
                    recyclerAdapter.p.add(viewHolderInfo);
                    viewPropertyAnimatorAnimate.setDuration(recyclerAdapter.e).setListener(new ah0(recyclerAdapter, viewHolderInfo, i5, view, i6, viewPropertyAnimatorAnimate)).start();
                }
                // The batch is used once: it is emptied, then taken out of m.
                arrayList.clear();
                recyclerAdapter.m.remove(arrayList);
                break;
            default:
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    oe2 viewHolderInfo2 = (oe2) it2.next();
                    View view2 = viewHolderInfo2.n;
                    ViewPropertyAnimator viewPropertyAnimatorAnimate2 = view2.animate();
                    recyclerAdapter.o.add(viewHolderInfo2);
                    viewPropertyAnimatorAnimate2.alpha(1.0f).setDuration(recyclerAdapter.c).setListener(new zg0(recyclerAdapter, viewHolderInfo2, view2, viewPropertyAnimatorAnimate2)).start();
                }
                arrayList.clear();
                recyclerAdapter.l.remove(arrayList);
                break;
        }
    }
}
