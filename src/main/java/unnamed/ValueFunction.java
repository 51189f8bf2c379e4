package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 as MainActivityCallback implements it: its body is handleEvent. */
public interface ValueFunction extends Function1<Object, Object> {
    Object handleEvent(Object argument);

    @Override
    default Object invoke(Object argument) {
        return handleEvent(argument);
    }
}
