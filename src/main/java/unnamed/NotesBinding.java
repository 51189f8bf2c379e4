package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * Binding of activity_notes: a list screen with toolbar, list, empty state, a bottom bar with the add
 * button (shown with the list) and a second add button under the empty state. It serves the notes,
 * terms, signatures and expense item screens, which read the views under their own names.
 */
public class NotesBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarInclude;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyState;
    public final LinearLayout bottomBar;
    public final MaterialButton addButton;
    public final MaterialButton secondaryButton;
    public final ToolbarBinding toolbar;
    public final ToolbarBinding toolbarBinding;
    public final ToolbarBinding toolbarLayout;
    public final RecyclerView notesList;
    public final LinearLayout notesHeader;
    public final LinearLayout footer;
    public final LinearLayout fab;
    public final MaterialButton addNoteButton;
    public final MaterialButton cancelButton;
    public final MaterialButton importButton;
    public final MaterialButton secondaryAddButton;

    public NotesBinding(LinearLayout root, ToolbarBinding toolbarInclude, RecyclerView recyclerView, EmptyStateBinding emptyState, LinearLayout bottomBar, MaterialButton addButton, MaterialButton secondaryButton) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.bottomBar = bottomBar;
        this.addButton = addButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbarInclude;
        this.toolbarBinding = toolbarInclude;
        this.toolbarLayout = toolbarInclude;
        this.notesList = recyclerView;
        this.notesHeader = bottomBar;
        this.footer = bottomBar;
        this.fab = bottomBar;
        this.addNoteButton = addButton;
        this.cancelButton = secondaryButton;
        this.importButton = secondaryButton;
        this.secondaryAddButton = secondaryButton;
    }

    public static NotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_notes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NotesBinding bind(View view) {
        ToolbarBinding toolbarInclude = new ToolbarBinding(14, (MaterialToolbar) view.findViewById(R.id.includeToolbar));
        EmptyStateBinding emptyState = EmptyStateBinding.bind(view.findViewById(R.id.includeEmptyLayout));
        return new NotesBinding((LinearLayout) view, toolbarInclude, view.findViewById(R.id.recyclerView),
                emptyState, view.findViewById(R.id.llBottomBar), view.findViewById(R.id.btnAdd),
                view.findViewById(R.id.btnAddSecondary));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
