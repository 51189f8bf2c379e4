package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value callback that runs a wrapped step once the value it waits for arrives, ignoring the value
 * itself; kind names the place it was made for. Kinds 10 (notes loaded), 12 (languages saved) and
 * 17 (the expense's taxes saved) wrap a Runnable or a Function0.
 */
public final class ClickWrapper implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ClickWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        if (target instanceof Function0) {
            ((Function0<?>) target).invoke();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
        return kotlin.Unit.INSTANCE;
    }
}
