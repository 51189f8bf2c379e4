package unnamed;

import android.view.View;

/** Gradient geometry for the squircle layouts (AppUtils.createShaderGradient). */
public final class SqlPlaceholderHelper {
    private SqlPlaceholderHelper() {
    }

    /**
     * The gradient line across the view for a direction type, in GradientDrawable.Orientation's
     * order: 1 top to bottom, 2 top right to bottom left, 3 right to left, 4 bottom right to top
     * left, 5 bottom to top, 6 bottom left to top right, 7 left to right, 8 top left to bottom
     * right (also any other type).
     */
    public static GradientPoints gradientPointsFor(View view, int type) {
        float w = view.getWidth(), h = view.getHeight();
        switch (type) {
            case 1: return new GradientPoints(0, 0, 0, h);
            case 2: return new GradientPoints(w, 0, 0, h);
            case 3: return new GradientPoints(w, 0, 0, 0);
            case 4: return new GradientPoints(w, h, 0, 0);
            case 5: return new GradientPoints(0, h, 0, 0);
            case 6: return new GradientPoints(0, h, w, 0);
            case 7: return new GradientPoints(0, 0, w, 0);
            default: return new GradientPoints(0, 0, w, h);
        }
    }
}
