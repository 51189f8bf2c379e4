package unnamed;

import kotlin.Unit;

/**
 * What follows a statement's print job (kind 0): the print framework shows the job itself, so
 * nothing more is done with the callback's values.
 */
public final class PrintAction implements w61 {
    public final int kind;

    public PrintAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object g(Object first, Object second) {
        return Unit.INSTANCE;
    }
}
