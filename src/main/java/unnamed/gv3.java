package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Two library calls under one short name: AndroidX's permission check and Kotlin's Result check
 * that the suspend state machines make on resuming.
 */
public final class gv3 {
    private gv3() {
    }

    /** ContextCompat.checkSelfPermission: 0 when granted, -1 when not. */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed continuation carries. */
    public static void t(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** ActivityCompat.requestPermissions: the answer comes to onRequestPermissionsResult. */
    public static void requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
