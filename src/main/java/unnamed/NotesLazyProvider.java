package unnamed;

import com.galvenix.invoiceapp.ui.document.note.NotesActivity;

/** View model producers of NotesActivity (see ActivityViewModelParts). */
public final class NotesLazyProvider extends ActivityViewModelParts {

    public NotesLazyProvider(NotesActivity activity, int index) {
        super(activity, index);
    }
}
