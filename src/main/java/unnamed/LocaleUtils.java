package unnamed;

import android.graphics.Color;

/**
 * Template text helpers: colours given as "#RRGGBB" / "#AARRGGBB" strings, and the background
 * strings of a template (a "#" colour or the name of a drawable), handed on as applyBackground
 * takes them.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Whether the context's layout runs right to left (its locale's direction). */
    public static boolean isRtl(android.content.Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** The format filled with the arguments, read as HTML (e.g. a bold quoted number in a message). */
    public static android.text.Spanned formatHtml(String format, Object... args) {
        return android.text.Html.fromHtml(String.format(format, args), android.text.Html.FROM_HTML_MODE_LEGACY);
    }

    public static int parseColor(String color) {
        return Color.parseColor(color.trim());
    }

    public static String resolveBackground(String background) {
        return background.trim();
    }

    public static String normalizePageBackground(String background) {
        return background.trim();
    }

    /**
     * BaseActivity's content view under an edge-to-edge window (API 35+, or forced by the config):
     * the root is padded by the system bars on the sides, at the top unless applyBottomOnly, and at
     * the bottom unless the bottom inset is delegated to a bottom bar (applyWindowInsets).
     */
    public static void applyEdgeToEdge(android.view.View view, EdgeToEdgeConfig config) {
        boolean forceEdgeToEdge = config != null && config.forceEdgeToEdge;
        if (android.os.Build.VERSION.SDK_INT < 35 && !forceEdgeToEdge) {
            return;
        }
        boolean top = config == null || !config.applyBottomOnly;
        boolean bottom = config == null || !config.delegateBottomInset;
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPaddingListener(true, top, bottom));
    }

    /**
     * The About screen's version line: the word "Version" and the installed version name, written
     * for the app's language (the device's when none was picked).
     */
    public static String getVersionText(android.content.Context context, String languageCode) {
        java.util.Locale locale = languageCode == null || languageCode.isEmpty() ? java.util.Locale.getDefault() : new java.util.Locale(languageCode);
        String name = null;
        try {
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        return String.format(locale, "%s %s", context.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.text_version), name != null ? name : "");
    }

    /** The name a print job of the app is listed under: the app's name and "Document". */
    public static String getPrintJobName(android.content.Context context) {
        return context.getString(com.galvenix.invoiceapp.invoicemaker.billingapp.R.string.app_name) + " Document";
    }
}
