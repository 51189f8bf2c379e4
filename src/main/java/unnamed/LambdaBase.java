package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda under its short name: the base of a compiled lambda, holding its arity.
 */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
