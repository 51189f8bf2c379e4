/*
 * Reads the theme's elevation overlay settings from a Context once: whether the overlay is
 * enabled, its overlay, accent and surface colors, and the screen density.
 */
package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {
    /**
     * Math.round turns 5.1000000000000005 into 5.
     */
    public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;

    public final float density;

    public ElevationOverlayConfig(Context context) {
        enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        // Each color falls back to 0 when the theme does not resolve its attribute.
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }
}
