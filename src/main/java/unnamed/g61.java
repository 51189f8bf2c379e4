package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under its short name: implementers write {@code a}, which is {@code invoke}. */
public interface g61 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
