/*
 * A pooled Runnable that passes one progress value through an interpolator and hands the resulting
 * point, with a view, to a mapper. Each run releases the instance back to the shared pool, so
 * callers should treat a task as spent once it has run.
 */
package unnamed;

import android.view.View;

public final class PointMoveTask extends PoolObject implements Runnable {
   public float progress;
   public PointInterpolator interpolator;
   public View view;
   public PointMapper mapper;
   public final float[] point = new float[2];

   public static final PointDPool POOL;

   public PointMoveTask(PointMapper mapper, float progress, PointInterpolator interpolator, View view) {
      this.mapper = mapper;
      this.progress = progress;
      this.interpolator = interpolator;
      this.view = view;
   }

   @Override
   public final PoolObject copy() {
      return new PointMoveTask(this.mapper, this.progress, this.interpolator, this.view);
   }

   @Override
   public final void run() {
      // The point starts as (progress, 0) and is transformed in place before mapping.
      this.point[0] = this.progress;
      this.point[1] = 0.0F;
      this.interpolator.transform(this.point);
      this.mapper.apply(this.point, this.view);
      POOL.release(this);
   }

   static {
      POOL = PointDPool.create(2, new PointMoveTask((PointMapper)null, 0.0F, (PointInterpolator)null, (View)null));
      POOL.refillFraction = 0.5F;
   }
}
