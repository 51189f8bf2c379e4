package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The step the expense editor runs after it reloaded a picked vendor or client (kind 0, the only
 * one made): the pick itself already updated the form, so there is nothing more to do.
 */
public final class ExpenseUpdateAction implements Provider2 {
    public final int kind;

    public ExpenseUpdateAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
