/*
 * Easing curve: classId 0 gives ease-in f^5, any other value ease-out 1+(f-1)^5. At f=0.5 these
 * give 0.03125 and 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {
    public final int $r8$classId;

    public QuinticInterpolator(int i) {
        this.$r8$classId = i;
    }

    @Override 
    public final float getInterpolation(float f) {
        if (this.$r8$classId != 0) {
            float f2 = f - 1.0f;
            return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
        return f * f * f * f * f;
    }
}
