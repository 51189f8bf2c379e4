package unnamed;

import kotlin.jvm.functions.Function0;

/** The same owner lazy initializer as {@link LambdaWrapper}, under the name MoreFragment uses. */
public final class StoreOwnerProducer extends LambdaWrapper {
    public StoreOwnerProducer(int id, Function0 ownerProducer) {
        super(id, ownerProducer);
    }
}
