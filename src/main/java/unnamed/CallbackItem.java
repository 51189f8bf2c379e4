package unnamed;

import kotlin.jvm.functions.Function1;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;

/**
 * The backup screen's follow-up of a restore from a picked file (kind 10): the restore's outcome
 * (true when the data was restored) goes to handleRestoreResult.
 */
public final class CallbackItem implements Function1<Object, Object> {
    public final BackupAndRestoreActivity activity;
    public final int kind;

    public CallbackItem(BackupAndRestoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        activity.handleRestoreResult(Boolean.TRUE.equals(value));
        return kotlin.Unit.INSTANCE;
    }
}
