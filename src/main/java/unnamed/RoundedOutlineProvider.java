/*
 * Gives a view an outline covering its whole bounds with rounded corners. From API 30 the outline
 * is the path built by BitmapUtils.roundedPath; on older releases it is a rounded rectangle.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        view.getClass();
        outline.getClass();
        RectF rectF = new RectF(0.0f, 0.0f, view.getWidth(), view.getHeight());
        if (Build.VERSION.SDK_INT >= 30) {
            outline.setPath(BitmapUtils.roundedPath(rectF, view.getWidth(), view.getHeight(), 100));
            return;
        }
        Rect rect = new Rect();
        rectF.roundOut(rect);
        double ratio = Math.min(100, 100) / 100.0;
        // Ratio is 1.0, so the radius is the shorter side times about 0.64; a 100 by 200 view gets
        // a radius near 64.
        outline.setRoundRect(rect, Math.min(view.getHeight(), view.getWidth()) * ((float) (ratio * 0.6399999856948853d)));
    }
}
