package unnamed;

import android.content.Intent;

import com.galvenix.invoiceapp.ui.document.note.NotesActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of NotesActivity: kind 2 puts the loaded list on screen; kinds 0 and 1 start the intent
 * they receive (the view model's and the paywall's events).
 */
public final class NotesObserver implements Function1<Object, Unit> {
    public final NotesActivity activity;
    public final int kind;

    public NotesObserver(NotesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 2) {
            NotesAdapter adapter = activity.adapter;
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
