package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

import java.io.File;

/** Sizes and files for the page export (ExportUtils). */
public final class PageUtils {
    private PageUtils() {
    }

    /** The screen's width and height in pixels. */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    /** A file of that name in the app's cache folder, which the FileProvider shares. */
    public static File getFile(Context context, String fileName) {
        return new File(context.getCacheDir(), fileName);
    }
}
