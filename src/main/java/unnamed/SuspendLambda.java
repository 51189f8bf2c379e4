/*
 * Base for suspend lambdas with a fixed arity, which getSize and getArity both report.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends Continuation2 implements Sized, kotlin.jvm.internal.FunctionBase<Object> {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getSize() {
        return this.arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With no completion, Kotlin's lambda-to-string helper renders it; with one, the inherited
        // toString is used.
        if (getCompletion() == null) {
            Reflection.INSTANCE.getClass();
            return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        } else {
            return super.toString();
        }
    }
}
