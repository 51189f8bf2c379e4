/*
 * Interpolates between two 3x3 matrices one value at a time for an animator, recording each
 * animation fraction on the owning MatrixAnimator.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final MatrixAnimator owner;
    public final float[] startValues;
    public final float[] endValues;
    public final Matrix tempMatrix;

    public MatrixEvaluator(MatrixAnimator owner) {
        this.owner = owner;
        startValues = new float[9];
        endValues = new float[9];
        tempMatrix = new Matrix();
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Matrix matrix = (Matrix) obj;
        Matrix matrix2 = (Matrix) obj2;
        owner.progress = f;
        matrix.getValues(startValues);
        matrix2.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            // Each value moves linearly: a start of 1 and an end of 3 at fraction 0.25 gives 1.5.
            endValues[i] = startValues[i] + ((endValues[i] - startValues[i]) * f);
        }
        tempMatrix.setValues(endValues);
        // The same Matrix is returned on every call, so callers must copy it before the next
        // frame.
        return tempMatrix;
    }
}
