/*
 * Implements cf.apply in two ways, chosen by the constructor that built the object. In mode 0 it
 * walks the first count futures and otherwise combines an empty list. In mode 1 it combines every
 * future in the list and runs a task built from owner, the input and count on owner's executor.
 * Both paths wrap a copy made by rd1.l in a t00, attach an s00, call t() and return that t00.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureCombiner implements cf {
    public final int mode;
    public final oe4 source;
    public final int count;
    public final ArrayList futures;

    /**
     * The two constructors differ only in parameter order, which is what lets Java tell them
     * apart, and that order decides the mode.
     */
    public FutureCombiner(oe4 source, int i, ArrayList futures) {
        this.mode = 0;
        this.source = source;
        this.count = i;
        this.futures = futures;
    }

    public FutureCombiner(oe4 source, ArrayList futures, int i) {
        this.mode = 1;
        this.source = source;
        this.futures = futures;
        this.count = i;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        int i = this.mode;
        int i2 = 0;
        int i3 = this.count;
        ArrayList arrayList = this.futures;
        oe4 owner = this.source;
        switch (i) {
            case 0: {
                ArrayList results = new ArrayList(i3);
                for (; i2 < i3; i2++) {
                    if ((Boolean) l71.b((Future) arrayList.get(i2))) {
                        ((List) owner.b).get(i2).getClass();
                        u41.y();
                        return null;
                    }
                }
                rd1 copy = rd1.l(results);
                xt callable = new xt();
                t00 combined = new t00(copy, true);
                combined.A = new s00(combined, callable);
                combined.t();
                return combined;
            }
            default: {
                nm3 input = (nm3) obj;
                rd1 copy = rd1.l(arrayList);
                k84 task = oh4.a(new y82(owner, input, i3, arrayList));
                Executor executor = (Executor) owner.c;
                t00 combined = new t00(copy, false);
                combined.A = new s00(combined, task, executor);
                combined.t();
                return combined;
            }
        }
    }
}
