/*
 * Maps a descendant view's bounds into the coordinates of a given ancestor. getDescendantRect has
 * prependParentMatrix build one matrix from every position, scroll and transform between the two,
 * then maps the view's own rectangle through it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewUtils2 {
   /**
    * Per-thread Matrix and RectF reused across calls to avoid allocating. Each thread gets its own
    * instances, so concurrent calls do not share state.
    */
   public static final ThreadLocal matrixCache = new ThreadLocal<>();
   public static final ThreadLocal rectFCache = new ThreadLocal<>();

   public static void getDescendantRect(ViewGroup parent, View view, Rect rect) {
      rect.set(0, 0, view.getWidth(), view.getHeight());
      ThreadLocal matrixLocal = matrixCache;
      Matrix matrix = (Matrix) matrixLocal.get();
      if (matrix == null) {
         matrix = new Matrix();
         matrixLocal.set(matrix);
      } else {
         matrix.reset();
      }

      prependParentMatrix(parent, view, matrix);
      ThreadLocal rectLocal = rectFCache;
      RectF rectF = (RectF) rectLocal.get();
      if (rectF == null) {
         rectF = new RectF();
         rectLocal.set(rectF);
      }

      // Floating-point mapping keeps rotation and scale exact; the bounds of the mapped shape are
      // then rounded back to integer pixels.
      rectF.set(rect);
      matrix.mapRect(rectF);
      // Each edge is rounded by adding 0.5 and truncating, so 10.4 becomes 10 and 10.6 becomes 11.
      rect.set(
         (int) (rectF.left + 0.5F),
         (int) (rectF.top + 0.5F),
         (int) (rectF.right + 0.5F),
         (int) (rectF.bottom + 0.5F)
      );
   }

   public static void prependParentMatrix(ViewGroup parent, View view, Matrix matrix) {
      ViewParent viewParent = view.getParent();
      // The recursion climbs to the ancestor's direct child first, so outer offsets are prepended
      // before inner ones. The ancestor's own position and scroll are never added.
      if (viewParent instanceof View && viewParent != parent) {
         View parentView = (View) viewParent;
         prependParentMatrix(parent, parentView, matrix);
         matrix.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
      }

      // Left and top place the view within its parent; a non-identity view matrix adds the view's
      // own rotation, scale or translation.
      matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
      if (!view.getMatrix().isIdentity()) {
         matrix.preConcat(view.getMatrix());
      }
   }
}
