package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** {@link ShareModeDialog} under the name the detail screens and the items report give it. */
public final class AlertDialogBuilder extends ShareModeDialog {
    public AlertDialogBuilder(Context context, Function1 onChoice) {
        super(context, onChoice);
    }
}
