package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Stand-in, for TypedDelegate's library cases, of Glide's ArrayPool: c borrows an array of at least the size, g gives it back. */
public class rs1 {
    public final ArrayPool pool;

    public rs1(ArrayPool pool) {
        this.pool = pool;
    }

    public Object c(int size, Class arrayClass) {
        return pool.get(size, arrayClass);
    }

    public void g(Object array) {
        pool.put(array);
    }
}
