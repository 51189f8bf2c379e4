package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.home.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A deferred action of the main screen, chosen by kind: 1 is the CSV import dialog's "choose
 * file", which opens the system picker; the picked file comes back to the screen's second
 * launcher, which checks it is a CSV file.
 */
public final class ProtectionActionCallback implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public ProtectionActionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/csv", "text/comma-separated-values", "application/csv"});
        this.activity.secondLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
