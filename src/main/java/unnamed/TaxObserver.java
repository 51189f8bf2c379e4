package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of TaxActivity: kind 2 puts the loaded list on screen; kinds 0 and 1 start the intent
 * they receive (the view model's and the paywall's events).
 */
public final class TaxObserver implements Function1<Object, Unit> {
    public final TaxActivity activity;
    public final int kind;

    public TaxObserver(TaxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 2) {
            NotesAdapter adapter = activity.taxAdapter;
            adapter.items.clear();
            adapter.items.addAll((List) value);
            adapter.notifyDataSetChanged();
            activity.updateEmptyState();
        } else {
            activity.startActivity((Intent) value);
        }
        return Unit.INSTANCE;
    }
}
