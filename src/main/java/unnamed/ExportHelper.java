package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvenix.invoiceapp.ui.export.ExportActivity;

import kotlinx.coroutines.CoroutineScope;

/** The export screen's CSV writers run in its lifecycle scope, so they stop with the screen. */
public final class ExportHelper {
    public final CoroutineScope scope;

    public ExportHelper(ExportActivity activity) {
        this.scope = LifecycleOwnerKt.getLifecycleScope(activity);
    }
}
