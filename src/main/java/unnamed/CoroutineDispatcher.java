package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher extends ContextElementBase implements ResultBase {

    public static final CoroutineDispatcherKey Key = new CoroutineDispatcherKey(SessionConfigDefaults.Key, new ReadQueryFunction(5));

    public CoroutineDispatcher() {
        super(SessionConfigDefaults.Key);
    }

    public abstract void dispatch(CoroutineContext coroutineContext, Runnable runnable);

    public void dispatchYield(CoroutineContext context, Runnable block) {
        dispatch(context, block);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        SqlPlaceholderHelper.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + ColorResolver.identityHex(this);
    }

    @Override
    public final ResultBase get(ElementKey key) {
        if (key instanceof CoroutineDispatcherKey) {
            CoroutineDispatcherKey coroutineDispatcherKey = (CoroutineDispatcherKey) key;
            if (coroutineDispatcherKey != this.key && coroutineDispatcherKey.baseKey != this.key) {
                return null;
            }
            ResultBase element = (ResultBase) coroutineDispatcherKey.castFunction.query(this);
            if (element != null) {
                return element;
            }
        } else if (SessionConfigDefaults.Key == key) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext minusKey(ElementKey key) {
        if (key instanceof CoroutineDispatcherKey) {
            CoroutineDispatcherKey coroutineDispatcherKey = (CoroutineDispatcherKey) key;
            if ((coroutineDispatcherKey == this.key || coroutineDispatcherKey.baseKey == this.key) && coroutineDispatcherKey.castFunction.query(this) != null) {
                return JobKey.EMPTY;
            }
            return this;
        } else if (SessionConfigDefaults.Key != key) {
            return this;
        } else {
            return JobKey.EMPTY;
        }
    }
}
