package unnamed;

import kotlin.jvm.functions.Function0;

/** {@link LambdaWrapper} under the name ItemsFragment uses. */
public final class PlusWrapper extends LambdaWrapper {
    public PlusWrapper(int id, Function0 ownerProducer) {
        super(id, ownerProducer);
    }
}
