package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.note.NotesActivity;

/** The add buttons of NotesActivity: both kinds open the create dialog. */
public final class NotesClickListener implements View.OnClickListener {
    public final NotesActivity activity;
    public final int kind;

    public NotesClickListener(NotesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onAddNoteClicked();
    }
}
