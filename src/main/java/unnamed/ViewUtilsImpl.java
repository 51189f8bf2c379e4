package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view calls the transition code needs (AndroidX transition's ViewUtilsBase), through the
 * public View API; {@link ViewTransitionImpl} uses the transition-only calls of API 29.
 */
public class ViewUtilsImpl {
    public void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.layout(left, top, right, bottom);
    }

    public void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public void transformToLocal(ViewGroup group, Matrix matrix) {
        group.transformMatrixToLocal(matrix);
    }

    public float getAlpha(View view) {
        return view.getAlpha();
    }
}
