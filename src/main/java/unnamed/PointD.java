/*
 * Poolable two-double point whose shared static pool hands out instances, with obtain setting both
 * coordinates on each one fetched.
 */
package unnamed;

/**
 * Pooled point with double coordinates.
 */
public final class PointD extends PoolObject {

    public double pointX = 0.0;
    public double pointY = 0.0;

    public static final PointDPool POOL;

    static {
        // The pool starts with capacity 64 and uses a fresh PointD as its template.
        POOL = PointDPool.create(64, new PointD());
        POOL.refillRatio = 0.5f;
    }

    public static PointD obtain(double x, double y) {
        PointD result = (PointD) PointD.POOL.get();
        result.pointX = x;
        result.pointY = y;
        return result;
    }

    @Override
    public final PoolObject newInstance() {
        return new PointD();
    }

    @Override
    public final String toString() {
        return "MPPointD, x: " + pointX + ", y: " + pointY;
    }
}
