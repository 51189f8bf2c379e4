package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * What follows a statement's print job (kind 0): the print framework shows the job itself, so
 * nothing more is done with the callback's values.
 */
public final class PrintAction implements Function2<Object, Object, Object> {
    public final int kind;

    public PrintAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
