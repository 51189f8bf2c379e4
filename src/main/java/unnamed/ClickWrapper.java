package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A callback that receives one value (an observed result or a dialog choice), chosen by kind:
 * 0 is the About screen's event (an intent to start), 5 the archived invoices' share-mode answer,
 * 29 the CSV import dialog's read of the picked
 * file (the progress bar goes away), and every other kind a follow-up that the value only
 * releases: the wrapped job runs (a Runnable or a Function0; a Function1 gets the value).
 */
public final class ClickWrapper implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ClickWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((AppCompatActivity) this.target).startActivity((Intent) value);
                break;
            case 5:
                // The share-mode dialog's answer (true: as image), turned into the export the wrapped
                // share runs as LambdaDispatcher 23 turns it for the reports.
                new LambdaDispatcher(23, this.target).invoke(value);
                break;
            case 29:
                ((ContentLoadingProgressBar) ((CsvImportFragment) this.target).binding.progressBar).hide();
                break;
            default:
                if (this.target instanceof Runnable) {
                    ((Runnable) this.target).run();
                } else if (this.target instanceof Function0) {
                    ((Function0<Object>) this.target).invoke();
                } else {
                    ((Function1<Object, Object>) this.target).invoke(value);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
