package unnamed;

import android.view.View;

import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;

/** The add buttons of NotesSelectActivity: both kinds open the create dialog. */
public final class NotesSelectClickListener implements View.OnClickListener {
    public final NotesSelectActivity activity;
    public final int kind;

    public NotesSelectClickListener(NotesSelectActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onAddNoteClicked();
    }
}
