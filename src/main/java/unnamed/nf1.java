package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.motion.MotionUtils;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under its short name; each member hands on to kotlin.jvm.internal.Intrinsics. */
public final class nf1 {
    private nf1() {
    }

    /** Throws UninitializedPropertyAccessException for a lateinit property read before it was set. */
    public static void s(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int e(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** Kotlin's build() of a list builder: the list, read-only. */
    public static List d(List list) {
        return Collections.unmodifiableList(list);
    }

    /** Material's MotionUtils.resolveThemeInterpolator: the interpolator the theme attribute names. */
    public static TimeInterpolator p(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }
}
