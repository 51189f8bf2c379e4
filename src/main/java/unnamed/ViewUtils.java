package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static ViewUtilsImpl impl;
    public static final ViewProperty translationAlphaProperty;

    static {
        ViewUtilsImpl viewUtilsImpl;
        if (Build.VERSION.SDK_INT >= 29) {
            viewUtilsImpl = new ViewTransitionImpl();
        } else {
            viewUtilsImpl = new ViewUtilsImpl();
        }
        impl = viewUtilsImpl;
        translationAlphaProperty = new ViewProperty(Float.class, "translationAlpha", 11);
        new ViewProperty(Rect.class, "clipBounds", 12);
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        ViewUtils.impl.setBounds(v, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int i) {
        ViewUtils.impl.setVisibility(view, i);
    }

    // The view lookup and date helpers the screens reach under this name; see ViewFinder.
    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static View findChildView(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }

    public static String formatDate(String pattern, long millis) {
        return ViewFinder.formatDate(pattern, millis);
    }

    /** The date in the given pattern, with month and day names in the given locale. */
    public static String formatDate(long millis, String pattern, java.util.Locale locale) {
        return new java.text.SimpleDateFormat(pattern, locale).format(new java.util.Date(millis));
    }

    public static String formatTime(String pattern, long millis) {
        return ViewFinder.formatTime(pattern, millis);
    }

    public static String formatDateRange(long start, long end, String pattern) {
        return ViewFinder.formatDateRange(start, end, pattern);
    }
}
