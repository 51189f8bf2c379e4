package unnamed;

public final class ArrayAllocator implements g61 {
    public final e21[] items;

    @Override
    public final Object a() {
        return new p40[items.length];
    }

    public ArrayAllocator(e21[] items) {
        this.items = items;
    }
}
