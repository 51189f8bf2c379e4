package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 (a value produced on demand). Its implementers write the body under one of
 * several names (invoke, get, execute, call, a, getOwner); the others are defaults that pass along
 * the ring below, so calling any of them reaches the body the implementer wrote.
 */
public interface Provider2 extends Function0<Object> {
    @Override
    default Object invoke() {
        return get();
    }

    default Object get() {
        return execute();
    }

    default Object execute() {
        return call();
    }

    default Object call() {
        return a();
    }

    default Object a() {
        return getOwner();
    }

    default Object getOwner() {
        return invoke();
    }

    /** The callers that run it as a task (its value unused). */
    default Object run() {
        return invoke();
    }
}
