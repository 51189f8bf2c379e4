package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Library helpers under one short name the code calls: a runtime-permission check
 * (ContextCompat.checkSelfPermission, 0 when granted) and Kotlin's Result.throwOnFailure for the
 * hand-written coroutine state machines.
 */
public class ResultUtils {
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Kotlin's appendElement of joinTo: the element through transform, else as text. */
    public static void appendElement(StringBuilder sb, Object element, kotlin.jvm.functions.Function1<Object, ? extends CharSequence> transform) {
        if (transform != null) {
            sb.append(transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append(((Character) element).charValue());
        } else {
            sb.append(element.toString());
        }
    }
}
