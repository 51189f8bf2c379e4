package unnamed;

import com.galvenix.invoiceapp.ui.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MainSetupTask's observer of the template list (kind 20): when the templates change, the main
 * screen's lists are redrawn with them (MainActivity.refreshFragments). The third argument is the
 * unused continuation slot of the call.
 */
public final class ScopedTask implements Function1<Object, Object> {
    public final int kind;
    public final MainActivity activity;

    public ScopedTask(int kind, MainActivity activity, Object unused) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object templates) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.refreshFragments();
        }
        return Unit.INSTANCE;
    }
}
