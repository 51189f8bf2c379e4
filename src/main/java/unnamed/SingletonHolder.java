/*
 * Shares one AudienceFlags through INSTANCE, held in a LazyRef. preload reads the value and
 * discards it, which forces class initialization and that read, and get returns the LazyRef's
 * value.
 */
package unnamed;

public final class SingletonHolder implements Supplier2
{
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final LazyRef supplier;

    public SingletonHolder()
    {
        AudienceFlags flags = new AudienceFlags();
        this.supplier = new LazyRef(flags);
    }

    public static void preload()
    {
        AudienceFlags flags = (AudienceFlags) INSTANCE.supplier.value;
    }

    @Override
    public final Object get()
    {
        return (AudienceFlags) this.supplier.value;
    }
}
