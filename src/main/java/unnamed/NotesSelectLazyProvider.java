package unnamed;

import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;

/** View model producers of NotesSelectActivity (see ActivityViewModelParts). */
public final class NotesSelectLazyProvider extends ActivityViewModelParts {

    public NotesSelectLazyProvider(NotesSelectActivity activity, int index) {
        super(activity, index);
    }
}
