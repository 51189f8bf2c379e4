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
            viewUtilsImpl = new ViewUtilsImpl29();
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
}
